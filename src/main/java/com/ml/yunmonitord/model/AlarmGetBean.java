package com.ml.yunmonitord.model;

/**
 * A device's alarm switch reply.
 */
public class AlarmGetBean extends GsonParcelable {
    public static final Creator<AlarmGetBean> CREATOR = new JsonCreator<>(AlarmGetBean.class);
}
