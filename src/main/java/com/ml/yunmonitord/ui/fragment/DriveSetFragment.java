/*
 * Shows and edits a device's alarm settings: a seek bar for the alarm duration and two switches
 * for the sound alarm and the light alarm. initCreat resets the controls and asks the parent
 * fragment to load the settings for the device given through setDeviceInfoBean. The reply comes
 * back to handleMessage, which stores the bean plus a baseline copy and fills the controls. The
 * right title button writes the switch flags and the shown duration into the bean and submits it
 * through the parent only when DataPropertyComparUtil.moreConsistent(bean, copyBean) returns true.
 * A successful save re-takes the baseline and notifies the "MediaPlayFragment" bus key.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

public class DriveSetFragment extends BaseFragment<DeviceSetHighFragment> {
    public static final String TAG = "DriveSetFragment";

    TitleView title;
    SeekBar alarmTimeSb;
    Switch audibleAlarmSw;
    Switch lightAlarmSw;
    TextView alarmTimeNow;

    private DriveSetBean bean;
    /**
     * These flags mirror the two switches through their listeners, and rigthClick reads these
     * flags rather than the switches.
     */
    boolean audibleAlarmSwFlag=false;
    boolean lightAlarmSwFlag=false;

    /**
     * Keeps the edited bean and a separate object from copyData as the baseline that rigthClick
     * compares against, so setBean must run again whenever a new baseline is wanted.
     */
    public void setBean(DriveSetBean driveSetBean){
        this.bean=driveSetBean;
        this.copyBean= DataPropertyComparUtil.copyData(driveSetBean,DriveSetBean.class);
    }
    private DriveSetBean copyBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drive_set_layout;
    }
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what){
            // arg1 of 0 is treated as success; any other value sets dataerror, which makes
            // rigthClick refuse to submit until a later load succeeds.
            case EventType.GET_DRIVE_SET:
                if(message.arg1==0){
                    setBean((DriveSetBean) message.obj);
                    initView();
                    dataerror=false;
                }else{
                    dataerror=true;
                }
                break;
            // On a successful save the submitted bean becomes the new baseline, so later
            // comparisons are made against what was just sent; a failed save changes nothing.
            case EventType.SET_DRIVE_SET:
                if(message.arg1==0){
                    setBean(bean);
                    LiveDataBusController.getInstance().sendBusMessage(
                            "MediaPlayFragment",
                            Message.obtain(null, EventType.UPDATA_DRIVE_SET));
                }
                break;
        }
        // Always returns false, whichever event arrived.
        return false;
    }
    private void initView() {
        // Does nothing while no bean has arrived, so the defaults set in initCreat stay on screen.
        if(bean!=null) {
            alarmTimeSb.setProgress(bean.getDuration());
            // The label is filled with the number as text because rigthClick parses the duration
            // back from this label and not from the seek bar.
            alarmTimeNow.setText(bean.getDuration()+"");
            // Only the value 1 counts as enabled; any other value turns the switch and its flag
            // off.
            if(bean.getEnableAudio()==1){
                audibleAlarmSwFlag=true;
                audibleAlarmSw.setChecked(true);
            }else{
                audibleAlarmSwFlag=false;
                audibleAlarmSw.setChecked(false);
            }
            if(bean.getEnableLight()==1){
                lightAlarmSwFlag=true;
                lightAlarmSw.setChecked(true);
            }else{
                lightAlarmSwFlag=false;
                lightAlarmSw.setChecked(false);
            }
        }
    }
    @Override
    public void initCreat() {
        title.initTitleView(R.mipmap.arrow_left,
                mActivity.getResources().getString(R.string.drive_set),
                mActivity.getResources().getString(R.string.complete),
                this);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        // Controls and flags are reset before the load request so nothing from an earlier device
        // is shown while the reply is pending.
        alarmTimeSb.setProgress(0);
        audibleAlarmSw.setChecked(false);
        lightAlarmSw.setChecked(false);
        audibleAlarmSwFlag=false;
        lightAlarmSwFlag=false;
        alarmTimeSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Keeps the label equal to the seek bar; dragging to 30 shows "30", which
                // rigthClick later parses into a duration of 30.
                alarmTimeNow.setText(i+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        audibleAlarmSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                audibleAlarmSwFlag=b;
            }
        });
        lightAlarmSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
               lightAlarmSwFlag=b;
            }
        });
        dataerror=false;
        // deviceInfoBean must be set through setDeviceInfoBean before this runs, because it is
        // passed straight to the parent's load request.
        getMyParentFragment().getDriveSetBean(deviceInfoBean);
    }

    @Override
    public void onSingleClick(View view) {
    }

    @Override
    public void onFastClick(View view) {
    }
    @Override
    public void leftClick() {
        super.leftClick();
        mActivity.onBackPressed();
    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        // A failed load blocks submitting, so defaults that never came from the device cannot be
        // saved.
        if(dataerror){
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
            return;
        }
        // If no bean has been loaded yet, the button does nothing and shows no message.
        if(bean!=null) {
            // At least one of the two alarms must stay on; with both off nothing is written to the
            // bean.
            if(!lightAlarmSwFlag&&!audibleAlarmSwFlag){
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.least_one_sound_alarm_light_alarm_must_selected));
                return;
            }
            if(lightAlarmSwFlag){
                bean.setEnableLight(1);
            }else{
                bean.setEnableLight(0);
            }
            if(audibleAlarmSwFlag){
                bean.setEnableAudio(1);
            }else{
                bean.setEnableAudio(0);
            }
            // The label only ever holds text built from an int, so parseInt gets a plain number
            // here.
            bean.setDuration(Integer.parseInt(alarmTimeNow.getText().toString()));
            if (DataPropertyComparUtil.moreConsistent(bean, copyBean)) {    //比较精确数据
                getMyParentFragment().setDriveSetBean(bean,deviceInfoBean);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.modify_data_before_submitting));
            }
        }
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }
    private DeviceInfoBean deviceInfoBean;
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean){
        this.deviceInfoBean=deviceInfoBean;
    }
    private boolean dataerror=false;
}
