package com.ml.yunmonitord.util;

import android.util.Log;

/**
 * Records an unexpected state in the log.
 */
public class CrashReportBuglyUtil {
    public static void crashReport(String message) {
        Log.e("CrashReport", message);
    }
}
