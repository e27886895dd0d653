package com.ml.yunmonitord.model;

/**
 * The app server's reply to a device password query.
 */
public class FindDevPswResultBean extends GsonParcelable {
    public static final Creator<FindDevPswResultBean> CREATOR = new JsonCreator<>(FindDevPswResultBean.class);
}
