/*
 * Wraps a device's Wi-Fi information; CREATOR builds instances through JsonCreator.
 */
package com.ml.yunmonitord.model;

/**
 * A device's Wi-Fi information.
 */
public class WifIChangeBean extends GsonParcelable {
    public static final Creator<WifIChangeBean> CREATOR = new JsonCreator<>(WifIChangeBean.class);
}
