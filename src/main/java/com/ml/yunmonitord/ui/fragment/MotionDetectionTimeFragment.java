package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Arming schedule screen, minimal: a title with a back arrow.
 */
public class MotionDetectionTimeFragment extends TitleOnlyFragment {

    @Override
    int getTitleId() {
        return R.string.title_motion_detection_time;
    }

    public void editChange(String value, int type) {
    }
}
