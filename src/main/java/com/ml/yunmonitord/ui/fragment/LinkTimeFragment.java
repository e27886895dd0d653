package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.List;

/**
 * Arming schedule of a detection's linkage on a cloud device (person or e-bike detection of a
 * camera or of a recorder's channel), opened by DeviceSetFragment2 from the detection's settings:
 * it reads the linkage (the reply getCode, which DeviceSetFragment2 hands to the settings screen
 * beneath as the same object), shows the schedule a day at a time (CESDF → editChange), and OK
 * saves the linkage with the schedule; the outcome (setCode, as text) is shown.
 */
abstract class LinkTimeFragment extends AlarmTimeFragment<DeviceSetFragment2> {
    private final int mTitle;
    private final int mGetCode;
    private final int mSetCode;
    private final int mLinkType;
    private PersonLinkBean.DataBean mLink;

    LinkTimeFragment(int title, int getCode, int setCode, int linkType) {
        mTitle = title;
        mGetCode = getCode;
        mSetCode = setCode;
        mLinkType = linkType;
    }

    abstract void load();

    abstract void save(PersonLinkBean.DataBean link);

    @Override
    int getTitleId() {
        return mTitle;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTimeView.setAlarmTime(null);
        mLink = null;
        load();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == mGetCode && msg.obj != null && ((PersonLinkBean) msg.obj).getData() != null) {
            mLink = ((PersonLinkBean) msg.obj).getData();
            mTimeView.setAlarmTime(mLink.getAlarmTime());
        } else if (msg.what == mSetCode) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ai_config_string1) + msg.obj);
        }
        return false;
    }

    @Override
    boolean saveTime(List<List<List<Integer>>> time) {
        if (mLink == null) {
            return false;
        }
        mLink.setAlarmTime(time);
        mLink.setAlarmTimeType(1);
        mLink.setDetectLinkType(mLinkType);
        save(mLink);
        return true;
    }
}
