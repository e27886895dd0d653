package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.model.PersonBean;

/**
 * Person detection zones of a cloud camera, opened by DeviceSetFragment2 over
 * ChannelPersonsSetFragment with its person settings (setData): it picks a zone (CESDF →
 * editChange), draws it anew or clears it; OK puts the zones into the settings, which the person
 * detection screen saves. Person zones have no target size.
 */
public class AIPersonZonesettingFragment extends EbikeZoneFragment<PersonBean.DataBean> {

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        ((View) mScaleEditText.getParent()).setVisibility(View.GONE);
    }
}
