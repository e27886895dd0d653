package com.ml.yunmonitord.model;

/**
 * Information about a device attached to a recorder channel.
 */
public class NVRChildDeviceInfoBean extends GsonParcelable {
    public static final Creator<NVRChildDeviceInfoBean> CREATOR = new JsonCreator<>(NVRChildDeviceInfoBean.class);
}
