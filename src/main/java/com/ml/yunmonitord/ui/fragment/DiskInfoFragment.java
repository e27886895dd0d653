/*
 * Fills InfoListFragment's list with a cloud device's disks. load asks the parent for the disk
 * data, and handleMessage turns the GET_DISK_NVR_INFO reply into one row per disk for the adapter.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.Disk4NVRParam;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;

/**
 * A cloud device's disks (or memory card) with their free space and capacity, read from the
 * device.
 */
public class DiskInfoFragment extends InfoListFragment<DeviceSetFragment2> {

    @Override
    int getTitleId() {
        return R.string.title_disk_info;
    }

    @Override
    void load() {
        getMyParentFragment().getDiskNVRInfo();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Other events give null; then, as with missing data or a missing disk list, the list
        // stays as it was.
        Disk4NVRParam disks = msg.what == EventType.GET_DISK_NVR_INFO ? (Disk4NVRParam) msg.obj : null;
        if (disks != null && disks.getData() != null && disks.getData().getHDInfoList() != null) {
            ArrayList<TitleItemBean> rows = new ArrayList<>();
            for (Disk4NVRParam.DataBean.HDInfoListBean disk : disks.getData().getHDInfoList()) {
                TitleItemBean row = new TitleItemBean();
                // Each row's type is its position, taken from the list size before it is added.
                row.init(getString(R.string.f_disk, disk.getHDNo()), 0, getString(R.string.f_disk_space, disk.getFreeSpace(), disk.getCapacity()), rows.size());
                rows.add(row);
            }
            mAdapter.setData(rows);
        }
        return false;
    }
}
