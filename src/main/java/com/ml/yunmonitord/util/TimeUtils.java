package com.ml.yunmonitord.util;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" of a time in ms.
     */
    public static String millisecondToTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(ms));
    }

    /**
     * "yyyy-MM-dd-HH-mm-ss" of a time in ms.
     */
    public static String millisecondToTimev2(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date(ms));
    }

    /**
     * A time in ms from "yyyy-MM-dd HH:mm:ss"; 0 when it cannot be read.
     */
    public static long dateToMillisecondv3(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A time in seconds from "yyyyMMddHHmmss"; 0 when it cannot be read.
     */
    public static long dateToMillisecondv2(String date) {
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * "mm:ss" of a number of seconds.
     */
    public static String intTo_ms(int seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The day's name in week_array for an index (0 = the array's first day).
     */
    public static String intToWeek2(int week) {
        String[] weeks = MyApplication.getInstance().getResources().getStringArray(R.array.week_array);
        return weeks[week];
    }

    /**
     * The index in week_array of a day's name, -1 when it is not one.
     */
    public static int stringToWeek2(String week) {
        String[] weeks = MyApplication.getInstance().getResources().getStringArray(R.array.week_array);
        for (int i = 0; i < weeks.length; i++) {
            if (weeks[i].equals(week)) {
                return i;
            }
        }
        return -1;
    }
}
