/*
 * Fills PersonSetFragment's hooks for humanoid detection, with linkage type 20 handed to the base.
 * load asks the parent for the settings, that linkage and a voice config. handleMessage keeps the
 * settings, shows their enable and sensitivity, then passes every message to the base. save writes
 * the settings with the values the base supplies, then the linkage, and the zone screen gets the
 * same settings object.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.VideoPersonBean;
import com.ml.yunmonitord.util.EventType;

/**
 * Humanoid detection of a cloud elevator camera (PersonSetFragment): the settings (1048851) and
 * the linkage of type 20, the type of the schedule screen DeviceSetFragment2 opens for it, which
 * saves the schedule into this linkage. The zone screen edits the zone in these settings.
 */
public class AIVideoPersonFragment extends PersonSetFragment {
    private VideoPersonBean.DataDTO mData;

    public AIVideoPersonFragment() {
        super(20);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((View) view.findViewById(R.id.person_nvr_et1).getParent()).setVisibility(View.GONE);
        // Cleared before the base runs, so hasSettings stays false until a new read answers and is
        // not left true from a previous view.
        mData = null;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    void load() {
        getMyParentFragment().getVideoPersonBean(1, 1);
        getMyParentFragment().getVideoPersonLinkBean(20);
        getMyParentFragment().getAIVoiceConfig(65922);
    }

    @Override
    boolean hasSettings() {
        // The base's gate for saving; it is false until the settings have arrived.
        return mData != null;
    }

    @Override
    void save(int enable, int sensitivity) {
        // Needs hasSettings to be true, because mData is used here without a null check.
        mData.setEnable(enable);
        mData.setSensitivity(sensitivity);
        getMyParentFragment().setVideoPersonBean(mData, 1, 1);
        getMyParentFragment().setVideoPersonLinkBean(mLink);
    }

    @Override
    void openTime() {
        getMyParentFragment().creatAIVideoPersonTimeFragment(mLink);
    }

    @Override
    void openZone() {
        getMyParentFragment().creatVideoPersonZonesettingFragment();
        // The zone screen is given this very object, so zones drawn there are sent by the next
        // save from here.
        getMyParentFragment().aiVideoPersonZonesettingFragment.setData(mData);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.GET_VIDEO_PERSON) {
            // Here msg.obj is the bean itself, not a reply wrapper as on the LAN screens.
            mData = msg.obj == null ? null : ((VideoPersonBean) msg.obj).getData();
            if (mData != null) {
                showSettings(mData.getEnable(), mData.getSensitivity());
            }
        }
        // Every message, this one included, is also passed to the base.
        return super.handleMessage(msg);
    }
}
