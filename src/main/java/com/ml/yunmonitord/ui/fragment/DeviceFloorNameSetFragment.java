/*
 * Edits a device's lowest and highest floor numbers. initCreat clears the shared static bean,
 * wires the four click targets and asks the parent fragment for the current values; a
 * GET_FLOOR_NAME message in handleMessage stores them and fills the two text views. Tapping a
 * floor row opens a picker dialog built from a list of floor strings, and editChange writes a
 * chosen value into the view picked by its flag. save parses both views, requires lowest below
 * highest, writes them into the static bean and passes it to the parent, while SET_FLOOR_NAME
 * reports the outcome as a toast.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.FloorNameBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

public class DeviceFloorNameSetFragment extends BaseFragment<DeviceSetFragment2> implements View.OnClickListener {
    public static final String TAG = "DeviceFloorNameSetFragment";

    ImageView mBackView;
    TextView mSaveTextView;
    LinearLayout lowestFloorLayout;
    LinearLayout highestFloorLayout;
    TextView tvLowestFloor;
    TextView tvHighestFloor;

    /**
     * Created on first use by chooseChannelFragment and reused for both floor rows, with initData
     * setting the flag, title and list each time.
     */
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    /**
     * This field is static, so every instance of this fragment shares the value set here; initCreat
     * clears it. save() writes into this object before handing it to the parent.
     */
    static FloorNameBean.DataBean mDetectFloorNameChObj;
    /**
     * Filled from the DataPropertyComparUtil.copyData result each time setDetectFloorNameChObj
     * stores new data.
     */
    FloorNameBean.DataBean copyDetectFloorNameChObj = null;

    /**
     * Stores the bean in the static field shared by all instances, which save later writes into,
     * and keeps a copied bean beside it.
     */
    public void setDetectFloorNameChObj(FloorNameBean.DataBean dataBean) {
        DeviceFloorNameSetFragment.mDetectFloorNameChObj = dataBean;
        copyDetectFloorNameChObj = DataPropertyComparUtil
                .copyData(mDetectFloorNameChObj, FloorNameBean.DataBean.class);

    }

    @Override
    public void initCreat() {
        // Cleared first so a bean left by an earlier instance is neither shown nor saved; until
        // GET_FLOOR_NAME data arrives, save refuses with a data_error toast.
        mDetectFloorNameChObj = null;
        init();
    }

    private void init() {
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        lowestFloorLayout.setOnClickListener(this);
        highestFloorLayout.setOnClickListener(this);
        // Requests the floor data from the parent; the views stay as the layout set them until
        // handleMessage receives GET_FLOOR_NAME with data.
        getMyParentFragment().getFloorNameBean();
    }

    public void initdata(){
        // With no bean yet the views are left untouched; otherwise both floors are shown as plain
        // decimal integers, the same form that save parses and the picker lists hold.
        if (mDetectFloorNameChObj!=null){
            tvLowestFloor.setText(String.format("%d",mDetectFloorNameChObj.getMinFloor()));
            tvHighestFloor.setText(String.format("%d",mDetectFloorNameChObj.getMaxFloor()));

        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void editChange(String text, int editFlag) {
        // Flag 589 targets the lowest-floor view and 588 the highest, the same flags onClick
        // passes to the picker; any other flag is ignored.
        if (editFlag == 589) {
            tvLowestFloor.setText(text);
        } else if (editFlag == 588) {
            tvHighestFloor.setText(text);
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
                // Back is only forwarded to the activity when flagLeftClick() returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.floor_save:
                save();
                break;
            case R.id.lowest_floor_layout:
                List<String> floorList = new ArrayList<>();
                // Builds 60 entries, "-5" to "-1" then "1" to "55", skipping 0; for example "-5"
                // sits at index 0 and "1" at index 5.
                for (int i = -5; i < 56; i++) {
                    if (i == 0) {
                        continue;
                    }
                    floorList.add(String.format("%d", i));
                }
                chooseChannelFragment(589, mActivity.getResources().getString(R.string.lowest_floor), floorList);
                // Preselects the current value; indexOf gives -1 when the view text is not in the
                // list, such as before data is loaded. This runs even when chooseChannelFragment
                // returned early because the dialog was already showing.
                mChannelEncodeSetDialogFragment.setPosition(floorList.indexOf(tvLowestFloor.getText().toString()));

                break;
            case R.id.highest_floor_layout:
                List<String> floorList1 = new ArrayList<>();
                // Same 60-entry list as for the lowest floor, so both pickers offer an identical
                // range.
                for (int i = -5; i < 56; i++) {
                    if (i == 0) {
                        continue;
                    }
                    floorList1.add(String.format("%d", i));
                }
                chooseChannelFragment(588, mActivity.getResources().getString(R.string.highest_floor), floorList1);
                mChannelEncodeSetDialogFragment.setPosition(floorList1.indexOf(tvHighestFloor.getText().toString()));

                break;

        }

    }

    /**
     * Returns 0 after handing the bean to the parent and -1 after a toast on any failure; nothing
     * is written to the bean unless both values parse and pass the order check.
     */
    public int save() {
        if (mDetectFloorNameChObj == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            return -1;
        }
        // parseInt throws NumberFormatException if a view holds anything but a plain integer; the
        // save is then refused.
        int lowestFloor;
        int highestFloor;
        try {
            lowestFloor=Integer.parseInt(tvLowestFloor.getText().toString());
            highestFloor= Integer.parseInt(tvHighestFloor.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            return -1;
        }
        // Equal floors are rejected too: lowest 3 with highest 3 fails, while lowest -2 with
        // highest 10 is saved.
        if (lowestFloor>=highestFloor){
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.incorrot_floor_name));
            return -1;
        }
        mDetectFloorNameChObj.setMinFloor(lowestFloor);
        mDetectFloorNameChObj.setMaxFloor(highestFloor);
        // The parent receives the static bean itself, with the new min and max set on it.
        getMyParentFragment().setFloorNameBean(mDetectFloorNameChObj);
        return 0;

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.GET_FLOOR_NAME:
                // A null obj is ignored without a toast; an obj whose data is null gives a
                // data_error toast and leaves the previous bean in place.
                if (msg.obj != null) {
                    FloorNameBean floorNameBean = (FloorNameBean) msg.obj;
                    if (floorNameBean != null && floorNameBean.getData() != null
                            && ((FloorNameBean) msg.obj).getData() != null) {
                        setDetectFloorNameChObj(((FloorNameBean) msg.obj).getData());

                        initdata();
                    }

                    else { // 数据异常
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getInstance().getString(R.string.data_error));
                    }
                    Log.e("wy", "1111111FloorNameBean==" + new Gson().toJson(mDetectFloorNameChObj));
                }
                break;
            case EventType.SET_FLOOR_NAME:
                // arg1 of 0 means the update succeeded; any other value shows the failure toast.
                if (msg.arg1 != 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.update_floor_name_failed));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.update_floor_name_succ));

                }

                break;

        }
        return false;
    }


    private void chooseChannelFragment(int chooseFlag, String type, List<String> list) {
        // Builds the dialog only once; if it is already showing, the call returns before initData,
        // so the open picker keeps its earlier flag and list.
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            return;
        }
        mChannelEncodeSetDialogFragment.initData(chooseFlag, type, list);
        mChannelEncodeSetDialogFragment.show(getChildManager(),
                "ChannelEncodeSetDialogFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_floor_name_set_layout;
    }
}
