package com.ml.yunmonitord.model;

/**
 * Start-up parameters handed to the LAN device SDK as JSON.
 */
public class I8HInitBean {
    private String CertPath;

    public void init(String certPath) {
        this.CertPath = certPath;
    }
}
