package com.ml.yunmonitord.model;

/**
 * One LAN device found by the SDK's discovery callback.
 */
public class IPConnnectionSearchBean {
    private String SerialNo;

    public String getSerialNo() {
        return SerialNo;
    }
}
