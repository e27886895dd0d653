/*
 * Runs the device list screen with two tabs, one for cloud devices and one for device groups. The
 * device list is rebuilt in showList from DeviceListController's device map each time the search
 * text, the sort direction or a LIST_BINDING_BY_ACCOUNT reply changes. Card buttons open the
 * player, rename dialog, settings, web page, share list or AI page for the card's device. The
 * group tab loads groups through the presenter; handleMessage passes them to the group adapter and
 * to the controller's group map. The fragment registers on the LiveDataBus under TAG in initCreat
 * and removes that registration in onDestroyView.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceGroupListAdapter;
import com.ml.yunmonitord.adapter.DeviceListAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.presenter.DeviceListFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.EventType;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The cloud device list of the Devices tab: the account's devices as cards, filtered by the search
 * text (name or serial number), sorted by name either way, as big or small cards, with pull to
 * refresh; and on the group tab the account's device groups, where a group is added or edited.
 */
public class AliyunDeviceListFragment extends BasePresenterFragment<DeviceListFragmentPersenter> {
    public static final String TAG = "AliyunDeviceListFragment";

    TextView devicelistLayoutDeviceSort;
    ImageView devicelistLayoutDeviceSortDown;
    ConstraintLayout devicelistLayoutDeviceSortLy;
    ImageView devicelistLayoutDeviceShowMode;
    TextView devicelistLayoutDeviceNum;
    ConstraintLayout devicelistLayoutInfo;
    SwipeRefreshLayout devicelistLayoutSwipeRefresh;
    EditText devicelist_layout_search_content;
    ImageView devicelist_layout_clear;
    RecyclerView devicelistLayoutDeviceList;
    TextView mDeviceTagTextView;
    TextView mGroupTagTextView;
    LinearLayout mGroupLinearLayout;
    LinearLayout mGroupAddLinearLayout;
    SwipeRefreshLayout mGroupSwipeRefreshLayout;
    RecyclerView mGroupListView;
    LinearLayout mDeviceLinearLayout;
    ImageView devicelist_layout_search_tag;
    ImageView devicelist_layout_back_tag;
    View devicelistLayoutGroupTagLine;
    View devicelistLayoutDeviceTagLine;

    private DeviceListAdapter mDeviceListAdapter;
    private DeviceGroupListAdapter mDeviceGroupListAdapter;
    /**
     * False sorts A to Z, true sorts Z to A. It is flipped by the sort button and set by
     * editChange.
     */
    private boolean mSortDown;
    /**
     * The device whose rename dialog is open.
     */
    private DeviceInfoBean mAliyunDeviceBean;
    /**
     * Card layout mode: 0 or 1, toggled by the show-mode button and passed to the adapter.
     */
    private int mShowModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_aliyun_device_list_layout;
    }

    @Override
    public DeviceListFragmentPersenter creatPersenter() {
        return new DeviceListFragmentPersenter();
    }

    @Override
    public void initCreat() {
        // Paired with removeRegister in onDestroyView, with the same TAG and arguments.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mDeviceListAdapter = new DeviceListAdapter();
        devicelistLayoutDeviceList.setLayoutManager(new LinearLayoutManager(mActivity));
        devicelistLayoutDeviceList.setAdapter(mDeviceListAdapter);
        mDeviceListAdapter.setClickListener((deviceInfoBean, v, position) -> {
            // Playback opens only for a device whose status is 1. A tap on a device with any other
            // status falls through to the next checks, which do not match these ids, so nothing
            // happens.
            if ((v.getId() == R.id.device_device_bg || v.getId() == R.id.device_item_play_type) && deviceInfoBean.getStatus() == 1) {
                MediaPlayFragment fragment = new MediaPlayFragment();
                fragment.setDeviceInfoBean(deviceInfoBean);
                ((HomeAcitivty) mActivity).addListFragment(fragment, MediaPlayFragment.TAG);
            } else if (v.getId() == R.id.device_item_edit_name) {
                // Remembered while the rename dialog is open; setAliyunDeviceBeanToNull clears it.
                mAliyunDeviceBean = deviceInfoBean;
                DeviceNameEditDialogFragment dialog = new DeviceNameEditDialogFragment();
                dialog.setDeviceId(deviceInfoBean.getDeviceId());
                dialog.setType(0);
                dialog.show(getChildManager(), "DeviceNameEditDialogFragment");
            } else if (v.getId() == R.id.device_item_set) {
                DeviceSetFragment2 fragment = new DeviceSetFragment2();
                fragment.setDeviceInfoBean(deviceInfoBean);
                ((HomeAcitivty) mActivity).addListFragment(fragment, "DeviceSetFragment2");
            } else if (v.getId() == R.id.device_item_yun) {
                Intent intent = new Intent(mActivity, WebActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("title", "");
                startActivity(intent);
            } else if (v.getId() == R.id.device_item_share && deviceInfoBean.getOwned() == 1) {
                DeletShareUserFragment fragment = new DeletShareUserFragment();
                fragment.setDeviceInfoBean(deviceInfoBean);
                ((HomeAcitivty) mActivity).addListFragment(fragment, DeletShareUserFragment.TAG);
            } else if (v.getId() == R.id.device_item_ai) {
                DeviceAIFragment fragment = new DeviceAIFragment();
                fragment.setDeviceInfoBean(deviceInfoBean);
                ((HomeAcitivty) mActivity).addListFragment(fragment, "DeviceAIFragment");
            }
        });
        mDeviceGroupListAdapter = new DeviceGroupListAdapter();
        // Tapping a group opens the channel picker in edit mode (2) for that group.
        mDeviceGroupListAdapter.setListener(group -> openGroup(2, group));
        mGroupListView.setLayoutManager(new LinearLayoutManager(mActivity));
        mGroupListView.setAdapter(mDeviceGroupListAdapter);

        devicelistLayoutDeviceSortLy.setOnClickListener(this);
        devicelistLayoutDeviceShowMode.setOnClickListener(this);
        devicelist_layout_clear.setOnClickListener(this);
        devicelist_layout_search_tag.setOnClickListener(this);
        devicelist_layout_back_tag.setOnClickListener(this);
        mDeviceTagTextView.setOnClickListener(this);
        mGroupTagTextView.setOnClickListener(this);
        mGroupAddLinearLayout.setOnClickListener(this);
        // Pull-to-refresh asks the controller to update the device list. The spinner is stopped in
        // handleMessage when LIST_BINDING_BY_ACCOUNT arrives, whether or not it succeeded.
        devicelistLayoutSwipeRefresh.setOnRefreshListener(() -> DeviceListController.getInstance().notifyUpdataDeviceList());
        mGroupSwipeRefreshLayout.setOnRefreshListener(() -> mPersenter.getDeviceGroup(false));
        // While the search box has focus, the back arrow replaces the search icon.
        devicelist_layout_search_content.setOnFocusChangeListener((v, hasFocus) -> {
            devicelist_layout_back_tag.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            devicelist_layout_search_tag.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
        });
        devicelist_layout_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only when there is text, and every keystroke refilters
                // the list.
                devicelist_layout_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                showList();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The list is first drawn from whatever the controller already holds, then an update is
        // requested.
        showList();
        DeviceListController.getInstance().notifyUpdataDeviceList();
    }

    @Override
    public void onDestroyView() {
        // Removed before super so the bus stops delivering to this fragment before its views are
        // torn down.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.devicelist_layout_device_sort_ly:
                mSortDown = !mSortDown;
                // The up arrow marks the reversed (Z to A) order.
                devicelistLayoutDeviceSortDown.setImageResource(mSortDown ? R.mipmap.arrow_up_gray : R.mipmap.arrow_down_gray);
                showList();
                break;
            case R.id.devicelist_layout_device_show_mode:
                mShowModel = mShowModel == 0 ? 1 : 0;
                devicelistLayoutDeviceShowMode.setImageResource(mShowModel == 0 ? R.mipmap.preview_screen1 : R.mipmap.preview_screen4);
                mDeviceListAdapter.setShowModel(mShowModel);
                mDeviceListAdapter.notifyDataSetChanged();
                break;
            case R.id.devicelist_layout_clear:
                // Emptying the text fires the TextWatcher, which hides the clear button and shows
                // every device again.
                devicelist_layout_search_content.setText("");
                break;
            case R.id.devicelist_layout_search_tag:
                devicelist_layout_search_content.requestFocus();
                break;
            case R.id.devicelist_layout_back_tag:
                devicelist_layout_search_content.setText("");
                devicelist_layout_search_content.clearFocus();
                // Besides clearing the search, focus is dropped so the focus listener restores the
                // search icon, and the keyboard is hidden.
                Utils.HideKeyboard(mActivity);
                break;
            case R.id.devicelist_layout_device_tag:
                selectTab(false);
                break;
            case R.id.devicelist_layout_group_tag:
                selectTab(true);
                // Groups are fetched again each time the group tab is selected.
                mPersenter.getDeviceGroup(false);
                break;
            case R.id.devicelist_layout_group_add_ly:
                openGroup(1, null);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.LIST_BINDING_BY_ACCOUNT:
                devicelistLayoutSwipeRefresh.setRefreshing(false);
                // On failure obj carries the message text. The list is still redrawn from the map.
                if (msg.arg1 != 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                showList();
                break;
            case EventType.SET_DEVICE_NICKNAME:
                ToastUtils.getToastUtils().showToast(mActivity, msg.arg1 == 0 ? getString(R.string.edit_device_nickname_success) : (String) msg.obj);
                break;
            case EventType.DEVICE_GROUP_GET:
                mGroupSwipeRefreshLayout.setRefreshing(false);
                if (msg.arg1 == 0) {
                    DeviceGroupInfo deviceGroupInfo = (DeviceGroupInfo) msg.obj;
                    refreshDeviceGroupList(deviceGroupInfo);
                    // On success the groups are shown and also stored in the controller's group
                    // map.
                    DeviceListController.getInstance().addGroup2Map(deviceGroupInfo.getBody());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
        }
        return false;
    }

    /**
     * Renames a device (as the rename dialog asks); the card shows the new name once the cloud
     * has it.
     */
    public void editDeviceName(String deviceId, String name) {
        DeviceListController.getInstance().editDeviceName(deviceId, name, this);
    }

    public void setAliyunDeviceBeanToNull() {
        mAliyunDeviceBean = null;
    }

    /**
     * The sort picked in the list dialog: position 0 by name, 1 by name backwards.
     */
    public void editChange(String text, int type, int position) {
        // Position 1 sorts in reverse; any other position sorts A to Z.
        mSortDown = position == 1;
        devicelistLayoutDeviceSortDown.setImageResource(mSortDown ? R.mipmap.arrow_up_gray : R.mipmap.arrow_down_gray);
        showList();
    }

    public void refreshDeviceGroupList(DeviceGroupInfo deviceGroupInfo) {
        mDeviceGroupListAdapter.setData(deviceGroupInfo.getBody());
    }

    private void showList() {
        // The key is trimmed and lower-cased. An empty key is contained in every string, so it
        // matches every device.
        String key = devicelist_layout_search_content.getText().toString().trim().toLowerCase();
        List<DeviceInfoBean> list = new ArrayList<>();
        for (DeviceInfoBean bean : DeviceListController.getInstance().getDeviceMap().values()) {
            // Entries whose deviceId4group is "group" are left out. The rest match on display name
            // or device id, ignoring case.
            if (!"group".equals(bean.getDeviceId4group())
                    && (showName(bean).toLowerCase().contains(key) || bean.getDeviceId().toLowerCase().contains(key))) {
                list.add(bean);
            }
        }
        // Sorted by display name ignoring case. For example, "b", "A", "c" give A, b, c, or c, b,
        // A when mSortDown is set.
        Collections.sort(list, (a, b) -> mSortDown ? showName(b).compareToIgnoreCase(showName(a)) : showName(a).compareToIgnoreCase(showName(b)));
        mDeviceListAdapter.setList(list);
        // The count label shows the number of devices after filtering, not the whole map.
        devicelistLayoutDeviceNum.setText(getString(R.string.device_count, list.size()));
    }

    private static String showName(DeviceInfoBean bean) {
        // An empty or null nickname falls back to the device name.
        return TextUtils.isEmpty(bean.deviceNickName) ? bean.deviceName : bean.deviceNickName;
    }

    private void selectTab(boolean group) {
        mGroupLinearLayout.setVisibility(group ? View.VISIBLE : View.GONE);
        mDeviceLinearLayout.setVisibility(group ? View.GONE : View.VISIBLE);
        // The underlines use INVISIBLE rather than GONE so the tab row keeps its size. The panes
        // use GONE.
        devicelistLayoutGroupTagLine.setVisibility(group ? View.VISIBLE : View.INVISIBLE);
        devicelistLayoutDeviceTagLine.setVisibility(group ? View.INVISIBLE : View.VISIBLE);
        mGroupTagTextView.setTextColor(getResources().getColor(group ? R.color.base_blue : R.color.font_base_color_gray));
        mDeviceTagTextView.setTextColor(getResources().getColor(group ? R.color.font_base_color_gray : R.color.base_blue));
    }

    /**
     * Opens the channel picker for a new group (from 1) or for the group given (from 2).
     */
    private void openGroup(int from, DeviceGroupInfo.BodyBean group) {
        DeviceGroupChannelFragment fragment = new DeviceGroupChannelFragment();
        fragment.setFrom(from);
        // With no group (a new one), the picker gets no group data or name.
        if (group != null) {
            fragment.setDeviceGroupInfo(group);
            fragment.setGroupName(group.getName());
        }
        ((HomeAcitivty) mActivity).addListFragment(fragment, DeviceGroupChannelFragment.TAG);
    }
}
