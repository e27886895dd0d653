package com.ml.yunmonitord.util;

/**
 * Reads the rights of a shared device: power has one bit per right the owner withholds. Each
 * check answers -1 when the right is kept, else the right's bit.
 */
public class ShareWeekAndContentUtils {
    public static final int RECORD = 1;
    public static final int CLOUD_REPLAY = 1 << 1;

    public static int hasRecord(int power) {
        return check(power, RECORD);
    }

    public static int hasCloudReplay(int power) {
        return check(power, CLOUD_REPLAY);
    }

    private static int check(int power, int right) {
        return (power & right) == 0 ? -1 : right;
    }
}
