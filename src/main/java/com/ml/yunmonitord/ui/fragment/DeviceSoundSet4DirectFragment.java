/*
 * Edits a device's microphone and speaker volume with two seek bars and sends the result through
 * the parent fragment. initCreat sets up the click and seek-bar listeners, registers with
 * LiveDataBusController under TAG and asks the parent for the current sound config. handleMessage
 * then takes the GET_VOLUME_CONFIG, SET_VOLUME_CONFIG and AUDITION messages and shows or closes
 * the loading dialog around them. bean holds the values being edited and copyBean holds a snapshot
 * from setBean; saving compares the two. The registration made in initCreat is removed in
 * onDestroyView.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

public class DeviceSoundSet4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> {
    public static final String TAG = "DeviceSoundSet4DirectFragment";
    @BindView(R.id.floor_back)
    ImageView mBackView;
    @BindView(R.id.floor_save)
    TextView mSaveTextView;
    @BindView(R.id.microphone_volume_pro)
    SeekBar microphoneVolumePro;
    @BindView(R.id.speaker_volume_pro)
    SeekBar speakerVolumePro;
    @BindView(R.id.microphone_volume_tv)
    TextView microphoneVolumeTv;
    @BindView(R.id.speaker_volume_tv)
    TextView speakerVolumeTv;
    @BindView(R.id.tv_audition)
    TextView tvAudition;
    /**
     * Live values changed by the seek bars. It stays null until a successful GET_VOLUME_CONFIG
     * arrives, which is why the listeners and save check it before use.
     */
    private MicrophoneVolumeBean bean;
    /**
     * Snapshot taken by setBean. Save passes it with bean to DataPropertyComparUtil.moreConsistent
     * and submits only when that returns true.
     */
    private MicrophoneVolumeBean copyBean;

    /**
     * Called both when the config loads and after a successful set, so the snapshot follows the
     * last values that were loaded or set.
     */
    public void setBean(MicrophoneVolumeBean bean) {
        this.bean = bean;
        this.copyBean = DataPropertyComparUtil.copyData(bean, MicrophoneVolumeBean.class);
    }

    @Override
    public void initCreat() {
        // Registered under TAG; onDestroyView must remove it with the same key.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        tvAudition.setOnClickListener(this);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.transparent_40_black);
        microphoneVolumePro.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label updates on every progress change, including setProgress calls from
                // handleMessage, not only when the user drags the bar.
                microphoneVolumeTv.setText(progress + "%");
                // the config may not have been loaded yet
                if (bean != null) {
                    bean.setAudioInVol(progress);
                }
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
                speakerVolumeTv.setText(progress + "%");
                if (bean != null) {
                    bean.setAudioOutVol(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Requested last, once the listeners are in place, so the loaded values reach both the
        // labels and bean.
        getMyParentFragment().getSoundConfig();
    }

    @Override
    public void onDestroyView() {
        // Undoes the addRegister from initCreat, using the same TAG.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sound_configuration_layout_2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.floor_back:
                // flagLeftClick is checked first, and the activity's back press runs only when it
                // returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.floor_save:
                // With no config loaded there is nothing to send, so a data_error toast is shown
                // instead.
                if (bean != null) {
                    // Submits only when moreConsistent(bean, copyBean) returns true; otherwise the
                    // user is asked to modify the data first.
                    if (DataPropertyComparUtil.moreConsistent(bean, copyBean)) {
                        getMyParentFragment().setSoundConfig(bean);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            case R.id.tv_audition:
                // Audition is handed to the parent, and its outcome comes back as an AUDITION
                // message.
                getMyParentFragment().setAudition();
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            //加载网络数据窗口
            case EventType.SHOW_LOADING_VIEW:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case EventType.DISMISS_LOADING_VIEW:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case EventType.GET_VOLUME_CONFIG:
                // Closes the loading dialog by calling this method again with
                // DISMISS_LOADING_VIEW. arg1 is set to this event's code, for example
                // GET_VOLUME_CONFIG, and becomes the key passed to cancleLoadDialog.
                handleMessage(Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0));
                // arg1 and the reply's result must both be 0 before the data is used; any other
                // value leaves bean and the bars unchanged.
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) msg.obj;
                    if (requsetBean.getResult() == 0) {
                        // setBean runs before setProgress, so the listeners write the same values
                        // back into the new bean after the snapshot is taken.
                        setBean((MicrophoneVolumeBean) requsetBean.getResultData());
                        microphoneVolumePro.setProgress(bean.getAudioInVol());
                        speakerVolumePro.setProgress(bean.getAudioOutVol());
                        microphoneVolumeTv.setText(bean.getAudioInVol() + "%");
                        speakerVolumeTv.setText(bean.getAudioOutVol() + "%");
                    }
                }
                break;
            case EventType.SET_VOLUME_CONFIG:
                handleMessage(Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0));
                if (msg.arg1 == 0) {
                    if (bean != null) {
                        // Takes the values just saved as the new snapshot for the next save.
                        setBean(bean);
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.SET_SUCCESS));
                }
                break;
            case EventType.AUDITION:
                handleMessage(Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.SET_SUCCESS));
                }
                break;
            default:
                break;
        }
        // Returns false for every event.
        return false;
    }
}
