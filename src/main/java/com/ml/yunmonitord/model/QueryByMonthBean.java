package com.ml.yunmonitord.model;

/**
 * The days of a month that have recordings.
 */
public class QueryByMonthBean extends GsonParcelable {
    public static final Creator<QueryByMonthBean> CREATOR = new JsonCreator<>(QueryByMonthBean.class);
}
