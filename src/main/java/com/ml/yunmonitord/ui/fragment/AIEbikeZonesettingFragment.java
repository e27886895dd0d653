package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.MyDrawView;
import com.ml.yunmonitord.view.PlayLayout;

/**
 * E-bike detection zone of a cloud device, opened by DeviceSetFragment2. The views are the ones its binding names.
 */
public class AIEbikeZonesettingFragment extends BaseFragment<DeviceSetFragment2> {
    ImageView mBackView;
    TextView mSaveTextView;
    PlayLayout mVideoPlayUtil;
    MyDrawView mMyDrawView;
    TextView mDetectTextView4Land;
    LinearLayout mDetectLayout4Land;
    RelativeLayout mDrawLayout4Land;
    RelativeLayout mClearLayout4Land;
    RelativeLayout mCloseLayout4Land;
    LinearLayout mLandLayout;
    LinearLayout mViewLayout;
    TextView mNotice1TextView;
    TextView mNotice2TextView;
    TextView mNotice3TextView;
    TextView mNotice4TextView;
    LinearLayout mDetectLayout;
    TextView mDetectTextView;
    RelativeLayout mDrawLayout;
    TextView mDrawTextView;
    RelativeLayout mClearLayout;
    TextView mCloseTextView;
    RelativeLayout mCloseLayout;
    LinearLayout mPorLayout;
    EditText mScaleEditText;
    EditText mScaleEditText4Land;
    TextView mTargetTextView;
    SeekBar mSeekBar;
    RelativeLayout mSelectLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_ebike_zonesetting_layout;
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
