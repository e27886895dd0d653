/*
 * Drives the settings screen of a directly connected device through LanScreens. Each test builds a
 * fresh signed-in home screen with one device on a local port, taps the card's settings button,
 * walks rows and child screens, and checks the values the device sends back or the toasts the app
 * shows. A save is proven by a round trip: change a value, save, go back, reopen the same row and
 * wait for the new value to come back from the device. Rows are picked by index into string arrays
 * such as device_set_array, so those indexes follow the arrays' order.
 */
package com.ml.yunmonitord.lan;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.ui.fragment.DeviceBaseInfo4DirectFragment;
import com.ml.yunmonitord.ui.fragment.DeviceBaseInfoOption4DirectFragment;
import com.ml.yunmonitord.ui.fragment.DaylignhSavingTime4DirectFragment;
import com.ml.yunmonitord.ui.fragment.DeviceNetworkInfo4DirectFragment;
import com.ml.yunmonitord.ui.fragment.DeviceSoundSet4DirectFragment;
import com.ml.yunmonitord.ui.fragment.DeviceTimeSet4DirectFragment;
import com.ml.yunmonitord.ui.fragment.OffsetTimeChoose4DirectFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ml.yunmonitord.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * A LAN device's settings (DeviceSet4DirectFragment), opened from its card in the Devices tab,
 * against the LAN device stand-in (IPC 127.0.0.1:19001, NVR :19002).
 */
@RunWith(RobolectricTestRunner.class)
public class LanSettingsTest {
    /**
     * Set by each test and closed by tearDown; it stays null when a test fails before building it,
     * which is why tearDown checks it.
     */
    private LanScreens mLan;

    @After
    public void tearDown() {
        // Runs after failing tests too, so the next test's constructor never meets a home screen
        // or sign-in left over from this one.
        if (mLan != null) {
            mLan.close();
        }
    }

    @Test
    public void baseInfoShowsTheDeviceAndItsVersion() {
        // Port 19002 is the recorder, whose base info and network info are checked below.
        mLan = new LanScreens("19002");
        Fragment set = mLan.card(R.id.device_item_set);
        // rows[0] opens the base-info option list rather than a screen of values.
        String[] rows = set.getResources().getStringArray(R.array.device_set_array);
        LanScreens.row(set, R.id.device_set_layout_rl, rows[0]);
        DeviceBaseInfoOption4DirectFragment option = LanScreens.child(set, DeviceBaseInfoOption4DirectFragment.class);
        LanScreens.row(option, R.id.device_base_info_option4_direct_rv, set.getString(R.string.base_info));
        DeviceBaseInfo4DirectFragment info = LanScreens.child(set, DeviceBaseInfo4DirectFragment.class);
        String[] titles = set.getResources().getStringArray(R.array.device_base_info);
        // value() answers null until a row with that title exists and the device's reply fills the
        // list, so waiting on the version row (index 6) holds off the assertions until the list
        // has loaded.
        waitFor(() -> LanScreens.value(info, R.id.device_set_layout_rl, titles[6]) != null);
        assertEquals("NVR", LanScreens.value(info, R.id.device_set_layout_rl, titles[0]));
        assertEquals("NVR", LanScreens.value(info, R.id.device_set_layout_rl, titles[1]));
        assertEquals("NVR6E5D4C3B2A1", LanScreens.value(info, R.id.device_set_layout_rl, titles[2]));
        assertEquals("4", LanScreens.value(info, R.id.device_set_layout_rl, titles[3]));
        assertEquals("V1.0.0", LanScreens.value(info, R.id.device_set_layout_rl, titles[6]));
        // The device sends nothing for the eighth title, so that row shows the no_information text
        // instead of being left out.
        assertEquals(set.getString(R.string.no_information), LanScreens.value(info, R.id.device_set_layout_rl, titles[7]));
    }

    @Test
    public void networkInfoShowsTheRecordersCardAndPicksAmongItsCards() {
        mLan = new LanScreens("19002");
        Fragment set = mLan.card(R.id.device_item_set);
        LanScreens.row(set, R.id.device_set_layout_rl, set.getResources().getStringArray(R.array.device_set_array)[0]);
        DeviceBaseInfoOption4DirectFragment option = LanScreens.child(set, DeviceBaseInfoOption4DirectFragment.class);
        LanScreens.row(option, R.id.device_base_info_option4_direct_rv, set.getString(R.string.network_info));
        DeviceNetworkInfo4DirectFragment net = LanScreens.child(set, DeviceNetworkInfo4DirectFragment.class);
        String[] titles = set.getResources().getStringArray(R.array.net_work_info);
        // Waits for the address row, so the reads below see the device's reply and not an empty
        // list.
        waitFor(() -> LanScreens.value(net, R.id.device_set_layout_rl, titles[1]) != null);
        assertEquals("eth0", LanScreens.value(net, R.id.device_set_layout_rl, titles[0]));
        assertEquals("127.0.0.1", LanScreens.value(net, R.id.device_set_layout_rl, titles[1]));
        assertEquals("02:00:00:00:00:01", LanScreens.value(net, R.id.device_set_layout_rl, titles[4]));
        // Tapping the interface row opens the list dialog that pick() reads under its default tag;
        // choosing wlan0 must rewrite the row.
        LanScreens.row(net, R.id.device_set_layout_rl, titles[0]);
        LanScreens.pick(net, "wlan0");
        waitFor(() -> "wlan0".equals(LanScreens.value(net, R.id.device_set_layout_rl, titles[0])));
        // Child 0 of the TitleView is its left-hand item, the counterpart of the child 2 that
        // save() taps; tapping it must remove the network screen.
        LanScreens.tap(((ViewGroup) net.getView().findViewById(R.id.device_set_layout_title)).getChildAt(0));
        assertFalse(net.isAdded());
    }

    @Test
    public void timeSettingsSaveServerAndZoneAndReadThemBack() {
        // Port 19001 is the camera, used here for time, volume and restore defaults.
        mLan = new LanScreens("19001");
        Fragment set = mLan.card(R.id.device_item_set);
        String timeRow = set.getResources().getStringArray(R.array.device_set_array)[3];
        LanScreens.row(set, R.id.device_set_layout_rl, timeRow);
        DeviceTimeSet4DirectFragment time = LanScreens.child(set, DeviceTimeSet4DirectFragment.class);
        EditText server = time.getView().findViewById(R.id.device_time_set4_direct_server);
        // Waits for the device's server name before typing, so the edit is made on a screen that
        // has finished loading.
        waitFor(() -> server.getText().length() > 0);
        // nanoTime % 1000 gives a name such as ntp427.lan, so the readback cannot pass on a name
        // stored by an earlier run.
        String name = "ntp" + System.nanoTime() % 1000 + ".lan";
        server.setText(name);
        LanScreens.tap(time.getView().findViewById(R.id.device_time_set4_direct_zone_ly));
        LanScreens.pick(time, "UTC+05:00");
        LanScreens.save(time.getView().findViewById(R.id.device_time_set4_direct_title));
        waitFor(() -> set.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));

        // The lambda calls time.getView() again because reopening the row builds a new view; it
        // relies on the settings screen showing the same DeviceTimeSet4DirectFragment instance
        // again.
        mLan.back();
        LanScreens.row(set, R.id.device_set_layout_rl, timeRow);
        waitFor(() -> time.getView() != null && name.equals(((EditText) time.getView().findViewById(R.id.device_time_set4_direct_server)).getText().toString()));
        assertEquals("UTC+05:00", ((TextView) time.getView().findViewById(R.id.device_time_set4_direct_zone)).getText().toString());
    }

    @Test
    public void daylightSavingPicksOffsetInItsPickerAndSavesIt() {
        mLan = new LanScreens("19002");
        Fragment set = mLan.card(R.id.device_item_set);
        String dstRow = set.getResources().getStringArray(R.array.device_set_array)[4];
        LanScreens.row(set, R.id.device_set_layout_rl, dstRow);
        DaylignhSavingTime4DirectFragment dst = LanScreens.child(set, DaylignhSavingTime4DirectFragment.class);
        TextView stop = dst.getView().findViewById(R.id.daylignh_saving_time4_direct_stop);
        waitFor(() -> stop.getText().length() > 0);
        // The stop time exactly as the screen formats the recorder's reply.
        assertEquals("11/1/0 02:00", stop.getText().toString());
        View offsetRow = dst.getView().findViewById(R.id.daylignh_saving_time4_direct_offset_ly);
        // Opens the offset picker and then goes back once: back must close only the picker and
        // leave the daylight-saving screen in the frame.
        LanScreens.tap(offsetRow);
        LanScreens.child(dst, OffsetTimeChoose4DirectFragment.class);
        mLan.back();
        assertNull(dst.getChildFragmentManager().findFragmentByTag(OffsetTimeChoose4DirectFragment.TAG));
        assertEquals(dst, set.getChildFragmentManager().findFragmentById(R.id.device_set_layout_fl));

        String offset = ((TextView) dst.getView().findViewById(R.id.daylignh_saving_time4_direct_offset)).getText().toString();
        // Chooses whichever of 90 and 120 is not shown, so the save is always a change; for
        // example a shown 90 picks 120.
        String other = "90".equals(offset) ? "120" : "90";
        LanScreens.tap(offsetRow);
        OffsetTimeChoose4DirectFragment picker = LanScreens.child(dst, OffsetTimeChoose4DirectFragment.class);
        // The picker's rows carry item_channel_encode_tv instead of the settings title id, which
        // row() falls back to.
        LanScreens.row(picker, R.id.media_play_channel_layout_recyeler, other);
        // Choosing an entry must close the picker by itself, without a back press.
        assertNull(dst.getChildFragmentManager().findFragmentByTag(OffsetTimeChoose4DirectFragment.TAG));
        LanScreens.save(dst.getView().findViewById(R.id.daylignh_saving_time4_direct_title));
        waitFor(() -> set.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));

        mLan.back();
        LanScreens.row(set, R.id.device_set_layout_rl, dstRow);
        waitFor(() -> dst.getView() != null && other.equals(((TextView) dst.getView().findViewById(R.id.daylignh_saving_time4_direct_offset)).getText().toString()));
    }

    @Test
    public void volumeSavesOnlyAChangeAndReadsItBack() {
        mLan = new LanScreens("19001");
        Fragment set = mLan.card(R.id.device_item_set);
        String soundRow = set.getResources().getStringArray(R.array.device_set_array)[9];
        LanScreens.row(set, R.id.device_set_layout_rl, soundRow);
        DeviceSoundSet4DirectFragment sound = LanScreens.child(set, DeviceSoundSet4DirectFragment.class);
        TextView speakerText = sound.getView().findViewById(R.id.speaker_volume_tv);
        // The speaker text ends in "%" only once the device's volume has been shown.
        waitFor(() -> speakerText.getText().toString().endsWith("%"));
        // Saving with nothing changed must be refused with the modify_data_before_submitting toast
        // and not reach the device.
        LanScreens.tap(sound.getView().findViewById(R.id.floor_save));
        assertEquals(set.getString(R.string.modify_data_before_submitting), ShadowToast.getTextOfLatestToast());
        SeekBar speaker = sound.getView().findViewById(R.id.speaker_volume_pro);
        // Adding 17 modulo 100 keeps the value in 0..99 and always moves it; for example 90
        // becomes 7.
        int volume = (speaker.getProgress() + 17) % 100;
        speaker.setProgress(volume);
        LanScreens.tap(sound.getView().findViewById(R.id.floor_save));
        waitFor(() -> set.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toasts so the wait for the audition's SET_SUCCESS cannot pass on the one the
        // save left behind.
        ShadowToast.reset();
        LanScreens.tap(sound.getView().findViewById(R.id.tv_audition));
        waitFor(() -> set.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));

        mLan.back();
        LanScreens.row(set, R.id.device_set_layout_rl, soundRow);
        waitFor(() -> sound.getView() != null && (volume + "%").equals(((TextView) sound.getView().findViewById(R.id.speaker_volume_tv)).getText().toString()));
    }

    @Test
    public void restoreDefaultsAsksFirstThenResetsTheDevice() {
        // Stores volume 77 on the camera first, so the reset is seen as the default 50% and not as
        // an unchanged value.
        String loud = "{\"Type\":1,\"Dev\":1,\"Ch\":1,\"Data\":{\"AudioOutVol\":77}}";
        LanScreens.preset(19001, "frmAudioPara", loud);
        mLan = new LanScreens("19001");
        Fragment set = mLan.card(R.id.device_item_set);
        String[] rows = set.getResources().getStringArray(R.array.device_set_array);
        LanScreens.row(set, R.id.device_set_layout_rl, rows[11]);
        // The first confirmation is cancelled; the row is then tapped again, which must open a new
        // confirmation rather than having reset anything.
        DialogFragment ask = LanScreens.dialog(set, "SureCancleDialogFragment");
        LanScreens.tap(ask.getDialog().findViewById(R.id.sure_cancle_dialog_layout_cancle));
        LanScreens.row(set, R.id.device_set_layout_rl, rows[11]);
        ask = LanScreens.dialog(set, "SureCancleDialogFragment");
        LanScreens.tap(ask.getDialog().findViewById(R.id.sure_cancle_dialog_layout_sure));
        waitFor(() -> set.getString(R.string.device_restore_default_success).equals(ShadowToast.getTextOfLatestToast()));

        // rows[9] is the sound screen, which after the reset must read 50% in place of the preset
        // 77.
        LanScreens.row(set, R.id.device_set_layout_rl, rows[9]);
        DeviceSoundSet4DirectFragment sound = LanScreens.child(set, DeviceSoundSet4DirectFragment.class);
        waitFor(() -> "50%".equals(((TextView) sound.getView().findViewById(R.id.speaker_volume_tv)).getText().toString()));
    }

    @Test
    public void renameAndDeleteFromTheSettings() {
        mLan = new LanScreens("19002");
        Fragment set = mLan.card(R.id.device_item_set);
        // rows[1] opens the rename dialog instead of a child screen.
        LanScreens.row(set, R.id.device_set_layout_rl, set.getResources().getStringArray(R.array.device_set_array)[1]);
        DialogFragment rename = LanScreens.dialog(set, "DeviceNameEditDialogFragment");
        ((EditText) rename.getDialog().findViewById(R.id.device_name_edit_edit_name)).setText("Garage");
        LanScreens.tap(rename.getDialog().findViewById(R.id.device_name_edit_sure));
        waitFor(() -> set.getString(R.string.edit_device_nickname_success).equals(ShadowToast.getTextOfLatestToast()));
        // The controller finds the device by the serial number that the base-info test reads from
        // the same recorder.
        assertEquals("Garage", IPDirectConnectionController.getInstance().getDeviceInfo("NVR6E5D4C3B2A1").getDeviceName());

        LanScreens.tap(set.getView().findViewById(R.id.device_set_layout_delet_device));
        DialogFragment ask = LanScreens.dialog(set, "SureCancleDialogFragment");
        LanScreens.tap(ask.getDialog().findViewById(R.id.sure_cancle_dialog_layout_sure));
        // Deleting must empty the controller's list and then remove the settings screen.
        waitFor(() -> IPDirectConnectionController.getInstance().getDeviceList().isEmpty());
        waitFor(() -> !set.isAdded());
        // Reads the string through the home activity, since the detached settings fragment can no
        // longer reach its resources.
        assertEquals(mLan.home.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserWithoutRightsCannotOpenTheGatedRows() {
        // Signs in to the camera as guest instead of admin, which gives a user with fewer rights.
        mLan = new LanScreens("19001", "guest", "guest123");
        Fragment set = mLan.card(R.id.device_item_set);
        String[] rows = set.getResources().getStringArray(R.array.device_set_array);
        // Time, daylight saving, sound and restore defaults: tapping each must open neither a
        // screen in the frame nor a confirmation dialog.
        for (int row : new int[]{3, 4, 9, 11}) {
            LanScreens.row(set, R.id.device_set_layout_rl, rows[row]);
        }
        assertNull(set.getChildFragmentManager().findFragmentById(R.id.device_set_layout_fl));
        assertNull(set.getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment"));
        LanScreens.row(set, R.id.device_set_layout_rl, rows[0]);
        DeviceBaseInfoOption4DirectFragment option = LanScreens.child(set, DeviceBaseInfoOption4DirectFragment.class);
        LanScreens.row(option, R.id.device_base_info_option4_direct_rv, set.getString(R.string.network_info));
        // Looks the tag up directly instead of using child(), which would wait for a screen that
        // must never appear.
        assertFalse(set.getChildFragmentManager().findFragmentByTag("DeviceNetworkInfo4DirectFragment") != null);
    }
}
