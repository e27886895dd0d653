/*
 * Registers on the bus under TAG when created and asks the parent for the device's DST config once
 * the views are found. The reply fills mBean and the views. Edits stay local: the offset is
 * written into mBean by changeOffsetTime, and the switch is copied in only when Save is pressed.
 * setDstConfig then sends the whole bean, start and stop days as they were read.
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
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DaylightSavingTimeBean;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.util.Locale;

/**
 * Daylight saving time of a LAN device, opened by DeviceSet4DirectFragment: on or off, its
 * offset (picked in OffsetTimeChoose4DirectFragment, shown over this screen) and the days it
 * starts and ends. Reads and writes go through the parent's getDstConfig/setDstConfig.
 */
public class DaylignhSavingTime4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> {
    /**
     * Key for the bus registration. It is added in initCreat and removed in onDestroyView, so
     * replies sent to this tag reach handleMessage only while the view exists.
     */
    public static final String TAG = "DaylignhSavingTime4DirectFragment";
    /**
     * Stays null until a successful read reply arrives. Save and the offset picker both check it,
     * because both write into it.
     */
    private DaylightSavingTimeBean mBean;
    private Switch mEnable;
    private TextView mOffset;
    private TextView mStart;
    private TextView mStop;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daylignh_saving_time4_direct_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.daylignh_saving_time4_direct_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_daylignh_saving_time4_direct), getString(R.string.d_save), this);
        mEnable = view.findViewById(R.id.daylignh_saving_time4_direct_enable);
        mOffset = view.findViewById(R.id.daylignh_saving_time4_direct_offset);
        mStart = view.findViewById(R.id.daylignh_saving_time4_direct_start);
        mStop = view.findViewById(R.id.daylignh_saving_time4_direct_stop);
        view.findViewById(R.id.daylignh_saving_time4_direct_offset_ly).setOnClickListener(this);
        // The request goes out after every view is found, because its reply writes straight into
        // them.
        getMyParentFragment().getDstConfig();
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * While the offset picker sits in the container, back closes only the picker and consumes the
     * event. Otherwise it is left to the caller.
     */
    @Override
    public boolean onBackPressed() {
        if (getFragment(R.id.daylignh_saving_time4_direct_fl) != null) {
            removeFragment(R.id.daylignh_saving_time4_direct_fl);
            return true;
        }
        return false;
    }

    @Override
    public void leftClick() {
        // The screen is left only when flagLeftClick returns false.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
        if (mBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
            return;
        }
        // The switch is read at save time, so toggling it changes nothing until Save. A null mBean
        // was turned away above with a data error toast.
        mBean.setEnable(mEnable.isChecked() ? 1 : 0);
        getMyParentFragment().setDstConfig(mBean);
    }

    @Override
    public void onSingleClick(View v) {
        // The picker opens only after a config has been read, because its choice lands in mBean
        // through changeOffsetTime.
        if (v.getId() == R.id.daylignh_saving_time4_direct_offset_ly && mBean != null) {
            addFragment(new OffsetTimeChoose4DirectFragment(), R.id.daylignh_saving_time4_direct_fl, OffsetTimeChoose4DirectFragment.TAG);
        }
    }

    /**
     * This relies on mBean being non-null, which holds because the picker is opened only when
     * mBean is set. The value is shown at once but reaches the device only on Save.
     */
    public void changeOffsetTime(Integer offsetTime) {
        mBean.setOffset(offsetTime);
        mOffset.setText(String.valueOf(offsetTime));
    }

    /**
     * Month, hour and minute are padded to two digits; week and day are not. For example, month 3,
     * week 2, day 0, 2:00 gives "03/2/0 02:00". Locale.US keeps the digits ASCII.
     */
    private static String dayText(DaylightSavingTimeBean.DayBean day) {
        return String.format(Locale.US, "%02d/%d/%d %02d:%02d", day.getMonth(), day.getWeek(), day.getDay(), day.getHour(), day.getMinute());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.I8H_DEVICE_SET_DEVICE_DST_IPC:
            // The IPC and NVR read replies are handled the same way. The loading dialog is closed
            // on success and on failure.
            case EventType.I8H_DEVICE_SET_DEVICE_DST_NVR:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
                if (msg.arg1 == 0) {
                    // A new read replaces mBean completely, which discards any offset picked but
                    // not saved.
                    mBean = (DaylightSavingTimeBean) ((I8HReplayRequsetBean) msg.obj).getResultData();
                    mEnable.setChecked(mBean.getEnable() == 1);
                    mOffset.setText(String.valueOf(mBean.getOffset()));
                    mStart.setText(dayText(mBean.getStartDay()));
                    mStop.setText(dayText(mBean.getStopDay()));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.http_error_code_1001));
                }
                break;
            case EventType.I8H_DEVICE_SET_DEVICE_DST_IPC_SET:
            // Both set replies only close the dialog and report the result. The fields are not
            // read back from the device.
            case EventType.I8H_DEVICE_SET_DEVICE_DST_NVR_SET:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
                ToastUtils.getToastUtils().showToast(mActivity, getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
            default:
                break;
        }
        return false;
    }
}
