package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * AIVoiceRecord4AI screen, minimal: a title with a back arrow, opened by DeviceSetFragment2.
 */
public class AIVoiceRecord4AIFragment extends TitleOnlyFragment<DeviceSetFragment2> {

    @Override
    int getTitleId() {
        return R.string.voice_string23;
    }
}
