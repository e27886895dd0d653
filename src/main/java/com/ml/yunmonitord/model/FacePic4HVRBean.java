package com.ml.yunmonitord.model;

public class FacePic4HVRBean {
}
