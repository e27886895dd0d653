package com.ml.yunmonitord.model;

/**
 * One 4G traffic package.
 */
public class TrafficPackageBean {
}
