/*
 * Each call opens the named file in private mode through the application instance. It either reads
 * a key with a fixed default (false, true or 0) or the caller's default, or it writes a key.
 */
package com.ml.yunmonitord.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ml.yunmonitord.other.MyApplication;

/**
 * Typed reads and writes of the app's preference files. The first argument names the file.
 */
public class SharedPreferencesUtils {

    private static SharedPreferences get(String file) {
        return MyApplication.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getSharedPreferencesDataBool(String file, String key) {
        return get(file).getBoolean(key, false);
    }

    /**
     * Same as the bool read above, except that a missing key reads as true.
     */
    public static boolean getSharedPreferencesDataBoolDefultReturnTrue(String file, String key) {
        return get(file).getBoolean(key, true);
    }

    public static int getSharedPreferencesDataInt(String file, String key) {
        // A missing key reads as 0, the same as a stored 0.
        return get(file).getInt(key, 0);
    }

    public static String getSharedPreferencesDataString(String file, String key, String defValue) {
        return get(file).getString(key, defValue);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a read right after
     * sees the new value.
     */
    public static void setSharedPreferencesDataBool(String file, String key, boolean value) {
        get(file).edit().putBoolean(key, value).apply();
    }

    public static void setSharedPreferencesDataInt(String file, String key, int value) {
        get(file).edit().putInt(key, value).apply();
    }

    public static void setSharedPreferencesDataString(String file, String key, String value) {
        get(file).edit().putString(key, value).apply();
    }
}
