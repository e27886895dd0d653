package com.ml.yunmonitord.model;

/**
 * The cloud's live view ability service output.
 */
public class AliyunLiveViewAbilityBean {
}
