package com.ml.yunmonitord.model;

public class DiskFormatProgress4NVRBean {
}
