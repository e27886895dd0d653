package com.ml.yunmonitord.model;

/**
 * What a shared device's user may do (power) and when (rule).
 */
public class ShareRuleHasPowerBean {
    public int power;
    public ShareRuleBean rule;
}
