package com.ml.yunmonitord.model;

/**
 * The state of a device message.
 */
public class QueryMessageStatusBean extends GsonParcelable {
    public static final Creator<QueryMessageStatusBean> CREATOR = new JsonCreator<>(QueryMessageStatusBean.class);
}
