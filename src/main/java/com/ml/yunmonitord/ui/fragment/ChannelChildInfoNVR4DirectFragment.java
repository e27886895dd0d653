package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Channel device screen, minimal: a title with a back arrow.
 */
public class ChannelChildInfoNVR4DirectFragment extends TitleOnlyFragment {

    @Override
    int getTitleId() {
        return R.string.title_channel_child_info_nvr4_direct;
    }

    public void editChange(String value, int type) {
    }
}
