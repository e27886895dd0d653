/*
 * Person detection settings for a channel, built on PersonSetFragment with linkage type 16. load
 * asks the parent for the person config, the link config and the AI voice config. The
 * GET_PERSON_CONFIG reply stores mPerson, which gates hasSettings and is edited by save and handed
 * to the zone screen. save writes enable, sensitivity and minimum size, then sends both the person
 * bean and mLink through the parent.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PersonResultBean;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.util.EventType;

/**
 * Person detection of a cloud camera (PersonSetFragment, linkage type 16): the settings with the
 * smallest target (65792; a failed save is shown from 65793).
 */
public class ChannelPersonsSetFragment extends PersonSetFragment {
    private EditText mMinSizeEditText;
    private PersonBean.DataBean mPerson;

    public ChannelPersonsSetFragment() {
        super(16);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mMinSizeEditText = view.findViewById(R.id.person_nvr_et1);
        // Clearing mPerson makes hasSettings report false until a GET_PERSON_CONFIG reply arrives
        // for this view.
        mPerson = null;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    void load() {
        getMyParentFragment().getChannelPersonBean();
        getMyParentFragment().getPersonLinkBean(false);
        getMyParentFragment().getAIVoiceConfig(65922);
    }

    @Override
    boolean hasSettings() {
        // Settings count as present only after a non-null config has been received.
        return mPerson != null;
    }

    @Override
    void save(int enable, int sensitivity) {
        // This dereferences mPerson, so save relies on hasSettings having been true.
        mPerson.setEnable(enable);
        mPerson.setSensitivity(sensitivity);
        String minSize = mMinSizeEditText.getText().toString().trim();
        // Text that is empty or not an integer keeps the stored size. For example, "40" sets 40,
        // while "abc" leaves it unchanged.
        if (Utils.isInteger(minSize)) {
            mPerson.setMinSize(Integer.valueOf(minSize));
        }
        getMyParentFragment().setPersonBean(mPerson);
        getMyParentFragment().setPersonLinkBean(mLink);
    }

    @Override
    void openTime() {
        getMyParentFragment().creatPersonTheirTimeFragment();
    }

    @Override
    void openZone() {
        getMyParentFragment().creatPersonZoneSettingFragment();
        // The zone screen receives the current mPerson, so zones are edited on the same object
        // that save later sends.
        getMyParentFragment().aiPersonZonesettingFragment.setData(mPerson);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.GET_PERSON_CONFIG) {
            // A null payload or null data clears mPerson, which turns hasSettings false again.
            mPerson = msg.obj == null ? null : ((PersonBean) msg.obj).getData();
            if (mPerson != null) {
                showSettings(mPerson.getEnable(), mPerson.getSensitivity());
                // A null minimum size shows as an empty field rather than "null".
                mMinSizeEditText.setText(mPerson.getMinSize() == null ? "" : String.valueOf(mPerson.getMinSize()));
            }
        } else if (msg.what == EventType.SET_PERSON_CONFIG && (msg.obj == null || ((PersonResultBean) msg.obj).getResultCode() != 0)) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_failed));
        }
        // Every message, handled here or not, is also passed to PersonSetFragment.
        return super.handleMessage(msg);
    }
}
