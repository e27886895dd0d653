/*
 * Holds a child device's name, type text and software version. It has getters only, so no code in
 * this class changes them; each is null until filled.
 */
package com.ml.yunmonitord.model;

/**
 * Information about a device attached to a recorder channel.
 */
public class NVRChildDeviceInfoBean extends GsonParcelable {
    private String DVRName;
    private String DeviceTypeString;
    private String SoftwareVersion;

    public static final Creator<NVRChildDeviceInfoBean> CREATOR = new JsonCreator<>(NVRChildDeviceInfoBean.class);

    public String getDVRName() {
        return DVRName;
    }

    public String getDeviceTypeString() {
        return DeviceTypeString;
    }

    public String getSoftwareVersion() {
        return SoftwareVersion;
    }
}
