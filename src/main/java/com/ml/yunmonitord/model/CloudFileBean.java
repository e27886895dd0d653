package com.ml.yunmonitord.model;

/**
 * One cloud recording.
 */
public class CloudFileBean {
}
