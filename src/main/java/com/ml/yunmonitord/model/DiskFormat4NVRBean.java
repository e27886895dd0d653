package com.ml.yunmonitord.model;

public class DiskFormat4NVRBean {
}
