/*
 * Shows one camera's alarm switch and sensitivity and saves them back through the parent
 * DeviceSetFragment2. onViewCreated wires the views and asks the parent for the current config.
 * handleMessage fills the switch and slider when the config arrives and reports the outcome of a
 * save. The OK button (rigthClick) writes the switch and slider into that same fetched bean and
 * hands it to the parent. So OK only works after a fetch has succeeded.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AlarmConfigBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ProgressText;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

/**
 * Alarm configuration of a cloud Wi-Fi camera, opened by DeviceSetFragment2: the alarm on or off
 * and its sensitivity (1048711); OK stores them and shows the outcome (1048712).
 */
public class AlarmConfigFragment extends BaseFragment<DeviceSetFragment2> {
    /**
     * Stored by setDeviceInfo; no method in this class reads it.
     */
    DeviceInfoBean mDeviceInfoBean;
    private Switch mEnableSwitch;
    private TextView mIsenableTextView;
    private SeekBar mSeekBar;
    /**
     * The config as fetched. It stays null until an ALARM_CONFIG_GET message brings one.
     * rigthClick edits this object in place and sends it back, so any field the screen does not
     * show keeps its fetched value.
     */
    private AlarmConfigBean mAlarmConfigBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_config_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.alarm_config_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.alarm_config_string1), getString(R.string.sure), this);
        mEnableSwitch = view.findViewById(R.id.alarm_config_sw);
        mIsenableTextView = view.findViewById(R.id.alarm_config_enable_tv);
        mSeekBar = view.findViewById(R.id.alarm_config_sb);
        // Keeps the label in step while the user flips the switch. The label is also set directly
        // in handleMessage, because this listener only fires when the checked state actually
        // changes.
        mEnableSwitch.setOnCheckedChangeListener((button, checked) -> mIsenableTextView.setText(checked ? R.string.start_using : R.string.forbidden));
        mSeekBar.setOnSeekBarChangeListener(new ProgressText(view.findViewById(R.id.alarm_config_progress)));
        // Cleared before each fetch, so pressing OK before a reply arrives shows the data error
        // and does not send stale data.
        mAlarmConfigBean = null;
        getMyParentFragment().getAlarmConfig();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.ALARM_CONFIG_GET) {
            mAlarmConfigBean = (AlarmConfigBean) msg.obj;
            if (mAlarmConfigBean != null && mAlarmConfigBean.getData() != null) {
                AlarmConfigBean.DataBean data = mAlarmConfigBean.getData();
                // A null Enable counts as off. Only the value 1 turns the switch on, so 2 would
                // also show as off.
                mEnableSwitch.setChecked(data.getEnable() != null && data.getEnable() == 1);
                // Needed when the switch was already in the fetched state: setChecked then fires
                // no change, and the label would otherwise stay as it was.
                mIsenableTextView.setText(mEnableSwitch.isChecked() ? R.string.start_using : R.string.forbidden);
                // A missing sensitivity shows as 0.
                mSeekBar.setProgress(data.getSensitivity() == null ? 0 : data.getSensitivity());
            }
        } else if (msg.what == EventType.ALARM_CONFIG_SET) {
            // The save counts as successful only when a result is present and its code is 0. A
            // null result or any other code shows the failure toast.
            boolean ok = msg.obj != null && ((ResultBean) msg.obj).getCode() == 0;
            ToastUtils.getToastUtils().showToast(mActivity, getString(ok ? R.string.SET_SUCCESS : R.string.set_failed));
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

    @Override
    public void rigthClick() {
        // Without a fetched config there is nothing to edit, so nothing is sent.
        if (mAlarmConfigBean == null || mAlarmConfigBean.getData() == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
            return;
        }
        // The switch is stored as 1 for on and 0 for off, the same encoding handleMessage reads.
        mAlarmConfigBean.getData().setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        mAlarmConfigBean.getData().setSensitivity(mSeekBar.getProgress());
        getMyParentFragment().setAlarmConfig(mAlarmConfigBean);
    }

    public void setDeviceInfo(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }
}
