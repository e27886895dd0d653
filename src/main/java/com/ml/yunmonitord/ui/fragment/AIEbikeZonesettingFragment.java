/*
 * Adds the cloud camera's own read and save to the shared e-bike zone editor. initCreat wires the
 * clicks and the similarity slider, then asks the parent for the settings. handleMessage stores
 * the reply in mData and fills the zone views. save copies the zones and the similarity back into
 * mData before sending it. save therefore depends on a settings reply having arrived. The zone
 * views, the current zone and the scale display come from EbikeZoneFragment.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.PersonResultBean;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.PlayLayout;
import com.ml.yunmonitord.util.EventType;


/**
 * E-bike detection zones of a cloud camera, opened by DeviceSetFragment2 (from the e-bike
 * settings). It reads the e-bike settings (65799 through the parent), shows their zones on the
 * drawing surface, picks a zone (CESDF → editChange), draws it anew, clears it, sets its target
 * size (Scale) and the similarity, and saves the settings (65800: the result is shown).
 */
public class AIEbikeZonesettingFragment extends EbikeZoneFragment<EbikeParam.DataBean> {
    ImageView mBackView;
    TextView mSaveTextView;
    PlayLayout mVideoPlayUtil;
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
    RelativeLayout mDrawLayout;
    TextView mDrawTextView;
    RelativeLayout mClearLayout;
    TextView mCloseTextView;
    RelativeLayout mCloseLayout;
    LinearLayout mPorLayout;
    EditText mScaleEditText4Land;
    TextView mTargetTextView;
    SeekBar mSeekBar;
    RelativeLayout mSelectLayout;

    @Override
    public void initCreat() {
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mDetectLayout.setOnClickListener(this);
        mDrawLayout.setOnClickListener(this);
        mClearLayout.setOnClickListener(this);
        mCloseLayout.setOnClickListener(this);
        // The zone label starts at the current zone index kept by the base class.
        mDetectTextView.setText(String.valueOf(mCurZone));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the similarity text followed by the raw progress, so progress 60
                // appears as that text then 60.
                mTargetTextView.setText(getString(R.string.g_similarity) + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The answer comes back through handleMessage as GET_EBIKE_CONFIG.
        getMyParentFragment().getAIEbikeBean();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A reply with no object or no data is ignored, so whatever was shown before stays on
        // screen.
        if (msg.what == EventType.GET_EBIKE_CONFIG && msg.obj != null && ((EbikeParam) msg.obj).getData() != null) {
            mData = ((EbikeParam) msg.obj).getData();
            showZones();
            // A missing similarity shows as 0 on the slider.
            mSeekBar.setProgress(mData.getSimilarity() == null ? 0 : mData.getSimilarity());
            showScale();
        } else if (msg.what == EventType.SET_EBIKE_CONFIG) {
            // Success needs arg1 of 0 and a result object whose code is 0. Any other reply,
            // including one without an object, shows the failure text.
            boolean ok = msg.arg1 == 0 && msg.obj != null && ((PersonResultBean) msg.obj).getResultCode() == 0;
            ToastUtils.getToastUtils().showToast(mActivity, getString(ok ? R.string.SET_SUCCESS : R.string.set_failed));
        }
        return false;
    }

    @Override
    void save() {
        // The zones read from the editor replace the whole list, and the slider value becomes the
        // similarity, before the full settings are sent. The outcome returns as SET_EBIKE_CONFIG.
        mData.setDetectParam(readZones());
        mData.setSimilarity(mSeekBar.getProgress());
        getMyParentFragment().setAIEbikeBean(mData);
    }
}
