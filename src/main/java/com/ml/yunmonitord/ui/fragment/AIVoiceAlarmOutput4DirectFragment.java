package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Alarm sound screen, minimal: a title with a back arrow, opened by DeviceSet4DirectFragment.
 */
public class AIVoiceAlarmOutput4DirectFragment extends TitleOnlyFragment<DeviceSet4DirectFragment> {

    @Override
    int getTitleId() {
        return R.string.title_ai_voice_alarm_output4_direct;
    }
}
