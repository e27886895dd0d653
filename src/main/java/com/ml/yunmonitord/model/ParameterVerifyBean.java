package com.ml.yunmonitord.model;

/**
 * The signature pair sent with the app server's LAN device requests.
 */
public class ParameterVerifyBean {
    public String randomIndexString;
    public String md5VerifyString;
}
