package com.ml.yunmonitord.ui.fragment;

import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

/**
 * The device's cloud recordings of the last week to tick and download into the app's storage
 * (through the parent, which hands back 1048695 per file).
 */
public class CloudManageDownFragment extends CloudManageDeleteFragment {
    private int mWaiting;

    @Override
    int actionName() {
        return R.string.media_download;
    }

    @Override
    public void rigthClick() {
        for (String fileName : mAdapter.getChecked()) {
            if (mWaiting++ == 0) {
                parent().showProgressBar(EventType.CLOUD_DOWN_FILE);
            }
            parent().downCloudRecord(fileName);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != EventType.CLOUD_DOWN_FILE) {
            return super.handleMessage(msg);
        }
        if (--mWaiting == 0) {
            parent().dissProgressBar(EventType.CLOUD_DOWN_FILE);
        }
        ToastUtils.getToastUtils().showToast(mActivity, msg.arg1 == 0 ? getString(R.string.media_record_saved) : getString(R.string.operation_failed) + msg.arg1);
        return false;
    }
}
