/*
 * Holds device identity and firmware fields with getters only. Because there are no setters,
 * values arrive through deserialization, for example when CREATOR rebuilds the bean from its
 * parcelled JSON.
 */
package com.ml.yunmonitord.model;

/**
 * A cloud device's base information.
 */
public class DeviceBaseInfoBean extends GsonParcelable {
    private String DeviceName;
    private String SerialNo;
    private String DeviceType;
    private String SoftwareVersion;
    private String BuildDate;

    public static final Creator<DeviceBaseInfoBean> CREATOR = new JsonCreator<>(DeviceBaseInfoBean.class);

    public String getDeviceName() {
        return DeviceName;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public String getSoftwareVersion() {
        return SoftwareVersion;
    }

    public String getBuildDate() {
        return BuildDate;
    }
}
