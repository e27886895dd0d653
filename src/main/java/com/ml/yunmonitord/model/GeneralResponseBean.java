package com.ml.yunmonitord.model;

/**
 * A plain app server reply.
 */
public class GeneralResponseBean extends GsonParcelable {
    public static final Creator<GeneralResponseBean> CREATOR = new JsonCreator<>(GeneralResponseBean.class);
}
