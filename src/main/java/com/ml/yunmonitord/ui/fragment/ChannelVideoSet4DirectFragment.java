package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * ChannelVideoSet4Direct screen, minimal: a title with a back arrow.
 */
public class ChannelVideoSet4DirectFragment extends TitleOnlyFragment {

    @Override
    int getTitleId() {
        return R.string.video_set;
    }

    public void editChange(String value, int type) {
    }
}
