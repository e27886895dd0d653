package com.ml.yunmonitord.model;

/**
 * The app server's version information.
 */
public class ComprehensiveBean extends GsonParcelable {
    public static final Creator<ComprehensiveBean> CREATOR = new JsonCreator<>(ComprehensiveBean.class);
}
