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
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.Singletons;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.PointParam;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A cloud device's smart (AI) screens, reached as a user does: the device card's settings button,
 * the smart entries of the settings hub (DeviceSetFragment2), and the card's AI button; saved
 * through the presenter to the cloud stand-in and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAITest {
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
    public void videoOcclusionIsSavedWithScheduleZoneAndSoundAndShownAgain() {
        openCard("EB", R.id.device_item_set);
        tap(R.id.device_set_layout2_videohide_ly);
        check(R.id.videohide_nvr_sw1, true);
        tap(R.id.videohide_nvr_simi_ly);
        ((SeekBar) find(R.id.videohide_nvr_sb)).setProgress(2);
        tap(R.id.input_source_layout);
        pick(home.getString(R.string.alarm_input));
        tap(R.id.alarm_input_layout);
        pick("2");
        tap(R.id.videohide_nvr_alarm_ly);
        tap(R.id.videohide_nvr_alarm_sound_ly);
        pick("Warning");
        tap(R.id.videohide_nvr_time);
        ((EditText) find(R.id.alarm_time_start)).setText("08:00");
        ((EditText) find(R.id.alarm_time_end)).setText("18:30");
        tapTitleRight(R.id.ai_video_person_their_time_title);
        tap(R.id.videohide_nvr_zone_ly);
        ((CompoundButton) ((ViewGroup) find(R.id.ai_videohide_zonesetting_grid)).getChildAt(5)).setChecked(true);
        home.onBackPressed();
        idle();
        tap(R.id.videohide_nvr_save);
        assertEquals(home.getString(R.string.videohide_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());

        home.onBackPressed();
        idle();
        tap(R.id.device_set_layout2_videohide_ly);
        assertTrue(((CompoundButton) find(R.id.videohide_nvr_sw1)).isChecked());
        tap(R.id.videohide_nvr_simi_ly);
        assertEquals("2", text(R.id.videohide_nvr_progress));
        assertEquals(home.getString(R.string.alarm_input), text(R.id.tv_input_source));
        assertEquals("2", text(R.id.tv_alarm_input));
        tap(R.id.videohide_nvr_alarm_ly);
        assertEquals("Warning", text(R.id.videohide_nvr_alarm_sound_tv));
        tap(R.id.videohide_nvr_time);
        assertEquals("18:30", ((EditText) find(R.id.alarm_time_end)).getText().toString());
        home.onBackPressed();
        idle();
        tap(R.id.videohide_nvr_zone_ly);
        assertTrue(((CompoundButton) ((ViewGroup) find(R.id.ai_videohide_zonesetting_grid)).getChildAt(5)).isChecked());
    }

    @Test
    public void videoOcclusionOfAnotherChannelLoadsAndUnlocksThePage() {
        openCard("NVR", R.id.device_item_set);
        command("frmVideoHidePara", 2, "{\"Enable\":1,\"Sensitivity\":2}");
        tap(R.id.device_set_layout2_videohide_ly);
        assertFalse(((CompoundButton) find(R.id.videohide_nvr_sw1)).isChecked());
        tap(R.id.videohide_nvr_ch_ly);
        pick("CH02");
        assertEquals("CH02", text(R.id.videohide_nvr_ch));
        assertFalse(shown(R.id.videohide_nvr_cover));
        assertTrue(find(R.id.videohide_nvr_sw1).isEnabled() && ((CompoundButton) find(R.id.videohide_nvr_sw1)).isChecked());
        tap(R.id.videohide_nvr_simi_ly);
        assertEquals("3", text(R.id.videohide_nvr_progress));
    }

    @Test
    public void videoOcclusionSaveRefusedOnceTheDeviceIsGoneSaysSo() {
        openCard("EB", R.id.device_item_set);
        tap(R.id.device_set_layout2_videohide_ly);
        check(R.id.videohide_nvr_sw1, true);
        DeviceListController.getInstance().deleteDevice(serial, msg -> true);
        idle();
        tap(R.id.videohide_nvr_save);
        assertEquals(home.getString(R.string.videohide_string1) + home.getString(R.string.set_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void maskDetectionKeepsSimilarityZoneAndScheduleAndShowsThemAgain() {
        openCard("EB", R.id.device_item_set);
        tap(R.id.device_set_layout2_mask_ly);
        check(R.id.maskdetect_nvr_sw1, true);
        tap(R.id.maskdetect_nvr_simi_ly);
        ((SeekBar) find(R.id.maskdetect_nvr_sb)).setProgress(60);
        tap(R.id.maskdetect_nvr_zone_ly);
        tap(R.id.mask_detect_zonesetting_draw);
        draw(R.id.mask_detect_zonesetting_drawview, 0.2f, 0.2f, 0.8f, 0.2f, 0.5f, 0.9f);
        tapTitleRight(R.id.mask_detect_zonesetting_title);
        tap(R.id.maskdetect_nvr_time);
        tap(R.id.alarm_time_day);
        pick(home.getResources().getStringArray(R.array.week_array)[2]);
        ((EditText) find(R.id.alarm_time_end)).setText("17:00");
        tapTitleRight(R.id.ai_video_person_their_time_title);
        assertEquals(home.getString(R.string.ai_config_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        idle();
        tap(R.id.maskdetect_nvr_save);
        assertEquals(home.getString(R.string.ai_config_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());

        home.onBackPressed();
        idle();
        tap(R.id.device_set_layout2_mask_ly);
        assertTrue(((CompoundButton) find(R.id.maskdetect_nvr_sw1)).isChecked());
        tap(R.id.maskdetect_nvr_simi_ly);
        assertEquals("60", text(R.id.maskdetect_nvr_progress));
        tap(R.id.maskdetect_nvr_zone_ly);
        List<PointParam> zone = ((MyDrawView) find(R.id.mask_detect_zonesetting_drawview)).getZones().get(1);
        assertEquals(0.8f, zone.get(1).getX(), 0.01f);
        assertEquals(4, zone.size());
        home.onBackPressed();
        idle();
        tap(R.id.maskdetect_nvr_time);
        tap(R.id.alarm_time_day);
        pick(home.getResources().getStringArray(R.array.week_array)[2]);
        assertEquals("17:00", ((EditText) find(R.id.alarm_time_end)).getText().toString());
    }

    @Test
    public void liftDoorDetectionAndItsOsdAreSavedAndShownAgain() {
        openCard("EB", R.id.device_item_set);
        tap(R.id.device_floor_door_detect_ly);
        assertFalse(find(R.id.sw_display_osd).isEnabled());
        check(R.id.door_ebike_sw1, true);
        check(R.id.sw_display_osd, true);
        tap(R.id.door_ebike_save);
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());

        home.onBackPressed();
        idle();
        tap(R.id.device_floor_door_detect_ly);
        assertTrue(((CompoundButton) find(R.id.door_ebike_sw1)).isChecked());
        assertTrue(((CompoundButton) find(R.id.sw_display_osd)).isChecked());
        assertEquals(home.getString(R.string.display), text(R.id.tv_display_osd));
    }

    @Test
    public void nvrPersonDetectionIsSavedPerChannel() {
        openCard("NVR", R.id.device_item_set);
        tap(R.id.device_set_layout2_person_ly);
        assertFalse(shown(R.id.person_nvr_cover));
        check(R.id.person_nvr_sw1, true);
        tap(R.id.person_nvr_simi_ly);
        ((SeekBar) find(R.id.person_nvr_sb)).setProgress(70);
        ((EditText) find(R.id.person_nvr_et1)).setText("20");
        tap(R.id.person_nvr_alarm_ly);
        check(R.id.person_nvr_alarm_sw1, true);
        check(R.id.person_nvr_alarm_sw2, true);
        tap(R.id.person_nvr_save);
        assertEquals(home.getString(R.string.ai_config_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());

        tap(R.id.person_nvr_ch_ly);
        pick("CH02");
        assertFalse(((CompoundButton) find(R.id.person_nvr_sw1)).isChecked());
        tap(R.id.person_nvr_ch_ly);
        pick("CH01");
        assertTrue(((CompoundButton) find(R.id.person_nvr_sw1)).isChecked());
        assertEquals("70", text(R.id.person_nvr_progress));
        assertEquals("20", text(R.id.person_nvr_et1));
        assertTrue(((CompoundButton) find(R.id.person_nvr_alarm_sw1)).isChecked());
        assertTrue(((CompoundButton) find(R.id.person_nvr_alarm_sw2)).isChecked());
    }

    @Test
    public void ebikeZoneIsDrawnSavedAndShownAgain() {
        openCard("EB", R.id.device_item_set);
        tap(R.id.device_set_layout2_ebike_ly);
        tap(R.id.ebike_nvr_zone);
        tap(R.id.zonesetting_ly2);
        draw(R.id.zonesetting_drawview, 0.1f, 0.5f, 0.9f, 0.5f, 0.5f, 0.1f);
        ((EditText) find(R.id.zonesetting_et1)).setText("40");
        ((SeekBar) find(R.id.zonesetting_sb)).setProgress(70);
        tap(R.id.zonesetting_save);
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());

        home.onBackPressed();
        idle();
        tap(R.id.ebike_nvr_zone);
        List<PointParam> zone = ((MyDrawView) find(R.id.zonesetting_drawview)).getZones().get(1);
        assertEquals(3, zone.size());
        assertEquals(0.9f, zone.get(1).getX(), 0.01f);
        assertEquals("40", text(R.id.zonesetting_et1));
        assertEquals(home.getString(R.string.g_similarity) + 70, text(R.id.zonesetting_target_tv));
    }

    @Test
    public void faceLibraryIsAddedFromTheCardsAiListAndListedAgain() {
        openCard("NVR", R.id.device_item_ai);
        RecyclerView entries = (RecyclerView) find(R.id.device_ai_layout_rl);
        layout(entries);
        entries.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(home.getString(R.string.face_lib_string35), ShadowToast.getTextOfLatestToast());
        tap(R.id.facelib_ly1);
        tap(R.id.ai_face_lib_config4_hvr_add);
        tap(R.id.facelib_add_add);
        assertEquals(home.getString(R.string.face_lib_string5) + home.getString(R.string.can_not_empty), ShadowToast.getTextOfLatestToast());
        addLibrary("Family");
        assertEquals(home.getString(R.string.face_lib_string9) + home.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals("Family (" + home.getString(R.string.face_lib_string13) + ")",
                ((TextView) ((ListView) find(R.id.ai_face_lib_config4_hvr_lv)).getAdapter().getView(0, null, null)).getText().toString());

        tap(R.id.ai_face_lib_config4_hvr_add);
        addLibrary("Family");
        assertEquals(home.getString(R.string.face_lib_string51), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.facelib_add_add));
    }

    private void addLibrary(String name) {
        tap(R.id.facelib_add_ly1);
        ((EditText) find(R.id.sure_cancle_edit_dialog_edit)).setText(name);
        tap(R.id.sure_cancle_edit_dialog_sure);
        tap(R.id.facelib_add_ly2);
        pick(home.getString(R.string.face_lib_string13));
        tap(R.id.facelib_add_add);
    }

    /**
     * Stores settings of a channel in the device, as a device command through the cloud.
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

    private boolean shown(int id) {
        for (Fragment f : all(home.getSupportFragmentManager().getFragments())) {
            View v = f.getView() == null ? null : f.getView().findViewById(id);
            if (v != null && v.isShown()) {
                return true;
            }
        }
        return false;
    }

    private void openCard(String prefix, int button) {
        UserInfoController.getInstance().loginForPassword("g" + System.nanoTime(), "pw123456");
        idle();
        serial = prefix + Long.toString(System.nanoTime(), 36).toUpperCase();
        DeviceListController.getInstance().bindDevice(serial, msg -> true);
        idle();
        mHome = Robolectric.buildActivity(HomeAcitivty.class).setup();
        idle();
        home = mHome.get();
        RecyclerView cards = home.findViewById(R.id.devicelist_layout_device_list);
        layout(cards);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(button).performClick();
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

    private void check(int id, boolean on) {
        ((CompoundButton) find(id)).setChecked(on);
        idle();
    }

    private void tapTitleRight(int titleId) {
        ViewGroup title = (ViewGroup) find(titleId);
        for (View v : views(title)) {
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
     * Picks a choice in the list dialog that is open.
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
                    if (texts(item).contains(choice)) {
                        item.performClick();
                        idle();
                        return;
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

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (View v : views(view)) {
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        looper.idleFor(Duration.ofSeconds(1));
    }
}
