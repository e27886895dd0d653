package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * Push schedule screen, minimal: a title with a back arrow, opened by DeviceSetFragment2.
 */
public class DeviceSetPushTimeFragment extends BaseFragment<DeviceSetFragment2> {
    DeviceInfoBean mDeviceInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_push_time_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.device_set_push_time_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_device_set_push_time), this);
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

    int mAlarmSwitchValue;

    public void setAlarmSwitchValue(int alarmSwitchValue) {
        mAlarmSwitchValue = alarmSwitchValue;
    }
}
