package com.ml.yunmonitord.ui.baseui;

import android.os.SystemClock;
import android.view.View;

/**
 * Tells a fast click (a second tap on the same view within CLICK_INTERVAL) from a single one, for
 * the screens and the dialogs.
 */
final class ClickTimer {
    static final long CLICK_INTERVAL = 500;
    private long lastClickTime = 0;
    private int lastClickId = View.NO_ID;

    boolean isFast(View v) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = v.getId() == lastClickId && now - lastClickTime < CLICK_INTERVAL;
        lastClickId = v.getId();
        lastClickTime = now;
        return fast;
    }
}
