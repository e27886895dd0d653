/*
 * Lets the user view and edit per-channel detection settings of one device, working through the
 * parent DeviceAI4DirectFragment for all device requests. init() resets the shared state, wires
 * the listeners, builds the channel labels and asks the parent for channel 1's data. The reply
 * arrives in handleMessage as GET_VIDEO_HIDE: the DataDTO goes into mMap as the working copy and a
 * Gson deep copy goes into mMap4Default as the snapshot, and initdata() then pushes the values
 * into the widgets. User edits come back into the DTO through saveCHView(), which reads widget
 * text and checked states. save() sends the DTO through the parent only when its JSON differs from
 * the snapshot. mCurChannel is the key into both static maps and must change only after the old
 * channel has been saved.
 */
package com.ml.yunmonitord.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.AlarmVoiceBean;
import com.ml.yunmonitord.model.ChannelCheck;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.VideohideBean;
import com.ml.yunmonitord.model.VoiceConfigBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.GridView4NoScroll;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every clickable row is registered with this fragment as its listener, so onClick dispatches on
 * the view id; the dialog pick comes back through editChange with the same id or a numeric request
 * code.
 */
public class AIVideoHide4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> implements View.OnClickListener {
    /*通道*/
    LinearLayout mCHLayout;
    /*通道图标*/
    ImageView mCHImageView;
    /**
     * Shows the selected channel label, such as "CH01"; editChange parses the channel number back
     * out of this label's text.
     */
    TextView mCHTextView;

    /**
     * Must be set through setI8HDeviceInfo before initCreat runs, because init() reads
     * getChanNum() from it without a null check.
     */
    I8HDeviceInfo mI8HDeviceInfo;

    LinearLayout delayLayout;
    ImageView imgDelay;
    TextView tvDelay;
    TextView tvDelayProgress;
    LinearLayout linearDelay;
    SeekBar mSeekBarDelay;

    LinearLayout distanceLayout;
    ImageView imgDistance;
    TextView tvDistance;
    TextView tvDistanceProgress;
    LinearLayout linearDistance;
    SeekBar mSeekBarDistance;

    LinearLayout elevatorHighLayout;
    TextView tvElevatorHigh;

    LinearLayout inputSourceLayout;
    TextView tvInputSource;

    LinearLayout alarmInputLayout;
    ImageView imgAlarmInput;
    TextView tvAlarmInput;

    LinearLayout distanceSetLayout;

    /**
     * Count of channels read from the device info; the channel labels, the visibility of the
     * channel selector and the voice-config request all depend on it.
     */
    int mChanNum = 0;

    // 存储AI流程图数据
    static int mCurChannel = 1;
    /**
     * Working DTO per 1-based channel number, edited in place by saveCHView and the listeners;
     * being static, it is shared by every instance of this fragment.
     */
    static ConcurrentHashMap<Integer, VideohideBean.DataDTO> mMap = new ConcurrentHashMap<>();
    // 默认的AI流程图数据，用于对比数据是否修改了
    static ConcurrentHashMap<Integer, VideohideBean.DataDTO> mMap4Default = new ConcurrentHashMap<>();

    ImageView mBackView;
    TextView mSaveTextView;
    LinearLayout mTimeLayout;
    /**
     * Overlay shown when detection is disabled or no data exists for the channel; its click
     * listener is cleared whenever it is shown.
     */
    View mCover1Layout;
    /**
     * Second overlay, shown only when the channel has no data or while a channel switch is in
     * progress.
     */
    View mCoverLayout;
    public static final String TAG = "AIVideoHide4DirectFragment";

    // ai区域设置下通道号
    List<String> mCHLists = new ArrayList<>();

    /*是否开启侦测switch*/
    Switch mEnableSwitch;
    /*是启用*/
    TextView mIsenableTextView;

    LinearLayout mZoneTypeLayout;
    ImageView mZoneTypeImageViewAll;

    /**
     * Holds the sensitivity as shown to the user, one higher than the stored value; saveCHView
     * derives the sensitivity from this text, not from the SeekBar.
     */
    TextView mProgressText;
    SeekBar mSeekBar;

    /**
     * Registers with LiveDataBus under TAG so that device replies reach handleMessage;
     * onDestroyView removes the same registration.
     */
    @Override
    public void initCreat() {
        //注册LiveDataBus
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Runs after registration, so the reply to the request that init() sends can be received.
        init();
    }

    /**
     * Returns the device info that init() uses for the channel count.
     */
    public I8HDeviceInfo getI8HDeviceInfo() {
        return mI8HDeviceInfo;
    }

    /**
     * Has to be called before initCreat; otherwise init() dereferences a null field.
     */
    public void setI8HDeviceInfo(I8HDeviceInfo i8HDeviceInfo) {
        this.mI8HDeviceInfo = i8HDeviceInfo;
    }

    // 初始化数据
    public void init() {
        // Both maps are static, so entries left by an earlier instance are dropped before this
        // instance fills them for its device.
        mMap.clear();
        mMap4Default.clear();

        // Every listener here routes to onClick, which tells the views apart by their id.
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mCHLayout.setOnClickListener(this);
        inputSourceLayout.setOnClickListener(this);
        alarmInputLayout.setOnClickListener(this);
        delayLayout.setOnClickListener(this);
        elevatorHighLayout.setOnClickListener(this);
        distanceLayout.setOnClickListener(this);

        // Updates only the label and the overlay; the DTO's enable flag is written later, when
        // saveCHView reads isChecked().
        mEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // When enabled, the overlay is hidden; when disabled, it is shown with its click
                // listener cleared.
                if (isChecked) {
                    mIsenableTextView.setText(getString(R.string.start_using));
                    mCover1Layout.setVisibility(View.GONE);
                } else {
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    mCover1Layout.setVisibility(View.VISIBLE);
                    // 不可操作
                    mCover1Layout.setOnClickListener(null);
                }
            }
        });

        // Updates only the text; the value reaches the DTO when saveCHView parses mProgressText.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows the raw progress; initdata keeps the progress between 1 and 3, and
                // saveCHView rejects any text above 3.
                mProgressText.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The distance bar mirrors its progress into both distance texts, because saveCHView
        // parses tvDistance rather than reading the bar.
        mSeekBarDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvDistance.setText(String.format("%d", progress));
                tvDistanceProgress.setText(String.format("%d", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Writes the released value into the DTO at once, so it is kept even if the user
                // then switches channel.
                saveCHView(false);
            }
        });

        // Same pattern as the distance bar: the text mirrors the progress and the value is
        // committed when the finger is lifted.
        mSeekBarDelay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvDelay.setText(String.format("%d", progress));
                tvDelayProgress.setText(String.format("%d", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Commits the delay parsed from tvDelay into the current channel's DTO.
                saveCHView(false);
            }
        });

        // Starts at channel 1, which matches the first label shown below.
        mCurChannel = 1;
        // Reads the channel count from the device info, which must already be set at this point.
        mChanNum = mI8HDeviceInfo.getChanNum();

        mCHLists.clear();
        // Pads single digits: i=0 gives "CH01", i=8 gives "CH09", i=9 gives "CH10"; editChange
        // strips "CH0" or "CH" to get the number back.
        for (int i = 0; i < mChanNum; i++) {
            if (i < 9) {
                mCHLists.add("CH" + "0" + (i + 1));
            } else {
                mCHLists.add("CH" + (i + 1));
            }
        }

        // With a channel count of zero the list stays empty and the label keeps its layout text.
        if (mCHLists.size() > 0) {
            mCHTextView.setText(mCHLists.get(0));
        }

        // A single-channel device has nothing to choose from, so the selector row and its arrow
        // are hidden.
        if (mChanNum == 1) {
            mCHLayout.setVisibility(View.GONE);
            mCHImageView.setVisibility(View.GONE);
        } else {
            mCHLayout.setVisibility(View.VISIBLE);
            mCHImageView.setVisibility(View.VISIBLE);
        }

        // init2 puts four placeholder alarm-output entries in place before any data arrives.
        init2();

        // 获取AIC流程图数据
        getMyParentFragment().getVideohideBean(mChanNum, mCurChannel);
    }

    // 初始化UI
    public void initdata() {
        // Without data for the channel, every control is locked behind both overlays, the switch
        // is disabled and unchecked, and nothing is read.
        if (mMap.get(mCurChannel) == null) {
            /*区域*/
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);

            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            mEnableSwitch.setChecked(false);
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_string_save_no_data));
            return;
        }

        // Past the early return, the channel always has data here.
        if (mMap.get(mCurChannel) != null) {
            mEnableSwitch.setClickable(true);
            mEnableSwitch.setEnabled(true);
            VideohideBean.DataDTO dataDTO = mMap.get(mCurChannel);

            // 是否开启侦测
            if (dataDTO.getEnable() != null) {
                // A null enable value leaves the switch and both overlays as they were.
                if (dataDTO.getEnable() == 1) {
                    mEnableSwitch.setChecked(true);
                    mIsenableTextView.setText(getString(R.string.start_using));
                    mCover1Layout.setVisibility(View.GONE);
                    mCoverLayout.setVisibility(View.GONE);
                } else {
                    mEnableSwitch.setChecked(false);
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    mCover1Layout.setVisibility(View.VISIBLE);
                    // 不可操作
                    mCover1Layout.setOnClickListener(null);
                    mCoverLayout.setVisibility(View.GONE);
                }

            }

            // 区域设置的移动侦测灵敏度
            if (dataDTO.getSensitivity() != null) {
                // The sensitivity is stored 0-based and shown 1-based: stored 2 shows "3" and sets
                // progress 3; stored 5 shows "6" but the bar is capped at 3, and the text is
                // rewritten only if the progress actually changes.
                int temp = dataDTO.getSensitivity();
                mProgressText.setText(temp + 1 + "");
                if (temp > 3) {
                    mSeekBar.setProgress(3);
                } else {
                    mSeekBar.setProgress(temp + 1);
                }

            }


            // 报警音频
            mAlarmSwitch3.setChecked(dataDTO.getEnableAudio() == 1 ? true : false);
            // 触发外部报警
            int alarmOut = 0;
            // alarmOut is a bitmask of output channels; any set bit turns the external-alarm
            // switch on.
            alarmOut = dataDTO.getAlarmOut();
            if (alarmOut > 0) {
                mAlarmSwitch2.setChecked(true);
            } else {
                mAlarmSwitch2.setChecked(false);
            }
            // A negative alarmOut skips the rebuild, so mLists keeps its earlier entries, such as
            // init2's four placeholders.
            if (alarmOut >= 0) {
                mLists.clear();
                // The output count comes from the parent's device properties and is 2 when those
                // are missing.
                int aoNum = getMyParentFragment().getDeviceInfoBean() != null && getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean() != null ? getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getAONum() : 2;
                for (int i = 0; i < aoNum; i++) {
                    ChannelCheck channelCheck = new ChannelCheck();
                    // Bit i maps to output i+1: alarmOut=5 (binary 101) with aoNum=2 gives output
                    // 1 checked and output 2 unchecked, and bit 2 has no entry.
                    boolean b = (alarmOut >> i & 1) == 1;
                    channelCheck.setChannel(i + 1);
                    channelCheck.setFlag(b);
                    mLists.add(channelCheck);
                }
            }
            // The output grid is shown only while the external-alarm switch is on.
            if (mAlarmSwitch2.isChecked()) {
                mAlarmLayout4.setVisibility(View.VISIBLE);
            } else {
                mAlarmLayout4.setVisibility(View.GONE);
            }
            // A new adapter is made on each call, so the grid shows the rebuilt mLists.
            mMyAdapter = new MyAdapter(MyApplication.getInstance());
            mAlarmGridView.setAdapter(mMyAdapter);

            // Replaces any earlier listener with one that does nothing; the audio flag is read
            // from the switch in saveCHView.
            mAlarmSwitch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                }
            });
            // Switching outputs on checks every entry and switching them off clears every entry;
            // the flags turn into alarmOut only in saveCHView.
            mAlarmSwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mAlarmLayout4.setVisibility(View.VISIBLE);
                        for (int i = 0; i < mLists.size(); i++) {
                            mLists.get(i).setFlag(true);
                        }
                    } else {
                        mAlarmLayout4.setVisibility(View.GONE);
                        for (int i = 0; i < mLists.size(); i++) {
                            mLists.get(i).setFlag(false);
                        }
                    }
                }
            });

            // 报警灯
            int handleType = dataDTO.getHandleType();
            // The listeners are removed before setChecked, so that setting the value from data
            // does not run the add or subtract code below and shift handleType.
            mAlarmSwitchLight4.setOnCheckedChangeListener(null);
            mVideoCheckBox.setOnCheckedChangeListener(null);
            // Bit 9 (value 512) drives the alarm-light switch and bit 5 (value 32) drives the
            // video checkbox.
            if (((handleType >> 9) & 1) == 1) {
                mAlarmSwitchLight4.setChecked(true);
            } else {
                mAlarmSwitchLight4.setChecked(false);
            }
            // Kept in a field so that saveCHView writes it back and the voice-config reply can
            // pick its title.
            mCurAudioNo = dataDTO.getAudioNo();

            mVideoCheckBox.setChecked(((handleType >> 5) & 1) == 1);
            if (dataDTO.getRs485() != null) {
                m485CheckBox.setChecked(dataDTO.getRs485() == 1 ? true : false);
            }

            // Adding or subtracting 512 sets or clears bit 9 only because the checkbox was set
            // from that same bit; for example, handleType 32 becomes 544 when the light is
            // checked.
            mAlarmSwitchLight4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mMap.get(mCurChannel).setHandleType(mMap.get(mCurChannel).getHandleType() + 512);
                    } else {
                        mMap.get(mCurChannel).setHandleType(mMap.get(mCurChannel).getHandleType() - 512);
                    }
                }
            });
            // Same scheme for bit 5: checking adds 32 and unchecking subtracts 32.
            mVideoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mMap.get(mCurChannel).setHandleType(mMap.get(mCurChannel).getHandleType() + 32);
                    } else {
                        mMap.get(mCurChannel).setHandleType(mMap.get(mCurChannel).getHandleType() - 32);
                    }
                }
            });

            int inputSourceType = dataDTO.getInputSourceType();
            // Maps the type to its label: 0, 2, 3 and 4 each have a label; any other value leaves
            // the text unchanged, and saveCHView maps the label back to a number.
            switch (inputSourceType) {
                case 0:
                    tvInputSource.setText(R.string.video_detect);
                    break;
                case 2:
                    tvInputSource.setText(R.string.alarm_input);
                    break;
                case 3:
                    tvInputSource.setText(R.string.video_alarm);
                    break;
                case 4:
                    tvInputSource.setText(R.string.hard_detect);
                    break;
            }

            // Shows or hides the alarm-input, zone and distance rows to match the source type.
            hideByInputSource(dataDTO.getInputSourceType());

            // The alarm-input number, delay and distance are written as plain integers because
            // saveCHView parses them back with Integer.parseInt.
            tvAlarmInput.setText(String.format("%d", dataDTO.getAlarmInNo()));

            tvDelay.setText(String.format("%d", dataDTO.getDelay()));
            tvDelayProgress.setText(String.format("%d", dataDTO.getDelay()));

            mSeekBarDelay.setProgress(dataDTO.getDelay());

            // The guard keeps an out-of-range highIdx from indexing past distanceDesc; in that
            // case the label keeps its previous text.
            if (dataDTO.getHighIdx() < dataDTO.getDistanceDesc().size()) {
                tvElevatorHigh.setText(dataDTO.getDistanceDesc().get(dataDTO.getHighIdx()).getDesc());
            }

            // The bar is capped at 75, but both texts show the stored distance, so a larger value
            // is kept unless the user moves the bar.
            if (dataDTO.getDistance() > 75) {
                mSeekBarDistance.setProgress(75);
            } else {
                mSeekBarDistance.setProgress(dataDTO.getDistance());
            }
            tvDistance.setText(String.format("%d", dataDTO.getDistance()));
            tvDistanceProgress.setText(String.format("%d", dataDTO.getDistance()));
        }
    }

    // 保存当前通道数据
    public boolean saveCHView(boolean isToast) {
        // Without data, the controls are locked as in initdata and false is returned; the toast
        // appears only when isToast is set.
        if (mMap.get(mCurChannel) == null) {
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);

            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            mEnableSwitch.setChecked(false);
            if (isToast)
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support) + getString(R.string.alarm_ivs_ebike));
            return false;
        }

        // Empty or non-integer text leaves progressValue at 0, which stores a sensitivity of -1.
        String progressTemp = mProgressText.getText().toString().trim();
        int progressValue = 0;
        if (!TextUtils.isEmpty(progressTemp) && Utils.isInteger(progressTemp)) {
            progressValue = Integer.valueOf(progressTemp);
        }
        // Values above 3 are refused with a toast and nothing is written, so the caller must stop
        // on a false result.
        if (progressValue > 3) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.videohide_string5));
            return false;
        }

        VideohideBean.DataDTO dataDTO = mMap.get(mCurChannel);
        dataDTO.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        // Converts back to 0-based: the text "2" stores 1.
        dataDTO.setSensitivity(progressValue - 1);

        // Each checked output c adds 1 << (c-1): outputs 1 and 2 checked give 3, and output 2
        // alone gives 2.
        int alarmOut = 0;
        for (int i = 0; i < mLists.size(); i++) {
            int channel = mLists.get(i).getChannel();
            boolean flag = mLists.get(i).isFlag();
            if (flag) {
                alarmOut = alarmOut + (1 << (channel - 1));
            }
        }

        // The output mask is written only when the stored value is non-negative; with the switch
        // off it becomes 0, and a negative stored value is kept as received.
        if (mAlarmSwitch2.isChecked()) {
            if (mMap.get(mCurChannel).getAlarmOut() >= 0) {
                mMap.get(mCurChannel).setAlarmOut(alarmOut);
            }
        } else {
            if (mMap.get(mCurChannel).getAlarmOut() >= 0) {
                mMap.get(mCurChannel).setAlarmOut(0);
            }
        }

        dataDTO.setAudioNo(mCurAudioNo);

        dataDTO.setEnableAudio(mAlarmSwitch3.isChecked() ? 1 : 0);
        dataDTO.setRs485(m485CheckBox.isChecked() ? 1 : 0);

        // These texts are expected to hold plain integers; text that is not a number would make
        // parseInt throw NumberFormatException.
        dataDTO.setAlarmInNo(Integer.parseInt(tvAlarmInput.getText().toString()));
        dataDTO.setDelay(Integer.parseInt(tvDelay.getText().toString()));
        dataDTO.setDistance(Integer.parseInt(tvDistance.getText().toString()));

        // The height index is found by matching the label against each description; the first
        // match wins, and no match leaves highIdx as it was.
        for (int i = 0; i < dataDTO.getDistanceDesc().size(); i++) {
            if (tvElevatorHigh.getText().toString().equals(dataDTO.getDistanceDesc().get(i).getDesc())) {
                dataDTO.setHighIdx(i);
                break;
            }
        }

        // The source type is recovered by comparing the label with the same strings that initdata
        // and the picker use.
        if (tvInputSource.getText().toString().equals(getString(R.string.video_detect))) {
            dataDTO.setInputSourceType(0);
        } else if (tvInputSource.getText().toString().equals(getString(R.string.alarm_input))) {
            dataDTO.setInputSourceType(2);
        } else if (tvInputSource.getText().toString().equals(getString(R.string.video_alarm))) {
            dataDTO.setInputSourceType(3);
        } else if (tvInputSource.getText().toString().equals(getString(R.string.hard_detect))) {
            dataDTO.setInputSourceType(4);
        }

        // 保存当前通道
        mMap.replace(mCurChannel, dataDTO);

        return true;
    }

    // 保存
    public void save() {
        // Shows the same not-supported toast as saveCHView(true) and sends nothing.
        if (mMap.get(mCurChannel) == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support) + getString(R.string.alarm_ivs_ebike));
            return;
        }
        // Nothing is sent when the working DTO still serialises the same as the snapshot.
        if (!isDataChange()) {
            return;
        }
        VideohideBean.DataDTO dataDTO = mMap.get(mCurChannel);
        // A Gson round trip makes a deep copy, so later edits to the working DTO do not change the
        // new snapshot.
        String temp = new Gson().toJson(dataDTO);
        VideohideBean.DataDTO dataDTO1 = new Gson().fromJson(temp, VideohideBean.DataDTO.class);
        mMap4Default.replace(mCurChannel, dataDTO1);

        // The parent sends the working DTO for the current channel; the result comes back as
        // SET_VIDEO_HIDE.
        getMyParentFragment().setVideohideBean(dataDTO, mChanNum, mCurChannel);
    }

    /**
     * Types 0 and 1 show the zone row only, types 2 and 3 add the alarm-input row, type 4 shows
     * only the distance settings, and any other value changes nothing.
     */
    public void hideByInputSource(int inputSource) {
        switch (inputSource) {
            case 0:
            case 1:
                alarmInputLayout.setVisibility(View.GONE);
                imgAlarmInput.setVisibility(View.GONE);
                mZoneTypeLayout.setVisibility(View.VISIBLE);
                distanceSetLayout.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                alarmInputLayout.setVisibility(View.VISIBLE);
                imgAlarmInput.setVisibility(View.VISIBLE);
                mZoneTypeLayout.setVisibility(View.VISIBLE);
                distanceSetLayout.setVisibility(View.GONE);
                break;
            case 4:
                alarmInputLayout.setVisibility(View.GONE);
                imgAlarmInput.setVisibility(View.GONE);
                mZoneTypeLayout.setVisibility(View.GONE);
                distanceSetLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.videohide_nvr_back:
                // When flagLeftClick() returns true, the back press is skipped.
                if (flagLeftClick()) {
                    break;
                }
                // 返回
                mActivity.onBackPressed();
                break;
            case R.id.videohide_nvr_save:
                // save() runs only after saveCHView has copied the widgets into the DTO and
                // accepted the sensitivity.
                if (!saveCHView(true)) {
                    return;
                }
                save();
                break;
            case R.id.videohide_nvr_ch_ly:
                // The layout id doubles as the request code, which editChange matches to parse the
                // channel number.
                chooseChannelFragment(v.getId(), getString(R.string.channel_name), mCHLists);
                break;
            case R.id.videohide_nvr_time:
                // Without data for the channel there is nothing to hand to the time editor.
                if (mMap.get(mCurChannel) == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.data_error));
                    return;
                }
                // Commits the pending widget edits first, so the child fragment receives the
                // current values.
                saveCHView(false);
                // 跳转布防时间设置
                getMyParentFragment().creatVideoHideTheirTimeFragment(mMap.get(mCurChannel));
                break;
            case R.id.videohide_nvr_zone_ly:
                // 区域设置
                if (mMap.get(mCurChannel) == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.data_error));
                    return;
                }
                // Same order as for the time editor: commit the widgets, then open the zone editor
                // with the DTO.
                saveCHView(false);

                // 进行跳转进行区域编辑
                getMyParentFragment().creatVideoHideZonesettingFragment(mMap.get(mCurChannel));
                break;

            case R.id.input_source_layout:
                // The order of the options matters: editChange calls hideByInputSource(position +
                // 1), so positions 0 to 3 become types 1, 2, 3 and 4.
                List<String> list_input_source = new ArrayList<>();
                list_input_source.add(getString(R.string.video_detect));
                list_input_source.add(getString(R.string.alarm_input));
                list_input_source.add(getString(R.string.video_alarm));

                if (mMap.get(mCurChannel) != null) {
                    // The hard-detect option is offered only when the channel reports supportTOF
                    // == 1.
                    if (mMap.get(mCurChannel).getSupportTOF() == 1) {
                        list_input_source.add(getString(R.string.hard_detect));
                    }
                }
                // Request code 590 is handled by editChange, which sets the label, updates the
                // rows and saves.
                chooseChannelFragment(590, getString(R.string.input_source), list_input_source);
                break;
            case R.id.alarm_input_layout:
                if (mMap.get(mCurChannel) == null) {
                    return;
                }

                VideohideBean.DataDTO dataDTO = mMap.get(mCurChannel);

                List<String> list = new ArrayList<>();
                // Offers the labels 1 to alarmInNum; a count of zero gives an empty list.
                for (int i = 1; i < dataDTO.getAlarmInNum() + 1; i++) {
                    list.add(String.format("%d", i));
                }
                chooseChannelFragment(592, getString(R.string.alarm_input), list);
                break;

            case R.id.delay_layout:
                // The delay, distance, sensitivity and alarm sections act as an accordion: opening
                // one closes the other three.
                if (linearDelay.getVisibility() == View.VISIBLE) {
                    imgDelay.setBackgroundResource(R.mipmap.arrow_down_gray);
                    linearDelay.setVisibility(View.GONE);
                } else {
                    imgDelay.setBackgroundResource(R.mipmap.arrow_right_gray);
                    linearDelay.setVisibility(View.VISIBLE);

                    imgDistance.setBackgroundResource(R.mipmap.arrow_down_gray);
                    linearDistance.setVisibility(View.GONE);

                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                }
                break;

            case R.id.elevator_high_layout:
                if (mMap.get(mCurChannel) == null) {
                    return;
                }

                VideohideBean.DataDTO dataDTO1 = mMap.get(mCurChannel);

                List<String> list_elevator = new ArrayList<>();
                // The pick position that comes back under request code 593 indexes this same
                // distanceDesc list.
                for (int i = 0; i < dataDTO1.getDistanceDesc().size(); i++) {
                    list_elevator.add(dataDTO1.getDistanceDesc().get(i).getDesc());
                }
                chooseChannelFragment(593, getString(R.string.elevator_high), list_elevator);
                break;

            case R.id.distance_layout:
                if (linearDistance.getVisibility() == View.VISIBLE) {
                    imgDistance.setBackgroundResource(R.mipmap.arrow_down_gray);
                    linearDistance.setVisibility(View.GONE);
                } else {
                    imgDistance.setBackgroundResource(R.mipmap.arrow_right_gray);
                    linearDistance.setVisibility(View.VISIBLE);

                    imgDelay.setBackgroundResource(R.mipmap.arrow_down_gray);
                    linearDelay.setVisibility(View.GONE);

                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                break;

            case R.id.videohide_nvr_simi_ly:
                if (mSimiLayout1.getVisibility() == View.VISIBLE) {
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mSimiLayout1.setVisibility(View.VISIBLE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_up_gray);

                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                    imgDelay.setBackgroundResource(R.mipmap.arrow_down_gray);
                    linearDelay.setVisibility(View.GONE);

                    imgDistance.setBackgroundResource(R.mipmap.arrow_down_gray);
                    linearDistance.setVisibility(View.GONE);
                }
                break;

            case R.id.videohide_nvr_alarm_sound_ly:
                // 报警音乐
                chooseVoiceFragment(mList);
                break;

            case R.id.videohide_nvr_alarm_ly:
                if (mAlarmAllLayout.getVisibility() == View.VISIBLE) {
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mAlarmAllLayout.setVisibility(View.VISIBLE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_up_gray);

                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                    imgDelay.setBackgroundResource(R.mipmap.arrow_down_gray);
                    linearDelay.setVisibility(View.GONE);

                    imgDistance.setBackgroundResource(R.mipmap.arrow_down_gray);
                    linearDistance.setVisibility(View.GONE);
                }
                break;
        }
    }

    VoiceDialogFragment mVoiceDialogFragment = null;

    /**
     * Creates a new dialog each time, so the showing check always looks at a fresh instance.
     */
    private void chooseVoiceFragment(List<AlarmVoiceBean> list) {
        mVoiceDialogFragment = null;
        mVoiceDialogFragment = new VoiceDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(mVoiceDialogFragment)) {
            mVoiceDialogFragment.initData(list);
            mVoiceDialogFragment.show(getChildManager(), "VoiceDialogFragment");
        }
    }

    TextView mAlarmSoundTextView;

    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    /**
     * Reuses a single dialog instance and does nothing while it is already showing.
     */
    private void chooseChannelFragment(int requestCode, String title, List<String> list) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(requestCode, title, list);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    /**
     * Applies a pick from the list dialog: s is the chosen text, position is its index and
     * requestCode tells which list it came from.
     */
    public void editChange(String s, int requestCode, int position) {
        switch (requestCode) {
            case R.id.videohide_nvr_ch_ly:
                /*冻结通道*/
                String temp = "";
                // "CH05" becomes "5" and "CH12" becomes "12".
                if (s.startsWith("CH0")) {
                    temp = s.replace("CH0", "");
                } else if (s.startsWith("CH")) {
                    temp = s.replace("CH", "");
                }
                Log.e("wy", "temp=====" + temp);
                // The controls are locked while the channel changes.
                mCover1Layout.setVisibility(View.VISIBLE);
                mCover1Layout.setOnClickListener(null);
                mCoverLayout.setVisibility(View.VISIBLE);
                mCoverLayout.setOnClickListener(null);

                mEnableSwitch.setClickable(false);
                mEnableSwitch.setEnabled(false);
                // 选中其他进行对比是否有修改了数据
                saveCHView(false);
                if (mMap.get(mCurChannel) != null && isDataChange()) {
                    AlertDialog.Builder setBack = new AlertDialog.Builder(mActivity);
                    setBack.setIcon(R.mipmap.attention);
                    setBack.setTitle(MyApplication.getInstance().getString(R.string.reminder));
                    setBack.setMessage(MyApplication.getInstance().getString(R.string.smart_string_save_this));
                    // Copied into a final local so that the dialog's anonymous listeners can use
                    // it.
                    String finalTemp = temp;
                    setBack.setPositiveButton(MyApplication.getInstance().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // save() runs before mCurChannel is reassigned, so it sends the
                            // channel that was being edited.
                            save();
                            mCHTextView.setText(s);
                            mEnableSwitch.setChecked(false);
                            mCurChannel = Integer.parseInt(finalTemp);

                            mAlarmAllLayout.setVisibility(View.GONE);
                            mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                            mSimiLayout1.setVisibility(View.GONE);
                            mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                        }
                    }).setNegativeButton(MyApplication.getInstance().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Discarding keeps the unsent edits in mMap for the old channel but
                            // switches the same way.
                            mCHTextView.setText(s);
                            mEnableSwitch.setChecked(false);
                            mCurChannel = Integer.parseInt(finalTemp);

                            mAlarmAllLayout.setVisibility(View.GONE);
                            mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                            mSimiLayout1.setVisibility(View.GONE);
                            mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                            dialog.dismiss();
                        }
                    });
                    setBack.show();
                } else {
                    // No pending changes, so the channel switches at once without a dialog.
                    mCHTextView.setText(s);
                    mEnableSwitch.setChecked(false);
                    mCurChannel = Integer.parseInt(temp);

                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }

                break;

            case 590:
                tvInputSource.setText(s);
                // The position is shifted by one to get the source type: position 1 (alarm input)
                // gives type 2 and position 3 (hard detect) gives type 4.
                hideByInputSource(position + 1);
                saveCHView(false);
                break;

            case 592:
                // The picked label is a plain number, which saveCHView parses into alarmInNo.
                tvAlarmInput.setText(s);
                saveCHView(false);
                break;
            case 593:
                // Picking a height also copies that entry's distance into the label and the bar;
                // both are saved at once.
                VideohideBean.DataDTO dataDTO = mMap.get(mCurChannel);
                tvElevatorHigh.setText(dataDTO.getDistanceDesc().get(position).getDesc());
                tvDistance.setText(String.format("%d", dataDTO.getDistanceDesc().get(position).getDis()));
                mSeekBarDistance.setProgress(dataDTO.getDistanceDesc().get(position).getDis());
                saveCHView(false);
                break;
        }
    }

    ImageView mAlarmImageView;

    LinearLayout mAlarmLayout1;
    LinearLayout mAlarmLayout3;
    /**
     * Holds the output grid and is shown only while mAlarmSwitch2 is on.
     */
    LinearLayout mAlarmLayout4;
    LinearLayout mAlarmLayout5;
    // 报警输出
    Switch mAlarmSwitch2;
    // 报警语音
    Switch mAlarmSwitch3;
    // 报警快闪
    Switch mAlarmSwitchLight4;
    /**
     * Lists one checkbox per entry in mLists through MyAdapter.
     */
    GridView4NoScroll mAlarmGridView;

    CheckBox mVideoCheckBox;

    /**
     * Mirrors the DTO's rs485 flag as 1 or 0.
     */
    CheckBox m485CheckBox;

    MyAdapter mMyAdapter;

    /*声音列表*/
    List<AlarmVoiceBean> mList = new ArrayList<>();

    LinearLayout mSimiLayout;
    LinearLayout mSimiLayout1;
    ImageView mSimiImageView;

    /**
     * 1-based audio number; the voice-config reply looks up its title at index mCurAudioNo - 1 in
     * mList.
     */
    int mCurAudioNo = 1;

    LinearLayout mAlarmSoundLayout;

    /*外部报警输出*/
    LinearLayout mAlarmLayout;
    /*声音、报警灯配置*/
    LinearLayout mAlarmAllLayout;

    /**
     * Registers the alarm, sensitivity, zone and sound rows with onClick.
     */
    public void init2() {
        mAlarmLayout.setOnClickListener(this);
        mAlarmAllLayout.setOnClickListener(this);

        mAlarmLayout1.setOnClickListener(this);
        mAlarmLayout3.setOnClickListener(this);
        mAlarmLayout4.setOnClickListener(this);
        mSimiLayout.setOnClickListener(this);
        mSimiLayout1.setOnClickListener(this);
        mZoneTypeLayout.setOnClickListener(this);
        mAlarmSoundLayout.setOnClickListener(this);

        mLists.clear();
        // Four unchecked placeholders for outputs 1 to 4; initdata rebuilds the list with the
        // device's output count once data arrives.
        for (int i = 0; i < 4; i++) {
            ChannelCheck channelCheck = new ChannelCheck();

            channelCheck.setChannel(i + 1);
            channelCheck.setFlag(false);

            mLists.add(channelCheck);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // region 加载窗口
            case EventType.SHOW_LOADING_VIEW:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            //取消窗口
            case EventType.DISMISS_LOADING_VIEW:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // endregion
            // region 获取所有AI流程图
            case EventType.GET_VIDEO_HIDE: {
                // Closes the loading dialog first, passing this event's id as arg1 so that the
                // matching dialog is cancelled.
                handleMessage(Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0));

                // arg1 == 0 means the request itself succeeded; anything else shows a
                // network-error toast.
                if (msg.arg1 == 0) {
                    VideohideBean videohideBean = (VideohideBean) ((I8HReplayRequsetBean) msg.obj).getResultData();
                    if (videohideBean != null && videohideBean.getData() != null) {
                        // Serialising and parsing again gives an independent snapshot for
                        // isDataChange to compare against.
                        String s = new Gson().toJson(videohideBean.getData());
                        VideohideBean.DataDTO dataDTO1 = new Gson().fromJson(s, VideohideBean.DataDTO.class);
                        // Updates an existing entry or adds a new one; both maps are keyed by the
                        // channel that was current when the reply arrived.
                        if (mMap.get(mCurChannel) != null) {
                            mMap.replace(mCurChannel, videohideBean.getData());
                            mMap4Default.replace(mCurChannel, dataDTO1);
                        } else {
                            mMap.put(mCurChannel, videohideBean.getData());
                            mMap4Default.put(mCurChannel, dataDTO1);
                        }
                        // Fills the widgets from the newly stored data.
                        initdata();

                        // The voice configuration is requested only for single-channel devices,
                        // and always for channel 1.
                        if (mChanNum == 1) {
                            // 获取AIC语音配置
                            getMyParentFragment().getAIVoiceConfig(1);
                        }

                    } else {
                        // A reply without data locks the switch and both overlays, as a channel
                        // without data does elsewhere.
                        mEnableSwitch.setClickable(false);
                        mEnableSwitch.setEnabled(false);
                        mEnableSwitch.setChecked(false);
                        mIsenableTextView.setText(getString(R.string.forbidden));
                        mCover1Layout.setVisibility(View.VISIBLE);
                        mCover1Layout.setOnClickListener(null);
                        mCoverLayout.setVisibility(View.VISIBLE);
                        mCoverLayout.setOnClickListener(null);
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.data_error));
                    }

                    Log.e("wy", "videohideBean==" + new Gson().toJson(videohideBean));

                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.http_error_code_1001));
                }
            }
            break;
            // endregion
            // region 获取AIC设置流是否流程图可以使用
            case EventType.GET_VIDEOHIDE_ENABLE: {
                // Result code 0 means the feature is available, so the channel's data is requested
                // next.
                if (msg.obj != null) {
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if (resultBean != null && resultBean.getCode() == 0) {
                        // 获取对应通道的具体信息
                        getMyParentFragment().getVideohideBean(mChanNum, mCurChannel);
                    } else {
                        // Any other result locks the controls and shows the not-supported toast.
                        mEnableSwitch.setClickable(false);
                        mEnableSwitch.setEnabled(false);
                        mEnableSwitch.setChecked(false);
                        mIsenableTextView.setText(getString(R.string.forbidden));
                        mCover1Layout.setVisibility(View.VISIBLE);
                        mCover1Layout.setOnClickListener(null);
                        mCoverLayout.setVisibility(View.VISIBLE);
                        mCoverLayout.setOnClickListener(null);
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support) + getString(R.string.alarm_ivs_ebike));
                    }

                    Log.e("wy", "GET_VIDEOHIDE_ENABLE==" + new Gson().toJson(resultBean));
                }
            }
            break;
            // endregion
            // region 修改AI流程图
            case EventType.SET_VIDEO_HIDE:
                // arg1 carries the transport result and arg2 the device result; success needs both
                // to be 0.
                handleMessage(Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0));
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.videohide_string1) + " " + MyApplication.getInstance().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.videohide_string1) + " " + MyApplication.getInstance().getString(R.string.set_failed));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.http_error_code_1001));
                }
                break;
            // endregion
            // AI配置-处理获取到当前通道的报警声音
            case EventType.I8H_DEVICE_SET_AI_VOICE_CONFIG: {
                // The voice list arrives as a JSON array string of objects with an Id and a Name.
                if (msg.arg1 == 0) {
                    VoiceConfigBean voiceConfigBean = (VoiceConfigBean) ((I8HReplayRequsetBean) msg.obj).getResultData();
                    if (voiceConfigBean != null && voiceConfigBean.getResultCode() == 0) {
                        String resList = voiceConfigBean.getResList();

                        if (!TextUtils.isEmpty(resList)) {
                            JSONArray jsonArray = null;
                            try {
                                jsonArray = new JSONArray(resList);

                                // The list is rebuilt from scratch on each reply.
                                mList.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                                    int temp = jsonobject.getInt("Id");
                                    AlarmVoiceBean alarmVoiceBean = new AlarmVoiceBean();

                                    // The entry with Id 8 is always kept under a localised title,
                                    // while other entries are kept only when their Name is not
                                    // empty.
                                    if (temp != 8) {
                                        alarmVoiceBean.setTitle(jsonobject.getString("Name"));
                                        alarmVoiceBean.setAudioNo(temp);
                                        if (!TextUtils.isEmpty(alarmVoiceBean.getTitle()))
                                            mList.add(alarmVoiceBean);
                                    } else {
                                        alarmVoiceBean.setTitle(getString(R.string.voice_string23));
                                        alarmVoiceBean.setAudioNo(8);
                                        mList.add(alarmVoiceBean);
                                    }

                                }
                                // The title is looked up by position: mCurAudioNo 3 with five
                                // entries shows index 2; an index out of range is caught by the
                                // catch below.
                                if (mList != null && mList.size() > 0 && mCurAudioNo <= mList.size()) {
                                    mAlarmSoundTextView.setText(mList.get(mCurAudioNo - 1).getTitle());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.data_error));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.http_error_code_1001));
                }

            }
            break;
        }
        return false;
    }

    /**
     * Applies a voice picked in the dialog; audio number 8 also opens the recording screen through
     * the parent.
     */
    public void editChange2(AlarmVoiceBean alarmVoiceBean) {
        mAlarmSoundTextView.setText(alarmVoiceBean.getTitle());
        mCurAudioNo = alarmVoiceBean.getAudioNo();

       /*创建录音播放器*/
        if (alarmVoiceBean.getAudioNo() == 8) {
            getMyParentFragment().creatVoiceRecordFragment();
        }
    }

    /**
     * Adapter for the alarm-output grid; each row is backed by the ChannelCheck at the same
     * position in mLists.
     */
    public class MyAdapter extends BaseAdapter {
        Context mContext = null;
        LayoutInflater mInflater = null;

        public MyAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mLists.size();
        }

        @Override
        public Object getItem(int position) {
            return mLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ChannelCheck channelCheck = mLists.get(position);
            // A new row is inflated on every call, ignoring convertView, so each checkbox gets a
            // fresh listener bound to its own entry.
            convertView = mInflater.inflate(R.layout.item_push_set, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.tv = convertView.findViewById(R.id.item_push_set_tv);
            holder.cb = convertView.findViewById(R.id.item_push_set_cb);
            convertView.setTag(holder);
            holder.tv.setText(getString(R.string.ai_config_string7) + channelCheck.getChannel());
            holder.cb.setChecked(channelCheck.isFlag());
            // Toggling writes the flag into the shared ChannelCheck; saveCHView folds the flags
            // into alarmOut.
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        channelCheck.setFlag(true);
                    } else {
                        channelCheck.setFlag(false);
                    }

                    mLists.set(position, channelCheck);
                }
            });
            return convertView;
        }

        private class ViewHolder {
            TextView tv;
            CheckBox cb;
        }
    }

    /**
     * Output checkbox state shared by the adapter, the output switch and saveCHView; filled first
     * by init2 and rebuilt by initdata.
     */
    List<ChannelCheck> mLists = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_videohide_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment does not consume back presses.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // 判断数据是否为修改
    public boolean isDataChange() {
        // Compares the working copy with the snapshot for the current channel.
        VideohideBean.DataDTO newDataDto = mMap.get(mCurChannel);
        VideohideBean.DataDTO defaultDto = mMap4Default.get(mCurChannel);

        Log.e("wy", "11==" + new Gson().toJson(newDataDto) + "========" + new Gson().toJson(defaultDto));
        // Returns true only when both exist and their JSON differs; a missing entry counts as
        // unchanged, so save() sends nothing.
        if (newDataDto != null && defaultDto != null) {
            return new Gson().toJson(newDataDto).equals(new Gson().toJson(defaultDto)) ? false : true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Removes the LiveDataBus registration made in initCreat.
        super.onDestroyView();
        //解除注册LiveDataBus
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }
}
