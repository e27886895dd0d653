package com.ml.yunmonitord.ai;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.Singletons;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.view.MyDrawView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.ml.yunmonitord.Screens.idle;
import static com.ml.yunmonitord.Screens.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The smart screens a cloud device's settings hub (DeviceSetFragment2) opens from its person,
 * e-bike and alarm rows, and the schedule and zone screens they open, reached from the device
 * card as a user does; saved through the presenter to the cloud stand-in and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSmartChildScreensTest {
    private ActivityController<HomeAcitivty> mHome;
    private HomeAcitivty home;
    private String serial;

    @Before
    public void setUp() {
        Singletons.reset();
    }

    @After
    public void tearDown() {
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
    }

    @Test
    public void cameraPersonDetectionWithLinkageAndScheduleIsSavedAndShownAgain() {
        openSettings("CAM");
        tap(R.id.device_set_layout2_person_ly);
        check(R.id.person_nvr_sw1, true);
        tap(R.id.person_nvr_simi_ly);
        ((SeekBar) find(R.id.person_nvr_sb)).setProgress(70);
        ((EditText) find(R.id.person_nvr_et1)).setText("20");
        tap(R.id.person_nvr_alarm_ly);
        check(R.id.person_nvr_alarm_sw3, true);
        check(R.id.person_nvr_alarm_sw4, true);
        tap(R.id.person_nvr_alarm_sound_ly);
        pick("Warning");
        tap(R.id.person_nvr_save);
        assertEquals(home.getString(R.string.ai_config_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        tap(R.id.person_nvr_time);
        ((EditText) find(R.id.alarm_time_end)).setText("18:30");
        tapTitleRight(R.id.ai_video_person_their_time_title);
        assertEquals(home.getString(R.string.ai_config_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        back();
        tap(R.id.person_nvr_save);

        back();
        tap(R.id.device_set_layout2_person_ly);
        assertTrue(((CompoundButton) find(R.id.person_nvr_sw1)).isChecked());
        tap(R.id.person_nvr_simi_ly);
        assertEquals("70", text(R.id.person_nvr_progress));
        assertEquals("20", text(R.id.person_nvr_et1));
        tap(R.id.person_nvr_alarm_ly);
        assertTrue(((CompoundButton) find(R.id.person_nvr_alarm_sw3)).isChecked());
        assertTrue(((CompoundButton) find(R.id.person_nvr_alarm_sw4)).isChecked());
        assertEquals("Warning", text(R.id.person_nvr_alarm_sound_tv));
        tap(R.id.person_nvr_time);
        assertEquals("18:30", ((EditText) find(R.id.alarm_time_end)).getText().toString());
    }

    @Test
    public void elevatorHumanoidDetectionKeepsItsZoneAndLinkage() {
        openSettings("EB");
        tap(R.id.device_set_layout2_person_ly);
        check(R.id.person_nvr_sw1, true);
        tap(R.id.person_nvr_alarm_ly);
        check(R.id.person_nvr_alarm_sw1, true);
        tap(R.id.person_nvr_zone);
        tap(R.id.mask_detect_zonesetting_draw);
        draw(R.id.mask_detect_zonesetting_drawview, 0.2f, 0.2f, 0.8f, 0.2f, 0.5f, 0.9f);
        tapTitleRight(R.id.mask_detect_zonesetting_title);
        tap(R.id.person_nvr_save);
        assertEquals(home.getString(R.string.ai_config_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());

        back();
        tap(R.id.device_set_layout2_person_ly);
        assertTrue(((CompoundButton) find(R.id.person_nvr_sw1)).isChecked());
        tap(R.id.person_nvr_alarm_ly);
        assertTrue(((CompoundButton) find(R.id.person_nvr_alarm_sw1)).isChecked());
        tap(R.id.person_nvr_zone);
        assertEquals(3, ((MyDrawView) find(R.id.mask_detect_zonesetting_drawview)).getZones().get(1).size());
    }

    @Test
    public void cameraEbikeDetectionAndItsScheduleAreSavedAndShownAgain() {
        openSettings("CAM");
        tap(R.id.device_set_layout2_ebike_ly);
        check(R.id.ebike_nvr_sw1, true);
        tap(R.id.ebike_nvr_detect);
        pick("2000");
        tap(R.id.ebike_nvr_alarm_ly);
        check(R.id.ebike_nvr_alarm_sw2, true);
        tap(R.id.ebike_nvr_save);
        assertEquals(home.getString(R.string.ai_config_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        tap(R.id.ebike_nvr_time);
        tap(R.id.alarm_time_day);
        pick(home.getResources().getStringArray(R.array.week_array)[2]);
        ((EditText) find(R.id.alarm_time_end)).setText("17:00");
        tapTitleRight(R.id.ai_video_person_their_time_title);
        assertEquals(home.getString(R.string.ai_config_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());

        back();
        back();
        tap(R.id.device_set_layout2_ebike_ly);
        assertTrue(((CompoundButton) find(R.id.ebike_nvr_sw1)).isChecked());
        assertEquals("2000", text(R.id.ebike_nvr_detect_tv));
        tap(R.id.ebike_nvr_alarm_ly);
        assertTrue(((CompoundButton) find(R.id.ebike_nvr_alarm_sw2)).isChecked());
        tap(R.id.ebike_nvr_time);
        tap(R.id.alarm_time_day);
        pick(home.getResources().getStringArray(R.array.week_array)[2]);
        assertEquals("17:00", ((EditText) find(R.id.alarm_time_end)).getText().toString());
    }

    @Test
    public void recorderEbikeDetectionZoneAndScheduleArePerChannel() {
        openSettings("NVR");
        command("frmGetSmartAbility", 3, "{\"List\":[{\"DetectPerson\":1}]}");
        tap(R.id.device_set_layout2_ebike_ly);
        tap(R.id.ebike_nvr_ch_ly);
        pick("CH02");
        check(R.id.ebike_nvr_sw1, true);
        tap(R.id.ebike_nvr_zone);
        tap(R.id.zonesetting_ly2);
        draw(R.id.zonesetting_drawview, 0.1f, 0.5f, 0.9f, 0.5f, 0.5f, 0.1f);
        ((EditText) find(R.id.zonesetting_et1)).setText("40");
        tap(R.id.zonesetting_save);
        tap(R.id.ebike_nvr_save);
        assertEquals(home.getString(R.string.ai_config_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        tap(R.id.ebike_nvr_time);
        ((EditText) find(R.id.alarm_time_end)).setText("20:00");
        tapTitleRight(R.id.ai_video_person_their_time_title);
        back();

        tap(R.id.ebike_nvr_ch_ly);
        pick("CH01");
        assertFalse(((CompoundButton) find(R.id.ebike_nvr_sw1)).isChecked());
        tap(R.id.ebike_nvr_time);
        assertEquals("23:59", ((EditText) find(R.id.alarm_time_end)).getText().toString());
        back();
        tap(R.id.ebike_nvr_ch_ly);
        pick("CH02");
        assertTrue(((CompoundButton) find(R.id.ebike_nvr_sw1)).isChecked());
        tap(R.id.ebike_nvr_time);
        assertEquals("20:00", ((EditText) find(R.id.alarm_time_end)).getText().toString());
        back();
        tap(R.id.ebike_nvr_zone);
        assertEquals(3, ((MyDrawView) find(R.id.zonesetting_drawview)).getZones().get(1).size());
        assertEquals("40", text(R.id.zonesetting_et1));
        back();

        tap(R.id.ebike_nvr_ch_ly);
        pick("CH03");
        assertEquals(home.getString(R.string.smart_nvr_ch_not_support) + home.getString(R.string.voice_string19), ShadowToast.getTextOfLatestToast());
        tap(R.id.ebike_nvr_save);
        assertEquals(home.getString(R.string.data_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recorderPersonScheduleIsKeptPerChannelAndThroughALaterSave() {
        openSettings("NVR");
        tap(R.id.device_set_layout2_person_ly);
        tap(R.id.person_nvr_ch_ly);
        pick("CH02");
        tap(R.id.person_nvr_time);
        ((EditText) find(R.id.alarm_time_start)).setText("07:15");
        tapTitleRight(R.id.ai_video_person_their_time_title);
        assertEquals(home.getString(R.string.ai_config_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        back();
        tap(R.id.person_nvr_save);

        tap(R.id.person_nvr_ch_ly);
        pick("CH01");
        tap(R.id.person_nvr_time);
        assertEquals("00:00", ((EditText) find(R.id.alarm_time_start)).getText().toString());
        back();
        tap(R.id.person_nvr_ch_ly);
        pick("CH02");
        tap(R.id.person_nvr_time);
        assertEquals("07:15", ((EditText) find(R.id.alarm_time_start)).getText().toString());
    }

    @Test
    public void wifiCameraAlarmConfigurationIsSavedAndShownAgain() {
        openSettings("MN");
        tap(R.id.device_set_layout2_motion_ly);
        assertTrue(((CompoundButton) find(R.id.alarm_config_sw)).isChecked());
        check(R.id.alarm_config_sw, false);
        ((SeekBar) find(R.id.alarm_config_sb)).setProgress(30);
        tapTitleRight(R.id.alarm_config_title);
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());

        back();
        tap(R.id.device_set_layout2_motion_ly);
        assertFalse(((CompoundButton) find(R.id.alarm_config_sw)).isChecked());
        assertEquals(home.getString(R.string.forbidden), text(R.id.alarm_config_enable_tv));
        assertEquals("30", text(R.id.alarm_config_progress));
    }

    /**
     * Signs in a new account, binds a new device of the stand-in (serial with this prefix) and
     * taps its card's settings button.
     */
    private void openSettings(String prefix) {
        UserInfoController.getInstance().loginForPassword("p" + System.nanoTime(), "pw123456");
        idle();
        serial = prefix + Long.toString(System.nanoTime(), 36).toUpperCase();
        DeviceListController.getInstance().bindDevice(serial, msg -> true);
        idle();
        mHome = Robolectric.buildActivity(HomeAcitivty.class).setup();
        idle();
        home = mHome.get();
        RecyclerView cards = home.findViewById(R.id.devicelist_layout_device_list);
        layout(cards);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.device_item_set).performClick();
        idle();
    }

    /**
     * Stores settings of a recorder's channel in the device, as a device command through the cloud.
     */
    private void command(String cmd, int ch, String data) {
        try {
            String payload = "{\"Type\":1,\"Dev\":1,\"Ch\":" + ch + ",\"Command\":\"" + cmd + "\",\"Data\":" + data + "}";
            DeviceListController.getInstance().aliyunService(0, serial, "TransControlv2",
                    new JSONObject().put("Command", "frmTranIPCCmd").put("Payload", payload), msg -> true);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    private View find(int id) {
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

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    private void tap(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        find(id).performClick();
        idle();
    }

    private void back() {
        home.onBackPressed();
        idle();
    }

    private void check(int id, boolean on) {
        ((CompoundButton) find(id)).setChecked(on);
        idle();
    }

    private void tapTitleRight(int titleId) {
        for (View v : views(find(titleId))) {
            if (v instanceof TextView && home.getString(R.string.sure).equals(((TextView) v).getText().toString())) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no OK in title");
    }

    /**
     * Taps the points (fractions of the view) on a drawing surface.
     */
    private void draw(int id, float... xy) {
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
    private void pick(String choice) {
        for (Fragment f : all(home.getSupportFragmentManager().getFragments())) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                RecyclerView rv = ((DialogFragment) f).getDialog().findViewById(R.id.channel_encode_layout_rv);
                layout(rv);
                for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                    rv.scrollToPosition(i);
                    layout(rv);
                    View item = rv.findViewHolderForAdapterPosition(i).itemView;
                    for (View v : views(item)) {
                        if (v instanceof TextView && choice.equals(((TextView) v).getText().toString())) {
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

    private static List<Fragment> all(List<Fragment> fragments) {
        List<Fragment> list = new ArrayList<>();
        for (Fragment f : fragments) {
            list.add(f);
            list.addAll(all(f.getChildFragmentManager().getFragments()));
        }
        return list;
    }

    private static List<View> views(View view) {
        List<View> list = new ArrayList<>();
        list.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            list.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return list;
    }
}
