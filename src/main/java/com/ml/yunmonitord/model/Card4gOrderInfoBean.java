package com.ml.yunmonitord.model;

/**
 * One 4G card order.
 */
public class Card4gOrderInfoBean {
}
