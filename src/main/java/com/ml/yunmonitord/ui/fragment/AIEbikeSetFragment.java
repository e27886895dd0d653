/*
 * Edits e-bike detection settings for a cloud camera through EbikeSetFragment's hooks. load()
 * sends three requests to the parent at once. handleMessage lets the base take each reply before
 * it shows the linked alarm sound, fills the voice list or reports a failed save. AlarmSoundRow
 * keeps the sound choice, which save() copies into mLink.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AlarmVoiceBean;
import com.ml.yunmonitord.model.PersonResultBean;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

/**
 * E-bike detection of a cloud camera (EbikeSetFragment): the settings (65799, a failed save shown
 * from 65800), the linkage (65801) with the alarm sound picked from the camera's alarm voices
 * (65922); the interval is picked in a list (CESDF → editChange).
 */
public class AIEbikeSetFragment extends EbikeSetFragment {
    private AlarmSoundRow mSoundRow;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mSoundRow = new AlarmSoundRow(view.findViewById(R.id.ebike_nvr_alarm_sound_tv));
        // The channel row is hidden; load() takes no channel.
        view.findViewById(R.id.ebike_nvr_ch_ly).setVisibility(View.GONE);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    void load() {
        getMyParentFragment().getAIEbikeBean();
        getMyParentFragment().getAIEbikeLinkBean();
        getMyParentFragment().getAIVoiceConfig(65922);
    }

    @Override
    void save() {
        // Needs mLink from a linkage reply; the sound is written in before the link is sent.
        mLink.setAudioNo(mSoundRow.getAudioNo());
        getMyParentFragment().setAIEbikeBean(mEbike);
        getMyParentFragment().setAIEbikeLinkBean(mLink);
    }

    @Override
    void openTime() {
        getMyParentFragment().creatEbikeTheirTimeFragment();
    }

    @Override
    void openZone() {
        getMyParentFragment().creatEbikeZoneSettingFragment();
    }

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        // The sound is shown once the linkage reply has left mLink set.
        if (msg.what == EventType.GET_EBIKE_LINK_CONFIG && mLink != null) {
            mSoundRow.show(mLink.getAudioNo());
        } else if (msg.what == 65922) {
            mSoundRow.setList(msg);
        } else if (msg.what == EventType.SET_EBIKE_CONFIG && (msg.obj == null || ((PersonResultBean) msg.obj).getResultCode() != 0)) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_failed));
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.ebike_nvr_alarm_sound_ly) {
            // The chosen voice comes back through editChange2.
            mSoundRow.choose(this);
        } else {
            super.onSingleClick(v);
        }
    }

    /**
     * position is unused; only the interval text matters.
     */
    public void editChange(String value, int position) {
        setInterval(value);
    }

    public void editChange2(AlarmVoiceBean alarmVoiceBean) {
        mSoundRow.picked(alarmVoiceBean);
    }
}
