package com.ml.yunmonitord.model;

/**
 * One alarm voice of a device.
 */
public class VoiceListBean {
}
