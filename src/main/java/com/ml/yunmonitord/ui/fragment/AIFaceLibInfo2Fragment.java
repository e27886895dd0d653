package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Face library screen, minimal: a title with a back arrow.
 */
public class AIFaceLibInfo2Fragment extends TitleOnlyFragment {

    @Override
    int getTitleId() {
        return R.string.title_ai_face_lib_info2;
    }

    public void editChange(String value, int position) {
    }
}
