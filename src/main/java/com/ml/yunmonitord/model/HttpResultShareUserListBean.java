package com.ml.yunmonitord.model;

/**
 * The users a device is shared with.
 */
public class HttpResultShareUserListBean extends GsonParcelable {
    public static final Creator<HttpResultShareUserListBean> CREATOR = new JsonCreator<>(HttpResultShareUserListBean.class);
}
