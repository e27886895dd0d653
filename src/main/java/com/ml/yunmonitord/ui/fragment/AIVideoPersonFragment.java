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
import com.ml.yunmonitord.model.VideoPersonBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ProgressText;
import com.ml.yunmonitord.util.ToastUtils;

/**
 * Humanoid detection of a cloud elevator camera, opened by DeviceSetFragment2: detection on or
 * off and its sensitivity (1048851), and its alarm linkage (65795, linkage type 20 as the
 * schedule screen DeviceSetFragment2 opens for it saves: recording, alarm outputs, sound alarm
 * with the sound picked from the camera's alarm voices (65922), light). The zone screen edits the
 * zone in these settings and the schedule screen saves the schedule into this linkage; save stores
 * the settings and the linkage, whose outcome is shown (65796).
 */
public class AIVideoPersonFragment extends BaseFragment<DeviceSetFragment2> {
    private static final int LINK_TYPE = 20;
    private Switch mEnableSwitch;
    private TextView mIsenableTextView;
    private SeekBar mSeekBar;
    private View mSimiLayout1;
    private View mAlarmAllLayout;
    private AlarmLinkViews mLinkViews;
    private AlarmSoundRow mSoundRow;
    private VideoPersonBean.DataDTO mData;
    private PersonLinkBean.DataBean mLink;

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
        mEnableSwitch.setOnCheckedChangeListener((button, checked) -> mIsenableTextView.setText(checked ? R.string.start_using : R.string.forbidden));
        mSeekBar.setOnSeekBarChangeListener(new ProgressText(view.findViewById(R.id.person_nvr_progress)));
        mLinkViews = new AlarmLinkViews(view.findViewById(R.id.person_nvr_alarm_sw1), view.findViewById(R.id.person_nvr_alarm_sb),
                view.findViewById(R.id.person_nvr_alarm_tv), view.findViewById(R.id.person_nvr_alarm_sw2), view.findViewById(R.id.person_nvr_alarm_gv),
                view.findViewById(R.id.person_nvr_alarm_ly4), view.findViewById(R.id.person_nvr_alarm_sw3), view.findViewById(R.id.person_nvr_alarm_sw4));
        mSoundRow = new AlarmSoundRow(view.findViewById(R.id.person_nvr_alarm_sound_tv));
        view.findViewById(R.id.person_nvr_ch_ly).setVisibility(View.GONE);
        view.findViewById(R.id.person_nvr_alarm_ly2).setVisibility(View.GONE);
        ((View) view.findViewById(R.id.person_nvr_et1).getParent()).setVisibility(View.GONE);
        for (int id : new int[]{R.id.person_nvr_back, R.id.person_nvr_save, R.id.person_nvr_time, R.id.person_nvr_zone, R.id.person_nvr_simi_ly,
                R.id.person_nvr_alarm_ly, R.id.person_nvr_alarm_sound_ly}) {
            view.findViewById(id).setOnClickListener(this);
        }
        mData = null;
        mLink = null;
        getMyParentFragment().getVideoPersonBean(1, 1);
        getMyParentFragment().getVideoPersonLinkBean(LINK_TYPE);
        getMyParentFragment().getAIVoiceConfig(65922);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1048851:
                mData = msg.obj == null ? null : ((VideoPersonBean) msg.obj).getData();
                if (mData != null) {
                    mEnableSwitch.setChecked(mData.getEnable() != null && mData.getEnable() == 1);
                    mIsenableTextView.setText(mEnableSwitch.isChecked() ? R.string.start_using : R.string.forbidden);
                    mSeekBar.setProgress(mData.getSensitivity() == null ? 0 : mData.getSensitivity());
                }
                break;
            case 65795:
                mLink = msg.obj == null ? null : ((PersonLinkBean) msg.obj).getData();
                if (mLink != null) {
                    mLinkViews.show(mLink, getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getAONum());
                    mSoundRow.show(mLink.getAudioNo());
                }
                break;
            case 65922:
                mSoundRow.setList(msg);
                break;
            case 65796:
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ai_config_string1) + msg.obj);
                break;
            default:
                break;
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
        } else if (mData == null || mLink == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
        } else if (id == R.id.person_nvr_save) {
            mData.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
            mData.setSensitivity(mSeekBar.getProgress());
            getMyParentFragment().setVideoPersonBean(mData, 1, 1);
            getMyParentFragment().setVideoPersonLinkBean(link());
        } else if (id == R.id.person_nvr_time) {
            getMyParentFragment().creatAIVideoPersonTimeFragment(link());
        } else if (id == R.id.person_nvr_zone) {
            getMyParentFragment().creatVideoPersonZonesettingFragment();
            getMyParentFragment().aiVideoPersonZonesettingFragment.setData(mData);
        }
    }

    /**
     * The linkage with what the rows show.
     */
    private PersonLinkBean.DataBean link() {
        mLinkViews.read(mLink);
        mLink.setAudioNo(mSoundRow.getAudioNo());
        mLink.setDetectLinkType(LINK_TYPE);
        mLink.setAlarmTimeType(1);
        return mLink;
    }

    public void editChange2(AlarmVoiceBean alarmVoiceBean) {
        mSoundRow.picked(alarmVoiceBean);
    }
}
