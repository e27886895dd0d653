/*
 * Highlights the device's stored play type when the screen is created. A tap on either option
 * stores 0 or 1 by serial and tells AliyunDeviceListFragment over the bus to reload the list; any
 * tap then closes the screen. setDeviceInfoBean has to come before initCreat, which reads the
 * device id.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.EventType;

/**
 * Choice of a ladder-control (elevator) camera's view: landscape (tv2) or portrait (tv3), kept as
 * the device's play type (1 portrait) that its card shows; tapping outside (root) keeps the view.
 */
public class LadderControlChooseModelFragment extends BaseFragment {
    TextView tv2;
    TextView tv3;
    View root;
    private DeviceInfoBean mDeviceInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ladder_control_choose_model_layout;
    }

    @Override
    public void initCreat() {
        // Any stored value other than 1, including a missing one, counts as landscape, so tv2 is
        // highlighted.
        boolean portrait = DB.getInstance().queryPlayTypeBySerial(mDeviceInfoBean.getDeviceId()) == 1;
        (portrait ? tv3 : tv2).setTextColor(getResources().getColor(R.color.base_blue));
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        root.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        // A tap on root saves nothing and sends no refresh, but still falls through to close the
        // screen.
        if (v.getId() != R.id.root) {
            // tv3 stores 1 and every other option tapped here stores 0, the value initCreat
            // compares against next time.
            DB.getInstance().savePlayTypeBySerial(mDeviceInfoBean.getDeviceId(), v.getId() == R.id.tv3 ? 1 : 0);
            LiveDataBusController.getInstance().sendBusMessage("AliyunDeviceListFragment", Message.obtain(null, EventType.LIST_BINDING_BY_ACCOUNT));
        }
        mActivity.onBackPressed();
    }

    /**
     * Must be called before the fragment is created, since initCreat dereferences the bean without
     * a check.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }
}
