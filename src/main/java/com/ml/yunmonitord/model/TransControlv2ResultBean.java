package com.ml.yunmonitord.model;

public class TransControlv2ResultBean {
}
