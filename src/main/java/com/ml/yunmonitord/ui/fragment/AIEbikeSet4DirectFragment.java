package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.AudioBean;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ProgressText;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.GridView4NoScroll;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * E-bike detection settings of a LAN device, opened by DeviceAI4DirectFragment: per channel (an
 * NVR's picked in a list), detection on or off, its interval and similarity, and the alarm
 * linkage with the alarm volume. Save writes the three (20496, 20498, 20500); the arming
 * schedule and zones open in their own screens.
 */
public class AIEbikeSet4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> {
    public static final String TAG = "AIEbikeSet4DirectFragment";
    /**
     * DetectLinkType of e-bike detection.
     */
    static final int LINK_EBIKE = 21;
    private static final List<String> INTERVALS = Arrays.asList("500", "1000", "2000", "5000");
    ImageView mBackView;
    TextView mSaveTextView;
    TextView mIsenableTextView;
    Switch mEnableSwitch;
    LinearLayout mTimeLayout;
    LinearLayout mZoneLayout;
    LinearLayout mLinkLayout;
    TextView mDetectTextView;
    LinearLayout mDetectLayout;
    EditText mTargetthanEditText;
    CheckBox mCheckBox1;
    CheckBox mCheckBox2;
    LinearLayout mTargetLayout;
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
    LinearLayout mZoneTypeLayout;
    LinearLayout mZoneTypeDownLayout;
    TextView mZoneTypeTextView;
    ImageView mZoneTypeImageViewAll;
    LinearLayout mZoneTypeLayoutAll;
    LinearLayout mZoneTypeLayout1;
    ImageView mZoneTypeImageView;
    LinearLayout mZoneTypeLayout2;
    CheckBox mZoneTypeCheckBox1;
    CheckBox mZoneTypeCheckBox2;
    LinearLayout mZoneTypeLayout3;
    I8HDeviceInfo mI8HDeviceInfo;
    long mUserId;
    private int mChannel = 1;
    private EbikeParam.DataBean mEbike;
    private PersonLinkBean.DataBean mLink;
    private AudioBean.DataBean mAudio;
    private AlarmLinkViews mLinkViews;
    private final ListChooser mChooser = new ListChooser();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_ebike_set4_direct_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        for (View v : new View[]{mBackView, mSaveTextView, mTimeLayout, mZoneLayout, mCHLayout, mDetectLayout, mAlarmLayout, mSimiLayout}) {
            v.setOnClickListener(this);
        }
        mEnableSwitch.setOnCheckedChangeListener((button, checked) -> mIsenableTextView.setText(checked ? R.string.start_using : R.string.forbidden));
        mSeekBar.setOnSeekBarChangeListener(new ProgressText(mProgressText));
        mLinkViews = new AlarmLinkViews(mAlarmSwitch1, mAlarmSeekBar, mAlarmTextView, mAlarmSwitch2, mAlarmGridView, mAlarmLayout4, mAlarmSwitch3, mAlarmSwitchLight4);
        mCHLayout.setVisibility(mI8HDeviceInfo.getChanNum() == 1 ? View.GONE : View.VISIBLE);
        load(1);
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    private void load(int channel) {
        mChannel = channel;
        mCHTextView.setText(String.format("CH%02d", channel));
        getMyParentFragment().getEbikeCfg(mUserId, channel, 20495);
        getMyParentFragment().getDetectLinkPara(mUserId, channel, 20497, LINK_EBIKE);
        getMyParentFragment().getAudioPara(mUserId, channel, 20499);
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
            getMyParentFragment().creatEbikeTheirTimeFragment();
        } else if (v == mZoneLayout) {
            getMyParentFragment().creatEbikeZoneSettingFragment();
        } else if (v == mAlarmLayout) {
            mAlarmAllLayout.setVisibility(mAlarmAllLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == mSimiLayout) {
            mSimiLayout1.setVisibility(mSimiLayout1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == mDetectLayout) {
            mChooser.show(this, R.id.ebike_nvr_detect, getString(R.string.d_interval), INTERVALS);
        } else if (v == mCHLayout) {
            List<String> channels = new ArrayList<>();
            for (int i = 1; i <= mI8HDeviceInfo.getChanNum(); i++) {
                channels.add(String.format("CH%02d", i));
            }
            mChooser.show(this, R.id.ebike_nvr_ch_ly, getString(R.string.channel_name), channels);
        }
    }

    /**
     * A picked channel ("CH02") or detection interval.
     */
    public void editChange(String value, int type, int position) {
        if (type == R.id.ebike_nvr_ch_ly) {
            load(position + 1);
        } else {
            mDetectTextView.setText(value);
        }
    }

    private void save() {
        if (mEbike == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
            return;
        }
        mEbike.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        mEbike.setSimilarity(mSeekBar.getProgress());
        mEbike.setDetectIntervalMSec(Integer.valueOf(mDetectTextView.getText().toString()));
        getMyParentFragment().setEbikeCfg(mUserId, mChannel, mEbike, 20496);
        if (mLink != null) {
            mLinkViews.read(mLink);
            getMyParentFragment().setDetectLinkPara(mUserId, mChannel, mLink, 20498);
        }
        if (mAudio != null) {
            mAudio.setAudioOutVol(mLinkViews.volume());
            getMyParentFragment().setAudioPara(mUserId, mChannel, mAudio, 20500);
        }
    }

    int getChannel() {
        return mChannel;
    }

    EbikeParam.DataBean getEbike() {
        return mEbike;
    }

    public void setI8HDeviceInfo(I8HDeviceInfo i8HDeviceInfo) {
        mI8HDeviceInfo = i8HDeviceInfo;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what < 20495 || msg.what > 20500) {
            return false;
        }
        ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
        Object data = msg.arg1 == 0 ? ((I8HReplayRequsetBean) msg.obj).getResultData() : null;
        switch (msg.what) {
            case 20495:
                mEbike = data == null ? null : ((EbikeParam) data).getData();
                if (mEbike == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.http_error_code_1001));
                    break;
                }
                mEnableSwitch.setChecked(mEbike.getEnable() != null && mEbike.getEnable() == 1);
                mIsenableTextView.setText(mEnableSwitch.isChecked() ? R.string.start_using : R.string.forbidden);
                mSeekBar.setProgress(mEbike.getSimilarity() == null ? 0 : mEbike.getSimilarity());
                mDetectTextView.setText(String.valueOf(mEbike.getDetectIntervalMSec()));
                break;
            case 20497:
                mLink = data == null ? null : ((PersonLinkBean) data).getData();
                if (mLink != null) {
                    mLinkViews.show(mLink, mI8HDeviceInfo.getAlarmOutNum());
                }
                break;
            case 20499:
                mAudio = data == null ? null : ((AudioBean) data).getData();
                if (mAudio != null) {
                    mLinkViews.showVolume(mAudio.getAudioOutVol());
                }
                break;
            case 20496:
                ToastUtils.getToastUtils().showToast(mActivity, getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                break;
            case 20498:
            case 20500:
                if (msg.arg1 != 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_failed));
                }
                break;
            default:
                break;
        }
        return false;
    }
}
