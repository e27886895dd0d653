/*
 * Reads a LAN device's time configuration into one TimeSetBean, shows it in the views and writes
 * it back on save or phone-time sync. The fragment registers with LiveDataBusController in
 * initCreat and unregisters in onDestroyView, and onViewCreated asks the parent for the
 * configuration. A successful read reply replaces mBean and refreshes the views through show().
 * Each set reply closes the loading dialog, shows the result and, on success, reads the
 * configuration again. Until the first successful read mBean is null, so save is refused and the
 * row taps are ignored.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Time settings of a LAN device, opened by DeviceSet4DirectFragment: the device's clock, network
 * time (NTP) and its server, and for an IPC its time zone. Save writes them back; the phone-time
 * button sets the device's clock to the phone's. Reads and writes go through the parent's
 * getTimeConfig/setTimeConfig/setTimeConfig2.
 */
public class DeviceTimeSet4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> {
    /**
     * Key under which this fragment registers with LiveDataBusController.
     */
    public static final String TAG = "DeviceTimeSet4DirectFragment";
    /**
     * Set only by a successful read reply; save and sync edit it in place and send it back whole.
     */
    private TimeSetBean mBean;
    private TextView mTime;
    private Switch mNtp;
    private EditText mServer;
    private TextView mZone;
    /**
     * Its pick returns through editChange.
     */
    private final ListChooser mChooser = new ListChooser();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_time_set4_direct_layout;
    }

    @Override
    public void initCreat() {
        // Paired with removeRegister in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.device_time_set4_direct_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_device_time_set4_direct), getString(R.string.d_save), this);
        mTime = view.findViewById(R.id.device_time_set4_direct_time);
        mNtp = view.findViewById(R.id.device_time_set4_direct_ntp);
        mServer = view.findViewById(R.id.device_time_set4_direct_server);
        mZone = view.findViewById(R.id.device_time_set4_direct_zone);
        view.findViewById(R.id.device_time_set4_direct_zone_ly).setOnClickListener(this);
        view.findViewById(R.id.device_time_set4_direct_sync).setOnClickListener(this);
        getMyParentFragment().getTimeConfig();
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
    public void rigthClick() {
        if (mBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
            return;
        }
        // Only the NTP switch and server come from the views here; the zone was written into mBean
        // by editChange and other fields pass through as read.
        mBean.setEnableNTP(mNtp.isChecked() ? 1 : 0);
        mBean.setNTPServer(mServer.getText().toString().trim());
        getMyParentFragment().setTimeConfig(mBean);
    }

    @Override
    public void onSingleClick(View v) {
        if (mBean == null) {
            return;
        }
        if (v.getId() == R.id.device_time_set4_direct_sync) {
            // Phone local time with a literal T between date and time and no zone part, sent at
            // once through setTimeConfig2 rather than the save path.
            mBean.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
            getMyParentFragment().setTimeConfig2(mBean);
        } else if (v.getId() == R.id.device_time_set4_direct_zone_ly && isIpc()) {
            List<String> zones = new ArrayList<>();
            // 27 whole-hour zones, UTC-12:00 to UTC+14:00.
            for (int hour = -12; hour <= 14; hour++) {
                zones.add("UTC" + zoneText(hour * 60));
            }
            mChooser.show(this, v.getId(), getString(R.string.d_time_zone), zones);
        }
    }

    /**
     * The picked time zone, "UTC+08:00".
     */
    public void editChange(String value, int type) {
        // "UTC-03:30" gives sign -1 and 3 * 60 + 30 = 210, stored as -210.
        int sign = value.charAt(3) == '-' ? -1 : 1;
        int minutes = Integer.parseInt(value.substring(4, 6)) * 60 + Integer.parseInt(value.substring(7, 9));
        mBean.setTimeZone(sign * minutes);
        // The zone text is updated directly, without a redraw through show().
        mZone.setText(value);
    }

    private boolean isIpc() {
        // A device with one channel is treated as an IPC.
        return getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1;
    }

    /**
     * Minutes to "±hh:mm", 330 → "+05:30".
     */
    private static String zoneText(int minutes) {
        int abs = Math.abs(minutes);
        return String.format(Locale.US, "%s%02d:%02d", minutes < 0 ? "-" : "+", abs / 60, abs % 60);
    }

    private void show() {
        // A null time is shown as empty.
        String time = mBean.getTime() == null ? "" : mBean.getTime();
        // The first 19 characters hold date and time with a T, which becomes a space; shorter
        // strings are shown as they are.
        mTime.setText(time.length() >= 19 ? time.substring(0, 19).replace('T', ' ') : time);
        mNtp.setChecked(mBean.getEnableNTP() == 1);
        mServer.setText(mBean.getNTPServer());
        // For an IPC the zone comes from the bean's minutes; otherwise whatever follows the first
        // 19 characters of the time is shown after "UTC", or nothing if there is no such suffix.
        mZone.setText(isIpc() ? "UTC" + zoneText(mBean.getTimeZone()) : time.length() > 19 ? "UTC" + time.substring(19) : "");
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_IPC:
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_NVR:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
                if (msg.arg1 == 0) {
                    // The reply replaces the bean, so unsaved edits in the views are overwritten.
                    mBean = (TimeSetBean) ((I8HReplayRequsetBean) msg.obj).getResultData();
                    show();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.http_error_code_1001));
                }
                break;
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_IPC_SET:
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_NVR_SET:
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_IPC_SET2:
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_NVR_SET2:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
                ToastUtils.getToastUtils().showToast(mActivity, getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                if (msg.arg1 == 0) {
                    // Reading again makes the views show what the device now stores.
                    getMyParentFragment().getTimeConfig();
                }
                break;
            default:
                break;
        }
        return false;
    }
}
