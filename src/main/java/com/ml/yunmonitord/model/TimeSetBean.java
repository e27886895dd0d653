/*
 * Holds a device's clock settings: NTP on or off, NTP server, sync interval, time zone and the
 * current time as text. Accessors only store and return values; ints are 0 and strings null until
 * set.
 */
package com.ml.yunmonitord.model;

/**
 * A device's clock settings; TimeZone is in minutes.
 */
public class TimeSetBean extends GsonParcelable {
    /**
     * An int flag rather than a boolean; any int is stored.
     */
    private int EnableNTP;
    private String NTPServer;
    private int TimeInterval;
    /**
     * Stored as given, for example 480 stands for 480 minutes, eight hours.
     */
    private int TimeZone;
    /**
     * Kept as text; this class does not parse or check its format.
     */
    private String Time;

    public static final Creator<TimeSetBean> CREATOR = new JsonCreator<>(TimeSetBean.class);

    public int getEnableNTP() {
        return EnableNTP;
    }

    public void setEnableNTP(int EnableNTP) {
        this.EnableNTP = EnableNTP;
    }

    public String getNTPServer() {
        return NTPServer;
    }

    public void setNTPServer(String NTPServer) {
        this.NTPServer = NTPServer;
    }

    public int getTimeInterval() {
        return TimeInterval;
    }

    public void setTimeInterval(int TimeInterval) {
        this.TimeInterval = TimeInterval;
    }

    public int getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(int TimeZone) {
        this.TimeZone = TimeZone;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }
}
