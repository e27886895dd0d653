/*
 * Takes a typed serial number and asks the device list controller to bind it, with this fragment
 * as the reply handler. The view fields are filled by AddDeviceFragment_ViewBinding; initCreat
 * only attaches the click listeners. A successful bind shows a toast and sends HomeAcitivty a bus
 * message to close this screen. A failure shows the text the reply carries.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.EventType;
import com.ml.yunmonitord.util.ToastUtils;

/**
 * The add page, where a device's serial number is typed. HomeAcitivty opens it under the scan
 * screen (ADD_DEVICE_FRAGMENT_FOR_QRVIEW) and closes it (DELET_DEVICE_FRAGMENT_FOR_QRVIEW) when
 * the scan is left or a device is bound.
 */
public class AddDeviceFragment extends BaseFragment {
    public static final String TAG = "AddDeviceFragment";

    ImageView mBackView;
    EditText mSerialEditText;
    TextView mSureTextView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_layout;
    }

    @Override
    public void initCreat() {
        // Uses the bound fields, so binding must have happened before this runs; otherwise these
        // calls fail on null.
        mBackView.setOnClickListener(this);
        mSureTextView.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.add_device_back:
                mActivity.onBackPressed();
                break;
            case R.id.add_device_sure:
                // Trimmed first, so a serial of only spaces counts as empty and is refused.
                String serial = mSerialEditText.getText().toString().trim();
                if (TextUtils.isEmpty(serial)) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.device_serial_hint) + getString(R.string.can_not_empty));
                } else {
                    // The result is expected back in handleMessage as ADD_DEVICE_TO_OUR_SERVICE.
                    DeviceListController.getInstance().bindDevice(serial, this);
                }
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.ADD_DEVICE_TO_OUR_SERVICE) {
            // An arg1 of 0 means the bind succeeded; any other value comes with the error text in
            // msg.obj.
            if (msg.arg1 == 0) {
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.add_device_success));
                // Sent to HomeAcitivty's bus tag with the code that has it close the add page.
                LiveDataBusController.getInstance().sendBusMessage(HomeAcitivty.TAG, Message.obtain(null, EventType.DELET_DEVICE_FRAGMENT_FOR_QRVIEW));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
            }
        }
        return false;
    }
}
