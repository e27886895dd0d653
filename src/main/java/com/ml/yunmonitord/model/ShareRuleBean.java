/*
 * Holds one sharing rule as a week int plus a list of ShareTimeBean ranges, mapped to JSON by
 * fastjson and passed between Android components as a Parcelable. Two methods run each range's
 * start and end through TimeZoneUtil, one in each direction, and two more add or strip an offset
 * packed above the low 16 bits of week.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.ml.yunmonitord.util.TimeZoneUtil;

import java.util.ArrayList;

public class ShareRuleBean implements Parcelable {
    @JSONField(name = "week")
    public int week;
    @JSONField(name = "time")
    public ArrayList<ShareTimeBean> time;
    @JSONField(serialize = false)
    public double weekTimeZone = 0;

    public ShareRuleBean() {

    }

    /**
     * Reads in the order writeToParcel writes; time is always a fresh list here, and weekTimeZone
     * is not parceled, so it stays 0.
     */
    protected ShareRuleBean(Parcel in) {
        week = in.readInt();
        time = new ArrayList<>();
        in.readList(time, ShareTimeBean.class.getClassLoader());
    }

    public static final Creator<ShareRuleBean> CREATOR = new Creator<ShareRuleBean>() {
        @Override
        public ShareRuleBean createFromParcel(Parcel in) {
            return new ShareRuleBean(in);
        }

        @Override
        public ShareRuleBean[] newArray(int size) {
            return new ShareRuleBean[size];
        }
    };

    public void correctTimeZone() {
        if (time != null) {
            for (ShareTimeBean bean : time) {
                // A 00:00 to 00:00 pair is left untouched in both directions.
                if ("00:00".equals(bean.start) && "00:00".equals(bean.end)) continue;
                bean.start = TimeZoneUtil.GMTTolocalTime(bean.start);
                bean.end = TimeZoneUtil.GMTTolocalTime(bean.end);
            }
        }
    }

    // The upper 16 bits of week carry the time zone offset in hundredths of an hour.
    public void correctWeekTimeZone() {
        if (week != 0) {
            // Example: week 16384127 gives t 250, weekTimeZone 2.5, and week 127 once the offset
            // is removed.
            int t = week >> 16;
            weekTimeZone = t * 1.0 / 100;
            t = t << 16;
            week = week - t;
        }
    }

    public void toGMTTimeZone() {
        if (time != null) {
            for (ShareTimeBean bean : time) {
                if ("00:00".equals(bean.start) && "00:00".equals(bean.end)) continue;
                bean.start = TimeZoneUtil.localTimeToGMT(bean.start);
                bean.end = TimeZoneUtil.localTimeToGMT(bean.end);
            }
        }
    }

    public void toGMTWeekTimeZone() {
        if (week != 0) {
            // Each call adds the scaled offset again; an hour value of 8.0 adds 800 << 16.
            int h = (int) (TimeZoneUtil.localTimeToGMTHour() * 100);
            int t = h << 16;
            week = week + t;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(week);
        parcel.writeList(time);
    }
}
