package com.ml.yunmonitord.model;

/**
 * One LAN device found by the SDK's discovery callback.
 */
public class IPConnnectionSearchBean {
    private String SerialNo;
    private String IP;
    private int Port;
    private int DVRType;

    public String getSerialNo() {
        return SerialNo;
    }

    public String getIP() {
        return IP;
    }

    public int getPort() {
        return Port;
    }

    public int getDVRType() {
        return DVRType;
    }
}
