package com.ml.yunmonitord;

import android.os.Looper;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do on the app's screens under Robolectric, whose main looper is paused: let the
 * posted work run, wait for what the stand-ins answer from their own threads, and lay views out
 * on a phone-sized screen.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs what is posted to the main looper, then a second more of it.
     */
    public static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        looper.idleFor(Duration.ofSeconds(1));
    }

    /**
     * Lays the view out on a 1080 x 1920 screen, so a list binds its rows.
     */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Lets the main looper run in steps of 100 ms until the condition holds; fails after 1000
     * steps.
     */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(100, condition);
    }

    /**
     * As waitFor(condition), in steps of this many milliseconds.
     */
    public static void waitFor(long stepMillis, BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }
}
