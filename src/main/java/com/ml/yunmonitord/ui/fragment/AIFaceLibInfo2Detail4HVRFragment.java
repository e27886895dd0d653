package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Face details screen, minimal: a title with a back arrow, opened by DeviceAIFragment.
 */
public class AIFaceLibInfo2Detail4HVRFragment extends TitleOnlyFragment<DeviceAIFragment> {

    @Override
    int getTitleId() {
        return R.string.title_ai_face_lib_info2_detail4_hvr;
    }

    public void editChange(String value, int position) {
    }
}
