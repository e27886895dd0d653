package com.ml.yunmonitord.model;

public class Card4gOrderInfoBean {
}
