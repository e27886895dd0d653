/*
 * Shows toasts through one shared instance that keeps only the latest toast. showToast uses the
 * given context, or the one stored by addContext, and maps the duration to a Toast length. Off the
 * main thread it posts the work through a main-looper Handler. show then cancels any toast still
 * held before it makes and shows the new one.
 */
package com.ml.yunmonitord.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows one toast at a time: a new text replaces the one on screen.
 */
public class ToastUtils {
    private static ToastUtils mToastUtils;
    private Context mContext;
    private Toast mToast;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Creates the shared instance on first use; synchronized so two threads racing on that first
     * call get the same object.
     */
    public static synchronized ToastUtils getToastUtils() {
        if (mToastUtils == null) {
            mToastUtils = new ToastUtils();
        }
        return mToastUtils;
    }

    public void addContext(Context context) {
        // Prefers the application context and falls back to the given one when that is null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration a Toast length constant, or a time in ms (3000 and more shows it long)
     */
    public void showToast(Context context, String text, int duration) {
        final Context c = context != null ? context : mContext;
        if (c == null || text == null) {
            return;
        }
        // For example, LENGTH_LONG itself or 3500 gives a long toast, while 2000 or LENGTH_SHORT
        // gives a short one.
        final int length = duration == Toast.LENGTH_LONG || duration >= 3000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(c, text, length);
        } else {
            mHandler.post(() -> show(c, text, length));
        }
    }

    private void show(Context context, String text, int length) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, text, length);
        mToast.show();
    }
}
