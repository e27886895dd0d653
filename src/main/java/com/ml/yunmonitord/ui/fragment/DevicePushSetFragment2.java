/*
 * Loads, edits and saves one cloud device's alarm-push settings through the parent
 * DeviceSetFragment2. onViewCreated asks the parent for the push settings and, on a recorder, for
 * its child channels. The replies arrive in handleMessage as GET_PUSH_SET and UPDATA_CHILD_DEVICE.
 * The switch and the channel picker both read and write the entry for mChannel in mPushSetBean,
 * and Done sends the whole bean back through the parent.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

/**
 * Push settings of a cloud device, opened by DeviceSetFragment2: whether the user gets the
 * device's alarms pushed, per channel on a recorder (the channel is picked in a list). Done
 * stores them on the app server.
 */
public class DevicePushSetFragment2 extends BaseFragment<DeviceSetFragment2> {
    /**
     * Must be set through setDeviceInfoBean before the view is created, because onViewCreated
     * reads its type and id at once.
     */
    DeviceInfoBean mDeviceInfoBean;
    private TextView mChannelView;
    private Switch mPushSwitch;
    /**
     * Null until GET_PUSH_SET delivers the settings. The switch listener, the picker and Done all
     * check it before use.
     */
    private DevicePushSetBean mPushSetBean;
    /**
     * Child device names in the controller's order; the name at index i stands for channel i + 1.
     */
    private final List<String> mChannels = new ArrayList<>();
    /**
     * The channel shown, counted from 1, which is the value compared with PushBean.getChannel().
     */
    private int mChannel = 1;
    private final ListChooser mChooser = new ListChooser();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_push_set2_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.device_push_set2_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_device_push_set2), getString(R.string.complete), this);
        // Reset on each view creation so a reopened screen starts at channel 1 with no settings
        // loaded.
        mChannel = 1;
        mPushSetBean = null;
        mChannelView = view.findViewById(R.id.device_push_set2_ch_tv);
        mPushSwitch = view.findViewById(R.id.device_push_set2_sw);
        View channelRow = view.findViewById(R.id.device_push_set2_ch_ly);
        channelRow.setOnClickListener(this);
        // Device type 1 hides the channel row; any other type shows it and also fetches children
        // below.
        channelRow.setVisibility(mDeviceInfoBean.getDeviceType() == 1 ? View.GONE : View.VISIBLE);
        // This listener also fires when handleMessage or editChange call setChecked and the state
        // changes. It then writes back the value just read, so the bean stays the same.
        mPushSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (mPushSetBean != null) {
                push().setEnable(checked ? 1 : 0);
            }
        });
        // The fetch is made through the parent, and its reply comes back to handleMessage here.
        getMyParentFragment().getPushSet(mDeviceInfoBean.getDeviceId());
        if (mDeviceInfoBean.getDeviceType() != 1) {
            getMyParentFragment().getChildDevice(mDeviceInfoBean);
        }
    }

    /**
     * The entry of the channel shown; a channel not stored yet is pushed.
     */
    private DevicePushSetBean.PushBean push() {
        for (DevicePushSetBean.PushBean push : mPushSetBean.getPushList()) {
            if (push.getChannel() == mChannel) {
                return push;
            }
        }
        DevicePushSetBean.PushBean push = new DevicePushSetBean.PushBean(mChannel, 1);
        mPushSetBean.getPushList().add(push);
        return push;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.GET_PUSH_SET:
                mPushSetBean = (DevicePushSetBean) msg.obj;
                if (mPushSetBean != null) {
                    // The switch shows the stored entry for the current channel. A channel missing
                    // from the list is added first as enabled, so the switch reads on.
                    mPushSwitch.setChecked(push().getEnable() == 1);
                }
                break;
            case EventType.SET_PUSH_SET:
                // arg1 of 0 is a successful save; anything else shows set_failed.
                ToastUtils.getToastUtils().showToast(mActivity, getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
            case EventType.UPDATA_CHILD_DEVICE:
                // The list is rebuilt on every reply, so repeated updates do not duplicate names.
                mChannels.clear();
                List<DeviceInfoBean> children = DeviceListController.getInstance().getDeviceChild(mDeviceInfoBean.getDeviceId());
                for (int i = 0; children != null && i < children.size(); i++) {
                    mChannels.add(children.get(i).getDeviceName());
                }
                // For example, with mChannel 1 the label shows the first child's name; no children
                // leaves it blank.
                mChannelView.setText(mChannels.isEmpty() ? "" : mChannels.get(mChannel - 1));
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // The picker opens only after child names have arrived.
        if (v.getId() == R.id.device_push_set2_ch_ly && !mChannels.isEmpty()) {
            mChooser.show(this, v.getId(), getString(R.string.channel_name), mChannels);
        }
    }

    @Override
    public void leftClick() {
        // The activity's back runs unless flagLeftClick() returns true, and the base leftClick
        // runs in both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
        // Done before the settings have loaded shows data_error and sends nothing.
        if (mPushSetBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
            return;
        }
        getMyParentFragment().setPushSet(mPushSetBean);
    }

    /**
     * The channel picked in the list.
     */
    public void editChange(String value, int type) {
        // The channel number is the name's position plus one; for example, the second name gives
        // 2. A value not in the list gives 0.
        mChannel = mChannels.indexOf(value) + 1;
        mChannelView.setText(value);
        if (mPushSetBean != null) {
            mPushSwitch.setChecked(push().getEnable() == 1);
        }
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }
}
