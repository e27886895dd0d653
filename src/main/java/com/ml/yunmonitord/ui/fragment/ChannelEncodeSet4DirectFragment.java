package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Video encoding screen, minimal: a title with a back arrow.
 */
public class ChannelEncodeSet4DirectFragment extends TitleOnlyFragment {

    @Override
    int getTitleId() {
        return R.string.title_channel_encode_set4_direct;
    }

    public void editChange(String value, int type) {
    }
}
