package com.ml.yunmonitord.lan;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.fragment.AIPersonSet4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIVideoHide4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIVideohideTheirTime4DirectFragment;
import com.ml.yunmonitord.ui.fragment.AIVideohideZonesetting4DirectFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * A LAN device's smart settings (DeviceAI4DirectFragment), opened from its card in the Devices
 * tab, against the LAN device stand-in (IPC :19001, NVR :19002, e-bike camera :19003).
 */
@RunWith(RobolectricTestRunner.class)
public class LanSmartTest {
    private LanScreens mLan;

    @After
    public void tearDown() {
        if (mLan != null) {
            mLan.close();
        }
    }

    private Fragment smart(String port) {
        mLan = new LanScreens(port);
        Fragment ai = mLan.card(R.id.device_item_ai);
        LanScreens.waitFor(() -> LanScreens.value(ai, R.id.device_ai_layout_rl, ai.getString(R.string.videohide_string1)) != null);
        return ai;
    }

    @Test
    public void personDetectionSavesPerChannelAndReadsBack() {
        Fragment ai = smart("19002");
        String row = ai.getResources().getStringArray(R.array.device_ai_array)[0];
        LanScreens.row(ai, R.id.device_ai_layout_rl, row);
        AIPersonSet4DirectFragment person = LanScreens.child(ai, AIPersonSet4DirectFragment.class);
        LanScreens.tap(person.getView().findViewById(R.id.person_nvr_ch_ly));
        LanScreens.pick(person, "CH03");
        EditText minSize = person.getView().findViewById(R.id.person_nvr_et1);
        LanScreens.waitFor(() -> minSize.getText().length() > 0);
        Switch enable = person.getView().findViewById(R.id.person_nvr_sw1);
        boolean on = !enable.isChecked();
        enable.setChecked(on);
        int sensitivity = (((SeekBar) person.getView().findViewById(R.id.person_nvr_sb)).getProgress() + 11) % 100;
        ((SeekBar) person.getView().findViewById(R.id.person_nvr_sb)).setProgress(sensitivity);
        ((Switch) person.getView().findViewById(R.id.person_nvr_alarm_sw2)).setChecked(true);
        LanScreens.tap(person.getView().findViewById(R.id.person_nvr_save));
        LanScreens.waitFor(() -> ai.getString(R.string.SET_SUCCESS).equals(ShadowToast.getTextOfLatestToast()));

        mLan.back();
        LanScreens.row(ai, R.id.device_ai_layout_rl, row);
        LanScreens.waitFor(() -> person.getView() != null && minSize != person.getView().findViewById(R.id.person_nvr_et1));
        LanScreens.tap(person.getView().findViewById(R.id.person_nvr_ch_ly));
        LanScreens.pick(person, "CH03");
        SeekBar bar = person.getView().findViewById(R.id.person_nvr_sb);
        LanScreens.waitFor(() -> bar.getProgress() == sensitivity);
        assertEquals(on, ((Switch) person.getView().findViewById(R.id.person_nvr_sw1)).isChecked());
    }

    @Test
    public void videoOcclusionSavesItsSettingsScheduleAndZonesAndReadsThemBack() {
        Fragment ai = smart("19001");
        String row = ai.getString(R.string.videohide_string1);
        LanScreens.row(ai, R.id.device_ai_layout_rl, row);
        AIVideoHide4DirectFragment hide = LanScreens.child(ai, AIVideoHide4DirectFragment.class);
        View v = hide.getView();
        LanScreens.waitFor(() -> v.findViewById(R.id.videohide_nvr_sw1).isEnabled()
                && ((TextView) v.findViewById(R.id.videohide_nvr_alarm_sound_tv)).length() > 0);
        boolean on = !((Switch) v.findViewById(R.id.videohide_nvr_sw1)).isChecked();
        ((Switch) v.findViewById(R.id.videohide_nvr_sw1)).setChecked(on);
        String source = ai.getString(R.string.alarm_input).equals(text(v, R.id.tv_input_source)) ? ai.getString(R.string.video_alarm) : ai.getString(R.string.alarm_input);
        LanScreens.tap(v.findViewById(R.id.input_source_layout));
        LanScreens.pick(hide, source);
        String sound = "Warning".equals(text(v, R.id.videohide_nvr_alarm_sound_tv)) ? "Alarm" : "Warning";
        LanScreens.tap(v.findViewById(R.id.videohide_nvr_alarm_sound_ly));
        LanScreens.pick(hide, "VoiceDialogFragment", sound);

        LanScreens.tap(v.findViewById(R.id.videohide_nvr_time));
        AIVideohideTheirTime4DirectFragment time = LanScreens.child(ai, AIVideohideTheirTime4DirectFragment.class);
        String monday = ai.getResources().getStringArray(R.array.week_array)[1];
        String period = "08:00-18:00".equals(LanScreens.value(time, R.id.ai_videohide_their_time4_direct_rv, monday)) ? "18:00-23:59" : "08:00-18:00";
        LanScreens.row(time, R.id.ai_videohide_their_time4_direct_rv, monday);
        LanScreens.pick(time, period);
        mLan.back();
        LanScreens.tap(v.findViewById(R.id.videohide_nvr_zone_ly));
        CheckBox cell = (CheckBox) ((GridLayout) LanScreens.child(ai, AIVideohideZonesetting4DirectFragment.class).getView()
                .findViewById(R.id.ai_videohide_zonesetting4_direct_grid)).getChildAt(5);
        boolean watched = !cell.isChecked();
        cell.setChecked(watched);
        mLan.back();
        LanScreens.tap(v.findViewById(R.id.videohide_nvr_save));
        LanScreens.waitFor(() -> (row + ai.getString(R.string.SET_SUCCESS)).equals(ShadowToast.getTextOfLatestToast()));

        mLan.back();
        LanScreens.row(ai, R.id.device_ai_layout_rl, row);
        View again = hide.getView();
        LanScreens.waitFor(() -> sound.equals(text(again, R.id.videohide_nvr_alarm_sound_tv)));
        assertEquals(on, ((Switch) again.findViewById(R.id.videohide_nvr_sw1)).isChecked());
        assertEquals(source, text(again, R.id.tv_input_source));
        LanScreens.tap(again.findViewById(R.id.videohide_nvr_time));
        assertEquals(period, LanScreens.value(LanScreens.child(ai, AIVideohideTheirTime4DirectFragment.class), R.id.ai_videohide_their_time4_direct_rv, monday));
        mLan.back();
        LanScreens.tap(again.findViewById(R.id.videohide_nvr_zone_ly));
        assertEquals(watched, ((CheckBox) ((GridLayout) LanScreens.child(ai, AIVideohideZonesetting4DirectFragment.class).getView()
                .findViewById(R.id.ai_videohide_zonesetting4_direct_grid)).getChildAt(5)).isChecked());
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
