package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.GridView4NoScroll;

/**
 * Person detection settings of a cloud NVR channel, opened by DeviceSetFragment2. The views are the ones its binding names.
 */
public class AIPersonSet4NVRFragment extends BaseFragment<DeviceSetFragment2> {
    ImageView mBackView;
    TextView mSaveTextView;
    TextView mIsenableTextView;
    Switch mEnableSwitch;
    LinearLayout mTimeLayout;
    LinearLayout mZoneLayout;
    LinearLayout mLinkLayout;
    EditText mMinSizeEditText;
    View mCover1Layout;
    SeekBar mSeekBar;
    TextView mProgressText;
    LinearLayout mCHLayout;
    TextView mCHTextView;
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
    Switch mAlarmSwitch2;
    LinearLayout mAlarmLayout4;
    GridView4NoScroll mAlarmGridView;
    LinearLayout mSimiLayout;
    ImageView mSimiImageView;
    LinearLayout mSimiLayout1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_person_set4_nvr_layout;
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

    public void editChange(String value, int position) {
    }
}
