package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Motion detection screen, minimal: a title with a back arrow.
 */
public class MotionDetectionFragment extends TitleOnlyFragment {

    @Override
    int getTitleId() {
        return R.string.title_motion_detection;
    }

    public void editChange(String value, int type) {
    }
}
