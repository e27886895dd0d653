package com.ml.yunmonitord.model;

/**
 * A device's preset points.
 */
public class PTZ2Bean extends GsonParcelable {
    public static final Creator<PTZ2Bean> CREATOR = new JsonCreator<>(PTZ2Bean.class);
}
