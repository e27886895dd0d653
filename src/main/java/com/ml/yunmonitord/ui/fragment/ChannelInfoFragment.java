/*
 * Lists a recorder's channels with online or offline text. load asks the parent for channel info,
 * and handleMessage rebuilds every row from the UPDATA_DEVICE_CHANNEL_INFO payload.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;

/**
 * A recorder's channels with their names and whether each is online, read from the device.
 */
public class ChannelInfoFragment extends InfoListFragment<DeviceSetFragment2> {

    @Override
    int getTitleId() {
        return R.string.title_channel_info;
    }

    @Override
    void load() {
        getMyParentFragment().getChannelInfo();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A null payload is ignored, which leaves the rows already shown.
        if (msg.what == EventType.UPDATA_DEVICE_CHANNEL_INFO && msg.obj != null) {
            ArrayList<TitleItemBean> rows = new ArrayList<>();
            for (ChannelListInfoBean.ChannelStatusBean channel : ((ChannelListInfoBean) msg.obj).getChannelStatus()) {
                TitleItemBean row = new TitleItemBean();
                // Status 1 shows as online and any other value as offline. The row index is the
                // count so far, so rows get 0, 1, 2 and so on.
                row.init(channel.getChannelName(), 0, getString(channel.getStatus() == 1 ? R.string.f_online : R.string.device_offline), rows.size());
                rows.add(row);
            }
            mAdapter.setData(rows);
        }
        return false;
    }
}
