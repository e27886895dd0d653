package com.ml.yunmonitord.model;

/**
 * Whether a device has cloud storage.
 */
public class HttpResultQueryCloud {
}
