package com.ml.yunmonitord.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A point of a detection zone, as fractions of the picture's width and height.
 */
public class PointParam {
    /**
     * The frame devices give zone points in.
     */
    public static final float FRAME_W = 704.0F;
    public static final float FRAME_H = 576.0F;
    private float x;
    private float y;

    public PointParam(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * A zone as devices keep it (CounterPoint): a first pair holding the number of points, then
     * the points in the device frame. A last point repeating the first (a closed outline) is
     * left out.
     */
    public static List<List<Integer>> toCounterPoint(List<PointParam> points) {
        int n = points.size();
        if (n > 1 && points.get(n - 1).x == points.get(0).x && points.get(n - 1).y == points.get(0).y) {
            n--;
        }
        List<List<Integer>> counterPoint = new ArrayList<>();
        counterPoint.add(Arrays.asList(n, 0));
        for (int i = 0; i < n; i++) {
            counterPoint.add(Arrays.asList(Math.round(points.get(i).x * FRAME_W), Math.round(points.get(i).y * FRAME_H)));
        }
        return counterPoint;
    }

    public static List<PointParam> fromCounterPoint(List<List<Integer>> counterPoint) {
        List<PointParam> points = new ArrayList<>();
        for (int i = 1; counterPoint != null && i < counterPoint.size(); i++) {
            points.add(new PointParam(counterPoint.get(i).get(0) / FRAME_W, counterPoint.get(i).get(1) / FRAME_H));
        }
        return points;
    }
}
