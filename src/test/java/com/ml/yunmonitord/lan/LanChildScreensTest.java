/*
 * Drives the device settings and smart settings child screens in Robolectric against the LAN
 * devices on local ports 19002 and 19003, through LanScreens helpers that open a card, tap a list
 * row, find the child fragment and read row values. Each test opens a screen, changes values,
 * saves, goes back, reopens the same row and checks what the device reads back. mLan is created
 * once per test, directly or through smart, and closed in tearDown. edit and check share a fixed
 * order: the Monday schedule first, then the zone screen, with loaded after every request and
 * saved around every save.
 */
package com.ml.yunmonitord.lan;

import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.ui.fragment.AIEbikeSet4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIEbikeTheirTime4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIEbikeZonesetting4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIPersonSet4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIPersonTheirTime4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIPersonZonesetting4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIVideoPerson4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIVideoPersonTheirTime4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIVideoPersonZonesetting4DirectFragment;
import com.ml.yunmonitord.ui.fragment.ChannelInfo4DirectFragment;
import com.ml.yunmonitord.ui.fragment.DeviceBaseInfoOption4DirectFragment;
import com.ml.yunmonitord.ui.fragment.DiskInfo4DirectFragment;
import com.ml.yunmonitord.ui.fragment.LoadingDialogFragment;
import com.ml.yunmonitord.view.MyDrawView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.ml.yunmonitord.Screens.layout;
import static com.ml.yunmonitord.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The child screens of a LAN device's settings and smart settings: the device information panel's
 * channels and disks, and the arming schedules and zones of e-bike, person and humanoid detection,
 * against the LAN device stand-in (NVR :19002, e-bike camera :19003).
 */
@RunWith(RobolectricTestRunner.class)
public class LanChildScreensTest {
    /**
     * Assigned by the test itself or by smart; still null if a test fails before that, which is
     * why tearDown checks it.
     */
    private LanScreens mLan;

    @After
    public void tearDown() {
        if (mLan != null) {
            mLan.close();
        }
    }

    @Test
    public void infoPanelListsTheChannelsAndFormatsADisk() {
        // Preset reply for frmGetHDInfo with one disk, HDNo 1, capacity 1907729 and free space
        // 1000, so before the format the row shows free space unlike capacity; after the format
        // the test expects 1907729 for both.
        String used = "{\"Type\":1,\"Dev\":1,\"Ch\":1,\"Data\":{\"HDInfoList\":[{\"HDNo\":1,\"HDType\":0,\"Capacity\":1907729,\"FreeSpace\":1000}]}}";
        // Set before LanScreens is built for port 19002, ahead of any screen that reads disk info.
        LanScreens.preset(19002, "frmGetHDInfo", used);
        mLan = new LanScreens("19002");
        Fragment set = mLan.card(R.id.device_item_set);
        // Index 0 of device_set_array is the row that opens the device information option list.
        LanScreens.row(set, R.id.device_set_layout_rl, set.getResources().getStringArray(R.array.device_set_array)[0]);
        DeviceBaseInfoOption4DirectFragment option = LanScreens.child(set, DeviceBaseInfoOption4DirectFragment.class);
        LanScreens.row(option, R.id.device_base_info_option4_direct_rv, set.getString(R.string.title_channel_info4_direct));
        ChannelInfo4DirectFragment channels = LanScreens.child(set, ChannelInfo4DirectFragment.class);
        // CH04 showing means the channel list has loaded, so CH01's bitrate can be read without
        // racing the reply.
        waitFor(() -> LanScreens.value(channels, R.id.info_list_rl, "CH04") != null);
        assertEquals("2048Kbs / 512Kbs", LanScreens.value(channels, R.id.info_list_rl, "CH01"));
        mLan.back();

        // Disk row title for disk number 1, matching HDNo 1 in the preset reply.
        String disk = set.getString(R.string.f_disk, 1);
        LanScreens.row(option, R.id.device_base_info_option4_direct_rv, set.getString(R.string.title_disk_info4_direct));
        DiskInfo4DirectFragment disks = LanScreens.child(set, DiskInfo4DirectFragment.class);
        // Expected text is f_disk_space with free 1000 and capacity 1907729, taken from the
        // preset.
        assertEquals(set.getString(R.string.f_disk_space, 1000, 1907729), LanScreens.value(disks, R.id.disk_info4_direct_rl, disk));
        LanScreens.row(disks, R.id.disk_info4_direct_rl, disk);
        // Tapping the disk row opens a confirmation dialog tagged SureCancleDialogFragment in the
        // disk screen; its sure button starts the format.
        DialogFragment ask = LanScreens.dialog(disks, "SureCancleDialogFragment");
        LanScreens.tap(ask.getDialog().findViewById(R.id.sure_cancle_dialog_layout_sure));
        waitFor(() -> set.getString(R.string.p2_disk_format_done).equals(ShadowToast.getTextOfLatestToast()));

        // Leaving and reopening makes the disk screen read disk info again; the same fragment
        // object is reused, so its view is checked for null before its rows are read.
        mLan.back();
        LanScreens.row(option, R.id.device_base_info_option4_direct_rv, set.getString(R.string.title_disk_info4_direct));
        waitFor(() -> disks.getView() != null
                && set.getString(R.string.f_disk_space, 1907729, 1907729).equals(LanScreens.value(disks, R.id.disk_info4_direct_rl, disk)));
    }

    @Test
    public void eBikeScheduleAndZoneSaveAndReadBack() {
        // Port 19003 with row 2 of device_ai_array opens the e-bike detection screen.
        Fragment ai = smart("19003", 2);
        AIEbikeSet4DirectFragment ebike = LanScreens.child(ai, AIEbikeSet4DirectFragment.class);
        // Minute is nanoTime mod 50, so 0 to 49, for example 07:37; a value left by an earlier run
        // is unlikely to match, which gives the read-back meaning.
        String start = String.format("07:%02d", System.nanoTime() % 50);
        // A second nanoTime call, so x is chosen apart from the minute; remainder 23 gives 0.1 +
        // 0.23 = 0.33 of the draw view's width.
        float x = 0.1f + System.nanoTime() % 50 / 100f;
        edit(ai, ebike.getView().findViewById(R.id.ebike_nvr_time), AIEbikeTheirTime4DirectFragment.class,
                ebike.getView().findViewById(R.id.ebike_nvr_zone), AIEbikeZonesetting4DirectFragment.class, start, x);

        mLan.back();
        // Reopening the same row makes the screen read the saved settings from the device; loaded
        // waits for that reply.
        LanScreens.row(ai, R.id.device_ai_layout_rl, ai.getResources().getStringArray(R.array.device_ai_array)[2]);
        loaded();
        check(ai, ebike.getView().findViewById(R.id.ebike_nvr_time), AIEbikeTheirTime4DirectFragment.class,
                ebike.getView().findViewById(R.id.ebike_nvr_zone), AIEbikeZonesetting4DirectFragment.class, start, x);
    }

    @Test
    public void personScheduleAndZoneSaveForTheChannelPickedAndReadBack() {
        Fragment ai = smart("19002", 0);
        AIPersonSet4DirectFragment person = LanScreens.child(ai, AIPersonSet4DirectFragment.class);
        // Channel 2 is picked from the channel chooser so the schedule and zone edits apply to it,
        // and loaded waits for that channel's settings.
        LanScreens.tap(person.getView().findViewById(R.id.person_nvr_ch_ly));
        LanScreens.pick(person, "CH02");
        loaded();
        String start = String.format("06:%02d", System.nanoTime() % 50);
        float x = 0.1f + System.nanoTime() % 50 / 100f;
        edit(ai, person.getView().findViewById(R.id.person_nvr_time), AIPersonTheirTime4DirectFragment.class,
                person.getView().findViewById(R.id.person_nvr_zone), AIPersonZonesetting4DirectFragment.class, start, x);

        mLan.back();
        LanScreens.row(ai, R.id.device_ai_layout_rl, ai.getResources().getStringArray(R.array.device_ai_array)[0]);
        loaded();
        // CH02 is picked again after reopening, so the values checked belong to the channel that
        // was edited.
        LanScreens.tap(person.getView().findViewById(R.id.person_nvr_ch_ly));
        LanScreens.pick(person, "CH02");
        loaded();
        check(ai, person.getView().findViewById(R.id.person_nvr_time), AIPersonTheirTime4DirectFragment.class,
                person.getView().findViewById(R.id.person_nvr_zone), AIPersonZonesetting4DirectFragment.class, start, x);
    }

    @Test
    public void eBikeCameraPersonRowOpensHumanoidDetectionWhichSavesAndReadsBack() {
        Fragment ai = smart("19003", 0);
        AIVideoPerson4DirectFragment person = LanScreens.child(ai, AIVideoPerson4DirectFragment.class);
        SeekBar bar = person.getView().findViewById(R.id.person_nvr_sb);
        // Adding 17 mod 100 keeps the value in 0 to 99 and always differs from the current
        // progress, for example 90 becomes 7.
        int sensitivity = (bar.getProgress() + 17) % 100;
        bar.setProgress(sensitivity);
        Switch enable = person.getView().findViewById(R.id.person_nvr_sw1);
        // The switch is flipped so the saved state differs from what the device sent.
        boolean on = !enable.isChecked();
        enable.setChecked(on);
        // Sensitivity and switch are saved with the screen's own save button before the schedule
        // and zone edits, each save waiting for its success toast.
        saved(() -> LanScreens.tap(person.getView().findViewById(R.id.person_nvr_save)));
        String start = String.format("05:%02d", System.nanoTime() % 50);
        float x = 0.1f + System.nanoTime() % 50 / 100f;
        edit(ai, person.getView().findViewById(R.id.person_nvr_time), AIVideoPersonTheirTime4DirectFragment.class,
                person.getView().findViewById(R.id.person_nvr_zone), AIVideoPersonZonesetting4DirectFragment.class, start, x);

        mLan.back();
        LanScreens.row(ai, R.id.device_ai_layout_rl, ai.getResources().getStringArray(R.array.device_ai_array)[0]);
        loaded();
        // After reopening, these widgets show the device's reply, so they must match what was
        // saved.
        assertEquals(sensitivity, ((SeekBar) person.getView().findViewById(R.id.person_nvr_sb)).getProgress());
        assertEquals(on, ((Switch) person.getView().findViewById(R.id.person_nvr_sw1)).isChecked());
        check(ai, person.getView().findViewById(R.id.person_nvr_time), AIVideoPersonTheirTime4DirectFragment.class,
                person.getView().findViewById(R.id.person_nvr_zone), AIVideoPersonZonesetting4DirectFragment.class, start, x);
    }

    /**
     * The smart settings of the device on this port, with the row of device_ai_array at index
     * row tapped.
     */
    private Fragment smart(String port, int row) {
        // smart assigns mLan, so a test that calls it must not build its own LanScreens.
        mLan = new LanScreens(port);
        Fragment ai = mLan.card(R.id.device_item_ai);
        String title = ai.getResources().getStringArray(R.array.device_ai_array)[row];
        // Waits until the smart settings list shows the row title before tapping it.
        waitFor(() -> LanScreens.value(ai, R.id.device_ai_layout_rl, title) != null);
        LanScreens.row(ai, R.id.device_ai_layout_rl, title);
        loaded();
        return ai;
    }

    /**
     * Sets Monday's period to start at start and saves it, then draws zone 2 as a triangle whose
     * first point is at x and saves it; back on the detection screen.
     */
    private void edit(Fragment ai, View timeRow, Class<? extends Fragment> timeType, View zoneRow, Class<? extends Fragment> zoneType,
                      String start, float x) {
        View time = monday(ai, timeRow, timeType);
        ((EditText) time.findViewById(R.id.alarm_time_start)).setText(start);
        ((EditText) time.findViewById(R.id.alarm_time_end)).setText("20:00");
        // The save action is found through the schedule's title view; saved waits for the success
        // toast and any reload after it.
        saved(() -> LanScreens.save(time.findViewById(R.id.ai_video_person_their_time_title)));
        // Back from the schedule to the detection screen, whose zone row opens the zone editor.
        mLan.back();
        LanScreens.tap(zoneRow);
        View zone = LanScreens.child(ai, zoneType).getView();
        loaded();
        LanScreens.tap(zone.findViewById(R.id.zonesetting4_direct_zone_ly));
        // Zone 2 is picked, so zone 1 stays untouched; check later expects it empty.
        LanScreens.pick(LanScreens.child(ai, zoneType), "2");
        LanScreens.tap(zone.findViewById(R.id.zonesetting4_direct_draw));
        MyDrawView draw = zone.findViewById(R.id.zonesetting4_direct_drawview);
        // Gives the draw view a size; otherwise getWidth and getHeight are 0 and every touch lands
        // at the origin.
        layout(draw);
        // Each pair of down and up at one spot adds one point, so three pairs make a triangle
        // whose first point is at x of the width and 0.2 of the height.
        for (float[] p : new float[][]{{x, 0.2f}, {0.9f, 0.5f}, {0.5f, 0.9f}}) {
            long t = SystemClock.uptimeMillis();
            draw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0] * draw.getWidth(), p[1] * draw.getHeight(), 0));
            draw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p[0] * draw.getWidth(), p[1] * draw.getHeight(), 0));
        }
        saved(() -> LanScreens.save(zone.findViewById(R.id.zonesetting4_direct_title)));
        mLan.back();
    }

    /**
     * Mirrors edit: reads Monday's start, then expects zone 1 empty and zone 2 with three points,
     * the first x within 0.01 of the drawn x, so the test takes points as fractions of the view's
     * size.
     */
    private void check(Fragment ai, View timeRow, Class<? extends Fragment> timeType, View zoneRow, Class<? extends Fragment> zoneType,
                       String start, float x) {
        assertEquals(start, ((EditText) monday(ai, timeRow, timeType).findViewById(R.id.alarm_time_start)).getText().toString());
        mLan.back();
        LanScreens.tap(zoneRow);
        MyDrawView draw = LanScreens.child(ai, zoneType).getView().findViewById(R.id.zonesetting4_direct_drawview);
        loaded();
        assertTrue(draw.getZones().get(1).isEmpty());
        List<PointParam> zone = draw.getZones().get(2);
        assertEquals(3, zone.size());
        assertEquals(x, zone.get(0).getX(), 0.01);
    }

    /**
     * Opens the arming schedule once its linkage is read and shows Monday.
     */
    private View monday(Fragment ai, View timeRow, Class<? extends Fragment> timeType) {
        // loaded waits for the schedule's read before the day chooser is used; week_array index 1
        // is the day picked as Monday.
        LanScreens.tap(timeRow);
        Fragment time = LanScreens.child(ai, timeType);
        loaded();
        LanScreens.tap(time.getView().findViewById(R.id.alarm_time_day));
        LanScreens.pick(time, ai.getResources().getStringArray(R.array.week_array)[1]);
        return time.getView();
    }

    private void saved(Runnable save) {
        // Clearing toasts first stops an earlier SET_SUCCESS toast from satisfying the wait below.
        ShadowToast.reset();
        save.run();
        waitFor(() -> mLan.home.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
        // A save can start a further request with its own loading dialog, so this also waits for
        // that to close.
        loaded();
    }

    /**
     * Once the loading dialog of the last request is closed, so its reply is in.
     */
    private void loaded() {
        // The loading dialog is looked up by tag in the home activity's fragment manager; its
        // absence means no request is pending.
        waitFor(() -> mLan.home.getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG) == null);
    }
}
