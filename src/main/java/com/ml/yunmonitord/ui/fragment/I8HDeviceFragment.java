/*
 * Lists the directly connected devices for the signed-in user and routes taps on each card.
 * initCreat registers under TAG with LiveDataBusController, sets up the adapter, asks
 * IPDirectConnectionController to load the user's devices and shows its current list.
 * handleMessage replaces the list on UPDATE_I8HLIST and reports rename results from
 * I8H_EDIT_DEVICE. Card taps open playback, rename, settings or AI screens through HomeAcitivty.
 * The header buttons switch the card size or open the search and add-by-IP screens.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.I8HDeviceListAdapter;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

import butterknife.BindView;

/**
 * The Devices tab's LAN devices as big or small cards: the devices kept in SQLite, which the LAN
 * controller logs in again. Opens the LAN search and the add-by-IP screens.
 */
public class I8HDeviceFragment extends BaseFragment<DeviceListFragment2> {
    /**
     * TAG is the key both for registering on the bus and for removing that registration.
     */
    public static final String TAG = "I8HDeviceFragment";

    @BindView(R.id.i8h_device_model)
    ImageView i8hDeviceModel;
    @BindView(R.id.i8h_device_search)
    TextView i8hDeviceSearch;
    @BindView(R.id.i8h_device_add)
    TextView i8hDeviceAdd;
    @BindView(R.id.i8h_device_rv)
    RecyclerView i8hDeviceRv;

    private I8HDeviceListAdapter mAdapter;
    /**
     * Holds 0 or 1; the adapter draws every card in the matching style.
     */
    private int mShowModel = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_i8h_device_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mAdapter = new I8HDeviceListAdapter();
        i8hDeviceRv.setLayoutManager(new LinearLayoutManager(mActivity));
        i8hDeviceRv.setAdapter(mAdapter);
        mAdapter.setClickListener((deviceInfoBean, v, position) -> {
            // Playback opens only for a logged-in device; a background tap on a card that is not
            // logged in matches no branch and does nothing.
            if ((v.getId() == R.id.device_device_bg || v.getId() == R.id.device_item_play_type) && deviceInfoBean.getIsLogin() == I8HDeviceInfo.I8HDEVICE_LOGINED) {
                I8HMediaPlayFragment fragment = new I8HMediaPlayFragment();
                fragment.setI8HDeviceInfo(deviceInfoBean);
                ((HomeAcitivty) mActivity).addListFragment(fragment, I8HMediaPlayFragment.TAG);
            } else if (v.getId() == R.id.device_item_edit_name) {
                DeviceNameEditDialogFragment dialog = new DeviceNameEditDialogFragment();
                dialog.setDeviceId(deviceInfoBean.getSerialNo());
                dialog.setType(1);
                dialog.show(getChildManager(), "DeviceNameEditDialogFragment");
            } else if (v.getId() == R.id.device_item_set) {
                DeviceSet4DirectFragment fragment = new DeviceSet4DirectFragment();
                fragment.setI8HDeviceInfo(deviceInfoBean);
                // This bean carries only the device type: 1 for an IPC device and 0 for anything
                // else.
                DeviceInfoBean type = new DeviceInfoBean();
                type.setDeviceType(deviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC ? 1 : 0);
                fragment.setDeviceInfoBean(type);
                ((HomeAcitivty) mActivity).addListFragment(fragment, "DeviceSet4DirectFragment");
            } else if (v.getId() == R.id.device_item_ai) {
                DeviceAI4DirectFragment fragment = new DeviceAI4DirectFragment();
                fragment.setI8HDeviceInfo(deviceInfoBean);
                ((HomeAcitivty) mActivity).addListFragment(fragment, "DeviceAI4DirectFragment");
            }
        });
        i8hDeviceModel.setOnClickListener(this);
        i8hDeviceSearch.setOnClickListener(this);
        i8hDeviceAdd.setOnClickListener(this);
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        // When no user is signed in, the query uses the id "0".
        IPDirectConnectionController.getInstance().querySqlI8HDeviceInfo(user != null ? user.getUserId() : "0");
        // The list is shown right after the query, and later UPDATE_I8HLIST messages replace it.
        mAdapter.setList(IPDirectConnectionController.getInstance().getDeviceList());
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.i8h_device_model:
                // Each tap flips between 0, shown with the preview_screen1 icon, and 1, shown with
                // the preview_screen4 icon.
                mShowModel = mShowModel == 0 ? 1 : 0;
                i8hDeviceModel.setImageResource(mShowModel == 0 ? R.mipmap.preview_screen1 : R.mipmap.preview_screen4);
                mAdapter.setShowModel(mShowModel);
                // A full refresh is needed because the layout of every card changes, not just one
                // item.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.i8h_device_search:
                ((HomeAcitivty) mActivity).addListFragment(new IPConnectionSearchFragment(), IPConnectionSearchFragment.TAG);
                break;
            case R.id.i8h_device_add:
                ((HomeAcitivty) mActivity).addListFragment(new IPConnectionIPFragment(), IPConnectionIPFragment.TAG);
                break;
            default:
                break;
        }
    }

    /**
     * Renames a listed device (from DeviceNameEditDialogFragment); the result comes back as 20490.
     */
    public void editDeviceName(String serialNo, String name) {
        // A serial number the controller no longer knows is ignored without any message.
        I8HDeviceInfo deviceInfo = IPDirectConnectionController.getInstance().getDeviceInfo(serialNo);
        if (deviceInfo != null) {
            IPDirectConnectionController.getInstance().editDeviceName(deviceInfo, name);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.UPDATE_I8HLIST:
                mAdapter.setList(IPDirectConnectionController.getInstance().getDeviceList());
                return true;
            case EventType.I8H_EDIT_DEVICE:
                if (msg.arg1 == 0) {
                    // After a successful rename the controller's list is refreshed before the
                    // toast.
                    IPDirectConnectionController.getInstance().updataDeviceListForLocal();
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.edit_device_nickname_success));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_failed));
                }
                return true;
            default:
                // Other events fall through unhandled.
                return false;
        }
    }
}
