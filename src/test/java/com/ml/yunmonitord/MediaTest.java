/*
 * Drives live view, playback, alarms and the media tab through HomeAcitivty the way a user taps,
 * then checks both the screen and what the device or cloud kept. Each test signs in, opens home
 * and walks from fragment to fragment by view id. idle() or idleFor drains the main looper so that
 * posted work and toasts land before the asserts run. The private helpers at the end lay out
 * recycler rows, count player panes, compute today's start in seconds and read a device setting
 * back through TransControlv2, so an assertion can check what the device stored as well as the UI.
 */
package com.ml.yunmonitord;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.DeviceSplitScreenFragment;
import com.ml.yunmonitord.ui.fragment.MediaPlayFragment;
import com.ml.yunmonitord.ui.fragment.MediaPlayVideo4CloudFragment;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.view.PlayLayout;
import com.ml.yunmonitord.view.TipView;
import com.ml.yunmonitord.view.timebar.TimeRuleView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.time.Duration;

import static com.ml.yunmonitord.Screens.idle;
import static com.ml.yunmonitord.Screens.layout;
import static com.ml.yunmonitord.Screens.signIn;
import static com.ml.yunmonitord.Screens.signInWithDevice;
import static com.ml.yunmonitord.Screens.tap;
import static com.ml.yunmonitord.Screens.tapCard;
import static com.ml.yunmonitord.Screens.tapRow;
import static com.ml.yunmonitord.Screens.titleRight;
import static com.ml.yunmonitord.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live view, playback, alarms and the media library, reached from the home screen as a user
 * does, against the cloud, player and LAN stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest extends HomeTestBase {

    @Test
    public void cloudCardOpensLiveViewWithSplitScreenAndPresets() throws Exception {
        // The returned serial identifies the bound device and is passed later to command() to read
        // back what the device stored.
        String serial = signInWithDevice("NVR");
        HomeAcitivty home = openHome();
        tapCard(home, R.id.devicelist_layout_device_list, R.id.device_device_bg);
        // The live fragment is fetched by tag so that its split count and its child-manager
        // dialogs can be inspected directly.
        MediaPlayFragment live = (MediaPlayFragment) home.getSupportFragmentManager().findFragmentByTag(MediaPlayFragment.TAG);
        // panes() sums the cells of every row, so a fresh live view with one row of one cell
        // counts 1.
        assertEquals(1, panes(home));
        // Walks panes, first row, first PlayLayout and expects that layout's second child hidden
        // when live view first opens.
        assertEquals(View.GONE, ((PlayLayout) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.media_play_panes)).getChildAt(0)).getChildAt(0)).getChildAt(1).getVisibility());
        tap(home, R.id.media_play_split);
        tap(home, R.id.device_split_screen_layout_tv2);
        // After the second split option, the rows hold four cells in total as counted by panes().
        assertEquals(4, panes(home));
        tap(home, R.id.device_split_screen_layout_tv1);
        // This second switch is clicked straight after the first one, with no idle between them;
        // it is refused with the no_switch_split_screen_frequently toast and the split reads 4.
        home.findViewById(R.id.device_split_screen_layout_tv2).performClick();
        idle();
        assertEquals(4, live.getNowScreenSpil());
        assertTrue(ShadowToast.showedToast(home.getString(R.string.no_switch_split_screen_frequently)));
        home.onBackPressed();
        idle();
        // Back closes the split chooser, so its tag must be gone from the activity's fragment
        // manager.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(DeviceSplitScreenFragment.TAG));

        tap(home, R.id.media_play_preset_add);
        // The naming dialog lives in the live fragment's child manager, and only its tag string is
        // known here.
        DialogFragment name = (DialogFragment) live.getChildFragmentManager().findFragmentByTag("PresetPorintDialog2Fragment");
        EditText edit = name.getDialog().findViewById(R.id.preset_porint_layout_edit_et);
        edit.setText("Front door gate");
        name.getDialog().findViewById(R.id.preset_porint_layout_sure).performClick();
        idle();
        // The first name is refused with the ptz_string3 toast, which leaves the dialog open so
        // the same field can be edited again.
        assertEquals(home.getString(R.string.ptz_string3), ShadowToast.getTextOfLatestToast());
        edit.setText("Gate");
        name.getDialog().findViewById(R.id.preset_porint_layout_sure).performClick();
        idle();
        LinearLayout presets = home.findViewById(R.id.media_play_preset_ly);
        assertEquals("Gate", ((TextView) presets.getChildAt(0)).getText().toString());
        // Reading frmPresetPara back from the device shows the name was sent to it, not only drawn
        // in the strip.
        JSONObject kept = command(serial, "frmPresetPara");
        assertEquals("Gate", kept.getJSONArray("PresetList").getJSONObject(0).getString("Name"));

        // Tapping an existing preset asks to save the current position over it; as the first
        // preset it is numbered 1.
        presets.getChildAt(0).performClick();
        idle();
        DialogFragment confirm = (DialogFragment) live.getChildFragmentManager().findFragmentByTag("PresetPorintDialogFragment");
        assertEquals("Save the current position as preset 1?", ((TextView) confirm.getDialog().findViewById(R.id.preset_porint_layout_title)).getText().toString());
        confirm.getDialog().findViewById(R.id.preset_porint_layout_sure).performClick();
        idle();
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        // Confirming also stores a picture named from the serial and the preset number under
        // filesDir/preset.
        assertTrue(new File(home.getFilesDir(), "preset/" + serial + "_1.jpg").exists());

        // A recording in the second pane is saved when the panes change.
        View second = ((ViewGroup) ((ViewGroup) home.findViewById(R.id.media_play_panes)).getChildAt(0)).getChildAt(1);
        // A down and up pair at (10, 10) inside the second pane selects it, so the record button
        // then acts on that pane.
        second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        tap(home, R.id.media_play_record);
        tap(home, R.id.media_play_split);
        tap(home, R.id.device_split_screen_layout_tv1);
        assertTrue(ShadowToast.showedToast(home.getString(R.string.media_record_saved)));
    }

    @Test
    public void lightChoiceIsStoredOnTheDevice() throws Exception {
        String serial = signInWithDevice("CAM");
        HomeAcitivty home = openHome();
        tapCard(home, R.id.devicelist_layout_device_list, R.id.device_device_bg);
        tap(home, R.id.media_play_light);
        assertEquals("IR", ((TextView) home.findViewById(R.id.media_light_config_type)).getText().toString());
        tap(home, R.id.media_light_config_mode_ly);
        // The light fragment sits in the live fragment's child manager, and its choice dialog in
        // the light fragment's own child manager, so each lookup goes one level deeper.
        Fragment light = home.getSupportFragmentManager().findFragmentByTag(MediaPlayFragment.TAG).getChildFragmentManager().findFragmentByTag("MediaLightConfigFragment");
        DialogFragment choices = (DialogFragment) light.getChildFragmentManager().findFragmentByTag("LightConfigControlDialogFragment");
        RecyclerView rv = choices.getDialog().findViewById(R.id.light_config_control_layout_rv);
        // layout() gives the list a size so that view holders exist for the position lookup.
        layout(rv);
        // Position 2 is the third entry; the screen then reads Night and the device stores
        // DayNightMode 2.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
        assertEquals("Night", ((TextView) home.findViewById(R.id.media_light_config_mode)).getText().toString());
        assertEquals(2, command(serial, "frmVideoParaEx").getJSONObject("DayNightMode").getInt("DayNightMode"));
    }

    @Test
    public void cloudDevicePlaysBackCardAndCloudRecordings() throws Exception {
        String serial = signInWithDevice("CAM");
        // dayStart() is in seconds, so the cloud record spans 3600 to 4200 seconds after local
        // midnight, ten minutes long.
        long dayStart = dayStart();
        // add returns the record's file path, which is later matched against the time bar part and
        // the downloaded file.
        String file = IoTCloud.getInstance().records().add(serial, dayStart + 3600, dayStart + 4200);
        HomeAcitivty home = openHome();
        tapCard(home, R.id.devicelist_layout_device_list, R.id.device_device_bg);
        tap(home, R.id.media_play_replay);
        TimeRuleView rule = home.findViewById(R.id.media_play_video_layout_video_timebarview);
        assertFalse("the card's recordings of today", rule.getTimePartList().isEmpty());
        // The time is sampled before play so that progress can be measured.
        int from = rule.getCurrentTime();
        tap(home, R.id.media_play_video_layout_video_play);
        tap(home, R.id.media_play_video_layout_video_multiple_add);
        assertEquals("2X", ((TextView) home.findViewById(R.id.media_play_video_layout_video_multiple_text)).getText().toString());
        // At 2X, five seconds of looper time should move the bar by up to ten seconds; with from =
        // 100 the check needs at least 108.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(rule.getCurrentTime() >= from + 8);

        tap(home, R.id.mediaplay_video_layout2_cloud);
        // The Cloud tab replaces the time bar view, so it is looked up again; it must hold only
        // the one record added above.
        rule = home.findViewById(R.id.media_play_video_layout_video_timebarview);
        assertEquals(1, rule.getTimePartList().size());
        assertEquals(file, rule.getTimePartList().get(0).path);
        tap(home, R.id.media_play_video_layout_video_play);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The bar time is compared in the same seconds-of-day scale as the record's 3600 offset.
        assertTrue(rule.getCurrentTime() > 3600);

        tap(home, R.id.mediaplay_video_layout2_cloud_manage);
        tap(home, R.id.cloud_manage_down);
        // In download mode the first row is ticked and the title's right button confirms; the file
        // lands at the storage path plus the record path.
        tickFirst(home);
        titleRight(home.findViewById(R.id.cloud_manage_list_title));
        assertTrue(new File(FileUtils.getFileStoragePath() + file).exists());
        // Two backs return to playback before the manage list is reopened in delete mode.
        home.onBackPressed();
        home.onBackPressed();
        idle();
        tap(home, R.id.mediaplay_video_layout2_cloud_manage);
        tap(home, R.id.cloud_manage_delete);
        tickFirst(home);
        titleRight(home.findViewById(R.id.cloud_manage_list_title));
        RecyclerView list = home.findViewById(R.id.cloud_manage_list_rv);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(ShadowToast.showedToast(home.getString(R.string.delete_success)));
        home.onBackPressed();
        // This is the time bar reference from the Cloud tab, so going back must have reloaded that
        // same view and left it empty.
        assertTrue("the Cloud tab's day is read again", rule.getTimePartList().isEmpty());
    }

    @Test
    public void sharedDeviceWithoutCardRightOpensCloudPlaybackOnly() throws Exception {
        String serial = signInWithDevice("CAM");
        String owner = UserInfoController.getInstance().getUserInfoBean().getUserId();
        // A second account signs in and becomes the current user, while owner still names the
        // first account that bound the device.
        signIn();
        // The share grants ShareWeekAndContentUtils.RECORD with a schedule JSON; the guest then
        // has no card-playback right.
        IoTCloud.getInstance().devices().share(owner, serial, UserInfoController.getInstance().getUserInfoBean().getUserId(),
                ShareWeekAndContentUtils.RECORD, new JSONObject("{\"week\":127,\"time\":[{\"start\":\"00:00\",\"end\":\"23:59\"}]}"));
        HomeAcitivty home = openHome();
        tapCard(home, R.id.devicelist_layout_device_list, R.id.device_device_bg);
        tap(home, R.id.media_play_replay);
        Fragment replay = home.getSupportFragmentManager().findFragmentByTag("MediaPlayVideoFragment2");
        // The replay container holds the cloud fragment from the start.
        assertTrue(replay.getChildFragmentManager().findFragmentById(R.id.mediaplay_video_layout2_fr) instanceof MediaPlayVideo4CloudFragment);
        tap(home, R.id.mediaplay_video_layout2_local);
        // Tapping the Local tab leaves the cloud fragment in place, since the share gives no card
        // access.
        assertTrue(replay.getChildFragmentManager().findFragmentById(R.id.mediaplay_video_layout2_fr) instanceof MediaPlayVideo4CloudFragment);
    }

    @Test
    public void lanCardOpensLiveViewSnapshotAndPlayback() {
        // The LAN flow skips signInWithDevice; the nanoTime account name keeps each run's account
        // distinct.
        MyApplication.getMyApplication().init();
        IPDirectConnectionController.getInstance().clean();
        UserInfoController.getInstance().loginForPassword("lan" + System.nanoTime(), "pw123456");
        // Login completes asynchronously, so waitFor polls until a user bean exists.
        waitFor(600, () -> UserInfoController.getInstance().getUserInfoBean() != null);
        // Stores a direct-connection device record for this user in the local database, which home
        // then loads and logs in to.
        DB.getInstance().insterOrUpdataI8HDeviceInfo(UserInfoController.getInstance().getUserInfoBean().getUserId(), "NVR6E5D4C3B2A1", "127.0.0.1", 19002, "admin", "admin123", "Gate", 5);
        HomeAcitivty home = openHome();
        // The card can only be tapped once home has loaded exactly one LAN device and logged in to
        // it.
        waitFor(600, () -> IPDirectConnectionController.getInstance().getDeviceList().size() == 1
                && IPDirectConnectionController.getInstance().getDeviceList().get(0).getIsLogin() == 1);
        idle();
        tapCard(home, R.id.i8h_device_rv, R.id.device_device_bg);
        assertEquals(View.GONE, ((PlayLayout) home.findViewById(R.id.i8h_media_play_playlayout)).getChildAt(2).getVisibility());
        RecyclerView channels = home.findViewById(R.id.i8h_media_play_channel_rv);
        assertEquals(4, channels.getAdapter().getItemCount());

        tap(home, R.id.i8h_media_play_snapshot);
        // The snapshot is saved asynchronously, so the toast is polled; exactly one file must then
        // exist in the direct storage path.
        waitFor(600, () -> home.getString(R.string.media_snapshot_saved).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, new File(FileUtils.getFileStoragePath4Direct()).list().length);

        tap(home, R.id.i8h_media_play_light);
        waitFor(600, () -> "IR".equals(((TextView) home.findViewById(R.id.media_light_config_type)).getText().toString()));
        home.onBackPressed();
        idle();

        tap(home, R.id.i8h_media_play_replay);
        TimeRuleView rule = home.findViewById(R.id.i8h_media_play_timebar);
        waitFor(600, () -> !rule.getTimePartList().isEmpty());
        // A tap on the time bar starts playback at that point.
        rule.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        rule.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        TextView speed = home.findViewById(R.id.i8h_media_play_speed);
        // The click sits inside the condition, so the speed button is pressed again on each poll
        // until playback accepts 2X.
        waitFor(600, () -> {
            speed.performClick();
            return "2X".equals(speed.getText().toString());
        });
        // Cleared again so the LAN device list does not carry into other tests.
        IPDirectConnectionController.getInstance().clean();
    }

    @Test
    public void newAlarmCountsOnTheBadgeAndOpensItsPictureAndClip() throws Exception {
        String serial = signInWithDevice("CAM");
        HomeAcitivty home = openHome();
        // Raises a type 1 alarm dated 60 seconds ago; home picks it up once the looper is drained.
        IoTCloud.getInstance().alarms().raise(serial, 1, System.currentTimeMillis() / 1000 - 60);
        idle();
        TipView badge = home.findViewById(R.id.homepage_layout_alarm_label_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", ((TextView) badge.getChildAt(0)).getText().toString());
        tap(home, R.id.homepage_layout_alarm);
        // Opening the alarm tab clears the badge.
        assertEquals(View.GONE, badge.getVisibility());
        tapRow(home, R.id.fragment_alarm_rv, 0);
        assertEquals(home.getString(R.string.voice_string17), ((TextView) home.findViewById(R.id.alarm_particulars_move_alarm_title)).getText().toString());
        tap(home, R.id.alarm_particulars_move_alarm_pic1);
        // Downloading from the enlarged picture reports through the media_snapshot_saved toast.
        tap(home, R.id.alarm_particulars_big_image_layout_down_cons);
        assertEquals(home.getString(R.string.media_snapshot_saved), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        // Back closes only the enlarged picture, leaving the alarm details open.
        assertEquals(View.GONE, home.findViewById(R.id.alarm_particulars_big_image_layout).getVisibility());

        tap(home, R.id.alarm_particulars_move_alarm_content);
        // The clip plays in landscape, on a bar whose maximum is 20.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
        SeekBar bar = home.findViewById(R.id.upgrade_loading_progressBar);
        assertEquals(20, bar.getMax());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After three seconds of looper time, playback must have reached at least 3.
        assertTrue(bar.getProgress() >= 3);
        tap(home, R.id.play);
        int paused = bar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the pause tap, three more seconds leave the progress unchanged.
        assertEquals(paused, bar.getProgress());
        home.onBackPressed();
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
    }

    @Test
    public void mediaTabListsSnapshotsAndRecordingsNewestFirst() throws Exception {
        signInWithDevice("CAM");
        // The snapshot goes in the direct storage path, the recording in the main one, and the
        // cover under its cover subfolder.
        File snapshot = new File(FileUtils.getFileStoragePath4Direct(), "IPC_2024-01-01-10-00-00.jpg");
        File recording = new File(FileUtils.getFileStoragePath(), "CAM_2024-01-02-10-00-00.mp4");
        File cover = new File(FileUtils.getFileStoragePath() + "cover", "CAM.jpg");
        cover.getParentFile().mkdirs();
        for (File f : new File[]{snapshot, recording, cover}) {
            assertTrue(f.createNewFile());
        }
        // The recording gets the later modified time, so newest-first puts it in row 0.
        snapshot.setLastModified(1000000000000L);
        recording.setLastModified(1100000000000L);
        HomeAcitivty home = openHome();
        tap(home, R.id.homepage_layout_file);
        RecyclerView rv = home.findViewById(R.id.fragment_media_file_rv);
        layout(rv);
        // Only the snapshot and the recording are listed; the cover file is not counted.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(recording.getName(), ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_media_file_name)).getText().toString());
        // Row 1 is the snapshot; tapping it opens the preview, and back closes the preview first.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.fragment_media_file_preview).getVisibility());
        home.onBackPressed();
        assertEquals(View.GONE, home.findViewById(R.id.fragment_media_file_preview).getVisibility());
    }

    /**
     * Lays out the cloud manage list and ticks row 0, whose item view is itself the CheckBox.
     */
    private static void tickFirst(HomeAcitivty home) {
        RecyclerView list = home.findViewById(R.id.cloud_manage_list_rv);
        layout(list);
        ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView).setChecked(true);
    }

    /**
     * Local midnight as epoch seconds: for 15:30 today, the hour, minute, second and millisecond
     * fields are zeroed, then the millis are divided by 1000.
     */
    private static long dayStart() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis() / 1000;
    }

    /**
     * Sends cmd with a fixed payload through TransControlv2 and unwraps the reply's Payload string
     * down to its Data object. The one-element array lets the callback store its result. If no
     * reply has arrived by the time idle() returns, null is returned, and a parse failure is
     * rethrown as an AssertionError.
     */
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

    /**
     * Counts cells over every row: two rows of two cells give 4.
     */
    private static int panes(HomeAcitivty home) {
        ViewGroup rows = home.findViewById(R.id.media_play_panes);
        int n = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            n += ((ViewGroup) rows.getChildAt(i)).getChildCount();
        }
        return n;
    }
}
