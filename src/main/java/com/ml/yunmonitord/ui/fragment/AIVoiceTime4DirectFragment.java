package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Alarm sound schedule screen, minimal: a title with a back arrow, opened by DeviceSet4DirectFragment.
 */
public class AIVoiceTime4DirectFragment extends TitleOnlyFragment<DeviceSet4DirectFragment> {

    @Override
    int getTitleId() {
        return R.string.title_ai_voice_time4_direct;
    }

    public void editChange(String value, int type) {
    }
}
