package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Linkage settings screen, minimal: a title with a back arrow, opened by DeviceSetFragment2.
 */
public class AIPersonLinkConfigFragment extends TitleOnlyFragment<DeviceSetFragment2> {

    @Override
    int getTitleId() {
        return R.string.title_ai_person_link_config;
    }

    public void editChange(String value, int type, int position) {
    }
}
