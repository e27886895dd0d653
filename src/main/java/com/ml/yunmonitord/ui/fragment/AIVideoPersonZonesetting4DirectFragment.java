package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * Detection zone screen, minimal: a title with a back arrow, opened by DeviceAI4DirectFragment.
 */
public class AIVideoPersonZonesetting4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_video_person_zonesetting4_direct_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.ai_video_person_zonesetting4_direct_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_ai_video_person_zonesetting4_direct), this);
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
