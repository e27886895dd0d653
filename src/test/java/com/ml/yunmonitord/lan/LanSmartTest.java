/*
 * Drives the smart settings screen of a directly connected device with the same helpers: smart()
 * builds the home screen for a port, taps the card's AI button and hands back the screen once its
 * list has loaded. Most tests open a child screen, change values, save, then go back and reopen
 * the row to read the device's stored values back. Others check which rows a device type lists,
 * which input the screen refuses before saving, and how a refusal reported by the device is shown.
 * The voice test feeds generated PCM through Screens.microphone and compares it with the audio the
 * device's store holds. Ports 19001, 19002 and 19003 each give a different device type.
 */
package com.ml.yunmonitord.lan;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.i8hsdk.I8H.I8HAPI;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.Screens;
import com.ml.yunmonitord.model.FloorNameBean;
import com.ml.yunmonitord.ui.fragment.AIEbikeSet4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIElevatorStatus4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIFloorName4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIPersonSet4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIVideoHide4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIVideohideTheirTime4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIVideohideZonesetting4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIVoiceRecord4DirectAIFragment;
import com.ml.yunmonitord.ui.fragment.DeviceAI4DirectFragment;
import com.ml.yunmonitord.ui.fragment.LoadingDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import static com.ml.yunmonitord.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A LAN device's smart settings (DeviceAI4DirectFragment), opened from its card in the Devices
 * tab, against the LAN device stand-in (IPC :19001, NVR :19002, e-bike camera :19003).
 */
@RunWith(RobolectricTestRunner.class)
public class LanSmartTest {
    /**
     * Built by smart() and closed by tearDown even when a test fails; it stays null if a test
     * fails before smart() builds it.
     */
    private LanScreens mLan;

    @After
    public void tearDown() {
        if (mLan != null) {
            mLan.close();
        }
    }

    /**
     * Every test goes through here, so each starts from a new sign-in and a single device on the
     * given port.
     */
    private Fragment smart(String port) {
        mLan = new LanScreens(port);
        Fragment ai = mLan.card(R.id.device_item_ai);
        // value() answers null until the list holds the video-occlusion row, so this wait stands
        // in for "the list has loaded".
        waitFor(() -> LanScreens.value(ai, R.id.device_ai_layout_rl, ai.getString(R.string.videohide_string1)) != null);
        return ai;
    }

    @Test
    public void personDetectionSavesPerChannelAndReadsBack() {
        Fragment ai = smart("19002");
        String row = ai.getResources().getStringArray(R.array.device_ai_array)[0];
        LanScreens.row(ai, R.id.device_ai_layout_rl, row);
        AIPersonSet4DirectFragment person = LanScreens.child(ai, AIPersonSet4DirectFragment.class);
        LanScreens.tap(person.getView().findViewById(R.id.person_nvr_ch_ly));
        // Person detection is stored per channel, so CH03 is chosen before any value is read or
        // changed.
        LanScreens.pick(person, "CH03");
        EditText minSize = person.getView().findViewById(R.id.person_nvr_et1);
        waitFor(() -> minSize.getText().length() > 0);
        String size = minSize.getText().toString();
        // An oversized minimum size must be refused with data_error before anything is saved,
        // after which the device's value is put back.
        minSize.setText("99999999999");
        LanScreens.tap(person.getView().findViewById(R.id.person_nvr_save));
        assertEquals(ai.getString(R.string.data_error), ShadowToast.getTextOfLatestToast());
        minSize.setText(size);
        Switch enable = person.getView().findViewById(R.id.person_nvr_sw1);
        boolean on = !enable.isChecked();
        enable.setChecked(on);
        // Adding 11 modulo 100 always changes the sensitivity and keeps it in 0..99; for example
        // 95 becomes 6.
        int sensitivity = (((SeekBar) person.getView().findViewById(R.id.person_nvr_sb)).getProgress() + 11) % 100;
        ((SeekBar) person.getView().findViewById(R.id.person_nvr_sb)).setProgress(sensitivity);
        ((Switch) person.getView().findViewById(R.id.person_nvr_alarm_sw2)).setChecked(true);
        LanScreens.tap(person.getView().findViewById(R.id.person_nvr_save));
        waitFor(() -> ai.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));

        mLan.back();
        LanScreens.row(ai, R.id.device_ai_layout_rl, row);
        // Waits until the EditText differs from the one held before going back, which shows a new
        // view has been built; the earlier references belong to the old view.
        waitFor(() -> person.getView() != null && minSize != person.getView().findViewById(R.id.person_nvr_et1));
        // Channel CH03 has to be chosen again after reopening, since the readback is for that
        // channel.
        LanScreens.tap(person.getView().findViewById(R.id.person_nvr_ch_ly));
        LanScreens.pick(person, "CH03");
        SeekBar bar = person.getView().findViewById(R.id.person_nvr_sb);
        waitFor(() -> bar.getProgress() == sensitivity);
        assertEquals(on, ((Switch) person.getView().findViewById(R.id.person_nvr_sw1)).isChecked());
    }

    @Test
    public void videoOcclusionSavesItsSettingsScheduleAndZonesAndReadsThemBack() {
        Fragment ai = smart("19001");
        String row = ai.getString(R.string.videohide_string1);
        LanScreens.row(ai, R.id.device_ai_layout_rl, row);
        AIVideoHide4DirectFragment hide = LanScreens.child(ai, AIVideoHide4DirectFragment.class);
        View v = hide.getView();
        // The switch turns enabled and the sound text fills only after the device answers; the
        // loading dialog must also be gone by then.
        waitFor(() -> v.findViewById(R.id.videohide_nvr_sw1).isEnabled()
                && ((TextView) v.findViewById(R.id.videohide_nvr_alarm_sound_tv)).length() > 0);
        assertNull(mLan.home.getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG));
        boolean on = !((Switch) v.findViewById(R.id.videohide_nvr_sw1)).isChecked();
        ((Switch) v.findViewById(R.id.videohide_nvr_sw1)).setChecked(on);
        // Flips the input source between alarm input and video alarm, based on what is shown, so
        // the save is always a change.
        String source = ai.getString(R.string.alarm_input).equals(text(v, R.id.tv_input_source)) ? ai.getString(R.string.video_alarm) : ai.getString(R.string.alarm_input);
        LanScreens.tap(v.findViewById(R.id.input_source_layout));
        LanScreens.pick(hide, source);
        String sound = "Warning".equals(text(v, R.id.videohide_nvr_alarm_sound_tv)) ? "Alarm" : "Warning";
        LanScreens.tap(v.findViewById(R.id.videohide_nvr_alarm_sound_ly));
        // The alarm-sound list uses the same dialog layout under the VoiceDialogFragment tag.
        LanScreens.pick(hide, "VoiceDialogFragment", sound);

        LanScreens.tap(v.findViewById(R.id.videohide_nvr_time));
        // The schedule opens as a child of the smart screen and not of the occlusion screen, and
        // back returns to the occlusion screen.
        AIVideohideTheirTime4DirectFragment time = LanScreens.child(ai, AIVideohideTheirTime4DirectFragment.class);
        String monday = ai.getResources().getStringArray(R.array.week_array)[1];
        // Monday's period flips between 08:00-18:00 and 18:00-23:59, based on what is shown.
        String period = "08:00-18:00".equals(LanScreens.value(time, R.id.ai_videohide_their_time4_direct_rv, monday)) ? "18:00-23:59" : "08:00-18:00";
        LanScreens.row(time, R.id.ai_videohide_their_time4_direct_rv, monday);
        LanScreens.pick(time, period);
        mLan.back();
        LanScreens.tap(v.findViewById(R.id.videohide_nvr_zone_ly));
        // Cell 5 of the zone grid is toggled and must keep its new state through the save and
        // readback.
        CheckBox cell = (CheckBox) ((GridLayout) LanScreens.child(ai, AIVideohideZonesetting4DirectFragment.class).getView()
                .findViewById(R.id.ai_videohide_zonesetting_grid)).getChildAt(5);
        boolean watched = !cell.isChecked();
        cell.setChecked(watched);
        mLan.back();
        LanScreens.tap(v.findViewById(R.id.videohide_nvr_save));
        // This screen's success toast is the row title, a space, then SET_SUCCESS.
        waitFor(() -> (row + " " + ai.getString(R.string.SET_SUCCESS)).equals(ShadowToast.getTextOfLatestToast()));

        mLan.back();
        LanScreens.row(ai, R.id.device_ai_layout_rl, row);
        // Reopening gives the same fragment a new view, so the readback uses a fresh reference.
        View again = hide.getView();
        waitFor(() -> sound.equals(text(again, R.id.videohide_nvr_alarm_sound_tv)));
        assertEquals(on, ((Switch) again.findViewById(R.id.videohide_nvr_sw1)).isChecked());
        assertEquals(source, text(again, R.id.tv_input_source));
        LanScreens.tap(again.findViewById(R.id.videohide_nvr_time));
        assertEquals(period, LanScreens.value(LanScreens.child(ai, AIVideohideTheirTime4DirectFragment.class), R.id.ai_videohide_their_time4_direct_rv, monday));
        mLan.back();
        LanScreens.tap(again.findViewById(R.id.videohide_nvr_zone_ly));
        assertEquals(watched, ((CheckBox) ((GridLayout) LanScreens.child(ai, AIVideohideZonesetting4DirectFragment.class).getView()
                .findViewById(R.id.ai_videohide_zonesetting_grid)).getChildAt(5)).isChecked());
    }

    @Test
    public void customAlarmSoundIsRecordedAndSavedAsTheDevicesVoice8() {
        byte[] pcm = Screens.sound(3000);
        // given counts how many PCM bytes the microphone has handed out, which shows when the
        // whole sound has been recorded.
        AtomicInteger given = Screens.microphone(pcm);
        Fragment ai = smart("19001");
        // The permission is granted before the record button is tapped.
        shadowOf(mLan.home.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LanScreens.row(ai, R.id.device_ai_layout_rl, ai.getString(R.string.videohide_string1));
        AIVideoHide4DirectFragment hide = LanScreens.child(ai, AIVideoHide4DirectFragment.class);
        waitFor(() -> text(hide.getView(), R.id.videohide_nvr_alarm_sound_tv).length() > 0);
        LanScreens.tap(hide.getView().findViewById(R.id.videohide_nvr_alarm_sound_ly));
        // The voice_string23 entry of the sound list opens the recording screen instead of
        // choosing a sound.
        LanScreens.pick(hide, "VoiceDialogFragment", ai.getString(R.string.voice_string23));
        View record = LanScreens.child(ai, AIVoiceRecord4DirectAIFragment.class).getView();
        LanScreens.tap(record.findViewById(R.id.ai_voice_record_save));
        // Saving before any recording must be refused with voice_record_empty.
        assertEquals(ai.getString(R.string.voice_record_empty), ShadowToast.getTextOfLatestToast());

        LanScreens.tap(record.findViewById(R.id.ai_voice_record_record));
        // The first tap starts recording and the second stops it, only once every byte has been
        // read, so the device must receive exactly pcm.
        waitFor(() -> given.get() == pcm.length);
        LanScreens.tap(record.findViewById(R.id.ai_voice_record_record));
        LanScreens.tap(record.findViewById(R.id.ai_voice_record_save));
        waitFor(() -> ai.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
        // The device's store must hold the recorded bytes in alarm audio slot 8.
        assertArrayEquals(pcm, I8HAPI.store("127.0.0.1", 19001).alarmAudio(8));
        assertNull(record.getParent());
        // Clears the microphone source so later tests do not read this sound.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void eBikeRowsShowOnlyForAnEBikeDeviceWhoseSettingsSaveAndReadBack() {
        Fragment ai = smart("19003");
        String[] rows = ai.getResources().getStringArray(R.array.device_ai_array);
        // Port 19003 lists the elevator rows, which may arrive after the occlusion row that
        // smart() waited for.
        waitFor(() -> LanScreens.value(ai, R.id.device_ai_layout_rl, ai.getString(R.string.elev_run_status_set)) != null);
        // "" means the floor-name row is listed with no value; null would mean there is no row.
        assertEquals("", LanScreens.value(ai, R.id.device_ai_layout_rl, ai.getString(R.string.smart_floor_name_set)));
        LanScreens.row(ai, R.id.device_ai_layout_rl, rows[2]);
        AIEbikeSet4DirectFragment ebike = LanScreens.child(ai, AIEbikeSet4DirectFragment.class);
        TextView interval = ebike.getView().findViewById(R.id.ebike_nvr_detect_tv);
        waitFor(() -> interval.length() > 0);
        // Flips the detection interval between 2000 and 500, based on what is shown.
        String other = "2000".equals(interval.getText().toString()) ? "500" : "2000";
        LanScreens.tap(ebike.getView().findViewById(R.id.ebike_nvr_detect));
        LanScreens.pick(ebike, other);
        SeekBar similarity = ebike.getView().findViewById(R.id.ebike_nvr_sb);
        // Adding 13 modulo 100 always moves the similarity and keeps it in 0..99.
        int value = (similarity.getProgress() + 13) % 100;
        similarity.setProgress(value);
        LanScreens.tap(ebike.getView().findViewById(R.id.ebike_nvr_save));
        waitFor(() -> ai.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));

        mLan.back();
        LanScreens.row(ai, R.id.device_ai_layout_rl, rows[2]);
        waitFor(() -> ebike.getView() != null && other.equals(text(ebike.getView(), R.id.ebike_nvr_detect_tv)));
        assertEquals(value, ((SeekBar) ebike.getView().findViewById(R.id.ebike_nvr_sb)).getProgress());
    }

    @Test
    public void aPlainCameraListsNoEBikeOrElevatorRows() {
        Fragment ai = smart("19001");
        // On the camera all three rows must be missing, which value() reports as null.
        assertNull(LanScreens.value(ai, R.id.device_ai_layout_rl, ai.getResources().getStringArray(R.array.device_ai_array)[2]));
        assertNull(LanScreens.value(ai, R.id.device_ai_layout_rl, ai.getString(R.string.smart_floor_name_set)));
        assertNull(LanScreens.value(ai, R.id.device_ai_layout_rl, ai.getString(R.string.elev_run_status_set)));
    }

    @Test
    public void floorNamesKeepTheLowestBelowTheHighest() {
        Fragment ai = smart("19003");
        String row = ai.getString(R.string.smart_floor_name_set);
        waitFor(() -> LanScreens.value(ai, R.id.device_ai_layout_rl, row) != null);
        LanScreens.row(ai, R.id.device_ai_layout_rl, row);
        AIFloorName4DirectFragment floors = LanScreens.child(ai, AIFloorName4DirectFragment.class);
        TextView highest = floors.getView().findViewById(R.id.tv_highest_floor);
        waitFor(() -> highest.length() > 0);
        // top is 8 or 9, whichever the highest floor does not show.
        String top = "8".equals(highest.getText().toString()) ? "9" : "8";
        LanScreens.tap(floors.getView().findViewById(R.id.lowest_floor_layout));
        LanScreens.pick(floors, top);
        LanScreens.tap(floors.getView().findViewById(R.id.floor_save));
        // Setting the lowest floor to top must be refused with incorrot_floor_name when saving.
        assertEquals(ai.getString(R.string.incorrot_floor_name), ShadowToast.getTextOfLatestToast());
        // Moves the highest floor down to -1 first, so the lowest can go to -2 below it, and only
        // then raises the highest to top.
        LanScreens.tap(floors.getView().findViewById(R.id.highest_floor_layout));
        LanScreens.pick(floors, "-1");
        LanScreens.tap(floors.getView().findViewById(R.id.lowest_floor_layout));
        LanScreens.pick(floors, "-2");
        LanScreens.tap(floors.getView().findViewById(R.id.highest_floor_layout));
        LanScreens.pick(floors, top);
        LanScreens.tap(floors.getView().findViewById(R.id.floor_save));
        waitFor(() -> ai.getString(R.string.update_floor_name_succ).equals(ShadowToast.getTextOfLatestToast()));

        mLan.back();
        LanScreens.row(ai, R.id.device_ai_layout_rl, row);
        waitFor(() -> floors.getView() != null && top.equals(text(floors.getView(), R.id.tv_highest_floor)));
        assertEquals("-2", text(floors.getView(), R.id.tv_lowest_floor));
    }

    @Test
    public void floorNamesTheDeviceRefusesShowAsFailed() {
        Fragment ai = smart("19003");
        String row = ai.getString(R.string.smart_floor_name_set);
        waitFor(() -> LanScreens.value(ai, R.id.device_ai_layout_rl, row) != null);
        LanScreens.row(ai, R.id.device_ai_layout_rl, row);
        waitFor(() -> LanScreens.child(ai, AIFloorName4DirectFragment.class).getView() != null);
        // Hands the screen a reply whose MinFloor is above its MaxFloor, without going through the
        // UI; the screen must show update_floor_name_failed.
        FloorNameBean.DataBean refused = new Gson().fromJson("{\"MinFloor\":6,\"MaxFloor\":2}", FloorNameBean.DataBean.class);
        ((DeviceAI4DirectFragment) ai).setFloorNameBean(refused, 1, 1);
        waitFor(() -> ai.getString(R.string.update_floor_name_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void elevatorStatusSavesMaxDistanceAndSyncsTheFloor() {
        Fragment ai = smart("19003");
        String row = ai.getString(R.string.elev_run_status_set);
        waitFor(() -> LanScreens.value(ai, R.id.device_ai_layout_rl, row) != null);
        LanScreens.row(ai, R.id.device_ai_layout_rl, row);
        AIElevatorStatus4DirectFragment status = LanScreens.child(ai, AIElevatorStatus4DirectFragment.class);
        View v = status.getView();
        waitFor(() -> ((TextView) v.findViewById(R.id.tv_max_distance)).length() > 0);
        // The elevator reports itself stopped when the screen opens.
        assertEquals(ai.getString(R.string.elev_stop), text(v, R.id.tv_run_status));
        SeekBar max = v.findViewById(R.id.device_set_max_distance_layout_sb);
        // Adding 7 modulo 100 always moves the maximum distance and keeps it in 0..99.
        int distance = (max.getProgress() + 7) % 100;
        max.setProgress(distance);
        LanScreens.tap(v.findViewById(R.id.floor_save));
        waitFor(() -> ai.getString(R.string.set_max_distance_succ).equals(ShadowToast.getTextOfLatestToast()));
        // Flips the floor to sync between 3F and 4F, based on the current floor.
        String floor = "3F".equals(text(v, R.id.tv_current_floor)) ? "4F" : "3F";
        LanScreens.tap(v.findViewById(R.id.layout_sync_floor));
        // Entries in the list read as the floor's first character, three spaces, then the floor;
        // for example "3   3F".
        LanScreens.pick(status, floor.charAt(0) + "   " + floor);
        LanScreens.tap(v.findViewById(R.id.tv_sync_floor));
        waitFor(() -> ai.getString(R.string.sync_floor_succ).equals(ShadowToast.getTextOfLatestToast()));

        mLan.back();
        LanScreens.row(ai, R.id.device_ai_layout_rl, row);
        // The maximum distance is shown with an "mm" suffix, for example 42mm.
        waitFor(() -> status.getView() != null && (distance + "mm").equals(text(status.getView(), R.id.tv_max_distance))
                && floor.equals(text(status.getView(), R.id.tv_current_floor)));
    }

    /**
     * Throws if the id is missing or does not name a TextView, which fails the test at the read
     * that caused it.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
