package com.ml.yunmonitord.ai;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.Screens;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.view.MyDrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static com.ml.yunmonitord.Screens.all;
import static com.ml.yunmonitord.Screens.idle;
import static com.ml.yunmonitord.Screens.layout;
import static com.ml.yunmonitord.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A cloud device's smart (AI) screens, reached as a user does: the device card's settings button,
 * the smart entries of the settings hub (DeviceSetFragment2), and the card's AI button; saved
 * through the presenter to the cloud stand-in and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAITest extends CloudSmartScreens {

    @Test
    public void videoOcclusionIsSavedWithScheduleZoneAndSoundAndShownAgain() {
        openCard("EB", R.id.device_item_set);
        tap(R.id.device_set_layout2_videohide_ly);
        check(R.id.videohide_nvr_sw1, true);
        tap(R.id.videohide_nvr_simi_ly);
        ((SeekBar) find(R.id.videohide_nvr_sb)).setProgress(2);
        tap(R.id.input_source_layout);
        // Alarm input is chosen as the source and then input 2 is picked; both are read back after
        // the reopen.
        pick(home.getString(R.string.alarm_input));
        tap(R.id.alarm_input_layout);
        pick("2");
        tap(R.id.videohide_nvr_alarm_ly);
        tap(R.id.videohide_nvr_alarm_sound_ly);
        pick("Warning");
        tap(R.id.videohide_nvr_time);
        ((EditText) find(R.id.alarm_time_start)).setText("08:00");
        ((EditText) find(R.id.alarm_time_end)).setText("18:30");
        // The title's right-hand text confirms the typed times and leaves the schedule page.
        tapTitleRight(R.id.ai_video_person_their_time_title);
        tap(R.id.videohide_nvr_zone_ly);
        ((CompoundButton) ((ViewGroup) find(R.id.ai_videohide_zonesetting_grid)).getChildAt(5)).setChecked(true);
        // Back closes the zone grid and returns to the occlusion page, where save sends the whole
        // setting.
        home.onBackPressed();
        idle();
        tap(R.id.videohide_nvr_save);
        // This toast joins the feature name and the success text with one space, unlike the AI
        // pages below.
        assertEquals(home.getString(R.string.videohide_string1) + " " + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());

        // Leaving and reopening the page makes it load again, so the following asserts test what
        // was stored.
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
        // Only the end time is read back from the schedule.
        assertEquals("18:30", ((EditText) find(R.id.alarm_time_end)).getText().toString());
        home.onBackPressed();
        idle();
        tap(R.id.videohide_nvr_zone_ly);
        assertTrue(((CompoundButton) ((ViewGroup) find(R.id.ai_videohide_zonesetting_grid)).getChildAt(5)).isChecked());
    }

    @Test
    public void videoOcclusionOfAnotherChannelLoadsAndUnlocksThePage() {
        openCard("NVR", R.id.device_item_set);
        // Channel 2's setting is placed on the device before the page opens, so channel 1 shows
        // off while channel 2 must come back on.
        command("frmVideoHidePara", 2, "{\"Enable\":1,\"Sensitivity\":2}");
        tap(R.id.device_set_layout2_videohide_ly);
        assertFalse(((CompoundButton) find(R.id.videohide_nvr_sw1)).isChecked());
        tap(R.id.videohide_nvr_ch_ly);
        pick("CH02");
        assertEquals("CH02", text(R.id.videohide_nvr_ch));
        // Picking a channel whose detection is on must lift the cover and enable the switch.
        assertFalse(shown(R.id.videohide_nvr_cover));
        assertTrue(find(R.id.videohide_nvr_sw1).isEnabled() && ((CompoundButton) find(R.id.videohide_nvr_sw1)).isChecked());
        tap(R.id.videohide_nvr_simi_ly);
        // A stored Sensitivity of 2 is expected to read as 3 on the page; in the first test a
        // progress of 2 is shown as 2.
        assertEquals("3", text(R.id.videohide_nvr_progress));
    }

    @Test
    public void videoOcclusionSaveRefusedOnceTheDeviceIsGoneSaysSo() {
        openCard("EB", R.id.device_item_set);
        tap(R.id.device_set_layout2_videohide_ly);
        check(R.id.videohide_nvr_sw1, true);
        // The device is deleted after the page opened, so the save goes out for a device that is
        // no longer bound; the callback just accepts the reply.
        DeviceListController.getInstance().deleteDevice(serial, msg -> true);
        idle();
        tap(R.id.videohide_nvr_save);
        // The failure toast keeps the same single space as the success one.
        assertEquals(home.getString(R.string.videohide_string1) + " " + home.getString(R.string.set_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customAlarmSoundIsRecordedSavedToTheDeviceAndRestoredToDefault() {
        // 5000 made-up bytes are given to Robolectric's microphone once; given counts how many the
        // recorder has read so far.
        byte[] pcm = Screens.sound(5000);
        AtomicInteger given = Screens.microphone(pcm);
        openCard("CAM", R.id.device_item_set);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(R.id.device_set_layout2_videohide_ly);
        check(R.id.videohide_nvr_sw1, true);
        tap(R.id.videohide_nvr_alarm_ly);
        tap(R.id.videohide_nvr_alarm_sound_ly);
        pick(home.getString(R.string.voice_string23));
        // Saving before anything was recorded is refused with the empty-recording toast.
        tap(R.id.ai_voice_record_save);
        assertEquals(home.getString(R.string.voice_record_empty), ShadowToast.getTextOfLatestToast());

        // The first tap starts recording; waitFor runs the looper in steps until the recording
        // thread has read all 5000 bytes, and the second tap stops it.
        tap(R.id.ai_voice_record_record);
        waitFor(() -> given.get() == pcm.length);
        tap(R.id.ai_voice_record_record);
        tap(R.id.ai_voice_record_save);
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(pcm, IoTCloud.getInstance().devices().customAudio(serial));
        assertFalse(shown(R.id.ai_voice_record_save));

        tap(R.id.videohide_nvr_alarm_sound_ly);
        pick(home.getString(R.string.voice_string23));
        tap(R.id.ai_voice_record_default);
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        assertNull(IoTCloud.getInstance().devices().customAudio(serial));
        // The source provider is static in Robolectric, so it is cleared to keep later tests from
        // reading these bytes.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void maskDetectionKeepsSimilarityZoneAndScheduleAndShowsThemAgain() {
        openCard("EB", R.id.device_item_set);
        tap(R.id.device_set_layout2_mask_ly);
        check(R.id.maskdetect_nvr_sw1, true);
        tap(R.id.maskdetect_nvr_simi_ly);
        ((SeekBar) find(R.id.maskdetect_nvr_sb)).setProgress(60);
        tap(R.id.maskdetect_nvr_zone_ly);
        // Drawing mode is switched on, then three points are drawn as fractions of the view's
        // size.
        tap(R.id.mask_detect_zonesetting_draw);
        draw(R.id.mask_detect_zonesetting_drawview, 0.2f, 0.2f, 0.8f, 0.2f, 0.5f, 0.9f);
        tapTitleRight(R.id.mask_detect_zonesetting_title);
        tap(R.id.maskdetect_nvr_time);
        tap(R.id.alarm_time_day);
        // The day at index 2 of the week array is chosen, and the same index is picked again when
        // checking.
        pick(home.getResources().getStringArray(R.array.week_array)[2]);
        ((EditText) find(R.id.alarm_time_end)).setText("17:00");
        tapTitleRight(R.id.ai_video_person_their_time_title);
        // Confirming the schedule already saves it: the AI toast joins its two texts with no
        // space.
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
        // Zone index 1 holds the drawn shape; three points were drawn, yet four are expected back,
        // the second with x 0.8 within 0.01.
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
        // The OSD switch starts disabled and is expected usable once detection is turned on.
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
        // On an NVR the page's cover is expected hidden as soon as it opens.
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

        // Channel 2 shows its own values with detection off; switching back to channel 1 must
        // reload what was saved there, which proves the save was per channel.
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
        // Three points were drawn and three come back here, the second keeping x 0.9.
        assertEquals(3, zone.size());
        assertEquals(0.9f, zone.get(1).getX(), 0.01f);
        assertEquals("40", text(R.id.zonesetting_et1));
        // The similarity label is the g_similarity text followed directly by the number 70.
        assertEquals(home.getString(R.string.g_similarity) + 70, text(R.id.zonesetting_target_tv));
    }

    @Test
    public void faceLibraryIsAddedFromTheCardsAiListAndListedAgain() {
        openCard("NVR", R.id.device_item_ai);
        RecyclerView entries = (RecyclerView) find(R.id.device_ai_layout_rl);
        layout(entries);
        // The first entry of the card's AI list is clicked on its bound row, so the list is laid
        // out first to bind that row.
        entries.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(home.getString(R.string.face_lib_string35), ShadowToast.getTextOfLatestToast());
        tap(R.id.facelib_ly1);
        tap(R.id.ai_face_lib_config4_hvr_add);
        tap(R.id.facelib_add_add);
        // Adding with no name is refused with the name label joined to the can-not-empty text.
        assertEquals(home.getString(R.string.face_lib_string5) + home.getString(R.string.can_not_empty), ShadowToast.getTextOfLatestToast());
        addLibrary("Family");
        assertEquals(home.getString(R.string.face_lib_string9) + home.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        // The list's first row shows the name with the chosen library type in parentheses.
        assertEquals("Family (" + home.getString(R.string.face_lib_string13) + ")",
                ((TextView) ((ListView) find(R.id.ai_face_lib_config4_hvr_lv)).getAdapter().getView(0, null, null)).getText().toString());

        tap(R.id.ai_face_lib_config4_hvr_add);
        // Adding the same name a second time is refused with its own toast, and the add page stays
        // open.
        addLibrary("Family");
        assertEquals(home.getString(R.string.face_lib_string51), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.facelib_add_add));
    }

    /**
     * Fills the add page: the name is typed into the edit dialog and confirmed, the type is picked
     * from the list dialog, then add is tapped; callers check the toast.
     */
    private void addLibrary(String name) {
        tap(R.id.facelib_add_ly1);
        ((EditText) find(R.id.sure_cancle_edit_dialog_edit)).setText(name);
        tap(R.id.sure_cancle_edit_dialog_sure);
        tap(R.id.facelib_add_ly2);
        pick(home.getString(R.string.face_lib_string13));
        tap(R.id.facelib_add_add);
    }

    /**
     * True when any fragment, nested ones included, has a view with this id that isShown, which
     * needs the view and all its ancestors visible; fragments without a view are skipped.
     */
    private boolean shown(int id) {
        for (Fragment f : all(home.getSupportFragmentManager().getFragments())) {
            View v = f.getView() == null ? null : f.getView().findViewById(id);
            if (v != null && v.isShown()) {
                return true;
            }
        }
        return false;
    }
}
