package com.ml.yunmonitord.model;

public class GeneralResponseBean2 {
}
