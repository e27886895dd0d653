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
import com.ml.yunmonitord.model.Disk4NVRParam;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;

/**
 * A cloud device's disks (or memory card) with their free space and capacity, read from the
 * device.
 */
public class DiskInfoFragment extends BaseFragment<DeviceSetFragment2> {
    private final DeviceSetAdapter mAdapter = new DeviceSetAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_disk_info_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.disk_info_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_disk_info), this);
        RecyclerView list = view.findViewById(R.id.disk_info_rl);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(mAdapter);
        getMyParentFragment().getDiskNVRInfo();
    }

    @Override
    public boolean handleMessage(Message msg) {
        Disk4NVRParam disks = msg.what == 66308 ? (Disk4NVRParam) msg.obj : null;
        if (disks != null && disks.getData() != null && disks.getData().getHDInfoList() != null) {
            ArrayList<TitleItemBean> rows = new ArrayList<>();
            for (Disk4NVRParam.DataBean.HDInfoListBean disk : disks.getData().getHDInfoList()) {
                TitleItemBean row = new TitleItemBean();
                row.init(getString(R.string.f_disk, disk.getHDNo()), 0, getString(R.string.f_disk_space, disk.getFreeSpace(), disk.getCapacity()), rows.size());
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
