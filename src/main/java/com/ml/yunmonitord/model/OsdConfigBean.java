package com.ml.yunmonitord.model;

/**
 * A device's on-screen display settings.
 */
public class OsdConfigBean extends GsonParcelable {
    public static final Creator<OsdConfigBean> CREATOR = new JsonCreator<>(OsdConfigBean.class);
}
