package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.VideohideBean;

import java.util.List;

/**
 * Arming schedule of video occlusion, opened by DeviceSetFragment2 with the channel's settings
 * (the object AIVideoHideFragment edits): a day at a time (CESDF → editChange); OK puts the
 * schedule into the settings, which the occlusion screen saves.
 */
public class AIVideohideTheirTimeFragment extends AlarmTimeFragment<DeviceSetFragment2> {
    VideohideBean.DataDTO mData;

    @Override
    int getTitleId() {
        return R.string.title_ai_videohide_their_time;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTimeView.setAlarmTime(mData.getAlarmTime());
    }

    @Override
    boolean saveTime(List<List<List<Integer>>> time) {
        mData.setAlarmTime(time);
        mActivity.onBackPressed();
        return true;
    }

    public void setData(VideohideBean.DataDTO data) {
        mData = data;
    }
}
