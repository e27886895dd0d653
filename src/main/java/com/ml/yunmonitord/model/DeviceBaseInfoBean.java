package com.ml.yunmonitord.model;

/**
 * A cloud device's base information.
 */
public class DeviceBaseInfoBean extends GsonParcelable {
    public static final Creator<DeviceBaseInfoBean> CREATOR = new JsonCreator<>(DeviceBaseInfoBean.class);
}
