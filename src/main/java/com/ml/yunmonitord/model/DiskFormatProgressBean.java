package com.ml.yunmonitord.model;

/**
 * Progress of a disk format.
 */
public class DiskFormatProgressBean extends GsonParcelable {
    public static final Creator<DiskFormatProgressBean> CREATOR = new JsonCreator<>(DiskFormatProgressBean.class);
}
