/*
 * Lists a cloud device's advanced settings and opens each one as a child screen in
 * device_set_high_fl, at most one at a time. The rows depend on the device: type 1 adds alarm
 * output and on-screen display, and the EBIKE product type adds ladder control. Back presses and
 * device replies go first to the open screen. The screens reach the device back through this
 * fragment, which either calls the parent DeviceSetFragment2's methods or goes straight to its
 * mPersenter with the device id. A recording-plan refresh sets a flag so that the next plan reply
 * is preceded by UPDATA_RECORDING_PLAN.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.model.OsdConfigBean;
import com.ml.yunmonitord.model.RecordPlanBean2;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;

/**
 * Advanced settings of a cloud device, opened by DeviceSetFragment2: recording plan, microphone
 * and speaker volume (per channel on a recorder), and on cameras the alarm output and the
 * on-screen display; an elevator camera also offers its ladder-control view. The screens open over
 * this list; the device's replies that DeviceSetFragment2 hands here go to the one open.
 */
public class DeviceSetHighFragment extends BaseFragment<DeviceSetFragment2> implements DeviceSetAdapter.OnItemClick {
    /**
     * Row item types; the click switch below picks a screen by these numbers.
     */
    private static final int ITEM_RECORD_PLAN = 1, ITEM_SOUND = 2, ITEM_DRIVE = 3, ITEM_OSD = 4, ITEM_LADDER = 5;
    /**
     * Must be set before onViewCreated, which reads its type to choose the rows.
     */
    DeviceInfoBean mDeviceInfoBean;
    /**
     * The plan is being fetched again for the recording plan screen, which waits for 65581.
     */
    private boolean mReopenRecordPlan;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_high_layout;
    }

    @Override
    public void initCreat() {
    }

    /**
     * Record plan and sound rows always appear. The other rows depend on the device, so a type-1
     * EBIKE device shows all five.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.device_set_high_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_device_set_high), this);
        ArrayList<TitleItemBean> rows = new ArrayList<>();
        addRow(rows, R.string.video_set, ITEM_RECORD_PLAN);
        addRow(rows, R.string.sound_configuration, ITEM_SOUND);
        if (mDeviceInfoBean.getDeviceType() == 1) {
            addRow(rows, R.string.drive_set, ITEM_DRIVE);
            addRow(rows, R.string.f_osd, ITEM_OSD);
        }
        if (DeviceUtils.getDeviceTypeForPk(mDeviceInfoBean) == DeviceUtils.DeviceTypeForPK.EBIKE) {
            addRow(rows, R.string.f_ladder_control_mode, ITEM_LADDER);
        }
        DeviceSetAdapter adapter = new DeviceSetAdapter();
        adapter.setListener(this);
        adapter.setData(rows);
        RecyclerView list = view.findViewById(R.id.device_set_high_rl);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(adapter);
    }

    /**
     * Builds a row with the title string, a right arrow and the item type that the click handler
     * switches on.
     */
    private void addRow(ArrayList<TitleItemBean> rows, int title, int type) {
        TitleItemBean row = new TitleItemBean();
        row.init(getString(title), R.mipmap.arrow_right_gray, type);
        rows.add(row);
    }

    /**
     * Any type not matched below, which in the rows built here is only ITEM_LADDER, opens the
     * ladder-control screen.
     */
    @Override
    public void OnItemViewClick(TitleItemBean item, int position) {
        BaseFragment screen;
        switch (item.getItemType()) {
            case ITEM_RECORD_PLAN:
                screen = new ChannelVideoSetFragment();
                break;
            case ITEM_SOUND:
                if (mDeviceInfoBean.getDeviceType() == 1) {
                    SoundConfigurationFragment sound = new SoundConfigurationFragment();
                    sound.setDeviceInfoBean(mDeviceInfoBean);
                    screen = sound;
                } else {
                    SoundConfiguration4NVRFragment sound = new SoundConfiguration4NVRFragment();
                    sound.setDeviceInfoBean(mDeviceInfoBean);
                    screen = sound;
                }
                break;
            case ITEM_DRIVE:
                DriveSetFragment drive = new DriveSetFragment();
                drive.setDeviceInfoBean(mDeviceInfoBean);
                screen = drive;
                break;
            case ITEM_OSD:
                screen = new OSDConfigFragment();
                break;
            default:
                LadderControlChooseModelFragment ladder = new LadderControlChooseModelFragment();
                ladder.setDeviceInfoBean(mDeviceInfoBean);
                screen = ladder;
                break;
        }
        // A new screen is added only when the frame is empty, so a tap while a screen is open
        // builds one that is never shown. The tag is the screen's simple class name.
        if (getFragment(R.id.device_set_high_fl) == null) {
            addFragment(screen, R.id.device_set_high_fl, screen.getClass().getSimpleName());
        }
    }

    /**
     * Returns false with no screen open, leaving back to the caller. Otherwise the open screen
     * handles back first and is removed only if it did not consume it, and true is returned either
     * way.
     */
    @Override
    public boolean onBackPressed() {
        Fragment screen = getFragment(R.id.device_set_high_fl);
        if (screen == null) {
            return false;
        }
        if (!((BaseFragment) screen).onBackPressed()) {
            removeFragment(R.id.device_set_high_fl);
        }
        return true;
    }

    /**
     * The activity's back runs unless flagLeftClick() returns true; the base leftClick always
     * follows.
     */
    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * A device reply for the screen that is open.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // With no open screen, or a screen that is not a BaseFragment, the reply is dropped and
        // false is returned.
        Fragment screen = getFragment(R.id.device_set_high_fl);
        if (!(screen instanceof BaseFragment)) {
            return false;
        }
        // The flag is cleared before forwarding, so only the first plan reply after
        // deviceRecordingPlan gets the extra message.
        if (msg.what == EventType.GET_RECORD_PLAN && mReopenRecordPlan) {
            mReopenRecordPlan = false;
            ((BaseFragment) screen).handleMessage(Message.obtain(null, EventType.UPDATA_RECORDING_PLAN));
        }
        // The open screen's result is returned as this fragment's result.
        return ((BaseFragment) screen).handleMessage(msg);
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    public void getMicrophoneVolume(DeviceInfoBean deviceInfoBean) {
        getMyParentFragment().getMicrophoneVolume(deviceInfoBean);
    }

    public void setMicrophoneVolume(DeviceInfoBean deviceInfoBean, MicrophoneVolumeBean bean) {
        getMyParentFragment().setMicrophoneVolume(deviceInfoBean, bean);
    }

    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
        getMyParentFragment().getDriveSetBean(deviceInfoBean);
    }

    public void setDriveSetBean(DriveSetBean driveSetBean, DeviceInfoBean deviceInfoBean) {
        getMyParentFragment().setDriveSetBean(driveSetBean, deviceInfoBean);
    }

    /**
     * The recording plan of channel index + 1 (a camera's plan, or a recorder channel's).
     */
    public void getRecordPlan(int index) {
        // Sends type flag 1 for a device of type 1 and 0 otherwise, with channels counted from 1;
        // for example, index 0 asks for channel 1.
        getMyParentFragment().getRecordPlan(mDeviceInfoBean.getDeviceType() == 1 ? 1 : 0, index + 1);
    }

    public void setRecordPlan(RecordPlanBean2.DataBean bean, int index) {
        // Passes the edited plan with the same type flag and channel rule as getRecordPlan to the
        // parent's getRecordPlan overload that takes a bean.
        getMyParentFragment().getRecordPlan(bean, mDeviceInfoBean.getDeviceType() == 1 ? 1 : 0, index + 1);
    }

    /**
     * Fetches the recording plan again; the screen gets 65581, then the plan.
     */
    public void deviceRecordingPlan(String deviceId, int type, boolean enable) {
        // The flag is set before the request so the reply that handleMessage receives is the one
        // that gets the extra message.
        mReopenRecordPlan = true;
        getRecordPlan(0);
    }

    /**
     * The recorder sound and on-screen display calls below skip the parent's methods and call its
     * mPersenter directly with this device's id.
     */
    public void getNVRSoundConfig(int channel) {
        getMyParentFragment().mPersenter.getMicrophoneVolume(mDeviceInfoBean.getDeviceId(), channel);
    }

    public void setNVRSoundConfig(MicrophoneVolumeBean bean, int channel) {
        getMyParentFragment().mPersenter.setMicrophoneVolume(mDeviceInfoBean.getDeviceId(), channel, bean);
    }

    public void getOsdConfig() {
        getMyParentFragment().mPersenter.getOsdConfig(mDeviceInfoBean.getDeviceId());
    }

    public void setOsdConfig(OsdConfigBean.DataBean bean) {
        getMyParentFragment().mPersenter.setOsdConfig(mDeviceInfoBean.getDeviceId(), bean);
    }
}
