package com.ml.yunmonitord.model;

/**
 * The body of a TransControlv2 device command.
 */
public class TransControlV2Bean {
}
