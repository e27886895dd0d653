package com.ml.yunmonitord.model;

/**
 * A device's push settings.
 */
public class DevicePushSetBean {
}
