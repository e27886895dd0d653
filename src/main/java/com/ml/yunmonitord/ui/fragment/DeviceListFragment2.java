package com.ml.yunmonitord.ui.fragment;

import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

/**
 * Home tab page.
 */
public class DeviceListFragment2 extends BaseFragment {
    public static final String TAG = "DeviceListFragment2";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_list2_layout;
    }

    @Override
    public void initCreat() {
        if (getChildManager().findFragmentByTag(I8HDeviceFragment.TAG) == null) {
            addFragment(new I8HDeviceFragment(), R.id.device_list2_lan_fl, I8HDeviceFragment.TAG);
        }
    }

    public void changeStatusColor() {
        if (mActivity != null) {
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        }
    }

    public void refreshDeviceGroupList(DeviceGroupInfo deviceGroupInfo) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
