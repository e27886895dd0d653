package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Upload faces screen, minimal: a title with a back arrow.
 */
public class AIFaceLibUploadFragment extends TitleOnlyFragment {

    @Override
    int getTitleId() {
        return R.string.title_ai_face_lib_upload;
    }

    public void editChange(String value, int position) {
    }
}
