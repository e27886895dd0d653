package com.ml.yunmonitord.model;

/**
 * One notice from the app server; beginTime is a time in seconds as text.
 */
public class ServerNotifyBean {
    public String beginTime;
    private String Title;
    private String Message;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
