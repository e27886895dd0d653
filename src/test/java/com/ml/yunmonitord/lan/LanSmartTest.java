package com.ml.yunmonitord.lan;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.fragment.AIPersonSet4DirectFragment;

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
}
