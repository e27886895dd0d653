package com.ml.yunmonitord.model;

/**
 * A cloud device's picture effect settings.
 */
public class VideoeffectBean extends GsonParcelable {
    public static final Creator<VideoeffectBean> CREATOR = new JsonCreator<>(VideoeffectBean.class);
}
