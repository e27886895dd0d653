package com.ml.yunmonitord.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Motion detection settings; AlarmTime and MotionScope arrive as JSON array text.
 */
public class MotionDetectionBean extends GsonParcelable {
    private String AlarmTime;
    private String MotionScope;
    private List<List<List<Integer>>> AlarmTimeList;
    private List<List<Integer>> MotionScopeList;

    public static final Creator<MotionDetectionBean> CREATOR = new JsonCreator<>(MotionDetectionBean.class);

    public List<List<List<Integer>>> getAlarmTimeList() {
        return AlarmTimeList;
    }

    public List<List<Integer>> getMotionScopeList() {
        return MotionScopeList;
    }

    /**
     * Reads AlarmTime into AlarmTimeList: per weekday, slots of [startHour, startMinute, endHour,
     * endMinute].
     */
    public void parseAlarmTime() {
        AlarmTimeList = new Gson().fromJson(AlarmTime, new TypeToken<List<List<List<Integer>>>>() {
        }.getType());
    }

    /**
     * Reads MotionScope into MotionScopeList: rows of grid cells, 1 where motion is watched.
     */
    public void parseMotionScope() {
        MotionScopeList = new Gson().fromJson(MotionScope, new TypeToken<List<List<Integer>>>() {
        }.getType());
    }
}
