/*
 * Parses canned app server replies with JSONModelingUtil.jsonToMpdel and checks the list or bean
 * each request id yields, then checks TimeZoneUtil.checkRuleTime against rules built around the
 * current clock. shareRulesTurnLocal changes the JVM's default time zone and restores it in
 * finally, so later tests see the original zone.
 */
package com.ml.yunmonitord.util;

import com.google.gson.JsonParser;
import com.ml.yunmonitord.model.HttpResultShareRuleListBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.model.ShareRuleBean;
import com.ml.yunmonitord.model.ShareTimeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * App server replies through JSONModelingUtil.jsonToMpdel, and the share rule time checks.
 */
@RunWith(RobolectricTestRunner.class)
public class JSONModelingUtilTest {

    private static Object parse(int id, String json) {
        return JSONModelingUtil.jsonToMpdel(id, new JsonParser().parse(json).getAsJsonObject());
    }

    @Test
    public void deviceListAndNotices() {
        @SuppressWarnings("unchecked")
        List<I8HDeviceInfo> list = (List<I8HDeviceInfo>) parse(20487,
                "{\"body\":[{\"SerialNo\":\"S1\",\"nickName\":\"door\",\"type\":3}]}");
        assertEquals("door", list.get(0).getDeviceName());
        assertEquals(I8HDeviceInfo.I8HDeviceType.IPC, list.get(0).getDeviceType());

        @SuppressWarnings("unchecked")
        List<ServerNotifyBean> notices = (List<ServerNotifyBean>) parse(65633,
                "{\"body\":[{\"beginTime\":\"1600\",\"Title\":\"old\"},{\"beginTime\":\"1700\",\"Title\":\"new\",\"Message\":\"m\"}]}");
        assertEquals("new", notices.get(0).getTitle());
        assertEquals("m", notices.get(0).getMessage());

        // Notices published in the same second sort without breaking the sort's contract.
        StringBuilder many = new StringBuilder("{\"body\":[");
        for (int i = 0; i < 40; i++) {
            // i * 7 % 3 groups as (i * 7) % 3, so beginTime cycles 1600, 1601, 1602 from i = 0 on;
            // 40 entries exceed the 32 below which Java's TimSort only does an insertion sort and
            // cannot detect a broken comparator.
            many.append(i == 0 ? "" : ",").append("{\"beginTime\":\"").append(1600 + i * 7 % 3).append("\",\"Title\":\"n").append(i).append("\"}");
        }
        @SuppressWarnings("unchecked")
        List<ServerNotifyBean> same = (List<ServerNotifyBean>) parse(65633, many.append("]}").toString());
        assertEquals(40, same.size());
        // n2 is the first entry with the latest time, 1602, so notices sort newest first and ties
        // are expected to keep their input order.
        assertEquals("n2", same.get(0).getTitle());
    }

    @Test
    public void shareRulesTurnLocal() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            HttpResultShareRuleListBean bean = (HttpResultShareRuleListBean) parse(65558, "{\"body\":[{\"power\":3,\"rule\":{\"week\":"
                    + ((550 << 16) + 5) + ",\"time\":[{\"start\":\"02:00\",\"end\":\"03:30\"}]}}]}");
            ShareRuleBean rule = bean.getBody().get(0).rule;
            assertEquals(5, rule.week);
            assertEquals(5.5, rule.weekTimeZone, 0);
            // With the default zone at UTC+5:30, the stored 02:00 and 03:30 are expected to read
            // as local 07:30 and 09:00.
            assertEquals("07:30", rule.time.get(0).start);
            assertEquals("09:00", rule.time.get(0).end);
            assertEquals(3, bean.getBody().get(0).power);
            // toGMTTimeZone shifts the times back, so 07:30 returns to 02:00.
            rule.toGMTTimeZone();
            assertEquals("02:00", rule.time.get(0).start);
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void ruleTime() {
        Calendar now = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so today's bit is 1 to 64 and 127 sets all seven
        // days.
        int today = 1 << (now.get(Calendar.DAY_OF_WEEK) - 1);
        ShareRuleBean rule = new ShareRuleBean();
        rule.week = 127;
        rule.time = new ArrayList<>();
        rule.time.add(range(now, -60, 60));
        assertTrue(TimeZoneUtil.checkRuleTime(rule));
        rule.week = 127 & ~today;
        assertFalse(TimeZoneUtil.checkRuleTime(rule));
        rule.week = today;
        // Only today is allowed but the range starts an hour ahead, so the check must fail.
        rule.time.set(0, range(now, 60, 120));
        assertFalse(TimeZoneUtil.checkRuleTime(rule));
    }

    private static ShareTimeBean range(Calendar now, int fromMinutes, int toMinutes) {
        ShareTimeBean bean = new ShareTimeBean();
        bean.start = hm(now, fromMinutes);
        bean.end = hm(now, toMinutes);
        return bean;
    }

    private static String hm(Calendar now, int minutes) {
        Calendar c = (Calendar) now.clone();
        c.add(Calendar.MINUTE, minutes);
        return String.format(Locale.US, "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }
}
