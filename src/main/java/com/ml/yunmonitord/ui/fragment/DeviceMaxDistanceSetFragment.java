/*
 * Shows an elevator device's live status and lets the user edit its maximum distance and sync its
 * current floor, all through the parent fragment. Loading is a chain: init asks the parent for
 * elevator status, the GET_ELEVATOR_STATUS message stores it and asks for the max distance, and
 * the GET_MAX_DISTANCE message stores that and calls initdata to fill the views. The seek bar and
 * the floor-picker dialog write into text labels, and save and the sync click parse those labels
 * back, so the label formats are the state the parts share. Results of set requests come back
 * through handleMessage and are shown as toasts.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ElevatorStatusBean;
import com.ml.yunmonitord.model.FloorNameBean;
import com.ml.yunmonitord.model.MaxDistanceBean;
import com.ml.yunmonitord.model.SyncFloorBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class DeviceMaxDistanceSetFragment extends BaseFragment<DeviceSetFragment2> implements View.OnClickListener {
    public static final String TAG = "DeviceMaxDistanceSetFragment";
    @BindView(R.id.floor_back)
    ImageView mBackView;
    @BindView(R.id.floor_save)
    TextView mSaveTextView;
    @BindView(R.id.device_set_max_distance_layout_sb)
    SeekBar mSeekBar;
    @BindView(R.id.tv_current_floor)
    TextView tvCurrentFloor;
    @BindView(R.id.tv_current_distance)
    TextView tvCurrentDistance;
    @BindView(R.id.tv_max_distance)
    TextView tvMaxDistance;
    @BindView(R.id.max_distance_layout)
    LinearLayout linearDistance;
    @BindView(R.id.frame_distance)
    FrameLayout frameDistance;
    @BindView(R.id.img_distance)
    ImageView imgDistance;
    @BindView(R.id.tv_run_time)
    TextView tvRunTime;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_run_status)
    TextView tvRunStatus;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_humidity)
    TextView tvHumidity;
    @BindView(R.id.layout_sync_floor)
    LinearLayout lvSyncFloor;
    @BindView(R.id.tv_real_floor)
    TextView tvRealFloor;
    @BindView(R.id.tv_sync_floor)
    TextView tvSyncFloor;
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    /**
     * Static, so these two values are shared by every instance and outlive a single fragment;
     * initdata and save read them, not the copies below.
     */
    static ElevatorStatusBean.DataBean mElevatorStatusObj;
    static MaxDistanceBean.DataBean mMaxDistanceObj;
    /**
     * Hold whatever DataPropertyComparUtil.copyData returns when the matching setter runs.
     */
    ElevatorStatusBean.DataBean copyElevatorStatusObj = null;
    MaxDistanceBean.DataBean copyMaxDistanceObj = null;
    /**
     * Stays null until a GET_FLOOR_NAME result is accepted; the floor-picker paths check it before
     * building a list.
     */
    FloorNameBean.DataBean mFloorNameObj = null;

    public void setElevatorStatusObj(ElevatorStatusBean.DataBean mElevatorStatusObj) {
        DeviceMaxDistanceSetFragment.mElevatorStatusObj = mElevatorStatusObj;
        this.copyElevatorStatusObj = DataPropertyComparUtil.copyData(mElevatorStatusObj, ElevatorStatusBean.DataBean.class);
    }

    public void setMaxDistanceObj(MaxDistanceBean.DataBean mMaxDistanceObj) {
        DeviceMaxDistanceSetFragment.mMaxDistanceObj = mMaxDistanceObj;
        this.copyMaxDistanceObj = DataPropertyComparUtil.copyData(mMaxDistanceObj, MaxDistanceBean.DataBean.class);
    }
    public void setFloorNameObj(FloorNameBean.DataBean mFloorNameObj){
        this.mFloorNameObj = mFloorNameObj;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_max_distance_set_layout;
    }

    @Override
    public void initCreat() {
        init();
    }

    /**
     * Must run after the views are bound, since every listener below is set on a bound view.
     */
    private void init() {
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        linearDistance.setOnClickListener(this);
        lvSyncFloor.setOnClickListener(this);
        tvSyncFloor.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on user drags and on setProgress from initdata alike, so the label always
                // ends as progress plus "mm", e.g. 1200 gives "1200mm", which is the format save
                // parses.
                tvMaxDistance.setText(String.format("%d", progress) + "mm");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Starts the load chain; the views stay empty until both the status and the max-distance
        // messages have been handled.
        getMyParentFragment().getElevatorStatusBean();
    }
    /**
     * Each block is skipped while its static value is still null, so the labels keep their
     * previous text.
     */
    public void initdata(){
        if (mElevatorStatusObj!=null){
            tvCurrentFloor.setText(mElevatorStatusObj.getFloorName());
            tvRealFloor.setText(mElevatorStatusObj.getFloorName());
            tvCurrentDistance.setText(String.format("%d",mElevatorStatusObj.getDistance()) +"mm");
            tvRunTime.setText(String.format("%d",mElevatorStatusObj.getRunTime())+"S");
            // Compared in lower case, so "STOP" and "Stop" both match; any other status leaves the
            // label unchanged.
            if(mElevatorStatusObj.getRunStatus().toLowerCase().equals("stop")){
                tvRunStatus.setText(R.string.elev_stop);
            }else if(mElevatorStatusObj.getRunStatus().toLowerCase().equals("down")){
                tvRunStatus.setText(R.string.elev_down);
            }else if(mElevatorStatusObj.getRunStatus().toLowerCase().equals("up")){
                tvRunStatus.setText(R.string.elev_up);
            }
            // The raw speed is in tenths, e.g. 15 becomes 1.5 and shows "1.5M/S".
            double speed =  mElevatorStatusObj.getSpeed()/10.0  ;
            tvSpeed.setText(String.format("%.1f",speed)+"M/S");
            // The raw temperature is in hundredths, e.g. 2345 becomes 23.45 followed by the
            // temperature string resource.
            double temperature =  mElevatorStatusObj.getTemp()/100.0  ;
            tvTemperature.setText(String.format("%.2f",temperature) +getString(R.string.temperature));
            tvHumidity.setText(String.format("%d",mElevatorStatusObj.getHumidity()));
        }
        if(mMaxDistanceObj!=null){
            tvMaxDistance.setText(String.format("%d",mMaxDistanceObj.getMaxDistance()) +"mm");
            // Sets the label and the seek bar from the same value; setProgress also fires
            // onProgressChanged, which rewrites the label in the same format.
            mSeekBar.setProgress(mMaxDistanceObj.getMaxDistance());
        }

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    /**
     * Receives the choice made in the picker dialog; requestFlag tells which dialog sent it, and
     * flag 596 is the only one this class opens.
     */
    public void editChange(String text, int requestFlag) {
        switch (requestFlag){
            case 594: //最远距离
                tvMaxDistance.setText(text+"mm");
                break;
            case 596: //实际楼层
                // For example, "5   Lobby" gives strings[0] = "5". With no floor names the label
                // is the index plus the floor suffix.
                String[] strings = text.split(" ");
                // mFloorNameObj is set before any 596 dialog is opened here, so this only checks
                // whether named floors exist.
                if(mFloorNameObj.getFloorName() == null || mFloorNameObj.getFloorName().size() == 0){
                    tvRealFloor.setText(Integer.parseInt(strings[0]) + getString(R.string.floor));
                    break;
                }
                // Finds the named floor whose index equals the chosen index; if none matches, the
                // real-floor label keeps its old text.
                for(int i = 0; i < mFloorNameObj.getFloorName().size(); i++){
                    if(mFloorNameObj.getFloorName().get(i).getFloorIndex() == Integer.parseInt(strings[0])){
                        tvRealFloor.setText(mFloorNameObj.getFloorName().get(i).getFloorName());
                        break;
                    }
                }
                break;
        }
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.floor_back:
                // Goes back only when flagLeftClick returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.floor_save:
                save();
                break;

            case R.id.max_distance_layout:
                // Toggles the distance panel; the arrow shows down while hidden and right while
                // shown.
                if(frameDistance.getVisibility() == View.VISIBLE){
                    imgDistance.setBackgroundResource(R.mipmap.arrow_down_gray);
                    frameDistance.setVisibility(View.GONE);
                }else{
                    imgDistance.setBackgroundResource(R.mipmap.arrow_right_gray);
                    frameDistance.setVisibility(View.VISIBLE);
                }
                break;
            // Sends the real-floor label as the floor to sync, and shows it as the current floor
            // before any reply arrives.
            case R.id.tv_sync_floor:
                if(mFloorNameObj != null){
                    SyncFloorBean syncFloorBean = new SyncFloorBean();
                    syncFloorBean.setFloorName(tvRealFloor.getText().toString());
                    tvCurrentFloor.setText(tvRealFloor.getText().toString());
                    // With named floors the index comes from the first entry whose name equals the
                    // label; if none matches, setFloorIndex is never called.
                    if(mFloorNameObj.getFloorName() != null && mFloorNameObj.getFloorName().size() != 0){
                        for(int i = 0; i < mFloorNameObj.getFloorName().size(); i++){
                            if(tvRealFloor.getText().toString().equals(mFloorNameObj.getFloorName().get(i).getFloorName())){
                                syncFloorBean.setFloorIndex(mFloorNameObj.getFloorName().get(i).getFloorIndex());
                                break;
                            }
                        }
                    }else {
                        // Without names the label was built as index plus the floor string, so
                        // each index in range is rebuilt the same way and compared; 0 is skipped
                        // because no such entry is ever offered.
                        for (int i = mFloorNameObj.getMinFloor(); i <= mFloorNameObj.getMaxFloor(); i++) {
                            if (i == 0) {
                                continue;
                            }
                            if((tvRealFloor.getText().toString().equals(i+getString(R.string.floor)))){
                                syncFloorBean.setFloorIndex(i);
                            }
                        }
                    }
                    getMyParentFragment().setSyncFloor(syncFloorBean);
                }
                break;
            case R.id.layout_sync_floor:
                // Without floor data, it only requests it; the GET_FLOOR_NAME message then opens
                // the same picker.
                if(mFloorNameObj == null){
                    getMyParentFragment().getFloorNameBean();
                    return;
                }
                // Each entry is "index", three spaces, then the name, e.g. "-2   -2" plus the
                // floor string; editChange relies on the index coming first.
                List<String> choose = new ArrayList<>();
                if(mFloorNameObj.getFloorName() != null && mFloorNameObj.getFloorName().size() != 0){
                    for (int i = 0; i < mFloorNameObj.getFloorName().size(); i++) {
                        choose.add(mFloorNameObj.getFloorName().get(i).getFloorIndex() + "   " + mFloorNameObj.getFloorName().get(i).getFloorName());
                    }
                }else{
                    // For a range of -2 to 3 this yields five entries, -2, -1, 1, 2 and 3, with 0
                    // skipped.
                    for(int i = mFloorNameObj.getMinFloor(); i<= mFloorNameObj.getMaxFloor(); i++){
                        if(i == 0) {
                            continue;
                        }else{
                            choose.add(i + "   "+ i + getString(R.string.floor));
                        }
                    }
                }

                chooseChannelFragment(596, mActivity.getResources().getString(R.string.real_floor), choose);
                // Entries are "index   name"; none is shown when the real-floor label names none.
                mChannelEncodeSetDialogFragment.setPosition(choose, tvRealFloor.getText().toString());
                break;
        }
    }

    /**
     * Returns 0 on every path, so callers cannot tell from the result whether anything was sent.
     */
    public int save() {
        // Does nothing if the label is not an integer plus "mm" or mMaxDistanceObj has not
        // been received yet.
        if (mMaxDistanceObj == null) {
            return 0;
        }
        int currDistance;
        try {
            // Relies on the label format set by the seek bar and editChange, e.g. "1200mm" gives
            // 1200.
            currDistance = Integer.parseInt(tvMaxDistance.getText().toString().replace("mm",""));
        } catch (NumberFormatException e) {
            return 0;
        }
                // Changes the shared static object in place before handing it to the parent.
                mMaxDistanceObj.setMaxDistance(currDistance);
                getMyParentFragment().setMaxDistanceBean(mMaxDistanceObj);
        return 0;
    }

    /**
     * Always returns false after handling one of the five event types; other types are ignored.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.GET_ELEVATOR_STATUS: //获取电梯状态
                if (msg.obj != null) {
                    ElevatorStatusBean elevatorStatusBean = (ElevatorStatusBean) msg.obj;
                    if (elevatorStatusBean == null || elevatorStatusBean.getData() == null || elevatorStatusBean.getData() == null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.data_error));
                    } else {
                        setElevatorStatusObj(((ElevatorStatusBean) msg.obj).getData());
                        // Continues the load chain; initdata is not called here but only after the
                        // max distance arrives.
                        getMyParentFragment().getMaxDistanceBean();
                    }
                    Log.e("wy","ElevatorStatusBean=="+ new Gson().toJson(mElevatorStatusObj));
                }
                break;
            case EventType.GET_MAX_DISTANCE: //获取最远距离
                if (msg.obj != null) {
                    if (((MaxDistanceBean) msg.obj).getData() == null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.data_error));
                    } else {
                        setMaxDistanceObj(((MaxDistanceBean) msg.obj).getData());
                        // Only after this point are both static values available for initdata.
                        initdata();
                    }
                    Log.e("wy","MaxDistanceBean=="+new Gson().toJson(mMaxDistanceObj));
                }
                break;
            case EventType.SET_MAX_DISTANCE: //设置最远距离
                // A nonzero arg1 is treated as failure.
                if (msg.arg1 != 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_max_distance_failed));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_max_distance_succ));
                }
                break;
            case EventType.GET_FLOOR_NAME:  //获取楼层名称。
                // Needs arg1 of 0, non-null data and a header code of 0; otherwise floor data
                // stays unset and no dialog opens.
                if (msg.arg1 == 0 && msg.obj != null) {
                    FloorNameBean floorNameBean = (FloorNameBean) msg.obj;
                    if(floorNameBean.getData() == null || floorNameBean.getHeader().getCode() != 0){
                        break;
                    }
                    setFloorNameObj(floorNameBean.getData());
                    List<String> choose = new ArrayList<>();
                    if(floorNameBean.getData().getFloorName() != null && floorNameBean.getData().getFloorName().size() >0){
                        for(int i = 0; i < floorNameBean.getData().getFloorName().size(); i++){
                            choose.add(floorNameBean.getData().getFloorName().get(i).getFloorIndex() + "   " + floorNameBean.getData().getFloorName().get(i).getFloorName());
                        }
                    }else{
                        for(int i = floorNameBean.getData().getMinFloor(); i<= floorNameBean.getData().getMaxFloor(); i++){
                            if(i == 0) {
                                continue;
                            }else{
                                choose.add(i + "   "+ i + getString(R.string.floor));
                            }
                        }
                    }
                    // Builds the same list format as the layout_sync_floor click so editChange can
                    // parse the selection either way.
                    chooseChannelFragment(596, mActivity.getResources().getString(R.string.real_floor), choose);
                    mChannelEncodeSetDialogFragment.setPosition(choose, tvRealFloor.getText().toString());
                }
                break;
            case EventType.SET_SYNC_FLOOR: //同步楼层
                // On failure, elevator status is fetched again, which runs the load chain and
                // rewrites the current-floor label set optimistically by the sync click.
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.sync_floor_succ));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.sync_floor_failed));
                    getMyParentFragment().getElevatorStatusBean();
                }
                break;
        }
        return false;
    }

    /**
     * Reuses one dialog instance for the fragment's lifetime and opens it only when not already
     * showing; callers still call setPosition on it afterwards.
     */
    private void chooseChannelFragment(int requestFlag, String title, List<String> choose) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(requestFlag, title, choose);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

}
