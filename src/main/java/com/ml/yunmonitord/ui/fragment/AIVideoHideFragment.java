/*
 * Drives a per-channel settings screen for one video alarm feature. It asks the parent fragment
 * for a channel's configuration and shows it in switches, seek bars and list pickers. It then
 * folds user edits back into the stored data object and sends that object back on save. Channel
 * data lives in two static maps keyed by 1-based channel number: mMap holds the object being
 * edited and mMap4Default a deep copy of the last loaded or saved state, and comparing their JSON
 * tells whether anything changed. Results come in through handleMessage, which stores data and
 * calls initdata to render it. Picker choices return through editChange and editChange2, and
 * saveCHView must run to collect the screen into mMap before save sends it.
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
import com.ml.yunmonitord.model.AlarmVoiceBean;
import com.ml.yunmonitord.model.ChannelCheck;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.VideohideBean;
import com.ml.yunmonitord.model.VoiceConfigBean;
import com.ml.yunmonitord.other.MyApplication;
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
 * AI配置-视频异常
 */
public class AIVideoHideFragment extends BaseFragment<DeviceSetFragment2> implements View.OnClickListener {
    public static final String TAG = "AIVideoHideFragment";
    TextView tvInputSource;
    LinearLayout inputSourceLayout;
    TextView tvAlarmInput;
    LinearLayout alarmInputLayout;
    ImageView imgAlarmInput;
    LinearLayout mAlarmAllLayout;
    LinearLayout delayLayout;
    TextView tvDelay;
    ImageView imgDelay;
    LinearLayout distanceLayout;
    LinearLayout elevatorHighLayout;
    TextView tvElevatorHigh;
    LinearLayout distanceSetLayout;
    TextView tvDistance;
    ImageView imgDistance;
    LinearLayout linearDelay;
    LinearLayout linearDistance;
    SeekBar mSeekBarDistance;
    TextView tvDistanceProgress;
    SeekBar mSeekBarDelay;
    TextView tvDelayProgress;
    LinearLayout mZoneTypeLayout;

    LinearLayout mSimiLayout1;
    LinearLayout mAlarmLayout4;
    LinearLayout mAlarmLayout5;

    ImageView mZoneTypeImageViewAll;

    ImageView mBackView;
    TextView mSaveTextView;
    LinearLayout mTimeLayout;
    LinearLayout mCHLayout;
    TextView mCHTextView;
    ImageView mCHImageView;
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;
    Switch mEnableSwitch;
    TextView mIsenableTextView;
    View mCover1Layout;
    View mCoverLayout;
    SeekBar mSeekBar;
    TextView mProgressText;
    Switch mAlarmSwitch2 ;
    CheckBox mVideoCheckBox ;
    CheckBox m485CheckBox ;
    Switch mAlarmSwitchLight4 ;
    Switch mAlarmSwitch3 ;
    TextView mAlarmSoundTextView;
    /**
     * Channel labels such as CH01 to CH09 and CH10 upward, narrowed by Utils.filterChList; the
     * digits after CH or CH0 give the channel number.
     */
    List<String> mCHLists = new ArrayList<>();
    /**
     * Channel count from the device property bean; it stays 0 when that bean is null, which leaves
     * mCHLists empty. A value of 1 hides the channel picker and is the only case in which the
     * voice list is fetched after data loads.
     */
    int mChanNum = 0;
    LinearLayout mAlarmLayout , mAlarmLayout1 , mAlarmLayout3 , mSimiLayout , mAlarmSoundLayout;
    GridView4NoScroll mAlarmGridView;
    MyAdapter mMyAdapter ;
    ImageView mSimiImageView , mAlarmImageView;
    /**
     * Alarm sounds parsed from the voice config reply, in reply order; mCurAudioNo is used as a
     * 1-based position in this list when the sound title is shown.
     */
    List<AlarmVoiceBean> mList = new ArrayList<>();
    /**
     * Audio number of the chosen alarm sound, loaded from AudioNo in initdata, set by editChange2
     * and written back by saveCHView.
     */
    int mCurAudioNo = 1 ;
    /**
     * One entry per alarm output, holding its 1-based number and a checked flag; the grid adapter
     * shows these and saveCHView folds them into the AlarmOut bit mask.
     */
    List<ChannelCheck> mLists = new ArrayList<>() ;
    VoiceDialogFragment mVoiceDialogFragment = null;
    /**
     * Static, so it is shared by every instance; init resets it to 1 and then to the number of the
     * first listed channel.
     */
    static int mCurChannel = 1;
    /**
     * Edited data per channel, keyed by channel number; being static, it outlives the view until
     * init clears it.
     */
    static ConcurrentHashMap<Integer, VideohideBean.DataDTO> mMap = new ConcurrentHashMap<Integer, VideohideBean.DataDTO>();
    /**
     * Baseline copies made by a Gson round trip, so edits to the objects in mMap never reach them;
     * isDataChange compares the two maps.
     */
    static ConcurrentHashMap<Integer, VideohideBean.DataDTO> mMap4Default = new ConcurrentHashMap<Integer, VideohideBean.DataDTO>();
    public AIVideoHideFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_videohide_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Dispatches results posted to this fragment by event code; the method always returns
        // false.
        switch (msg.what) {
            case EventType.GET_VIDEOHIDE_ENABLE:
                if (msg.obj != null) {
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if (resultBean != null && resultBean.getCode() == 0) {
                        // A zero result code leads straight to a data request for the current
                        // channel.
                        getMyParentFragment().getVideohideBean(mChanNum, mCurChannel);
                    } else {
                        // Any non-zero code or null bean locks the screen: the switch is turned
                        // off and disabled, and both covers are shown with their click listeners
                        // cleared.
                        mEnableSwitch.setClickable(false);
                        mEnableSwitch.setEnabled(false);
                        mEnableSwitch.setChecked(false);
                        mIsenableTextView.setText(getString(R.string.forbidden));
                        mCover1Layout.setVisibility(View.VISIBLE);
                        mCover1Layout.setOnClickListener(null);
                        mCoverLayout.setVisibility(View.VISIBLE);
                        mCoverLayout.setOnClickListener(null);
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),getString(R.string.smart_nvr_ch_not_support)+getString(R.string.alarm_ivs_ebike));
                    }
                    Log.e("wy","GET_VIDEOHIDE_ENABLE=="+new Gson().toJson(resultBean));
                }
                break;
            case EventType.GET_VIDEO_HIDE:
                if (msg.obj != null) {
                    VideohideBean videohideBean = (VideohideBean) msg.obj;
                    if (videohideBean != null && videohideBean.getData() != null) {
                        // Serialising and parsing back gives an independent copy; putting the same
                        // object in both maps would make isDataChange always report no change.
                        String json = new Gson().toJson(videohideBean.getData());
                        VideohideBean.DataDTO dataDTO4Default = new Gson().fromJson(json, VideohideBean.DataDTO.class);
                        // Replaces the entry if the channel was loaded before, otherwise inserts
                        // it; either way both maps end up holding this reply.
                        if (mMap.get(mCurChannel) != null) {
                            mMap.replace(mCurChannel, videohideBean.getData());
                            mMap4Default.replace(mCurChannel, dataDTO4Default);
                        } else {
                            mMap.put(mCurChannel, videohideBean.getData());
                            mMap4Default.put(mCurChannel, dataDTO4Default);
                        }
                        initdata();
                        // Only a single-channel device fetches the voice list here, passing 65922
                        // as the code that comes back to the case below.
                        if (mChanNum == 1) {
                            getMyParentFragment().getAIVoiceConfig(65922);
                        }
                    } else {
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
                    Log.e("wy","videohideBean=="+new Gson().toJson(videohideBean));
                }
                break;
            // Voice config reply: arg1 of 0 means obj holds the bean, any other value means obj
            // holds an error text that is shown as a toast.
            case 65922:
                if (msg.arg1 == 0) {
                    if (msg.obj != null) {
                        VoiceConfigBean mVoiceConfigBean = (VoiceConfigBean) msg.obj;
                        if (mVoiceConfigBean != null && mVoiceConfigBean.getResultCode() == 0) {
                            String resList = mVoiceConfigBean.getResList();
                            if (!TextUtils.isEmpty(resList)) {
                                try {
                                    JSONArray jsonArray = new JSONArray(resList);
                                    // The sound list is rebuilt from scratch on every successful
                                    // reply.
                                    mList.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        int id = object.getInt("Id");
                                        AlarmVoiceBean bean = new AlarmVoiceBean();
                                        // Entry 8 gets a local title in place of the device name;
                                        // any other entry is dropped when its Name is empty.
                                        // Example: ids 1, 2 and 8 with names A, empty and anything
                                        // give two entries, A and the local title.
                                        if (id != 8) {
                                            String name = object.getString("Name");
                                            bean.setTitle(name);
                                            bean.setAudioNo(id);
                                            if (!TextUtils.isEmpty(bean.getTitle())) {
                                                mList.add(bean);
                                            }
                                        } else {
                                            bean.setTitle(getString(R.string.voice_string23));
                                            bean.setAudioNo(8);
                                            mList.add(bean);
                                        }
                                    }
                                    if (mList != null && mList.size() > 0) {
                                        // mCurAudioNo is read as a position here: with five
                                        // entries and mCurAudioNo 3 the third entry's title is
                                        // shown; a value above the size leaves the text unchanged.
                                        if (mCurAudioNo <= mList.size()) {
                                            mAlarmSoundTextView.setText(mList.get(mCurAudioNo - 1).getTitle());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    String error = (String) msg.obj;
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), error);
                }
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public void initCreat() {
        init();
    }

    public void init() {
        // Clearing both static maps drops data left by an earlier instance before any new request
        // goes out.
        mMap.clear();
        mMap4Default.clear();
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mCHLayout.setOnClickListener(this);


        inputSourceLayout.setOnClickListener(this);
        alarmInputLayout.setOnClickListener(this);
        delayLayout.setOnClickListener(this);
        elevatorHighLayout.setOnClickListener(this);
        distanceLayout.setOnClickListener(this);

        // Only the label and the first cover follow the switch; the data object picks up the state
        // later in saveCHView.
        mEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIsenableTextView.setText(getString(R.string.start_using));
                    mCover1Layout.setVisibility(View.GONE);
                } else {
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    mCover1Layout.setVisibility(View.VISIBLE);
                    mCover1Layout.setOnClickListener(null);
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label, not the bar, is what saveCHView reads as the sensitivity.
                mProgressText.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mSeekBarDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both labels follow the bar; saveCHView parses tvDistance into Distance.
                tvDistance.setText(String.format("%d", progress));
                tvDistanceProgress.setText(String.format("%d", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the bar stores the distance in mMap at once, with no toast if the
                // channel has no data.
                saveCHView(false);
            }
        });
        mSeekBarDelay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // tvDelay is the label saveCHView parses into Delay, so it has to track the bar.
                tvDelay.setText(String.format("%d", progress));
                tvDelayProgress.setText(String.format("%d", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the bar stores the delay in mMap at once.
                saveCHView(false);
            }
        });


        // Reset first so the channel number is still 1 when no channel labels survive filtering.
        mCurChannel = 1;
        if (getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean() != null) {
            mChanNum = getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getChanNum();
        }
        mCHLists.clear();
        // Labels are zero-padded below ten: i of 0 gives CH01, i of 9 gives CH10.
        for (int i = 0; i < mChanNum; i++) {
            if (i < 9) {
                mCHLists.add("CH" + "0" + (i + 1));
            } else {
                mCHLists.add("CH" + (i + 1));
            }
        }
        mCHLists = Utils.filterChList(mCHLists, getMyParentFragment().getDeviceInfoBean());
        if (mCHLists.size() > 0) {
            String s = mCHLists.get(0);
            String temp = "";
            // Testing CH0 first strips the padding: CH05 gives 5, while CH12 fails that test and
            // gives 12.
            if (s.startsWith("CH0")) {
                temp = s.replace("CH0", "");
            } else if (s.startsWith("CH")) {
                temp = s.replace("CH", "");
            }
            // The current channel is set from the first label so it matches the text shown in the
            // picker row.
            mCurChannel = Integer.parseInt(temp);
            mCHTextView.setText(mCHLists.get(0));
        }
        if (mChanNum == 1) {
            mCHLayout.setVisibility(View.GONE);
            mCHImageView.setVisibility(View.GONE);
        } else {
            mCHLayout.setVisibility(View.VISIBLE);
            mCHImageView.setVisibility(View.VISIBLE);
        }
        // init2 wires the section headers and a placeholder output list before the data request
        // goes out.
        init2();
        getMyParentFragment().getVideohideBean(mChanNum, mCurChannel);

    }

    public void initdata() {
        // With no data for the current channel the screen is locked, a toast is shown and nothing
        // else is rendered.
        if (mMap.get(mCurChannel) == null) {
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

        if (mMap.get(mCurChannel) != null) {
            mEnableSwitch.setClickable(true);
            mEnableSwitch.setEnabled(true);
            VideohideBean.DataDTO dataDTO = mMap.get(mCurChannel);
            //使能
            if (dataDTO.getEnable() != null) {
                // Enable of 1 removes both covers; any other value shows only the first cover and
                // keeps the second hidden.
                if (dataDTO.getEnable() == 1) {
                    mEnableSwitch.setChecked(true);
                    mIsenableTextView.setText(getString(R.string.start_using));
                    mCover1Layout.setVisibility(View.GONE);
                    mCoverLayout.setVisibility(View.GONE);
                } else {
                    mEnableSwitch.setChecked(false);
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    mCover1Layout.setVisibility(View.VISIBLE);
                    mCover1Layout.setOnClickListener(null);
                    mCoverLayout.setVisibility(View.GONE);
                }
            }

            // Stored sensitivity is 0-based and the screen is 1-based. Example: stored 2 shows
            // label 3 and bar 3; stored 5 shows label 6 with the bar stopped at 3, a label value
            // that saveCHView then refuses.
            if (dataDTO.getSensitivity() != null) {
                int i = dataDTO.getSensitivity();
                mProgressText.setText("" + (i + 1));
                if (i > 3) {
                    mSeekBar.setProgress(3);
                } else {
                    mSeekBar.setProgress(i + 1);
                }
            }
            // The audio switch follows EnableAudio; its listener set below does nothing, so the
            // switch is only read at save time.
            mAlarmSwitch3.setChecked(dataDTO.getEnableAudio() == 1);

            // AlarmOut is a bit mask of outputs, and any value above zero turns the output switch
            // on.
            int alarmOut = dataDTO.getAlarmOut();
            if (alarmOut > 0) {
                mAlarmSwitch2.setChecked(true);
            } else {
                mAlarmSwitch2.setChecked(false);
            }

            // A negative AlarmOut leaves the output list as it was, and saveCHView then leaves
            // AlarmOut alone as well.
            if (alarmOut >= 0) {
                mLists.clear();//清除之前的数据
                //无设备属性时默认两路联动输出
                int aoNum = getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean() != null
                        ? getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getAONum() : 2;
                for (int ao = 0; ao < aoNum; ao++) {
                    ChannelCheck channelCheck = new ChannelCheck();
                    // Bit ao maps to output ao + 1. Example: AlarmOut 5, binary 101, with three
                    // outputs checks outputs 1 and 3 and leaves output 2 clear.
                    boolean flag = ((alarmOut >> ao & 1) == 1);// 通道状态;
                    channelCheck.setChannel(ao + 1);
                    channelCheck.setFlag(flag);
                    mLists.add(channelCheck);
                }
            }

            if (mAlarmSwitch2.isChecked()) {
                mAlarmLayout4.setVisibility(View.VISIBLE);
            } else {
                mAlarmLayout4.setVisibility(View.GONE);
            }
            // A new adapter is made on each render so the grid shows the rebuilt mLists.
            mMyAdapter = new MyAdapter(MyApplication.getInstance());
            mAlarmGridView.setAdapter(mMyAdapter);

            mAlarmSwitch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                }
            });
            mAlarmSwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Turning outputs on checks every listed output and turning them off clears
                    // every one, which saveCHView then turns into the mask.
                    if (isChecked) {
                        mAlarmLayout4.setVisibility(View.VISIBLE);
                        for (int i = 0;i<mLists.size();i++) {
                            mLists.get(i).setFlag(true);
                        }
                    } else {
                        mAlarmLayout4.setVisibility(View.GONE);
                        for (int i = 0;i<mLists.size();i++) {
                            mLists.get(i).setFlag(false);
                        }
                    }
                }
            });

            // HandleType is a bit mask: bit 9, value 512, drives mAlarmSwitchLight4 and bit 5,
            // value 32, drives mVideoCheckBox. Example: 544 is 512 plus 32, so both are checked.
            int handleType = dataDTO.getHandleType();
            mAlarmSwitchLight4.setOnCheckedChangeListener(null);
            mVideoCheckBox.setOnCheckedChangeListener(null);
            int sendMail = handleType >> 9 & 1;
            if (sendMail == 1) {
                mAlarmSwitchLight4.setChecked(true);
            } else {
                mAlarmSwitchLight4.setChecked(false);
            }
            mCurAudioNo = dataDTO.getAudioNo();
            int sendSnap = handleType >> 5 & 1;
            mVideoCheckBox.setChecked(sendSnap == 1);
            // Rs485 is applied only when present; a null value leaves the checkbox as it was.
            if (dataDTO.getRs485() != null) {
                m485CheckBox.setChecked(dataDTO.getRs485() == 1);
            }
            // These listeners add or subtract the bit's value rather than setting the bit. That
            // only flips the one bit while the box state matches the bit. They are detached before
            // and attached after setChecked() so no render changes HandleType.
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


            //==位置
            int inputSourceType = dataDTO.getInputSourceType();
            // Type 1 has no label of its own here, so the previous text stays, though
            // hideByInputSource treats it like 0.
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
                default:
                    break;
            }
            hideByInputSource(dataDTO.getInputSourceType());

            tvAlarmInput.setText(String.format("%d", dataDTO.getAlarmInNo()));

            tvDelay.setText(String.format("%d", dataDTO.getDelay()));
            tvDelayProgress.setText(String.format("%d", dataDTO.getDelay()));
            mSeekBarDelay.setProgress(dataDTO.getDelay());

            // HighIdx indexes DistanceDesc; an out-of-range index leaves the height label
            // unchanged.
            if (dataDTO.getHighIdx() < dataDTO.getDistanceDesc().size()) {
                tvElevatorHigh.setText(dataDTO.getDistanceDesc().get(dataDTO.getHighIdx()).getDesc());
            }
            // The bar stops at 75 while the labels show the stored distance. Example: stored 90
            // puts the bar at 75 and both labels at 90.
            if (dataDTO.getDistance() > 75) {
                mSeekBarDistance.setProgress(75);
            } else {
                mSeekBarDistance.setProgress(dataDTO.getDistance());
            }
            // The labels are set after the bar because setProgress fires the listener, which would
            // otherwise leave them at the capped value.
            tvDistance.setText(String.format("%d", dataDTO.getDistance()));
            tvDistanceProgress.setText(String.format("%d", dataDTO.getDistance()));
        }
    }


    /**
     * Copies the on-screen values into the current channel's object in mMap and returns true. It
     * returns false when there is no data, toasting only if isShowToast is set, or when the
     * sensitivity label is above 3, which always toasts.
     */
    public boolean saveCHView(boolean isShowToast) {
        if (mMap.get(mCurChannel) == null) {
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);
            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            mEnableSwitch.setChecked(false);
            if (isShowToast) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support)+getString(R.string.alarm_ivs_ebike));
            }
            return false;
        }


        //灵敏度
        int i = 0;
        // Sensitivity comes from the label; an empty or non-numeric label counts as 0.
        String trim = mProgressText.getText().toString().trim();
        if (!TextUtils.isEmpty(trim) && Utils.isInteger(trim)) {
            i = Integer.valueOf(trim);
        }
        if ( i > 3) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.videohide_string5));
            return false;
        }


        //使能
        VideohideBean.DataDTO dataDTO = mMap.get(mCurChannel);
        dataDTO.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        // Stored back 0-based: label 3 gives 2.
        dataDTO.setSensitivity(i-1);


        // Rebuilds the output mask from the grid flags. Example: outputs 1 and 2 checked give 1 +
        // 2 = 3; output 3 alone gives 4.
        int ch_tag = 0;
        for (int j = 0; j < mLists.size(); j++) {
            int channel = mLists.get(j).getChannel();
            boolean flag = mLists.get(j).isFlag();
            if (flag) {
                ch_tag += 1 << (channel - 1);
            }
        }

        // AlarmOut is written only when the stored value is zero or more, so a negative value is
        // kept; with the switch off it becomes 0.
        if (mAlarmSwitch2.isChecked()) {
            if (mMap.get(mCurChannel).getAlarmOut() >= 0) {
                mMap.get(mCurChannel).setAlarmOut(ch_tag);
            }
        } else {
            if (mMap.get(mCurChannel).getAlarmOut() >= 0) {
                mMap.get(mCurChannel).setAlarmOut(0);
            }
        }

        dataDTO.setAudioNo(mCurAudioNo);
        dataDTO.setEnableAudio(mAlarmSwitch3.isChecked() ? 1 : 0);


        dataDTO.setRs485(m485CheckBox.isChecked() ? 1 : 0);

        // These parses expect the labels to hold plain integers, as initdata, the bars and the
        // pickers write them.
        dataDTO.setAlarmInNo(Integer.parseInt(tvAlarmInput.getText().toString()));

        dataDTO.setDelay(Integer.parseInt(tvDelay.getText().toString()));
        dataDTO.setDistance(Integer.parseInt(tvDistance.getText().toString()));


        // HighIdx is found by matching the label text against each description; with no match the
        // old index stays.
        for (int j = 0; j < dataDTO.getDistanceDesc().size(); j++) {
            String tvElevatorHighstr = tvElevatorHigh.getText().toString();
            if (tvElevatorHighstr.equals(dataDTO.getDistanceDesc().get(j).getDesc())) {
                dataDTO.setHighIdx(j);
                break;
            }
        }

        // The type comes from the label text, not from a picker index, so 0, 2, 3 and 4 are the
        // only values written; any other label leaves the type unchanged.
        if (tvInputSource.getText().toString().equals(getString(R.string.video_detect))) {
            dataDTO.setInputSourceType(0);
        } else if (tvInputSource.getText().toString().equals(getString(R.string.alarm_input))) {
            dataDTO.setInputSourceType(2);
        } else if (tvInputSource.getText().toString().equals(getString(R.string.video_alarm))) {
            dataDTO.setInputSourceType(3);
        } else if (tvInputSource.getText().toString().equals(getString(R.string.hard_detect))) {
            dataDTO.setInputSourceType(4);
        }
        // dataDTO is already the object held in mMap, so this keeps the same object in place.
        mMap.replace(mCurChannel, dataDTO);
        return true;
    }


    /**
     * Sends only when the current channel has data that differs from its baseline.
     */
    public void save() {
        if (mMap.get(mCurChannel) == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support)+getString(R.string.alarm_ivs_ebike));
            return;
        }
        if (!isDataChange()) {
            return;
        }
        // The baseline is refreshed before sending, so isDataChange reports no change from here on
        // until the next edit.
        VideohideBean.DataDTO dataDTO = mMap.get(mCurChannel);
        String json = new Gson().toJson(dataDTO);
        VideohideBean.DataDTO dataDTO4Default = new Gson().fromJson(json, VideohideBean.DataDTO.class);
        mMap4Default.replace(mCurChannel, dataDTO4Default);

        getMyParentFragment().setVideohideBean(dataDTO, mChanNum, mCurChannel);
    }


    /**
     * Shows the rows that apply to an input source: 0 and 1 hide the alarm input row and the
     * distance section, 2 and 3 show the alarm input row, and 4 hides the zone row and shows only
     * the distance section; other values change nothing.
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
            default:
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
        // The delay, distance, alarm and sensitivity headers act as an accordion: opening one
        // closes the other three.
        int id = v.getId();
        if (id == R.id.videohide_nvr_back) {
            if (!flagLeftClick()) {
                mActivity.onBackPressed();
            }
        } else if (id == R.id.videohide_nvr_time) {
            if (mMap.get(mCurChannel) == null) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                        MyApplication.getInstance().getString(R.string.data_error));
                return;
            }
            // Screen values are written into mMap first so the child screen receives the current
            // object.
            saveCHView(false);
            getMyParentFragment().creatVideohideTheirTimeFragment(mMap.get(mCurChannel));

        }else if (id == R.id.videohide_nvr_zone_ly) {
            if (mMap.get(mCurChannel) == null) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                        MyApplication.getInstance().getString(R.string.data_error));
                return;
            }
            saveCHView(false);
            getMyParentFragment().creatVideohideZonesettingFragment(mMap.get(mCurChannel));

        } else if (id == R.id.videohide_nvr_save) {
            // save runs only when saveCHView accepted the values.
            if (!saveCHView(true)) {
                return;
            }
            save();
        } else if (id == R.id.videohide_nvr_ch_ly) {
            chooseChannelFragment(v.getId(), getString(R.string.channel_name), mCHLists);
        } else if (id == R.id.input_source_layout) {
            List<String> sourceList = new ArrayList<>();
            sourceList.add(getString(R.string.video_detect));
            sourceList.add(getString(R.string.alarm_input));
            sourceList.add(getString(R.string.video_alarm));
            // The fourth source is offered only when SupportTOF is 1; the chosen position becomes
            // the source type in editChange.
            if (mMap.get(mCurChannel) != null && mMap.get(mCurChannel).getSupportTOF() == 1) {
                sourceList.add(getString(R.string.hard_detect));
            }
            chooseChannelFragment(590, getString(R.string.input_source), sourceList);
        } else if (id == R.id.alarm_input_layout) {
            if (mMap.get(mCurChannel) == null) {
                return;
            }
            VideohideBean.DataDTO dataDTO = mMap.get(mCurChannel);
            List<String> alarmInputList = new ArrayList<>();
            // Alarm inputs are listed 1 to AlarmInNum; a count of zero gives an empty list.
            for (int i = 1; i < dataDTO.getAlarmInNum() + 1; i++) {
                alarmInputList.add(String.format("%d", i));
            }
            chooseChannelFragment(592, getString(R.string.alarm_input), alarmInputList);
        } else if (id == R.id.delay_layout) {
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

        } else if ( id == R.id.distance_layout) {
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

        } else if (id == R.id.elevator_high_layout) {
            if (mMap.get(mCurChannel) == null) {
                return;
            }
            VideohideBean.DataDTO dataDTO = mMap.get(mCurChannel);
            List<String> descList = new ArrayList<>();
            for (int i = 0; i < dataDTO.getDistanceDesc().size(); i++) {
                descList.add(dataDTO.getDistanceDesc().get(i).getDesc());
            }
            // Height choices follow DistanceDesc order, so the chosen index matches HighIdx.
            chooseChannelFragment(593, getString(R.string.alarm_input), descList);
        } else if (id == R.id.videohide_nvr_alarm_ly) {
            if (mAlarmAllLayout.getVisibility() == View.VISIBLE) {
                mAlarmAllLayout.setVisibility(View.GONE);
                mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
            }else {
                mAlarmAllLayout.setVisibility(View.VISIBLE);
                mAlarmImageView.setBackgroundResource(R.mipmap.arrow_up_gray);

                mSimiLayout1.setVisibility(View.GONE);
                mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                imgDelay.setBackgroundResource(R.mipmap.arrow_down_gray);
                linearDelay.setVisibility(View.GONE);

                imgDistance.setBackgroundResource(R.mipmap.arrow_down_gray);
                linearDistance.setVisibility(View.GONE);
            }
        }else if (id == R.id.videohide_nvr_simi_ly){
            if (mSimiLayout1.getVisibility() == View.VISIBLE) {
                mSimiLayout1.setVisibility(View.GONE);
                mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
            }else {
                mSimiLayout1.setVisibility(View.VISIBLE);
                mSimiImageView.setBackgroundResource(R.mipmap.arrow_up_gray);

                mAlarmAllLayout.setVisibility(View.GONE);
                mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                imgDelay.setBackgroundResource(R.mipmap.arrow_down_gray);
                linearDelay.setVisibility(View.GONE);

                imgDistance.setBackgroundResource(R.mipmap.arrow_down_gray);
                linearDistance.setVisibility(View.GONE);

            }
        }else if ( id == R.id.videohide_nvr_alarm_sound_ly){
            // Opens the sound picker on mList, which stays empty until a voice config reply is
            // parsed.
            chooseVoiceFragment(mList);
        }
    }

    /**
     * One dialog instance is reused for every list; the request code tells editChange which field
     * the choice belongs to, and nothing is shown while the dialog is already up.
     */
    private void chooseChannelFragment(int requestCode, String title, List<String> arrayList) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(requestCode, title, arrayList);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    /**
     * 选择通道回调接口
     *
     * @param channel
     * @param requestCode
     * @param index
     */
    public void editChange(String channel, int requestCode, int index) {
        // 592 sets the alarm input number and stores it at once.
        if (requestCode == 592) {
            tvAlarmInput.setText(channel);
            saveCHView(false);
        } else if (requestCode == 593) {
            // Choosing a height also moves the distance to that entry's Dis and stores both.
            VideohideBean.DataDTO dataDTO = mMap.get(mCurChannel);

            tvElevatorHigh.setText(dataDTO.getDistanceDesc().get(index).getDesc());
            tvDistance.setText(String.format("%d", dataDTO.getDistanceDesc().get(index).getDis()));
            mSeekBarDistance.setProgress(dataDTO.getDistanceDesc().get(index).getDis());
            saveCHView(false);
        } else if (requestCode == 590) {
            tvInputSource.setText(channel);
            // The index is shifted by one because the list has no entry for type 1: index 0 gives
            // 1, shown like 0, then 1 gives 2, 2 gives 3 and 3 gives 4.
            int inputSource = index + 1;
            hideByInputSource(inputSource);
            saveCHView(false);
        } else if (requestCode == R.id.videohide_nvr_ch_ly) {
            String temp = "";
            if (channel.startsWith("CH0")) {
                temp = channel.replace("CH0", "");
            } else if (channel.startsWith("CH")) {
                temp = channel.replace("CH", "");
            }
            Log.e("wy", "temp=====" + temp);

            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);
            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            saveCHView(false);
            // With no data or no change the switch happens at once; otherwise a dialog asks
            // whether to save first.
            if (mMap.get(mCurChannel) == null || !isDataChange()) {
                mCHTextView.setText(channel);
                mEnableSwitch.setChecked(false);
                // The new channel is set before asking the parent for its enable state, so the
                // reply is handled for the new channel.
                mCurChannel = Integer.parseInt(temp);
                mAlarmAllLayout.setVisibility(View.GONE);
                mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                mSimiLayout1.setVisibility(View.GONE);
                mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                getMyParentFragment().getNVRSmartEable(mCurChannel, EventType.GET_EBIKE_ENBLE);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setIcon(R.mipmap.attention);
                builder.setTitle(MyApplication.getInstance().getString(R.string.reminder));
                builder.setMessage(MyApplication.getInstance().getString(R.string.smart_string_save_this));
                // Copied into a final local so the dialog listeners can use it.
                String finalTemp = temp;
                builder.setPositiveButton(MyApplication.getInstance().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // save runs before mCurChannel changes, so it sends the old channel's
                        // data.
                        save();
                        mCHTextView.setText(channel);
                        mEnableSwitch.setChecked(false);
                        mCurChannel = Integer.parseInt(finalTemp);
                        mAlarmAllLayout.setVisibility(View.GONE);
                        mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                        mSimiLayout1.setVisibility(View.GONE);
                        mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                        getMyParentFragment().getNVRSmartEable(mCurChannel, EventType.GET_EBIKE_ENBLE);
                    }
                });
                builder.setNegativeButton(MyApplication.getInstance().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel switches without sending; the edited object stays in mMap under
                        // the old channel.
                        mCHTextView.setText(channel);
                        mEnableSwitch.setChecked(false);
                        mCurChannel = Integer.parseInt(finalTemp);
                        mAlarmAllLayout.setVisibility(View.GONE);
                        mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                        mSimiLayout1.setVisibility(View.GONE);
                        mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                        getMyParentFragment().getNVRSmartEable(mCurChannel, EventType.GET_EBIKE_ENBLE);
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Compares the Gson JSON of the edited object and its baseline; it returns false when either
     * is missing, so a channel never loaded never counts as changed.
     */
    public boolean isDataChange() {
        VideohideBean.DataDTO newDataDto = mMap.get(mCurChannel);
        VideohideBean.DataDTO defaultDto = mMap4Default.get(mCurChannel);
        Log.e("wy", "11==" + new Gson().toJson(newDataDto) + "========" + new Gson().toJson(defaultDto));
        if (newDataDto != null && defaultDto != null) {
            if (!new Gson().toJson(newDataDto).equals(new Gson().toJson(defaultDto))) {
                return true;
            }
        }
        return false;
    }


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

        mLists.clear();//清除之前的数据
        // Four unchecked outputs act as placeholders until initdata rebuilds the list from
        // AlarmOut.
        for (int i = 0; i < 4; i++) {
            ChannelCheck channelCheck = new ChannelCheck();
            channelCheck.setChannel(i + 1);
            channelCheck.setFlag(false);
            mLists.add(channelCheck);
        }
    }
    /**
     * A fresh dialog is made on each call and filled with the current sound list.
     */
    private void chooseVoiceFragment(List<AlarmVoiceBean> list) {
        mVoiceDialogFragment = null;
        mVoiceDialogFragment = new VoiceDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(mVoiceDialogFragment)) {
            mVoiceDialogFragment.initData(list);
            mVoiceDialogFragment.show(getChildManager(), "VoiceDialogFragment");
        }
    }

    /**
     * Applies a chosen sound: the title is shown and its audio number kept for saveCHView; sound 8
     * also opens the recording screen.
     */
    public void editChange2(AlarmVoiceBean alarmVoiceBean) {
        mAlarmSoundTextView.setText(alarmVoiceBean.getTitle());
        mCurAudioNo = alarmVoiceBean.getAudioNo();
        if (alarmVoiceBean.getAudioNo() ==8){
            getMyParentFragment().creatVoiceRecordFragment();
        }
    }
    /**
     * Grid adapter over mLists; each row shows an output label with its number and a checkbox
     * bound to that entry's flag.
     */
    public class MyAdapter extends BaseAdapter {
        Context mContext = null;
        LayoutInflater mLayoutInflater = null;

        public MyAdapter(Context context) {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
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
        public View getView(int position, View convertView, ViewGroup parent) {

            final ChannelCheck channelCheck = mLists.get(position);
            // Each call inflates a new row and convertView is not used.
            View view = mLayoutInflater.inflate(R.layout.item_push_set, parent, false);

            ViewHolder holder = new ViewHolder();
            holder.tv = (TextView) view.findViewById(R.id.item_push_set_tv);
            holder.cb = (CheckBox) view.findViewById(R.id.item_push_set_cb);

            view.setTag(holder);
            holder.tv.setText(getString(R.string.ai_config_string7) + channelCheck.getChannel());
            holder.cb.setChecked(channelCheck.isFlag());

            // Ticking a box updates the entry's flag, which saveCHView later turns into AlarmOut
            // bits.
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        channelCheck.setFlag(true);
                    } else {
                        channelCheck.setFlag(false);
                    }

                    // The same object is stored back at its position.
                    mLists.set(position, channelCheck);

                }
            });
            return view;
        }

        private class ViewHolder {
            CheckBox cb;
            TextView tv;
        }
    }
}
