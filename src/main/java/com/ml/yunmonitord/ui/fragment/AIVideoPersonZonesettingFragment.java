package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.model.VideoPersonBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.MyDrawView;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detection zone of humanoid detection, opened by DeviceSetFragment2 over AIVideoPersonFragment
 * with its settings (setData): it shows the zone, draws it anew or clears it, and OK puts the
 * zone into the settings, which the humanoid detection screen saves.
 */
public class AIVideoPersonZonesettingFragment extends BaseFragment<DeviceSetFragment2> {
    private VideoPersonBean.DataDTO mData;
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
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_ai_video_person_zonesetting), getString(R.string.sure), this);
        mDrawView = view.findViewById(R.id.mask_detect_zonesetting_drawview);
        Map<Integer, List<PointParam>> zones = new HashMap<>();
        if (mData.getDetectParam() != null && !mData.getDetectParam().isEmpty()) {
            zones.put(1, PointParam.fromCounterPoint(mData.getDetectParam().get(0).getCounterPoint()));
        }
        mDrawView.setZones(zones);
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
        List<EbikeParam.DataBean.DetectParamBean> params = new ArrayList<>();
        List<PointParam> zone = mDrawView.getZones().get(1);
        if (zone != null && !zone.isEmpty()) {
            EbikeParam.DataBean.DetectParamBean param = new EbikeParam.DataBean.DetectParamBean();
            param.setCounterPoint(PointParam.toCounterPoint(zone));
            params.add(param);
        }
        mData.setDetectParam(params);
        mActivity.onBackPressed();
    }

    public void editChange(String value, int position) {
    }

    public void setData(VideoPersonBean.DataDTO data) {
        mData = data;
    }
}
