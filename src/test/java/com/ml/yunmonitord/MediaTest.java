package com.ml.yunmonitord;

import android.os.Looper;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.DeviceSplitScreenFragment;
import com.ml.yunmonitord.ui.fragment.MediaPlayFragment;
import com.ml.yunmonitord.view.PlayLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live view, playback, alarms and the media library, reached from the home screen as a user
 * does, against the cloud, player and LAN stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private ActivityController<HomeAcitivty> mHome;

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
    public void cloudCardOpensLiveViewWithSplitScreenAndPresets() throws Exception {
        String serial = signInWithDevice("NVR");
        HomeAcitivty home = home();
        tapCard(home, R.id.devicelist_layout_device_list);
        MediaPlayFragment live = (MediaPlayFragment) home.getSupportFragmentManager().findFragmentByTag(MediaPlayFragment.TAG);
        assertEquals(1, panes(home));
        assertEquals(View.GONE, ((PlayLayout) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.media_play_panes)).getChildAt(0)).getChildAt(0)).getChildAt(1).getVisibility());
        tap(home, R.id.media_play_split);
        tap(home, R.id.device_split_screen_layout_tv2);
        assertEquals(4, panes(home));
        tap(home, R.id.device_split_screen_layout_tv1);
        home.findViewById(R.id.device_split_screen_layout_tv2).performClick();
        idle();
        assertEquals(4, live.getNowScreenSpil());
        assertTrue(ShadowToast.showedToast(home.getString(R.string.no_switch_split_screen_frequently)));
        home.onBackPressed();
        idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(DeviceSplitScreenFragment.TAG));

        tap(home, R.id.media_play_preset_add);
        DialogFragment name = (DialogFragment) live.getChildFragmentManager().findFragmentByTag("PresetPorintDialog2Fragment");
        EditText edit = name.getDialog().findViewById(R.id.preset_porint_layout_edit_et);
        edit.setText("Front door gate");
        name.getDialog().findViewById(R.id.preset_porint_layout_sure).performClick();
        idle();
        assertEquals(home.getString(R.string.ptz_string3), ShadowToast.getTextOfLatestToast());
        edit.setText("Gate");
        name.getDialog().findViewById(R.id.preset_porint_layout_sure).performClick();
        idle();
        LinearLayout presets = home.findViewById(R.id.media_play_preset_ly);
        assertEquals("Gate", ((TextView) presets.getChildAt(0)).getText().toString());
        JSONObject kept = command(serial, "frmPresetPara");
        assertEquals("Gate", kept.getJSONArray("PresetList").getJSONObject(0).getString("Name"));

        presets.getChildAt(0).performClick();
        idle();
        DialogFragment confirm = (DialogFragment) live.getChildFragmentManager().findFragmentByTag("PresetPorintDialogFragment");
        assertEquals("Save the current position as preset 1?", ((TextView) confirm.getDialog().findViewById(R.id.preset_porint_layout_title)).getText().toString());
        confirm.getDialog().findViewById(R.id.preset_porint_layout_sure).performClick();
        idle();
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(home.getFilesDir(), "preset/" + serial + "_1.jpg").exists());
    }

    @Test
    public void lightChoiceIsStoredOnTheDevice() throws Exception {
        String serial = signInWithDevice("CAM");
        HomeAcitivty home = home();
        tapCard(home, R.id.devicelist_layout_device_list);
        tap(home, R.id.media_play_light);
        assertEquals("IR", ((TextView) home.findViewById(R.id.media_light_config_type)).getText().toString());
        tap(home, R.id.media_light_config_mode_ly);
        Fragment light = home.getSupportFragmentManager().findFragmentByTag(MediaPlayFragment.TAG).getChildFragmentManager().findFragmentByTag("MediaLightConfigFragment");
        DialogFragment choices = (DialogFragment) light.getChildFragmentManager().findFragmentByTag("LightConfigControlDialogFragment");
        RecyclerView rv = choices.getDialog().findViewById(R.id.light_config_control_layout_rv);
        layout(rv);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        assertEquals("Night", ((TextView) home.findViewById(R.id.media_light_config_mode)).getText().toString());
        assertEquals(2, command(serial, "frmVideoParaEx").getJSONObject("DayNightMode").getInt("DayNightMode"));
    }

    private static JSONObject command(String serial, String cmd) throws Exception {
        JSONObject[] reply = new JSONObject[1];
        JSONObject params = new JSONObject().put("Command", cmd).put("Payload", "{\"Type\":0,\"Dev\":1,\"Ch\":1,\"Data\":{}}");
        IoTCloud.getInstance().devices().invokeService(UserInfoController.getInstance().getUserInfoBean().getToken(), serial, "TransControlv2", params,
                (code, data) -> {
                    try {
                        reply[0] = new JSONObject(new JSONObject(data).getString("Payload")).getJSONObject("Data");
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                });
        idle();
        return reply[0];
    }

    private static String signInWithDevice(String prefix) {
        UserInfoController.getInstance().loginForPassword("h" + System.nanoTime(), "pw123456");
        idle();
        String serial = prefix + Long.toString(System.nanoTime(), 36).toUpperCase();
        DeviceListController.getInstance().bindDevice(serial, msg -> true);
        idle();
        return serial;
    }

    private HomeAcitivty home() {
        mHome = Robolectric.buildActivity(HomeAcitivty.class).setup();
        idle();
        return mHome.get();
    }

    private static void tapCard(HomeAcitivty home, int list) {
        RecyclerView rv = home.findViewById(list);
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.device_device_bg).performClick();
        idle();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static int panes(HomeAcitivty home) {
        ViewGroup rows = home.findViewById(R.id.media_play_panes);
        int n = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            n += ((ViewGroup) rows.getChildAt(i)).getChildCount();
        }
        return n;
    }

    /**
     * A tap long enough after the previous one not to count as a double tap.
     */
    private static void tap(HomeAcitivty home, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        home.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        looper.idleFor(Duration.ofSeconds(1));
    }
}
