/*
 * Builds the menu rows from the parent's device type: a device of type 1 gets base, network and
 * disks, and every other type also gets channels and channel devices. Each row's type is one of
 * the constants, and a tap passes it to the matching creat method on DeviceSetFragment2. Once the
 * list is set, the parent is asked for the device's base info ability.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;

/**
 * Device information of a cloud device, opened by DeviceSetFragment2: its rows open the base
 * information, network, channels and channel devices (recorders only) and disks.
 */
public class DeviceBaseInfoOptionFragment extends BaseFragment<DeviceSetFragment2> implements DeviceSetAdapter.OnItemClick {
    /**
     * Each constant is both a row's item type and, minus one, the index of its title in the titles
     * array.
     */
    private static final int BASE = 1, NETWORK = 2, CHANNELS = 3, CHILDREN = 4, DISKS = 5;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_base_info_option_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.device_base_info_option_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_device_base_info_option), this);
        // Type 1 is the only type treated as not a recorder.
        boolean recorder = getMyParentFragment().getDeviceInfoBean().getDeviceType() != 1;
        int[] titles = {R.string.base_info, R.string.network_info, R.string.title_channel_info, R.string.title_channel_child_info_nvr,
                R.string.title_disk_info};
        ArrayList<TitleItemBean> rows = new ArrayList<>();
        // For type 1 the loop keeps types 1, 2 and 5 and reads titles[0], titles[1] and titles[4].
        // For any other type all five rows are kept.
        for (int type = BASE; type <= DISKS; type++) {
            if (recorder || (type != CHANNELS && type != CHILDREN)) {
                TitleItemBean row = new TitleItemBean();
                row.init(getString(titles[type - 1]), R.mipmap.arrow_right_gray, type);
                rows.add(row);
            }
        }
        DeviceSetAdapter adapter = new DeviceSetAdapter();
        adapter.setData(rows);
        adapter.setListener(this);
        RecyclerView list = view.findViewById(R.id.device_base_info_option_rl);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(adapter);
        getMyParentFragment().getDeviceBaseInfoAbility();
    }

    @Override
    public void OnItemViewClick(TitleItemBean item, int position) {
        switch (item.getItemType()) {
            case BASE:
                getMyParentFragment().creatDeviceBaseInfoFragment();
                break;
            case NETWORK:
                getMyParentFragment().creatNetworkInfoFragment();
                break;
            case CHANNELS:
                getMyParentFragment().creatChannelInfoFragment();
                break;
            case CHILDREN:
                getMyParentFragment().creatChildFragment();
                break;
            // Every type not listed, which in practice means DISKS, opens the disk screen.
            default:
                getMyParentFragment().creatDiskInfoFragment();
                break;
        }
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }
}
