/*
 * Holds a result code and the recording list as unparsed Payload text; with no setters, values
 * come only from how the object is built.
 */
package com.ml.yunmonitord.model;

/**
 * A cloud device's recording list.
 */
public class AliyunRecordFileList extends GsonParcelable {
    private int ResultCode;
    private String Payload;

    public static final Creator<AliyunRecordFileList> CREATOR = new JsonCreator<>(AliyunRecordFileList.class);

    public int getResultCode() {
        return ResultCode;
    }

    public String getPayload() {
        return Payload;
    }
}
