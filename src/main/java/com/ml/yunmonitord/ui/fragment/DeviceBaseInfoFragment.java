package com.ml.yunmonitord.ui.fragment;

import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceBaseInfoBean;
import com.ml.yunmonitord.util.EventType;


/**
 * A cloud device's base information (name, serial number, type, firmware and its date, whether
 * it is online), read from the device when the screen opens.
 */
public class DeviceBaseInfoFragment extends InfoListFragment<DeviceSetFragment2> {

    @Override
    int getTitleId() {
        return R.string.base_info;
    }

    @Override
    void load() {
        getMyParentFragment().getBaseInfoBean();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.ALIYUNSERVICE_GET_BASEINFO && msg.obj != null) {
            DeviceBaseInfoBean info = (DeviceBaseInfoBean) msg.obj;
            String[] titles = getResources().getStringArray(R.array.f_base_info);
            String[] values = {info.getDeviceName(), info.getSerialNo(), info.getDeviceType(), info.getSoftwareVersion(), info.getBuildDate(),
                    getString(getMyParentFragment().getDeviceStatus() == 1 ? R.string.f_online : R.string.device_offline)};
            showRows(titles, values, 0);
        }
        return false;
    }
}
