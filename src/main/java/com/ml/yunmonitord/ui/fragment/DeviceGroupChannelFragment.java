/*
 * Lets the user choose device channels for a device group, either when adding a group (from 1) or
 * editing one (from 2). initCreat builds per-device rows of channel cells from
 * DeviceListController through getDefultList, pre-checks in edit mode the cells already in
 * mDeviceGroupInfo, and hands the rows to the list adapter, whose click toggles a cell's check
 * flag. The next button needs at least one checked cell: adding opens a name dialog and
 * editChange2 sends the entered name, while editing sends modifyDeviceGroup at once, both
 * collecting cells through getSelectChannel. handleMessage answers DEVICE_GROUP_MODIFY with a
 * toast and, on success, a group refetch whose DEVICE_GROUP_GET result refreshes the home list and
 * leaves the screen. setFrom, setDeviceGroupInfo and setGroupName belong before initCreat, and
 * edit mode needs a non-null group.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceGroup4ListViewAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceGroupGridInfo;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.model.DeviceGroupListInfo;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.presenter.DeviceListFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceGroupChannelFragment extends BasePresenterFragment<DeviceListFragmentPersenter> {
    public static final String TAG = "DeviceGroupChannelFragment";

    TextView mChTextView;
    TextView mNextTextView;
    ImageView mBackView;
    ListView mListView;

    private DeviceGroup4ListViewAdapter mDeviceGroupAdapter;

    /**
     * Rows of channel cells; the check flags on these cells are the selection state read by
     * getSelectChannel, isHasSubId and the next button.
     */
    List<DeviceGroupListInfo> mList = new ArrayList<DeviceGroupListInfo>();
    private SureCancleEditDialogFragment mSureCancleEditDialogFragment;

    DeviceGroupInfo.BodyBean mDeviceGroupInfo;  // 编辑时原分组信息
    
    public String groupName;    // 编辑时分组名
    public int from = 1;    // 从哪个界面跳到本界面：1--添加分组；2--编辑分组


    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public DeviceGroupInfo.BodyBean getDeviceGroupInfo() {
        return mDeviceGroupInfo;
    }

    public void setDeviceGroupInfo(DeviceGroupInfo.BodyBean deviceGroupInfo) {
        this.mDeviceGroupInfo = deviceGroupInfo;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public DeviceListFragmentPersenter creatPersenter() {
        return new DeviceListFragmentPersenter();
    }

    @Override
    public void initCreat() {
        // Emptied first, and left empty when from is neither 1 nor 2, so such a screen lists
        // nothing.
        mList.clear();
        mNextTextView.setOnClickListener(this);
        mBackView.setOnClickListener(this);
        if (from == 1) {
            mChTextView.setVisibility(View.GONE);
            mChTextView.setText("");
            mNextTextView.setText(getString(R.string.next));

            mList = getDefultList();
        } else if (from == 2) {
            mChTextView.setVisibility(View.VISIBLE);
            // Needs mDeviceGroupInfo and its device list to be non-null at this point.
            mChTextView.setText("(" + getTrueSize(mDeviceGroupInfo.getDeviceList()) + ")");
            mNextTextView.setText(getString(R.string.complete));

            List<DeviceGroupListInfo> templist = getDefultList();
            // Marks a cell and its device row checked when any device in the existing group has
            // the same subId; for example a group holding subIds A and C checks cells A and C and
            // the rows that contain them. The work grows as rows times cells times group devices.
            for (int i = 0; i < templist.size(); i++) {
                DeviceGroupListInfo info = templist.get(i);
                List<DeviceGroupGridInfo> list3 = templist.get(i).getGridInfoList();
                for (int j = 0; j < list3.size(); j++) {
                    DeviceGroupGridInfo info2 = list3.get(j);
                    for (int k = 0; k < mDeviceGroupInfo.getDeviceList().size(); k++) {
                        DeviceGroupInfo.BodyBean.DeviceListBean info3 = mDeviceGroupInfo.getDeviceList().get(k);
                        if (info3.getSubId().equals(info2.getSubId())) {
                            info2.setCheck(true);
                            info.setCheck(true);
                        }
                    }
                    list3.set(j, info2);
                }
                info.setGridInfoList(list3);
                templist.set(i, info);
            }
            mList = templist;
        }

        mDeviceGroupAdapter = new DeviceGroup4ListViewAdapter(mActivity, mList);
        mListView.setAdapter(mDeviceGroupAdapter);

        // The listener flips the check flag on the cell it is given; the selection is later read
        // back from the cells in mList.
        mDeviceGroupAdapter.setClickListener(new DeviceGroup4ListViewAdapter.DeviceGroup4ListViewAdapterOnclick() {
            @Override
            public void deviceGroup4ListViewAdapterClick(DeviceGroupGridInfo info, View view,
                                                         int position) {
                if (!info.isCheck()) {
                    // Checking is refused once 16 cells are already checked (size above 15), so at
                    // most 16 are selected; unchecking is always allowed. getSelectChannel also
                    // renumbers the checked cells as a side effect.
                    if (getSelectChannel().size() > 15) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.device_group_string18));
                        return;
                    }
                    info.setCheck(true);
                } else {
                    info.setCheck(false);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.group_ch_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;

            case R.id.group_ch_title_next:
                boolean isHave = false;
                // Scans every cell; a single checked cell is enough to continue, otherwise a toast
                // stops the action.
                if (mList != null && mList.size() > 0) {
                    for (DeviceGroupListInfo info : mList) {
                        List<DeviceGroupGridInfo> list = info.getGridInfoList();
                        for (DeviceGroupGridInfo info2 : list) {
                            if (info2.isCheck())
                                isHave = true;
                        }
                    }
                }
                if (!isHave) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.device_group_string9));
                    return;
                }

                // 添加时，显示编辑名称对话框
                if (from == 1) {
                    // Flag 3 and an empty subId go to the name dialog; editChange2 then takes the
                    // entered name and sends the request.
                    chooseEditFragment(getString(R.string.device_group_string8), "", 3);
                }
                // 编辑时，直接发送修改命令
                else {
                    if (mPersenter != null) {
                        // Edit mode sends the full current selection under the stored groupName
                        // and the existing group id.
                        mPersenter.modifyDeviceGroup(
                                getSelectChannel(),
                                groupName,
                                mDeviceGroupInfo.getGroupId());
                    }
                }
                break;

        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.DEVICE_GROUP_GET:
                // On arg1 0 with a body, the home activity's list and the controller's group map
                // are refreshed, then add mode steps back while edit mode calls
                // removeListFragment; on failure obj is cast to a String and shown as the toast.
                if (msg.arg1 == 0) {
                    DeviceGroupInfo deviceGroupInfo = (DeviceGroupInfo) msg.obj;
                    if (deviceGroupInfo != null && deviceGroupInfo.getBody() != null) {
                        ((HomeAcitivty) mActivity).refreshDeviceGroupList(deviceGroupInfo);
                        DeviceListController.getInstance().addGroup2Map(deviceGroupInfo.getBody());
                        if (from == 1) {
                            if (!flagLeftClick()) {
                                mActivity.onBackPressed();
                            }
                        } else {
                            ((HomeAcitivty) mActivity).removeListFragment();
                        }
                    }
                } else {
                    int errNo = msg.arg2;
                    String errMsg = (String) msg.obj;

                    ToastUtils.getToastUtils().showToast(mActivity, errMsg);
                }
                break;
            case EventType.DEVICE_GROUP_MODIFY:
                // The tip texts depend on from, so the same result message reads as an add or an
                // edit outcome.
                String SuccTip;
                String FailedTip;
                if (from == 1) {
                    SuccTip = getString(R.string.device_group_string17);
                    FailedTip = getString(R.string.device_group_string16);
                } else {
                    SuccTip = getString(R.string.device_group_string15);
                    FailedTip = getString(R.string.device_group_string14);
                }
                if (msg.arg1 == 0) {//添加/编辑分组成功
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), SuccTip);
                    // 重新获取分组信息并刷新列表
                    if (mPersenter != null) {
                        // The refetched groups arrive as a DEVICE_GROUP_GET message, handled above
                        // by refreshing the lists and closing this screen.
                        mPersenter.getDeviceGroup(true);
                    }
                } else {    //添加/编辑分组失败
                    int errcode = msg.arg2;
                    // Error code 1039 in arg2 gets its own message instead of the mode's failure
                    // tip.
                    if (errcode == 1039) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                getString(R.string.device_group_string19));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), FailedTip);
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    // 获取选中的分组通道列表
    public List<DeviceGroupGridInfo> getSelectChannel() {
        // Collects checked cells in row then cell order and renumbers their channel field from 1
        // as it goes, so three checked cells get channels 1, 2 and 3; the cells are changed in
        // place, so each call rewrites those numbers.
        List<DeviceGroupGridInfo> templist = new ArrayList<DeviceGroupGridInfo>();
        if (mList != null && mList.size() > 0) {
            int channel = 1;
            for (DeviceGroupListInfo info : mList) {
                List<DeviceGroupGridInfo> list = info.getGridInfoList();
                for (DeviceGroupGridInfo info2 : list) {
                    if (info2.isCheck()) {
                        info2.setChannel(channel);
                        templist.add(info2);
                        channel++;
                    }
                }
            }
        }
        Log.e("wy", "===templist===" + new Gson().toJson(templist));
        return templist;
    }

    // 判断子id是否存在选中状态
    public boolean isHasSubId(String subId) {
        // True only when a cell with exactly this subId is also checked; an unchecked match or an
        // empty mList gives false.
        if (mList != null && mList.size() > 0) {
            for (DeviceGroupListInfo info : mList) {
                List<DeviceGroupGridInfo> list = info.getGridInfoList();
                for (DeviceGroupGridInfo info2 : list) {
                    if (info2.getSubId().equals(subId) && info2.isCheck()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /* 显示分组名称输入对话框 */
    private void chooseEditFragment(String type, String subId, int editflag) {
        mSureCancleEditDialogFragment = null;
        if (mSureCancleEditDialogFragment == null) {
            mSureCancleEditDialogFragment = new SureCancleEditDialogFragment();
        }
        if (FragmentCheckUtil.dialogFragmentIsShow(mSureCancleEditDialogFragment)) {
            return;
        }
        // The dialog gets the title, subId and edit flag, with empty texts and 0 for the remaining
        // arguments.
        mSureCancleEditDialogFragment.initData(type, subId, editflag, "", "", 0);
        mSureCancleEditDialogFragment.show(getChildManager(), "SureCancleEditDialogFragment");
    }

    public void editChange2(String text, int editFlag) {


        Log.e("wy", "===groupname===" + text);
        // Names over 20 chars, counted by String.length, or containing emoji per Utils.isEmoji are
        // rejected with a toast and no request is sent.
        if (text.length() > 20) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.device_group_string8)
                    + getString(R.string.face_lib_string33));
            return;
        }
        if (Utils.isEmoji(text)) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.device_group_string8)
                    + getString(R.string.aliyun_model_16_error));
            return;
        }

        if (mPersenter != null) {
            // The add path passes an empty group id, unlike the edit path in onSingleClick, which
            // passes the existing id.
            mPersenter.modifyDeviceGroup(getSelectChannel(), text, "");
        }
    }

    public List<DeviceGroupListInfo> getDefultList() {
        List<DeviceGroupListInfo> templist = new ArrayList<DeviceGroupListInfo>();
        // One row per device in the controller's map, in the map's iteration order; each cell
        // starts unchecked with channel 0 until getSelectChannel numbers it.
        Map<String, DeviceInfoBean> deviceMap = DeviceListController.getInstance().getDeviceMap();
        for (Map.Entry<String, DeviceInfoBean> entry : deviceMap.entrySet()) {
            String deviceId = entry.getKey();
            DeviceInfoBean deviceInfo = entry.getValue();

            // 跳过标记为分组的条目
            if (!TextUtils.isEmpty(deviceInfo.getDeviceId4group())
                    && deviceInfo.getDeviceId4group().equals("group")) {
                continue;
            }

            List<DeviceGroupGridInfo> list = new ArrayList<DeviceGroupGridInfo>();
            // Device type 1 gets one cell whose subId is the device id itself and whose device
            // channel is 1.
            if (deviceInfo.getDeviceType() == 1) {//单通道
                DeviceGroupGridInfo info = new DeviceGroupGridInfo();
                info.setChannel(0);
                info.setCheck(false);
                info.setDeviceChannel(1);
                info.setMainId(deviceId);
                info.setSubId(deviceId);
                info.setOwned(deviceInfo.getOwned());
                info.setDeviceName(
                        TextUtils.isEmpty(deviceInfo.getDeviceNickName()) ? deviceInfo.getDeviceName() : deviceInfo.getDeviceNickName());
                list.add(info);
            } else {//多通道
                List<DeviceInfoBean> childDeviceList =
                        (List<DeviceInfoBean>) DeviceListController.getInstance().getChildDeviceInfoBean(deviceId);

                // Other types get one cell per filtered child, numbered 1 upward in list order,
                // with the child's id as subId but the parent device's display name; when the
                // filtered list is null the row is still added with no cells.
                List<DeviceInfoBean> filteredList = Utils.filterChildList((ArrayList<DeviceInfoBean>) childDeviceList,
                        deviceInfo);

                if (filteredList != null) {
                    for (int i = 0; i < filteredList.size(); i++) {
                        DeviceGroupGridInfo info = new DeviceGroupGridInfo();
                        info.setChannel(0);
                        info.setCheck(false);
                        info.setDeviceChannel((i + 1));
                        info.setMainId(deviceId);
                        info.setSubId(filteredList.get(i).getDeviceId());
                        info.setOwned(deviceInfo.getOwned());
                        info.setDeviceName(TextUtils.isEmpty(deviceInfo.getDeviceNickName()) ? deviceInfo.getDeviceName() :
                                deviceInfo.getDeviceNickName());
                        list.add(info);
                    }
                }
            }

            DeviceGroupListInfo info = new DeviceGroupListInfo();
            info.setGridInfoList(list);
            // Rows and cells use the nickname when set, falling back to the device name.
            info.setName(
                    TextUtils.isEmpty(deviceInfo.getDeviceNickName()) ? deviceInfo.getDeviceName() : deviceInfo.getDeviceNickName());
            info.setCheck(false);
            templist.add(info);
        }
        return templist;
    }


    // 统计子id不为"1"的通道数
    public int getTrueSize(List<DeviceGroupInfo.BodyBean.DeviceListBean> list) {
        // Counts entries whose subId is not "1": subIds "1", "x" and "y" give 2. A null subId
        // would throw at equals.
        int temp = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getSubId().equals("1")) {
                temp++;
            }
        }
        return temp;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_group_ch_layout;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
