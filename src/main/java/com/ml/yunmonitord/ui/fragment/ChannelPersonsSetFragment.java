package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AlarmVoiceBean;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.PersonResultBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ProgressText;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;

/**
 * Person detection of a cloud camera, opened by DeviceSetFragment2: detection on or off, its
 * sensitivity and smallest target (65792), and its alarm linkage (65795: recording, alarm outputs,
 * sound alarm with the sound picked from the camera's alarm voices (65922), light). Save stores
 * both; a failed settings save is shown (65793), the linkage's outcome always (65796). The arming
 * schedule and the zones open in their own screens.
 */
public class ChannelPersonsSetFragment extends BaseFragment<DeviceSetFragment2> {
    private Switch mEnableSwitch;
    private TextView mIsenableTextView;
    private SeekBar mSeekBar;
    private EditText mMinSizeEditText;
    private View mSimiLayout1;
    private View mAlarmAllLayout;
    private AlarmLinkViews mLinkViews;
    private AlarmSoundRow mSoundRow;
    private PersonBean.DataBean mPerson;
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
        mMinSizeEditText = view.findViewById(R.id.person_nvr_et1);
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
        for (int id : new int[]{R.id.person_nvr_back, R.id.person_nvr_save, R.id.person_nvr_time, R.id.person_nvr_zone, R.id.person_nvr_simi_ly,
                R.id.person_nvr_alarm_ly, R.id.person_nvr_alarm_sound_ly}) {
            view.findViewById(id).setOnClickListener(this);
        }
        mPerson = null;
        mLink = null;
        getMyParentFragment().getChannelPersonBean();
        getMyParentFragment().getPersonLinkBean(false);
        getMyParentFragment().getAIVoiceConfig(65922);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65792:
                mPerson = msg.obj == null ? null : ((PersonBean) msg.obj).getData();
                if (mPerson != null) {
                    mEnableSwitch.setChecked(mPerson.getEnable() != null && mPerson.getEnable() == 1);
                    mIsenableTextView.setText(mEnableSwitch.isChecked() ? R.string.start_using : R.string.forbidden);
                    mSeekBar.setProgress(mPerson.getSensitivity() == null ? 0 : mPerson.getSensitivity());
                    mMinSizeEditText.setText(mPerson.getMinSize() == null ? "" : String.valueOf(mPerson.getMinSize()));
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
            case 65793:
                if (msg.obj == null || ((PersonResultBean) msg.obj).getResultCode() != 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_failed));
                }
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
        } else if (id == R.id.person_nvr_save) {
            save();
        } else if (id == R.id.person_nvr_time) {
            getMyParentFragment().creatPersonTheirTimeFragment();
        } else if (id == R.id.person_nvr_zone) {
            getMyParentFragment().creatPersonZoneSettingFragment();
        } else if (id == R.id.person_nvr_simi_ly) {
            mSimiLayout1.setVisibility(mSimiLayout1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.person_nvr_alarm_ly) {
            mAlarmAllLayout.setVisibility(mAlarmAllLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.person_nvr_alarm_sound_ly) {
            mSoundRow.choose(this);
        }
    }

    private void save() {
        if (mPerson == null || mLink == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
            return;
        }
        mPerson.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        mPerson.setSensitivity(mSeekBar.getProgress());
        String minSize = mMinSizeEditText.getText().toString().trim();
        if (Utils.isInteger(minSize)) {
            mPerson.setMinSize(Integer.valueOf(minSize));
        }
        mLinkViews.read(mLink);
        mLink.setAudioNo(mSoundRow.getAudioNo());
        getMyParentFragment().setPersonBean(mPerson);
        getMyParentFragment().setPersonLinkBean(mLink);
    }

    public void editChange2(AlarmVoiceBean alarmVoiceBean) {
        mSoundRow.picked(alarmVoiceBean);
    }
}
