package com.ml.yunmonitord.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A channel's recording plan; RecordSched is the JSON array text of the week's time slots.
 */
public class RecordPlanBean extends GsonParcelable {
    private String RecordSched;
    private int RecordTime;
    private int PreRecordTime;
    private int RecordMode;
    private List<List<List<Integer>>> RecordSchedList;

    public static final Creator<RecordPlanBean> CREATOR = new JsonCreator<>(RecordPlanBean.class);

    public String getRecordSched() {
        return RecordSched;
    }

    public void setRecordSched(String RecordSched) {
        this.RecordSched = RecordSched;
    }

    public void setRecordTime(int RecordTime) {
        this.RecordTime = RecordTime;
    }

    public void setPreRecordTime(int PreRecordTime) {
        this.PreRecordTime = PreRecordTime;
    }

    public void setRecordMode(int RecordMode) {
        this.RecordMode = RecordMode;
    }

    public List<List<List<Integer>>> getRecordSchedList() {
        return RecordSchedList;
    }

    /**
     * Reads RecordSched into RecordSchedList: per weekday, slots of [startHour, startMinute,
     * endHour, endMinute].
     */
    public void parseRecordSched() {
        RecordSchedList = new Gson().fromJson(RecordSched, new TypeToken<List<List<List<Integer>>>>() {
        }.getType());
    }
}
