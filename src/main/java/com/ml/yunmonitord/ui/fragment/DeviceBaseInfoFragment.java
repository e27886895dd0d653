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
import com.ml.yunmonitord.model.DeviceBaseInfoBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;

/**
 * A cloud device's base information (name, serial number, type, firmware and its date, whether
 * it is online), read from the device when the screen opens.
 */
public class DeviceBaseInfoFragment extends BaseFragment<DeviceSetFragment2> {
    private final DeviceSetAdapter mAdapter = new DeviceSetAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_base_info_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.device_base_info_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.base_info), this);
        RecyclerView list = view.findViewById(R.id.device_base_info_rl);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(mAdapter);
        getMyParentFragment().getBaseInfoBean();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 65584 && msg.obj != null) {
            DeviceBaseInfoBean info = (DeviceBaseInfoBean) msg.obj;
            String[] titles = getResources().getStringArray(R.array.f_base_info);
            String[] values = {info.getDeviceName(), info.getSerialNo(), info.getDeviceType(), info.getSoftwareVersion(), info.getBuildDate(),
                    getString(getMyParentFragment().getDeviceStatus() == 1 ? R.string.f_online : R.string.device_offline)};
            ArrayList<TitleItemBean> rows = new ArrayList<>();
            for (int i = 0; i < titles.length; i++) {
                TitleItemBean row = new TitleItemBean();
                row.init(titles[i], 0, values[i], i);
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
