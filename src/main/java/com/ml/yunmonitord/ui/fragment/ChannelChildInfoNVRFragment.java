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
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.NVRChildDeviceInfoBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The device attached to a recorder's channel (picked in a list): its name, type and firmware,
 * asked of the recorder the first time and kept.
 */
public class ChannelChildInfoNVRFragment extends BaseFragment<DeviceSetFragment2> implements DeviceSetAdapter.OnItemClick {
    private final DeviceSetAdapter mAdapter = new DeviceSetAdapter();
    private final List<String> mChannels = new ArrayList<>();
    private int mIndex;
    private final ListChooser mChooser = new ListChooser();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_child_info_nvr_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.channel_child_info_nvr_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_channel_child_info_nvr), this);
        RecyclerView list = view.findViewById(R.id.channel_child_info_nvr_rl);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mChannels.clear();
        for (DeviceInfoBean child : getMyParentFragment().getDeviceChildList()) {
            mChannels.add(child.getDeviceName());
        }
        showRows();
    }

    private void showRows() {
        if (mChannels.isEmpty()) {
            return;
        }
        NVRChildDeviceInfoBean info = getMyParentFragment().getNVRChildDeviceInfo(mIndex);
        String[] titles = getResources().getStringArray(R.array.f_channel_device);
        String[] values = {mChannels.get(mIndex), info == null ? "" : info.getDVRName(), info == null ? "" : info.getDeviceTypeString(),
                info == null ? "" : info.getSoftwareVersion()};
        ArrayList<TitleItemBean> rows = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            TitleItemBean row = new TitleItemBean();
            row.init(titles[i], i == 0 ? R.mipmap.arrow_right_gray : 0, values[i], i);
            rows.add(row);
        }
        mAdapter.setData(rows);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 65687 && msg.arg1 == 0) {
            showRows();
        }
        return false;
    }

    @Override
    public void OnItemViewClick(TitleItemBean item, int position) {
        if (item.getItemType() != 0) {
            return;
        }
        mChooser.show(this, 0, item.getTitle(), mChannels);
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * The channel picked in the list.
     */
    public void editChange(String value, int type) {
        mIndex = Math.max(0, mChannels.indexOf(value));
        showRows();
    }
}
