/*
 * Shows a device's base information as a list inside a DeviceSet4DirectFragment parent. initCreat
 * registers with LiveDataBusController under TAG, sets up the title and list, then asks the parent
 * for base info tagged I8H_DEVICE_SET_BASEINFO. handleMessage takes the reply, closes the loading
 * dialog, and either stores the result strings and builds the rows through initItemData and
 * creatTitleBean, or shows an error toast. Most rows read the parent's device info, and
 * onDestroyView removes the registration.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;

public class DeviceBaseInfo4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> {

    /**
     * Created in initCreat, so initItemData must not run before that.
     */
    private DeviceSetAdapter deviceSetAdapter;
    public static final String TAG = "DeviceBaseInfo4DirectFragment";

    TitleView deviceSetLayoutTitle;
    RecyclerView deviceSetLayoutRl;
    TextView deviceSetLayoutDeletDevice;
    FrameLayout deviceSetLayoutFl;

    public void initCreat() {
        // The registration uses TAG and this fragment, and onDestroyView undoes it with the same
        // arguments.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        // The layout's frame and delete text stay hidden on this page; only the title and list are
        // shown.
        deviceSetLayoutFl.setVisibility(View.GONE);
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);

        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.base_info), this);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();

        deviceSetLayoutRl.setLayoutManager(manager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);

        // Rows are built only once the reply arrives, so the list stays empty until then.
        getMyParentFragment().getDeviceBaseInfo(EventType.I8H_DEVICE_SET_BASEINFO);

    }

    /**
     * Result of the 20503 reply, {version, name}. creatTitleBean reads both, so it must be set
     * before initItemData runs.
     */
    String[] tempString;
    /**
     * Builds one row per entry of device_base_info, in array order, and replaces the adapter data
     * in a single setData call; an empty array gives an empty list.
     */
    private void initItemData(){
        String[] titles = mActivity.getResources().getStringArray(R.array.device_base_info);
        ArrayList<TitleItemBean> data = new ArrayList<TitleItemBean>();
        for (int i = 0; i < titles.length; i++) {
            data.add(creatTitleBean(titles[i], i));
        }
        deviceSetAdapter.setData(data);

    }

    /**
     * Returning false leaves back handling to the caller.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void leftClick() {
        // When flagLeftClick reports false, the left arrow acts as the activity's back press;
        // super.leftClick runs in both cases.
        if (!flagLeftClick()){
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.I8H_DEVICE_SET_BASEINFO:
                // Calls itself with DISMISS_LOADING_VIEW and arg1 set to this reply's event id, so
                // cancleLoadDialog gets that id as its key, before the result is checked.
                handleMessage(Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0));
                // An arg1 of 0 means success; any other value shows the http_error_code_1001 toast
                // and leaves the list as it was.
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;
                    // The result must be a String[], or the cast throws; creatTitleBean then reads
                    // entries [1] and [0] for rows 0 and 6.
                    tempString = (String[]) bean.getResultData();
                    initItemData();
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getInstance().getString(R.string.http_error_code_1001));
                }
                break;
            // Both loading cases cast the host to HomeAcitivty and pass arg1 on as the dialog's
            // key.
            case EventType.SHOW_LOADING_VIEW:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case EventType.DISMISS_LOADING_VIEW:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            default:
                break;
        }
        // Returns false for every message.
        return false;
    }

    /**
     * Matches rows by title text, not by postion, which is unused. If two titles are equal, the
     * first branch wins. Rows 0 and 6 show tempString[1] and [0]. Rows 2 to 5 use
     * the parent's device info and fall back to no_information when it is null. A title matching
     * none of the first fifteen gets the default bean.init().
     */
    private TitleItemBean creatTitleBean(String title, int postion) {
        // Each branch loads device_base_info again to compare against, so the order of that array
        // decides which value a title gets.
        TitleItemBean bean = new TitleItemBean();
        if (title.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[0])) {
            // Needs tempString already set with at least two strings; handleMessage stores the
            // reply right before it calls initItemData.
            bean.init(title, 0, tempString[1], 522);
        } else if (title.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[1])) {
            String tempStr = mActivity.getResources().getString(R.string.no_information);
            if (getMyParentFragment().getI8HDeviceInfo() != null) {
                // Maps the device type code to a label: for example, 3 gives IPCAM, 2 and 5 both
                // give NVR, and codes such as 6 or 7 keep no_information.
                switch (getMyParentFragment().getI8HDeviceInfo().getDVRType()) {
                    case 1:
                        tempStr = "DVR";
                        break;
                    case 2:
                        tempStr = "NVR";
                        break;
                    case 3:
                        tempStr = "IPCAM";
                        break;
                    case 4:
                        tempStr = "DEC";
                        break;
                    case 5:
                        tempStr = "NVR";
                        break;
                    case 8:
                        tempStr = "HVR";
                        break;
                    default:
                        break;
                }
            }
            bean.init(title, 0, tempStr, 523);
        } else if (title.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[2])) {
            String tempStr = mActivity.getResources().getString(R.string.no_information);
            // Concatenating with "" turns the serial number into text whatever its type; rows 3 to
            // 5 use the same pattern for the channel, alarm-in and alarm-out counts.
            tempStr = getMyParentFragment().getI8HDeviceInfo() != null ? "" + getMyParentFragment().getI8HDeviceInfo().getSerialNo() : tempStr;
            bean.init(title, 0, tempStr, 524);
        } else if (title.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[3])) {
            String tempStr = mActivity.getResources().getString(R.string.no_information);
            tempStr = getMyParentFragment().getI8HDeviceInfo() != null ? "" + getMyParentFragment().getI8HDeviceInfo().getChanNum() : tempStr;
            bean.init(title, 0, tempStr, 525);
        } else if (title.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[4])) {
            String tempStr = mActivity.getResources().getString(R.string.no_information);
            tempStr = getMyParentFragment().getI8HDeviceInfo() != null ? "" + getMyParentFragment().getI8HDeviceInfo().getAlarmInNum() : tempStr;
            bean.init(title, 0, tempStr, 526);
        } else if (title.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[5])) {
            String tempStr = mActivity.getResources().getString(R.string.no_information);
            tempStr = getMyParentFragment().getI8HDeviceInfo() != null ? "" + getMyParentFragment().getI8HDeviceInfo().getAlarmOutNum() : tempStr;
            bean.init(title, 0, tempStr, 527);
        } else if (title.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[6])) {
            String tempStr = mActivity.getResources().getString(R.string.no_information);
            // Row 6 shows the first reply string, tempString[0], with the same last argument, 524,
            // as rows 2 and 7 to 11.
            bean.init(title, 0, tempString[0], 524);
        } else if (title.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[7])) {
            String tempStr = mActivity.getResources().getString(R.string.no_information);
            // Rows 7 to 11 always show no_information, whatever the device reports.
            bean.init(title, 0, tempStr, 524);
        } else if (title.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[8])) {
            String tempStr = mActivity.getResources().getString(R.string.no_information);
            bean.init(title, 0, tempStr, 524);
        } else if (title.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[9])) {
            String tempStr = mActivity.getResources().getString(R.string.no_information);
            bean.init(title, 0, tempStr, 524);
        } else if (title.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[10])) {
            String tempStr = mActivity.getResources().getString(R.string.no_information);
            bean.init(title, 0, tempStr, 524);
        } else if (title.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[11])) {
            String tempStr = mActivity.getResources().getString(R.string.no_information);
            bean.init(title, 0, tempStr, 524);
        } else if (title.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[12])) {
            String tempStr = mActivity.getResources().getString(R.string.no_information);
            // Rows 12 to 14 also show no_information, with 528 as the last argument for row 12 and
            // 529 for rows 13 and 14.
            bean.init(title, 0, tempStr, 528);
        } else if (title.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[13])) {
            String tempStr = mActivity.getResources().getString(R.string.no_information);
            bean.init(title, 0, tempStr, 529);
        } else if (title.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[14])) {
            String tempStr = mActivity.getResources().getString(R.string.no_information);
            bean.init(title, 0, tempStr, 529);
        } else {
            bean.init();
        }
        return bean;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters after super.onDestroyView, using the same TAG and fragment as initCreat.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    /**
     * Fast and single clicks are ignored; the title's arrow goes through leftClick instead.
     */
    public void onFastClick(View view) {

    }

    public void onSingleClick(View view) {

    }

    /**
     * This layout holds the views bound by DeviceBaseInfo4DirectFragment_ViewBinding, including
     * the frame and delete text hidden in initCreat.
     */
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }
}
