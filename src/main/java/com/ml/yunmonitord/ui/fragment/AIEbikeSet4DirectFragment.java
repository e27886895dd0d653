package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.GridView4NoScroll;

/**
 * E-bike detection settings of a LAN device, opened by DeviceAI4DirectFragment. The views are the ones its binding names.
 */
public class AIEbikeSet4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> {
    ImageView mBackView;
    TextView mSaveTextView;
    TextView mIsenableTextView;
    Switch mEnableSwitch;
    LinearLayout mTimeLayout;
    LinearLayout mZoneLayout;
    LinearLayout mLinkLayout;
    TextView mDetectTextView;
    LinearLayout mDetectLayout;
    EditText mTargetthanEditText;
    CheckBox mCheckBox1;
    CheckBox mCheckBox2;
    LinearLayout mTargetLayout;
    View mCover1Layout;
    SeekBar mSeekBar;
    TextView mProgressText;
    LinearLayout mCHLayout;
    TextView mCHTextView;
    ImageView mCHImageView;
    View mCoverLayout;
    LinearLayout mAlarmLayout;
    ImageView mAlarmImageView;
    LinearLayout mAlarmAllLayout;
    LinearLayout mAlarmLayout1;
    Switch mAlarmSwitch1;
    LinearLayout mAlarmLayout2;
    TextView mAlarmTextView;
    SeekBar mAlarmSeekBar;
    LinearLayout mAlarmLayout3;
    ImageView mAlarmLayout3ImageView;
    Switch mAlarmSwitch2;
    LinearLayout mAlarmLayout4;
    GridView4NoScroll mAlarmGridView;
    LinearLayout mAlarmLayout5;
    LinearLayout mAlarmSoundLayout;
    TextView mAlarmSoundTextView;
    Switch mAlarmSwitch3;
    LinearLayout mAlarmLayout6;
    Switch mAlarmSwitchLight4;
    ImageView mAlarmLayout6ImageView;
    LinearLayout mSimiLayout;
    ImageView mSimiImageView;
    LinearLayout mSimiLayout1;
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
    I8HDeviceInfo mI8HDeviceInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_ebike_set4_direct_layout;
    }

    @Override
    public void initCreat() {
        mBackView.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == mBackView.getId() && !flagLeftClick()) {
            mActivity.onBackPressed();
        }
    }

    public void editChange(String value, int type, int position) {
    }

    public void setI8HDeviceInfo(I8HDeviceInfo i8HDeviceInfo) {
        mI8HDeviceInfo = i8HDeviceInfo;
    }

    long mUserId;

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
