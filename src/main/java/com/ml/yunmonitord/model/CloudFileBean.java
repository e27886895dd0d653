package com.ml.yunmonitord.model;

/**
 * One cloud recording: its file name, start and end (epoch seconds) and size in bytes.
 */
public class CloudFileBean {
    private String fileName;
    private long beginTime;
    private long endTime;
    private long fileSize;

    public String getFileName() {
        return fileName;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getFileSize() {
        return fileSize;
    }
}
