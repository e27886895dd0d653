/*
 * Lets the user view and edit a device's lowest and highest floor numbers, with the parent
 * fragment as the channel for reading and writing them. initCreat registers this fragment on
 * LiveDataBusController and asks the parent for the current values. The I8H_GET_FLOOR_NAME case of
 * handleMessage stores the answer in the static field and shows it in two text views. Tapping a
 * floor row opens a shared picker dialog, and editChange writes the chosen text back. save()
 * checks both texts, writes them into the loaded bean and hands it to the parent, and
 * I8H_SET_FLOOR_NAME then shows a success or failure toast.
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
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.FloorNameBean;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class AIFloorName4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> implements View.OnClickListener {
    public static final String TAG = "AIFloorName4DirectFragment";
    /**
     * Static, so every instance of this fragment shares the last loaded value; initCreat clears it,
     * so save() refuses until this visit's floors have arrived.
     */
    static FloorNameBean.DataBean mDetectFloorNameChObj;
    /**
     * Created on the first picker tap and reused for both rows; only the code passed to initData
     * tells lowest and highest apart.
     */
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;
    @BindView(R.id.floor_back)
    ImageView mBackView;
    @BindView(R.id.floor_save)
    TextView mSaveTextView;
    @BindView(R.id.lowest_floor_layout)
    LinearLayout lowestFloorLayout;
    @BindView(R.id.highest_floor_layout)
    LinearLayout highestFloorLayout;
    @BindView(R.id.tv_lowest_floor)
    TextView tvLowestFloor;
    @BindView(R.id.tv_highest_floor)
    TextView tvHighestFloor;

    FloorNameBean.DataBean copyDetectFloorNameChObj = null;

    /**
     * save() later edits this same object in place, so the bean sent back keeps every field of the
     * loaded one except the two floors.
     */
    public void setDetectFloorNameChObj(FloorNameBean.DataBean detectFloorNameChObj) {
        this.mDetectFloorNameChObj = detectFloorNameChObj;
        copyDetectFloorNameChObj = DataPropertyComparUtil.copyData(mDetectFloorNameChObj, FloorNameBean.DataBean.class);

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_floor_name_set_layout;
    }

    @Override
    public void initCreat() {
        // The same key string is passed to removeRegister in onDestroyView.
        LiveDataBusController.getInstance().addRegister("AIFloorName4DirectFragment", this, null);
        // Cleared before the request goes out, so a value left by an earlier instance cannot be
        // saved before this request's answer is stored.
        mDetectFloorNameChObj = null;
        init();


    }

    private void init() {
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        lowestFloorLayout.setOnClickListener(this);
        highestFloorLayout.setOnClickListener(this);
        // Asks the parent for the current floors; handleMessage's I8H_GET_FLOOR_NAME case stores
        // them.
        getMyParentFragment().getFloorNameBean(1, 1);
    }

    public void initdata() {
        if (mDetectFloorNameChObj != null) {
            // With nothing loaded, both texts are left as they are.
            tvLowestFloor.setText(String.format("%d", mDetectFloorNameChObj.getMinFloor()));
            tvHighestFloor.setText(String.format("%d", mDetectFloorNameChObj.getMaxFloor()));
        }

    }

    /**
     * The code picks which text view receives str: 589 matches the lowest-floor picker opened in
     * onSingleClick and 588 the highest. Any other code is ignored.
     */
    public void editChange(String str, int code) {
        // 589: lowest floor picker, 588: highest floor picker
        if (code == 589) {
            tvLowestFloor.setText(str);
        } else if (code == 588) {
            tvHighestFloor.setText(str);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.floor_back:
                // mActivity.onBackPressed() runs only when flagLeftClick() returns false.
                if(!flagLeftClick()){
                    mActivity.onBackPressed();
                }
                break;
            case R.id.floor_save:
                save();
                break;
            case R.id.highest_floor_layout:
                List<String> choose2List = new ArrayList<>();
                // Builds 60 choices, -5 to -1 and then 1 to 55, skipping 0. For example, "-1" is
                // index 4, "1" is index 5 and "55" is index 59.
                for (int i = -5; i < 56; i++) {
                    if (i != 0)
                        choose2List.add(String.format("%d", i));
                }
                chooseChannelFragment(588, mActivity.getResources().getString(R.string.highest_floor), choose2List);
                // Preselects the row that matches the current text; a text not in the list, such
                // as an empty one, makes indexOf return -1.
                mChannelEncodeSetDialogFragment.setPosition(choose2List.indexOf(tvHighestFloor.getText().toString()));
                break;
            case R.id.lowest_floor_layout:
                List<String> choose1List = new ArrayList<>();
                for (int i = -5; i < 56; i++) {
                    if (i != 0)
                        choose1List.add(String.format("%d", i));
                }
                chooseChannelFragment(589, mActivity.getResources().getString(R.string.lowest_floor), choose1List);
                mChannelEncodeSetDialogFragment.setPosition(choose1List.indexOf(tvLowestFloor.getText().toString()));
                break;

        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Saves the chosen lowest and highest floor.
     *
     * @return 0 on success, -1 if no data is loaded, a text is not a number, or the lowest floor
     * is not below the highest floor
     */
    public int save() {
        // Also covers the gap between initCreat, which clears this field, and the first answer.
        if (mDetectFloorNameChObj == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            return -1;
        }
        // parseInt throws if either text is not a plain integer; the save is then rejected.
        int dvrMinFloor;
        int dvrMaxFloor;
        try {
            dvrMinFloor = Integer.parseInt(tvLowestFloor.getText().toString());
            dvrMaxFloor = Integer.parseInt(tvHighestFloor.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            return -1;
        }
        // Equal floors are rejected too: lowest 3 with highest 3 fails, while lowest -2 with
        // highest 10 is sent.
        if (dvrMinFloor >= dvrMaxFloor) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.incorrot_floor_name));
            return -1;
        }
        mDetectFloorNameChObj.setMinFloor(dvrMinFloor);
        mDetectFloorNameChObj.setMaxFloor(dvrMaxFloor);
        // A return of 0 only means the bean was handed to the parent; the device's answer is shown
        // by the I8H_SET_FLOOR_NAME case.
        getMyParentFragment().setFloorNameBean(mDetectFloorNameChObj, 1, 1);
        return 0;
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.I8H_GET_FLOOR_NAME:
                // Recurses into the DISMISS_LOADING_VIEW case with arg1 set to this event's code,
                // so cancleLoadDialog receives I8H_GET_FLOOR_NAME as its key. It runs before the
                // result check, so the loading view closes on failure too.
                handleMessage(Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0));
                // arg1 of 0 means success. On any other value nothing is stored or shown beyond
                // closing the loading view.
                if (msg.arg1 == 0) {
                    FloorNameBean getFloorNameBean = (FloorNameBean) ((I8HReplayRequsetBean) msg.obj).getResultData();
                    if (getFloorNameBean.getData() != null) {
                        // Stores the bean first, because initdata reads the static field to fill
                        // the two texts.
                        setDetectFloorNameChObj(getFloorNameBean.getData());
                        initdata();
                    }else{
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getInstance().getString(R.string.data_error));
                    }
                    Log.e("wy", "GET_FLOOR_NAME_BEAN==" + new Gson().toJson(mDetectFloorNameChObj));
                }

                break;
            case EventType.I8H_SET_FLOOR_NAME:
                handleMessage(Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0));
                if (msg.arg1 != 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.update_floor_name_failed));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.update_floor_name_succ));

                }
                break;

            case EventType.SHOW_LOADING_VIEW:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);

                break;
            case EventType.DISMISS_LOADING_VIEW:

                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        // Returns false for every event, handled or not.
        return false;
    }

    private void chooseChannelFragment(final int code, final String leftStr, final List<String> list) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        // If the dialog is already showing, a second tap neither reinitializes nor reshows it, but
        // the caller still calls setPosition on it.
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(code, leftStr, list);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the registration added in initCreat, using the same key.
        LiveDataBusController.getInstance().removeRegister("AIFloorName4DirectFragment", this, null);

    }

}
