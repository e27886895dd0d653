package com.ml.yunmonitord.model;

/**
 * The empty Data of a device get request.
 */
public class AlarmMessageBean {
}
