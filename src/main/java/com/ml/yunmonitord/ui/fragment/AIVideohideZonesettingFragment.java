package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.model.VideohideBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.MyDrawView;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Detection zone of video occlusion, opened by DeviceSetFragment2 with the channel's settings
 * (the object AIVideoHideFragment edits): Shelters holds the zone's points as x, y pairs in the
 * device frame. It draws the zone anew or clears it; OK puts it into the settings, which the
 * occlusion screen saves.
 */
public class AIVideohideZonesettingFragment extends BaseFragment<DeviceSetFragment2> {
    VideohideBean.DataDTO mData;
    private MyDrawView mDrawView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_videohide_zonesetting_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.ai_videohide_zonesetting_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_ai_videohide_zonesetting), getString(R.string.sure), this);
        mDrawView = view.findViewById(R.id.ai_videohide_zonesetting_drawview);
        List<PointParam> points = new ArrayList<>();
        List<Integer> shelters = mData.getShelters();
        for (int i = 0; shelters != null && i + 1 < shelters.size(); i += 2) {
            points.add(new PointParam(shelters.get(i) / PointParam.FRAME_W, shelters.get(i + 1) / PointParam.FRAME_H));
        }
        mDrawView.setZones(points.isEmpty() ? Collections.emptyMap() : Collections.singletonMap(1, points));
        view.findViewById(R.id.ai_videohide_zonesetting_draw).setOnClickListener(this);
        view.findViewById(R.id.ai_videohide_zonesetting_clear).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.ai_videohide_zonesetting_draw) {
            mDrawView.drawZone(1);
        } else if (v.getId() == R.id.ai_videohide_zonesetting_clear) {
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
        List<Integer> shelters = new ArrayList<>();
        List<PointParam> points = mDrawView.getZones().get(1);
        for (int i = 0; points != null && i < points.size(); i++) {
            shelters.add(Math.round(points.get(i).getX() * PointParam.FRAME_W));
            shelters.add(Math.round(points.get(i).getY() * PointParam.FRAME_H));
        }
        mData.setShelters(shelters);
        mActivity.onBackPressed();
    }

    public void setData(VideohideBean.DataDTO data) {
        mData = data;
    }
}
