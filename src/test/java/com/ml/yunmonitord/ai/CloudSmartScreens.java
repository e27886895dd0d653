package com.ml.yunmonitord.ai;

import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ml.yunmonitord.HomeTestBase;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.Screens;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;

import org.json.JSONException;
import org.json.JSONObject;

import static com.ml.yunmonitord.Screens.all;
import static com.ml.yunmonitord.Screens.idle;
import static com.ml.yunmonitord.Screens.layout;
import static com.ml.yunmonitord.Screens.signInWithDevice;
import static com.ml.yunmonitord.Screens.tapCard;
import static com.ml.yunmonitord.Screens.views;

/**
 * Base of the tests of a cloud device's smart screens: a signed-in user with one device of the
 * cloud stand-in, its card in the Devices tab, and the taps a user makes on the screens it opens
 * (views found by id among the screens and dialogs shown).
 */
public abstract class CloudSmartScreens extends HomeTestBase {
    protected HomeAcitivty home;
    protected String serial;

    /**
     * Signs in a new account, binds a new device of the stand-in (serial with this prefix) and
     * taps this button of its card.
     */
    protected void openCard(String prefix, int button) {
        serial = signInWithDevice(prefix);
        home = openHome();
        tapCard(home, R.id.devicelist_layout_device_list, button);
    }

    /**
     * Stores settings of a channel in the device, as a device command through the cloud.
     */
    protected void command(String cmd, int ch, String data) {
        try {
            String payload = "{\"Type\":1,\"Dev\":1,\"Ch\":" + ch + ",\"Command\":\"" + cmd + "\",\"Data\":" + data + "}";
            DeviceListController.getInstance().aliyunService(0, serial, "TransControlv2",
                    new JSONObject().put("Command", "frmTranIPCCmd").put("Payload", payload), msg -> true);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    protected View find(int id) {
        View found = null;
        for (Fragment f : all(home.getSupportFragmentManager().getFragments())) {
            View root = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    ? ((DialogFragment) f).getDialog().getWindow().getDecorView() : f.getView();
            View v = root == null ? null : root.findViewById(id);
            found = v != null && v.isShown() ? v : found;
        }
        if (found == null) {
            throw new AssertionError("not shown: " + home.getResources().getResourceEntryName(id));
        }
        return found;
    }

    protected String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    protected void tap(int id) {
        Screens.tap(find(id));
    }

    protected void back() {
        home.onBackPressed();
        idle();
    }

    protected void check(int id, boolean on) {
        ((CompoundButton) find(id)).setChecked(on);
        idle();
    }

    protected void tapTitleRight(int titleId) {
        for (View v : views(find(titleId))) {
            if (v instanceof TextView && home.getString(R.string.sure).equals(((TextView) v).getText().toString())) {
                Screens.tap(v);
                return;
            }
        }
        throw new AssertionError("no OK in title");
    }

    /**
     * Taps the points (fractions of the view) on a drawing surface.
     */
    protected void draw(int id, float... xy) {
        View view = find(id);
        layout(home.getWindow().getDecorView());
        for (int i = 0; i < xy.length; i += 2) {
            long t = SystemClock.uptimeMillis();
            float x = xy[i] * view.getWidth();
            float y = xy[i + 1] * view.getHeight();
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        idle();
    }

    /**
     * Picks a choice in the list dialog that is open (a channel, an interval, a day, a sound).
     */
    protected void pick(String choice) {
        Screens.pick(home, choice);
    }
}
