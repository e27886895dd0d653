package com.ml.yunmonitord.model;

public class DetectLinkBean {
}
