/*
 * Draws a two-hour window of a 24-hour scale centred on mCurrentTime and lets a horizontal drag
 * scroll it. The setters clamp or replace state and invalidate. onDraw maps seconds of the day to
 * pixels relative to that time, and onTouchEvent turns finger movement back into seconds through
 * the same SPAN-per-width scale. The listener is told only when the finger lifts.
 */
package com.ml.yunmonitord.view.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A day's time rule: the recorded parts as blocks on a 24 h scale, the current time under the
 * middle line. Dragging moves the time; on release the listener gets the new time (seconds of
 * the day).
 */
public class TimeRuleView extends View {
    /**
     * Exclusive upper bound for mCurrentTime: setCurrentTime clamps to 0..86399.
     */
    private static final int DAY = 24 * 60 * 60;
    /**
     * Seconds shown across the view's width.
     */
    private static final int SPAN = 2 * 60 * 60;

    /**
     * A recorded part, in seconds of the day; path names its file where there is one.
     */
    public static class TimePart {
        public int startTime;
        public int endTime;
        public String path;
    }

    public interface OnTimeChangedListener {
        void onTimeChanged(int newTimeValue);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<TimePart> mTimePartList = new ArrayList<>();
    private int mCurrentTime;
    private float mLastX;
    private OnTimeChangedListener mListener;

    public TimeRuleView(Context context) {
        this(context, null);
    }

    public TimeRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(24);
    }

    public void setTimePartList(List<TimePart> list) {
        // Keeps the caller's list itself, so later changes to it show on the next redraw. Null
        // becomes an empty list so onDraw can loop without a check.
        mTimePartList = list == null ? new ArrayList<TimePart>() : list;
        invalidate();
    }

    public List<TimePart> getTimePartList() {
        return mTimePartList;
    }

    public void setCurrentTime(int time) {
        // Clamps to 0..DAY-1: -30 becomes 0 and 90000 becomes 86399. This also stops a drag at
        // either end of the day.
        mCurrentTime = Math.max(0, Math.min(DAY - 1, time));
        invalidate();
    }

    public int getCurrentTime() {
        return mCurrentTime;
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0) {
            return;
        }
        // With w = 720, perSecond is 0.1 px. At 10:00 (36000 s) left is 32400, so the 10:00 tick
        // lands at (36000 - 32400) * 0.1 = 360, the middle.
        float perSecond = w / (float) SPAN;
        float left = mCurrentTime - SPAN / 2f;
        mPaint.setColor(0x664FC3F7);
        for (TimePart part : mTimePartList) {
            // Blocks are drawn first and at full height, so the ticks and the middle line paint
            // over them. Parts outside the window get coordinates off the canvas.
            canvas.drawRect((part.startTime - left) * perSecond, 0, (part.endTime - left) * perSecond, h, mPaint);
        }
        mPaint.setColor(Color.GRAY);
        // All 25 ticks are drawn whatever the window; those beyond the width fall off the canvas.
        for (int hour = 0; hour <= 24; hour++) {
            float x = (hour * 3600 - left) * perSecond;
            canvas.drawLine(x, h * 0.6f, x, h, mPaint);
            canvas.drawText(String.format("%02d:00", hour), x, h * 0.5f, mPaint);
        }
        mPaint.setColor(Color.RED);
        // The middle line marks mCurrentTime, since left is chosen to put it at w / 2.
        canvas.drawLine(w / 2f, 0, w / 2f, h, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is what makes the view receive the move and up events
                // that follow.
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging right moves to an earlier time: on a 720 px view a 72 px move is 72 *
                // 7200 / 720 = 720 s back. Math.max guards the division while the width is still
                // 0.
                setCurrentTime(mCurrentTime - (int) ((event.getX() - mLastX) * SPAN / Math.max(1, getWidth())));
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    // Reported only on release, not on every move.
                    mListener.onTimeChanged(mCurrentTime);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
