package com.ml.yunmonitord.model;

/**
 * One channel row of a LAN device's channel list.
 */
public class I8HChannelInfoBean {
    private String ChannelName;
    private boolean ChannelSelect;

    public String getChannelName() {
        return ChannelName;
    }

    public boolean isChannelSelect() {
        return ChannelSelect;
    }
}
