package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Edit face library screen, minimal: a title with a back arrow, opened by DeviceAIFragment.
 */
public class AIFaceLibAlter4HVRFragment extends TitleOnlyFragment<DeviceAIFragment> {

    @Override
    int getTitleId() {
        return R.string.title_ai_face_lib_alter4_hvr;
    }

    public void editChange(String value, int position) {
    }
}
