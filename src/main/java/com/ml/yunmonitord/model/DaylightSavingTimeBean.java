/*
 * Holds a daylight saving rule: an enable flag, an offset, a type, and start and stop days. Each
 * DayBean keeps the raw strings and splits them into numbers only when asked, and the whole bean
 * is parcelled as Gson JSON.
 */
package com.ml.yunmonitord.model;

/**
 * Daylight saving settings; each day is "MMWWDD" (month, week, weekday) plus "HHmmss".
 */
public class DaylightSavingTimeBean extends GsonParcelable {
    private int Enable;
    private int Offset;
    private int Type;
    private DayBean StartDay;
    private DayBean StopDay;

    public static final Creator<DaylightSavingTimeBean> CREATOR = new JsonCreator<>(DaylightSavingTimeBean.class);

    public int getEnable() {
        return Enable;
    }

    public void setEnable(int Enable) {
        this.Enable = Enable;
    }

    public int getOffset() {
        return Offset;
    }

    public void setOffset(int Offset) {
        this.Offset = Offset;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public DayBean getStartDay() {
        return StartDay;
    }

    public void setStartDay(DayBean StartDay) {
        this.StartDay = StartDay;
    }

    public DayBean getStopDay() {
        return StopDay;
    }

    public void setStopDay(DayBean StopDay) {
        this.StopDay = StopDay;
    }

    /**
     * Month, Week, Day, Hour and Minute stay 0 until the parse methods run, unless the JSON
     * already carried them. After parsing, Gson also writes them out when the bean is parcelled.
     */
    public static class DayBean {
        private String MonthWeekDay;
        private String Time;
        private int Month;
        private int Week;
        private int Day;
        private int Hour;
        private int Minute;

        public String getMonthWeekDay() {
            return MonthWeekDay;
        }

        public void setMonthWeekDay(String MonthWeekDay) {
            this.MonthWeekDay = MonthWeekDay;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public int getMonth() {
            return Month;
        }

        public int getWeek() {
            return Week;
        }

        public int getDay() {
            return Day;
        }

        public int getHour() {
            return Hour;
        }

        public int getMinute() {
            return Minute;
        }

        /**
         * Splits MonthWeekDay into three two-character numbers; for example "030102" gives Month
         * 3, Week 1 and Day 2. A null string, a string shorter than six characters or non-numeric
         * text throws.
         */
        public void parseMonthWeekDay() {
            Month = Integer.parseInt(MonthWeekDay.substring(0, 2));
            Week = Integer.parseInt(MonthWeekDay.substring(2, 4));
            Day = Integer.parseInt(MonthWeekDay.substring(4, 6));
        }

        /**
         * Reads only the first four characters, so "023045" sets Hour to 2 and Minute to 30 and
         * drops the seconds. Time must be non-null and hold at least four numeric characters.
         */
        public void parseTime() {
            Hour = Integer.parseInt(Time.substring(0, 2));
            Minute = Integer.parseInt(Time.substring(2, 4));
        }
    }
}
