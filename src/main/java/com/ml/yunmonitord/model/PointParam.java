package com.ml.yunmonitord.model;

/**
 * A point of a detection zone, as fractions of the picture's width and height.
 */
public class PointParam {
    private float x;
    private float y;

    public PointParam(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
