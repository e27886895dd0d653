package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Face library screen, minimal: a title with a back arrow, opened by DeviceAIFragment.
 */
public class AIFaceLibInfo4HVRFragment extends TitleOnlyFragment<DeviceAIFragment> {

    @Override
    int getTitleId() {
        return R.string.title_ai_face_lib_info4_hvr;
    }

    public void editChange(String value, int position) {
    }
}
