package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * AIEbikeSet screen, minimal: a title with a back arrow and the row that opens the detection
 * zones (DeviceSetFragment2.creatEbikeZoneSettingFragment), opened by DeviceSetFragment2.
 */
public class AIEbikeSetFragment extends BaseFragment<DeviceSetFragment2> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_ebike_set_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.ai_ebike_set_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.alarm_ivs_ebike), this);
        view.findViewById(R.id.ai_ebike_set_zone).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.ai_ebike_set_zone) {
            getMyParentFragment().creatEbikeZoneSettingFragment();
        }
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    public void editChange(String value, int position) {
    }
}
