package com.ml.yunmonitord.model;

/**
 * One shared time range, "HH:mm" to "HH:mm".
 */
public class ShareTimeBean extends GsonParcelable {
    public String start;
    public String end;

    public static final Creator<ShareTimeBean> CREATOR = new JsonCreator<>(ShareTimeBean.class);
}
