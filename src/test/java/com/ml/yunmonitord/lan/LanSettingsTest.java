package com.ml.yunmonitord.lan;

import android.support.v4.app.Fragment;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.fragment.DeviceBaseInfo4DirectFragment;
import com.ml.yunmonitord.ui.fragment.DeviceBaseInfoOption4DirectFragment;
import com.ml.yunmonitord.ui.fragment.DeviceNetworkInfo4DirectFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * A LAN device's settings (DeviceSet4DirectFragment), opened from its card in the Devices tab,
 * against the LAN device stand-in (IPC 127.0.0.1:19001, NVR :19002).
 */
@RunWith(RobolectricTestRunner.class)
public class LanSettingsTest {
    private LanScreens mLan;

    @After
    public void tearDown() {
        if (mLan != null) {
            mLan.close();
        }
    }

    @Test
    public void baseInfoShowsTheDeviceAndItsVersion() {
        mLan = new LanScreens("19002");
        Fragment set = mLan.card(R.id.device_item_set);
        String[] rows = set.getResources().getStringArray(R.array.device_set_array);
        LanScreens.row(set, R.id.device_set_layout_rl, rows[0]);
        DeviceBaseInfoOption4DirectFragment option = LanScreens.child(set, DeviceBaseInfoOption4DirectFragment.class);
        LanScreens.row(option, R.id.device_base_info_option4_direct_rv, set.getString(R.string.base_info));
        DeviceBaseInfo4DirectFragment info = LanScreens.child(set, DeviceBaseInfo4DirectFragment.class);
        String[] titles = set.getResources().getStringArray(R.array.device_base_info);
        LanScreens.waitFor(() -> LanScreens.value(info, R.id.device_set_layout_rl, titles[6]) != null);
        assertEquals("NVR", LanScreens.value(info, R.id.device_set_layout_rl, titles[0]));
        assertEquals("NVR", LanScreens.value(info, R.id.device_set_layout_rl, titles[1]));
        assertEquals("NVR6E5D4C3B2A1", LanScreens.value(info, R.id.device_set_layout_rl, titles[2]));
        assertEquals("4", LanScreens.value(info, R.id.device_set_layout_rl, titles[3]));
        assertEquals("V1.0.0", LanScreens.value(info, R.id.device_set_layout_rl, titles[6]));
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
        LanScreens.waitFor(() -> LanScreens.value(net, R.id.device_set_layout_rl, titles[1]) != null);
        assertEquals("eth0", LanScreens.value(net, R.id.device_set_layout_rl, titles[0]));
        assertEquals("127.0.0.1", LanScreens.value(net, R.id.device_set_layout_rl, titles[1]));
        assertEquals("02:00:00:00:00:01", LanScreens.value(net, R.id.device_set_layout_rl, titles[4]));
        LanScreens.row(net, R.id.device_set_layout_rl, titles[0]);
        LanScreens.pick(net, "wlan0");
        LanScreens.waitFor(() -> "wlan0".equals(LanScreens.value(net, R.id.device_set_layout_rl, titles[0])));
    }
}
