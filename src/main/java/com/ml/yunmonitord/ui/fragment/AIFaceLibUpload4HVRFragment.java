package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Upload faces screen, minimal: a title with a back arrow, opened by DeviceAIFragment.
 */
public class AIFaceLibUpload4HVRFragment extends TitleOnlyFragment<DeviceAIFragment> {

    @Override
    int getTitleId() {
        return R.string.title_ai_face_lib_upload4_hvr;
    }

    public void editChange(String value, int type, int position) {
    }
}
