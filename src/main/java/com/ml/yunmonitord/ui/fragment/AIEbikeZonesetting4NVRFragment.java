package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.model.EbikeParam;


/**
 * E-bike detection zones of a cloud recorder's channel, opened by DeviceSetFragment2 over
 * AIEbikeSet4NVRFragment with the channel's settings (setData): it picks a zone (CESDF →
 * editChange), draws it anew, clears it and sets its target size (Scale); OK puts the zones into
 * the settings, which the e-bike detection screen saves.
 */
public class AIEbikeZonesetting4NVRFragment extends EbikeZoneFragment<EbikeParam.DataBean> {

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
    }
}
