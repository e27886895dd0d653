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
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.AlarmTimeView;
import com.ml.yunmonitord.view.TitleView;

import java.util.Arrays;
import java.util.List;

/**
 * Arming schedule of a LAN device's smart detection (e-bike, person, humanoid), opened by
 * DeviceAI4DirectFragment over the detection's settings: the alarm linkage's AlarmTime, a day at
 * a time (the day picked in a list, CESDF → editChange). The linkage comes as the 20497 reply
 * (or from the opener); OK saves it with the schedule (20498) and shows the outcome. Each screen
 * listens on its own class name.
 */
abstract class TheirTime4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> {
    long mUserId;
    int mChannel = 1;
    PersonLinkBean.DataBean mLink;
    private AlarmTimeView mTimeView;
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    abstract int getTitleId();

    /**
     * Asks for the linkage (20497) or shows the one the screen was given.
     */
    abstract void load();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_their_time4_direct_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(getClass().getSimpleName(), this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.their_time4_direct_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(getTitleId()), getString(R.string.sure), this);
        mTimeView = view.findViewById(R.id.their_time4_direct_time);
        mTimeView.getDayView().setOnClickListener(this);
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
        if (msg.what == 20497) {
            ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
            PersonLinkBean link = msg.arg1 == 0 ? (PersonLinkBean) ((I8HReplayRequsetBean) msg.obj).getResultData() : null;
            show(link == null ? null : link.getData());
        } else if (msg.what == 20498) {
            ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
            ToastUtils.getToastUtils().showToast(mActivity, getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(v.getId(), getString(getTitleId()), Arrays.asList(getResources().getStringArray(R.array.week_array)));
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
        List<List<List<Integer>>> time = mTimeView.getAlarmTime();
        if (mLink == null || time == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
            return;
        }
        mLink.setAlarmTime(time);
        getMyParentFragment().setDetectLinkPara(mUserId, mChannel, mLink, 20498);
    }

    /**
     * The day picked (0 Sunday).
     */
    public void editChange(String value, int position) {
        mTimeView.setDay(position);
    }
}
