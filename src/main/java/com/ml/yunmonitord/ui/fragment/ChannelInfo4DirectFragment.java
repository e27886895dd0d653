/*
 * Lists a LAN device's channels with their main and sub stream rates. initCreat registers with
 * LiveDataBusController under TAG, and load asks the parent for channel info tagged
 * I8H_DEVICE_SET_CHANNEL_INFO. handleMessage turns the reply into one row per channel, and
 * onDestroyView removes the registration.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;

/**
 * A LAN device's channels with their main and sub stream bit rates, read from the device (20513),
 * opened from the device information panel.
 */
public class ChannelInfo4DirectFragment extends InfoListFragment<DeviceSet4DirectFragment> {
    public static final String TAG = "ChannelInfo4DirectFragment";

    @Override
    public void initCreat() {
        // This registration is what routes replies to handleMessage. onDestroyView undoes it with
        // the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    int getTitleId() {
        return R.string.title_channel_info4_direct;
    }

    @Override
    void load() {
        getMyParentFragment().getChannelInfo(EventType.I8H_DEVICE_SET_CHANNEL_INFO);
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.I8H_DEVICE_SET_CHANNEL_INFO) {
            ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
            // A non-zero arg1 counts as failure: info stays null and the list is cleared to empty.
            ChannelListInfoBean info = msg.arg1 == 0 ? (ChannelListInfoBean) ((I8HReplayRequsetBean) msg.obj).getResultData() : null;
            ArrayList<TitleItemBean> rows = new ArrayList<>();
            // The condition guards against a null reply and a null status list; either one yields
            // no rows.
            for (int i = 0; info != null && info.getChannelStatus() != null && i < info.getChannelStatus().size(); i++) {
                ChannelListInfoBean.ChannelStatusBean channel = info.getChannelStatus().get(i);
                TitleItemBean row = new TitleItemBean();
                // The value reads "main / sub", so rates 2048 and 512 show as "2048 / 512". The
                // last argument is the row's position.
                row.init(channel.getChannelName(), 0, channel.getMainRate() + " / " + channel.getSubRate(), i);
                rows.add(row);
            }
            mAdapter.setData(rows);
        }
        return false;
    }
}
