package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Video encoding screen, minimal: a title with a back arrow, opened by DeviceSetHighFragment.
 */
public class ChannelEncodeSetNVRFragment extends TitleOnlyFragment<DeviceSetHighFragment> {

    @Override
    int getTitleId() {
        return R.string.title_channel_encode_set_nvr;
    }

    public void editChange(String value, int type) {
    }
}
