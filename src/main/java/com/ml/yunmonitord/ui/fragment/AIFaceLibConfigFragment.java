package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Face library settings screen, minimal: a title with a back arrow.
 */
public class AIFaceLibConfigFragment extends TitleOnlyFragment {

    @Override
    int getTitleId() {
        return R.string.title_ai_face_lib_config;
    }

    public void editChange(String value, int position) {
    }
}
