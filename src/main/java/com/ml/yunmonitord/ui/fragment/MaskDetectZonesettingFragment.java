package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.MaskDetectBean;
import com.ml.yunmonitord.model.PointParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Detection zone of mask detection, opened by DeviceSetFragment2 over DeviceMaskDetectFragment: it
 * shows the channel's zones (DeviceMaskDetectFragment.getPointMap), draws the zone anew or clears
 * it, and OK puts the zones into the channel's settings, which the mask detection screen saves.
 */
public class MaskDetectZonesettingFragment extends DrawZoneFragment {

    @Override
    int getTitleId() {
        return R.string.title_mask_detect_zonesetting;
    }

    @Override
    Map<Integer, List<PointParam>> getZones() {
        return DeviceMaskDetectFragment.getPointMap();
    }

    @Override
    void putZones(Map<Integer, List<PointParam>> zones) {
        Map<Integer, Integer> scales = DeviceMaskDetectFragment.getScaleMap();
        List<MaskDetectBean.DataDTO.DetectParamDTO> params = new ArrayList<>();
        for (Map.Entry<Integer, List<PointParam>> zone : zones.entrySet()) {
            if (!zone.getValue().isEmpty()) {
                MaskDetectBean.DataDTO.DetectParamDTO param = new MaskDetectBean.DataDTO.DetectParamDTO();
                param.setScale(scales.get(zone.getKey()));
                param.setCounterPoint(PointParam.toCounterPoint(zone.getValue()));
                params.add(param);
            }
        }
        DeviceMaskDetectFragment.mMap.get(DeviceMaskDetectFragment.mCurChannel).setDetectParam(params);
    }
}
