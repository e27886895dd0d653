/*
 * Builds a four-row menu and registers on the bus under TAG, so the parent's replies reach
 * handleMessage. Base and channel taps open screens directly. The disk tap only sends a request,
 * and the disk screen opens from its successful reply. The network tap opens the network screen
 * and then starts the reads; handleMessage closes the loading dialog for each reply and forwards
 * the data to that screen by its bus tag. On an NVR the card list reply sets off a second read for
 * the first card.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.NetCardCollectionBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.I8HPermissionUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

/**
 * Device information of a LAN device, opened by DeviceSet4DirectFragment: its basic information,
 * its network information, its channels and its disks (the list read here, 20514, goes to the
 * disk screen). For the network screen it asks the device for the IPC's network
 * card or the NVR's cards (then the first card's settings) and hands the replies on to
 * DeviceNetworkInfo4DirectFragment as 65656 (cards) and 20622 (one card's settings).
 */
public class DeviceBaseInfoOption4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> implements DeviceSetAdapter.OnItemClick {
    public static final String TAG = "DeviceBaseInfoOption4DirectFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_base_info_option4_direct_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.device_base_info_option4_direct_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_device_base_info_option4_direct), this);
        RecyclerView rv = view.findViewById(R.id.device_base_info_option4_direct_rv);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        DeviceSetAdapter adapter = new DeviceSetAdapter();
        ArrayList<TitleItemBean> items = new ArrayList<>();
        TitleItemBean baseInfo = new TitleItemBean();
        // Rows are told apart by their item type. The base and network rows use 513 and 520, while
        // the channel and disk rows reuse event ids, and OnItemViewClick matches on the same
        // values.
        baseInfo.init(getString(R.string.base_info), R.mipmap.arrow_right_gray, 513);
        items.add(baseInfo);
        TitleItemBean networkInfo = new TitleItemBean();
        networkInfo.init(getString(R.string.network_info), R.mipmap.arrow_right_gray, 520);
        items.add(networkInfo);
        TitleItemBean channelInfo = new TitleItemBean();
        channelInfo.init(getString(R.string.title_channel_info4_direct), R.mipmap.arrow_right_gray, EventType.I8H_DEVICE_SET_CHANNEL_INFO);
        items.add(channelInfo);
        TitleItemBean diskInfo = new TitleItemBean();
        diskInfo.init(getString(R.string.title_disk_info4_direct), R.mipmap.arrow_right_gray, EventType.I8H_DEVICE_SET_DISK_INFO);
        items.add(diskInfo);
        adapter.setData(items);
        adapter.setListener(this);
        rv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void OnItemViewClick(TitleItemBean item, int position) {
        DeviceSet4DirectFragment parent = getMyParentFragment();
        if (item.getItemType() == 513) {
            parent.creatDeviceBaseInfoFragment();
        } else if (item.getItemType() == EventType.I8H_DEVICE_SET_CHANNEL_INFO) {
            parent.creatChannelInfoFragment();
        } else if (item.getItemType() == EventType.I8H_DEVICE_SET_DISK_INFO) {
            // Only the request goes out here; the disk screen opens in handleMessage once the list
            // arrives.
            parent.getDiskInfo(EventType.I8H_DEVICE_SET_DISK_INFO);
        } else if (item.getItemType() == 520 && I8HPermissionUtils.checkPermissionHasReset(parent.getI8HDeviceInfo())) {
            // The network screen is added before the read is sent; the replies are then forwarded
            // to it by tag in handleMessage.
            parent.creatDeviceNetworkInfo4DirectFragment();
            if (parent.getI8HDeviceInfo().getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                parent.getNetInfo4IPC(EventType.I8H_DEVICE_SET_NETINFO_IPC);
            } else {
                parent.getNetCard4NVR(EventType.I8H_DEVICE_SET_NETINFO_CARD);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.I8H_DEVICE_SET_DISK_INFO:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
                if (msg.arg1 == 0) {
                    // A failed disk read closes the dialog and opens no screen.
                    getMyParentFragment().creatDiskInfoFragment((List<DiskParam.DataBean.HDInfoListBean>) ((I8HReplayRequsetBean) msg.obj).getResultData());
                }
                break;
            case EventType.I8H_DEVICE_SET_NETINFO_IPC:
            case EventType.I8H_DEVICE_SET_NETINFO_CARD:
            case EventType.I8H_DEVICE_SET_NETINFO_NVR:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
                // A failed network read stops here, and nothing is forwarded to the network
                // screen.
                if (msg.arg1 != 0) {
                    break;
                }
                Object data = ((I8HReplayRequsetBean) msg.obj).getResultData();
                if (msg.what == EventType.I8H_DEVICE_SET_NETINFO_CARD) {
                    NetCardCollectionBean cards = (NetCardCollectionBean) data;
                    // An empty or absent card list ends the NVR chain, so no per-card read is
                    // sent.
                    if (cards.getNetCards() == null || cards.getNetCards().isEmpty()) {
                        break;
                    }
                    LiveDataBusController.getInstance().sendBusMessage(DeviceNetworkInfo4DirectFragment.TAG, Message.obtain(null, EventType.ALIYUNSERVICE_GET_NETCARD_LIST_COLLECTION, data));
                    // Reads the settings of the first card only. Its reply returns as
                    // I8H_DEVICE_SET_NETINFO_NVR and takes the else branch below. For cards [A,
                    // B], the screen gets the list as 65656 and then A's settings as 20622.
                    getMyParentFragment().getNetInfo4NVR(cards.getNetCards().get(0).getIfName(), EventType.I8H_DEVICE_SET_NETINFO_NVR);
                } else {
                    // The single-card replies of both an IPC and an NVR are forwarded under the
                    // same IPC event id.
                    LiveDataBusController.getInstance().sendBusMessage(DeviceNetworkInfo4DirectFragment.TAG, Message.obtain(null, EventType.I8H_DEVICE_GET_NETINFO_IPC, data));
                }
                break;
            default:
                break;
        }
        return false;
    }
}
