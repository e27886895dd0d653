package com.ml.yunmonitord.model;

/**
 * The cloud's channel ability service output.
 */
public class AliyunChannelAbilityBean {
}
