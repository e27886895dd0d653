package com.ml.yunmonitord.model;

/**
 * Progress of a recorder's disk format.
 */
public class DiskFormatProgress4NVRBean extends GsonParcelable {
    public static final Creator<DiskFormatProgress4NVRBean> CREATOR = new JsonCreator<>(DiskFormatProgress4NVRBean.class);
}
