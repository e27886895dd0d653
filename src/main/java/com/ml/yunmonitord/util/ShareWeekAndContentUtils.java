package com.ml.yunmonitord.util;

/**
 * Reads the rights of a shared device: power has one bit per right the owner withholds. Each
 * check answers -1 when the right is kept, else the right's bit.
 */
public class ShareWeekAndContentUtils {
    public static final int RECORD = 1;
    public static final int CLOUD_REPLAY = 1 << 1;
    public static final int AI_CONFIGURATION = 1 << 2;
    public static final int TIME_SET = 1 << 3;
    public static final int PUSH_ALARM = 1 << 4;
    public static final int DEVICE_SET = 1 << 5;

    public static int hasRecord(int power) {
        return check(power, RECORD);
    }

    public static int hasCloudReplay(int power) {
        return check(power, CLOUD_REPLAY);
    }

    public static int hasAIConfiguration(int power) {
        return check(power, AI_CONFIGURATION);
    }

    public static int hasTimeSet(int power) {
        return check(power, TIME_SET);
    }

    public static int hasPushAlarm(int power) {
        return check(power, PUSH_ALARM);
    }

    public static int hasDeviceSet(int power) {
        return check(power, DEVICE_SET);
    }

    private static int check(int power, int right) {
        return (power & right) == 0 ? -1 : right;
    }
}
