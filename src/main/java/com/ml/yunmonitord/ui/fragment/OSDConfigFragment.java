package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

/**
 * On-screen display (time and title) settings of a cloud device, opened by DeviceSetHighFragment. The views are the ones its binding names.
 */
public class OSDConfigFragment extends BaseFragment<DeviceSetHighFragment> {
    ImageView mBackView;
    TextView mSaveView;
    LinearLayout mTimeLinearLayout;
    TextView mTimeTextView;
    RadioButton mTimeRb1;
    RadioButton mTimeRb2;
    RadioButton mTimeRb3;
    RadioButton mTimeRb4;
    EditText mEditText1;
    EditText mEditText2;
    RadioButton mTitleRb1;
    RadioButton mTitleRb2;
    RadioButton mTitleRb3;
    RadioButton mTitleRb4;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_osd_config_layout;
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
