package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Detection zone screen, minimal: a title with a back arrow, opened by DeviceSetFragment2.
 */
public class AIPersonZonesetting4NVRFragment extends TitleOnlyFragment<DeviceSetFragment2> {

    @Override
    int getTitleId() {
        return R.string.title_ai_person_zonesetting4_nvr;
    }

    public void editChange(String value, int position) {
    }
}
