/*
 * Shows details of the device on one recorder channel. load builds the channel name list from the
 * parent's child devices, and showChannel fills four rows for the selected position from the
 * parent's stored NVRChildDeviceInfoBean. Tapping a row of item type 0 opens a chooser, whose pick
 * comes back through editChange and sets mIndex. An UPDATA_NVR_CHILD_DEVICE_INFO message with arg1
 * 0 redraws the rows once the parent holds new info.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.NVRChildDeviceInfoBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

/**
 * The device attached to a recorder's channel (picked in a list): its name, type and firmware,
 * asked of the recorder the first time and kept.
 */
public class ChannelChildInfoNVRFragment extends InfoListFragment<DeviceSetFragment2> implements DeviceSetAdapter.OnItemClick {
    /**
     * Names are kept in the parent's child-list order, so a position here is the index passed to
     * getNVRChildDeviceInfo.
     */
    private final List<String> mChannels = new ArrayList<>();
    /**
     * The selected channel position. It starts at 0 and is changed only by editChange.
     */
    private int mIndex;
    private final ListChooser mChooser = new ListChooser();

    @Override
    public void initCreat() {
        mAdapter.setListener(this);
    }

    @Override
    int getTitleId() {
        return R.string.title_channel_child_info_nvr;
    }

    @Override
    void load() {
        mChannels.clear();
        for (DeviceInfoBean child : getMyParentFragment().getDeviceChildList()) {
            mChannels.add(child.getDeviceName());
        }
        showChannel();
    }

    private void showChannel() {
        // With no channels, mChannels.get(mIndex) would throw, so nothing is drawn.
        if (mChannels.isEmpty()) {
            return;
        }
        NVRChildDeviceInfoBean info = getMyParentFragment().getNVRChildDeviceInfo(mIndex);
        String[] titles = getResources().getStringArray(R.array.f_channel_device);
        // The order must match the titles in f_channel_device. When info is null the name, type
        // and firmware rows are blank, but the channel name still shows.
        String[] values = {mChannels.get(mIndex), info == null ? "" : info.getDVRName(), info == null ? "" : info.getDeviceTypeString(),
                info == null ? "" : info.getSoftwareVersion()};
        showRows(titles, values, R.mipmap.arrow_right_gray);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.UPDATA_NVR_CHILD_DEVICE_INFO && msg.arg1 == 0) {
            showChannel();
        }
        return false;
    }

    @Override
    public void OnItemViewClick(TitleItemBean item, int position) {
        // Only rows of item type 0 open the chooser; taps on other rows are ignored.
        if (item.getItemType() != 0) {
            return;
        }
        mChooser.show(this, 0, item.getTitle(), mChannels);
    }

    /**
     * The channel picked in the list.
     */
    public void editChange(String value, int type) {
        // indexOf returns -1 for a name not in the list, and max turns that into 0, so an unknown
        // value selects the first channel. With duplicate names, the first match wins.
        mIndex = Math.max(0, mChannels.indexOf(value));
        showChannel();
    }
}
