package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;

/**
 * NetWorkInfo4Direct screen, minimal: a title with a back arrow, opened by DeviceSet4DirectFragment.
 */
public class NetWorkInfo4DirectFragment extends TitleOnlyFragment<DeviceSet4DirectFragment> {

    @Override
    int getTitleId() {
        return R.string.network_info;
    }

    public void editChange(String value, int type, int position) {
    }
}
