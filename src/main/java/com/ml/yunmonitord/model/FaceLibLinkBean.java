package com.ml.yunmonitord.model;

/**
 * A face library linked to a new library.
 */
public class FaceLibLinkBean {
}
