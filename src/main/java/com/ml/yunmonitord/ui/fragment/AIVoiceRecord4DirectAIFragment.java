package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * AIVoiceRecord4DirectAI screen, minimal: a title with a back arrow, opened by DeviceAI4DirectFragment.
 */
public class AIVoiceRecord4DirectAIFragment extends TitleOnlyFragment<DeviceAI4DirectFragment> {

    @Override
    int getTitleId() {
        return R.string.voice_string23;
    }
}
