package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.MaskDetectBean;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.MyDrawView;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Detection zone of mask detection, opened by DeviceSetFragment2 over DeviceMaskDetectFragment: it
 * shows the channel's zones (DeviceMaskDetectFragment.getPointMap), draws the zone anew or clears
 * it, and OK puts the zones into the channel's settings, which the mask detection screen saves.
 */
public class MaskDetectZonesettingFragment extends BaseFragment<DeviceSetFragment2> {
    private MyDrawView mDrawView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mask_detect_zonesetting_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.mask_detect_zonesetting_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_mask_detect_zonesetting), getString(R.string.sure), this);
        mDrawView = view.findViewById(R.id.mask_detect_zonesetting_drawview);
        mDrawView.setZones(DeviceMaskDetectFragment.getPointMap());
        view.findViewById(R.id.mask_detect_zonesetting_draw).setOnClickListener(this);
        view.findViewById(R.id.mask_detect_zonesetting_clear).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.mask_detect_zonesetting_draw) {
            mDrawView.drawZone(1);
        } else if (v.getId() == R.id.mask_detect_zonesetting_clear) {
            mDrawView.clearZone(1);
        }
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
        Map<Integer, Integer> scales = DeviceMaskDetectFragment.getScaleMap();
        List<MaskDetectBean.DataDTO.DetectParamDTO> params = new ArrayList<>();
        for (Map.Entry<Integer, List<PointParam>> zone : mDrawView.getZones().entrySet()) {
            if (!zone.getValue().isEmpty()) {
                MaskDetectBean.DataDTO.DetectParamDTO param = new MaskDetectBean.DataDTO.DetectParamDTO();
                param.setScale(scales.get(zone.getKey()));
                param.setCounterPoint(PointParam.toCounterPoint(zone.getValue()));
                params.add(param);
            }
        }
        DeviceMaskDetectFragment.mMap.get(DeviceMaskDetectFragment.mCurChannel).setDetectParam(params);
        mActivity.onBackPressed();
    }
}
