/*
 * Holds a recording plan in a nested Data object and turns its numbers into the text items shown
 * to the user, and back. RecordMode maps to the record_mode array by index; PreRecordTime and
 * RecordTime map to record_pre_time and record_delay_time by matching the digits in each item. The
 * arrays are loaded from resources through AApplication.getInstance() on every call, so these
 * conversions need the application instance.
 */
package com.ml.yunmonitord.model;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ml.yunmonitord.R;

import java.util.Arrays;
import java.util.List;

/**
 * A channel's recording plan as the device sends it.
 */
public class RecordPlanBean2 extends GsonParcelable {
    private DataBean Data;

    public static final Creator<RecordPlanBean2> CREATOR = new JsonCreator<>(RecordPlanBean2.class);

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Weekly schedule with the same nesting as RecordPlanBean's RecordSchedList, but already a
         * list rather than JSON text.
         */
        private List<List<List<Integer>>> RecordSched;
        private int RecordStreamType;
        private int RecordMode;
        private int PreRecordTime;
        private int RecordTime;

        public List<List<List<Integer>>> getRecordSched() {
            return RecordSched;
        }

        public int getRecordStreamType() {
            return RecordStreamType;
        }

        public void setRecordStreamType(int RecordStreamType) {
            this.RecordStreamType = RecordStreamType;
        }

        public void setRecordMode(int RecordMode) {
            this.RecordMode = RecordMode;
        }

        public void setPreRecordTime(int PreRecordTime) {
            this.PreRecordTime = PreRecordTime;
        }

        public void setRecordTime(int RecordTime) {
            this.RecordTime = RecordTime;
        }

        /**
         * The record_mode item for RecordMode (its index).
         */
        public String recordModeToString() {
            String[] items = items(R.array.record_mode);
            // A negative or too large mode gives an empty string instead of throwing; for example,
            // with three items RecordMode 3 gives an empty string.
            return RecordMode >= 0 && RecordMode < items.length ? items[RecordMode] : "";
        }

        public int recordModeToInt(String name) {
            // Inverse of recordModeToString; indexOf gives -1 when name matches no item.
            return Arrays.asList(items(R.array.record_mode)).indexOf(name);
        }

        public String preRecordTimeToString() {
            return secondsToItem(R.array.record_pre_time, PreRecordTime);
        }

        public int preRecordTimeToInt(String name) {
            // Does not look the name up in any array; it parses the digits of name directly, so
            // "10s" gives 10.
            return seconds(name);
        }

        public String recordTimeToString() {
            return secondsToItem(R.array.record_delay_time, RecordTime);
        }

        public int recordTimeToInt(String name) {
            return seconds(name);
        }

        private static String[] items(int arrayId) {
            // Reads resources on each call and caches nothing.
            return AApplication.getInstance().getResources().getStringArray(arrayId);
        }

        /**
         * The seconds an item such as "30s" stands for.
         */
        private static int seconds(String item) {
            // The \D pattern removes every non-digit, so "5s" gives 5; a text with no digits
            // leaves an empty string and parseInt throws NumberFormatException, and a null item
            // throws NullPointerException.
            return Integer.parseInt(item.replaceAll("\\D", ""));
        }

        private static String secondsToItem(int arrayId, int value) {
            // The first item whose digits equal value wins; for example, value 7 with no item
            // holding 7 falls through to the empty string.
            for (String item : items(arrayId)) {
                if (seconds(item) == value) {
                    return item;
                }
            }
            return "";
        }
    }
}
