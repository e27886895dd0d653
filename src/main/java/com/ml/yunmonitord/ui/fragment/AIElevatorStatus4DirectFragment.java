/*
 * Shows elevator status readings and the configurable maximum distance on one screen, and lets the
 * user edit that distance and correct the current floor. Data arrives asynchronously: init asks
 * the parent fragment for the elevator status, the status reply in handleMessage triggers a
 * max-distance request, and only that second reply fills the views through initdata. The floor
 * list is fetched on demand and shown in a ChannelEncodeSetDialogFragment; the chosen entry comes
 * back through editChange, which writes tvRealFloor. The sync and save clicks then send
 * tvRealFloor or tvMaxDistance to the parent, and each reply closes the loading dialog keyed by
 * its event type.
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
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.ElevatorStatusBean;
import com.ml.yunmonitord.model.FloorNameBean;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.MaxDistanceBean;
import com.ml.yunmonitord.model.SyncFloorBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

public class AIElevatorStatus4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> implements View.OnClickListener {

    public static final String TAG = "AIElevatorStatus4DirectFragment";

    /**
     * Static, so the value is shared by every instance of this class and outlives the fragment;
     * setElevatorStatusObj is the only writer in this class.
     */
    static ElevatorStatusBean.DataBean mElevatorStatusObj;
    /**
     * Holds what DataPropertyComparUtil.copyData returns for the same input as the static field,
     * kept beside the live object that initdata and save work on.
     */
    ElevatorStatusBean.DataBean copyElevatorStatusObj = null;
    static MaxDistanceBean.DataBean mMaxDistanceObj;
    MaxDistanceBean.DataBean copyMaxDistanceObj = null;
    /**
     * Null until the first successful I8H_GET_FLOOR_NAME reply; both floor clicks use null to
     * decide between fetching the list and acting on it.
     */
    FloorNameBean.DataBean mFloorNameObj = null;

    ImageView mBackView;
    TextView mSaveTextView;

    /**
     * Only stores the data; views change when initdata runs, not here.
     */
    public void setElevatorStatusObj(ElevatorStatusBean.DataBean elevatorStatusObj) {
        mElevatorStatusObj = elevatorStatusObj;
        copyElevatorStatusObj = DataPropertyComparUtil.copyData(elevatorStatusObj, ElevatorStatusBean.DataBean.class);
    }

    /**
     * Same pattern as the status setter: the static field takes the live object and the instance
     * field the copyData result.
     */
    public void setMaxDistanceObj(MaxDistanceBean.DataBean maxDistanceObj) {
        mMaxDistanceObj = maxDistanceObj;
        copyMaxDistanceObj = DataPropertyComparUtil.copyData(maxDistanceObj, MaxDistanceBean.DataBean.class);
    }

    public void setFloorNameObj(FloorNameBean.DataBean floorNameObj) {
        mFloorNameObj = floorNameObj;
    }

    TextView tvCurrentFloor;
    TextView tvRealFloor;
    TextView tvCurrentDistance;
    TextView tvRunTime;
    TextView tvRunStatus;
    TextView tvSpeed;
    TextView tvTemperature;
    TextView tvHumidity;
    SeekBar mSeekBar;
    LinearLayout linearDistance;
    FrameLayout frameDistance;
    ImageView imgDistance;
    TextView tvMaxDistance;
    LinearLayout lvSyncFloor;
    TextView tvSyncFloor;

    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    @Override
    public void initCreat() {
        // Registered under TAG so replies reach handleMessage; onDestroyView removes the same
        // registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        init();
    }

    private void init() {
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        linearDistance.setOnClickListener(this);
        lvSyncFloor.setOnClickListener(this);
        tvSyncFloor.setOnClickListener(this);
        // Moving the bar only rewrites the label. Nothing is sent until save parses that label
        // back, so tvMaxDistance is the one value save uses, whether it was set by the bar, by
        // initdata or by editChange page 594.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvMaxDistance.setText(String.format("%d", progress) + "mm");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Starts the fetch chain that ends in initdata; the views show no device values until both
        // replies succeed.
        getMyParentFragment().getElevatorStatus(1, 1);
    }

    /**
     * Fills the views from the static objects, skipping each block while its object is null.
     * Example: speed 25 becomes 2.5 M/S, and temp 2534 becomes 25.34 followed by the temperature
     * string.
     */
    public void initdata(){
        if(mElevatorStatusObj!=null) {
            tvCurrentFloor.setText(mElevatorStatusObj.getFloorName());
            tvRealFloor.setText(mElevatorStatusObj.getFloorName());
            tvCurrentDistance.setText(String.format("%d", mElevatorStatusObj.getDistance()) + "mm");
            tvRunTime.setText(String.format("%d", mElevatorStatusObj.getRunTime()) + "S");
            // Compared in lower case, so STOP or Up match too; any other status leaves tvRunStatus
            // with its previous text.
            if (mElevatorStatusObj.getRunStatus().toLowerCase().equals("stop")) {
                tvRunStatus.setText(R.string.elev_stop);
            } else if (mElevatorStatusObj.getRunStatus().toLowerCase().equals("down")) {
                tvRunStatus.setText(R.string.elev_down);
            } else if (mElevatorStatusObj.getRunStatus().toLowerCase().equals("up")) {
                tvRunStatus.setText(R.string.elev_up);
            }
            double speed = mElevatorStatusObj.getSpeed().intValue() / 10.0;
            tvSpeed.setText(String.format("%.1f", speed) + "M/S");
            double temp = mElevatorStatusObj.getTemp().intValue() / 100.0;
            tvTemperature.setText(String.format("%.2f", temp) + getString(R.string.temperature));
            tvHumidity.setText(String.format("%d", mElevatorStatusObj.getHumidity()));
        }
        if(mMaxDistanceObj!=null) {
            tvMaxDistance.setText(String.format("%d", mMaxDistanceObj.getMaxDistance()) + "mm");
            // If the progress changes, onProgressChanged rewrites the label with the bar's own
            // value, so the label ends up matching the bar.
            mSeekBar.setProgress(mMaxDistanceObj.getMaxDistance().intValue());
        }
    }

    /**
     * Page 596 is the value chooseChannelFragment passes to the dialog, so that branch handles a
     * picked floor entry. Entries begin with the floor index: "-1   B1" split on single spaces
     * gives "-1", "", "", "B1", and real_floor[0] is "-1".
     */
    public void editChange(String s, int page) {
        if (page == 594) {
            tvMaxDistance.setText(s + "mm");
        } else if (page == 596) {
            String[] real_floor = s.split(" ");
            // Without named floors the label is rebuilt as index plus the floor string, the same
            // form the sync click matches against. With names, the first name whose index equals
            // the parsed number is shown, and the label stays as it was when none matches.
            if (mFloorNameObj.getFloorName() == null || mFloorNameObj.getFloorName().size() == 0) {
                tvRealFloor.setText(real_floor[0] + getString(R.string.floor));
            } else {
                for (int i = 0; i < mFloorNameObj.getFloorName().size(); i++) {
                    if (mFloorNameObj.getFloorName().get(i).getFloorIndex() == Integer.parseInt(real_floor[0])) {
                        tvRealFloor.setText(mFloorNameObj.getFloorName().get(i).getFloorName());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.floor_back:
                if (flagLeftClick()) break;
                mActivity.onBackPressed();
                break;
            case R.id.floor_save:
                save();
                break;
            case R.id.layout_sync_floor:
                // With no floor data yet, this click only requests it; the I8H_GET_FLOOR_NAME
                // reply then builds the same list and opens the dialog itself.
                if (mFloorNameObj == null) {
                    getMyParentFragment().getFloorNameBean(1, 1);
                } else {
                    List<String> mFloorList = new ArrayList<>();
                    if (mFloorNameObj.getFloorName() == null || mFloorNameObj.getFloorName().size() == 0) {
                        // The range is inclusive and skips 0. For min -2 and max 3 the list has
                        // five entries, -2, -1, 1, 2 and 3, each written as the index, three
                        // spaces, then the index plus the floor string.
                        for (int i = mFloorNameObj.getMinFloor(); i <= mFloorNameObj.getMaxFloor(); i++) {
                            if (i != 0) {
                                mFloorList.add(i + "   " + i + getString(R.string.floor));
                            }
                        }
                    } else {
                        for (int i = 0; i < mFloorNameObj.getFloorName().size(); i++) {
                            mFloorList.add(mFloorNameObj.getFloorName().get(i).getFloorIndex() + "   " + mFloorNameObj.getFloorName().get(i).getFloorName());
                        }
                    }
                    chooseChannelFragment(mActivity.getResources().getString(R.string.real_floor), mFloorList);
                    // None is shown when the real floor label names none of the entries.
                    mChannelEncodeSetDialogFragment.setPosition(mFloorList, tvRealFloor.getText().toString());
                }
                break;
            case R.id.max_distance_layout:
                // Toggles the distance panel and swaps the arrow to match: down while hidden,
                // right while shown.
                if (frameDistance.getVisibility() == View.VISIBLE) {
                    imgDistance.setBackgroundResource(R.mipmap.arrow_down_gray);
                    frameDistance.setVisibility(View.GONE);
                } else {
                    imgDistance.setBackgroundResource(R.mipmap.arrow_right_gray);
                    frameDistance.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_sync_floor:
                if (mFloorNameObj != null) {
                    // tvCurrentFloor changes before the device answers; on failure the
                    // I8H_SET_SYNC_FLOOR handler requests the status again.
                    SyncFloorBean syncFloor = new SyncFloorBean();
                    syncFloor.setFloorName(tvRealFloor.getText().toString());
                    tvCurrentFloor.setText(tvRealFloor.getText().toString());
                    if (mFloorNameObj.getFloorName() == null || mFloorNameObj.getFloorName().size() == 0) {
                        for (int i = mFloorNameObj.getMinFloor(); i <= mFloorNameObj.getMaxFloor(); i++) {
                            // Only an exact match with index plus the floor string sets the index.
                            // If the label matches no floor, setFloorIndex is never called and the
                            // request goes out with just the name.
                            if (i != 0 && tvRealFloor.getText().toString().equals(i + getString(R.string.floor))) {
                                syncFloor.setFloorIndex(i);
                            }
                        }
                    } else {
                        for (int i = 0; i < mFloorNameObj.getFloorName().size(); i++) {
                            if (tvRealFloor.getText().toString().equals(mFloorNameObj.getFloorName().get(i).getFloorName())) {
                                syncFloor.setFloorIndex(mFloorNameObj.getFloorName().get(i).getFloorIndex());
                                break;
                            }
                        }
                    }
                    getMyParentFragment().setSyncFloor(syncFloor, 1, 1);
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.floor_not_change));
                }
                break;
        }
    }

    /**
     * Example: the label "1500mm" becomes 1500, which is written into the shared object before it
     * is sent. The return value is 0 on every path.
     */
    public int save() {
        // Does nothing if the label is not an integer plus "mm" or mMaxDistanceObj has not been
        // received yet.
        if (mMaxDistanceObj == null) {
            return 0;
        }
        int maxDistance;
        try {
            maxDistance = Integer.parseInt(tvMaxDistance.getText().toString().replace("mm", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
        mMaxDistanceObj.setMaxDistance(maxDistance);
        getMyParentFragment().setMaxDistanceBean(mMaxDistanceObj, 1, 1);
        return 0;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Message message;
        switch (msg.what) {
            case EventType.I8H_GET_ELEVATOR_STATUS: {
                // Each reply first dispatches DISMISS_LOADING_VIEW to this same method with arg1
                // set to the reply's event type, which cancleLoadDialog receives as its key. An
                // arg1 of 0 on the reply itself means success.
                message = Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0);
                handleMessage(message);
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;
                    ElevatorStatusBean elevatorStatusBean = (ElevatorStatusBean) bean.getResultData();
                    if (elevatorStatusBean.getData()!=null){
                        setElevatorStatusObj(elevatorStatusBean.getData());
                        // Chained here so the max-distance request starts only after the status
                        // has been stored.
                        getMyParentFragment().getMaxDistanceBean(1,1);
                    }else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.data_error));
                    }
                    Log.e("wy", "ElevatorStatusBean==" + new Gson().toJson(mElevatorStatusObj));
                }
            }
            break;
            case EventType.I8H_GET_MAX_DISTANCE: {
                message = Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0);
                handleMessage(message);
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;
                    MaxDistanceBean maxDistanceBean = (MaxDistanceBean) bean.getResultData();
                    if (maxDistanceBean.getData()!=null){
                        setMaxDistanceObj(maxDistanceBean.getData());
                        // In the chain started by init, the status is already stored when this
                        // reply arrives, so initdata fills both groups of views.
                        initdata();
                    }else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.data_error));
                    }
                    Log.e("wy", "MaxDistanceBean==" + new Gson().toJson(mElevatorStatusObj));
                }
            }
            break;
            case EventType.I8H_SET_MAX_DISTANCE: {
                message = Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0);
                handleMessage(message);
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_max_distance_succ));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_max_distance_failed));
                }
            }
            break;
            case EventType.I8H_GET_FLOOR_NAME: {
                message = Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0);
                handleMessage(message);
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;
                    FloorNameBean floorNameBean = (FloorNameBean) bean.getResultData();
                    if (floorNameBean.getData()!=null){
                        // The list is built as in the layout_sync_floor click, and the dialog
                        // opens at once, so the click that triggered the fetch needs no second
                        // tap.
                        setFloorNameObj(floorNameBean.getData());
                        List<String> mFloorList = new ArrayList<>();
                        if (floorNameBean.getData().getFloorName() == null || floorNameBean.getData().getFloorName().size() == 0) {
                            for (int i = floorNameBean.getData().getMinFloor(); i <= floorNameBean.getData().getMaxFloor(); i++) {
                                if (i != 0) {
                                    mFloorList.add(i + "   " + i + getString(R.string.floor));
                                }
                            }
                        } else {
                            for (int i = 0; i < floorNameBean.getData().getFloorName().size(); i++) {
                                mFloorList.add(floorNameBean.getData().getFloorName().get(i).getFloorIndex() + "   " + floorNameBean.getData().getFloorName().get(i).getFloorName());
                            }
                        }
                        chooseChannelFragment(mActivity.getResources().getString(R.string.real_floor), mFloorList);
                        mChannelEncodeSetDialogFragment.setPosition(mFloorList, tvRealFloor.getText().toString());
                    }
                }
            }
            break;
            case EventType.I8H_SET_SYNC_FLOOR: {
                message = Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0);
                handleMessage(message);
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.sync_floor_succ));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.sync_floor_failed));
                    // Requesting the status again runs the whole chain once more and refills
                    // tvCurrentFloor, which the sync click had already changed.
                    getMyParentFragment().getElevatorStatus(1, 1);
                }
            }
            break;
            case EventType.DISMISS_LOADING_VIEW:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // Falls through to default, which adds nothing.
            case EventType.SHOW_LOADING_VIEW:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
            default:
                break;
        }
        // Returns false for every event.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_max_distance_set_layout;
    }

    /**
     * The dialog is created once and reused. If it is already showing, initData and show are
     * skipped, but each caller still calls setPosition on it right after.
     */
    private void chooseChannelFragment(String title, List<String> channelList) {
        if (mChannelEncodeSetDialogFragment == null)
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(596,
                    title, channelList);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the addRegister in initCreat with the same TAG, so no reply reaches this
        // fragment after its view is destroyed.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
