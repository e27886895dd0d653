package com.ml.yunmonitord.model;

/**
 * A cloud device's recording list before a time slice query.
 */
public class PreQueryRecordListBean extends GsonParcelable {
    public static final Creator<PreQueryRecordListBean> CREATOR = new JsonCreator<>(PreQueryRecordListBean.class);
}
