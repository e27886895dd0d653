/*
 * Edits a LAN device's e-bike detection settings through SmartSet4DirectFragment, which the
 * constructor configures with the get and set event types and LINK_EBIKE. The overridden hooks ask
 * the parent to read a channel's config, cache the EbikeParam.DataBean from the reply in mEbike
 * and show it. On save they copy the switch, slider and interval back into that same bean before
 * sending it. setUserId must come first, since handle() returns mUserId as the device handle.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.util.EventType;

import java.util.Arrays;
import java.util.List;

/**
 * E-bike detection settings of a LAN device, opened by DeviceAI4DirectFragment: per channel (an
 * NVR's picked in a list), detection on or off, its interval and similarity, and the alarm
 * linkage with the alarm volume. Save writes the three (20496, 20498, 20500); the arming
 * schedule and zones open in their own screens.
 */
public class AIEbikeSet4DirectFragment extends SmartSet4DirectFragment {
    public static final String TAG = "AIEbikeSet4DirectFragment";
    /**
     * DetectLinkType of e-bike detection.
     */
    static final int LINK_EBIKE = 21;
    /**
     * Interval choices in milliseconds; saveCfg parses the shown text back with Integer.valueOf.
     */
    private static final List<String> INTERVALS = Arrays.asList("500", "1000", "2000", "5000");
    TextView mDetectTextView;
    LinearLayout mDetectLayout;
    EditText mTargetthanEditText;
    CheckBox mCheckBox1;
    CheckBox mCheckBox2;
    LinearLayout mTargetLayout;
    LinearLayout mZoneTypeLayout;
    LinearLayout mZoneTypeDownLayout;
    TextView mZoneTypeTextView;
    ImageView mZoneTypeImageViewAll;
    LinearLayout mZoneTypeLayoutAll;
    LinearLayout mZoneTypeLayout1;
    ImageView mZoneTypeImageView;
    LinearLayout mZoneTypeLayout2;
    CheckBox mZoneTypeCheckBox1;
    CheckBox mZoneTypeCheckBox2;
    LinearLayout mZoneTypeLayout3;
    /**
     * 0 until setUserId is called.
     */
    long mUserId;
    /**
     * Null until a reply has been shown; saveCfg refuses to save while it is null.
     */
    private EbikeParam.DataBean mEbike;

    public AIEbikeSet4DirectFragment() {
        super(EventType.I8H_AI_GET_EBIKE_CFG, EventType.I8H_AI_SET_EBIKE_CFG, LINK_EBIKE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_ebike_set4_direct_layout;
    }

    @Override
    public void initCreat() {
        mDetectLayout.setOnClickListener(this);
        super.initCreat();
    }

    @Override
    long handle() {
        return mUserId;
    }

    @Override
    void loadCfg(long h, int channel) {
        getMyParentFragment().getEbikeCfg(h, channel, EventType.I8H_AI_GET_EBIKE_CFG);
    }

    @Override
    boolean showCfg(Object data) {
        // A null reply, or one without data, leaves mEbike null and returns false.
        mEbike = data == null ? null : ((EbikeParam) data).getData();
        if (mEbike == null) {
            return false;
        }
        showEnable(mEbike.getEnable(), mEbike.getSimilarity());
        // For example, 1000 is shown as "1000".
        mDetectTextView.setText(String.valueOf(mEbike.getDetectIntervalMSec()));
        return true;
    }

    @Override
    boolean saveCfg(long h, int channel) {
        if (mEbike == null) {
            return false;
        }
        // Only the switch, slider and interval change; other fields keep the values read from the
        // device.
        mEbike.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        mEbike.setSimilarity(mSeekBar.getProgress());
        mEbike.setDetectIntervalMSec(Integer.valueOf(mDetectTextView.getText().toString()));
        getMyParentFragment().setEbikeCfg(h, channel, mEbike, EventType.I8H_AI_SET_EBIKE_CFG);
        return true;
    }

    @Override
    void openTime() {
        getMyParentFragment().creatEbikeTheirTimeFragment();
    }

    @Override
    void openZone() {
        getMyParentFragment().creatEbikeZoneSettingFragment();
    }

    @Override
    public void onSingleClick(View v) {
        if (v == mDetectLayout) {
            // R.id.ebike_nvr_detect is the type editChange receives back, which sends it to the
            // interval branch.
            mChooser.show(this, R.id.ebike_nvr_detect, getString(R.string.d_interval), INTERVALS);
        } else {
            super.onSingleClick(v);
        }
    }

    /**
     * A picked channel ("CH02") or detection interval.
     */
    public void editChange(String value, int type, int position) {
        if (type == R.id.ebike_nvr_ch_ly) {
            // List positions count from 0 and channels from 1: position 1, "CH02", loads channel
            // 2.
            load(position + 1);
        } else {
            // Any type other than the channel row is taken as an interval.
            mDetectTextView.setText(value);
        }
    }

    EbikeParam.DataBean getEbike() {
        return mEbike;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
