package com.ml.yunmonitord;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.ui.activity.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do on the app's screens under Robolectric, whose main looper is paused: get past
 * the start screen, sign in a new account of the cloud stand-in and bind it devices, let the
 * posted work run, wait for what the stand-ins answer from their own threads, lay views out on a
 * phone-sized screen, and tap as a user does (buttons, list rows, device cards, a title's right
 * text, a choice in a list dialog).
 */
public final class Screens {

    private Screens() {
    }

    /**
     * The start screen of a first start, with its privacy prompt agreed to.
     */
    public static StartActivity agreedStart() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((DialogFragment) start.getSupportFragmentManager().findFragmentByTag("PrivacyDialogFragment")).getDialog()
                .findViewById(R.id.privacy_dialog_sure).performClick();
        idle();
        return start;
    }

    /**
     * Signs in with the start screen's form and answers the intent it opens the home screen with.
     */
    public static Intent signInAt(StartActivity start, String account, String password) {
        ((EditText) start.findViewById(R.id.start_account)).setText(account);
        ((EditText) start.findViewById(R.id.start_password)).setText(password);
        start.findViewById(R.id.start_login).performClick();
        idle();
        return shadowOf(start).getNextStartedActivity();
    }

    /**
     * Signs in a new account of the cloud stand-in, with this password.
     */
    public static UserInfoBean signIn(String password) {
        UserInfoController.getInstance().loginForPassword("u" + System.nanoTime(), password);
        idle();
        return UserInfoController.getInstance().getUserInfoBean();
    }

    public static UserInfoBean signIn() {
        return signIn("pw123456");
    }

    /**
     * A new serial number; its prefix tells the cloud stand-in the kind of device (NVR, EB, MN or
     * any other for a camera).
     */
    public static String serial(String prefix) {
        return prefix + Long.toString(System.nanoTime(), 36).toUpperCase();
    }

    /**
     * Binds the device to the signed-in account and answers the controller's reply.
     */
    public static Message bind(String serial) {
        Message[] reply = new Message[1];
        DeviceListController.getInstance().bindDevice(serial, msg -> (reply[0] = Message.obtain(msg)) != null);
        idle();
        return reply[0];
    }

    /**
     * Signs in a new account with a new device of this kind bound; answers its serial number.
     */
    public static String signInWithDevice(String prefix) {
        signIn();
        String serial = serial(prefix);
        bind(serial);
        return serial;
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
     * Bytes of a made-up recording.
     */
    public static byte[] sound(int length) {
        byte[] pcm = new byte[length];
        for (int i = 0; i < length; i++) {
            pcm[i] = (byte) (i * 7);
        }
        return pcm;
    }

    /**
     * Makes Robolectric's microphone give these bytes once; answers how many it gave so far.
     */
    public static AtomicInteger microphone(byte[] pcm) {
        AtomicInteger given = new AtomicInteger();
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                int n = Math.min(size, pcm.length - given.get());
                System.arraycopy(pcm, given.get(), buffer, offset, n);
                given.addAndGet(n);
                return n;
            }
        });
        return given;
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

    /**
     * A tap long enough after the previous one not to count as a double tap.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Taps the row at this position of a list.
     */
    public static void tapRow(Activity activity, int list, int row) {
        RecyclerView rv = activity.findViewById(list);
        layout(rv);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    /**
     * Taps this button of the first device card in the list.
     */
    public static void tapCard(Activity activity, int list, int button) {
        RecyclerView cards = activity.findViewById(list);
        layout(cards);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(button).performClick();
        idle();
    }

    /**
     * Taps the right-hand text of a TitleView (save, OK).
     */
    public static void titleRight(View title) {
        ((ViewGroup) title).getChildAt(2).performClick();
        idle();
    }

    /**
     * Picks a choice in the list dialog that is open (a channel, an interval, a day, a sound).
     */
    public static void pick(FragmentActivity activity, String choice) {
        for (Fragment f : all(activity.getSupportFragmentManager().getFragments())) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                RecyclerView rv = ((DialogFragment) f).getDialog().findViewById(R.id.channel_encode_layout_rv);
                if (rv != null) {
                    layout(rv);
                    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                        rv.scrollToPosition(i);
                        layout(rv);
                        View item = rv.findViewHolderForAdapterPosition(i).itemView;
                        if (texts(item).contains(choice)) {
                            item.performClick();
                            idle();
                            return;
                        }
                    }
                }
            }
        }
        throw new AssertionError("no choice " + choice);
    }

    /**
     * These fragments and all their child fragments.
     */
    public static List<Fragment> all(List<Fragment> fragments) {
        List<Fragment> list = new ArrayList<>();
        for (Fragment f : fragments) {
            list.add(f);
            list.addAll(all(f.getChildFragmentManager().getFragments()));
        }
        return list;
    }

    /**
     * The view and all views in it.
     */
    public static List<View> views(View view) {
        List<View> list = new ArrayList<>();
        list.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            list.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return list;
    }

    /**
     * The texts of the text views in the view, shown or not.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (View v : views(view)) {
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }
}
