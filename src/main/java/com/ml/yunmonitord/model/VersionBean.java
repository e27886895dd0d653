package com.ml.yunmonitord.model;

/**
 * The app's latest version.
 */
public class VersionBean extends GsonParcelable {
    public static final Creator<VersionBean> CREATOR = new JsonCreator<>(VersionBean.class);
}
