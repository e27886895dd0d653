/*
 * Shows and edits two push settings of one device through the parent fragment: an alarm switch and
 * a choice among fixed interval values. onViewCreated builds one radio button per interval, wires
 * listeners that send each change to the parent, then asks the parent for the current values.
 * Replies come back through handleMessage (interval and set results) and setAlarmSwitchValue
 * (switch). mShowing is raised while a reply is put on screen so the listeners do not echo it back
 * as a new change. setDeviceInfoBean must be called before the view is created, because the
 * listeners and the first requests read the device id.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

/**
 * Push schedule of a cloud device, opened by DeviceSetFragment2: the device's alarm switch and
 * the shortest time between two pushes to the user; each change is stored at once.
 */
public class DeviceSetPushTimeFragment extends BaseFragment<DeviceSetFragment2> {
    /**
     * Interval values are sent to the parent as they are; each becomes the tag of one radio
     * button, so a reply is matched to a button by equal value. The label array must hold at least
     * as many entries as this list.
     */
    private static final int[] INTERVALS = {0, 60, 180, 300, 600};
    DeviceInfoBean mDeviceInfoBean;
    /**
     * Last switch value handed in through setAlarmSwitchValue; only 1 shows the switch as on.
     */
    int mAlarmSwitchValue;
    private Switch mAlarmSwitch;
    private RadioGroup mIntervals;
    /**
     * True while the views show a reply, so that no change is sent for it.
     */
    private boolean mShowing;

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
        mAlarmSwitch = view.findViewById(R.id.device_set_push_time_alarm_sw);
        mIntervals = view.findViewById(R.id.device_set_push_time_rg);
        String[] labels = getResources().getStringArray(R.array.f_push_interval);
        for (int i = 0; i < INTERVALS.length; i++) {
            RadioButton button = new RadioButton(mActivity);
            // Buttons get generated ids because the group reports checks by id, while the value
            // travels in the tag as a boxed Integer, which findViewWithTag in handleMessage
            // compares with equals.
            button.setId(View.generateViewId());
            button.setTag(INTERVALS[i]);
            button.setText(labels[i]);
            mIntervals.addView(button);
        }
        mAlarmSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (!mShowing) {
                // On is sent as 1, off as 0.
                getMyParentFragment().setAlarmSwitchValue(mDeviceInfoBean.getDeviceId(), checked ? 1 : 0);
            }
        });
        mIntervals.setOnCheckedChangeListener((group, id) -> {
            // NO_ID arrives when the group is cleared, as when a reply value matches no button, so
            // no change is sent then.
            if (!mShowing && id != View.NO_ID) {
                getMyParentFragment().setPushTime(mDeviceInfoBean.getDeviceId(), (Integer) group.findViewById(id).getTag());
            }
        });
        // Both reads start only after the listeners are set; their replies are shown with mShowing
        // raised so nothing is sent back.
        getMyParentFragment().getAlarmSwitchValue(mDeviceInfoBean.getDeviceId());
        getMyParentFragment().getPushTime(mDeviceInfoBean.getDeviceId());
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.GET_PUSH_TIME && msg.obj != null) {
            // check() fires the group listener, and mShowing keeps it from sending the shown value
            // back to the device.
            mShowing = true;
            // A value with no matching tag clears the selection instead of leaving an older choice
            // checked.
            View button = mIntervals.findViewWithTag(msg.obj);
            mIntervals.check(button == null ? View.NO_ID : button.getId());
            mShowing = false;
        } else if (msg.what == EventType.SET_PUSH_TIME || msg.what == EventType.SET_ALARM_SWITCH_VALUE) {
            // arg1 of 0 shows the success text; any other value shows the failure text.
            ToastUtils.getToastUtils().showToast(mActivity, getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
        }
        return false;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    /**
     * Called with the switch state the parent read; 1 turns the switch on, any other value off,
     * without sending a change.
     */
    public void setAlarmSwitchValue(int alarmSwitchValue) {
        mAlarmSwitchValue = alarmSwitchValue;
        mShowing = true;
        mAlarmSwitch.setChecked(alarmSwitchValue == 1);
        mShowing = false;
    }
}
