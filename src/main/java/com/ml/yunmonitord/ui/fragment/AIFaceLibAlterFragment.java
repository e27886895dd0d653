package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Edit face library screen, minimal: a title with a back arrow.
 */
public class AIFaceLibAlterFragment extends TitleOnlyFragment {

    @Override
    int getTitleId() {
        return R.string.title_ai_face_lib_alter;
    }

    public void editChange(String value, int position) {
    }
}
