package com.ml.yunmonitord.model;

/**
 * The cloud's base information ability service output.
 */
public class AliyunBaseInfoAbilityBean {
}
