package com.ml.yunmonitord.model;

/**
 * A cloud device's recording list.
 */
public class AliyunRecordFileList extends GsonParcelable {
    public static final Creator<AliyunRecordFileList> CREATOR = new JsonCreator<>(AliyunRecordFileList.class);
}
