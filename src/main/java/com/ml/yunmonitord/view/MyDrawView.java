package com.ml.yunmonitord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ml.yunmonitord.model.PointParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The drawing surface laid over the video on the zone-setting screens. It draws each zone, a
 * closed polygon of points given as fractions of the view's width and height; while a zone is
 * being drawn, each point the user taps is added to it.
 */
public class MyDrawView extends View {
    private final Map<Integer, List<PointParam>> mZones = new TreeMap<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDrawingZone;

    public MyDrawView(Context context) {
        this(context, null);
    }

    public MyDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GREEN);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
    }

    public void setZones(Map<Integer, List<PointParam>> zones) {
        mZones.clear();
        for (Map.Entry<Integer, List<PointParam>> zone : zones.entrySet()) {
            mZones.put(zone.getKey(), new ArrayList<>(zone.getValue()));
        }
        invalidate();
    }

    public Map<Integer, List<PointParam>> getZones() {
        return mZones;
    }

    /**
     * The outlines of zones 1 to the last one drawn, as devices keep them (CounterPoint): zone n
     * is entry n-1, a zone left empty has no points.
     */
    public List<List<List<Integer>>> getCounterPoints() {
        int last = 0;
        for (Map.Entry<Integer, List<PointParam>> zone : mZones.entrySet()) {
            last = zone.getValue().isEmpty() ? last : zone.getKey();
        }
        List<List<List<Integer>>> outlines = new ArrayList<>();
        for (int n = 1; n <= last; n++) {
            outlines.add(PointParam.toCounterPoint(mZones.containsKey(n) ? mZones.get(n) : new ArrayList<>()));
        }
        return outlines;
    }

    /**
     * Starts drawing the zone with this key anew; 0 stops drawing.
     */
    public void drawZone(int key) {
        mDrawingZone = key;
        if (key != 0) {
            mZones.put(key, new ArrayList<>());
        }
        invalidate();
    }

    public void clearZone(int key) {
        mZones.remove(key);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDrawingZone == 0 || !mZones.containsKey(mDrawingZone) || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mZones.get(mDrawingZone).add(new PointParam(event.getX() / getWidth(), event.getY() / getHeight()));
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (List<PointParam> points : mZones.values()) {
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float x = points.get(i).getX() * getWidth();
                float y = points.get(i).getY() * getHeight();
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, mPaint);
        }
    }
}
