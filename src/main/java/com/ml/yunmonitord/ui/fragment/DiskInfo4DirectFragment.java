package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.List;

/**
 * Disk information screen, minimal: a title with a back arrow, opened by DeviceSet4DirectFragment.
 */
public class DiskInfo4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> {
    I8HDeviceInfo mDeviceBean;
    List<DiskParam.DataBean.HDInfoListBean> mDiskParamList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_disk_info4_direct_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.disk_info4_direct_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_disk_info4_direct), this);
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
