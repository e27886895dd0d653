package com.ml.yunmonitord.ui.fragment;

import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

/**
 * Home tab page.
 */
public class AlarmFragment extends BaseFragment {
    public static final String TAG = "AlarmFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_layout;
    }

    @Override
    public void initCreat() {
    }

    public void changeStatusColor() {
        if (mActivity != null) {
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        }
    }

    public void onRefresh() {
    }

    public void setTypeShow() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
