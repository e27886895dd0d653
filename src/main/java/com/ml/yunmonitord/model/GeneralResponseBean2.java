package com.ml.yunmonitord.model;

/**
 * A plain payment server reply.
 */
public class GeneralResponseBean2 extends GsonParcelable {
    public static final Creator<GeneralResponseBean2> CREATOR = new JsonCreator<>(GeneralResponseBean2.class);
}
