package com.ml.yunmonitord.model;

public class DevicePushSetBean {
}
