package com.ml.yunmonitord.model;

public class Disk4NVRParam {
}
