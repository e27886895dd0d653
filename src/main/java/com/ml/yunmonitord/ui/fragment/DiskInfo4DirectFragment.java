/*
 * Lists the disks handed in by the parent and formats one on request. setDiskParamList must run
 * before the view is created; each row's type is the disk's index in that list, and the confirm
 * dialog hands it back to selectSure. selectSure keeps the disk in mDisk and asks the parent to
 * format it; handleMessage then chains progress reads on the same mDisk until the result reaches
 * 100. Registration with LiveDataBusController runs from initCreat to onDestroyView.
 */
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
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

/**
 * A LAN device's disks with their free space and capacity, as the device information panel read
 * them. Tapping a disk asks (SureCancleDialogFragment → selectSure) and formats it (20515), then
 * asks for the progress (20516) each second until it is done.
 */
public class DiskInfo4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> implements DeviceSetAdapter.OnItemClick {
    /**
     * Key under which this fragment registers with LiveDataBusController.
     */
    public static final String TAG = "DiskInfo4DirectFragment";
    I8HDeviceInfo mDeviceBean;
    List<DiskParam.DataBean.HDInfoListBean> mDiskParamList;
    /**
     * The disk being formatted; progress reads after the format reply use its number, so it must
     * stay set until formatting ends.
     */
    private DiskParam.DataBean.HDInfoListBean mDisk;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_disk_info4_direct_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.disk_info4_direct_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_disk_info4_direct), this);
        ArrayList<TitleItemBean> rows = new ArrayList<>();
        // The row type is the index i, not the disk number, so the pick can be looked up again in
        // the same list.
        for (int i = 0; i < mDiskParamList.size(); i++) {
            DiskParam.DataBean.HDInfoListBean disk = mDiskParamList.get(i);
            TitleItemBean row = new TitleItemBean();
            // Icon 0 is passed for every disk row.
            row.init(getString(R.string.f_disk, disk.getHDNo()), 0, getString(R.string.f_disk_space, disk.getFreeSpace(), disk.getCapacity()), i);
            rows.add(row);
        }
        DeviceSetAdapter adapter = new DeviceSetAdapter();
        adapter.setData(rows);
        adapter.setListener(this);
        RecyclerView list = view.findViewById(R.id.disk_info4_direct_rl);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void OnItemViewClick(TitleItemBean item, int position) {
        SureCancleDialogFragment dialog = new SureCancleDialogFragment();
        // The row's index goes to the dialog and comes back on confirm to selectSure.
        dialog.initContent(getString(R.string.p2_disk_format_ask, item.getTitle()), item.getItemType());
        dialog.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * The disk at this index of the list is to be formatted.
     */
    public void selectSure(int index) {
        // index must lie within the list the rows were built from.
        mDisk = mDiskParamList.get(index);
        getMyParentFragment().setDiskFormat(mDisk.getHDNo(), mDisk.getHDType(), EventType.I8H_DEVICE_SET_DISK_FORMAT);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Other events are left alone.
        if (msg.what != EventType.I8H_DEVICE_SET_DISK_FORMAT && msg.what != EventType.I8H_DEVICE_SET_DISK_PROGRESS) {
            return false;
        }
        ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
        // The result data is read before arg1 is checked.
        Object data = ((I8HReplayRequsetBean) msg.obj).getResultData();
        // Any nonzero arg1 shows a failure and ends the chain.
        if (msg.arg1 != 0) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_failed));
        } else if (msg.what == EventType.I8H_DEVICE_SET_DISK_FORMAT) {
            // The first progress read follows a successful format command.
            getMyParentFragment().getDiskProgress(mDisk.getHDNo(), EventType.I8H_DEVICE_SET_DISK_PROGRESS);
        } else if ((Integer) data < 100) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.p2_disk_formatting, data));
            getView().postDelayed(() -> {
                // The delayed read is skipped if the view is gone by then, so closing the page
                // stops the polling.
                if (getView() != null) {
                    getMyParentFragment().getDiskProgress(mDisk.getHDNo(), EventType.I8H_DEVICE_SET_DISK_PROGRESS);
                }
            }, 1000);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.p2_disk_format_done));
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

    public void setDeviceBean(I8HDeviceInfo deviceBean) {
        mDeviceBean = deviceBean;
    }

    public void setDiskParamList(List<DiskParam.DataBean.HDInfoListBean> diskParamList) {
        mDiskParamList = diskParamList;
    }
}
