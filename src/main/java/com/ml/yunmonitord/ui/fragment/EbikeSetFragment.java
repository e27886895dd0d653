/*
 * Loads, edits and saves a device's e-bike detection settings together with their alarm linkage.
 * onViewCreated finds the views, wires the clicks, resets mEbike and mLink to null and then calls
 * load(). The two replies arrive in handleMessage and fill the switch, seek bar, interval text and
 * linkage views. Save copies the views back into both beans before calling save(). Save, time and
 * zone are refused with a data-error toast until both replies are non-null. The interval list can
 * be opened before that.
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
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ProgressText;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

import java.util.Arrays;
import java.util.List;

/**
 * E-bike detection of a cloud device (AIEbikeSetFragment for a camera, AIEbikeSet4NVRFragment for
 * a recorder's channel), opened by DeviceSetFragment2: detection on or off, its interval and
 * similarity (65799), and its alarm linkage (65801: recording, alarm outputs, sound alarm, light,
 * linkage type 21). Save stores both, the linkage's outcome is shown (65808); the arming schedule
 * and the zones open in their own screens.
 */
abstract class EbikeSetFragment extends BaseFragment<DeviceSetFragment2> {
    /**
     * These are interval choices in milliseconds, kept as strings so the chooser can list them and
     * save can parse the picked one back with Integer.valueOf.
     */
    private static final List<String> INTERVALS = Arrays.asList("500", "1000", "2000", "5000");
    private Switch mEnableSwitch;
    private TextView mIsenableTextView;
    private SeekBar mSeekBar;
    private TextView mDetectTextView;
    private View mSimiLayout1;
    private View mAlarmAllLayout;
    private AlarmLinkViews mLinkViews;
    /**
     * Stays null until a GET_EBIKE_CONFIG reply with data arrives, and while it is null the save,
     * time and zone buttons stay blocked.
     */
    EbikeParam.DataBean mEbike;
    /**
     * Stays null until a GET_EBIKE_LINK_CONFIG reply with data arrives, and it shares the same
     * gate as mEbike.
     */
    PersonLinkBean.DataBean mLink;
    final ListChooser mChooser = new ListChooser();

    /**
     * Asks for the settings and the linkage shown.
     */
    abstract void load();

    /**
     * Stores mEbike and mLink as the views show them.
     */
    abstract void save();

    abstract void openTime();

    abstract void openZone();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_ebike_set4_direct_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEnableSwitch = view.findViewById(R.id.ebike_nvr_sw1);
        mIsenableTextView = view.findViewById(R.id.ebike_nvr_enabletv1);
        mSeekBar = view.findViewById(R.id.ebike_nvr_sb);
        mDetectTextView = view.findViewById(R.id.ebike_nvr_detect_tv);
        mSimiLayout1 = view.findViewById(R.id.ebike_nvr_simi_bar_ly);
        mAlarmAllLayout = view.findViewById(R.id.ebike_nvr_alarm_all_ly);
        // Keeps the enabled or forbidden label in step whenever the user flips the switch.
        mEnableSwitch.setOnCheckedChangeListener((button, checked) -> mIsenableTextView.setText(checked ? R.string.start_using : R.string.forbidden));
        mSeekBar.setOnSeekBarChangeListener(new ProgressText(view.findViewById(R.id.ebike_nvr_progress)));
        // Groups the linkage controls: show fills them from mLink and the alarm-output count, and
        // read writes them back into mLink on save.
        mLinkViews = new AlarmLinkViews(view.findViewById(R.id.ebike_nvr_alarm_sw1), view.findViewById(R.id.ebike_nvr_alarm_sb),
                view.findViewById(R.id.ebike_nvr_alarm_tv), view.findViewById(R.id.ebike_nvr_alarm_sw2), view.findViewById(R.id.ebike_nvr_alarm_gv),
                view.findViewById(R.id.ebike_nvr_alarm_ly4), view.findViewById(R.id.ebike_nvr_alarm_sw3), view.findViewById(R.id.ebike_nvr_alarm_sw4));
        // The row with id alarm_ly2 is always hidden on this screen.
        view.findViewById(R.id.ebike_nvr_alarm_ly2).setVisibility(View.GONE);
        for (int id : new int[]{R.id.ebike_nvr_back, R.id.ebike_nvr_save, R.id.ebike_nvr_time, R.id.ebike_nvr_zone, R.id.ebike_nvr_detect,
                R.id.ebike_nvr_simi_ly, R.id.ebike_nvr_alarm_ly, R.id.ebike_nvr_ch_ly, R.id.ebike_nvr_alarm_sound_ly}) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Both beans are cleared before asking again, so values left from an earlier view cannot
        // be saved before the fresh replies arrive.
        mEbike = null;
        mLink = null;
        load();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.GET_EBIKE_CONFIG) {
            // A reply with no object leaves mEbike null, which keeps saving blocked.
            mEbike = msg.obj == null ? null : ((EbikeParam) msg.obj).getData();
            if (mEbike != null) {
                // A null enable counts as off, and only the value 1 turns the switch on.
                mEnableSwitch.setChecked(mEbike.getEnable() != null && mEbike.getEnable() == 1);
                // The label is set directly because setChecked does not call the listener when the
                // checked state is already the same.
                mIsenableTextView.setText(mEnableSwitch.isChecked() ? R.string.start_using : R.string.forbidden);
                // A missing similarity shows as 0 on the seek bar.
                mSeekBar.setProgress(mEbike.getSimilarity() == null ? 0 : mEbike.getSimilarity());
                mDetectTextView.setText(String.valueOf(mEbike.getDetectIntervalMSec()));
            }
        } else if (msg.what == EventType.GET_EBIKE_LINK_CONFIG) {
            mLink = msg.obj == null ? null : ((PersonLinkBean) msg.obj).getData();
            if (mLink != null) {
                // The number of alarm outputs comes from the parent screen's device properties and
                // tells the linkage views how many outputs to offer.
                mLinkViews.show(mLink, getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getAONum());
            }
        } else if (msg.what == EventType.SET_EBIKE_LINK_CONFIG) {
            // The toast shows the config-result text followed by whatever result object the
            // message carries.
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ai_config_string1) + msg.obj);
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.ebike_nvr_back) {
            if (!flagLeftClick()) {
                mActivity.onBackPressed();
            }
        } else if (id == R.id.ebike_nvr_simi_ly) {
            // The similarity panel and the alarm panel below both fold open and shut on each tap.
            mSimiLayout1.setVisibility(mSimiLayout1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.ebike_nvr_alarm_ly) {
            mAlarmAllLayout.setVisibility(mAlarmAllLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.ebike_nvr_detect) {
            // The interval can be picked before the settings load, because it only changes the
            // text that save parses later.
            mChooser.show(this, id, getString(R.string.d_interval), INTERVALS);
        } else if (mEbike == null || mLink == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
        } else if (id == R.id.ebike_nvr_save) {
            mEbike.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
            mEbike.setSimilarity(mSeekBar.getProgress());
            // Parses the interval text, which holds the loaded value or one picked from INTERVALS;
            // text that is not a number would make Integer.valueOf throw.
            mEbike.setDetectIntervalMSec(Integer.valueOf(mDetectTextView.getText().toString()));
            mLinkViews.read(mLink);
            // The linkage type 21 and alarm time type 1 are written on every save, whatever values
            // were loaded.
            mLink.setDetectLinkType(21);
            mLink.setAlarmTimeType(1);
            save();
        } else if (id == R.id.ebike_nvr_time) {
            openTime();
        } else if (id == R.id.ebike_nvr_zone) {
            openZone();
        }
    }

    /**
     * A detection interval picked.
     */
    void setInterval(String value) {
        // Only the text changes here; mEbike gets the value on the next save.
        mDetectTextView.setText(value);
    }
}
