package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;

/**
 * A LAN device's channels with their main and sub stream bit rates, read from the device (20513),
 * opened from the device information panel.
 */
public class ChannelInfo4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> {
    public static final String TAG = "ChannelInfo4DirectFragment";
    private final DeviceSetAdapter mAdapter = new DeviceSetAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_info4_direct_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.channel_info4_direct_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_channel_info4_direct), this);
        RecyclerView list = view.findViewById(R.id.channel_info4_direct_rl);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(mAdapter);
        getMyParentFragment().getChannelInfo(20513);
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 20513) {
            ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
            ChannelListInfoBean info = msg.arg1 == 0 ? (ChannelListInfoBean) ((I8HReplayRequsetBean) msg.obj).getResultData() : null;
            ArrayList<TitleItemBean> rows = new ArrayList<>();
            for (int i = 0; info != null && info.getChannelStatus() != null && i < info.getChannelStatus().size(); i++) {
                ChannelListInfoBean.ChannelStatusBean channel = info.getChannelStatus().get(i);
                TitleItemBean row = new TitleItemBean();
                row.init(channel.getChannelName(), 0, channel.getMainRate() + " / " + channel.getSubRate(), i);
                rows.add(row);
            }
            mAdapter.setData(rows);
        }
        return false;
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }
}
