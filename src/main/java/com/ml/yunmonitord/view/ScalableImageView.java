/*
 * Zooms an image by pinch. Every touch goes to a ScaleGestureDetector. Each scale step multiplies
 * the running zoom and clamps it, then post-scales a Matrix about the fingers' focus and switches
 * the view to matrix scaling.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image that can be zoomed with two fingers (1x to 4x around the gesture's focus).
 */
public class ScalableImageView extends AppCompatImageView {
    private final Matrix mMatrix = new Matrix();
    /**
     * Zoom applied so far, relative to the image as first laid out; it stays within 1 to 4.
     */
    private float mScale = 1f;
    private final ScaleGestureDetector mDetector;

    public ScalableImageView(Context context) {
        this(context, null);
    }

    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(4f, mScale * detector.getScaleFactor()));
                if (getScaleType() != ScaleType.MATRIX) {
                    // On the first step the matrix starts from the one the current scale type
                    // produced, so the zoom begins from the image as shown.
                    mMatrix.set(getImageMatrix());
                }
                // Scales by the ratio of the new zoom to the old one. For example, zoom 3 with
                // factor 2 is clamped to 4, so the step scales by 4/3.
                mMatrix.postScale(scale / mScale, scale / mScale, detector.getFocusX(), detector.getFocusY());
                mScale = scale;
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        // Consumes every event so the detector sees each gesture in full.
        return true;
    }
}
