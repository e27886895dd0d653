/*
 * Lets the user view and edit one device's per-channel mask detection settings (the on/off state
 * and a similarity value capped at 100), plus the alarm linkage that goes with it. Every device
 * request goes through the parent fragment, and the replies come back into handleMessage keyed by
 * msg.what. Loading runs as a chain. init requests the detection data. Its reply fills the static
 * per-channel maps and the screen, then requests the linkage config. On a single-channel device,
 * the linkage reply then requests the alarm sound list. Saving runs the other way: on-screen
 * values are copied into the edited map entry, that entry is sent only when its JSON differs from
 * the stored snapshot, and then the linkage object is rebuilt from the controls and sent. The maps
 * and the current channel are static, so the static region and scale accessors can read the
 * current channel's detection regions without an instance.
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
import com.ml.yunmonitord.model.MaskDetectBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.model.VoiceConfigBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.GridView4NoScroll;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each network reply is routed back to handleMessage by msg.what. Button clicks are routed through
 * onClick by view id.
 */
public class DeviceMaskDetectFragment extends BaseFragment<DeviceSetFragment2> implements View.OnClickListener{
    public static final String TAG="DeviceMaskDetectFragment";
    SeekBar mSeekBar;
    /**
     * This is the 1-based channel number that keys both static maps. It is static so getPointMap
     * and getScaleMap can read it. init resets it to 1 before picking the first available channel.
     */
    static int mCurChannel=1;
    /**
     * These are the working copies of each channel's detection data. saveCHView writes the
     * on-screen values straight into these objects.
     */
    static ConcurrentHashMap<Integer,MaskDetectBean.DataDTO> mMap=new ConcurrentHashMap<Integer,MaskDetectBean.DataDTO>();
    /**
     * These are deep copies, made by a Gson round trip, of the last loaded or saved data for each
     * channel. isDataChange compares their JSON with mMap to decide whether anything needs
     * sending.
     */
    static ConcurrentHashMap<Integer,MaskDetectBean.DataDTO> mMap4Default=new ConcurrentHashMap<Integer,MaskDetectBean.DataDTO>();

    ImageView mBackView;
    TextView mSaveTextView;
    TextView mProgressText;
    TextView mCHTextView;
    TextView mIsenableTextView;
    ImageView mCHImageView;
    Switch mEnableSwitch;
    LinearLayout mTimeLayout;
    LinearLayout mCHLayout;

    /**
     * Channel labels are zero-padded below 10, such as "CH01", and unpadded from 10 up. They are
     * parsed back into numbers in init and editChange.
     */
    List<String> mCHLists=new ArrayList<String>();
    LinearLayout mAlarmLayout;
    LinearLayout mAlarmAllLayout;
    LinearLayout mAlarmLayout1;
    LinearLayout mAlarmLayout3;
    LinearLayout mAlarmLayout4,mAlarmLayout5;
    Switch mAlarmSwitch2;
    Switch mAlarmSwitch3;
    Switch mAlarmSwitchLight4;;
    ImageView mAlarmImageView;

    LinearLayout mSimiLayout;
    LinearLayout mSimiLayout1;
    ImageView mSimiImageView;

    ImageView mZoneTypeImageViewAll;
    LinearLayout mZoneTypeLayout;
    /**
     * This stays 0 when the device property bean is missing. The label list is then empty and the
     * channel chooser remains visible.
     */
    int mChanNum=0;

    /**
     * Both overlays are shown with a null click listener. setOnClickListener still marks a view
     * clickable, so a visible overlay takes the touches meant for the controls beneath it without
     * acting on them. mCover1Layout covers the settings while detection is off. mCoverLayout also
     * covers the switch area when there is no data.
     */
    View mCoverLayout,mCover1Layout;

    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    /**
     * This is null until a GET_LINK_CONFIG reply succeeds. The save and time actions refuse to run
     * while it is null. The light and video listeners edit its handleType directly.
     */
    PersonLinkBean.DataBean mLinkConfigParam=null;

    TextView mAlarmSoundTextView;
    LinearLayout mAlarmSoundLayout;
    /**
     * Holds the alarm sound options parsed from the 65922 reply. The title shown for mCurAudioNo
     * is found by position, as mList.get(mCurAudioNo - 1).
     */
    List<AlarmVoiceBean> mList=new ArrayList<>();
    int mCurAudioNo=1;

    CheckBox m485CheckBox;
    CheckBox mVideoCheckBox;
    GridView4NoScroll mAlarmGridView;
    MyAdapter mMyAdapter;

    /**
     * Holds one entry per alarm output, with channel k+1 set from bit k of alarmOut. init2 seeds
     * four placeholders, GET_LINK_CONFIG rebuilds the list, and setLink packs it back into a
     * bitmask.
     */
    List<ChannelCheck> mLists = new ArrayList<ChannelCheck>();

    VoiceDialogFragment mVoiceDialogFragment = null;

    @Override
    public boolean handleMessage(Message msg) {
        // Every branch ends by returning false, except the early return for a failed voice list.
        switch (msg.what){
            case EventType.GET_MASK_DETECT:
                if(msg.obj!=null){
                    MaskDetectBean personBean=(MaskDetectBean)msg.obj;
                    // Missing detection data locks the whole screen: the switch is disabled and
                    // unchecked, and both overlays are shown.
                    if(personBean==null||personBean.getData()==null){
                        mEnableSwitch.setClickable(false);
                        mEnableSwitch.setEnabled(false);
                        mEnableSwitch.setChecked(false);
                        mIsenableTextView.setText(getString(R.string.forbidden));
                        mCover1Layout.setVisibility(View.VISIBLE);
                        mCover1Layout.setOnClickListener(null);

                        mCoverLayout.setVisibility(View.VISIBLE);
                        mCoverLayout.setOnClickListener(null);

                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.data_error));
                    }else {
                        // The Gson round trip makes an independent copy. Later edits to the mMap
                        // entry therefore leave the snapshot untouched, which isDataChange relies
                        // on.
                        String temp=new Gson().toJson(personBean.getData());
                        MaskDetectBean.DataDTO personBean2 = new Gson().fromJson(temp, MaskDetectBean.DataDTO.class);
                        // replace is used for a channel that was already loaded, and put for the
                        // first load.
                        if(mMap.get(mCurChannel)!=null){
                            mMap.replace(mCurChannel,personBean.getData());
                            mMap4Default.replace(mCurChannel,personBean2);
                        }else {
                            mMap.put(mCurChannel,personBean.getData());
                            mMap4Default.put(mCurChannel,personBean2);
                        }
                        // Linkage is requested only after detection data arrives. It uses link
                        // type 20, the same value setLink writes into detectLinkType.
                        initdata();
                        getMyParentFragment().getVideoPersonLinkBean(20);
                    }
                    Log.e("wy", "personBean==" + new Gson().toJson(personBean));
                }

                break;
            default:
                break;
            // This case follows default, which is legal in Java because each case ends with break.
            case EventType.GET_LINK_CONFIG:
                Log.e("wy", "GET_LINK_CONFIG==" + new Gson().toJson(msg.obj));
                if (msg.obj != null) {
                    PersonLinkBean personLinkBean = (PersonLinkBean) msg.obj;
                    if (personLinkBean == null || personLinkBean.getData() == null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.data_error));
                    } else {
                        mLinkConfigParam = ((PersonLinkBean) msg.obj).getData();
                        //声音开关
                        mAlarmSwitch3.setChecked(mLinkConfigParam.getEnableAudio()==1);

                        //告警输出
                        int alarmOut = mLinkConfigParam.getAlarmOut();
                        // alarmOut is a bitmask of outputs. The master switch is on when any bit
                        // is set.
                        if (alarmOut > 0) {
                            mAlarmSwitch2.setChecked(true);
                        } else {
                            mAlarmSwitch2.setChecked(false);
                        }
                        // A negative alarmOut leaves the output list as it was. setLink also
                        // writes alarmOut back only when the stored value is non-negative.
                        if (alarmOut >= 0) {
                            mLists.clear();
                            // Falls back to two outputs when the device properties are
                            // unavailable.
                            int aoNum = 2;
                            if (getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean() != null) {
                                aoNum = getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getAONum();
                            }
                            for (int k = 0; k < aoNum; k++) {
                                // Example: alarmOut 5 (binary 101) with aoNum 2 gives output 1
                                // checked and output 2 unchecked. Bit 2 is ignored because only
                                // two outputs are listed.
                                boolean flag = ((alarmOut >> (k) & 0x01) == 1);
                                ChannelCheck channelCheck = new ChannelCheck();
                                channelCheck.setChannel(k + 1);
                                channelCheck.setFlag(flag);
                                mLists.add(channelCheck);
                            }
                        }
                        if (mAlarmSwitch2.isChecked()) {
                            mAlarmLayout4.setVisibility(View.VISIBLE);
                        } else {
                            mAlarmLayout4.setVisibility(View.GONE);
                        }
                        // A fresh adapter is set so the grid shows the list that was just rebuilt.
                        MyAdapter adapter = new MyAdapter(MyApplication.getInstance());
                        mMyAdapter = adapter;
                        mAlarmGridView.setAdapter(adapter);

                        // The sound switch state is only read when setLink runs, so this listener
                        // does nothing.
                        mAlarmSwitch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            }
                        });
                        // This listener is attached after setChecked above, so loading does not
                        // reset the per-output flags. Only a user toggle checks or clears every
                        // output at once.
                        mAlarmSwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    mAlarmLayout4.setVisibility(View.VISIBLE);
                                    for (int k = 0; k < mLists.size(); k++) {
                                        mLists.get(k).setFlag(true);
                                    }
                                } else {
                                    mAlarmLayout4.setVisibility(View.GONE);
                                    for (int k = 0; k < mLists.size(); k++) {
                                        mLists.get(k).setFlag(false);
                                    }
                                }
                            }
                        });
                        // Bit 9 (value 512) of handleType drives the light switch. Bit 5 (value
                        // 32) drives the video checkbox.
                        int handleType = mLinkConfigParam.getHandleType();
                        if ((handleType >> 9 & 0x01) == 1) {
                            mAlarmSwitchLight4.setChecked(true);
                        } else {
                            mAlarmSwitchLight4.setChecked(false);
                        }
                        mCurAudioNo=mLinkConfigParam.getAudioNo();
                        // rs485 is an Integer that may be absent. In that case the checkbox keeps
                        // its current state.
                        if(mLinkConfigParam.getRs485()!=null){
                            m485CheckBox.setChecked(mLinkConfigParam.getRs485()==1);
                        }

                        int tempVal = (handleType >> 5 & 0x01);
                        mVideoCheckBox.setChecked(tempVal == 1);

                        // The switch flips bit 9 by adding or subtracting 512. Example: a
                        // handleType of 32, switched on, becomes 544. The listener is attached
                        // after setChecked so that loading the value does not change handleType.
                        mAlarmSwitchLight4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    mLinkConfigParam.setHandleType(mLinkConfigParam.getHandleType()+512);
                                }else {
                                    mLinkConfigParam.setHandleType(mLinkConfigParam.getHandleType()-512);
                                }
                            }
                        });

                        mVideoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    mLinkConfigParam.setHandleType(mLinkConfigParam.getHandleType()+32);
                                }else {
                                    mLinkConfigParam.setHandleType(mLinkConfigParam.getHandleType()-32);
                                }
                            }
                        });

                        // The sound list is requested only for single-channel devices. The same
                        // 65922 value comes back as the msg.what handled below.
                        if(mChanNum==1){
                            getMyParentFragment().getAIVoiceConfig(65922);
                        }
                    }
                }
                break;
            case 65922:
                // An arg1 of 0 means success. Otherwise msg.obj holds a text message, which is
                // shown as a toast.
                if (msg.arg1 == 0) {
                    if(msg.obj!=null){
                        VoiceConfigBean voiceConfigBean =(VoiceConfigBean)msg.obj;
                        // A non-zero result code returns at once and leaves the sound list and
                        // label as they were.
                        if(voiceConfigBean!=null&&voiceConfigBean.getResultCode()==0){
                        }else {
                            return false;
                        }
                        // resList is a JSON array of objects with "Id" and "Name" fields.
                        String res= voiceConfigBean.getResList();
                        if(!TextUtils.isEmpty(res)){
                            JSONArray jsonArray = null;
                            try {
                                jsonArray = new JSONArray(res);
                                mList.clear();
                                for(int i=0;i<jsonArray.length();i++){
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    int id = object.getInt("Id");
                                    AlarmVoiceBean voiceBean=new AlarmVoiceBean();
                                    // Id 8 always gets a local title and is always added. Other
                                    // ids are added only when the device gives them a non-empty
                                    // name. Choosing id 8 later opens the recording screen, in
                                    // editChange2.
                                    if(id!=8) {
                                        voiceBean.setTitle(object.getString("Name"));
                                        voiceBean.setAudioNo(id);
                                        if(!TextUtils.isEmpty(voiceBean.getTitle())){
                                            mList.add(voiceBean);
                                        }
                                    }else {
                                        voiceBean.setTitle(
                                                DeviceMaskDetectFragment.this.getString(R.string.voice_string23)
                                        );
                                        voiceBean.setAudioNo(8);
                                        mList.add(voiceBean);
                                    }
                                }
                                // The label is looked up by position. Example: mCurAudioNo 3 shows
                                // the third entry's title. Out-of-range numbers leave the label
                                // unchanged.
                                if(mList!=null&&mList.size()>0&&mCurAudioNo<=mList.size()){
                                    mAlarmSoundTextView.setText(mList.get(mCurAudioNo-1).getTitle());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) msg.obj);
                }
                break;
            case EventType.SET_LINK_CONFIG:
                String ret2 = (String) msg.obj;
                // The device's reply text is appended to a fixed prefix string.
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.ai_config_string1) + ret2);
                break;
        }
        return false;
    }

    @Override
    public void initCreat() {
        init();
    }

    /**
     * The static maps outlive this instance, so they are cleared before any new data is loaded.
     * Listeners are wired first, then the channel list is built, and the detection request goes
     * out last.
     */
    public void init(){
        mMap.clear();
        mMap4Default.clear();

        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mCHLayout.setOnClickListener(this);
        // Turning detection on removes the settings overlay. Turning it off puts the overlay back
        // so the settings cannot be edited.
        mEnableSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked){
                    mIsenableTextView.setText(getString(R.string.start_using));
                    mCover1Layout.setVisibility(View.GONE);
                }else {
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    mCover1Layout.setVisibility(View.VISIBLE);
                    mCover1Layout.setOnClickListener(null);
                }
        });

        // The seek bar only mirrors its value into mProgressText. saveCHView reads that text back
        // as the similarity.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mProgressText.setText(progress+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mCurChannel=1;
        if(getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean()!=null){
            mChanNum=getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getChanNum();
        }
        mCHLists.clear();
        // Example: i = 8 gives "CH09", and i = 9 gives "CH10".
        for(int i=0;i<mChanNum;i++){
            if(i<9){
                mCHLists.add("CH0"+(i+1));
            }else {
                mCHLists.add("CH"+(i+1));
            }
        }
        // The filter may drop channels. The first remaining label becomes the current channel.
        // Example: "CH03" strips to "3", giving 3; "CH12" strips to "12".
        mCHLists= Utils.filterChList(mCHLists, getMyParentFragment().getDeviceInfoBean());
        if(mCHLists.size()>0){
            String tempChannel=mCHLists.get(0);
            String temp="";
            if(tempChannel.startsWith("CH0")){
                temp=tempChannel.replace("CH0", "");
            }else if(tempChannel.startsWith("CH")){
                temp=tempChannel.replace("CH", "");
            }
            mCurChannel=Integer.parseInt(temp);
            mCHTextView.setText(mCHLists.get(0));
        }
        // A single-channel device has nothing to choose from, so the chooser is hidden.
        if(mChanNum==1){
            mCHLayout.setVisibility(View.GONE);
            mCHImageView.setVisibility(View.GONE);
        }else {
            mCHLayout.setVisibility(View.VISIBLE);
            mCHImageView.setVisibility(View.VISIBLE);
        }

        init2();

        getMyParentFragment().getMaskDetectBean(1,1);
    }

    /**
     * Fills the switch, overlays and similarity controls from the current channel's entry. With no
     * entry, it locks the screen instead.
     */
    public void initdata(){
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
            MaskDetectBean.DataDTO temp = mMap.get(mCurChannel);
            if(temp.getEnable()==1){
                mEnableSwitch.setChecked(true);
                mIsenableTextView.setText(getString(R.string.start_using));
                mCover1Layout.setVisibility(View.GONE);
                mCoverLayout.setVisibility(View.GONE);
            }else {
                mEnableSwitch.setChecked(false);
                mIsenableTextView.setText(getString(R.string.forbidden));
                mCover1Layout.setVisibility(View.VISIBLE);
                mCover1Layout.setOnClickListener(null);
                mCoverLayout.setVisibility(View.GONE);
            }
            // Similarity can be null. The text shows the raw value, while the seek bar is clamped.
            // Example: 120 shows "120" with the bar at 100.
            if(temp.getSimilarity()!=null){
                String progress2=""+temp.getSimilarity();
                mProgressText.setText(progress2);
                if(temp.getSimilarity()>100){
                    mSeekBar.setProgress(100);
                }else {
                    mSeekBar.setProgress(temp.getSimilarity());
                }
            }
        }

    }

    /**
     * Copies the switch and similarity text into the current channel's mMap entry. It returns
     * false when there is no entry or when the value is over 100. The flag argument only controls
     * whether the no-data toast appears.
     */
    public boolean saveCHView(boolean flag){
        if(mMap.get(mCurChannel)!=null){
        }else {

            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);

            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);
            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            mEnableSwitch.setChecked(false);
            if(flag) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support)+getString(R.string.alarm_ivs_ebike));
            }
            return false;
        }
        // Empty or non-integer text counts as 0.
        String progress2=mProgressText.getText().toString().trim();
        int temp2=0;
        if(!TextUtils.isEmpty(progress2)&&Utils.isInteger(progress2)) {
            temp2=Integer.valueOf(progress2);
        }
        // Values over 100 can reach here because initdata shows a raw similarity that is larger
        // than the seek bar's maximum.
        if(temp2>100){
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.videohide_string3));
            return false;
        }
        // The entry is changed in place. The replace call puts the same object back under the same
        // key.
        MaskDetectBean.DataDTO temp = mMap.get(mCurChannel);
        temp.setEnable(mEnableSwitch.isChecked()?1:0);
        temp.setSimilarity(temp2);
        mMap.replace(mCurChannel,temp);
        return true;
    }

    /**
     * Sends the current channel's detection data, but only if it differs from the snapshot.
     */
    public void save(){
        if (mMap.get(mCurChannel) == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support)+ getString(R.string.alarm_ivs_ebike));
            return;
        }
        if(!isDataChange()){
            return;
        }
        MaskDetectBean.DataDTO temp = mMap.get(mCurChannel);


        // The snapshot is refreshed before the request result is known, so isDataChange reports no
        // change from here on.
        String temp5=new Gson().toJson(temp);
        MaskDetectBean.DataDTO tempDTO=new Gson().fromJson(temp5,MaskDetectBean.DataDTO.class);
        mMap4Default.replace(mCurChannel,tempDTO);

        getMyParentFragment().setMaskDetectBean(temp,1,1);
    }
    /**
     * Rebuilds the linkage object from the controls and sends it. It needs a prior successful
     * GET_LINK_CONFIG.
     */
    public void setLink(){
        if(mLinkConfigParam==null){
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.data_error));
            return;
        }
        // Each checked output sets bit channel-1. Example: outputs 1 and 3 checked give 1 + 4 = 5.
        int value = 0;
        for (int i = 0; i < mLists.size(); i++) {
            int channel = mLists.get(i).getChannel();
            boolean isChecked = mLists.get(i).isFlag();
            if (isChecked) {
                value+=(1<<(channel-1));
            }
        }
        // With the master switch off, every output is cleared regardless of the grid.
        if(mAlarmSwitch2.isChecked()){
            if(mLinkConfigParam.getAlarmOut()>=0) {
                mLinkConfigParam.setAlarmOut(value);
            }
        }else {
            if(mLinkConfigParam.getAlarmOut()>=0) {
                mLinkConfigParam.setAlarmOut(0);
            }
        }

        mLinkConfigParam.setAudioNo(mCurAudioNo);

        mLinkConfigParam.setRs485(m485CheckBox.isChecked()?1:0);
        mLinkConfigParam.setEnableAudio(mAlarmSwitch3.isChecked()?1:0);

        mLinkConfigParam.setDetectLinkType(20);//（检测联动）

        // The alarm time type is always written as 1 before sending.
        mLinkConfigParam.setAlarmTimeType(1);

        Log.e("wy","data======="+ new Gson().toJson(mLinkConfigParam));
        getMyParentFragment().setVideoPersonLinkBean(mLinkConfigParam);
    }
    /**
     * Builds, for the current channel, a map from region number (list index + 1) to that region's
     * points as fractions of the frame. It returns an empty map when there is no entry or no
     * regions.
     */
    public static Map<Integer, List<PointParam>> getPointMap(){
        Map<Integer, List<PointParam>> pointMap=new HashMap<Integer, List<PointParam>>();
        if(mMap.get(mCurChannel)==null){
            return pointMap;
        }

        if(mMap.get(mCurChannel).getDetectParam()==null){
            return pointMap;
        }
        List<MaskDetectBean.DataDTO.DetectParamDTO> dataDTOList=mMap.get(mCurChannel).getDetectParam();
        if(dataDTOList==null||dataDTOList.size()==0){
            return pointMap;
        }
        for(int i=0;i<dataDTOList.size();i++){
            List<List<Integer>> points=dataDTOList.get(i).getCounterPoint();
            // Regions with fewer than two points are skipped. Conversion starts at index 1, so
            // index 0 is not used, and the index-1 point is added again at the end. Example: (352,
            // 288) becomes (0.5, 0.5).
            if(points!=null&&points.size()>1){
                List<PointParam> paramList=new ArrayList<>();
                // points are normalised against a 704x576 reference frame; the polygon is closed with the first point
                for(int j=1;j<points.size();j++){
                    PointParam pointParam=new PointParam((float) points.get(j).get(0)/ 704.0F,(float)  points.get(j).get(1)/  576.0F);
                    paramList.add(pointParam);
                }
                PointParam pointParam2=new PointParam((float) points.get(1).get(0)/ 704.0F,(float) (points.get(1).get(1))/ 576.0F);
                paramList.add(pointParam2);
                pointMap.put(i+1,paramList);
            }
        }
        return pointMap;
    }
    /**
     * Maps each region number (list index + 1) of the current channel to its scale. Regions with a
     * null scale are left out.
     */
    public static Map<Integer, Integer> getScaleMap(){
        Map<Integer,Integer> scaleMap=new HashMap<Integer,Integer>();
        if(mMap.get(mCurChannel)==null){
            return scaleMap;
        }

        if(mMap.get(mCurChannel).getDetectParam()==null){
            return scaleMap;
        }
        List<MaskDetectBean.DataDTO.DetectParamDTO> dataDTOList=mMap.get(mCurChannel).getDetectParam();
        if(dataDTOList==null||dataDTOList.size()==0){
            return scaleMap;
        }
        for(int i=0;i<dataDTOList.size();i++){
            if(dataDTOList.get(i).getScale()!=null) {
                scaleMap.put(i + 1, dataDTOList.get(i).getScale());
            }
        }
        return scaleMap;
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.maskdetect_nvr_back:
                // Leaves the screen only when flagLeftClick() returns false.
                if(!flagLeftClick()){
                    mActivity.onBackPressed();
                }
                break;
            case R.id.maskdetect_nvr_save:
                // The order matters. saveCHView first copies the screen into the map and can stop
                // the save. save then sends detection data only if it changed. setLink runs either
                // way.
                if(!saveCHView(true)){
                    return;
                }
                save();
                setLink();
                break;
            case R.id.maskdetect_nvr_time:
                //time
                if(mLinkConfigParam==null){
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.data_error));
                    return;
                }
                getMyParentFragment().creatAIVideoPersonTimeFragment(mLinkConfigParam);
                break;
            case R.id.maskdetect_nvr_ch_ly:
                chooseChannelFragment(view.getId(), getString(R.string.channel_name), mCHLists);
                break;
            case R.id.maskdetect_nvr_zone_ly:
                //zoneType
                if(mMap.get(mCurChannel)==null){
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.data_error));
                    return;
                }
                // Pending screen values are written into the map first, because the zone screen's
                // data comes from the same static map that getPointMap reads.
                saveCHView(false);
                getMyParentFragment().creatMaskDetectZonesettingFragment();
                break;

            case R.id.maskdetect_nvr_alarm_ly:
                // The alarm and similarity sections behave like an accordion: opening one
                // collapses the other and resets its arrow.
                if(mAlarmAllLayout.getVisibility()==View.VISIBLE){
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }else {
                    mAlarmAllLayout.setVisibility(View.VISIBLE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_up_gray);

                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                break;
            case R.id.maskdetect_nvr_simi_ly:
                if(mSimiLayout1.getVisibility()==View.VISIBLE){
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }else {
                    mSimiLayout1.setVisibility(View.VISIBLE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_up_gray);
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                break;

            case R.id.maskdetect_nvr_alarm_sound_ly:
                chooseVoiceFragment(mList);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the alarm outputs as checkboxes bound to the shared mLists entries. A checkbox change
     * writes straight into the entry that setLink later packs into alarmOut.
     */
    public class MyAdapter extends BaseAdapter {
        Context mContext = null;
        LayoutInflater mLayoutInflater = null;
        public MyAdapter(Context context) {
            this.mContext = context;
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
            // A new row is inflated on every call and convertView is not reused, so no stale
            // listener can be left on a recycled checkbox.
            View itemView = mLayoutInflater.inflate(R.layout.item_push_set, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.tv = (TextView) itemView.findViewById(R.id.item_push_set_tv);
            holder.cb = (CheckBox) itemView.findViewById(R.id.item_push_set_cb);
            itemView.setTag(holder);
            holder.tv.setText(DeviceMaskDetectFragment.this.getString(R.string.ai_config_string7)+ channelCheck.getChannel());
            holder.cb.setChecked(channelCheck.isFlag());
            // The listener is attached after setChecked, so binding a row does not fire it.
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        channelCheck.setFlag(true);
                    }else {
                        channelCheck.setFlag(false);
                    }
                    mLists.set(position, channelCheck);
                }
            });
            return itemView;
        }

        private class ViewHolder {
            TextView tv;
            CheckBox cb;
        }
    }

    /**
     * Reuses one dialog instance and does nothing if it is already showing. The tag passed in is
     * the chooser's view id, which editChange matches.
     */
    private void chooseChannelFragment(int tag, String title, List<String> list){
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            return;
        }
        mChannelEncodeSetDialogFragment.initData(tag, title, list);
        mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
    }

    /**
     * Handles a channel picked from the chooser. The screen is locked while the new channel loads.
     * If the current channel has unsaved edits, the user is first asked whether to save them.
     */
    public void editChange(String title,int tag, int value) {
        if(tag==R.id.maskdetect_nvr_ch_ly){
            String temp="";
            if(title.startsWith("CH0")){
                temp=title.replace("CH0", "");
            }else if(title.startsWith("CH")){
                temp=title.replace("CH", "");
            }
            Log.e("wy","temp====="+temp);
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);

            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);
            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            // Pending values are captured first so that isDataChange sees the user's latest edits.
            saveCHView(false);

            // With no data or no change, the switch happens at once. Otherwise a dialog asks
            // before switching.
            if (mMap.get(mCurChannel) == null ||!isDataChange()){
                mCHTextView.setText(title);

                mEnableSwitch.setChecked(false);

                mCurChannel=Integer.parseInt(temp);

                mAlarmAllLayout.setVisibility(View.GONE);
                mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                mSimiLayout1.setVisibility(View.GONE);
                mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                getMyParentFragment().getNVRSmartEable(mCurChannel,EventType.GET_EBIKE_ENBLE);

            }else {
                AlertDialog.Builder dialog=new AlertDialog.Builder(mActivity);
                dialog.setIcon(R.mipmap.attention);
                dialog.setTitle(MyApplication.getInstance().getString(R.string.reminder));
                dialog.setMessage(MyApplication.getInstance().getString(R.string.smart_string_save_this));
                final String channelNum=temp;
                dialog.setPositiveButton(MyApplication.getInstance().getString(R.string.sure),new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //保存并切换
                            save();
                            mCHTextView.setText(title);

                            mEnableSwitch.setChecked(false);

                            mCurChannel=Integer.parseInt(channelNum);

                            mAlarmAllLayout.setVisibility(View.GONE);
                            mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                            mSimiLayout1.setVisibility(View.GONE);
                            mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                            getMyParentFragment().getNVRSmartEable(mCurChannel,EventType.GET_EBIKE_ENBLE);
                        }
                });
                dialog.setNegativeButton(MyApplication.getInstance().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            //回退并切换
                            mCHTextView.setText(title);

                            mEnableSwitch.setChecked(false);

                            mCurChannel=Integer.parseInt(channelNum);

                            mAlarmAllLayout.setVisibility(View.GONE);
                            mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                            mSimiLayout1.setVisibility(View.GONE);
                            mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);

                            getMyParentFragment().getNVRSmartEable(mCurChannel,EventType.GET_EBIKE_ENBLE);
                            arg0.dismiss();
                        }
                });
                dialog.show();
            }
        }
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
     * Compares the Gson JSON of the edited entry and the snapshot for the current channel. It
     * returns false when either one is missing.
     */
    public boolean isDataChange(){
        MaskDetectBean.DataDTO newDataDto=mMap.get(mCurChannel);
        MaskDetectBean.DataDTO defaultDto=mMap4Default.get(mCurChannel);
        Log.e("wy","11=="+ new Gson().toJson(newDataDto)+"========"+new Gson().toJson(defaultDto));
        if(newDataDto!=null&&defaultDto!=null&&!new Gson().toJson(newDataDto).equals(new Gson().toJson(defaultDto))){
            return true;
        }
        return false;
    }

    /**
     * Registers the section click handlers. It also seeds four unchecked outputs as placeholders
     * until GET_LINK_CONFIG rebuilds the list from the device's output count.
     */
    public void init2(){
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
        for (int i = 0; i < 4; i++) {
            ChannelCheck channelCheck = new ChannelCheck();
            channelCheck.setChannel(i + 1);
            channelCheck.setFlag(false);
            mLists.add(channelCheck);
        }
    }

    private void chooseVoiceFragment(List<AlarmVoiceBean> list){
        // The field is cleared first, so a new dialog is created on every call and the shown-check
        // applies only to that new instance.
        mVoiceDialogFragment = null;
        if (mVoiceDialogFragment == null) {
            mVoiceDialogFragment = new VoiceDialogFragment();
        }
        if (FragmentCheckUtil.dialogFragmentIsShow(mVoiceDialogFragment)) {
            return;
        }
        mVoiceDialogFragment.initData(list);
        mVoiceDialogFragment.show(getChildManager(), "VoiceDialogFragment");
    }

    /**
     * Takes the sound picked in the dialog. Audio number 8 also opens the recording screen.
     */
    public void editChange2(AlarmVoiceBean voiceBean){
        mAlarmSoundTextView.setText(voiceBean.getTitle());
        mCurAudioNo=voiceBean.getAudioNo();
        if(voiceBean.getAudioNo()==8){
            getMyParentFragment().creatVoiceRecordFragment();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_maskdetect_layout;
    }

    @Override
    public boolean onBackPressed() {

        // Returns false and does nothing else here.
        return false;
    }
}
