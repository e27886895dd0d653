package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.model.RecordPlanBean2;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * Advanced settings screen, minimal: a title with a back arrow, opened by DeviceSetFragment2.
 */
public class DeviceSetHighFragment extends BaseFragment<DeviceSetFragment2> {
    DeviceInfoBean mDeviceInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_high_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.device_set_high_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_device_set_high), this);
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    public void getMicrophoneVolume(DeviceInfoBean deviceInfoBean) {
        getMyParentFragment().getMicrophoneVolume(deviceInfoBean);
    }

    public void setMicrophoneVolume(DeviceInfoBean deviceInfoBean, MicrophoneVolumeBean bean) {
        getMyParentFragment().setMicrophoneVolume(deviceInfoBean, bean);
    }

    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
        getMyParentFragment().getDriveSetBean(deviceInfoBean);
    }

    public void setDriveSetBean(DriveSetBean driveSetBean, DeviceInfoBean deviceInfoBean) {
        getMyParentFragment().setDriveSetBean(driveSetBean, deviceInfoBean);
    }

    public void getRecordPlan(int index) {
    }

    public void setRecordPlan(RecordPlanBean2.DataBean bean, int index) {
    }

    public void deviceRecordingPlan(String deviceId, int type, boolean enable) {
    }

    public void getNVRSoundConfig(int channel) {
    }

    public void setNVRSoundConfig(MicrophoneVolumeBean bean, int channel) {
    }
}
