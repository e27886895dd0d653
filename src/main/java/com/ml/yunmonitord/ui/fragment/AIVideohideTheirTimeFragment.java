package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.VideohideBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.AlarmTimeView;
import com.ml.yunmonitord.view.TitleView;

import java.util.Arrays;
import java.util.List;

/**
 * Arming schedule of video occlusion, opened by DeviceSetFragment2 with the channel's settings
 * (the object AIVideoHideFragment edits): a day at a time (CESDF → editChange); OK puts the
 * schedule into the settings, which the occlusion screen saves.
 */
public class AIVideohideTheirTimeFragment extends BaseFragment<DeviceSetFragment2> {
    VideohideBean.DataDTO mData;
    private AlarmTimeView mTimeView;
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_videohide_their_time_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.ai_videohide_their_time_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_ai_videohide_their_time), getString(R.string.sure), this);
        mTimeView = view.findViewById(R.id.ai_videohide_their_time_time);
        mTimeView.setAlarmTime(mData.getAlarmTime());
        mTimeView.getDayView().setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(v.getId(), getString(R.string.title_ai_videohide_their_time),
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
        mData.setAlarmTime(time);
        mActivity.onBackPressed();
    }

    public void editChange(String value, int position) {
        mTimeView.setDay(position);
    }

    public void setData(VideohideBean.DataDTO data) {
        mData = data;
    }
}
