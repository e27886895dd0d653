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
 * Arming schedule of a detection's linkage on a cloud device (person or e-bike detection of a
 * camera or of a recorder's channel), opened by DeviceSetFragment2 from the detection's settings:
 * it reads the linkage (the reply getCode, which DeviceSetFragment2 hands to the settings screen
 * beneath as the same object), shows the schedule a day at a time (CESDF → editChange), and OK
 * saves the linkage with the schedule; the outcome (setCode, as text) is shown.
 */
abstract class LinkTimeFragment extends BaseFragment<DeviceSetFragment2> {
    private final int mTitle;
    private final int mGetCode;
    private final int mSetCode;
    private final int mLinkType;
    private PersonLinkBean.DataBean mLink;
    private AlarmTimeView mTimeView;
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    LinkTimeFragment(int title, int getCode, int setCode, int linkType) {
        mTitle = title;
        mGetCode = getCode;
        mSetCode = setCode;
        mLinkType = linkType;
    }

    abstract void load();

    abstract void save(PersonLinkBean.DataBean link);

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
        title.initTitleView(R.mipmap.arrow_left, getString(mTitle), getString(R.string.sure), this);
        mTimeView = view.findViewById(R.id.ai_video_person_their_time_time);
        mTimeView.setAlarmTime(null);
        mTimeView.getDayView().setOnClickListener(this);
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
    public void onSingleClick(View v) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(v.getId(), getString(mTitle), Arrays.asList(getResources().getStringArray(R.array.week_array)));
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
        mLink.setAlarmTimeType(1);
        mLink.setDetectLinkType(mLinkType);
        save(mLink);
    }

    public void editChange(String value, int position) {
        mTimeView.setDay(position);
    }
}
