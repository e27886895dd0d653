package com.ml.yunmonitord.model;

/**
 * One payment merchant.
 */
public class PayMerchantInfoBean {
}
