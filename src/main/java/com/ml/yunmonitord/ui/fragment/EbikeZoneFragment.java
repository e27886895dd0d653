package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.model.ZoneSettings;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.MyDrawView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the cloud detection zone screens of the e-bike (camera, recorder channel) and person
 * (camera, recorder channel) detections, opened by DeviceSetFragment2 with or for the detection's
 * settings (mData): their zones (DetectParam, zone n is entry n-1) on the drawing surface; a zone
 * is picked in a list of 1 to SupportRegionNum (CESDF → editChange), drawn anew or cleared, and
 * gets its target size (Scale). Save (save) goes with the drawn zones (readZones); by default it
 * puts them into the settings, which the detection's screen saves, and closes.
 */
abstract class EbikeZoneFragment<T extends ZoneSettings> extends BaseFragment<DeviceSetFragment2> {
    MyDrawView mMyDrawView;
    TextView mDetectTextView;
    EditText mScaleEditText;
    T mData;
    int mCurZone = 1;
    /**
     * Target size (Scale) of each zone by zone number.
     */
    private final Map<Integer, Integer> mScales = new HashMap<>();
    private final ListChooser mChooser = new ListChooser();

    void save() {
        mData.setDetectParam(readZones());
        mActivity.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_ebike_zonesetting_layout;
    }

    /**
     * For a screen without bindings: finds the views (without the similarity bar), shows mData's
     * zones and picks zone 1.
     */
    void findViews(View view) {
        mMyDrawView = view.findViewById(R.id.zonesetting_drawview);
        mDetectTextView = view.findViewById(R.id.zonesetting_tv1);
        mScaleEditText = view.findViewById(R.id.zonesetting_et1);
        view.findViewById(R.id.zonesetting_target_tv).setVisibility(View.GONE);
        view.findViewById(R.id.zonesetting_sb).setVisibility(View.GONE);
        for (int id : new int[]{R.id.zonesetting_back, R.id.zonesetting_save, R.id.zonesetting_ly1, R.id.zonesetting_ly2, R.id.zonesetting_ly3,
                R.id.zonesetting_ly4}) {
            view.findViewById(id).setOnClickListener(this);
        }
        showZones();
        editChange("1", 0);
    }

    public void setData(T data) {
        mData = data;
    }

    /**
     * Puts mData's zones on the drawing surface and keeps their target sizes.
     */
    void showZones() {
        Map<Integer, List<PointParam>> zones = new HashMap<>();
        mScales.clear();
        for (int i = 0; mData != null && mData.getDetectParam() != null && i < mData.getDetectParam().size(); i++) {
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
     * The drawn zones with their target sizes, the one typed last kept; zone n stays entry n-1
     * (a zone left empty below a drawn one is an entry without points).
     */
    List<EbikeParam.DataBean.DetectParamBean> readZones() {
        keepScale();
        List<List<List<Integer>>> outlines = mMyDrawView.getCounterPoints();
        List<EbikeParam.DataBean.DetectParamBean> params = new ArrayList<>();
        for (int n = 1; n <= outlines.size(); n++) {
            EbikeParam.DataBean.DetectParamBean param = new EbikeParam.DataBean.DetectParamBean();
            param.setScale(mScales.get(n));
            param.setCounterPoint(outlines.get(n - 1));
            params.add(param);
        }
        return params;
    }
}
