/*
 * Holds one account device entry, read mostly through getters. deviceId, deviceName and
 * deviceNickName are also public, so they can be reassigned directly without setters.
 */
package com.ml.yunmonitord.model;

/**
 * A cloud device (or channel) of the account.
 */
public class DeviceInfoBean {
    public String deviceId;
    public String deviceName;
    public String deviceNickName;
    /**
     * Only deviceId4group, deviceType and mDevicePropertyBean have setters; the other private
     * fields keep the values they were deserialized with.
     */
    private String deviceId4group;
    private String cloud;
    private int deviceType;
    private int owned;
    private int status;
    private int devicecloud;
    private int devicepaytype;
    /**
     * The property bean is attached through setmDevicePropertyBean and is null unless set or
     * parsed. Check it for null before reading serial numbers or channel counts through it.
     */
    private DevicePropertyBean mDevicePropertyBean;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNickName() {
        return deviceNickName;
    }

    public String getDeviceId4group() {
        return deviceId4group;
    }

    public void setDeviceId4group(String deviceId4group) {
        this.deviceId4group = deviceId4group;
    }

    public String getCloud() {
        return cloud;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getOwned() {
        return owned;
    }

    public int getStatus() {
        return status;
    }

    public int getDevicecloud() {
        return devicecloud;
    }

    public int getDevicepaytype() {
        return devicepaytype;
    }

    public DevicePropertyBean getmDevicePropertyBean() {
        return mDevicePropertyBean;
    }

    public void setmDevicePropertyBean(DevicePropertyBean mDevicePropertyBean) {
        this.mDevicePropertyBean = mDevicePropertyBean;
    }
}
