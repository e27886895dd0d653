package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * Alarm recording screen, minimal: a title with a back arrow.
 */
public class AlarmConfigRecordFragment extends TitleOnlyFragment {

    @Override
    int getTitleId() {
        return R.string.title_alarm_config_record;
    }

    public void editChange(String value, int position) {
    }
}
