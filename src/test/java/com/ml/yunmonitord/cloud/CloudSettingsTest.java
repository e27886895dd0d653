/*
 * Checks a cloud device's settings hub and the screens it opens by tapping through them as a user
 * does, mostly changing values, saving, backing out and reopening to assert what was stored.
 * openSettings is the entry point for every test. It signs in a new account, either with its own
 * new device or with another owner's device shared with chosen rights withheld, stores the serial
 * and the expected device name in the fields, opens the Devices tab and taps the card's settings
 * button. The static helpers find dialogs by fragment tag, set times in the time dialog, locate
 * list views and read text and row counts, so each test only names ids and values.
 */
package com.ml.yunmonitord.cloud;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.ml.yunmonitord.HomeTestBase;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.ui.fragment.DeviceSetFragment2;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.ml.yunmonitord.Screens.all;
import static com.ml.yunmonitord.Screens.idle;
import static com.ml.yunmonitord.Screens.layout;
import static com.ml.yunmonitord.Screens.pick;
import static com.ml.yunmonitord.Screens.signIn;
import static com.ml.yunmonitord.Screens.signInWithDevice;
import static com.ml.yunmonitord.Screens.tap;
import static com.ml.yunmonitord.Screens.tapCard;
import static com.ml.yunmonitord.Screens.tapRow;
import static com.ml.yunmonitord.Screens.texts;
import static com.ml.yunmonitord.Screens.titleRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A cloud device's settings, reached as a user does: the Devices tab, the card's settings button,
 * the settings hub (DeviceSetFragment2) and the screens it opens, against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSettingsTest extends HomeTestBase {
    /**
     * Both fields are set by openSettings and read by the later assertions of the same test.
     */
    private String mSerial;
    /**
     * Expected device name: "NVR_" for the NVR prefix and "IPC_" for any other prefix, followed by
     * the serial's last six characters. For example, a CAM serial ending in "A1B2C3" gives
     * "IPC_A1B2C3".
     */
    private String mName;

    @Test
    public void timeZoneAndDaylightSavingAreSavedAndShownAgain() {
        HomeAcitivty home = openSettings("CAM");
        tap(home, R.id.device_set_layout2_timeset);
        // Row 0 of the first list opens the time zone choice, and the two rows of the second list
        // set daylight saving: on, and a value from the row list that reads back as "120".
        tapRow(home, R.id.device_set_layout_rl, 0);
        pick(home, "UTC-05:00");
        tapRow(home, R.id.device_set_layout_rl2, 0);
        tapRow(home, R.id.device_set_layout_rl2, 1);
        tapRow(home, R.id.media_play_channel_layout_recyeler, 3);
        // Tapping the button with this id closes the time screen, as the null check after it
        // shows; reopening then reads the stored values.
        tap(home, R.id.device_set_layout_delet_device);
        assertTrue(home.findViewById(R.id.device_set_layout_rl) == null);
        tap(home, R.id.device_set_layout2_timeset);
        assertTrue(texts(home.findViewById(R.id.device_set_layout_rl)).contains("UTC-05:00"));
        List<String> dst = texts(home.findViewById(R.id.device_set_layout_rl2));
        // The list of shown texts is passed as the failure message, so a failed check prints what
        // the screen actually showed.
        assertTrue(dst.toString(), dst.contains(home.getString(R.string.f_on)) && dst.contains("120"));
    }


    @Test
    public void deviceInfoShowsWhatTheRecorderReports() {
        HomeAcitivty home = openSettings("NVR");
        tap(home, R.id.device_set_layout2_info);
        // The recorder's info list has five rows, in the order of the expected values below. The
        // disk row shows f_disk_space formatted with 1907729 for both of its fields.
        assertEquals(5, rowCount(home, R.id.device_base_info_option_rl));
        String[] shown = {mSerial, "127.0.0.1", mName + "_4", "nvr", home.getString(R.string.f_disk_space, 1907729, 1907729)};
        for (int i = 0; i < shown.length; i++) {
            tapRow(home, R.id.device_base_info_option_rl, i);
            int list = R.id.info_list_rl;
            // The info list is laid out first so its rows exist before texts reads them.
            layout(home.findViewById(list));
            assertTrue(shown[i], texts(home.findViewById(list)).contains(shown[i]));
            home.onBackPressed();
            idle();
        }
    }


    @Test
    public void pushSettingsAndScheduleAreKeptPerChannel() {
        HomeAcitivty home = openSettings("NVR");
        tap(home, R.id.device_set_layout2_pushset);
        tap(home, R.id.device_push_set2_ch_ly);
        // The channel is chosen by its shown name, which is mName plus "_2".
        pick(home, mName + "_2");
        ((Switch) home.findViewById(R.id.device_push_set2_sw)).setChecked(false);
        titleRight(home.findViewById(R.id.device_push_set2_title));
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        idle();
        tap(home, R.id.device_set_layout2_pushset);
        // On reopening, the first channel shows with its switch still on; only the second channel
        // was turned off.
        assertTrue(((Switch) home.findViewById(R.id.device_push_set2_sw)).isChecked());
        tap(home, R.id.device_push_set2_ch_ly);
        pick(home, mName + "_2");
        assertFalse(((Switch) home.findViewById(R.id.device_push_set2_sw)).isChecked());
        home.onBackPressed();
        idle();

        tap(home, R.id.device_set_layout2_pushtime);
        assertTrue(((Switch) home.findViewById(R.id.device_set_push_time_alarm_sw)).isChecked());
        // The push time screen has no save step: the switch and the third radio button are kept
        // through back alone, as the read-back shows.
        tap(home, R.id.device_set_push_time_alarm_sw);
        ((RadioGroup) home.findViewById(R.id.device_set_push_time_rg)).getChildAt(2).performClick();
        idle();
        home.onBackPressed();
        idle();
        tap(home, R.id.device_set_layout2_pushtime);
        assertFalse(((Switch) home.findViewById(R.id.device_set_push_time_alarm_sw)).isChecked());
        assertTrue(((RadioButton) ((RadioGroup) home.findViewById(R.id.device_set_push_time_rg)).getChildAt(2)).isChecked());
    }

    @Test
    public void renameRestoreRebootAndDelete() throws Exception {
        HomeAcitivty home = openSettings("CAM");
        tap(home, R.id.device_set_layout2_elsename);
        // The rename dialog is found by its fragment tag, and the result is read from the
        // controller rather than from the screen.
        Dialog rename = dialog(home, "DeviceNameEditDialogFragment");
        ((EditText) rename.findViewById(R.id.device_name_edit_edit_name)).setText("Porch");
        rename.findViewById(R.id.device_name_edit_sure).performClick();
        idle();
        assertEquals("Porch", DeviceListController.getInstance().getDeviceInfoBean(mSerial).getDeviceNickName());

        Message[] changed = new Message[1];
        // Moves the device's time zone away from the value shown after a restore, so the UTC+08:00
        // check proves that the restore reset it. The callback stores the reply and returns true
        // once one has arrived.
        DeviceListController.getInstance().aliyunService(20557, mSerial, "SetTimeSet", new JSONObject().put("TimeZone", -300), msg -> (changed[0] = msg) != null);
        idle();
        tap(home, R.id.device_set_layout2_defalt_ly);
        dialog(home, "SureCancleDialogFragment").findViewById(R.id.sure_cancle_dialog_layout_sure).performClick();
        idle();
        assertEquals(home.getString(R.string.device_restore_default_success), ShadowToast.getTextOfLatestToast());
        tap(home, R.id.device_set_layout2_timeset);
        assertTrue(texts(home.findViewById(R.id.device_set_layout_rl)).contains("UTC+08:00"));
        home.onBackPressed();
        idle();
        tap(home, R.id.device_set_layout2_reboot_ly);
        dialog(home, "SureCancleDialogFragment").findViewById(R.id.sure_cancle_dialog_layout_sure).performClick();
        idle();
        assertEquals(home.getString(R.string.device_reset_success), ShadowToast.getTextOfLatestToast());

        tap(home, R.id.device_set_layout2_delet_device);
        dialog(home, "SureCancleDialogFragment").findViewById(R.id.sure_cancle_dialog_layout_sure).performClick();
        idle();
        // After the delete, the hub fragment is gone, the controller no longer knows the serial,
        // and the device count text reads "0 devices".
        assertNull(home.getSupportFragmentManager().findFragmentByTag(DeviceSetFragment2.TAG));
        assertNull(DeviceListController.getInstance().getDeviceInfoBean(mSerial));
        assertTrue(texts(home.findViewById(R.id.devicelist_layout_device_num)).contains("0 devices"));
    }


    @Test
    public void wifiCameraOffersCloudStorageUnpaidAndDeletesWithItsData() {
        HomeAcitivty home = openSettings("MN");
        // The cloud storage group shows for this prefix. Its row starts an activity with type 3,
        // and building that WebActivity loads the bundled cloud_storage.html page.
        assertEquals(View.VISIBLE, home.findViewById(R.id.device_set_layout2_cloud_all).getVisibility());
        tap(home, R.id.device_set_layout2_cloud);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(3, web.getIntExtra("type", 0));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("file:///android_asset/cloud_storage.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        tap(home, R.id.device_set_layout2_delet_device);
        Dialog delete = dialog(home, "SureCancleDialogFragment");
        // For this prefix the delete dialog shows an extra option view; confirming it still
        // removes the hub and the device.
        assertEquals(View.VISIBLE, delete.findViewById(R.id.device_name_select_tv).getVisibility());
        delete.findViewById(R.id.sure_cancle_dialog_layout_sure).performClick();
        idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(DeviceSetFragment2.TAG));
        assertNull(DeviceListController.getInstance().getDeviceInfoBean(mSerial));
    }

    @Test
    public void sharedDeviceKeepsToItsRightsAndFailedRequestsAreRefused() throws Exception {
        String serial = signInWithDevice("CAM");
        String owner = UserInfoController.getInstance().getUserInfoBean().getUserId();
        String ownerToken = UserInfoController.getInstance().getUserInfoBean().getToken();
        // The first user owns the device; openSettings then signs in a second user who gets it
        // shared without the TIME_SET right.
        HomeAcitivty home = openSettings("CAM", serial, owner, ShareWeekAndContentUtils.TIME_SET);
        tap(home, R.id.device_set_layout2_timeset);
        // The withheld right refuses the time screen with a toast and opens nothing, while push
        // time, which was not withheld, still opens.
        assertEquals(home.getString(R.string.no_have_this_right), ShadowToast.getTextOfLatestToast());
        assertNull(home.findViewById(R.id.device_set_layout_rl));
        tap(home, R.id.device_set_layout2_pushtime);
        assertTrue(home.findViewById(R.id.device_set_push_time_rg).isShown());
        home.onBackPressed();
        idle();
        home.onBackPressed();
        idle();

        // A direct server request with the owner's token, user id and serial is made before the
        // card is opened again. Afterwards the push settings row gives the ability error toast,
        // while deleting still closes the hub.
        IoTCloud.getInstance().server().request(65597, new JSONObject().put("token", ownerToken).put("userId", owner).put("serialNo", serial), null);
        tapCard(home, R.id.devicelist_layout_device_list, R.id.device_item_set);
        tap(home, R.id.device_set_layout2_pushset);
        assertEquals(home.getString(R.string.device_ability_error_reacquire), ShadowToast.getTextOfLatestToast());
        tap(home, R.id.device_set_layout2_delet_device);
        dialog(home, "SureCancleDialogFragment").findViewById(R.id.sure_cancle_dialog_layout_sure).performClick();
        idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(DeviceSetFragment2.TAG));
    }


    @Test
    public void recordingPlanIsSavedAndShownAgain() {
        HomeAcitivty home = openSettings("CAM");
        tap(home, R.id.device_set_layout2_high_ly);
        tapRow(home, R.id.device_set_high_rl, 0);
        assertEquals(home.getString(R.string.stream_type_main), text(home, R.id.channel_video_set_layout_video_type_tv_right));
        tap(home, R.id.channel_video_set_layout_add_time_quantum);
        // Start 08:30 and end 08:00 make a period that ends before it starts.
        pickTime(home, R.id.channel_video_set_layout_time_quantum_cl_start1, 8, 30);
        // A period that ends before it starts is refused.
        pickTime(home, R.id.channel_video_set_layout_time_quantum_cl_end1, 8, 0);
        titleRight(home.findViewById(R.id.channel_video_set_layout_title));
        // The toast ends with a comma and wrong_time_setting with %d replaced by 1, the period's
        // number. For example, "Period %d is wrong" would be checked as ending ",Period 1 is
        // wrong".
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("," + home.getString(R.string.wrong_time_setting).replace("%d", "1")));
        pickTime(home, R.id.channel_video_set_layout_time_quantum_cl_end1, 23, 59);
        tap(home, R.id.channel_video_set_layout_video_model_cl);
        pick(home, "Motion recording");
        tap(home, R.id.channel_video_set_layout_video_delay_cl);
        pick(home, "60s");
        tap(home, R.id.channel_video_set_layout_week_cl);
        pick(home, "Monday");
        // After Monday is picked, the row of period 1 is gone.
        assertEquals(View.GONE, home.findViewById(R.id.channel_video_set_layout_time_quantum_cl1).getVisibility());
        titleRight(home.findViewById(R.id.channel_video_set_layout_title));
        home.onBackPressed();
        idle();

        tapRow(home, R.id.device_set_high_rl, 0);
        assertEquals("08:30", text(home, R.id.channel_video_set_layout_time_quantum_cl_start1_tv_right));
        assertEquals("23:59", text(home, R.id.channel_video_set_layout_time_quantum_cl_end1_tv_right));
        assertEquals("Motion recording", text(home, R.id.channel_video_set_layout_video_model_tv_right));
        assertEquals("60s", text(home, R.id.channel_video_set_layout_video_delay_tv_right));
        titleRight(home.findViewById(R.id.channel_video_set_layout_title));
        // Saving again with nothing changed is refused with modify_data_before_submitting.
        assertEquals(home.getString(R.string.modify_data_before_submitting), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volumeAlarmOutputAndDisplayAreSavedAndShownAgain() {
        HomeAcitivty home = openSettings("CAM");
        tap(home, R.id.device_set_layout2_high_ly);
        tapRow(home, R.id.device_set_high_rl, 1);
        ((SeekBar) home.findViewById(R.id.microphone_volume_pro)).setProgress(80);
        titleRight(home.findViewById(R.id.title));
        home.onBackPressed();
        idle();
        tapRow(home, R.id.device_set_high_rl, 1);
        assertEquals("80%", text(home, R.id.microphone_volume_tv));
        home.onBackPressed();
        idle();

        tapRow(home, R.id.device_set_high_rl, 2);
        titleRight(home.findViewById(R.id.title));
        // The alarm output screen first refuses a save with no change. Turning sound off with
        // light still off is then refused, because at least one of the two must stay on.
        assertEquals(home.getString(R.string.modify_data_before_submitting), ShadowToast.getTextOfLatestToast());
        ((Switch) home.findViewById(R.id.audible_alarm_sw)).setChecked(false);
        titleRight(home.findViewById(R.id.title));
        assertEquals(home.getString(R.string.least_one_sound_alarm_light_alarm_must_selected), ShadowToast.getTextOfLatestToast());
        ((Switch) home.findViewById(R.id.light_alarm_sw)).setChecked(true);
        ((SeekBar) home.findViewById(R.id.alarm_time_sb)).setProgress(30);
        titleRight(home.findViewById(R.id.title));
        home.onBackPressed();
        idle();
        tapRow(home, R.id.device_set_high_rl, 2);
        assertEquals("30", text(home, R.id.alarm_time_now));
        assertTrue(((Switch) home.findViewById(R.id.light_alarm_sw)).isChecked());
        assertFalse(((Switch) home.findViewById(R.id.audible_alarm_sw)).isChecked());
        home.onBackPressed();
        idle();

        tapRow(home, R.id.device_set_high_rl, 3);
        ((EditText) home.findViewById(R.id.osd_config_title_et1)).setText("Gate");
        home.findViewById(R.id.osd_config_time_rb3).performClick();
        tap(home, R.id.osd_config_time_ly);
        pick(home, "DD-MM-YYYY");
        tap(home, R.id.osd_config_save);
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        idle();
        tapRow(home, R.id.device_set_high_rl, 3);
        assertEquals("Gate", text(home, R.id.osd_config_title_et1));
        assertEquals("DD-MM-YYYY", text(home, R.id.osd_config_time_tv));
        assertTrue(((RadioButton) home.findViewById(R.id.osd_config_time_rb3)).isChecked());
    }

    @Test
    public void recorderVolumeIsKeptPerChannel() {
        HomeAcitivty home = openSettings("NVR");
        tap(home, R.id.device_set_layout2_high_ly);
        // The recorder's advanced list has only two rows, and row 1 opens the volume screen with a
        // channel row.
        assertEquals(2, rowCount(home, R.id.device_set_high_rl));
        tapRow(home, R.id.device_set_high_rl, 1);
        ((SeekBar) home.findViewById(R.id.speaker_volume_pro)).setProgress(20);
        titleRight(home.findViewById(R.id.title));
        tap(home, R.id.ch_ly);
        pick(home, "CH02");
        // CH02 was never changed and shows 50%, while CH01 keeps the 20% saved before the switch.
        assertEquals("50%", text(home, R.id.speaker_volume_tv));
        tap(home, R.id.ch_ly);
        pick(home, "CH01");
        assertEquals("20%", text(home, R.id.speaker_volume_tv));
    }


    @Test
    public void elevatorFloorsDistanceDoorAndViewAreSet() {
        HomeAcitivty home = openSettings("EB");
        assertEquals(View.VISIBLE, home.findViewById(R.id.device_floor_name_set_ly).getVisibility());
        tap(home, R.id.device_floor_name_set_ly);
        // The floor screen starts with highest floor 5, and the lowest floor -2 picked below reads
        // back after a reopen.
        assertEquals("5", text(home, R.id.tv_highest_floor));
        tap(home, R.id.lowest_floor_layout);
        pick(home, "-2");
        tap(home, R.id.highest_floor_layout);
        pick(home, "20");
        tap(home, R.id.floor_save);
        assertEquals(home.getString(R.string.update_floor_name_succ), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        idle();
        tap(home, R.id.device_floor_name_set_ly);
        assertEquals("-2", text(home, R.id.tv_lowest_floor));
        home.onBackPressed();
        idle();

        tap(home, R.id.device_max_distance_ly);
        assertEquals("30mm", text(home, R.id.tv_max_distance));
        ((SeekBar) home.findViewById(R.id.device_set_max_distance_layout_sb)).setProgress(70);
        tap(home, R.id.floor_save);
        assertEquals(home.getString(R.string.set_max_distance_succ), ShadowToast.getTextOfLatestToast());
        tap(home, R.id.layout_sync_floor);
        // The sync choice text is "5", three spaces, "5" and the floor string.
        pick(home, "5   5" + home.getString(R.string.floor));
        tap(home, R.id.tv_sync_floor);
        assertEquals(home.getString(R.string.sync_floor_succ), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        idle();
        tap(home, R.id.device_max_distance_ly);
        assertEquals("70mm", text(home, R.id.tv_max_distance));
        home.onBackPressed();
        idle();

        tap(home, R.id.device_floor_door_detect_ly);
        Fragment settings = home.getSupportFragmentManager().findFragmentByTag(DeviceSetFragment2.TAG);
        // Door detection opens as a child fragment of the hub, found by its tag.
        assertTrue(settings.getChildFragmentManager().findFragmentByTag("AIEbikeDoorDetectFragment").isAdded());
        home.onBackPressed();
        idle();
        tap(home, R.id.device_set_layout2_high_ly);
        tapRow(home, R.id.device_set_high_rl, 4);
        tap(home, R.id.tv3);
        // Row 4's tv3 choice stores play type 1 for the serial in DB and closes the screen, so tv3
        // is no longer found.
        assertEquals(1, DB.getInstance().queryPlayTypeBySerial(mSerial));
        assertNull(home.findViewById(R.id.tv3));
    }

    @Test
    public void firmwareIsOfferedWithItsNotesAndInstalledToTheEnd() {
        HomeAcitivty home = openSettings("CAM");
        tap(home, R.id.device_set_layout2_update_ly);
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListView notes = findList(offer.getWindow().getDecorView());
        // The update offer is an AlertDialog whose notes are a ListView. Row 1 is drawn in red and
        // row 0 in the base font colour.
        TextView important = (TextView) notes.getAdapter().getView(1, null, notes);
        assertEquals(home.getResources().getColor(R.color.red), important.getCurrentTextColor());
        assertEquals(home.getResources().getColor(R.color.font_base_color), ((TextView) notes.getAdapter().getView(0, null, notes)).getCurrentTextColor());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Fragment settings = home.getSupportFragmentManager().findFragmentByTag(DeviceSetFragment2.TAG);
        assertNotNull(settings.getChildFragmentManager().findFragmentByTag("FirmwareUpgradeDialogFragment"));
        // Advances the main looper's clock by 15 seconds so the delayed steps of the install run;
        // the upgrade dialog then closes with the finished toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(home.getString(R.string.firmware_upgrade_up_over), ShadowToast.getTextOfLatestToast());
        assertNull(settings.getChildFragmentManager().findFragmentByTag("FirmwareUpgradeDialogFragment"));

        // Refreshing the device list makes the next update tap report up to date.
        DeviceListController.getInstance().notifyUpdataDeviceList();
        idle();
        tap(home, R.id.device_set_layout2_update_ly);
        assertEquals(home.getString(R.string.YOU_ARE_UP_TO_DATE), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void devicePasswordCodeIsShownOrSent() {
        HomeAcitivty home = openSettings("NVR");
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Base64 with NO_WRAP keeps line breaks out of the JSON strings; %s takes the scanned
        // serial and %d the model.
        String code = "{\"temp_password\":\"" + Base64.encodeToString("246810".getBytes(), Base64.NO_WRAP) + "\",\"sn\":\"%s\",\"model\":%d,"
                + "\"email\":\"" + Base64.encodeToString("me@example.com".getBytes(), Base64.NO_WRAP) + "\"}";
        // Three scans are made: one with a serial that is not this device's, and two with this
        // device's serial and models 1 and 0. Only the first is checked right away, by its toast.
        String[][] scans = {{"NVRX1", "1"}, {mSerial, "1"}, {mSerial, "0"}};
        for (String[] scan : scans) {
            tap(home, R.id.device_set_layout2_find_devpsw);
            ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
            // Each tap starts the scanner for a result with request code 11005, and the result is
            // handed back with the JSON under "QRScanResult".
            assertEquals(11005, started.requestCode);
            shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK,
                    new Intent().putExtra("QRScanResult", String.format(code, scan[0], Integer.parseInt(scan[1]))));
            idle();
            if (scan[0].equals("NVRX1")) {
                assertEquals(home.getString(R.string.device_set2_string13), ShadowToast.getTextOfLatestToast());
            }
        }
        // After all scans, the latest popup shows the decoded password, and the server records the
        // same password as sent to the decoded email.
        PopupWindow shown = shadowOf(home.getApplication()).getLatestPopupWindow();
        assertEquals("246810", ((TextView) shown.getContentView().findViewById(R.id.pup_showinfo_tv2)).getText().toString());
        assertEquals("246810", IoTCloud.getInstance().server().sentTo("me@example.com"));
    }

    private HomeAcitivty openSettings(String prefix) {
        return openSettings(prefix, null, null, 0);
    }

    /**
     * Signs in a new account with a new device (or, given an owner, the owner's device shared
     * with the rights in power withheld), then opens the device's settings from its card.
     */
    private HomeAcitivty openSettings(String prefix, String serial, String owner, int power) {
        if (serial == null) {
            serial = signInWithDevice(prefix);
        } else {
            // The second account is signed in first; the share to it is issued before the home
            // screen opens, so the card is in its list.
            String user = signIn().getUserId();
            try {
                IoTCloud.getInstance().devices().share(owner, serial, user, power, new JSONObject("{\"week\":127,\"time\":[]}"));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
            // Lets the share's posted work finish before the Devices tab is opened.
            idle();
        }
        mSerial = serial;
        mName = (prefix.equals("NVR") ? "NVR_" : "IPC_") + serial.substring(serial.length() - 6);
        HomeAcitivty home = openHome();
        tapCard(home, R.id.devicelist_layout_device_list, R.id.device_item_set);
        // The settings button must have opened DeviceSetFragment2 under its tag, otherwise the
        // test stops here.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(DeviceSetFragment2.TAG) instanceof DeviceSetFragment2);
        return home;
    }

    /**
     * Taps the row, sets the hour and minute on the time dialog's picker and confirms with its
     * sure button.
     */
    private static void pickTime(HomeAcitivty home, int row, int hour, int minute) {
        tap(home, row);
        Dialog time = dialog(home, "TimeChoiceDialogFragment");
        ((TimePicker) time.findViewById(R.id.time_choice_dialog_picker)).setHour(hour);
        ((TimePicker) time.findViewById(R.id.time_choice_dialog_picker)).setMinute(minute);
        time.findViewById(R.id.time_choice_dialog_sure).performClick();
        idle();
    }

    /**
     * Returns the dialog of the first fragment, in the order all() gives, whose tag matches and
     * which is a DialogFragment; it fails the test when none matches.
     */
    private static Dialog dialog(HomeAcitivty home, String tag) {
        for (Fragment f : all(home.getSupportFragmentManager().getFragments())) {
            if (tag.equals(f.getTag()) && f instanceof DialogFragment) {
                return ((DialogFragment) f).getDialog();
            }
        }
        throw new AssertionError("no dialog " + tag);
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null. The loop
     * condition rechecks for a ViewGroup, so a leaf view ends the search at once.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Reads from the activity's view tree, so a view inside a dialog window is not found here.
     */
    private static String text(HomeAcitivty home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Counts the adapter's items rather than laid-out children, so no layout pass is needed first.
     */
    private static int rowCount(HomeAcitivty home, int list) {
        return ((RecyclerView) home.findViewById(list)).getAdapter().getItemCount();
    }
}
