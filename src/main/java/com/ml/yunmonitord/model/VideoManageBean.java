package com.ml.yunmonitord.model;

/**
 * A device's video management settings.
 */
public class VideoManageBean extends GsonParcelable {
    public static final Creator<VideoManageBean> CREATOR = new JsonCreator<>(VideoManageBean.class);
}
