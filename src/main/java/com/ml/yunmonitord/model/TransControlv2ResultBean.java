package com.ml.yunmonitord.model;

/**
 * The cloud's reply to a device command: ResultCode and the device's reply text in Payload.
 */
public class TransControlv2ResultBean {
    private int ResultCode;
    private String Payload;
    private int OperateStatus;

    public int getResultCode() {
        return ResultCode;
    }

    public String getPayload() {
        return Payload;
    }

    public int getOperateStatus() {
        return OperateStatus;
    }
}
