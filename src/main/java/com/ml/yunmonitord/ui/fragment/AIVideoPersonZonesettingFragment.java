package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.model.VideoPersonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detection zone of humanoid detection, opened by DeviceSetFragment2 over AIVideoPersonFragment
 * with its settings (setData): it shows the zone, draws it anew or clears it, and OK puts the
 * zone into the settings, which the humanoid detection screen saves.
 */
public class AIVideoPersonZonesettingFragment extends DrawZoneFragment {
    private VideoPersonBean.DataDTO mData;

    @Override
    int getTitleId() {
        return R.string.title_ai_video_person_zonesetting;
    }

    @Override
    Map<Integer, List<PointParam>> getZones() {
        Map<Integer, List<PointParam>> zones = new HashMap<>();
        if (mData.getDetectParam() != null && !mData.getDetectParam().isEmpty()) {
            zones.put(1, PointParam.fromCounterPoint(mData.getDetectParam().get(0).getCounterPoint()));
        }
        return zones;
    }

    @Override
    void putZones(Map<Integer, List<PointParam>> zones) {
        List<EbikeParam.DataBean.DetectParamBean> params = new ArrayList<>();
        List<PointParam> zone = zones.get(1);
        if (zone != null && !zone.isEmpty()) {
            EbikeParam.DataBean.DetectParamBean param = new EbikeParam.DataBean.DetectParamBean();
            param.setCounterPoint(PointParam.toCounterPoint(zone));
            params.add(param);
        }
        mData.setDetectParam(params);
    }

    public void editChange(String value, int position) {
    }

    public void setData(VideoPersonBean.DataDTO data) {
        mData = data;
    }
}
