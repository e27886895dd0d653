/*
 * Carries one request to a LAN device and its answer in the same object: the caller sets the login
 * handle, request text, time and channel, and the result code and result object are set later on
 * that same instance. Accessors only store and return values, with no checks.
 */
package com.ml.yunmonitord.model;

/**
 * A queued LAN device request (login handle, request JSON, channel) and the reply the worker leaves on it.
 */
public class I8HReplayRequsetBean {
    private long UserHandler;
    private String Context;
    private int Time;
    private int Channel;
    /**
     * Stays 0 until setResult is called, so an unset result reads the same as a stored 0.
     */
    private int Result;
    /**
     * Typed as Object, so a reader must cast it to whatever type was passed to setResultData; it
     * is null until then.
     */
    private Object ResultData;

    public long getUserHandler() {
        return UserHandler;
    }

    public void setUserHandler(long UserHandler) {
        this.UserHandler = UserHandler;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String Context) {
        this.Context = Context;
    }

    public int getTime() {
        return Time;
    }

    public void setTime(int Time) {
        this.Time = Time;
    }

    public int getChannel() {
        return Channel;
    }

    public void setChannel(int Channel) {
        this.Channel = Channel;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public Object getResultData() {
        return ResultData;
    }

    public void setResultData(Object ResultData) {
        this.ResultData = ResultData;
    }
}
