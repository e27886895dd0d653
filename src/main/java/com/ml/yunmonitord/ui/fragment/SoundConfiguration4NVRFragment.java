/*
 * Edits the microphone and speaker volume of one NVR channel and submits changes through the
 * parent DeviceSetHighFragment. initCreat builds the channel list, picks the first channel and
 * asks the parent to fetch that channel's settings. A successful GET_MICROPHONE_VOLUME message
 * stores the bean and fills both seek bars, and the bar listeners then write user changes straight
 * into that bean. rigthClick compares the bean with the copyBean baseline before submitting, and a
 * successful SET_MICROPHONE_VOLUME resets that baseline. editChange switches to another channel
 * and fetches its settings again.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

public class SoundConfiguration4NVRFragment extends BaseFragment<DeviceSetHighFragment> {

    public static final String TAG = "SoundConfiguration4NVRFragment";

    TitleView title;
    SeekBar microphoneVolumePro;
    SeekBar speakerVolumePro;
    TextView microphoneVolumeTv;
    TextView speakerVolumeTv;
    LinearLayout mCHLayout;
    TextView mCHTextView;

    DeviceInfoBean deviceInfoBean;
    /**
     * Live settings for the current channel; stays null until a successful fetch, and the seek bar
     * listeners change it in place.
     */
    private MicrophoneVolumeBean bean;
    /**
     * Baseline taken from bean at load or after a successful save; rigthClick compares bean
     * against it.
     */
    private MicrophoneVolumeBean copyBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sound_configuration_nvr_layout;
    }

    /**
     * Replaces the edited bean and rebuilds copyBean from it with copyData, so the next comparison
     * in rigthClick starts from these values.
     */
    public void setBean(MicrophoneVolumeBean bean) {
        this.bean = bean;
        copyBean = DataPropertyComparUtil.copyData(bean, MicrophoneVolumeBean.class);
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case EventType.GET_MICROPHONE_VOLUME:
                // An arg1 of 0 marks success; on any other value the screen keeps what it showed
                // before. setProgress can fire the listeners, which write the values back into
                // bean, so bean and copyBean still agree unless the bar clamps a value.
                if (message.arg1 == 0) {
                    setBean((MicrophoneVolumeBean) message.obj);
                    microphoneVolumePro.setProgress(bean.getAudioInVol());
                    speakerVolumePro.setProgress(bean.getAudioOutVol());
                    microphoneVolumeTv.setText(bean.getAudioInVol() + "%");
                    speakerVolumeTv.setText(bean.getAudioOutVol() + "%");
                }
                break;
            case EventType.SET_MICROPHONE_VOLUME:
                // After a successful save the edited bean becomes the new baseline, so pressing
                // complete again without changes shows the modify-first message instead of
                // resubmitting.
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
            case R.id.ch_ly:
                // Opens the channel picker over the names currently in mCHLists.
                chooseChannelFragment(view.getId(), getString(R.string.channel_name), mCHLists);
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
        mCHLayout.setOnClickListener(this);
        // Without a property bean mChanNum stays 0, the list stays empty and no channel label is
        // set.
        if (getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean() != null)
            mChanNum = getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getChanNum();
        mCHLists.clear();
        // Names are zero padded to two digits: i = 0 gives CH01, i = 8 gives CH09, i = 9 gives
        // CH10.
        for (int i = 0; i < mChanNum; i++) {
            if (i < 9) {
                mCHLists.add("CH0" + (i + 1));
            } else {
                mCHLists.add("CH" + (i + 1));
            }
        }
        // filterChList may drop channels based on the device info, and its result replaces
        // mCHLists.
        mCHLists = Utils.filterChList(mCHLists,getMyParentFragment().getDeviceInfoBean());
        if (mCHLists.size() > 0) {
            String mChannelName = mCHLists.get(0);
            String mVendeChannelName = "";
            // Strips the prefix to get the channel number: CH05 becomes 5 and CH12 becomes 12. A
            // name starting with neither prefix leaves the text empty, and Integer.parseInt then
            // throws NumberFormatException.
            if (mChannelName.startsWith("CH0")) {
                mVendeChannelName = mChannelName.replace("CH0", "");
            } else if (mChannelName.startsWith("CH")) {
                mVendeChannelName = mChannelName.replace("CH", "");
            }
            mCurChannel = Integer.parseInt(mVendeChannelName);
            mCHTextView.setText(mCHLists.get(0));
        }
        // If the list is empty, mCurChannel keeps its static value from earlier use, starting at
        // 1, and that channel is still requested.
        getMyParentFragment().getNVRSoundConfig(mCurChannel);
        // Listeners update the percent label on every change and copy the value into bean once it
        // exists; before the first successful fetch only the label changes.
        microphoneVolumePro.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                microphoneVolumeTv.setText(progress + "%");
                if (bean != null)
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
                speakerVolumeTv.setText(progress + "%");
                if (bean != null)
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
        // A null bean means no fetch has succeeded yet, so there is nothing to submit.
        if (bean != null) {
            // The save is sent for mCurChannel only when moreConsistent returns true for bean
            // against copyBean; otherwise the modify-before-submitting message is shown.
            if (DataPropertyComparUtil.moreConsistent(bean, copyBean)) {
                getMyParentFragment().setNVRSoundConfig(bean, mCurChannel);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    List<String> mCHLists = new ArrayList<>();
    int mChanNum = 0;
    /**
     * Static, so the selected channel is shared by every instance and outlives this fragment.
     */
    static int mCurChannel = 1;
    /**
     * Created once and reused; the show call is skipped while the dialog is already showing, so
     * quick repeated taps do not stack copies.
     */
    ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment = null;

    private void chooseChannelFragment(int id, String title, List<String> list) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(id, title, list);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    /**
     * Applies a picked channel name using the same prefix parsing as initCreat. The label is
     * updated first, and a fetch is issued only when the number differs from mCurChannel, so
     * picking the current channel again sends no request.
     */
    public void editChange(String mChannelName, int id) {
        String mVendeChannelName = "";
        if (mChannelName.startsWith("CH0")) {
            mVendeChannelName = mChannelName.replace("CH0", "");
        } else if (mChannelName.startsWith("CH")) {
            mVendeChannelName = mChannelName.replace("CH", "");
        }
        mCHTextView.setText(mChannelName);
        if (Integer.parseInt(mVendeChannelName) == mCurChannel) {
            return;
        }
        mCurChannel = Integer.parseInt(mVendeChannelName);
        getMyParentFragment().getNVRSoundConfig(mCurChannel);
    }

}
