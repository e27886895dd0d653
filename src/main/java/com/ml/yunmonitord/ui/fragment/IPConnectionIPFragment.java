/*
 * Takes an address, port, user name and password, checks that none is blank and that the port is
 * an integer, then asks IPDirectConnectionController to log the device in and shows a loading
 * dialog keyed by I8H_TASK_LOGIN_DEVICE. The login reply arrives on this screen's tag and goes to
 * showAddResult, which IPConnectionSearchFragment also calls, so both add screens close the dialog
 * and report the result the same way.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import butterknife.BindView;

/**
 * Adds a LAN device by its IP address, port, user name and password: the controller logs it in
 * (20483) and keeps it.
 */
public class IPConnectionIPFragment extends BaseFragment {
    public static final String TAG = "IPConnectionIPFragment";

    @BindView(R.id.ip_connection_ip_title)
    TitleView ipConnectionIpTitle;
    @BindView(R.id.ip_connection_ip_ip)
    EditText ipConnectionIpIp;
    @BindView(R.id.ip_connection_ip_port)
    EditText ipConnectionIpPort;
    @BindView(R.id.ip_connection_ip_user)
    EditText ipConnectionIpUser;
    @BindView(R.id.ip_connection_ip_password)
    EditText ipConnectionIpPassword;
    @BindView(R.id.ip_connection_ip_sure)
    TextView ipConnectionIpSure;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ip_connection_ip_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ipConnectionIpTitle.initTitleView(R.mipmap.arrow_left_white, getString(R.string.lan_add_by_ip), this);
        ipConnectionIpSure.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Back removes this list fragment from HomeAcitivty rather than doing a plain back press.
     */
    @Override
    public void leftClick() {
        ((HomeAcitivty) mActivity).removeListFragment();
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() != R.id.ip_connection_ip_sure) {
            return;
        }
        // Fields are checked in screen order and the first blank one's hint names it in the toast;
        // a password of only spaces counts as blank, though the password is sent untrimmed.
        EditText[] fields = {ipConnectionIpIp, ipConnectionIpPort, ipConnectionIpUser, ipConnectionIpPassword};
        for (EditText field : fields) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                ToastUtils.getToastUtils().showToast(mActivity, field.getHint() + getString(R.string.can_not_empty));
                return;
            }
        }
        String port = ipConnectionIpPort.getText().toString().trim();
        // The port must pass Utils.isInteger before any login is tried.
        if (!Utils.isInteger(port)) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.lan_port_error));
            return;
        }
        // The empty string fills the serial number slot that the search screen fills from the
        // found device. The dialog opens only if loginDevice returns true.
        if (IPDirectConnectionController.getInstance().loginDevice(ipConnectionIpIp.getText().toString().trim(), port, "",
                ipConnectionIpUser.getText().toString().trim(), ipConnectionIpPassword.getText().toString())) {
            ((HomeAcitivty) mActivity).creatLoadDialog(getString(R.string.lan_adding_device), EventType.I8H_TASK_LOGIN_DEVICE);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only the login reply is consumed; every other message returns false.
        if (msg.what != EventType.I8H_TASK_LOGIN_DEVICE) {
            return false;
        }
        showAddResult(this, msg);
        return true;
    }

    /**
     * Ends an add (20483) on an add screen: closes it when the device was added, else tells why.
     */
    static void showAddResult(BaseFragment fragment, Message msg) {
        // The fragment may be detached when the reply arrives; then nothing happens, the dialog
        // included.
        HomeAcitivty activity = (HomeAcitivty) fragment.getActivity();
        if (activity == null) {
            return;
        }
        // The dialog is closed first in both outcomes, with the same key it was opened with.
        activity.cancleLoadDialog(EventType.I8H_TASK_LOGIN_DEVICE);
        if (msg.arg1 == 0) {
            ToastUtils.getToastUtils().showToast(activity, activity.getString(R.string.lan_device_add_success));
            activity.removeListFragment();
        } else {
            ToastUtils.getToastUtils().showToast(activity, loginError(activity, msg));
        }
    }

    private static String loginError(Context context, Message msg) {
        // arg2 of 9 shows the password error; otherwise a String obj is shown as is, else the
        // failure text with the code appended, so code 5 gives the failure text followed by 5.
        if (msg.arg2 == 9) {
            return context.getString(R.string.password_error);
        }
        return msg.obj instanceof String ? (String) msg.obj : context.getString(R.string.operation_failed) + msg.arg2;
    }
}
