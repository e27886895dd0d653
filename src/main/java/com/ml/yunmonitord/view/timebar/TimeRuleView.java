package com.ml.yunmonitord.view.timebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Time ruler of a day's recordings.
 */
public class TimeRuleView extends View {

    /**
     * One recording, in seconds from the start of its day.
     */
    public static class TimePart {
        public int startTime;
        public int endTime;
        public String path;
    }

    public TimeRuleView(Context context) {
        super(context);
    }

    public TimeRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
