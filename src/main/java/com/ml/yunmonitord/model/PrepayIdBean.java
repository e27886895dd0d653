/*
 * Declares only a static CREATOR, so it is Parcelable with no fields of its own.
 */
package com.ml.yunmonitord.model;

/**
 * A payment order.
 */
public class PrepayIdBean extends GsonParcelable {
    public static final Creator<PrepayIdBean> CREATOR = new JsonCreator<>(PrepayIdBean.class);
}
