/*
 * Humanoid detection settings screen for a LAN camera: it reads two records from the device
 * through the parent fragment and writes both back on Save. onViewCreated binds the views and
 * fires both reads. Replies reach handleMessage through the bus registration made in initCreat,
 * which fills mData (enable and sensitivity) and mLink (alarm linkage) and shows them. Save and
 * the schedule stay blocked until both records have arrived, while the zone screen opens at any
 * time. Save copies the switch, slider and linkage views into those same objects and sends both,
 * so one tap issues two writes.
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
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.VideoPersonBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ProgressText;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

/**
 * Humanoid detection of an e-bike camera (LAN), opened by DeviceAI4DirectFragment in place of the
 * person detection settings, in their layout: detection on or off and its sensitivity
 * (frmHumanoidPara, 1048851/1048852) and the alarm linkage of person detection (20497/20498).
 * Save writes both; the arming schedule and the zones open in their own screens.
 */
public class AIVideoPerson4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> {
    /**
     * Bus tag under which initCreat registers this screen; onDestroyView removes the registration
     * before the base tears the view down.
     */
    public static final String TAG = "AIVideoPerson4DirectFragment";
    private TextView mIsenableTextView;
    private Switch mEnableSwitch;
    private SeekBar mSeekBar;
    private View mAlarmAllLayout;
    private View mSimiLayout1;
    private AlarmLinkViews mLinkViews;
    /**
     * Humanoid settings from the last read; null until a read succeeds or after one fails, and one
     * of the two gates for Save and the schedule.
     */
    private VideoPersonBean.DataDTO mData;
    /**
     * Person alarm linkage from the last read; null until it arrives, and the other gate.
     * AlarmLinkViews shows it and reads the edited state back into it.
     */
    private PersonLinkBean.DataBean mLink;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_person_set4_direct_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These six rows are the only click targets, so the last branch of onSingleClick is
        // reached only by Save.
        for (int id : new int[]{R.id.person_nvr_back, R.id.person_nvr_save, R.id.person_nvr_time, R.id.person_nvr_zone, R.id.person_nvr_alarm_ly, R.id.person_nvr_simi_ly}) {
            view.findViewById(id).setOnClickListener(this);
        }
        // These three rows of the shared layout are hidden on this screen.
        for (int id : new int[]{R.id.person_nvr_ch_ly, R.id.person_nvr_link, R.id.person_nvr_alarm_ly2}) {
            view.findViewById(id).setVisibility(View.GONE);
        }
        mIsenableTextView = view.findViewById(R.id.person_nvr_enabletv1);
        mEnableSwitch = view.findViewById(R.id.person_nvr_sw1);
        // Keeps the label in step while the user toggles. handleMessage also sets the label
        // itself, because setChecked calls this listener only when the state actually changes.
        mEnableSwitch.setOnCheckedChangeListener((button, checked) -> mIsenableTextView.setText(checked ? R.string.start_using : R.string.forbidden));
        mSeekBar = view.findViewById(R.id.person_nvr_sb);
        mSeekBar.setOnSeekBarChangeListener(new ProgressText(view.findViewById(R.id.person_nvr_progress)));
        mAlarmAllLayout = view.findViewById(R.id.person_nvr_alarm_all_ly);
        mSimiLayout1 = view.findViewById(R.id.person_nvr_simi_bar_ly);
        mLinkViews = new AlarmLinkViews(view.findViewById(R.id.person_nvr_alarm_sw1), view.findViewById(R.id.person_nvr_alarm_sb),
                view.findViewById(R.id.person_nvr_alarm_tv), view.findViewById(R.id.person_nvr_alarm_sw2), view.findViewById(R.id.person_nvr_alarm_gv),
                view.findViewById(R.id.person_nvr_alarm_ly4), view.findViewById(R.id.person_nvr_alarm_sw3), view.findViewById(R.id.person_nvr_alarm_sw4));
        // Both reads go out at once and may answer in either order; each reply fills only its own
        // field.
        getMyParentFragment().getVideoPersonBean(1, 1);
        getMyParentFragment().getDetectLinkPara(getMyParentFragment().getI8HDeviceInfo().getOperator(), 1, EventType.I8H_AI_GET_LINK_PARA, AIPersonSet4DirectFragment.LINK_PERSON);
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.person_nvr_back) {
            if (!flagLeftClick()) {
                mActivity.onBackPressed();
            }
        } else if (id == R.id.person_nvr_alarm_ly || id == R.id.person_nvr_simi_ly) {
            // The alarm and sensitivity headers each open or shut their own block of rows.
            View rows = id == R.id.person_nvr_alarm_ly ? mAlarmAllLayout : mSimiLayout1;
            rows.setVisibility(rows.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.person_nvr_zone) {
            getMyParentFragment().creatVideoPersonZonesettingFragment();
        } else if (mData == null || mLink == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
        } else if (id == R.id.person_nvr_time) {
            getMyParentFragment().creatAIVideoPersonTimeFragment(mLink);
        } else {
            // The switch maps to 1 or 0 and the slider value becomes the sensitivity. Both are
            // written into the object that was read, so its other fields go back as they were
            // read.
            mData.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
            mData.setSensitivity(mSeekBar.getProgress());
            getMyParentFragment().setVideoPersonBean(mData, 1, 1);
            // Copies the linkage views' current state into mLink before mLink is sent.
            mLinkViews.read(mLink);
            getMyParentFragment().setDetectLinkPara(getMyParentFragment().getI8HDeviceInfo().getOperator(), 1, mLink, EventType.I8H_AI_SET_LINK_PARA);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != EventType.GET_VIDEO_PERSON && msg.what != EventType.SET_VIDEO_PERSON && msg.what != EventType.I8H_AI_GET_LINK_PARA && msg.what != EventType.I8H_AI_SET_LINK_PARA) {
            // Any other message is ignored here.
            return false;
        }
        ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
        // Result data is taken only when arg1 is 0. On a non-zero arg1, data stays null, and each
        // branch below treats that as failure.
        Object data = msg.arg1 == 0 ? ((I8HReplayRequsetBean) msg.obj).getResultData() : null;
        if (msg.what == EventType.GET_VIDEO_PERSON) {
            // A failed read clears mData, so Save stays blocked until a later read succeeds.
            mData = data == null ? null : ((VideoPersonBean) data).getData();
            if (mData == null) {
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.http_error_code_1001));
                return false;
            }
            // A null enable counts as off; only the value 1 turns the switch on.
            mEnableSwitch.setChecked(mData.getEnable() != null && mData.getEnable() == 1);
            // Set directly, because setChecked skips the listener when the state does not change.
            mIsenableTextView.setText(mEnableSwitch.isChecked() ? R.string.start_using : R.string.forbidden);
            // A null sensitivity shows as 0.
            mSeekBar.setProgress(mData.getSensitivity() == null ? 0 : mData.getSensitivity());
        } else if (msg.what == EventType.I8H_AI_GET_LINK_PARA) {
            mLink = data == null ? null : ((PersonLinkBean) data).getData();
            if (mLink != null) {
                // The linkage is shown together with the alarm output count from the parent's
                // device info.
                mLinkViews.show(mLink, getMyParentFragment().getI8HDeviceInfo().getAlarmOutNum());
            }
        } else if (msg.what == EventType.SET_VIDEO_PERSON) {
            // Success is shown only when the result data is exactly Boolean.TRUE. A failed reply
            // (null data) or any other value shows the failure toast.
            ToastUtils.getToastUtils().showToast(mActivity, getString(Boolean.TRUE.equals(data) ? R.string.SET_SUCCESS : R.string.set_failed));
        } else if (msg.arg1 != 0) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_failed));
        }
        return false;
    }
}
