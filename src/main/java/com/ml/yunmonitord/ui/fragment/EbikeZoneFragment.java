package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.MyDrawView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the cloud e-bike detection zone screens (camera, recorder channel), opened by
 * DeviceSetFragment2 with or for the e-bike settings (mData): their zones (DetectParam, zone n is
 * entry n-1) on the drawing surface; a zone is picked in a list of 1 to SupportRegionNum (CESDF →
 * editChange), drawn anew or cleared, and gets its target size (Scale). Save (save) goes with
 * the drawn zones (readZones).
 */
abstract class EbikeZoneFragment extends BaseFragment<DeviceSetFragment2> {
    MyDrawView mMyDrawView;
    TextView mDetectTextView;
    EditText mScaleEditText;
    EbikeParam.DataBean mData;
    int mCurZone = 1;
    /**
     * Target size (Scale) of each zone by zone number.
     */
    private final Map<Integer, Integer> mScales = new HashMap<>();
    private final ListChooser mChooser = new ListChooser();

    abstract void save();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_ebike_zonesetting_layout;
    }

    /**
     * Puts mData's zones on the drawing surface and keeps their target sizes.
     */
    void showZones() {
        Map<Integer, List<PointParam>> zones = new HashMap<>();
        mScales.clear();
        for (int i = 0; mData.getDetectParam() != null && i < mData.getDetectParam().size(); i++) {
            zones.put(i + 1, PointParam.fromCounterPoint(mData.getDetectParam().get(i).getCounterPoint()));
            mScales.put(i + 1, mData.getDetectParam().get(i).getScale());
        }
        mMyDrawView.setZones(zones);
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

    void showScale() {
        Integer scale = mScales.get(mCurZone);
        mScaleEditText.setText(scale == null ? "" : String.valueOf(scale));
    }

    private void keepScale() {
        String scale = mScaleEditText.getText().toString().trim();
        if (Utils.isInteger(scale)) {
            mScales.put(mCurZone, Integer.valueOf(scale));
        }
    }

    /**
     * The drawn zones with their target sizes, the one typed last kept.
     */
    List<EbikeParam.DataBean.DetectParamBean> readZones() {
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
        return params;
    }
}
