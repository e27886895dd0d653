/*
 * Builds its views by id in onViewCreated, not through a binding, and wires one click listener for
 * back, save, arming time, zone and the expandable sections. Subclasses supply the
 * detection-specific load, the settings check, the save and the two navigation targets, and they
 * report their settings through showSettings. The linkage arrives here as GET_LINK_CONFIG and is
 * kept in mLink. Save and arming time first copy the linkage rows into mLink, so the subclass sees
 * what is on screen.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AlarmVoiceBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ProgressText;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

/**
 * Person detection of a cloud camera (ChannelPersonsSetFragment, and AIVideoPersonFragment for an
 * elevator camera's humanoid detection), opened by DeviceSetFragment2: detection on or off and
 * its sensitivity, and its alarm linkage (65795: recording, alarm outputs, sound alarm with the
 * sound picked from the camera's alarm voices (65922), light). Save stores the settings and the
 * linkage, whose outcome is shown (65796); the arming schedule and the zones open in their own
 * screens.
 */
abstract class PersonSetFragment extends BaseFragment<DeviceSetFragment2> {
    /**
     * Fixed per subclass and written into the linkage on every readLink, so the stored linkage
     * carries this screen's detection type.
     */
    private final int mLinkType;
    private Switch mEnableSwitch;
    private TextView mIsenableTextView;
    private SeekBar mSeekBar;
    private View mSimiLayout1;
    private View mAlarmAllLayout;
    private AlarmLinkViews mLinkViews;
    private AlarmSoundRow mSoundRow;
    /**
     * Linkage being edited: null until a GET_LINK_CONFIG reply carries data, and package-visible
     * so subclasses can store it.
     */
    PersonLinkBean.DataBean mLink;

    PersonSetFragment(int linkType) {
        mLinkType = linkType;
    }

    /**
     * Asks for the settings, the linkage and the alarm voices.
     */
    abstract void load();

    /**
     * True once the settings shown have arrived.
     */
    abstract boolean hasSettings();

    /**
     * Stores the settings (enable 1 or 0, sensitivity) and mLink.
     */
    abstract void save(int enable, int sensitivity);

    /**
     * Called after readLink, so mLink already holds the shown linkage when the subclass takes
     * over.
     */
    abstract void openTime();

    /**
     * Called without readLink, so the linkage rows are not copied into mLink first.
     */
    abstract void openZone();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_person_set4_direct_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEnableSwitch = view.findViewById(R.id.person_nvr_sw1);
        mIsenableTextView = view.findViewById(R.id.person_nvr_enabletv1);
        mSeekBar = view.findViewById(R.id.person_nvr_sb);
        mSimiLayout1 = view.findViewById(R.id.person_nvr_simi_bar_ly);
        mAlarmAllLayout = view.findViewById(R.id.person_nvr_alarm_all_ly);
        // showSettings also sets the label itself, because setChecked with an unchanged state does
        // not fire this listener.
        mEnableSwitch.setOnCheckedChangeListener((button, checked) -> mIsenableTextView.setText(checked ? R.string.start_using : R.string.forbidden));
        mSeekBar.setOnSeekBarChangeListener(new ProgressText(view.findViewById(R.id.person_nvr_progress)));
        mLinkViews = new AlarmLinkViews(view.findViewById(R.id.person_nvr_alarm_sw1), view.findViewById(R.id.person_nvr_alarm_sb),
                view.findViewById(R.id.person_nvr_alarm_tv), view.findViewById(R.id.person_nvr_alarm_sw2), view.findViewById(R.id.person_nvr_alarm_gv),
                view.findViewById(R.id.person_nvr_alarm_ly4), view.findViewById(R.id.person_nvr_alarm_sw3), view.findViewById(R.id.person_nvr_alarm_sw4));
        mSoundRow = new AlarmSoundRow(view.findViewById(R.id.person_nvr_alarm_sound_tv));
        // The channel row and the second alarm row are not used on this screen.
        view.findViewById(R.id.person_nvr_ch_ly).setVisibility(View.GONE);
        view.findViewById(R.id.person_nvr_alarm_ly2).setVisibility(View.GONE);
        for (int id : new int[]{R.id.person_nvr_back, R.id.person_nvr_save, R.id.person_nvr_time, R.id.person_nvr_zone, R.id.person_nvr_simi_ly,
                R.id.person_nvr_alarm_ly, R.id.person_nvr_alarm_sound_ly}) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Cleared before loading, so actions that need the linkage wait for this view's reply
        // instead of using one from an earlier view.
        mLink = null;
        load();
    }

    void showSettings(Integer enable, Integer sensitivity) {
        // A null or non-1 enable shows off, and a null sensitivity puts the slider at 0.
        mEnableSwitch.setChecked(enable != null && enable == 1);
        mIsenableTextView.setText(mEnableSwitch.isChecked() ? R.string.start_using : R.string.forbidden);
        mSeekBar.setProgress(sensitivity == null ? 0 : sensitivity);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.GET_LINK_CONFIG) {
            mLink = msg.obj == null ? null : ((PersonLinkBean) msg.obj).getData();
            if (mLink != null) {
                // The output count comes from the parent's device properties (AONum); a reply
                // without data leaves the rows untouched.
                mLinkViews.show(mLink, getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getAONum());
                mSoundRow.show(mLink.getAudioNo());
            }
        } else if (msg.what == 65922) {
            // The alarm voice list reply is handed to the sound row, which keeps it for choose.
            mSoundRow.setList(msg);
        } else if (msg.what == EventType.SET_LINK_CONFIG) {
            // msg.obj is appended to the message text as it is.
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ai_config_string1) + msg.obj);
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.person_nvr_back) {
            if (!flagLeftClick()) {
                mActivity.onBackPressed();
            }
        } else if (id == R.id.person_nvr_simi_ly) {
            mSimiLayout1.setVisibility(mSimiLayout1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.person_nvr_alarm_ly) {
            mAlarmAllLayout.setVisibility(mAlarmAllLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.person_nvr_alarm_sound_ly) {
            mSoundRow.choose(this);
        } else if (!hasSettings() || mLink == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
        } else if (id == R.id.person_nvr_save) {
            readLink();
            save(mEnableSwitch.isChecked() ? 1 : 0, mSeekBar.getProgress());
        } else if (id == R.id.person_nvr_time) {
            readLink();
            openTime();
        } else if (id == R.id.person_nvr_zone) {
            openZone();
        }
    }

    /**
     * Puts what the linkage rows show into mLink.
     */
    private void readLink() {
        mLinkViews.read(mLink);
        mLink.setAudioNo(mSoundRow.getAudioNo());
        // The detection type and the alarm time type (1) overwrite whatever the device sent, each
        // time.
        mLink.setDetectLinkType(mLinkType);
        mLink.setAlarmTimeType(1);
    }

    public void editChange2(AlarmVoiceBean alarmVoiceBean) {
        // Called by the sound chooser with the picked voice; this only updates the row, and mLink
        // gets the voice on the next readLink.
        mSoundRow.picked(alarmVoiceBean);
    }
}
