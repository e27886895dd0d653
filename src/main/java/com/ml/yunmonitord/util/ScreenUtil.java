/*
 * Reads the display size in pixels from the context's resources.
 */
package com.ml.yunmonitord.util;

import android.content.Context;

public class ScreenUtil {
    /**
     * Width and height follow the current orientation.
     */
    public static int getSrceenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getSrceenHeightv2(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
