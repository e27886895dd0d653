/*
 * Holds a device identifier and channel name together with that channel's encode settings. All
 * three fields are filled through setters, and nothing in this class reads them back.
 */
package com.ml.yunmonitord.model;

/**
 * Encode settings of one channel.
 */
public class ChannelEncodeBean {
    private String Iotid;
    private String ChannelName;
    private AliyunChannelEncodeBean mAliyunChannelEncodeBean;

    public void setIotid(String Iotid) {
        this.Iotid = Iotid;
    }

    public void setChannelName(String ChannelName) {
        this.ChannelName = ChannelName;
    }

    public void setmAliyunChannelEncodeBean(AliyunChannelEncodeBean mAliyunChannelEncodeBean) {
        this.mAliyunChannelEncodeBean = mAliyunChannelEncodeBean;
    }
}
