package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;

/**
 * Motion detection screen, minimal: a title with a back arrow, opened by DeviceSetFragment2.
 */
public class MotionDetectionFragment2 extends TitleOnlyFragment<DeviceSetFragment2> {
    DeviceInfoBean mDeviceInfoBean;

    @Override
    int getTitleId() {
        return R.string.title_motion_detection2;
    }

    public void editChange(String value, int type) {
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }
}
