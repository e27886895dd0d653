/*
 * Registers under getClass().getSimpleName() in initCreat and removes that key in onDestroyView.
 * load(channel) sends three requests with one handle: the subclass's own settings, the linkage and
 * the audio parameters. Their replies reach handleMessage, which filters on the subclass codes and
 * the I8H_AI link/audio range, keeps link and audio in mLink and mAudio, and shows them through
 * AlarmLinkViews. setI8HDeviceInfo must be called before initCreat, which reads the channel count.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.AudioBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ProgressText;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.GridView4NoScroll;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a LAN device's smart detection settings (e-bike, person), opened by
 * DeviceAI4DirectFragment: per channel (an NVR's picked in a list), detection on or off with its
 * slider, and the alarm linkage (outputs, sound, light, recording, 20497/20498) with the alarm
 * volume (20499/20500). The detection's own settings are read with getCode and written with
 * setCode; Save writes the three. The arming schedule and zones open in their own screens. Each
 * screen listens on its own class name.
 */
abstract class SmartSet4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> {
    ImageView mBackView;
    TextView mSaveTextView;
    TextView mIsenableTextView;
    Switch mEnableSwitch;
    LinearLayout mTimeLayout;
    LinearLayout mZoneLayout;
    LinearLayout mLinkLayout;
    View mCover1Layout;
    SeekBar mSeekBar;
    TextView mProgressText;
    LinearLayout mCHLayout;
    TextView mCHTextView;
    ImageView mCHImageView;
    View mCoverLayout;
    LinearLayout mAlarmLayout;
    ImageView mAlarmImageView;
    LinearLayout mAlarmAllLayout;
    LinearLayout mAlarmLayout1;
    Switch mAlarmSwitch1;
    LinearLayout mAlarmLayout2;
    TextView mAlarmTextView;
    SeekBar mAlarmSeekBar;
    LinearLayout mAlarmLayout3;
    ImageView mAlarmLayout3ImageView;
    Switch mAlarmSwitch2;
    LinearLayout mAlarmLayout4;
    GridView4NoScroll mAlarmGridView;
    LinearLayout mAlarmLayout5;
    LinearLayout mAlarmSoundLayout;
    TextView mAlarmSoundTextView;
    Switch mAlarmSwitch3;
    LinearLayout mAlarmLayout6;
    Switch mAlarmSwitchLight4;
    ImageView mAlarmLayout6ImageView;
    LinearLayout mSimiLayout;
    ImageView mSimiImageView;
    LinearLayout mSimiLayout1;
    I8HDeviceInfo mI8HDeviceInfo;
    /**
     * The channel list is shown with mCHLayout's id as its type.
     */
    final ListChooser mChooser = new ListChooser();
    /**
     * Reply codes for the subclass's settings; handleMessage matches them as well as the
     * link/audio range.
     */
    private final int mGetCode;
    private final int mSetCode;
    private final int mLinkType;
    /**
     * Channels count from 1, and the first load asks for channel 1.
     */
    private int mChannel = 1;
    private PersonLinkBean.DataBean mLink;
    private AudioBean.DataBean mAudio;
    private AlarmLinkViews mLinkViews;

    SmartSet4DirectFragment(int getCode, int setCode, int linkType) {
        mGetCode = getCode;
        mSetCode = setCode;
        mLinkType = linkType;
    }

    /**
     * The login handle the requests go with.
     */
    abstract long handle();

    /**
     * Asks for the detection's settings of the channel (the reply comes as getCode).
     */
    abstract void loadCfg(long h, int channel);

    /**
     * Takes and shows the settings of a getCode reply (null when it failed); false when there are
     * none.
     */
    abstract boolean showCfg(Object data);

    /**
     * Puts the screen into the settings read and sends them (setCode); false when none were read.
     */
    abstract boolean saveCfg(long h, int channel);

    abstract void openTime();

    abstract void openZone();

    @Override
    public void initCreat() {
        // Keyed by the concrete class's simple name, so each subclass gets its own registration;
        // onDestroyView removes the same key.
        LiveDataBusController.getInstance().addRegister(getClass().getSimpleName(), this, null);
        for (View v : new View[]{mBackView, mSaveTextView, mTimeLayout, mZoneLayout, mCHLayout, mAlarmLayout, mSimiLayout}) {
            v.setOnClickListener(this);
        }
        mEnableSwitch.setOnCheckedChangeListener((button, checked) -> mIsenableTextView.setText(checked ? R.string.start_using : R.string.forbidden));
        mSeekBar.setOnSeekBarChangeListener(new ProgressText(mProgressText));
        mLinkViews = new AlarmLinkViews(mAlarmSwitch1, mAlarmSeekBar, mAlarmTextView, mAlarmSwitch2, mAlarmGridView, mAlarmLayout4, mAlarmSwitch3, mAlarmSwitchLight4);
        // A single-channel device hides the channel picker; mI8HDeviceInfo must already be set
        // when this runs.
        mCHLayout.setVisibility(mI8HDeviceInfo.getChanNum() == 1 ? View.GONE : View.VISIBLE);
        load(1);
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(getClass().getSimpleName(), this, null);
        super.onDestroyView();
    }

    void load(int channel) {
        mChannel = channel;
        // Two-digit label: channel 3 shows as CH03, channel 12 as CH12.
        mCHTextView.setText(String.format("CH%02d", channel));
        // handle is called once per load, and its value is shared by all three requests.
        long h = handle();
        loadCfg(h, channel);
        // The link request carries mLinkType, so the reply is this detection's linkage.
        getMyParentFragment().getDetectLinkPara(h, channel, EventType.I8H_AI_GET_LINK_PARA, mLinkType);
        getMyParentFragment().getAudioPara(h, channel, EventType.I8H_AI_GET_AUDIO_PARA);
    }

    /**
     * Shows the detection's switch and its slider.
     */
    void showEnable(Integer enable, Integer progress) {
        // A null or non-1 enable shows off and a null progress shows 0; the label is set here
        // because setChecked to the same state does not call the listener.
        mEnableSwitch.setChecked(enable != null && enable == 1);
        mIsenableTextView.setText(mEnableSwitch.isChecked() ? R.string.start_using : R.string.forbidden);
        mSeekBar.setProgress(progress == null ? 0 : progress);
    }

    @Override
    public void onSingleClick(View v) {
        if (v == mBackView) {
            if (!flagLeftClick()) {
                mActivity.onBackPressed();
            }
        } else if (v == mSaveTextView) {
            save();
        } else if (v == mTimeLayout) {
            openTime();
        } else if (v == mZoneLayout) {
            openZone();
        } else if (v == mAlarmLayout) {
            mAlarmAllLayout.setVisibility(mAlarmAllLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == mSimiLayout) {
            mSimiLayout1.setVisibility(mSimiLayout1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == mCHLayout) {
            List<String> channels = new ArrayList<>();
            // Labels run from CH01 up to the device's channel count, in the same format load uses.
            for (int i = 1; i <= mI8HDeviceInfo.getChanNum(); i++) {
                channels.add(String.format("CH%02d", i));
            }
            mChooser.show(this, mCHLayout.getId(), getString(R.string.channel_name), channels);
        }
    }

    private void save() {
        long h = handle();
        // When the subclass has nothing to send, save stops here and the link and audio are not
        // sent either.
        if (!saveCfg(h, mChannel)) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
            return;
        }
        if (mLink != null) {
            // The linkage rows are copied into the kept bean just before sending, so the latest
            // switch states are sent.
            mLinkViews.read(mLink);
            getMyParentFragment().setDetectLinkPara(h, mChannel, mLink, EventType.I8H_AI_SET_LINK_PARA);
        }
        if (mAudio != null) {
            // The slider's volume replaces the received output volume; the rest of the audio bean
            // is sent as it was received.
            mAudio.setAudioOutVol(mLinkViews.volume());
            getMyParentFragment().setAudioPara(h, mChannel, mAudio, EventType.I8H_AI_SET_AUDIO_PARA);
        }
    }

    int getChannel() {
        return mChannel;
    }

    public void setI8HDeviceInfo(I8HDeviceInfo i8HDeviceInfo) {
        mI8HDeviceInfo = i8HDeviceInfo;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Any code other than the two subclass codes and the inclusive
        // I8H_AI_GET_LINK_PARA..I8H_AI_SET_AUDIO_PARA range is ignored here.
        if (msg.what != mGetCode && msg.what != mSetCode && (msg.what < EventType.I8H_AI_GET_LINK_PARA || msg.what > EventType.I8H_AI_SET_AUDIO_PARA)) {
            return false;
        }
        ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
        // Reply data is read only when arg1 is 0; on failure data is null, which showCfg and the
        // link and audio branches receive as no data.
        Object data = msg.arg1 == 0 ? ((I8HReplayRequsetBean) msg.obj).getResultData() : null;
        if (msg.what == mGetCode) {
            // A false result, which includes a failed request when showCfg returns false for null,
            // shows the error toast.
            if (!showCfg(data)) {
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.http_error_code_1001));
            }
        } else if (msg.what == mSetCode) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
        } else if (msg.what == EventType.I8H_AI_GET_LINK_PARA) {
            // A failed or empty reply clears mLink, so save then skips the linkage.
            mLink = data == null ? null : ((PersonLinkBean) data).getData();
            if (mLink != null) {
                mLinkViews.show(mLink, mI8HDeviceInfo.getAlarmOutNum());
            }
        } else if (msg.what == EventType.I8H_AI_GET_AUDIO_PARA) {
            // Likewise, a missing audio reply clears mAudio, and save then sends no volume.
            mAudio = data == null ? null : ((AudioBean) data).getData();
            if (mAudio != null) {
                mLinkViews.showVolume(mAudio.getAudioOutVol());
            }
        } else if (msg.arg1 != 0) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_failed));
        }
        return false;
    }
}
