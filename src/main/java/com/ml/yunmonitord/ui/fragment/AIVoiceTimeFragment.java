package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Alarm sound schedule screen, minimal: a title with a back arrow, opened by DeviceSetFragment2.
 */
public class AIVoiceTimeFragment extends TitleOnlyFragment<DeviceSetFragment2> {

    @Override
    int getTitleId() {
        return R.string.title_ai_voice_time;
    }

    public void editChange(String value, int position) {
    }
}
