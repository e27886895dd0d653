package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.AlarmTimeView;
import com.ml.yunmonitord.view.TitleView;

import java.util.Arrays;
import java.util.List;

/**
 * Base of the arming schedule screens (cloud and LAN): the schedule a day at a time (AlarmTimeView,
 * the day picked in a list, CESDF → editChange) under a title whose back arrow closes the screen.
 * Its OK hands the schedule, when what is typed reads as times, to saveTime; otherwise, or when
 * saveTime has nothing to put it in, the data error is shown.
 */
abstract class AlarmTimeFragment<P> extends BaseFragment<P> {
    AlarmTimeView mTimeView;
    private final ListChooser mChooser = new ListChooser();

    abstract int getTitleId();

    /**
     * Puts the schedule where the screen saves it; false when there is nothing to put it in.
     */
    abstract boolean saveTime(List<List<List<Integer>>> time);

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
        title.initTitleView(R.mipmap.arrow_left, getString(getTitleId()), getString(R.string.sure), this);
        mTimeView = view.findViewById(R.id.ai_video_person_their_time_time);
        mTimeView.getDayView().setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        mChooser.show(this, v.getId(), getString(getTitleId()), Arrays.asList(getResources().getStringArray(R.array.week_array)));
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
        if (time == null || !saveTime(time)) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
        }
    }

    /**
     * The day picked (0 Sunday).
     */
    public void editChange(String value, int position) {
        mTimeView.setDay(position);
    }
}
