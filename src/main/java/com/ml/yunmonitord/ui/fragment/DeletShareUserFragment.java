/*
 * Registers on the bus under TAG, builds the list and asks ShareController for the device's shared
 * users when created. A tap on a user row comes back through deletShareUser and sends a delete
 * request. Every reply reaches handleMessage: a failure shows the reply's text, a user list fills
 * the adapter, and a successful delete asks for the list again so the removed user disappears.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeletShareUserAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.ShareController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.HttpResultShareUserListBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.EventType;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

/**
 * The users an own device is shared with; removing one ends that user's share. The device is
 * given through setDeviceInfoBean before the screen opens.
 */
public class DeletShareUserFragment extends BaseFragment implements DeletShareUserAdapter.DeletShareUserClick {
    public static final String TAG = "DeletShareUserFragment";

    TitleView deletShareUserLayoutTitle;
    RecyclerView deletShareUserLayoutRv;
    private DeletShareUserAdapter mAdapter;
    private DeviceInfoBean mDeviceInfoBean;

    /**
     * Must be set before initCreat runs, because that and every later request read the device id
     * from it.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delet_share_user_layout;
    }

    @Override
    public void initCreat() {
        deletShareUserLayoutTitle.setTitleColor(R.color.font_base_color);
        deletShareUserLayoutTitle.setLayoutBg(R.color.white);
        deletShareUserLayoutTitle.initTitleView(R.mipmap.arrow_left, getString(R.string.k_shared_users), this);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mAdapter = new DeletShareUserAdapter();
        mAdapter.setListener(this);
        deletShareUserLayoutRv.setLayoutManager(new LinearLayoutManager(mActivity));
        deletShareUserLayoutRv.setAdapter(mAdapter);
        // The adapter starts empty and is filled when the SHARED_USER_INFO reply arrives.
        ShareController.getInstance().getSharedUserInfo(mDeviceInfoBean.getDeviceId());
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
    public void deletShareUser(HttpResultShareUserListBean.BodyBean user) {
        // Only the request is sent here. The row stays until the list is read again after the
        // reply.
        ShareController.getInstance().deleteSharedUser(mDeviceInfoBean.getDeviceId(), user.userId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Any non-zero arg1 is treated as a failure whatever the event, and msg.obj is then shown
        // as a String.
        if (msg.arg1 != 0) {
            ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
            return true;
        }
        switch (msg.what) {
            case EventType.SHARED_USER_INFO:
                mAdapter.setData(((HttpResultShareUserListBean) msg.obj).getBody());
                return true;
            case EventType.DELETE_SHARED_DEVICE:
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.delete_success));
                // The list is read again instead of removing the row locally, so the screen shows
                // the server's view of the shares.
                ShareController.getInstance().getSharedUserInfo(mDeviceInfoBean.getDeviceId());
                return true;
        }
        return false;
    }
}
