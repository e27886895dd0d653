package com.ml.yunmonitord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An arming schedule (AlarmTime: per weekday from Sunday, ranges [startHour, startMinute,
 * endHour, endMinute]) edited a day at a time: the day row (its screen picks the day) and the
 * day's first range as start and end "HH:mm". A day without a range shows the whole day.
 */
public class AlarmTimeView extends LinearLayout {
    private final TextView mDayView;
    private final EditText mStartView;
    private final EditText mEndView;
    private final List<List<List<Integer>>> mTime = new ArrayList<>();
    private int mDay = -1;

    public AlarmTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_alarm_time, this);
        mDayView = findViewById(R.id.alarm_time_day);
        mStartView = findViewById(R.id.alarm_time_start);
        mEndView = findViewById(R.id.alarm_time_end);
    }

    public TextView getDayView() {
        return mDayView;
    }

    public void setAlarmTime(List<List<List<Integer>>> time) {
        mTime.clear();
        for (int day = 0; day < 7; day++) {
            mTime.add(time != null && day < time.size() ? new ArrayList<>(time.get(day)) : new ArrayList<>());
        }
        mDay = -1;
        setDay(0);
    }

    /**
     * Shows a day (0 Sunday); the day shown before keeps what was typed when it reads as times.
     */
    public void setDay(int day) {
        commit();
        mDay = day;
        mDayView.setText(getResources().getStringArray(R.array.week_array)[day]);
        List<Integer> range = mTime.get(day).isEmpty() ? Arrays.asList(0, 0, 23, 59) : mTime.get(day).get(0);
        mStartView.setText(String.format("%02d:%02d", range.get(0), range.get(1)));
        mEndView.setText(String.format("%02d:%02d", range.get(2), range.get(3)));
    }

    /**
     * The schedule with what is typed for the day shown, or null when that is not two times
     * "HH:mm" with the end after the start.
     */
    public List<List<List<Integer>>> getAlarmTime() {
        return commit() ? new ArrayList<>(mTime) : null;
    }

    private boolean commit() {
        if (mDay < 0) {
            return true;
        }
        int[] start = parse(mStartView.getText().toString());
        int[] end = parse(mEndView.getText().toString());
        if (start == null || end == null || start[0] * 60 + start[1] >= end[0] * 60 + end[1]) {
            return false;
        }
        List<List<Integer>> ranges = mTime.get(mDay);
        List<Integer> range = Arrays.asList(start[0], start[1], end[0], end[1]);
        if (ranges.isEmpty()) {
            ranges.add(range);
        } else {
            ranges.set(0, range);
        }
        return true;
    }

    private static int[] parse(String text) {
        String[] parts = text.trim().split(":");
        try {
            int hour = Integer.parseInt(parts[0]);
            int minute = Integer.parseInt(parts[1]);
            return parts.length == 2 && hour >= 0 && hour < 24 && minute >= 0 && minute < 60 ? new int[]{hour, minute} : null;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }
}
