/*
 * Holds a device's cruise path list; it is parcelled as Gson JSON and rebuilt by CREATOR.
 */
package com.ml.yunmonitord.model;

/**
 * A device's cruise paths.
 */
public class CruiseListBean extends GsonParcelable {
    public static final Creator<CruiseListBean> CREATOR = new JsonCreator<>(CruiseListBean.class);
}
