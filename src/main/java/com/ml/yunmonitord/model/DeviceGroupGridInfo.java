/*
 * Holds the mutable editor state for one channel: its identifiers, two channel numbers, a
 * selection flag and its ownership. Owned and DeviceName can be set, but this class has no getters
 * for them.
 */
package com.ml.yunmonitord.model;

/**
 * One channel shown in the device group editor.
 */
public class DeviceGroupGridInfo {
    private String SubId;
    /**
     * Check defaults to false, so a new cell stays unselected until setCheck(true) is called.
     */
    private boolean Check;
    private int Channel;
    /**
     * Channel and DeviceChannel are separate values, and nothing here keeps them equal, so code
     * that compares channels has to choose the right one.
     */
    private int DeviceChannel;
    private String MainId;
    private int Owned;
    private String DeviceName;

    public String getSubId() {
        return SubId;
    }

    public void setSubId(String SubId) {
        this.SubId = SubId;
    }

    public boolean isCheck() {
        return Check;
    }

    public void setCheck(boolean Check) {
        this.Check = Check;
    }

    public int getChannel() {
        return Channel;
    }

    public void setChannel(int Channel) {
        this.Channel = Channel;
    }

    public int getDeviceChannel() {
        return DeviceChannel;
    }

    public void setDeviceChannel(int DeviceChannel) {
        this.DeviceChannel = DeviceChannel;
    }

    public String getMainId() {
        return MainId;
    }

    public void setMainId(String MainId) {
        this.MainId = MainId;
    }

    public void setOwned(int Owned) {
        this.Owned = Owned;
    }

    public void setDeviceName(String DeviceName) {
        this.DeviceName = DeviceName;
    }
}
