/*
 * Drives a cloud device's person, e-bike and alarm screens by taps from the device card, saves
 * what was changed, leaves and reopens the screens, and asserts that the values come back. The
 * helpers inherited from CloudSmartScreens do the work: openCard signs in with a device whose
 * serial has the given prefix and taps the card's settings button, and find, tap, check, pick and
 * draw act on the matching view that is currently shown. For recorder prefixes a channel row picks
 * the channel first, and the tests check that a channel's settings do not show up on other
 * channels.
 */
package com.ml.yunmonitord.ai;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.MyDrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The smart screens a cloud device's settings hub (DeviceSetFragment2) opens from its person,
 * e-bike and alarm rows, and the schedule and zone screens they open, reached from the device
 * card as a user does; saved through the presenter to the cloud stand-in and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSmartChildScreensTest extends CloudSmartScreens {

    /**
     * Saves the person screen once before the schedule is edited, which gives a success toast, and
     * once more after the schedule screen has saved on its own.
     */
    @Test
    public void cameraPersonDetectionWithLinkageAndScheduleIsSavedAndShownAgain() {
        openCard("CAM", R.id.device_item_set);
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
        // The expected toast is two strings joined with nothing between them: ai_config_string1
        // followed by SET_SUCCESS.
        assertEquals(home.getString(R.string.ai_config_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        tap(R.id.person_nvr_time);
        ((EditText) find(R.id.alarm_time_end)).setText("18:30");
        // The schedule screen has no save button: tapTitleRight taps the title's TextView whose
        // text equals the "sure" string.
        tapTitleRight(R.id.ai_video_person_their_time_title);
        assertEquals(home.getString(R.string.ai_config_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        back();
        // The second save comes after the schedule was stored, and the end time checked at the end
        // of the test shows that this save did not overwrite it.
        tap(R.id.person_nvr_save);

        // One back returns to the settings hub, so the row tap below opens the person screen anew
        // with what was stored.
        back();
        tap(R.id.device_set_layout2_person_ly);
        assertTrue(((CompoundButton) find(R.id.person_nvr_sw1)).isChecked());
        tap(R.id.person_nvr_simi_ly);
        // The progress label shows the seek bar's value as text, so the 70 set above reads back as
        // "70".
        assertEquals("70", text(R.id.person_nvr_progress));
        assertEquals("20", text(R.id.person_nvr_et1));
        tap(R.id.person_nvr_alarm_ly);
        assertTrue(((CompoundButton) find(R.id.person_nvr_alarm_sw3)).isChecked());
        assertTrue(((CompoundButton) find(R.id.person_nvr_alarm_sw4)).isChecked());
        assertEquals("Warning", text(R.id.person_nvr_alarm_sound_tv));
        tap(R.id.person_nvr_time);
        assertEquals("18:30", ((EditText) find(R.id.alarm_time_end)).getText().toString());
    }

    /**
     * On this prefix the zone screen uses the mask_detect ids, and drawing only starts after the
     * draw control is tapped.
     */
    @Test
    public void elevatorHumanoidDetectionKeepsItsZoneAndLinkage() {
        openCard("EB", R.id.device_item_set);
        tap(R.id.device_set_layout2_person_ly);
        check(R.id.person_nvr_sw1, true);
        tap(R.id.person_nvr_alarm_ly);
        check(R.id.person_nvr_alarm_sw1, true);
        tap(R.id.person_nvr_zone);
        tap(R.id.mask_detect_zonesetting_draw);
        // Each pair is a fraction of the view's width and height, so these three taps make a
        // triangle. For example, on a 1000×500 view the first tap lands at x=200, y=100; draw lays
        // out the window first so the width and height are set.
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
        // Zone 1 still holds the three drawn points after the save and the reopen.
        assertEquals(3, ((MyDrawView) find(R.id.mask_detect_zonesetting_drawview)).getZones().get(1).size());
    }

    @Test
    public void cameraEbikeDetectionAndItsScheduleAreSavedAndShownAgain() {
        openCard("CAM", R.id.device_item_set);
        tap(R.id.device_set_layout2_ebike_ly);
        check(R.id.ebike_nvr_sw1, true);
        tap(R.id.ebike_nvr_detect);
        pick("2000");
        tap(R.id.ebike_nvr_alarm_ly);
        check(R.id.ebike_nvr_alarm_sw2, true);
        tap(R.id.ebike_nvr_save);
        assertEquals(home.getString(R.string.ai_config_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        tap(R.id.ebike_nvr_time);
        // The day picked from week_array selects which day's times the end field edits, so the
        // same index is picked again before the read-back.
        tap(R.id.alarm_time_day);
        pick(home.getResources().getStringArray(R.array.week_array)[2]);
        ((EditText) find(R.id.alarm_time_end)).setText("17:00");
        tapTitleRight(R.id.ai_video_person_their_time_title);
        assertEquals(home.getString(R.string.ai_config_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());

        // The first back closes the schedule screen and the second closes the e-bike screen, which
        // leaves the hub.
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
        openCard("NVR", R.id.device_item_set);
        // Sends an ability list holding only DetectPerson for channel number 3 before the e-bike
        // screen opens; the CH03 pick at the end expects the not-supported toast.
        command("frmGetSmartAbility", 3, "{\"List\":[{\"DetectPerson\":1}]}");
        tap(R.id.device_set_layout2_ebike_ly);
        tap(R.id.ebike_nvr_ch_ly);
        pick("CH02");
        check(R.id.ebike_nvr_sw1, true);
        tap(R.id.ebike_nvr_zone);
        tap(R.id.zonesetting_ly2);
        // Three taps make a triangle in zone 1, and the field below stores 40 with it; both are
        // checked again on CH02 after the other channel has been shown.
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
        // CH01 was never changed, so its switch is off and its schedule end keeps 23:59.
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

        // Picking the channel without the ability gives a toast made of two strings joined, and a
        // save on it then gives data_error.
        tap(R.id.ebike_nvr_ch_ly);
        pick("CH03");
        assertEquals(home.getString(R.string.smart_nvr_ch_not_support) + home.getString(R.string.voice_string19), ShadowToast.getTextOfLatestToast());
        tap(R.id.ebike_nvr_save);
        assertEquals(home.getString(R.string.data_error), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The camera half and the recorder half share one test; tearDown is called between them,
     * before openCard signs in again.
     */
    @Test
    public void personZonesOfACameraAndOfARecorderChannelAreSavedAndShownAgain() {
        openCard("CAM", R.id.device_item_set);
        tap(R.id.device_set_layout2_person_ly);
        tap(R.id.person_nvr_zone);
        // A tap after the zone being drawn is cleared draws nothing.
        tap(R.id.zonesetting_ly2);
        tap(R.id.zonesetting_ly3);
        draw(R.id.zonesetting_drawview, 0.5f, 0.5f);
        // After the clear, the single tap adds no zone 1 at all, so the map returns null rather
        // than an empty list.
        assertNull(((MyDrawView) find(R.id.zonesetting_drawview)).getZones().get(1));
        tap(R.id.zonesetting_ly2);
        draw(R.id.zonesetting_drawview, 0.2f, 0.2f, 0.8f, 0.2f, 0.5f, 0.9f);
        tap(R.id.zonesetting_save);
        tap(R.id.person_nvr_save);
        assertEquals(home.getString(R.string.ai_config_string1) + home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        back();
        tap(R.id.device_set_layout2_person_ly);
        tap(R.id.person_nvr_zone);
        assertEquals(3, ((MyDrawView) find(R.id.zonesetting_drawview)).getZones().get(1).size());
        tearDown();

        openCard("NVR", R.id.device_item_set);
        tap(R.id.device_set_layout2_person_ly);
        tap(R.id.person_nvr_ch_ly);
        pick("CH02");
        tap(R.id.person_nvr_zone);
        // Zone 2 is picked before drawing, so the four taps go into zone 2 while zone 1 stays
        // empty.
        tap(R.id.zonesetting_ly1);
        pick("2");
        tap(R.id.zonesetting_ly2);
        draw(R.id.zonesetting_drawview, 0.1f, 0.5f, 0.9f, 0.5f, 0.5f, 0.1f, 0.3f, 0.1f);
        tap(R.id.zonesetting_save);
        tap(R.id.person_nvr_save);
        tap(R.id.person_nvr_ch_ly);
        pick("CH01");
        tap(R.id.person_nvr_zone);
        // CH01 has no zones at all, so what CH02 drew is not shown on it.
        assertTrue(((MyDrawView) find(R.id.zonesetting_drawview)).getZones().isEmpty());
        back();
        tap(R.id.person_nvr_ch_ly);
        pick("CH02");
        tap(R.id.person_nvr_zone);
        assertTrue(((MyDrawView) find(R.id.zonesetting_drawview)).getZones().get(1).isEmpty());
        assertEquals(4, ((MyDrawView) find(R.id.zonesetting_drawview)).getZones().get(2).size());
    }

    /**
     * The start time is set only on CH02; CH01 keeps 00:00, and the save made after the schedule
     * screen closed leaves CH02's 07:15 in place.
     */
    @Test
    public void recorderPersonScheduleIsKeptPerChannelAndThroughALaterSave() {
        openCard("NVR", R.id.device_item_set);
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

    /**
     * The motion row of this prefix opens the alarm configuration screen, whose switch starts on.
     * Its save toast is SET_SUCCESS alone, without the ai_config_string1 prefix that the smart
     * screens add.
     */
    @Test
    public void wifiCameraAlarmConfigurationIsSavedAndShownAgain() {
        openCard("MN", R.id.device_item_set);
        tap(R.id.device_set_layout2_motion_ly);
        assertTrue(((CompoundButton) find(R.id.alarm_config_sw)).isChecked());
        check(R.id.alarm_config_sw, false);
        ((SeekBar) find(R.id.alarm_config_sb)).setProgress(30);
        tapTitleRight(R.id.alarm_config_title);
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());

        back();
        tap(R.id.device_set_layout2_motion_ly);
        assertFalse(((CompoundButton) find(R.id.alarm_config_sw)).isChecked());
        // With the switch off, the enable label shows the "forbidden" string.
        assertEquals(home.getString(R.string.forbidden), text(R.id.alarm_config_enable_tv));
        assertEquals("30", text(R.id.alarm_config_progress));
    }
}
