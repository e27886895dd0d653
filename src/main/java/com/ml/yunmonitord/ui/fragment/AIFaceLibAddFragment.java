package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Add face library screen, minimal: a title with a back arrow.
 */
public class AIFaceLibAddFragment extends TitleOnlyFragment {

    @Override
    int getTitleId() {
        return R.string.title_ai_face_lib_add;
    }

    public void editChange(String value, int position) {
    }
}
