/*
 * Shows the settings menu for one directly connected device (mI8HDeviceInfo) and opens a settings
 * panel or a confirmation dialog for each menu row. initItemData builds the rows from a string
 * array; creatTitleBean hides some entries and gives the rest an item-type code. OnItemViewClick
 * routes those codes to child fragments placed in the device_set_layout_fl container, or to a
 * confirmation dialog whose result comes back through selectSure. The public request methods
 * forward to the presenter with the device's operator and an event code. Replies come back through
 * handleMessage, which switches on msg.what and treats arg1 == 0 as success. Child panels are
 * cached in fields and reused, and mI8HDeviceInfo must be set before any request is made.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.DaylightSavingTimeBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.model.VoiceLinkTimeBean;
import com.ml.yunmonitord.model.VoiceListBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.presenter.I8HDeviceSetFragmentPresenter;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.I8HPermissionUtils;
import com.ml.yunmonitord.util.ScreenUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 设备设置
 */
public class DeviceSet4DirectFragment extends BasePresenterFragment<I8HDeviceSetFragmentPresenter> implements DeviceSetAdapter.OnItemClick {
    /**
     * ButterKnife binds these three views from fragment_device_set_layout, the layout returned by
     * getLayoutId: the title bar, the settings list and the delete-device button.
     */
    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;
    /**
     * Created in initCreat, so it is null until the view has been set up; initItemData depends on
     * it.
     */
    private DeviceSetAdapter deviceSetAdapter;
    /**
     * The LiveDataBus register and unregister calls use the same literal text as their key rather
     * than this constant, so changing one does not change the other.
     */
    public static final String TAG = "DeviceSet4DirectFragment";
    /**
     * Only stored here through setDeviceInfoBean and returned by getDeviceInfoBean; no other
     * method in this class reads it.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Each panel field below starts null and is created on first open by its matching creat
     * method, then reused for later opens.
     */
    DeviceBaseInfo4DirectFragment mDeviceBaseInfo4DirectFragment;//IPC 基本设置
    DeviceNetworkInfo4DirectFragment deviceNetworkInfo4DirectFragment;//设备网络信息
    NetWorkInfo4DirectFragment mNetWorkInfo4DirectFragment;//IPC或者NVR网络信息
    ChannelInfo4DirectFragment mChannelInfo4DirectFragment;//NVR 通道信息
    DiskInfo4DirectFragment mDiskInfo4DirectFragment;//NVR硬盘信息
    AIVoiceAlarmOutput4DirectFragment aiVoiceAlarmOutput4DirectFragment;//智能语音-语音告警输出
    AIVoiceTime4DirectFragment aiVoiceTime4DirectFragment;//智能语音时间
    AIVoiceRecord4DirectFragment aiVoiceRecord4DirectFragment;//智能语音录音
    DeviceBaseInfoOption4DirectFragment mDeviceBaseInfoOption4DirectFragment;//设备基本信息选项面板
    DaylignhSavingTime4DirectFragment mDaylignhSavingTime4DirectFragment;//夏令时
    DeviceTimeSet4DirectFragment mDeviceTimeSet4DirectFragment;//设备时间设置
    DeviceSoundSet4DirectFragment mDeviceSoundSet4DirectFragment;//设备声音设置
    /**
     * The device whose settings are shown; the operator and channel count sent with every
     * presenter request are read from it.
     */
    I8HDeviceInfo mI8HDeviceInfo;

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public I8HDeviceInfo getI8HDeviceInfo() {
        return mI8HDeviceInfo;
    }

    /**
     * Must be called before the user opens a panel or confirms an action, because several request
     * methods and selectSure read this field without a null check.
     */
    public void setI8HDeviceInfo(I8HDeviceInfo mI8HDeviceInfo) {
        this.mI8HDeviceInfo = mI8HDeviceInfo;
    }

    /**
     * Returns a new presenter; the request methods reach it through mPersenter and do nothing
     * while that field is null.
     */
    @Override
    public I8HDeviceSetFragmentPresenter creatPersenter() {
        return new I8HDeviceSetFragmentPresenter();
    }

    @Override
    public void onDestroyView() {
        // Unregisters under the same key that initCreat registered with, so the bus no longer
        // holds this fragment once its view is gone.
        LiveDataBusController.getInstance().removeRegister("DeviceSet4DirectFragment", this, null);
        super.onDestroyView();
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    /**
     * Registers on the bus, turns the status bar white, sets up the title bar and list, resets the
     * fail counter and fills the rows; onDestroyView undoes the registration and the colour.
     */
    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister("DeviceSet4DirectFragment", this, null);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        // Passing this fragment as the title listener is what routes the left arrow tap to
        // leftClick.
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.device_setting), DeviceSet4DirectFragment.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(layoutManager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(DeviceSet4DirectFragment.this);
        deviceSetLayoutDeletDevice.setOnClickListener(DeviceSet4DirectFragment.this);
        // Reset each time the view is created; this class only writes the counter here and in its
        // declaration.
        deviceFirmwareUpgradeProgressFailCount = 0;
        // Must run after the adapter is created above, since it ends in deviceSetAdapter.setData.
        initItemData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hands each array title and its index to creatTitleBean and keeps only the non-null results.
     * If the array has 15 entries, indices 0, 1, 3, 4, 9 and 11 survive, so the list shows six
     * rows.
     */
    private void initItemData() {
        String[] deviceSetArray = mActivity.getResources().getStringArray(R.array.device_set_array);
        ArrayList<TitleItemBean> arrayList = new ArrayList<>();
        TitleItemBean<TitleItemBean> titleItemBean = null;
        for (int i = 0; i < deviceSetArray.length; i++) {
            titleItemBean = creatTitleBean(deviceSetArray[i], i);
            if (titleItemBean != null) {
                arrayList.add(titleItemBean);
            }
        }
        deviceSetAdapter.setData(arrayList);
    }

    // 不显示的条目返回 null
    private TitleItemBean creatTitleBean(String title, int index) {
        // Matches the title against array entries 0 to 14 in order and gives the first match a
        // right arrow and an item-type code: 513 base settings, 514 device name, 515 time, 577
        // daylight saving, 586 sound, 569 restore defaults. These codes are the values
        // OnItemViewClick switches on. Entries 2, 5 to 8, 10 and 12 to 14 return null, which hides
        // them. Matching is by text, so two entries with the same text would both take the first
        // matching branch.
        TitleItemBean<TitleItemBean> titleItemBean = null;
        titleItemBean = new TitleItemBean<>();
        // Each branch loads the string array again, so a title at a later index loads it once per
        // branch tried before it.
        if (mActivity.getResources().getStringArray(R.array.device_set_array)[0].equals(title)) {
            titleItemBean.init(title, R.mipmap.arrow_right_gray, 513);
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[1].equals(title)) {
            titleItemBean.init(title, R.mipmap.arrow_right_gray, 514);
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[2].equals(title)) {
            titleItemBean = null;
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[3].equals(title)) {
            titleItemBean.init(title, R.mipmap.arrow_right_gray, 515);
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[4].equals(title)) {
            titleItemBean.init(title, R.mipmap.arrow_right_gray, 577);
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[5].equals(title)) {
            titleItemBean = null;
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[6].equals(title)) {
            titleItemBean = null;
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[7].equals(title)) {
            titleItemBean = null;
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[8].equals(title)) {
            titleItemBean = null;
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[9].equals(title)) {
            titleItemBean.init(title, R.mipmap.arrow_right_gray, 586);
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[10].equals(title)) {
            titleItemBean = null;
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[11].equals(title)) {
            titleItemBean.init(title, R.mipmap.arrow_right_gray, 569);
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[12].equals(title)) {
            titleItemBean = null;
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[13].equals(title)) {
            titleItemBean = null;
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[14].equals(title)) {
            titleItemBean = null;
        } else {
            // A title past index 14 is still shown, but with the no-argument init instead of an
            // arrow and item-type code.
            titleItemBean.init();
        }
        return titleItemBean;
    }

    @Override
    public boolean onBackPressed() {
        // Settings panels all open in this one container, so whichever panel is there is the one
        // the user is looking at.
        Fragment fragment = getFragment(R.id.device_set_layout_fl);
        if (fragment != null) {
            // The open panel gets first chance to handle back; if it declines, it is removed. Both
            // paths return true, so the activity only handles back when no panel is open.
            if (((BaseFragment) fragment).onBackPressed()) {
                return true;
            } else {
                removeFragment(R.id.device_set_layout_fl);
                return true;
            }
        }
        return false;
    }

    @Override
    public void leftClick() {
        // The activity back action runs only when the base class's flagLeftClick returns false;
        // super.leftClick runs in either case.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // Only the delete button is handled. Its view id is used as the dialog's item type so that
        // selectSure can recognise the confirmation.
        switch (v.getId()) {
            case R.id.device_set_layout_delet_device:
                CreatDialog(v.getId(), mActivity.getResources().getString(R.string.is_delet_device));
                break;
        }
    }

    /**
     * Created by initTextWindow and shown by showTextWindow; it stays null until initTextWindow
     * has run.
     */
    PopupWindow mTextWindow;

    /**
     * Builds a popup sized from the screen, with multiplication done before the integer division.
     * On a 1080 x 1920 screen it is 1080*3/4 = 810 wide and 1920*7/24 = 560 high. The inflater
     * comes from the application context.
     */
    public void initTextWindow(Context context, String title, String content) {
        //  获取LayoutInflater实例
        LayoutInflater inflater = (LayoutInflater) MyApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //    把这个控件转换成View
        View view = inflater.inflate(R.layout.pup_showinfo, null);
        int height = ScreenUtil.getSrceenHeightv2(context) * 7 / 24;
        int width = ScreenUtil.getSrceenWidth(context) * 3 / 4;
        mTextWindow = new PopupWindow(view, width, height);
        mTextWindow.setFocusable(true);
        mTextWindow.setOutsideTouchable(true);
        TextView pup_showinfo_tv1 = (TextView) view.findViewById(R.id.pup_showinfo_tv1);
        TextView pup_showinfo_tv2 = (TextView) view.findViewById(R.id.pup_showinfo_tv2);
        pup_showinfo_tv1.setText(title);
        pup_showinfo_tv2.setText(content);
        RelativeLayout pup_showinfo_rl = (RelativeLayout) view.findViewById(R.id.pup_showinfo_rl);
        // A tap anywhere on the popup's root layout dismisses it.
        pup_showinfo_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextWindow.dismiss();
            }
        });
    }

    /**
     * Shows the popup centred over the window that holds the given view; a null view shows
     * nothing. initTextWindow must have run first, or mTextWindow is null.
     */
    public void showTextWindow(View view) {
        if (view != null) {
            mTextWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each reply type is keyed by msg.what, and arg1 == 0 means success. The method returns
        // false in every case.
        switch (msg.what) {
            case EventType.I8H_DELET_DEVICE://删除设备
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.delete_success));
                    // Deletes the locally stored play-type records for this serial before
                    // navigating back, so they do not outlive the device.
                    DB.getInstance().deletePlayTypeBySerial(getI8HDeviceInfo().getSerialNo());
                    leftClick();//删除设备后返回
                } else {
                    // On failure the message object is expected to be a ParcelablePoolObject; the
                    // error is shown only if its "error_msg" entry is a String, otherwise nothing
                    // appears.
                    Object error = ((ParcelablePoolObject) msg.obj).getData().get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) error);
                    }
                }
                break;
            case EventType.I8H_EDIT_DEVICE://编辑设备昵称
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.edit_device_nickname_success));
                } else {
                    Object error = ((ParcelablePoolObject) msg.obj).getData().get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), (String) error);
                    }
                }
                break;
            case EventType.I8H_DEVICE_SET_DEVICE_REBOOT://设备重启
                // Closes the loading dialog first by calling this method again with
                // DISMISS_LOADING_VIEW and arg1 set to this event code, which cancels the dialog
                // opened under the same code.
                handleMessage(Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0));
                if (msg.arg1 == 0) {
                    // A success reply carries an I8HReplayRequsetBean whose result is cast to
                    // boolean; a false result produces no message at all.
                    boolean flag = (boolean) (((I8HReplayRequsetBean) msg.obj).getResultData());
                    if(flag) ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.device_reset_success));
                } else {
                    // Any nonzero arg1 shows the same generic error string, whatever the failure
                    // was.
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.http_error_code_1001));
                }
                break;
            case EventType.I8H_DEVICE_SET_DEVICE_RESTORE://恢复默认值
                handleMessage(Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0));
                if (msg.arg1 == 0) {
                    boolean flag = (boolean) (((I8HReplayRequsetBean) msg.obj).getResultData());
                    if(flag) ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.device_restore_default_success));
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.http_error_code_1001));
                }
                break;
            case EventType.SHOW_LOADING_VIEW://转菊花
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case EventType.DISMISS_LOADING_VIEW://取消菊花
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    /**
     * 编辑设备名称
     *
     * @param i8HDeviceInfo
     */
    private void creatShowEditName(I8HDeviceInfo i8HDeviceInfo) {
        // No device means no dialog.
        if (i8HDeviceInfo == null) {
            return;
        }
        DeviceNameEditDialogFragment deviceNameEditDialogFragment = new DeviceNameEditDialogFragment();
        if (FragmentCheckUtil.dialogFragmentIsShow(deviceNameEditDialogFragment)) {
            return;
        }
        // Shows the dialog only when the child manager has no fragment with this tag yet. showNow
        // adds it immediately, so a quick second tap finds the tag and does nothing.
        Fragment dialog = getChildFragmentManager().findFragmentByTag("DeviceNameEditDialogFragment");
        if (dialog == null) {
            // The dialog gets the device serial as its id and type 1.
            deviceNameEditDialogFragment.setDeviceId(i8HDeviceInfo.getSerialNo());//设备序列号
            deviceNameEditDialogFragment.setType(1);
            deviceNameEditDialogFragment.showNow(getChildFragmentManager(), "DeviceNameEditDialogFragment");
        }
    }

    /**
     * Looks up the device by id in the direct-connection controller and asks it to rename the
     * device; an unknown id does nothing.
     */
    public void editDeviceName(String deviceid, String s) {
        I8HDeviceInfo i8HDeviceInfo = IPDirectConnectionController.getInstance().getDeviceInfo(deviceid);
        if (i8HDeviceInfo != null) {
            IPDirectConnectionController.getInstance().editDeviceName(i8HDeviceInfo, s);
        }
    }


    @Override
    public void OnItemViewClick(TitleItemBean titleItemBean, int position) {
        // Routes on the item-type code set by creatTitleBean. The network, restore, reboot and
        // sound actions require checkPermissionHasReset; the time, voice-alarm and daylight-saving
        // actions require checkPermissionHasSet.
        switch (titleItemBean.getItemType()) {
            case 513://基本设置
                creatShowBaseInfo();
                break;
            case 514://设备名称
                creatShowEditName(mI8HDeviceInfo);
                break;
            case 520://网络信息
                if (I8HPermissionUtils.checkPermissionHasReset(mI8HDeviceInfo)) {
                    creatNetworkInfoFragment();
                }
                break;
            case 569:
                if (I8HPermissionUtils.checkPermissionHasReset(mI8HDeviceInfo)) {
                    // Passes the item type as the dialog id so that selectSure knows which action
                    // was confirmed.
                    CreatDialog(titleItemBean.getItemType(), mActivity.getResources().getString(R.string.is_restore_default_device));//恢复默认值
                }
                break;
            case 568:
                if (I8HPermissionUtils.checkPermissionHasReset(mI8HDeviceInfo)) {
                    CreatDialog(titleItemBean.getItemType(), mActivity.getResources().getString(R.string.is_reset_device));
                }
                break;
            case 515://时间设置
                if(I8HPermissionUtils.checkPermissionHasSet(mI8HDeviceInfo)){
                    creatDeviceTimeSetFragment();
                }
                break;
            case 528://语音告警输出
                // 检查权限后，IPC 进入语音告警输出，NVR 提示不支持
                if(I8HPermissionUtils.checkPermissionHasSet(mI8HDeviceInfo)){
                    // A channel count of 1 is treated as a single-channel device here and in the
                    // time, daylight-saving and sound methods below; any other count gets a
                    // not-supported toast.
                    if(mI8HDeviceInfo.getChanNum()==1){
                        creatVoiceAlarmOutputFragment();
                    }else {
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.equipment_not_supported));
                    }
                }

                break;
            case 577://夏令时
                if(I8HPermissionUtils.checkPermissionHasSet(mI8HDeviceInfo)){
                    creatDaylignhSavingTimeFragment();
                }
                break;
            case 586: // 麦克风/音量
                if(I8HPermissionUtils.checkPermissionHasReset(mI8HDeviceInfo)){
                    creatDeviceSoundSet4DirectFragment();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Reset in initCreat.
     */
    int deviceFirmwareUpgradeProgressFailCount = 0;
    /**
     * Every key event reaching this listener shows a please-wait toast. It returns true, consuming
     * the event, only for the back key with a repeat count of 0; other keys pass through.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            ToastUtils.getToastUtils().showToast(mActivity, MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_waiting));
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };

    // ===================================接口=========================================================

    public void getDeviceBaseInfo(int flage ) {
        // Like the other request methods, forwards to the presenter with the device operator and a
        // caller-supplied code that identifies the reply. This method and those up to deviceReboot
        // only check the presenter, so mI8HDeviceInfo must already be set.
        if(mPersenter == null) return;
        mPersenter.getDeviceBaseInfo(mI8HDeviceInfo.getOperator(),mI8HDeviceInfo.getChanNum(),flage);
    }
    public void  getNetInfo4IPC(int flage){
        if(mPersenter == null) return;
        mPersenter.getNetInfo4IPC(mI8HDeviceInfo.getOperator(),flage);
    }
    public void  getNetCard4NVR(int flage){
        if(mPersenter == null) return;
        mPersenter.getNetCard4NVR(mI8HDeviceInfo.getOperator(),flage);
    }
    /**
     * For multi-channel devices, the network info request is made per channel name.
     */
    public void getNetInfo4NVR(String channelName,int flage){
        if(mPersenter == null) return;
        mPersenter.getNetInfo4NVR(mI8HDeviceInfo.getOperator(),channelName,flage);
    }
    public void getChannelInfo(int flag){
        if(mPersenter == null) return;
        mPersenter.getChannelInfo(mI8HDeviceInfo.getOperator(),mI8HDeviceInfo.getChanNum(),flag);
    }
    public void getDiskInfo(int flag){
        if(mPersenter == null) return;
        mPersenter.getDiskInfo(mI8HDeviceInfo.getOperator(),flag);
    }
    /**
     * Formatting targets one disk by index and type, and also sends the channel count.
     */
    public void setDiskFormat(int diskIndex,int diskType ,int flag){
        if(mPersenter == null) return;
        mPersenter.setDiskFormat(mI8HDeviceInfo.getOperator(),diskIndex, diskType,mI8HDeviceInfo.getChanNum(),flag);
    }
    // 获取格式化进度
    public void getDiskProgress(int diskIndex, int flag){
        if(mPersenter == null) return;
        mPersenter.getDiskProgress(mI8HDeviceInfo.getOperator(),diskIndex,mI8HDeviceInfo.getChanNum(),flag);
    }
    public void deviceReboot(int flag){
        if(mPersenter == null) return;
        mPersenter.deviceReboot(mI8HDeviceInfo.getOperator(),flag);
    }
    public void getSoundConfig (){
        // From here on, each method returns quietly if either the device or the presenter is
        // missing.
        if(mI8HDeviceInfo == null) return; if(mPersenter == null) return;
        // Sound requests are only sent for single-channel devices, and with a fixed event code;
        // calls for other devices do nothing.
        if(mI8HDeviceInfo.getChanNum()==1)
            mPersenter.getSoundConfig4IPC(mI8HDeviceInfo.getOperator(),EventType.GET_VOLUME_CONFIG);
    }
    public void setSoundConfig(MicrophoneVolumeBean microphoneVolumeBean){
        if(mI8HDeviceInfo == null) return; if(mPersenter == null) return;
        if(mI8HDeviceInfo.getChanNum()==1)
            mPersenter.setSoundConfig4IPC(mI8HDeviceInfo.getOperator(),microphoneVolumeBean,EventType.SET_VOLUME_CONFIG);
    }
    public void setAudition(){
        if(mI8HDeviceInfo == null) return; if(mPersenter == null) return;
        if(mI8HDeviceInfo.getChanNum()==1)
            mPersenter.setAudition(mI8HDeviceInfo.getOperator(),EventType.AUDITION);
    }

    public void getTimeConfig(){
        if(mI8HDeviceInfo == null) return; if(mPersenter == null) return;
        // Selects the IPC or NVR variant by channel count; the reply codes differ too, so handlers
        // can tell the two apart.
        if(mI8HDeviceInfo.getChanNum()==1)   mPersenter.getTimeConfig4IPC(mI8HDeviceInfo.getOperator(),EventType.I8H_DEVICE_SET_DEVICE_TIME_IPC);
        else  mPersenter.getTimeConfig4NVR(mI8HDeviceInfo.getOperator(),EventType.I8H_DEVICE_SET_DEVICE_TIME_NVR);
    }
    public void setTimeConfig(TimeSetBean timeSetBean){
        if(mI8HDeviceInfo == null) return; if(mPersenter == null) return;
        if(mI8HDeviceInfo.getChanNum()==1)  mPersenter.setTimeConfig4IPC(mI8HDeviceInfo.getOperator(),timeSetBean,EventType.I8H_DEVICE_SET_DEVICE_TIME_IPC_SET);
        else                                mPersenter.setTimeConfig4NVR(mI8HDeviceInfo.getOperator(),timeSetBean,EventType.I8H_DEVICE_SET_DEVICE_TIME_NVR_SET);
    }
    /**
     * Sends the same request as setTimeConfig but with the SET2 event codes, so its reply can be
     * handled separately from setTimeConfig's.
     */
    public void setTimeConfig2(TimeSetBean timeSetBean){
        if(mI8HDeviceInfo == null) return; if(mPersenter == null) return;
        if(mI8HDeviceInfo.getChanNum()==1)  mPersenter.setTimeConfig4IPC(mI8HDeviceInfo.getOperator(),timeSetBean,EventType.I8H_DEVICE_SET_DEVICE_TIME_IPC_SET2);
        else                                mPersenter.setTimeConfig4NVR(mI8HDeviceInfo.getOperator(),timeSetBean,EventType.I8H_DEVICE_SET_DEVICE_TIME_NVR_SET2);
    }

    public void getDstConfig(){
        if(mI8HDeviceInfo == null) return; if(mPersenter == null) return;
        // Same IPC/NVR split by channel count as the time methods, with separate reply codes for
        // each.
        if(mI8HDeviceInfo.getChanNum()==1)  mPersenter.getDstConfig4IPC(mI8HDeviceInfo.getOperator(),EventType.I8H_DEVICE_SET_DEVICE_DST_IPC);
        else                                mPersenter.getDstConfig4NVR(mI8HDeviceInfo.getOperator(),EventType.I8H_DEVICE_SET_DEVICE_DST_NVR);
    }
    public void setDstConfig(DaylightSavingTimeBean daylightSavingTimeBean){
        if(mI8HDeviceInfo == null) return; if(mPersenter == null) return;
        if(mI8HDeviceInfo.getChanNum()==1)  mPersenter.setDstConfig4IPC(mI8HDeviceInfo.getOperator(),daylightSavingTimeBean,EventType.I8H_DEVICE_SET_DEVICE_DST_IPC_SET);
        else                                mPersenter.setDstConfig4NVR(mI8HDeviceInfo.getOperator(),daylightSavingTimeBean,EventType.I8H_DEVICE_SET_DEVICE_DST_NVR_SET);
    }

    public void getAIVoiceConfig(){
        if(mI8HDeviceInfo == null) return; if(mPersenter == null) return;
        // Unlike the sound and time methods, the AI voice calls have no channel-count check.
        mPersenter.getAIVoiceConfig(mI8HDeviceInfo.getOperator(),EventType.I8H_DEVICE_SET_AI_VOICE_CONFIG);
    }
    public void setAIVoiceConfig(List<VoiceListBean> voiceListBean){
        if(mI8HDeviceInfo == null) return; if(mPersenter == null) return;
        mPersenter.setAIVoiceConfig(mI8HDeviceInfo.getOperator(),voiceListBean,EventType.I8H_DEVICE_SET_AI_VOICE_CONFIG_SET);
    }

    public void getSmartAbility(){
        if(mI8HDeviceInfo == null) return; if(mPersenter == null) return;
        // The same constant 1 is also passed to getDetectLinkPara and setDetectLinkPara below.
        mPersenter.getSmartAbility(mI8HDeviceInfo.getOperator(),1,EventType.I8H_DEVICE_SET_SMART_ABILITY);
    }
    public void getAlarmLink(int flage){
        if(mI8HDeviceInfo == null) return; if(mPersenter == null) return;
        // The caller's flage goes to the presenter alongside the fixed reply code
        // I8H_DEVICE_SET_ALARM_LINK.
        mPersenter.getDetectLinkPara(mI8HDeviceInfo.getOperator(),1,flage,EventType.I8H_DEVICE_SET_ALARM_LINK);
    }
    public void setAlarmLink(PersonLinkBean.DataBean dataBean){
        if(mI8HDeviceInfo == null) return; if(mPersenter == null) return;
        mPersenter.setDetectLinkPara(mI8HDeviceInfo.getOperator(),1,dataBean, EventType.I8H_DEVICE_SET_ALARM_LINK_SET);
    }

    public void getAIVoiceLinkBean(){
        if(mI8HDeviceInfo == null) return;if(mPersenter == null) return;
        // Fetches the voice link time settings; setAIVoiceLinkBean writes them back with a
        // separate reply code.
        mPersenter.getAIVoiceTime(mI8HDeviceInfo.getOperator(),EventType.I8H_DEVICE_SET_AI_VOICE_TIME);
    }

    public void setAIVoiceLinkBean(VoiceLinkTimeBean.DataBean dataBean){
        if(mI8HDeviceInfo == null) return;if(mPersenter == null) return;
        mPersenter.setAIVoiceTime(mI8HDeviceInfo.getOperator(),dataBean,EventType.I8H_DEVICE_SET_AI_VOICE_TIME_SET);
    }

    // ===================================接口=========================================================

    // -----------------------------------------跳转到管理界面--------------------------------
    private void creatDaylignhSavingTimeFragment() {
        // Like the creat methods below, creates the panel on first use, adds it to
        // device_set_layout_fl only if it is not already added, and tags it with its class name.
        if (mDaylignhSavingTime4DirectFragment == null) {
            mDaylignhSavingTime4DirectFragment = new DaylignhSavingTime4DirectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDaylignhSavingTime4DirectFragment))
            addFragment(mDaylignhSavingTime4DirectFragment, R.id.device_set_layout_fl, "DaylignhSavingTime4DirectFragment");
    }

    private void creatDeviceTimeSetFragment() {
        if (mDeviceTimeSet4DirectFragment == null) {
            mDeviceTimeSet4DirectFragment = new DeviceTimeSet4DirectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceTimeSet4DirectFragment))
            addFragment(mDeviceTimeSet4DirectFragment, R.id.device_set_layout_fl, "DeviceTimeSet4DirectFragment");
    }
    // 基础设置面板的show
    private void creatShowBaseInfo(){
        // Opened by item type 513 in OnItemViewClick.
        if (mDeviceBaseInfoOption4DirectFragment == null) {
            mDeviceBaseInfoOption4DirectFragment = new DeviceBaseInfoOption4DirectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceBaseInfoOption4DirectFragment))
            addFragment(mDeviceBaseInfoOption4DirectFragment, R.id.device_set_layout_fl, "DeviceBaseInfoOption4DirectFragment");
    }

    private void creatDeviceSoundSet4DirectFragment() {
        if (mDeviceSoundSet4DirectFragment == null) {
            mDeviceSoundSet4DirectFragment = new DeviceSoundSet4DirectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceSoundSet4DirectFragment))
            addFragment(mDeviceSoundSet4DirectFragment, R.id.device_set_layout_fl, "DeviceSoundSet4DirectFragment");
    }

    public void creatDeviceNetworkInfo4DirectFragment() {
        // Public, unlike the panel openers above it, so code outside this class can open the
        // device network panel.
        if (deviceNetworkInfo4DirectFragment == null) {
            deviceNetworkInfo4DirectFragment = new DeviceNetworkInfo4DirectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceNetworkInfo4DirectFragment))
            addFragment(deviceNetworkInfo4DirectFragment, R.id.device_set_layout_fl, "DeviceNetworkInfo4DirectFragment");
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public void creatDeviceBaseInfoFragment() {

        if (mDeviceBaseInfo4DirectFragment == null) {
            mDeviceBaseInfo4DirectFragment = new DeviceBaseInfo4DirectFragment();
        }
        // Skips adding when the panel is already in place, so repeated calls do not stack copies.
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceBaseInfo4DirectFragment))
            addFragment(mDeviceBaseInfo4DirectFragment, R.id.device_set_layout_fl, "DeviceBaseInfo4DirectFragment");
    }

    public void creatNetworkInfoFragment() {
        if (mNetWorkInfo4DirectFragment == null) {
            mNetWorkInfo4DirectFragment = new NetWorkInfo4DirectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mNetWorkInfo4DirectFragment))
            addFragment(mNetWorkInfo4DirectFragment, R.id.device_set_layout_fl, "NetWorkInfo4DirectFragment");
    }

    public void creatChannelInfoFragment() {
        if (mChannelInfo4DirectFragment == null) {
            mChannelInfo4DirectFragment = new ChannelInfo4DirectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mChannelInfo4DirectFragment))
            addFragment(mChannelInfo4DirectFragment, R.id.device_set_layout_fl, "ChannelInfo4DirectFragment");
    }

    public void creatDiskInfoFragment(List<DiskParam.DataBean.HDInfoListBean> data) {
        if (mDiskInfo4DirectFragment == null) {
            mDiskInfo4DirectFragment = new DiskInfo4DirectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDiskInfo4DirectFragment)) {
            // The disk list and device are passed in only when the panel is being added; calling
            // again while it is shown does not update its data.
            mDiskInfo4DirectFragment.setDiskParamList(data);
            mDiskInfo4DirectFragment.setDeviceBean(mI8HDeviceInfo);
            addFragment(mDiskInfo4DirectFragment, R.id.device_set_layout_fl, "DiskInfo4DirectFragment");
        }
    }

    public void creatVoiceAlarmOutputFragment(){
        if (aiVoiceAlarmOutput4DirectFragment == null) {
            aiVoiceAlarmOutput4DirectFragment = new AIVoiceAlarmOutput4DirectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiVoiceAlarmOutput4DirectFragment))
            addFragment(aiVoiceAlarmOutput4DirectFragment, R.id.device_set_layout_fl, "AIVoiceAlarmOutput4DirectFragment");
    }

    /**
     * Same lazy-create, add-once pattern, for the AI voice time panel.
     */
    public void creatVoiceTimeFragment(){
        if (aiVoiceTime4DirectFragment == null) {
            aiVoiceTime4DirectFragment = new AIVoiceTime4DirectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiVoiceTime4DirectFragment))
            addFragment(aiVoiceTime4DirectFragment, R.id.device_set_layout_fl, "AIVoiceTime4DirectFragment");
    }

    public void creatVoiceRecordFragment(){
        if (aiVoiceRecord4DirectFragment == null) {
            aiVoiceRecord4DirectFragment = new AIVoiceRecord4DirectFragment();
        }
        // Tagged with the panel's class name, like every other panel placed in this container.
        if (!FragmentCheckUtil.fragmentIsAdd(aiVoiceRecord4DirectFragment))
            addFragment(aiVoiceRecord4DirectFragment, R.id.device_set_layout_fl, "AIVoiceRecord4DirectFragment");
    }

    private void CreatDialog(int itemType, String content) {
        // A new confirmation dialog is created on each call, and the item type travels with it so
        // the confirmed action can be identified in selectSure.
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(content, itemType);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }


    public void showProgressBar(int resultCode) {
        // Sends SHOW_LOADING_VIEW with resultCode in arg1 through the presenter's MessageToView;
        // with no presenter nothing is shown.
        if (mPersenter != null)
            mPersenter.MessageToView(Message.obtain(null, EventType.SHOW_LOADING_VIEW, resultCode, 0));
    }


    public void dissProgressBar(int resultCode) {
        // Must be given the same resultCode as the matching showProgressBar call, because the
        // dialog is cancelled by that key.
        if (mPersenter != null)
            mPersenter.MessageToView(Message.obtain(null, EventType.DISMISS_LOADING_VIEW, resultCode, 0));
    }

    public void selectSure(int itemType) {
        // 568 triggers a reboot with the reply code handled by the reboot case in handleMessage;
        // 569 restores defaults; the delete button id asks the controller to delete
        // mI8HDeviceInfo.
        switch (itemType) {
            case 568:
                deviceReboot(EventType.I8H_DEVICE_SET_DEVICE_REBOOT);
                break;
            case 569:
                restoreDefault();
                break;
            case R.id.device_set_layout_delet_device://删除设备
                IPDirectConnectionController.getInstance().deletI8hDeivce(mI8HDeviceInfo);
                break;
        }
    }

    private void restoreDefault() {
        // The I8H_DEVICE_SET_DEVICE_RESTORE reply is handled in handleMessage, which closes the
        // loading dialog and reports success; with no presenter nothing is sent.
        if (mPersenter != null) {
            mPersenter.deviceRestoreDefault(mI8HDeviceInfo.getOperator(), mI8HDeviceInfo.getChanNum(), EventType.I8H_DEVICE_SET_DEVICE_RESTORE);
        }
    }


}
