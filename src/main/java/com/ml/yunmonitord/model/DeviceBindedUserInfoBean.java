package com.ml.yunmonitord.model;

/**
 * The account a device is bound to.
 */
public class DeviceBindedUserInfoBean extends GsonParcelable {
    public static final Creator<DeviceBindedUserInfoBean> CREATOR = new JsonCreator<>(DeviceBindedUserInfoBean.class);
}
