package com.ml.yunmonitord.ui.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.ui.activity.DefinedActivity;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.EventType;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;

/**
 * The Devices tab: the cloud device list or the LAN device list (chosen in the title), and the
 * add button that scans a cloud device's QR code; a scanned serial number (11004) is bound to the
 * account.
 */
public class DeviceListFragment2 extends BaseFragment {
    public static final String TAG = "DeviceListFragment2";

    TextView mCloudTextView;
    TextView mLanTextView;
    ImageView mAddView;
    FrameLayout mCloudFrameLayout;
    FrameLayout mLanFrameLayout;

    private AliyunDeviceListFragment mAliyunDeviceListFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_list2_layout;
    }

    @Override
    public void initCreat() {
        mAddView.setOnClickListener(this);
        mCloudTextView.setOnClickListener(this);
        mLanTextView.setOnClickListener(this);
        mAliyunDeviceListFragment = (AliyunDeviceListFragment) getChildManager().findFragmentByTag(AliyunDeviceListFragment.TAG);
        if (mAliyunDeviceListFragment == null) {
            mAliyunDeviceListFragment = new AliyunDeviceListFragment();
            addFragment(mAliyunDeviceListFragment, R.id.device_list2_cloud_fl, AliyunDeviceListFragment.TAG);
        }
        if (getChildManager().findFragmentByTag(I8HDeviceFragment.TAG) == null) {
            addFragment(new I8HDeviceFragment(), R.id.device_list2_lan_fl, I8HDeviceFragment.TAG);
        }
    }

    public void changeStatusColor() {
        if (mActivity != null) {
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        }
    }

    public void refreshDeviceGroupList(DeviceGroupInfo deviceGroupInfo) {
        if (FragmentCheckUtil.fragmentIsAdd(mAliyunDeviceListFragment)) {
            mAliyunDeviceListFragment.refreshDeviceGroupList(deviceGroupInfo);
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.device_list2_add:
                Intent intent = new Intent(mActivity, DefinedActivity.class);
                intent.putExtra("requestCode", 11004);
                mActivity.startActivityForResult(intent, 11004);
                break;
            case R.id.device_list2_cloud:
            case R.id.device_list2_lan:
                boolean lan = v.getId() == R.id.device_list2_lan;
                mLanFrameLayout.setVisibility(lan ? View.VISIBLE : View.GONE);
                mCloudFrameLayout.setVisibility(lan ? View.GONE : View.VISIBLE);
                mAddView.setVisibility(lan ? View.GONE : View.VISIBLE);
                mLanTextView.setTextColor(getResources().getColor(lan ? R.color.white : R.color.transparent_40_black));
                mCloudTextView.setTextColor(getResources().getColor(lan ? R.color.transparent_40_black : R.color.white));
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 11004:
                DeviceListController.getInstance().bindDevice(((Intent) msg.obj).getStringExtra("QRScanResult"), this);
                break;
            case EventType.ADD_DEVICE_TO_OUR_SERVICE:
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.add_device_success));
                    LiveDataBusController.getInstance().sendBusMessage(HomeAcitivty.TAG, Message.obtain(null, EventType.DELET_DEVICE_FRAGMENT_FOR_QRVIEW));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
        }
        return false;
    }
}
