package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ProgressText;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.GridView4NoScroll;

import java.util.ArrayList;
import java.util.List;

/**
 * Person detection settings of a LAN device, opened by DeviceAI4DirectFragment: per channel (an
 * NVR's picked in a list), detection on or off, its sensitivity and the smallest target, and the
 * alarm linkage (outputs, sound, light, recording) with the alarm volume. Save writes the three
 * (20502, 20498, 20500); the arming schedule and zones open in their own screens.
 */
public class AIPersonSet4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> {
    public static final String TAG = "AIPersonSet4DirectFragment";
    /**
     * DetectLinkType of person detection.
     */
    static final int LINK_PERSON = 16;
    ImageView mBackView;
    TextView mSaveTextView;
    TextView mIsenableTextView;
    Switch mEnableSwitch;
    LinearLayout mTimeLayout;
    LinearLayout mZoneLayout;
    LinearLayout mLinkLayout;
    EditText mMinSizeEditText;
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
    private int mChannel = 1;
    private PersonBean.DataBean mPerson;
    private PersonLinkBean.DataBean mLink;
    private AudioBean.DataBean mAudio;
    private AlarmLinkViews mLinkViews;
    private final ListChooser mChooser = new ListChooser();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_person_set4_direct_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        for (View v : new View[]{mBackView, mSaveTextView, mTimeLayout, mZoneLayout, mCHLayout, mAlarmLayout, mSimiLayout}) {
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
        long h = mI8HDeviceInfo.getOperator();
        getMyParentFragment().getPersonCfg(h, channel, 20501);
        getMyParentFragment().getDetectLinkPara(h, channel, 20497, LINK_PERSON);
        getMyParentFragment().getAudioPara(h, channel, 20499);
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
            getMyParentFragment().creatNVRPersonTheirTimeFragment();
        } else if (v == mZoneLayout) {
            getMyParentFragment().creatNVRPersonZoneSettingFragment();
        } else if (v == mAlarmLayout) {
            mAlarmAllLayout.setVisibility(mAlarmAllLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == mSimiLayout) {
            mSimiLayout1.setVisibility(mSimiLayout1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == mCHLayout) {
            List<String> channels = new ArrayList<>();
            for (int i = 1; i <= mI8HDeviceInfo.getChanNum(); i++) {
                channels.add(String.format("CH%02d", i));
            }
            mChooser.show(this, 0, getString(R.string.channel_name), channels);
        }
    }

    private void save() {
        if (mPerson == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
            return;
        }
        long h = mI8HDeviceInfo.getOperator();
        mPerson.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        mPerson.setSensitivity(mSeekBar.getProgress());
        if (!TextUtils.isEmpty(mMinSizeEditText.getText())) {
            mPerson.setMinSize(Integer.valueOf(mMinSizeEditText.getText().toString()));
        }
        getMyParentFragment().setPersonCfg(h, mChannel, mPerson, 20502);
        if (mLink != null) {
            mLinkViews.read(mLink);
            getMyParentFragment().setDetectLinkPara(h, mChannel, mLink, 20498);
        }
        if (mAudio != null) {
            mAudio.setAudioOutVol(mLinkViews.volume());
            getMyParentFragment().setAudioPara(h, mChannel, mAudio, 20500);
        }
    }

    /**
     * The picked channel, "CH02".
     */
    public void editChange(String value, int position) {
        load(position + 1);
    }

    int getChannel() {
        return mChannel;
    }

    PersonBean.DataBean getPerson() {
        return mPerson;
    }

    public void setI8HDeviceInfo(I8HDeviceInfo i8HDeviceInfo) {
        mI8HDeviceInfo = i8HDeviceInfo;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what < 20497 || msg.what > 20502) {
            return false;
        }
        ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
        Object data = msg.arg1 == 0 ? ((I8HReplayRequsetBean) msg.obj).getResultData() : null;
        switch (msg.what) {
            case 20501:
                mPerson = data == null ? null : ((PersonBean) data).getData();
                if (mPerson == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.http_error_code_1001));
                    break;
                }
                mEnableSwitch.setChecked(mPerson.getEnable() != null && mPerson.getEnable() == 1);
                mIsenableTextView.setText(mEnableSwitch.isChecked() ? R.string.start_using : R.string.forbidden);
                mSeekBar.setProgress(mPerson.getSensitivity() == null ? 0 : mPerson.getSensitivity());
                mMinSizeEditText.setText(mPerson.getMinSize() == null ? "" : String.valueOf(mPerson.getMinSize()));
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
            case 20502:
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
