package com.ml.yunmonitord.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.ml.yunmonitord.other.MyApplication;

/**
 * Flags kept in their own preference files.
 */
public class PreferenceController {
    private static final String FIRST_TIME = "first_time";

    public static SharedPreferences getSharedPreferences(String name) {
        return MyApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * True once the user has agreed to the privacy prompt of the first start.
     */
    public static boolean getFirstTime(SharedPreferences preferences) {
        return preferences.getBoolean(FIRST_TIME, false);
    }

    public static void setFirstTime(SharedPreferences preferences, boolean agreed) {
        preferences.edit().putBoolean(FIRST_TIME, agreed).commit();
    }
}
