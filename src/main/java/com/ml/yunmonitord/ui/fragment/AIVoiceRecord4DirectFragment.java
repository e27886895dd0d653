package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * AIVoiceRecord4Direct screen, minimal: a title with a back arrow, opened by DeviceSet4DirectFragment.
 */
public class AIVoiceRecord4DirectFragment extends TitleOnlyFragment<DeviceSet4DirectFragment> {

    @Override
    int getTitleId() {
        return R.string.voice_string23;
    }
}
