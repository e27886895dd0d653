/*
 * Shows and edits one device's door-detection settings: an enable switch, and an on-screen-display
 * switch that only works while detection is enabled. initCreat builds channel labels from the
 * parent fragment's device channel count, filters them, makes the first remaining label the
 * current channel, wires the listeners, and then asks the parent fragment for the door status. The
 * reply comes back through handleMessage as GET_DOOR_STATUS, is stored in the static
 * mDoorStatusObj, and initdata copies its flags into the switches. save writes the switch states
 * back into that same object and hands it to the parent, and the SET_DOOR_STATUS reply is shown as
 * a toast. The static fields are shared by every instance, so initCreat resets them first.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DoorStatusBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host fragment type DeviceSetFragment2 supplies the device info bean and the get and set
 * calls for the door status.
 */
public class AIEbikeDoorDetectFragment extends BaseFragment<DeviceSetFragment2> implements View.OnClickListener {
    public static final String TAG = "AIEbikeDoorDetectFragment";

    ImageView mBackView;

    TextView mSaveTextView;

    LinearLayout mCHLayout;

    ImageView mCHImageView;

    TextView mCHTextView;

    /**
     * Holds labels shaped "CHnn" with at least two digits; initCreat replaces this list with the
     * filtered result.
     */
    List<String> mCHLists = new ArrayList<String>();

    TextView mIsEnableTextView;

    Switch mEnableSwitch;

    TextView tvDisplayOsd;

    Switch swDisplayOsd;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Static, so the value outlives a single fragment instance; initCreat puts it back to 1 before
     * it derives the real channel.
     */
    static int mCurChannel = 1;
    static ConcurrentHashMap<Integer, DoorStatusBean.DataBean> mMap = new ConcurrentHashMap<>();
    static ConcurrentHashMap<Integer, DoorStatusBean.DataBean> mMap4Default = new ConcurrentHashMap<>();

    /**
     * Stays null until the first valid GET_DOOR_STATUS reply; while it is null, save returns
     * without sending anything.
     */
    static DoorStatusBean.DataBean mDoorStatusObj = null;

    /**
     * Keeps the live object that save later changes in place, and stores copyData's result for the
     * same class in copyDoorStatusObj.
     */
    public void setDoorStatusObj(DoorStatusBean.DataBean m) {
        mDoorStatusObj = m;
        copyDoorStatusObj = DataPropertyComparUtil.copyData(m, DoorStatusBean.DataBean.class);
    }

    /**
     * Stays 0 when the device has no property bean, which produces no labels and leaves
     * mCurChannel at 1.
     */
    int mChanNum = 0;

    @Override
    public void initCreat() {
        // Clears values left by an earlier instance, so nothing stale is shown or saved before
        // this instance's reply arrives.
        mCurChannel = 1;
        mDoorStatusObj = null;

        if (getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean() != null) {
            mChanNum = getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getChanNum();
        }

        mCHLists.clear();
        // Pads to two digits: i = 0 gives "CH01", i = 8 gives "CH09", i = 9 gives "CH10".
        for (int i = 0; i < mChanNum; i++) {
            if (i < 9) {
                mCHLists.add("CH0" + (i + 1));
            } else {
                mCHLists.add("CH" + (i + 1));
            }
        }

        mCHLists = Utils.filterChList(mCHLists, getMyParentFragment().getDeviceInfoBean());

        // Runs only when at least one channel survives the filter; otherwise mCurChannel keeps 1
        // and mCHTextView keeps its layout text.
        if (mCHLists.size() > 0) {
            String tempCHStr = mCHLists.get(0);
            String tempCHIdStr = "";
            // Removes the prefix to get the number: "CH03" becomes "3" and then 3, and "CH12"
            // becomes "12" and then 12. A label with neither prefix leaves the string empty, and
            // parseInt then throws NumberFormatException.
            if (tempCHStr.startsWith("CH0")) {
                tempCHIdStr = tempCHStr.replace("CH0", "");
            } else if (tempCHStr.startsWith("CH")) {
                tempCHIdStr = tempCHStr.replace("CH", "");
            }
            mCurChannel = Integer.parseInt(tempCHIdStr);
            mCHTextView.setText(mCHLists.get(0));

        }

        // Hides the channel row only for exactly one channel; a count of 0 still shows it.
        if (mChanNum == 1) {
            mCHLayout.setVisibility(View.GONE);
            mCHImageView.setVisibility(View.GONE);
        } else {
            mCHLayout.setVisibility(View.VISIBLE);
            mCHImageView.setVisibility(View.VISIBLE);
        }


        // The listeners are attached before the status request, so the setChecked calls in
        // initdata also run them and update the texts and the OSD switch's enabled state.
        init();

        // Sends an asynchronous request with the literal arguments 1 and 1, not mCurChannel; the
        // result arrives later in handleMessage.
        getMyParentFragment().getElevatorDoorStatusBean(1, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_ebike_door_detect_layout;
    }

    private void init() {
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);

        mCHLayout.setOnClickListener(this);

        // Detection gates the OSD switch: turning detection off disables that switch but keeps its
        // checked state, and save still sends that state.
        mEnableSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mIsEnableTextView.setText(getString(R.string.enable));
                swDisplayOsd.setEnabled(true);

            } else {
                mIsEnableTextView.setText(getString(R.string.forbidden));
                swDisplayOsd.setEnabled(false);

            }

        });

        swDisplayOsd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvDisplayOsd.setText(R.string.display);
            } else {
                tvDisplayOsd.setText(R.string.not_display);
            }
        });
    }


    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false for every message, handled or not.
        switch (msg.what) {

            // door status received
            case EventType.GET_DOOR_STATUS:

                // A null obj is ignored with no toast; a null payload shows data_error and keeps
                // the previous mDoorStatusObj. The log line prints whichever object is current.
                if (null != msg.obj) {
                    DoorStatusBean mDoorStatusBean = (DoorStatusBean) msg.obj;
                    if (mDoorStatusBean == null || mDoorStatusBean.getData() == null || mDoorStatusBean.getData() == null) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.data_error));
                    } else {
                        setDoorStatusObj(((DoorStatusBean) msg.obj).getData());
                        initdata();
                    }
                    Log.e("wy","DoorStatusBean=="+new Gson().toJson(mDoorStatusObj));
                }

                break;
            // result of saving the door status
            case EventType.SET_DOOR_STATUS:
                // A non-zero arg1 is treated as failure and 0 as success.
                if (msg.arg1 != 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_failed));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.SET_SUCCESS));
                }

                break;
        }
        return false;
    }

    /**
     * Reads each int flag as on only when it equals 1, so any other value turns the switch off; it
     * does nothing while no status has been received.
     */
    public void initdata() {

            if (mDoorStatusObj != null) {

                if (mDoorStatusObj.getEnableLiftDoorDetect() == 1) {
                    mIsEnableTextView.setText(getString(R.string.enable));
                    mEnableSwitch.setChecked(true);
                    swDisplayOsd.setEnabled(true);

                } else {
                    mIsEnableTextView.setText(getString(R.string.forbidden));
                    mEnableSwitch.setChecked(false);
                    swDisplayOsd.setEnabled(false);
                }
                if(mDoorStatusObj.getEnableOsd()==1){
                    tvDisplayOsd.setText(R.string.display);
                    swDisplayOsd.setChecked(true);
                }else {
                    tvDisplayOsd.setText(R.string.not_display);
                    swDisplayOsd.setChecked(false);
                }

            }

}

    /**
     * Only the back and save ids are handled; a click on mCHLayout reaches this method but matches
     * no case.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.door_ebike_back:
                // Goes back only when flagLeftClick() returns false.
                if (!flagLeftClick())
                    mActivity.onBackPressed();
                break;

            case R.id.door_ebike_save:
                save();
                break;

        }
    }

    /**
     * Always returns 0, whether or not a request was sent. The shared mDoorStatusObj is changed
     * before sending, so it holds the switch states even if the device then reports set_failed.
     * The request again uses the literal arguments 1 and 1.
     */
    public int save() {
        if (mDoorStatusObj == null) {
            return 0;
        }
        //使能
        int isEnabled = 0;
        if (mEnableSwitch.isChecked()) {
            isEnabled = 1;
        } else {
            isEnabled = 0;
        }
        mDoorStatusObj.setEnableLiftDoorDetect(isEnabled);

        //显示osd
        int isOsd=0;
        if (swDisplayOsd.isChecked()) {
            isOsd = 1;
        } else {
            isOsd = 0;
        }
        mDoorStatusObj.setEnableOsd(isOsd);
        getMyParentFragment().setElevatorDoorStatusBean(mDoorStatusObj,1,1);


        return 0;
    }

    DoorStatusBean.DataBean copyDoorStatusObj = null;

}
