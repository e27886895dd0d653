/*
 * Pairs a login handle and request text with the serial number of the device it targets, plus a
 * slot for the answer; accessors only store and return.
 */
package com.ml.yunmonitord.model;

/**
 * A queued LAN permission request for one device, keyed by its serial number.
 */
public class I8HSNReplayRequestBean {
    private long UserHandler;
    private String Context;
    /**
     * Names the target device in place of a channel number; null until setSerialNo is called.
     */
    private String SerialNo;
    /**
     * Typed as Object, so the reader must cast it to the type that was stored; null until set.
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

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String SerialNo) {
        this.SerialNo = SerialNo;
    }

    public Object getResultData() {
        return ResultData;
    }

    public void setResultData(Object ResultData) {
        this.ResultData = ResultData;
    }
}
