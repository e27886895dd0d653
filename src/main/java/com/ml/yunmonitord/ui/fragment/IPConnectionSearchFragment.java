/*
 * Starts a LAN search when the screen is built and stops it when its view is destroyed. Each found
 * device arrives as an UPDATE_SEARCH_DATA message, is added to mFound unless its serial number is
 * already there, and shows in SearchAdapter's list. A row's add button calls addDevice, which logs
 * the device in with its address, port and serial plus the typed credentials; the reply goes
 * through IPConnectionIPFragment.showAddResult.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.BaseAdapter;
import com.ml.yunmonitord.adapter.SmipleViewHolder;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.IPConnnectionSearchBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Searches the LAN for devices while it is open (20481/20482; each one found arrives as 65703)
 * and adds a found one with the user name and password typed above the list.
 */
public class IPConnectionSearchFragment extends BaseFragment {
    public static final String TAG = "IPConnectionSearchFragment";

    @BindView(R.id.ip_connection_search_title)
    TitleView ipConnectionSearchTitle;
    @BindView(R.id.ip_connection_search_user)
    EditText ipConnectionSearchUser;
    @BindView(R.id.ip_connection_search_password)
    EditText ipConnectionSearchPassword;
    @BindView(R.id.ip_connection_search_empty)
    TextView ipConnectionSearchEmpty;
    @BindView(R.id.ip_connection_search_rv)
    RecyclerView ipConnectionSearchRv;

    /**
     * Handed to the adapter in initCreat; new devices are added here and the adapter is then
     * notified.
     */
    private final List<IPConnnectionSearchBean> mFound = new ArrayList<>();
    private final SearchAdapter mAdapter = new SearchAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ip_connection_search_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ipConnectionSearchTitle.initTitleView(R.mipmap.arrow_left_white, getString(R.string.lan_search), this);
        ipConnectionSearchRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter.setListener(this);
        mAdapter.setData(mFound);
        ipConnectionSearchRv.setAdapter(mAdapter);
        // The search starts only after the adapter is in place, so results have a list to go into.
        IPDirectConnectionController.getInstance().searchDevice();
    }

    @Override
    public void onDestroyView() {
        // Stopping the search here ends results for a view that is gone.
        IPDirectConnectionController.getInstance().searchDeviceStop();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void leftClick() {
        ((HomeAcitivty) mActivity).removeListFragment();
    }

    /**
     * Adds a found device with the typed user name and password.
     */
    void addDevice(IPConnnectionSearchBean bean) {
        // The user name is trimmed, the password is not.
        String user = ipConnectionSearchUser.getText().toString().trim();
        String password = ipConnectionSearchPassword.getText().toString();
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
            // When both are blank, the user field is named.
            EditText empty = TextUtils.isEmpty(user) ? ipConnectionSearchUser : ipConnectionSearchPassword;
            ToastUtils.getToastUtils().showToast(mActivity, empty.getHint() + getString(R.string.can_not_empty));
            return;
        }
        // The port is turned into text for the controller; the loading dialog opens only when
        // loginDevice returns true.
        if (IPDirectConnectionController.getInstance().loginDevice(bean.getIP(), bean.getPort() + "", bean.getSerialNo(), user, password)) {
            ((HomeAcitivty) mActivity).creatLoadDialog(getString(R.string.lan_adding_device), EventType.I8H_TASK_LOGIN_DEVICE);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.UPDATE_SEARCH_DATA:
                // For this event obj is cast to IPConnnectionSearchBean without a check.
                IPConnnectionSearchBean bean = (IPConnnectionSearchBean) msg.obj;
                // A device already listed by serial number is dropped, so one that answers several
                // times shows once; the message still counts as handled.
                for (IPConnnectionSearchBean found : mFound) {
                    if (found.getSerialNo().equals(bean.getSerialNo())) {
                        return true;
                    }
                }
                mFound.add(bean);
                // The empty text hides with the first device and is not shown again here.
                ipConnectionSearchEmpty.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                return true;
            case EventType.I8H_TASK_LOGIN_DEVICE:
                IPConnectionIPFragment.showAddResult(this, msg);
                return true;
            default:
                return false;
        }
    }

    /**
     * The devices found: serial, address and an add button.
     */
    static class SearchAdapter extends BaseAdapter<IPConnnectionSearchBean, IPConnectionSearchFragment> {
        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_ip_connection_search;
        }

        @Override
        protected void setBindViewHolder(SmipleViewHolder holder, int position) {
            // Each row's click lambda captures its own bean, so the button adds that row's device.
            IPConnnectionSearchBean bean = list.get(position);
            ((TextView) holder.getView(R.id.item_ip_connection_search_serial)).setText(bean.getSerialNo());
            ((TextView) holder.getView(R.id.item_ip_connection_search_address)).setText(
                    (bean.getDVRType() == 3 ? "IPC " : "NVR ") + bean.getIP() + ":" + bean.getPort());
            holder.getView(R.id.item_ip_connection_search_add).setOnClickListener(v -> listener.addDevice(bean));
        }
    }
}
