package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.PersonResultBean;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.MyDrawView;
import com.ml.yunmonitord.view.PlayLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * E-bike detection zones of a cloud camera, opened by DeviceSetFragment2 (from the e-bike
 * settings). It reads the e-bike settings (65799 through the parent), shows their zones on the
 * drawing surface, picks a zone (CESDF → editChange), draws it anew, clears it, sets its target
 * size (Scale) and the similarity, and saves the settings (65800: the result is shown).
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
    private EbikeParam.DataBean mData;
    private int mCurZone = 1;
    /**
     * Target size (Scale) of each zone by zone number.
     */
    private final Map<Integer, Integer> mScales = new HashMap<>();
    private final ListChooser mChooser = new ListChooser();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_ebike_zonesetting_layout;
    }

    @Override
    public void initCreat() {
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mDetectLayout.setOnClickListener(this);
        mDrawLayout.setOnClickListener(this);
        mClearLayout.setOnClickListener(this);
        mCloseLayout.setOnClickListener(this);
        mDetectTextView.setText(String.valueOf(mCurZone));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTargetTextView.setText(getString(R.string.g_similarity) + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        getMyParentFragment().getAIEbikeBean();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 65799 && msg.obj != null && ((EbikeParam) msg.obj).getData() != null) {
            mData = ((EbikeParam) msg.obj).getData();
            Map<Integer, List<PointParam>> zones = new HashMap<>();
            mScales.clear();
            for (int i = 0; mData.getDetectParam() != null && i < mData.getDetectParam().size(); i++) {
                zones.put(i + 1, PointParam.fromCounterPoint(mData.getDetectParam().get(i).getCounterPoint()));
                mScales.put(i + 1, mData.getDetectParam().get(i).getScale());
            }
            mMyDrawView.setZones(zones);
            mSeekBar.setProgress(mData.getSimilarity() == null ? 0 : mData.getSimilarity());
            showScale();
        } else if (msg.what == 65800) {
            boolean ok = msg.arg1 == 0 && msg.obj != null && ((PersonResultBean) msg.obj).getResultCode() == 0;
            ToastUtils.getToastUtils().showToast(mActivity, getString(ok ? R.string.SET_SUCCESS : R.string.set_failed));
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.zonesetting_back) {
            if (!flagLeftClick()) {
                mActivity.onBackPressed();
            }
        } else if (mData == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
        } else if (id == R.id.zonesetting_ly1) {
            List<String> zones = new ArrayList<>();
            for (int i = 1; i <= mData.getSupportRegionNum(); i++) {
                zones.add(String.valueOf(i));
            }
            mChooser.show(this, id, getString(R.string.title_ai_ebike_zonesetting4_nvr), zones);
        } else if (id == R.id.zonesetting_ly2) {
            mMyDrawView.drawZone(mCurZone);
        } else if (id == R.id.zonesetting_ly3) {
            mMyDrawView.clearZone(mCurZone);
        } else if (id == R.id.zonesetting_ly4) {
            mMyDrawView.drawZone(0);
        } else if (id == R.id.zonesetting_save) {
            save();
        }
    }

    /**
     * A zone picked: the target size typed for the zone shown before is kept for it.
     */
    public void editChange(String value, int position) {
        keepScale();
        mCurZone = position + 1;
        mDetectTextView.setText(value);
        showScale();
    }

    private void showScale() {
        Integer scale = mScales.get(mCurZone);
        mScaleEditText.setText(scale == null ? "" : String.valueOf(scale));
    }

    private void keepScale() {
        String scale = mScaleEditText.getText().toString().trim();
        if (Utils.isInteger(scale)) {
            mScales.put(mCurZone, Integer.valueOf(scale));
        }
    }

    private void save() {
        keepScale();
        List<EbikeParam.DataBean.DetectParamBean> params = new ArrayList<>();
        for (Map.Entry<Integer, List<PointParam>> zone : mMyDrawView.getZones().entrySet()) {
            if (!zone.getValue().isEmpty()) {
                EbikeParam.DataBean.DetectParamBean param = new EbikeParam.DataBean.DetectParamBean();
                param.setScale(mScales.get(zone.getKey()));
                param.setCounterPoint(PointParam.toCounterPoint(zone.getValue()));
                params.add(param);
            }
        }
        mData.setDetectParam(params);
        mData.setSimilarity(mSeekBar.getProgress());
        getMyParentFragment().setAIEbikeBean(mData);
    }
}
