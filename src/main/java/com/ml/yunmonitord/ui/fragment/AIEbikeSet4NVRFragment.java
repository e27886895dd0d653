/*
 * Edits e-bike detection settings for one channel of a cloud recorder through EbikeSetFragment's
 * hooks. onViewCreated builds the channel labels the device allows and shows the first one. load()
 * parses the label into mCurChannel and starts a chain of requests on the parent, and
 * handleMessage sends each step when the previous reply arrives. save() and the schedule screen
 * use mCurChannel, so they act on the channel whose label is shown.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

/**
 * E-bike detection of a cloud recorder's channel (EbikeSetFragment). For the channel picked (CESDF
 * → editChange, as the interval) it asks whether the channel detects e-bikes (65810), then reads
 * its settings (65799) and linkage (65801); a channel that does not is said so. The schedule
 * screen gets the channel shown, the zone screen its settings.
 */
public class AIEbikeSet4NVRFragment extends EbikeSetFragment {
    private final List<String> mCHLists = new ArrayList<>();
    private TextView mCHTextView;
    private int mCurChannel = 1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mCHTextView = view.findViewById(R.id.ebike_nvr_ch);
        // There is no alarm sound row here; save() sends no audio number.
        view.findViewById(R.id.ebike_nvr_alarm_sound_ly).setVisibility(View.GONE);
        int chanNum = getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getChanNum();
        mCHLists.clear();
        for (int i = 1; i <= chanNum; i++) {
            // For example, 3 gives "CH03" and 12 gives "CH12".
            mCHLists.add(String.format("CH%02d", i));
        }
        // Keeps only the labels that filterChList returns, in the list's order.
        mCHLists.retainAll(Utils.filterChList(new ArrayList<>(mCHLists), getMyParentFragment().getDeviceInfoBean()));
        // With nothing left, the label falls back to "CH01".
        mCHTextView.setText(mCHLists.isEmpty() ? "CH01" : mCHLists.get(0));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    void load() {
        // Drops the "CH" prefix: "CH02" gives 2.
        mCurChannel = Integer.parseInt(mCHTextView.getText().toString().substring(2));
        // Cleared so data from the previous channel is not saved or shown while the new one loads.
        mEbike = null;
        mLink = null;
        getMyParentFragment().getNVRSmartEable(mCurChannel, EventType.GET_EBIKE_ENBLE);
    }

    @Override
    void save() {
        getMyParentFragment().setNVREbikeBean(mEbike, mCurChannel);
        getMyParentFragment().setNVREbikeLinkBean(mLink, mCurChannel);
    }

    @Override
    void openTime() {
        getMyParentFragment().creatNVREbikeTheirTimeFragment();
        // Set right after creat, which has to assign aiEbikeTheirTime4NVRFragment first.
        getMyParentFragment().aiEbikeTheirTime4NVRFragment.setChannel(mCurChannel);
    }

    @Override
    void openZone() {
        getMyParentFragment().creatNVREbikeZoneSettingFragment();
        getMyParentFragment().aiEbikeZonesetting4NVRFragment.setData(mEbike);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.GET_EBIKE_ENBLE) {
            if (msg.obj != null && ((ResultBean) msg.obj).getCode() == 0) {
                // Code 0 means the channel supports detection; its settings are read next.
                getMyParentFragment().getNVREbikeBean(mCurChannel);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_nvr_ch_not_support) + getString(R.string.voice_string19));
            }
            return false;
        }
        // The base handles the reply first; the linkage is read only when mEbike is set
        // afterwards.
        super.handleMessage(msg);
        if (msg.what == EventType.GET_EBIKE_CONFIG && mEbike != null) {
            getMyParentFragment().getNVREbikeLinkBean(mCurChannel);
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.ebike_nvr_ch_ly) {
            // The row's id is the type that editChange gets back.
            mChooser.show(this, v.getId(), getString(R.string.channel_name), mCHLists);
        } else {
            super.onSingleClick(v);
        }
    }

    /**
     * A channel ("CH02") or a detection interval picked.
     */
    public void editChange(String value, int type, int position) {
        if (type == R.id.ebike_nvr_ch_ly) {
            mCHTextView.setText(value);
            load();
        } else {
            setInterval(value);
        }
    }
}
