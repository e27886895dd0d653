package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.VideohideBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;

/**
 * Detection zone of video occlusion (cloud and LAN alike), opened with the channel's settings:
 * the picture as a grid of 4×4 cells, the ticked ones (their indexes, row by row from 0, in
 * Shelters) watched. Ticks are written into those settings, which the occlusion screen saves.
 */
abstract class VideohideZoneFragment<P> extends BaseFragment<P> {
    VideohideBean.DataDTO mData;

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
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_ai_videohide_zonesetting), this);
        if (mData.getShelters() == null) {
            mData.setShelters(new ArrayList<>());
        }
        GridLayout grid = view.findViewById(R.id.ai_videohide_zonesetting_grid);
        for (int i = 0; i < 16; i++) {
            Integer cell = i;
            CheckBox box = new CheckBox(mActivity);
            box.setText(String.valueOf(i + 1));
            box.setChecked(mData.getShelters().contains(cell));
            box.setOnCheckedChangeListener((button, checked) -> {
                mData.getShelters().remove(cell);
                if (checked) {
                    mData.getShelters().add(cell);
                }
            });
            grid.addView(box);
        }
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    public void setData(VideohideBean.DataDTO data) {
        mData = data;
    }
}
