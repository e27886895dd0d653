package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * Time and daylight-saving settings of a cloud device, opened by DeviceSetFragment2. The views are the ones its binding names.
 */
public class DeviceTimeAndDstSetFragment extends BaseFragment<DeviceSetFragment2> {
    TitleView deviceSetLayoutTitle;
    RecyclerView deviceSetLayoutRl;
    RecyclerView deviceSetLayoutRl2;
    TextView deviceSetLayoutDeletDevice;
    FrameLayout deviceSetLayoutFl;
    DeviceInfoBean mDeviceInfoBean;
    Integer mOffsetTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, getString(R.string.k_time_settings), this);
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    public void editChange(String value, int type) {
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    public void changeOffsetTime(Integer offsetTime) {
        mOffsetTime = offsetTime;
    }
}
