package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.MyDrawView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * E-bike detection zones of a cloud recorder's channel, opened by DeviceSetFragment2 over
 * AIEbikeSet4NVRFragment with the channel's settings (setData): it picks a zone (CESDF →
 * editChange), draws it anew, clears it and sets its target size (Scale); OK puts the zones into
 * the settings, which the e-bike detection screen saves.
 */
public class AIEbikeZonesetting4NVRFragment extends BaseFragment<DeviceSetFragment2> {
    private EbikeParam.DataBean mData;
    private MyDrawView mDrawView;
    private TextView mDetectTextView;
    private EditText mScaleEditText;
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
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDrawView = view.findViewById(R.id.zonesetting_drawview);
        mDetectTextView = view.findViewById(R.id.zonesetting_tv1);
        mScaleEditText = view.findViewById(R.id.zonesetting_et1);
        view.findViewById(R.id.zonesetting_target_tv).setVisibility(View.GONE);
        view.findViewById(R.id.zonesetting_sb).setVisibility(View.GONE);
        for (int id : new int[]{R.id.zonesetting_back, R.id.zonesetting_save, R.id.zonesetting_ly1, R.id.zonesetting_ly2, R.id.zonesetting_ly3,
                R.id.zonesetting_ly4}) {
            view.findViewById(id).setOnClickListener(this);
        }
        Map<Integer, List<PointParam>> zones = new HashMap<>();
        mScales.clear();
        for (int i = 0; mData.getDetectParam() != null && i < mData.getDetectParam().size(); i++) {
            zones.put(i + 1, PointParam.fromCounterPoint(mData.getDetectParam().get(i).getCounterPoint()));
            mScales.put(i + 1, mData.getDetectParam().get(i).getScale());
        }
        mDrawView.setZones(zones);
        editChange("1", 0);
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.zonesetting_back) {
            if (!flagLeftClick()) {
                mActivity.onBackPressed();
            }
        } else if (id == R.id.zonesetting_ly1) {
            List<String> zones = new ArrayList<>();
            for (int i = 1; i <= mData.getSupportRegionNum(); i++) {
                zones.add(String.valueOf(i));
            }
            mChooser.show(this, id, getString(R.string.title_ai_ebike_zonesetting4_nvr), zones);
        } else if (id == R.id.zonesetting_ly2) {
            mDrawView.drawZone(mCurZone);
        } else if (id == R.id.zonesetting_ly3) {
            mDrawView.clearZone(mCurZone);
        } else if (id == R.id.zonesetting_ly4) {
            mDrawView.drawZone(0);
        } else if (id == R.id.zonesetting_save) {
            keepScale();
            List<EbikeParam.DataBean.DetectParamBean> params = new ArrayList<>();
            for (Map.Entry<Integer, List<PointParam>> zone : mDrawView.getZones().entrySet()) {
                if (!zone.getValue().isEmpty()) {
                    EbikeParam.DataBean.DetectParamBean param = new EbikeParam.DataBean.DetectParamBean();
                    param.setScale(mScales.get(zone.getKey()));
                    param.setCounterPoint(PointParam.toCounterPoint(zone.getValue()));
                    params.add(param);
                }
            }
            mData.setDetectParam(params);
            mActivity.onBackPressed();
        }
    }

    /**
     * A zone picked: the target size typed for the zone shown before is kept for it.
     */
    public void editChange(String value, int position) {
        keepScale();
        mCurZone = position + 1;
        mDetectTextView.setText(value);
        Integer scale = mScales.get(mCurZone);
        mScaleEditText.setText(scale == null ? "" : String.valueOf(scale));
    }

    private void keepScale() {
        String scale = mScaleEditText.getText().toString().trim();
        if (Utils.isInteger(scale)) {
            mScales.put(mCurZone, Integer.valueOf(scale));
        }
    }

    public void setData(EbikeParam.DataBean data) {
        mData = data;
    }
}
