package com.ml.yunmonitord.model;

/**
 * The reply to a cruise path change.
 */
public class Cruise extends GsonParcelable {
    public static final Creator<Cruise> CREATOR = new JsonCreator<>(Cruise.class);
}
