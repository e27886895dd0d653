package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

import java.util.List;

/**
 * Arming schedule of a LAN device's smart detection (e-bike, person, humanoid), opened by
 * DeviceAI4DirectFragment over the detection's settings: the alarm linkage's AlarmTime, a day at
 * a time (the day picked in a list, CESDF → editChange). The linkage comes as the 20497 reply
 * (or from the opener); OK saves it with the schedule (20498) and shows the outcome. Each screen
 * listens on its own class name.
 */
abstract class TheirTime4DirectFragment extends AlarmTimeFragment<DeviceAI4DirectFragment> {
    long mUserId;
    int mChannel = 1;
    PersonLinkBean.DataBean mLink;

    /**
     * Asks for the linkage (20497) or shows the one the screen was given.
     */
    abstract void load();

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(getClass().getSimpleName(), this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(getClass().getSimpleName(), this, null);
        super.onDestroyView();
    }

    void show(PersonLinkBean.DataBean link) {
        mLink = link;
        mTimeView.setAlarmTime(link == null ? null : link.getAlarmTime());
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.I8H_AI_GET_LINK_PARA) {
            ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
            PersonLinkBean link = msg.arg1 == 0 ? (PersonLinkBean) ((I8HReplayRequsetBean) msg.obj).getResultData() : null;
            show(link == null ? null : link.getData());
        } else if (msg.what == EventType.I8H_AI_SET_LINK_PARA) {
            ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
            ToastUtils.getToastUtils().showToast(mActivity, getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
        }
        return false;
    }

    @Override
    boolean saveTime(List<List<List<Integer>>> time) {
        if (mLink == null) {
            return false;
        }
        mLink.setAlarmTime(time);
        getMyParentFragment().setDetectLinkPara(mUserId, mChannel, mLink, EventType.I8H_AI_SET_LINK_PARA);
        return true;
    }
}
