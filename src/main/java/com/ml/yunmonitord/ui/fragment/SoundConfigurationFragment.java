/*
 * Edits microphone and speaker volume for the device in deviceInfoBean and submits through the
 * parent DeviceSetHighFragment. initCreat asks the parent for the current volumes. A successful
 * GET_MICROPHONE_VOLUME message stores them in bean and fills both seek bars, and user drags then
 * write into bean through the bar listeners. rigthClick compares bean with the copyBean baseline
 * before sending, and a successful SET_MICROPHONE_VOLUME makes the saved values the new baseline.
 * deviceInfoBean is read when initCreat runs, so setDeviceInfoBean has to be called beforehand for
 * the fetch to receive it.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

public class SoundConfigurationFragment extends BaseFragment<DeviceSetHighFragment> {

    public static final String TAG = "SoundConfigurationFragment";

    TitleView title;
    SeekBar microphoneVolumePro;
    SeekBar speakerVolumePro;
    TextView microphoneVolumeTv;
    TextView speakerVolumeTv;


    DeviceInfoBean deviceInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sound_configuration_layout;
    }
    /**
     * Values being edited; null until a successful fetch.
     */
    private MicrophoneVolumeBean bean;
    /**
     * Baseline that rigthClick compares bean against.
     */
    private MicrophoneVolumeBean copyBean;

    /**
     * Rebuilds copyBean from the given bean, which resets the change baseline.
     */
    public void setBean(MicrophoneVolumeBean bean) {
        this.bean = bean;
        copyBean = DataPropertyComparUtil.copyData(bean, MicrophoneVolumeBean.class);
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case EventType.GET_MICROPHONE_VOLUME:
                // Only an arg1 of 0 is applied; moving the bars may fire the listeners, which
                // write the values back into bean.
                if (message.arg1 == 0) {
                    setBean((MicrophoneVolumeBean) message.obj);
                    microphoneVolumePro.setProgress(bean.getAudioInVol());
                    speakerVolumePro.setProgress(bean.getAudioOutVol());
                    microphoneVolumeTv.setText(bean.getAudioInVol()+"%");
                    speakerVolumeTv.setText(bean.getAudioOutVol()+"%");
                }
                break;
            case EventType.SET_MICROPHONE_VOLUME:
                // Rebasing on the saved bean means a second submit without changes shows the
                // modify-first message.
                if (message.arg1 == 0) {
                    if (bean != null) {
                        setBean(bean);
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initCreat() {
        title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.sound_configuration), mActivity.getResources().getString(R.string.complete), this);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        // The result arrives later through handleMessage, and bean stays null until then.
        getMyParentFragment().getMicrophoneVolume(deviceInfoBean);
        microphoneVolumePro.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                microphoneVolumeTv.setText(progress+"%");
                // Before the first fetch only the label changes.
                if(bean != null)
                    bean.setAudioInVol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        speakerVolumePro.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speakerVolumeTv.setText(progress+"%");
                if(bean != null)
                    bean.setAudioOutVol(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        // A null bean shows data_error. Otherwise a save is sent only when moreConsistent returns
        // true for bean against copyBean, and a false result shows the modify-before-submitting
        // message.
        if (bean != null) {
            if (DataPropertyComparUtil.moreConsistent(bean, copyBean)) {
                getMyParentFragment().setMicrophoneVolume(deviceInfoBean,bean);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.modify_data_before_submitting));
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
        }
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }


}
