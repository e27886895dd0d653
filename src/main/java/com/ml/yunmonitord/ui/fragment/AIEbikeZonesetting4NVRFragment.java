package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.EbikeParam;


/**
 * E-bike detection zones of a cloud recorder's channel, opened by DeviceSetFragment2 over
 * AIEbikeSet4NVRFragment with the channel's settings (setData): it picks a zone (CESDF →
 * editChange), draws it anew, clears it and sets its target size (Scale); OK puts the zones into
 * the settings, which the e-bike detection screen saves.
 */
public class AIEbikeZonesetting4NVRFragment extends EbikeZoneFragment {

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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

    @Override
    void save() {
        mData.setDetectParam(readZones());
        mActivity.onBackPressed();
    }

    public void setData(EbikeParam.DataBean data) {
        mData = data;
    }
}
