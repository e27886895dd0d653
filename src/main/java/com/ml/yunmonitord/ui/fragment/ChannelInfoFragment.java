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
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;

/**
 * A recorder's channels with their names and whether each is online, read from the device.
 */
public class ChannelInfoFragment extends BaseFragment<DeviceSetFragment2> {
    private final DeviceSetAdapter mAdapter = new DeviceSetAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_info_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.channel_info_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_channel_info), this);
        RecyclerView list = view.findViewById(R.id.channel_info_rl);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(mAdapter);
        getMyParentFragment().getChannelInfo();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 65587 && msg.obj != null) {
            ArrayList<TitleItemBean> rows = new ArrayList<>();
            for (ChannelListInfoBean.ChannelStatusBean channel : ((ChannelListInfoBean) msg.obj).getChannelStatus()) {
                TitleItemBean row = new TitleItemBean();
                row.init(channel.getChannelName(), 0, getString(channel.getStatus() == 1 ? R.string.f_online : R.string.device_offline), rows.size());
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
