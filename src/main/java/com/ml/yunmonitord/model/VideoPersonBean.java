package com.ml.yunmonitord.model;

/**
 * Humanoid detection settings, as the device sends them.
 */
public class VideoPersonBean extends GsonParcelable {
    private DataDTO Data;

    public static final Creator<VideoPersonBean> CREATOR = new JsonCreator<>(VideoPersonBean.class);

    public DataDTO getData() {
        return Data;
    }

    public static class DataDTO {
    }
}
