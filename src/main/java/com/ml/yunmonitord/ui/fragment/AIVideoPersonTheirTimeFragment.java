package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

import java.util.List;

/**
 * Arming schedule of a detection's linkage (link type set by the opener, 20 for mask detection),
 * opened by DeviceSetFragment2: a day at a time (CESDF → editChange); OK saves the linkage with
 * the schedule (setVideoPersonLinkBean) and shows the outcome (65796).
 */
public class AIVideoPersonTheirTimeFragment extends AlarmTimeFragment<DeviceSetFragment2> {
    PersonLinkBean.DataBean mLinkConfigParam;

    @Override
    int getTitleId() {
        return R.string.title_ai_video_person_their_time;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTimeView.setAlarmTime(mLinkConfigParam.getAlarmTime());
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.SET_LINK_CONFIG) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ai_config_string1) + msg.obj);
        }
        return false;
    }

    @Override
    boolean saveTime(List<List<List<Integer>>> time) {
        mLinkConfigParam.setAlarmTime(time);
        mLinkConfigParam.setDetectLinkType(mLinkType);
        mLinkConfigParam.setAlarmTimeType(1);
        getMyParentFragment().setVideoPersonLinkBean(mLinkConfigParam);
        return true;
    }

    public void setLinkConfigParam(PersonLinkBean.DataBean linkConfigParam) {
        mLinkConfigParam = linkConfigParam;
    }

    int mLinkType;

    public void setLinkType(int linkType) {
        mLinkType = linkType;
    }
}
