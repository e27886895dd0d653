package com.ml.yunmonitord.model;

/**
 * One device registered with the app server.
 */
public class OurDeviceInfoBean {
}
