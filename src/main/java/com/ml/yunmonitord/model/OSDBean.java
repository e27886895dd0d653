package com.ml.yunmonitord.model;

/**
 * A channel's on-screen display settings.
 */
public class OSDBean extends GsonParcelable {
    public static final Creator<OSDBean> CREATOR = new JsonCreator<>(OSDBean.class);
}
