package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * ChannelVideoSetNVR screen, minimal: a title with a back arrow, opened by DeviceSetHighFragment.
 */
public class ChannelVideoSetNVRFragment extends TitleOnlyFragment<DeviceSetHighFragment> {

    @Override
    int getTitleId() {
        return R.string.video_set;
    }

    public void editChange(String value, int type) {
    }
}
