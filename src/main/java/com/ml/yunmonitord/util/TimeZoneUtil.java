package com.ml.yunmonitord.util;

import com.ml.yunmonitord.model.ShareRuleBean;
import com.ml.yunmonitord.model.ShareTimeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Converts the "HH:mm" times of share rules between GMT and the phone's time zone, and checks a
 * share rule against the current time.
 */
public class TimeZoneUtil {

    public static String GMTTolocalTime(String time) {
        return convert(time, TimeZone.getTimeZone("GMT"), TimeZone.getDefault());
    }

    public static String localTimeToGMT(String time) {
        return convert(time, TimeZone.getDefault(), TimeZone.getTimeZone("GMT"));
    }

    /**
     * The phone's offset from GMT in hours, e.g. 5.5 for GMT+05:30.
     */
    public static double localTimeToGMTHour() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
    }

    /**
     * True when now lies in the rule: today's bit (bit 0 = Sunday) is set in week and the time
     * of day falls in one of its ranges ("00:00" to "00:00" is the whole day, an end before the
     * start runs past midnight). A rule without ranges limits only the days; no rule limits
     * nothing.
     */
    public static boolean checkRuleTime(ShareRuleBean rule) {
        if (rule == null) {
            return true;
        }
        Calendar now = Calendar.getInstance();
        if ((rule.week & (1 << (now.get(Calendar.DAY_OF_WEEK) - 1))) == 0) {
            return false;
        }
        if (rule.time == null || rule.time.isEmpty()) {
            return true;
        }
        String hm = String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        for (ShareTimeBean bean : rule.time) {
            if (bean.start.equals(bean.end)) {
                if ("00:00".equals(bean.start)) {
                    return true;
                }
                continue;
            }
            boolean afterStart = hm.compareTo(bean.start) >= 0;
            boolean beforeEnd = hm.compareTo(bean.end) < 0;
            if (bean.start.compareTo(bean.end) < 0 ? afterStart && beforeEnd : afterStart || beforeEnd) {
                return true;
            }
        }
        return false;
    }

    private static String convert(String time, TimeZone from, TimeZone to) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd ", Locale.US);
        day.setTimeZone(from);
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        in.setTimeZone(from);
        SimpleDateFormat out = new SimpleDateFormat("HH:mm", Locale.US);
        out.setTimeZone(to);
        try {
            return out.format(in.parse(day.format(new Date()) + time));
        } catch (ParseException e) {
            return time;
        }
    }
}
