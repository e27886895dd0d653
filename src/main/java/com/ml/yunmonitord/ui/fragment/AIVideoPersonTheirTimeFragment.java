package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.AlarmTimeView;
import com.ml.yunmonitord.view.TitleView;

import java.util.Arrays;
import java.util.List;

/**
 * Arming schedule of a detection's linkage (link type set by the opener, 20 for mask detection),
 * opened by DeviceSetFragment2: a day at a time (CESDF → editChange); OK saves the linkage with
 * the schedule (setVideoPersonLinkBean) and shows the outcome (65796).
 */
public class AIVideoPersonTheirTimeFragment extends BaseFragment<DeviceSetFragment2> {
    PersonLinkBean.DataBean mLinkConfigParam;
    private AlarmTimeView mTimeView;
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_video_person_their_time_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.ai_video_person_their_time_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_ai_video_person_their_time), getString(R.string.sure), this);
        mTimeView = view.findViewById(R.id.ai_video_person_their_time_time);
        mTimeView.setAlarmTime(mLinkConfigParam.getAlarmTime());
        mTimeView.getDayView().setOnClickListener(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 65796) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ai_config_string1) + msg.obj);
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(v.getId(), getString(R.string.title_ai_video_person_their_time),
                    Arrays.asList(getResources().getStringArray(R.array.week_array)));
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
        if (time == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
            return;
        }
        mLinkConfigParam.setAlarmTime(time);
        mLinkConfigParam.setDetectLinkType(mLinkType);
        mLinkConfigParam.setAlarmTimeType(1);
        getMyParentFragment().setVideoPersonLinkBean(mLinkConfigParam);
    }

    public void editChange(String value, int position) {
        mTimeView.setDay(position);
    }

    public void setLinkConfigParam(PersonLinkBean.DataBean linkConfigParam) {
        mLinkConfigParam = linkConfigParam;
    }

    int mLinkType;

    public void setLinkType(int linkType) {
        mLinkType = linkType;
    }
}
