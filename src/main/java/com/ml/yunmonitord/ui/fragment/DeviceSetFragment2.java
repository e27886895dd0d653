/*
 * Runs the settings screen for one device. It shows or hides setting rows by device type, checks
 * the owner or share permission and the loaded device ability before most actions, and opens child
 * setting pages in the container R.id.device_set_layout2_fl. Child pages call back into the public
 * request builders here, which pack a Type/Dev/Ch/Data JSON payload and hand it to the presenter.
 * Replies come back through handleMessage, which passes each event on to whichever child page is
 * currently added. Firmware upgrade is a chain of property fetch, signal check, upgrade request,
 * upgrade dialog, optional disk check, upgrade check, then progress polling every three seconds.
 * setDeviceInfoBean must run before the view is created, because initCreat and nearly every
 * request read deviceInfoBean.
 */
package com.ml.yunmonitord.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.AlarmConfigBean;
import com.ml.yunmonitord.model.AlarmMessageBean;
import com.ml.yunmonitord.model.BaseInfoAbilityBean;
import com.ml.yunmonitord.model.DetectLinkBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.model.Disk4NVRParam;
import com.ml.yunmonitord.model.DiskFormat4NVRBean;
import com.ml.yunmonitord.model.DiskFormatBean;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.DoorStatusBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.ElevatorStatusBean;
import com.ml.yunmonitord.model.ElevatorVersionBean;
import com.ml.yunmonitord.model.FindDevPwd;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;
import com.ml.yunmonitord.model.FirmwareUpgradeCheckBean;
import com.ml.yunmonitord.model.FirmwareUpgradeProgressBean;
import com.ml.yunmonitord.model.FloorNameBean;
import com.ml.yunmonitord.model.MaskDetectBean;
import com.ml.yunmonitord.model.MaxDistanceBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.model.NVRChildDeviceInfoBean;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.PersonSoundBean;
import com.ml.yunmonitord.model.RecordPlanBean2;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.SyncFloorBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.model.VideoPersonBean;
import com.ml.yunmonitord.model.VideohideBean;
import com.ml.yunmonitord.model.VoiceLinkTimeBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.presenter.DeviceSetFragmentPersenter;
import com.ml.yunmonitord.presenter.MediaPlayFragmentPersenter;
import com.ml.yunmonitord.ui.activity.DefinedActivity;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.AndroidDes3Util;
import com.ml.yunmonitord.util.DeviceQrUtil2;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.NetWorkUtils;
import com.ml.yunmonitord.util.ScreenUtil;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.ShowLoadWindowUtil;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host fragment whose presenter is DeviceSetFragmentPersenter. The adapter item-click callback it
 * implements is left empty, so all row clicks arrive through onSingleClick instead.
 */
public class DeviceSetFragment2 extends BasePresenterFragment<DeviceSetFragmentPersenter> implements DeviceSetAdapter.OnItemClick {

	public static final String      TAG                          = "DeviceSetFragment2";
	TitleView                       deviceSetLayoutTitle;
	TextView                        deviceSetLayoutDeletDevice;
	LinearLayout                    mDefaultLinearLayout;
	LinearLayout                    mRebootLinearLayout;
	LinearLayout                    mUpdateLinearLayout;

	LinearLayout                    mElsenameLinearLayout;
	LinearLayout                    mInfoLinearLayout;
	LinearLayout                    mTimesetLinearLayout;
	LinearLayout                    mPushsetLinearLayout;
	LinearLayout                    mPushtimeLinearLayout;
	LinearLayout                    mCloudLinearLayout;
	LinearLayout                    mCloudAllLinearLayout;
	LinearLayout                    mFinddevpswLinearLayout;
	LinearLayout                    mSmartAllLinearLayout;

	LinearLayout                    mBasicAllLinearLayout;
	LinearLayout                    mMotionLinearLayout;
	LinearLayout                    mPersonLinearLayout;
	LinearLayout					mMaskDetectLayout;
	LinearLayout                    mEbikeLinearLayout;
	View                            mSmartLineView;
	LinearLayout                    mHighAllLinearLayout;
	/**
	 * Visibility of this row and the max-distance row is first set by showView. It can then be
	 * overridden by the box-version and elevator-status replies in handleMessage, so the final
	 * state depends on which reply arrives last.
	 */
	LinearLayout                    mFloorNameSetLayout; //电梯楼层设置
	LinearLayout                    mMaxDistanceLayout; //电梯楼层最大距离
	LinearLayout                    mHighLinearLayout;
	LinearLayout                    mHighBasicLinearLayout;

	/**
	 * Created lazily from the motion row and reused. ALARM_CONFIG_GET and ALARM_CONFIG_SET replies
	 * are forwarded to it only while it is added.
	 */
	AlarmConfigFragment mAlarmConfigFragment;

	LinearLayout                    mVideohideLinearLayout;
	View                            mVideohideLineView2;
	LinearLayout					mFloorDoorDetectLayout;

	/**
	 * Only the MINIONS branch of showView replaces this label's text; other device types keep the
	 * text from the layout.
	 */
	TextView                        mSmartAllTextView;//智能监测文字View
	/**
	 * Each child page below is created at most once, on first demand, and then reused.
	 * handleMessage forwards replies to an instance only after FragmentCheckUtil.fragmentIsAdd
	 * confirms it is attached, so a null or removed page receives nothing.
	 */
	private DeviceSetPushTimeFragment mDeviceSetPushTimeFragment;
	private DevicePushSetFragment2 mDevicePushSetFragment;
	private MotionDetectionFragment2 mMotionDetectionFragment2;
	private DeviceFloorNameSetFragment mDeviceFloorNameSetFragment;
	private DeviceMaxDistanceSetFragment deviceMaxDistanceSetFragment;

	private DeviceSetHighFragment           mDeviceSetHighFragment;

	private ChannelPersonsSetFragment       channelPersonsSetFragment;
	private AIPersonSet4NVRFragment         aiPersonSet4NVRFragment;

	private AIEbikeSetFragment              aiEbikeSetFragment;
	private AIEbikeSet4NVRFragment          aiEbikeSet4NVRFragment;
	private AIEbikeDoorDetectFragment       aiEbikeDoorDetectFragment;

	/**
	 * These sub-pages are opened through public creat* methods that other pages can call. The
	 * SET_LINK_CONFIG and SET_EBIKE_LINK_CONFIG routing picks among them by the class of the page
	 * currently shown in the container.
	 */
	public AIPersonTheirTimeFragment         aiPersonTheirTimeFragment;
	public AIPersonZonesettingFragment       aiPersonZonesettingFragment;
	public AIPersonTheirTime4NVRFragment     aiPersonTheirTime4NVRFragment;
	public AIPersonZonesetting4NVRFragment   aiPersonZonesetting4NVRFragment;

	public AIEbikeTheirTimeFragment          aiEbikeTheirTimeFragment;
	public AIEbikeZonesettingFragment        aiEbikeZonesettingFragment;

	public AIEbikeTheirTime4NVRFragment      aiEbikeTheirTime4NVRFragment;
	public AIEbikeZonesetting4NVRFragment    aiEbikeZonesetting4NVRFragment;
	public AIPersonLinkConfigFragment        aiPersonLinkConfigFragment;

	private AIVideoHideFragment              aiVideoHideFragment;
	public AIVideohideTheirTimeFragment      aiVideohideTheirTimeFragment;
	public AIVideohideZonesettingFragment    aiVideohideZonesettingFragment;
	private AIVideoPersonFragment            aiVideoPersonFragment;
	private AIVideoPersonTheirTimeFragment   aiVideoPersonTheirTimeFragment;
	public AIVideoPersonZonesettingFragment  aiVideoPersonZonesettingFragment;
	private DeviceMaskDetectFragment         deviceMaskDetectFragment;
	public MaskDetectZonesettingFragment     maskDetectZonesettingFragment;

	private DeviceNameEditDialogFragment    mDeviceNameEditDialogFragment;
	DeviceTimeAndDstSetFragment     mDeviceTimeAndDstSetFragment;

	private AIVoiceTimeFragment             mAIVoiceTimeFragment;
	private AIVoiceRecord4AIFragment        mAIVoiceRecordFragment;
	private AIVoiceAlarmOutputFragment      mAIVoiceAlarmOutputFragment;
	/**
	 * The device this screen edits. It is set from outside through setDeviceInfoBean, and its
	 * property bean is replaced whenever a device property reply arrives in handleMessage.
	 */
	private DeviceInfoBean deviceInfoBean;

	private ChannelInfoFragment             mChannelInfoFragment;
	private NetWorkInfoFragment             mNetWorkInfoFragment;
	private DiskInfoFragment                mDiskInfoFragment;
	private DeviceBaseInfoFragment          mDeviceBaseInfoFragment;
	private DeviceBaseInfoOptionFragment    mDeviceBaseInfoOptionFragment;
	public ChannelChildInfoNVRFragment     channelChildInfoNVRFragment;
	private FirmwareUpgradeDialogFragment firmwareUpgradeDialogFragment;

	/**
	 * Popup that shows a temporary password from a scanned code. It is rebuilt on every such scan,
	 * and the previous instance is dismissed first.
	 */
	PopupWindow mTextWindow;
	private DeviceSetAdapter deviceSetAdapter;
	/**
	 * Stored from the upgrade-request reply. It is read later by the dialog's upgrade button and
	 * by the disk-check reply, so both of those steps depend on a request having succeeded first.
	 */
	private FirmwareUpgradeBean firmwareUpgradeBean;
	/**
	 * Child devices of this device, filled in initCreat. A null result from the controller becomes
	 * an empty list, so getNVRChildDeviceInfo can size-check it without a null test.
	 */
	private List<DeviceInfoBean> mDeviceChildList;
	private Map<String, DeviceInfoBean> mDeviceChildMap;

	/**
	 * Reset to 0 in initCreat and on every successful progress reply, so it counts consecutive
	 * failures only. Failures one to five reschedule the poll; the sixth in a row stops polling
	 * and closes the dialog.
	 */
	int deviceFirmwareUpgradeProgressFailCount = 0;//固件升级进度，返回错误次数，>5,中断升级，停止发送
	/**
	 * Chooses the status-bar colour restored in onDestroyView: 1 gives base blue, 2 gives white,
	 * and any other value leaves the colour unchanged.
	 */
	public int from = 0;

	@Override
	public void OnItemViewClick(TitleItemBean titleItemBean, int i) {

	}

	public DeviceInfoBean getDeviceInfoBean(){
		return deviceInfoBean;
	}

	public int getFrom() {
		return from;
	}

	/**
	 * Has an effect only if called before the view is destroyed, because from is read only in
	 * onDestroyView.
	 */
	public void setFrom(int from){
		this.from=from;
	}

	/**
	 * Rebuilds row visibility from the device type reported by DeviceUtils.getDeviceTypeForPk. The
	 * cloud, smart and high groups start hidden, then one branch decides the rest. A row that a
	 * branch does not touch keeps the visibility the layout gave it; for example, the
	 * find-password row is set visible only in the NVR branch.
	 */
	public void showView(){
		mCloudAllLinearLayout.setVisibility(View.GONE);
		mSmartAllLinearLayout.setVisibility(View.GONE);
		mHighAllLinearLayout.setVisibility(View.GONE);

		//视频遮挡设置
		mVideohideLinearLayout.setVisibility(View.GONE);
		mVideohideLineView2.setVisibility(View.GONE);

		// MINIONS devices show the cloud group only when Utils.isSupportCloud accepts the device.
		// The smart group shows only the motion row and gets the alarm-config label, and all three
		// elevator rows are hidden.
		if (DeviceUtils.getDeviceTypeForPk(deviceInfoBean) == DeviceUtils.DeviceTypeForPK.MINIONS) {

			if (Utils.isSupportCloud(deviceInfoBean)){
				mCloudAllLinearLayout.setVisibility(View.VISIBLE);
			}else{
				mCloudAllLinearLayout.setVisibility(View.GONE);
			}

			mSmartAllLinearLayout.setVisibility(View.VISIBLE);
			mSmartLineView.setVisibility(View.GONE);
			mMotionLinearLayout.setVisibility(View.VISIBLE);
			mPersonLinearLayout.setVisibility(View.GONE);
			mMaskDetectLayout.setVisibility(View.GONE);
			mEbikeLinearLayout.setVisibility(View.GONE);
			mHighAllLinearLayout.setVisibility(View.VISIBLE);
			mHighBasicLinearLayout.setVisibility(View.GONE);
			mSmartAllTextView.setText(getString(R.string.alarm_config_string1));

			mFloorNameSetLayout.setVisibility(View.GONE);
			mMaxDistanceLayout.setVisibility(View.GONE);
			mFloorDoorDetectLayout.setVisibility(View.GONE);
		} else if (DeviceUtils.getDeviceTypeForPk(deviceInfoBean) == DeviceUtils.DeviceTypeForPK.IPC) {
			mCloudAllLinearLayout.setVisibility(View.GONE);
			mSmartAllLinearLayout.setVisibility(View.VISIBLE);
			mSmartLineView.setVisibility(View.VISIBLE);
			mMotionLinearLayout.setVisibility(View.GONE);
			mPersonLinearLayout.setVisibility(View.VISIBLE);
			mMaskDetectLayout.setVisibility(View.VISIBLE);
			mEbikeLinearLayout.setVisibility(View.VISIBLE);
			mHighAllLinearLayout.setVisibility(View.VISIBLE);
			mHighBasicLinearLayout.setVisibility(View.GONE);

			mFloorNameSetLayout.setVisibility(View.VISIBLE);
			mMaxDistanceLayout.setVisibility(View.VISIBLE);
			mFloorDoorDetectLayout.setVisibility(View.VISIBLE);
		} else if (DeviceUtils.getDeviceTypeForPk(deviceInfoBean) == DeviceUtils.DeviceTypeForPK.NVR) {
			mCloudAllLinearLayout.setVisibility(View.GONE);
			mSmartAllLinearLayout.setVisibility(View.VISIBLE);
			mSmartLineView.setVisibility(View.VISIBLE);
			mMotionLinearLayout.setVisibility(View.GONE);
			mPersonLinearLayout.setVisibility(View.VISIBLE);
			mMaskDetectLayout.setVisibility(View.VISIBLE);
			mEbikeLinearLayout.setVisibility(View.VISIBLE);
			mHighAllLinearLayout.setVisibility(View.VISIBLE);
			mHighBasicLinearLayout.setVisibility(View.GONE);
			mFinddevpswLinearLayout.setVisibility(View.VISIBLE);

			mFloorNameSetLayout.setVisibility(View.VISIBLE);
			mMaxDistanceLayout.setVisibility(View.VISIBLE);
			mFloorDoorDetectLayout.setVisibility(View.VISIBLE);
		}else if (DeviceUtils.getDeviceTypeForPk(deviceInfoBean) == DeviceUtils.DeviceTypeForPK.EBIKE) {
			mCloudAllLinearLayout.setVisibility(View.GONE);
			mSmartAllLinearLayout.setVisibility(View.VISIBLE);
			mSmartLineView.setVisibility(View.VISIBLE);
			mMotionLinearLayout.setVisibility(View.GONE);
			mPersonLinearLayout.setVisibility(View.VISIBLE);
			mMaskDetectLayout.setVisibility(View.VISIBLE);
			mEbikeLinearLayout.setVisibility(View.VISIBLE);
			mHighAllLinearLayout.setVisibility(View.VISIBLE);
			mHighBasicLinearLayout.setVisibility(View.GONE);
			mVideohideLinearLayout.setVisibility(View.VISIBLE);
			mVideohideLineView2.setVisibility(View.VISIBLE);

			mFloorNameSetLayout.setVisibility(View.VISIBLE);
			mMaxDistanceLayout.setVisibility(View.VISIBLE);
			mFloorDoorDetectLayout.setVisibility(View.VISIBLE);
		}  else if (DeviceUtils.getDeviceTypeForPk(deviceInfoBean) == DeviceUtils.DeviceTypeForPK.TRAFFIC) {
			mCloudAllLinearLayout.setVisibility(View.GONE);
			mSmartAllLinearLayout.setVisibility(View.GONE);
			mHighAllLinearLayout.setVisibility(View.VISIBLE);
			mHighBasicLinearLayout.setVisibility(View.VISIBLE);
			mHighLinearLayout.setVisibility(View.GONE);
		} else {
			mCloudAllLinearLayout.setVisibility(View.GONE);
			mSmartAllLinearLayout.setVisibility(View.VISIBLE);
			mSmartLineView.setVisibility(View.VISIBLE);
			mMotionLinearLayout.setVisibility(View.GONE);
			mPersonLinearLayout.setVisibility(View.VISIBLE);
			mMaskDetectLayout.setVisibility(View.VISIBLE);
			mEbikeLinearLayout.setVisibility(View.VISIBLE);
			mHighAllLinearLayout.setVisibility(View.VISIBLE);
			mHighBasicLinearLayout.setVisibility(View.GONE);

			mFloorNameSetLayout.setVisibility(View.VISIBLE);
			mMaxDistanceLayout.setVisibility(View.VISIBLE);
			mFloorDoorDetectLayout.setVisibility(View.VISIBLE);
		}

		mVideohideLinearLayout.setVisibility(View.VISIBLE);
		mVideohideLineView2.setVisibility(View.VISIBLE);

	}
	@Override
	public DeviceSetFragmentPersenter creatPersenter() {
		return new DeviceSetFragmentPersenter();
	}

	/**
	 * Clears every pending progress poll so the handler stops calling the presenter after the view
	 * is gone, then restores the status bar colour chosen by from. mActivity is cast to
	 * HomeAcitivty, so this fragment must be hosted by that activity.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
		switch (from){
			case 1:
				((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
				break;
			case 2:
				((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
				break;

		}

	}

	/**
	 * Sets up the title and the click listeners, then calls showView, which needs deviceInfoBean
	 * to be set already. It then loads the child list and fires two asynchronous requests: device
	 * ability and elevator box version.
	 */
	@Override
	public void initCreat() {
		((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
		deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
		deviceSetLayoutTitle.setLayoutBg(R.color.white);

		deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.device_setting),this);
		// Clears any stale upgrade dialog reference, so a progress reply can update only a dialog
		// created during this view's life.
		firmwareUpgradeDialogFragment = null;
		deviceSetLayoutDeletDevice.setOnClickListener(this);
		mCloudAllLinearLayout.setOnClickListener(this);
		mCloudLinearLayout.setOnClickListener(this);
		mBasicAllLinearLayout.setOnClickListener(this);
		mInfoLinearLayout.setOnClickListener(this);
		mElsenameLinearLayout.setOnClickListener(this);
		mTimesetLinearLayout.setOnClickListener(this);
		mPushsetLinearLayout.setOnClickListener(this);
		mPushtimeLinearLayout.setOnClickListener(this);
		mSmartAllLinearLayout.setOnClickListener(this);
		mSmartLineView.setOnClickListener(this);
		mMotionLinearLayout.setOnClickListener(this);
		mPersonLinearLayout.setOnClickListener(this);
		mMaskDetectLayout.setOnClickListener(this);
		mEbikeLinearLayout.setOnClickListener(this);
		mHighAllLinearLayout.setOnClickListener(this);
		mHighBasicLinearLayout.setOnClickListener(this);
		mDefaultLinearLayout.setOnClickListener(this);
		mRebootLinearLayout.setOnClickListener(this);
		mUpdateLinearLayout.setOnClickListener(this);
		mHighLinearLayout.setOnClickListener(this);
		deviceFirmwareUpgradeProgressFailCount = 0;
		mFinddevpswLinearLayout.setOnClickListener(this);
		mVideohideLinearLayout.setOnClickListener(this);

		mFloorNameSetLayout.setOnClickListener(this);
		mMaxDistanceLayout.setOnClickListener(this);
		mFloorDoorDetectLayout.setOnClickListener(this);

		// Runs before the requests below, so the elevator rows start from the type-based state and
		// the later version and status replies can only narrow them.
		showView();

		mDeviceChildList = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
		if (mDeviceChildList == null)
			mDeviceChildList = new ArrayList<>();


		// The ability reply arrives asynchronously. Until it lands, onSingleClick refuses most
		// rows and asks for the ability again.
		if (mPersenter != null)
			mPersenter.getDiveceAbility(deviceInfoBean.getDeviceId());

		// Starts a two-step chain. A GET_BOX_VERSION reply with support 1 triggers
		// getElevatorStatusBean, whose GET_ELEVATOR_STATUS reply sets the final visibility of the
		// floor-name and max-distance rows.
		getElevatorVersionBean();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_device_set_layout2;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public boolean onBackPressed() { //设置主界面，需要先处理子界面的返回
		// Looks up whichever page is currently in the settings container.
		int id = R.id.device_set_layout2_fl;
		Fragment fragment = getFragment(id);
		if (null != fragment) {
			BaseFragment baseFragment = (BaseFragment) fragment;
			// If the child page handles back itself, nothing more is done. Otherwise the child is
			// removed. Either way the press counts as handled, and false is returned only when the
			// container is empty so the activity can handle it.
			if (baseFragment.onBackPressed()) {
				return true;
			} else {
				removeFragment(id);
				return true;
			}
		}
		return false;
	}

	/**
	 * Calls the activity's back handling unless flagLeftClick returns true. The parent
	 * implementation runs in both cases.
	 */
	@Override
	public void leftClick() {
		if (!flagLeftClick()){
			mActivity.onBackPressed();
		}
		super.leftClick();
	}

	/**
	 * Dispatches row taps. The delete, info and find-password rows work in any state. Every other
	 * row first needs the device not to be in status 3 and the ability bean to be loaded. Most AI
	 * rows then check permission: owner (owned == 1), or a share rule whose power check returns 0
	 * or less and whose time rule passes.
	 */
	@Override
	public void onSingleClick(View v) {
	if (v.getId()==R.id.device_set_layout2_delet_device){
			String str = mActivity.getResources().getString(R.string.is_delet_device);

			// For an owned MINIONS device with devicecloud 1 and devicepaytype 3, the delete
			// prompt uses the device_set2_string9 text instead of the default.
			if (DeviceUtils.getDeviceTypeForPk(deviceInfoBean) == DeviceUtils.DeviceTypeForPK.MINIONS && deviceInfoBean.getOwned() == 1 &&
					(deviceInfoBean.getDevicecloud() == 1 && deviceInfoBean.getDevicepaytype() ==3))
				str = mActivity.getResources().getString(R.string.device_set2_string9);
			// Owners of a Wi-Fi or 4G device get the two-choice delete dialog, answered through
			// selectSure(type, isDelet). Other owners and shared users get a plain confirm,
			// answered through selectSure(type).
			if (deviceInfoBean.getOwned()==1) {
				if (DeviceUtils.isWifiOr4g(deviceInfoBean))
					creatDeletDevice(v.getId(), str);
				else
					CreatDialog(v.getId(), str);
			}else
				CreatDialog(v.getId(), str);
		} else if (v.getId()==R.id.device_set_layout2_info){
			creatShowBaseInfo();
		} else if (v.getId()==R.id.device_set_layout2_find_devpsw){
			if (deviceInfoBean.getOwned()!=1){ //查看设备密码，需要是主用户
				ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getInstance().getResources().getString(R.string.no_have_this_right));
				return ;
			}
			startQRCode();
		} else{
		// Status 3 is handled like the device-offline case: a toast is shown and the tap is
		// dropped.
		if (deviceInfoBean.getStatus() == 3) {
			ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.device_offline));
			return;
		}

		// Without a loaded ability bean, the tap only shows a toast and asks for the ability
		// again, so the user has to tap once more after the reply arrives.
		if (mPersenter.getDeviceAbilityBean() == null) {
			ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.device_ability_error_reacquire));
			if (mPersenter != null) {
				mPersenter.getDiveceAbility(deviceInfoBean.getDeviceId());
			}
			return;
			}
		if (v.getId()==R.id.device_set_layout2_cloud){
			//打开云存储界面
			creatShowWebFragment2(deviceInfoBean);
		}
		else if (v.getId()==R.id.device_set_layout2_elsename){
			creatShowEditName(deviceInfoBean);
		}
		else if (v.getId()==R.id.device_set_layout2_pushset){
			creatDevicePushSetFragment(deviceInfoBean);
		}
		else if (v.getId()==R.id.device_set_layout2_timeset){

			// Time settings need permission check 3, which uses the share rule's time-set power.
			if (!checkIsOwn(3))
				return ;

			creatDeviceTimeAndDstSetFragment();
		}
		else if (v.getId()==R.id.device_set_layout2_defalt_ly){
			// Restore default needs permission check 5, which uses the device-setting power.
			if (!checkIsOwn(5))
				return ;

			// Three outcomes. If the ability allows reset-to-default, a confirm dialog opens and
			// its sure button calls restoreDefault with flag 0. If the ability is null and still
			// being requested, a "requesting" toast is shown. In every other case an "unsupported"
			// toast is shown.
			if (mPersenter.getDeviceAbilityBean() != null && mPersenter.getDeviceAbilityBean().isHasResetDefault()) {
				CreatDialog(v.getId(), mActivity.getResources().getString(R.string.is_restore_default_device));
			} else if (mPersenter.getDeviceAbilityBean() == null && (mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING)) {
				ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
			} else {
				ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
			}
		} else if (v.getId() == R.id.device_set_layout2_motion_ly) {
				// Opens the alarm-config page for the owner, or for a shared user whose rule
				// passes. Example: owned 0, rule present, hasAIConfiguration returns 0 and
				// checkRuleTime is true, so isPass is true. If the rule is null, isPass is false
				// and the no-right toast is shown.
				ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
				boolean isPass = false;
				if (deviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))){
					isPass = true;
				}
				if (isPass)
					creatAlarmConfigFragment();
				else
					ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.no_have_this_right));


		} else if (v.getId() == R.id.device_set_layout2_person_ly) {
			// Same permission test as the motion row. The device's smart-ability list must also
			// contain "DetectPerson" or "Humanoid"; a missing property bean or list counts as
			// unsupported.
			ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
			boolean isPass = false;
			if (deviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))){
				isPass = true;
			}
			if (isPass){
				List<String> devicePropertyBeans = null;
				if (deviceInfoBean.getmDevicePropertyBean() != null){
					devicePropertyBeans = deviceInfoBean.getmDevicePropertyBean().getSmartAbilityList();
				}
				boolean isSupport = false;
				if (devicePropertyBeans != null) {
					for (int i = 0; i < devicePropertyBeans.size(); i++) {
						if (devicePropertyBeans.get(i).equals("DetectPerson") || devicePropertyBeans.get(i).equals("Humanoid")) {
							isSupport = true;
							break;
						}
					}
				}
				if (!isSupport)
				{
					ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) +  getString(R.string.voice_string17));
					return ;
				}

				// Device type 1 with an EBIKE product type opens the video-person page, and other
				// type-1 devices open the channel person page. Any device type other than 1 opens
				// the per-channel NVR page.
				if (deviceInfoBean.getDeviceType() == 1) { //ipc
					if (DeviceUtils.getDeviceTypeForPk(deviceInfoBean) == DeviceUtils.DeviceTypeForPK.EBIKE)
						creatAIVideoPersonFragment();
					else
						creatPersonFragment();
				} else {
					creatNVRPersonFragment();
				}
			}
			else
				ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.no_have_this_right));

		} else if (v.getId() == R.id.device_set_layout2_mask_ly) {
			// Uses the same permission and person-ability checks as the person row. The mask page
			// opens only for device type 1 with an EBIKE product type.
			ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
			boolean isPass = false;
			if (deviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))){
				isPass = true;
			}
			if (isPass){
				List<String> devicePropertyBeans = null;
				if (deviceInfoBean.getmDevicePropertyBean() != null){
					devicePropertyBeans = deviceInfoBean.getmDevicePropertyBean().getSmartAbilityList();
				}
				boolean isSupport = false;
				if (devicePropertyBeans != null) {
					for (int i = 0; i < devicePropertyBeans.size(); i++) {
						if (devicePropertyBeans.get(i).equals("DetectPerson") || devicePropertyBeans.get(i).equals("Humanoid")) {
							isSupport = true;
							break;
						}
					}
				}
				if (!isSupport)
				{
					ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) +  getString(R.string.voice_string17));
					return ;
				}

				if (deviceInfoBean.getDeviceType() == 1 && DeviceUtils.getDeviceTypeForPk(deviceInfoBean) == DeviceUtils.DeviceTypeForPK.EBIKE) {
					createDeviceMaskDetectFragment();
				}
			}
			else
				ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.no_have_this_right));

		}  else if (v.getId() == R.id.device_set_layout2_ebike_ly) {
			// Needs the same permission and an "EBike" entry in the smart-ability list. Device
			// type 1 opens the single-device page, and any other type opens the NVR page.
			ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
			boolean isPass = false;
			if (deviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))){
				isPass = true;
			}
			if (isPass){
				List<String> devicePropertyBeans = null;
				if (deviceInfoBean.getmDevicePropertyBean() != null){
					devicePropertyBeans = deviceInfoBean.getmDevicePropertyBean().getSmartAbilityList();
				}
				boolean isSupport = false;
				if (devicePropertyBeans != null) {
					for (int i = 0; i < devicePropertyBeans.size(); i++) {
						if (devicePropertyBeans.get(i).equals("EBike") ) {
							isSupport = true;
							break;
						}
					}
				}
				if (!isSupport)
				{
					ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) +  getString(R.string.voice_string19));
					return ;
				}

				if (deviceInfoBean.getDeviceType() == 1) { //ipc
					creatEbikeFragment();
				} else {
					creatNVREbikeFragment();
				}
			}
			else
				ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.no_have_this_right));

		} else if (v.getId() == R.id.device_set_layout2_reboot_ly) {
			// Mirrors restore default, but checks the reboot ability. The confirm dialog's sure
			// button calls resetDevice.
			if (!checkIsOwn(5))
				return ;

			if (mPersenter.getDeviceAbilityBean() != null && mPersenter.getDeviceAbilityBean().isHasReboot()) {
				CreatDialog(v.getId(), mActivity.getResources().getString(R.string.is_reset_device));
			} else if (mPersenter.getDeviceAbilityBean() == null && (mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING)) {
				ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
			} else {
				ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
			}

		}
		else if (v.getId() == R.id.device_set_layout2_update_ly) {
			// Needs permission check 5 and the upgrade ability. It starts the upgrade chain by
			// asking for fresh device properties; the reply is handled as GET_DEVICE_PROPERTY in
			// handleMessage.
			if (!checkIsOwn(5))
				return ;

			if (mPersenter.getDeviceAbilityBean() != null && mPersenter.getDeviceAbilityBean().isHasUpdateFirmware()) {
				mPersenter.getDeviceProperty(deviceInfoBean.getDeviceId());
			} else if (mPersenter.getDeviceAbilityBean() == null && (mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING)) {
				ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
			} else {
				ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
			}
		}else if (v.getId()==R.id.device_set_layout2_pushtime){

			// Push time needs permission check 4, which uses the push-alarm power.
			if (!checkIsOwn(4))
				return ;

			creatSetPushTimeFragment();
		}
	else if (v.getId()==R.id.device_set_layout2_high_ly){
			// The advanced page has no permission check beyond the online and ability gates above.
			creatHighFragment();
		}else if (v.getId()==R.id.device_set_layout2_videohide_ly){
			//隐私遮挡
			ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
			boolean isPass = false;
			if (deviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))){
				isPass = true;
			}
			if (isPass)
				creatAIVideoHideFragment();
			else
				ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.no_have_this_right));


		}else if (v.getId() == R.id.device_max_distance_ly) {
				//电梯
				//最大楼层距离
				ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
				boolean isPass = false;
				if (deviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
					isPass = true;
				}
				if (isPass) {
					List<String> devicePropertyBeans = null;
					if (deviceInfoBean.getmDevicePropertyBean() != null) {
						devicePropertyBeans = deviceInfoBean.getmDevicePropertyBean().getSmartAbilityList();
					}
					boolean isSupport = false;
					if (devicePropertyBeans != null) {
						for (int i = 0; i < devicePropertyBeans.size(); i++) {
							if (devicePropertyBeans.get(i).equals("EBike")) {
								isSupport = true;
								break;
							}
						}
					}
					if (!isSupport) {
						ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) + getString(R.string.voice_string19));
						return;
					}
					creatMaxDistanceSetFragment();
				} else
					ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.no_have_this_right));


		}else if (v.getId() == R.id.device_floor_name_set_ly) {
			// The floor-name page uses the same permission and "EBike" ability gate as the
			// max-distance row.
			ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
			boolean isPass = false;
			if (deviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))){
				isPass = true;
			}
			if (isPass){
				List<String> devicePropertyBeans = null;
				if (deviceInfoBean.getmDevicePropertyBean() != null){
					devicePropertyBeans = deviceInfoBean.getmDevicePropertyBean().getSmartAbilityList();
				}
				boolean isSupport = false;
				if (devicePropertyBeans != null) {
					for (int i = 0; i < devicePropertyBeans.size(); i++) {
						if (devicePropertyBeans.get(i).equals("EBike") ) {
							isSupport = true;
							break;
						}
					}
				}
				if (!isSupport)
				{
					ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) +  getString(R.string.voice_string19));
					return ;
				}

				creatFloorNameSetFragment();
			}
			else
				ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.no_have_this_right));

		}else if (v.getId() == R.id.device_floor_door_detect_ly) {
			// The door-detect page uses the same permission and "EBike" gate, but names the
			// door-detect feature in its unsupported toast.
			ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
			boolean isPass = false;
			if (deviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))){
				isPass = true;
			}
			if (isPass){
				List<String> devicePropertyBeans = null;
				if (deviceInfoBean.getmDevicePropertyBean() != null){
					devicePropertyBeans = deviceInfoBean.getmDevicePropertyBean().getSmartAbilityList();
				}
				boolean isSupport = false;
				if (devicePropertyBeans != null) {
					for (int i = 0; i < devicePropertyBeans.size(); i++) {
						if (devicePropertyBeans.get(i).equals("EBike") ) {
							isSupport = true;
							break;
						}
					}
				}
				if (!isSupport)
				{
					ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) +  getString(R.string.floor_door_detect));
					return ;
				}
				creatAIEbikeDoorDetectFragment();
			}
			else
				ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.no_have_this_right));

		}
		 else if (v.getId() == R.id.device_set_layout2_find_devpsw) {
			if (deviceInfoBean.getOwned()!=1){ //查看设备密码，需要是主用户
				ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getInstance().getResources().getString(R.string.no_have_this_right));
				return ;
			}
			startQRCode();
		}
	}

	}

	/**
	 * Owners reset the device through resetDeviceForDelet with flag 0. Anyone else removes only
	 * their shared link to the device.
	 */
	private void deletDevice(DeviceInfoBean deviceInfoBean) {
		if (this.deviceInfoBean.getOwned() == 1) {
			mPersenter.resetDeviceForDelet(deviceInfoBean.deviceId, 0);
		}else{
			deleteSharedDevice();
		}
	}

	/**
	 * Builds a focusable, outside-touchable popup. Its width is three quarters of the screen and
	 * its height is seven twenty-fourths, using integer division. Example: a 1080 by 2160 screen
	 * gives 810 by 630 pixels. Tapping outside the popup or on its root layout dismisses it.
	 */
	public void initTextWindow(
			Context context, String first, String last
	) {
		LayoutInflater inflater = (LayoutInflater) MyApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.pup_showinfo, null);

		int canvasHeight = ScreenUtil.getSrceenHeightv2(context);
		int canvasWidth = ScreenUtil.getSrceenWidth(context);
		int canvasWidthPup = (canvasWidth * 3) / 4;
		int canvasHeightPup = (canvasHeight *7) /24 ;
		mTextWindow = new PopupWindow(view, canvasWidthPup,canvasHeightPup);
		mTextWindow.setFocusable(true);
		mTextWindow.setOutsideTouchable(true);
		TextView tv1 =(TextView)view.findViewById(R.id.pup_showinfo_tv1);
		TextView tv2 =(TextView)view.findViewById(R.id.pup_showinfo_tv2);
		tv1.setText(first);
		tv2.setText(last);
		RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.pup_showinfo_rl);
		rl.setOnClickListener(v -> mTextWindow.dismiss());

	}

	public void showTextWindow(View v) {
	   // showAtLocation needs a window token, so nothing is shown while the anchor is detached.
	   // initTextWindow must have run first.
	   if (v!=null &&v.isAttachedToWindow())
		 mTextWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	 /**
	  * Central reply dispatcher for presenter events. Every path returns false. Replies for child
	  * pages are re-wrapped with Message.obtain and forwarded only when the target page is added.
	  */
	 @Override
	  public boolean handleMessage(Message msg) {
	     switch (msg.what){
			 // Losing the device also closes any upgrade dialog and the activity's loading dialog,
			 // so no progress UI is left open.
			 case EventType.DEVICE_OFFLINE: //设备离线
				 ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_offline));
				 if (firmwareUpgradeDialogFragment != null) {
					 firmwareUpgradeDialogFragment.dismissAllowingStateLoss();
					 firmwareUpgradeDialogFragment = null;
				 }
				 ((HomeAcitivty) mActivity).cancleLoadDialog();
				 break;
			 // Code 11005 matches the request code used in startQRCode. msg.obj must be an Intent
			 // carrying a "QRScanResult" extra, and the parsed QR type picks either a toast or the
			 // password-recovery path.
			 case 11005: { //二维码扫描结果
				 String result = ((Intent) msg.obj).getExtras().getString("QRScanResult");
				 DeviceQrUtil2.QRType qrType = DeviceQrUtil2.parseQRtype(result);
				 switch (qrType) {
					 case DO_NOT_KNOW_QR:
						 ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.parse_qr_error));
						 break;
					 case USER_INFO_QR:
						 ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_user_qr_code), 5000);
						 break;
					 // Parses the scanned text as FindDevPwd JSON with Gson. Any exception in this
					 // block, including a malformed number, ends in the parse-error toast.
					 case QUERY_DEVICE_PASSWORD:
						 try {
							 if (!TextUtils.isEmpty(result)) {
								 FindDevPwd findDevPwd = new Gson().fromJson(result, FindDevPwd.class);
								 if (findDevPwd != null) {
									 // Optional fields fall back to defaults: an empty password,
									 // model 0 and an empty serial. If the code carries a serial
									 // and the device's serial differs, the flow stops with a
									 // mismatch toast; the check is skipped when either serial is
									 // missing.
									 String tempPassword = !TextUtils.isEmpty(findDevPwd.getTemp_password()) ? Utils.decodePwd(findDevPwd.getTemp_password()) : "";
									 int model = findDevPwd.getModel() != null ? findDevPwd.getModel().intValue() : 0;
									 String sn = !TextUtils.isEmpty(findDevPwd.getSn()) ? findDevPwd.getSn().trim() : "";
									 //二维码序列号与当前设备不一致
									 if (deviceInfoBean != null && deviceInfoBean.getmDevicePropertyBean() != null
											 && !TextUtils.isEmpty(sn) && !sn.equals(deviceInfoBean.getmDevicePropertyBean().getSerialNo())) {
										 ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.device_set2_string13));
										 return false;
									 }
									 if (model == 1) { //直接显示临时密码
										 // Model 1 shows the decoded temporary password right
										 // away. A freshly built popup is not yet showing, so the
										 // show branch is the one that runs, anchored on the title
										 // view.
										 if (mTextWindow != null)
											 mTextWindow.dismiss();
										 initTextWindow(MyApplication.getInstance(), "", tempPassword);
										 if (!mTextWindow.isShowing())
											 showTextWindow(deviceSetLayoutTitle);
										 else
											 mTextWindow.dismiss();
										 return false;
									 }
									 // Otherwise recovery needs a phone number or a decoded email.
									 // With both empty the user gets a prompt, and nothing is
									 // sent.
									 String phone = !TextUtils.isEmpty(findDevPwd.getPhone()) ? findDevPwd.getPhone() : "";
									 String email = "";
									 if (!TextUtils.isEmpty(findDevPwd.getEmail()))
										 email = Utils.decodePwd(findDevPwd.getEmail());
									 if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
										 ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.tool_please_input_email));
										 return false;
									 }
									 // test_self defaults to "1", and a non-numeric value makes
									 // Integer.valueOf throw into the catch below. The decoded
									 // temporary password is re-encoded with
									 // AndroidDes3Util.encode2 before it goes to the presenter.
									 String testSelf = !TextUtils.isEmpty(findDevPwd.getTest_self()) ? findDevPwd.getTest_self() : "1";
									 String encodePassword = AndroidDes3Util.encode2(tempPassword);
									 int testSelfValue = Integer.valueOf(testSelf);
									 if (mPersenter != null)
										 mPersenter.findDevicePsw(email, phone, testSelfValue, encodePassword);
								 }
							 }
						 } catch (Exception e) {
							 e.printStackTrace();
							 ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.parse_qr_error));
						 }
						 break;
					 // Device-registration codes and share codes are only recognised here; each
					 // gets a five-second explanatory toast and nothing else.
					 case SERIAL_NUMBER_ERROR:
					 case SERIAL_NUMBER_ERROR_HAS_PK_DN:
					 case DEVICE_ACTIVATED_QR_IOT:
					 case DEVICE_ACTIVATED_QR:
					 case SERIAL_NUMBER_HAS_PK_DN:
					 case DEVICE_NO_ACTIVATED_QR:
					 case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
					 case DEVICE_SERIAL_NUMBER_QR:
						 ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_device_qr_code), 5000);
						 break;
					 case SHARE_QR:
						 ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_sharing_device), 5000);
						 break;
					 default:
						 break;
				 }
				 break;
			 }
			 case EventType.ALIYUNSERVICE_GET_TIME_SET_INFO2:
				 // Forwards only the success code; the payload is not passed on.
				 if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mDeviceTimeAndDstSetFragment))
					 mDeviceTimeAndDstSetFragment.handleMessage(Message.obtain(null, EventType.ALIYUNSERVICE_GET_TIME_SET_INFO2,msg.arg1,0));
				break;
			 case EventType.SET_DEVICE_NICKNAME: //修改设备名称
				 // A successful rename refreshes the shared device list so the new name shows
				 // elsewhere.
				 if (msg.arg1 == 0) {
					 DeviceListController.getInstance().notifyUpdataDeviceList();
				 }
				 break;
			 case EventType.UNBIND_ACCOUNT_DEVICE:
				 // After a successful unbind, the device list page is removed from the home
				 // container.
				 if (msg.arg1 == 0) {
					 ((HomeAcitivty) mActivity).removeListFragment2(R.id.home,2);
				 }
				 break;
		 case EventType.GET_CHAILD_DEVICE:
			 // The child-device reply is turned into an update signal with no payload for the push
			 // settings page.
			 if (FragmentCheckUtil.fragmentIsAdd(mDevicePushSetFragment))
		      mDevicePushSetFragment.handleMessage(Message.obtain(null, EventType.UPDATA_CHILD_DEVICE));
			  break;
			 case EventType.GET_DEVICE_PROPERTY:  //设备属性返回，检查升级条件
				 // Stores the fresh properties on the device. When a 4G card is present (non-empty
				 // CCID, net type 3) with signal below 50, the loading view is closed and a
				 // confirm dialog asks whether to go on. Example: signal 35 puts "35" in place of
				 // %s, and sure leads to selectSure, then deviceFirmwareUpgradeRequest.
				 if (msg.arg1 == 0) {
					 try {
						 DevicePropertyBean devicePropertyBean = (DevicePropertyBean)msg.obj;
						 deviceInfoBean.setmDevicePropertyBean(devicePropertyBean);
						 if (!TextUtils.isEmpty(devicePropertyBean.getNetLteConfigBean().getCCID())
								 && devicePropertyBean.getNetDefaultConfigBean().getNetType() == 3 && devicePropertyBean.getNetLteConfigBean().getSignalStrength()<50){
							 //当前4g信号弱，提示是否继续升级固件
							 handleMessage(Message.obtain(null, EventType.DISMISS_LOADING_VIEW,EventType.GET_DEVICE_PROPERTY, 0));
							 CreatDialog(EventType.GET_DEVICE_PROPERTY, mActivity.getResources().getString(R.string.whether_continue_upgrade_firmware).replace("%s",""+devicePropertyBean.getNetLteConfigBean().getSignalStrength()) );
							 break;
						 }
						 // Any other property reply, including a failed fetch or an exception from
						 // a missing sub-bean, goes straight on to the upgrade request.
						 deviceFirmwareUpgradeRequest();
					 }catch (Exception e){
						 deviceFirmwareUpgradeRequest();
					 }
				 } else {
					 deviceFirmwareUpgradeRequest();
				 }
				 break;
			 case EventType.ALIYUNSERVICE_GET_BASEINFO:
				 if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mDeviceBaseInfoFragment))
					 mDeviceBaseInfoFragment.handleMessage(Message.obtain(null, EventType.ALIYUNSERVICE_GET_BASEINFO, msg.obj));
				 break;
			 case EventType.ALIYUNSERVICE_GET_CHANNEL_INFO:
		      // Channel and network replies are renamed to the update events these pages handle.
		      if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mChannelInfoFragment))
		        mChannelInfoFragment.handleMessage(Message.obtain(null, EventType.UPDATA_DEVICE_CHANNEL_INFO,msg.obj));
		      break;
			 case EventType.ALIYUNSERVICE_GET_NETCARD_LIST_INFO:
		      if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mNetWorkInfoFragment))
		        mNetWorkInfoFragment.handleMessage(Message.obtain(null, EventType.UPDATA_DEVICE_NETWORK_INFO,msg.obj));
		      break;
		    case EventType.ALIYUNSERVICE_GET_TIME_SET_INFO:
		      // Replies with arg2 == 2 are not forwarded here. The daylight-saving case below uses
		      // arg2 == 2 to go back instead.
		      if (msg.arg1==0 && msg.arg2!=2 && FragmentCheckUtil.fragmentIsAdd(mDeviceTimeAndDstSetFragment))
                   mDeviceTimeAndDstSetFragment.handleMessage(Message.obtain(null, EventType.UPDATA_DEVICE_TIMESET_INFO,msg.obj));
		      break;
		    case EventType.SHOW_LOADING_VIEW: //显示加载框
		        ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
		    break;
			case EventType.DISMISS_LOADING_VIEW:
		    // Both dismiss variants close only the dialog registered under arg1.
		    case EventType.DISMISS_LOADING_VIEW_NORESPONSEBACK: //隐藏加载框
		        ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
		        break;
			// Uses the deleting text and the extra true flag on the activity's loading dialog.
			case EventType.SHOW_LOADING_VIEW_NORESPONSEBACK: //开始删除设备
		        ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.device_deleting),msg.arg1,true);
		        break;
		 case EventType.DEVICE_FIRMWARE_UPGRADE_REQUEST: { //获取固件升级信息成功
			 ((HomeAcitivty) mActivity).cancleLoadDialog();
			 if (msg.arg1 == 1){
				 ToastUtils.getToastUtils().showToast(mActivity,msg.obj.toString());
				 return false;
			 }

			firmwareUpgradeBean = (FirmwareUpgradeBean) msg.obj;
			if (firmwareUpgradeBean == null)
				return false;
		     if (firmwareUpgradeBean.getUpgrade()==0) {
		    	 ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
		    	 return false;
			 }

			 List<FirmwareUpgradeBean.LogListBean> logList =firmwareUpgradeBean.getLogList();

			 // An empty log list gets one placeholder entry at level 1 so the dialog has something
			 // to show; a null list is passed through unchanged.
			 if (logList!=null && logList.size()==0){
				 FirmwareUpgradeBean.LogListBean logListBean = new FirmwareUpgradeBean.LogListBean();
				 logListBean.setLog(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_log_no));
				 logListBean.setLevel(1);
				 logList.add(logListBean);
			 }

			 List<String> mInfos =new ArrayList<>();
			 mInfos.add(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_notice1));
			 mInfos.add(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_notice2));
			 // The dialog's version label joins version and build date with an underscore.
			 String versionString = firmwareUpgradeBean.getVersion()+"_"+firmwareUpgradeBean.getBuildDate();
			 ShowLoadWindowUtil.showMsgCS_firmware_upgrade(mActivity,MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_title_up),versionString,logList,mInfos,true,MyApplication.getInstance().getResources().getString(R.string.cancle),new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                	 ShowLoadWindowUtil.dismiss();
                 }
             },MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_up),new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
					 // Device type 0 checks for a disk first; that reply is handled as
					 // GET_DISK_INFO_FOR_UPDATA. Every other type goes straight to the upgrade
					 // check and shows a progress dialog at 0.5f.
					 ShowLoadWindowUtil.dismiss();
					 if (deviceInfoBean.getDeviceType()==0){
						getDiskInfoForUpdata();
					 }else{
						 deviceFirmwareUpgradeCheck(deviceInfoBean, firmwareUpgradeBean.getVersion(),firmwareUpgradeBean.getBuildDate(),firmwareUpgradeBean.getFileSize(),firmwareUpgradeBean.getMd5(),firmwareUpgradeBean.getUri());
						 ShowLoadWindowUtil.showLoadDialogPB(0.5f,mActivity,MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_checking));
					 }
                 }
             });
	     break;
		 }
		 case EventType.DEVICE_FIRMWARE_UPGRADE_CHECK: //固件升级检查结果
			 // arg1 == 1 closes the checking dialog and stops. A success reply switches on
			 // resultCode: 0 opens the upgrade dialog and sends the first progress poll, 23 means
			 // an upgrade is already running, and any other code is shown with its number.
			 if (msg.arg1 == 1){
				 Log.e("DeviceSetFragment","firmwareUpgradeCheckBean=-1");
				 ShowLoadWindowUtil.dismiss();
				return false;
			 }else {
				 ShowLoadWindowUtil.dismiss();
				 FirmwareUpgradeCheckBean firmwareUpgradeCheckBean = (FirmwareUpgradeCheckBean) msg.obj;
				  Log.e("DeviceSetFragment", "firmwareUpgradeCheckBean=" + firmwareUpgradeCheckBean.getResultCode());
				  switch (firmwareUpgradeCheckBean.getResultCode()) {
					  case 0: //创建
						  this.creatFirmwareUpgradeDialogFragment();
						  deviceFirmwareUpgradeProgress(deviceInfoBean);
					      return false;
					case 23: //正在升级中
						ToastUtils.getToastUtils().showToast(mActivity,MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_uping));
						return false;
				    default:
						ToastUtils.getToastUtils().showToast(mActivity,MyApplication.getInstance().getResources().getString(R.string.http_error_code_1001)+MyApplication.getInstance().getResources().getString(R.string.error_code)+String.valueOf(firmwareUpgradeCheckBean.getResultCode()));
			  }
			 }
	        break;
		 case EventType.DEVICE_FIRMWARE_UPGRADE_PROGRESS: //固件升级进度
			 // On failure, the poll is rescheduled only while the upgrade dialog still exists.
			 // After more than five failures in a row, polling stops for good and a timeout toast
			 // is shown.
			 if (msg.arg1 == 1){
				 deviceFirmwareUpgradeProgressFailCount++;
				 if (deviceFirmwareUpgradeProgressFailCount>5){
					 mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
					 if (firmwareUpgradeDialogFragment!=null) {
						 firmwareUpgradeDialogFragment.dismissAllowingStateLoss();
						 firmwareUpgradeDialogFragment = null;
					 }
					 ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.network_connection_timeout));
				 } else if (firmwareUpgradeDialogFragment!=null) {
					 delayToSend();
				 }
			}else {
				// Any successful reply clears the failure streak before the status is applied.
				deviceFirmwareUpgradeProgressFailCount = 0;
				FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = (FirmwareUpgradeProgressBean) msg.obj;
				creatUpdataFirmwareUpgradeFragment(firmwareUpgradeProgressBean);
			}
			 break;
		 case EventType.DELETE_SHARED_DEVICE:
			 ((HomeAcitivty) mActivity).cancleLoadDialog();
			 ((HomeAcitivty) mActivity).removeListFragment2(R.id.home,2);
			 break;
		 case EventType.ALIYUNSERVICE_DAYLIGHT_SAVING_TIME:
			 // arg2 == 2 means the save finished, so the page is closed through the activity's
			 // back handling. Other successful replies refresh the time page.
			 if (msg.arg1 == 0) {
				 if (msg.arg2 == 2)
					 mActivity.onBackPressed();
				 else if (FragmentCheckUtil.fragmentIsAdd(mDeviceTimeAndDstSetFragment))
					 mDeviceTimeAndDstSetFragment.handleMessage(Message.obtain(null, EventType.ALIYUNSERVICE_DAYLIGHT_SAVING_TIME,msg.obj));
			 }
			 break;
		 case EventType.ALIYUNSERVICE_GET_NETCARD_LIST_COLLECTION:
			 if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mNetWorkInfoFragment))
				 mNetWorkInfoFragment.handleMessage(Message.obtain(null, EventType.ALIYUNSERVICE_GET_NETCARD_LIST_COLLECTION,msg.obj));
			 break;
		 case EventType.GET_DISK_INFO_FOR_UPDATA: { //升级前检查硬盘
			 // Any disk with capacity above 0 allows the upgrade check, which reuses the version
			 // data kept from the earlier request. If there are no disks, the user is asked to
			 // install one. A null payload does nothing.
			 if (msg.arg1 == 0) {
				 Disk4NVRParam disk4NVRParam = (Disk4NVRParam) msg.obj;
				 if (disk4NVRParam != null && disk4NVRParam.getData() != null && disk4NVRParam.getData().getHDInfoList() != null) {
					 List<Disk4NVRParam.DataBean.HDInfoListBean> hdInfoList = disk4NVRParam.getData().getHDInfoList();
					 boolean hasDisk = false;
					 for (int i = 0; i < hdInfoList.size(); i++) {
						 if (hdInfoList.get(i).getCapacity() > 0) {
							 hasDisk = true;
							 break;
						 }
					 }
					 if (hasDisk) {
						 deviceFirmwareUpgradeCheck(deviceInfoBean, firmwareUpgradeBean.getVersion(),firmwareUpgradeBean.getBuildDate(),firmwareUpgradeBean.getFileSize(),firmwareUpgradeBean.getMd5(),firmwareUpgradeBean.getUri());
						 ShowLoadWindowUtil.showLoadDialogPB(0.5f,mActivity,MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_checking));
					 } else {
						 ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.please_check_hard_disk_installed));
					 }
				 }
			 }
			 break;
		 }
			 case EventType.GET_NVR_CHILD_DEVICE_INFO:
				// Only the result code is forwarded; the child page reads its data elsewhere.
				if (FragmentCheckUtil.fragmentIsAdd(channelChildInfoNVRFragment))
					channelChildInfoNVRFragment.handleMessage(Message.obtain(null, EventType.UPDATA_NVR_CHILD_DEVICE_INFO,msg.arg1,0));
				break;
			case EventType.SET_FLOW_THRESHOLD:
		        if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mDeviceBaseInfoFragment))
			         mDeviceBaseInfoFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0));
		        break;
			case EventType.GET_PERSON_CONFIG:
				// Person config is broadcast to every added person page, and each page takes what
				// it needs.
				if (msg.arg1 == 0) {

					PersonBean personBean = (PersonBean)msg.obj;
					if (FragmentCheckUtil.fragmentIsAdd(channelPersonsSetFragment))
						channelPersonsSetFragment.handleMessage(Message.obtain(null, EventType.GET_PERSON_CONFIG,personBean));
					if (FragmentCheckUtil.fragmentIsAdd(aiPersonSet4NVRFragment))
						aiPersonSet4NVRFragment.handleMessage(Message.obtain(null, EventType.GET_PERSON_CONFIG,personBean));
					if (FragmentCheckUtil.fragmentIsAdd(aiVideoPersonFragment))
						aiVideoPersonFragment.handleMessage(Message.obtain(null, EventType.GET_PERSON_CONFIG,personBean));
				}
				break;
			case EventType.SET_PERSON_CONFIG:
				// Save results go only to the page shown in the container, not to every page that
				// is added.
				if (getFragment(R.id.device_set_layout2_fl) instanceof ChannelPersonsSetFragment)
					channelPersonsSetFragment.handleMessage(msg);
				break;
			case EventType.GET_SOUND_CONFIG:
				if (msg.arg1 == 0) {
					PersonSoundBean personSoundBean = (PersonSoundBean)msg.obj;
					if (FragmentCheckUtil.fragmentIsAdd(aiPersonLinkConfigFragment))
						aiPersonLinkConfigFragment.handleMessage(Message.obtain(null, EventType.GET_SOUND_CONFIG,personSoundBean));
				}
				break;
			case EventType.GET_LINK_CONFIG:
				// Link config is broadcast to every added page that edits person or mask linkage.
				if (msg.arg1 == 0) {
					PersonLinkBean personLinkBean = (PersonLinkBean)msg.obj;
					if (FragmentCheckUtil.fragmentIsAdd(aiPersonLinkConfigFragment))
						aiPersonLinkConfigFragment.handleMessage(Message.obtain(null, EventType.GET_LINK_CONFIG,personLinkBean));
					if (FragmentCheckUtil.fragmentIsAdd(aiPersonTheirTimeFragment))
						aiPersonTheirTimeFragment.handleMessage(Message.obtain(null, EventType.GET_LINK_CONFIG,personLinkBean));
					if (FragmentCheckUtil.fragmentIsAdd(aiPersonTheirTime4NVRFragment))
						aiPersonTheirTime4NVRFragment.handleMessage(Message.obtain(null, EventType.GET_LINK_CONFIG,personLinkBean));
					if (FragmentCheckUtil.fragmentIsAdd(channelPersonsSetFragment))
						channelPersonsSetFragment.handleMessage(Message.obtain(null, EventType.GET_LINK_CONFIG,personLinkBean));
					if (FragmentCheckUtil.fragmentIsAdd(aiPersonSet4NVRFragment))
						aiPersonSet4NVRFragment.handleMessage(Message.obtain(null, EventType.GET_LINK_CONFIG,personLinkBean));
					if (FragmentCheckUtil.fragmentIsAdd(aiVideoPersonFragment))
						aiVideoPersonFragment.handleMessage(Message.obtain(null, EventType.GET_LINK_CONFIG,personLinkBean));
					if (FragmentCheckUtil.fragmentIsAdd(deviceMaskDetectFragment))
						deviceMaskDetectFragment.handleMessage(Message.obtain(null, EventType.GET_LINK_CONFIG,personLinkBean));
				}
				break;
			case EventType.SET_LINK_CONFIG: {
				// The save result goes only to the page currently in the container. The instanceof
				// checks run in order and the first match wins.
				String content = (String) msg.obj;
				Fragment fragment = getFragment(R.id.device_set_layout2_fl);
				if (fragment instanceof AIPersonTheirTimeFragment)
					aiPersonTheirTimeFragment.handleMessage(Message.obtain(null, msg.what, content));
				else if (fragment instanceof  ChannelPersonsSetFragment)
					channelPersonsSetFragment.handleMessage(Message.obtain(null, msg.what, content));
				else if (fragment instanceof  AIPersonTheirTime4NVRFragment)
					aiPersonTheirTime4NVRFragment.handleMessage(Message.obtain(null, msg.what, content));
				else if (fragment instanceof  AIPersonSet4NVRFragment)
					aiPersonSet4NVRFragment.handleMessage(Message.obtain(null, msg.what, content));
				else if (fragment instanceof  AIVideoPersonFragment)
					aiVideoPersonFragment.handleMessage(Message.obtain(null, msg.what, content));
				else if (fragment instanceof  AIVideoPersonTheirTimeFragment)
					aiVideoPersonTheirTimeFragment.handleMessage(Message.obtain(null, msg.what, content));
				else if (fragment instanceof  DeviceMaskDetectFragment)
					deviceMaskDetectFragment.handleMessage(Message.obtain(null, msg.what, content));
				break;
			}
			case EventType.GET_EBIKE_CONFIG:
				// E-bike config reaches the single-device, NVR and zone pages that are added.
				if (msg.arg1 == 0) {
					EbikeParam ebikeParam = (EbikeParam) msg.obj;
					if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSetFragment))
						aiEbikeSetFragment.handleMessage(Message.obtain(null, EventType.GET_EBIKE_CONFIG, ebikeParam));
					if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSet4NVRFragment))
						aiEbikeSet4NVRFragment.handleMessage(Message.obtain(null, EventType.GET_EBIKE_CONFIG, ebikeParam));
					if (FragmentCheckUtil.fragmentIsAdd(aiEbikeZonesettingFragment))
						aiEbikeZonesettingFragment.handleMessage(Message.obtain(null, EventType.GET_EBIKE_CONFIG, ebikeParam));
				}
				break;
			case EventType.SET_EBIKE_CONFIG:
				// The save result goes to the settings page or the zone page, whichever is in the
				// container.
				if (getFragment(R.id.device_set_layout2_fl) instanceof  AIEbikeSetFragment)
					aiEbikeSetFragment.handleMessage(msg);
				else if (getFragment(R.id.device_set_layout2_fl) instanceof  AIEbikeZonesettingFragment)
					aiEbikeZonesettingFragment.handleMessage(msg);
				break;
			case EventType.GET_EBIKE_LINK_CONFIG:
				// E-bike linkage is broadcast to the time pages and the settings pages that are
				// added.
				if (msg.arg1 == 0) {
					PersonLinkBean ebikeLinkBean = (PersonLinkBean) msg.obj;
					if (FragmentCheckUtil.fragmentIsAdd(aiEbikeTheirTimeFragment))
						aiEbikeTheirTimeFragment.handleMessage(Message.obtain(null, EventType.GET_EBIKE_LINK_CONFIG, ebikeLinkBean));
					if (FragmentCheckUtil.fragmentIsAdd(aiEbikeTheirTime4NVRFragment))
						aiEbikeTheirTime4NVRFragment.handleMessage(Message.obtain(null, EventType.GET_EBIKE_LINK_CONFIG, ebikeLinkBean));
					if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSetFragment))
						aiEbikeSetFragment.handleMessage(Message.obtain(null, EventType.GET_EBIKE_LINK_CONFIG, ebikeLinkBean));
					if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSet4NVRFragment))
						aiEbikeSet4NVRFragment.handleMessage(Message.obtain(null, EventType.GET_EBIKE_LINK_CONFIG, ebikeLinkBean));
				}
				break;
			case EventType.SET_EBIKE_LINK_CONFIG: {
				// The linkage save result goes only to the matching page in the container.
				String content = (String) msg.obj;
				Fragment fragment = getFragment(R.id.device_set_layout2_fl);
				if (fragment instanceof  AIEbikeTheirTimeFragment)
					aiEbikeTheirTimeFragment.handleMessage(Message.obtain(null, msg.what, content));
				else if (fragment instanceof  AIEbikeTheirTime4NVRFragment)
					aiEbikeTheirTime4NVRFragment.handleMessage(Message.obtain(null, msg.what, content));
				else if (fragment instanceof  AIEbikeSetFragment)
					aiEbikeSetFragment.handleMessage(Message.obtain(null, msg.what, content));
				else if (fragment instanceof  AIEbikeSet4NVRFragment)
					aiEbikeSet4NVRFragment.handleMessage(Message.obtain(null, msg.what, content));
				break;
			}
			case EventType.GET_PERSON_ENBLE:
				if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(aiPersonSet4NVRFragment))
					aiPersonSet4NVRFragment.handleMessage(Message.obtain(null, EventType.GET_PERSON_ENBLE, msg.obj));
				break;
			case EventType.GET_EBIKE_ENBLE:
				// The same enable reply also feeds the video-hide page under its own event.
				// getSmartEable serves both pages.
				if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(aiEbikeSet4NVRFragment))
					aiEbikeSet4NVRFragment.handleMessage(Message.obtain(null, EventType.GET_EBIKE_ENBLE, msg.obj));
				if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(aiVideoHideFragment))
					aiVideoHideFragment.handleMessage(Message.obtain(null, EventType.GET_VIDEOHIDE_ENABLE, msg.obj));
				break;
			case EventType.GET_DEVICE_VOICE:
				if (msg.arg1 == 0) {
					if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSetFragment))
						aiEbikeSetFragment.handleMessage(Message.obtain(null, EventType.GET_DEVICE_VOICE, msg.obj));
					if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSet4NVRFragment))
						aiEbikeSet4NVRFragment.handleMessage(Message.obtain(null, EventType.GET_DEVICE_VOICE, msg.obj));
					if (FragmentCheckUtil.fragmentIsAdd(channelPersonsSetFragment))
						channelPersonsSetFragment.handleMessage(Message.obtain(null, EventType.GET_DEVICE_VOICE, msg.obj));
					if (FragmentCheckUtil.fragmentIsAdd(aiPersonSet4NVRFragment))
						aiPersonSet4NVRFragment.handleMessage(Message.obtain(null, EventType.GET_DEVICE_VOICE, msg.obj));
				}
				break;
			case 65920:
				// Raw event codes. 65920 refreshes the voice time page on success, and 65921
				// reaches that page only while it is in the container.
				if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mAIVoiceTimeFragment))
					mAIVoiceTimeFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
				break;
			case 65921: {
				String content = (String) msg.obj;
				if (getFragment(R.id.device_set_layout2_fl) instanceof AIVoiceTimeFragment)
					mAIVoiceTimeFragment.handleMessage(Message.obtain(null, msg.what, content));
				break;
			}
			case 65922:
				// 65922 is broadcast, with its result code, to each of six pages that is added.
				if (FragmentCheckUtil.fragmentIsAdd(aiEbikeSetFragment))
					aiEbikeSetFragment.handleMessage(Message.obtain(null,  msg.what,msg.arg1,0,msg.obj));
				if (FragmentCheckUtil.fragmentIsAdd(channelPersonsSetFragment))
					channelPersonsSetFragment.handleMessage(Message.obtain(null,  msg.what,msg.arg1,0,msg.obj));
				if (FragmentCheckUtil.fragmentIsAdd(mAIVoiceAlarmOutputFragment))
					mAIVoiceAlarmOutputFragment.handleMessage(Message.obtain(null,  msg.what,msg.arg1,0,msg.obj));
				if (FragmentCheckUtil.fragmentIsAdd(aiVideoHideFragment))
					aiVideoHideFragment.handleMessage(Message.obtain(null,  msg.what,msg.arg1,0,msg.obj));
				if (FragmentCheckUtil.fragmentIsAdd(aiVideoPersonFragment))
					aiVideoPersonFragment.handleMessage(Message.obtain(null,  msg.what,msg.arg1,0,msg.obj));
				if (FragmentCheckUtil.fragmentIsAdd(deviceMaskDetectFragment))
					deviceMaskDetectFragment.handleMessage(Message.obtain(null,  msg.what,msg.arg1,0,msg.obj));
				break;
			case EventType.GET_SMART_ABILITY:
				if (FragmentCheckUtil.fragmentIsAdd(mAIVoiceAlarmOutputFragment))
					mAIVoiceAlarmOutputFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				break;
			case EventType.SET_ALARM_LINK:
			case EventType.GET_ALARM_LINK:
			 if (FragmentCheckUtil.fragmentIsAdd(mAIVoiceAlarmOutputFragment))
			 	mAIVoiceAlarmOutputFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, msg.arg2, msg.obj));
		     break;
			case EventType.GET_DISK_INFO:
				// Disk info, format and progress replies, for single devices and NVRs, go to the
				// disk page on success only.
				if (msg.arg1 == 0) {
					DiskParam diskParam = (DiskParam) msg.obj;
					if (FragmentCheckUtil.fragmentIsAdd(mDiskInfoFragment))
						mDiskInfoFragment.handleMessage(Message.obtain(null, EventType.GET_DISK_INFO, diskParam));
				}
				break;
			case EventType.SET_DISK_FORMAT:
				if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mDiskInfoFragment))
					mDiskInfoFragment.handleMessage(Message.obtain(null, EventType.SET_DISK_FORMAT, msg.obj));
				break;
			case EventType.GET_DISK_PROGRESS:
				if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mDiskInfoFragment))
					mDiskInfoFragment.handleMessage(Message.obtain(null, EventType.GET_DISK_PROGRESS, msg.obj));
				break;
			case EventType.GET_DISK_NVR_INFO:
				if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mDiskInfoFragment))
					mDiskInfoFragment.handleMessage(Message.obtain(null, EventType.GET_DISK_NVR_INFO, msg.obj));
				break;
			case EventType.SET_DISK_NVR_FORMAT:
				if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mDiskInfoFragment))
					mDiskInfoFragment.handleMessage(Message.obtain(null, EventType.SET_DISK_NVR_FORMAT, msg.obj));
				break;
			case EventType.GET_DISK_NVR_PROGRESS:
				if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mDiskInfoFragment))
					mDiskInfoFragment.handleMessage(Message.obtain(null, EventType.GET_DISK_NVR_PROGRESS, msg.obj));
				break;
			case EventType.GET_RECORD_PLAN:
			case EventType.SET_RECORD_PLAN: //录像计划
				// Record-plan replies feed both the door-detect page and the advanced page, since
				// both edit the plan.
				if (FragmentCheckUtil.fragmentIsAdd(aiEbikeDoorDetectFragment))
					aiEbikeDoorDetectFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				if (FragmentCheckUtil.fragmentIsAdd(mDeviceSetHighFragment))
					mDeviceSetHighFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				break;
			case EventType.GET_MICROPHONE_VOLUME:
			case EventType.SET_MICROPHONE_VOLUME:
			case EventType.GET_DRIVE_SET:
			case EventType.SET_DRIVE_SET:
			case EventType.OSD_CONFIG_GET:
			case EventType.OSD_CONFIG_SET:
				// Microphone, drive and OSD replies belong to the advanced page, and failed
				// replies are forwarded too.
				if (FragmentCheckUtil.fragmentIsAdd(mDeviceSetHighFragment))
					mDeviceSetHighFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				break;
			case EventType.GET_PUSH_SET:
			case EventType.SET_PUSH_SET:
				if (FragmentCheckUtil.fragmentIsAdd(mDevicePushSetFragment))
					mDevicePushSetFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				break;
			case EventType.GET_PUSH_TIME:
			case EventType.SET_PUSH_TIME:
			case EventType.SET_ALARM_SWITCH_VALUE:
				if (FragmentCheckUtil.fragmentIsAdd(mDeviceSetPushTimeFragment))
					mDeviceSetPushTimeFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				break;
			case EventType.ALIYUNSERVICE_DEVICE_RESET:
			case EventType.ALIYUNSERVICE_DEVICE_RESTOREDEFAULT:
				// One toast serves both actions; the event type picks the reset or restore-default
				// text.
				if (msg.arg1 == 0)
					ToastUtils.getToastUtils().showToast(mActivity, getString(msg.what == EventType.ALIYUNSERVICE_DEVICE_RESET ? R.string.device_reset_success : R.string.device_restore_default_success));
				break;
	     case EventType.ALIYUNSERVICE_GET_BASEINFO_TEST: //测试固件升级信息
			 // The first test event starts a single background thread, guarded by thflag. Every
			 // deviceFirmwareUpgradeProgressSleepTime milliseconds (3000) it asks for base info,
			 // until the thread is interrupted.
			 if (!thflag) {
				 thflag = true;
				 new Thread() {
					 @Override
					 public void run() {
						 super.run();
						 try {
							 while (true) {
								 sleep(deviceFirmwareUpgradeProgressSleepTime);
								 testUpadata();
							 }
						 } catch (InterruptedException e) {
							 e.printStackTrace();
						 }
					 }
				 }.start();
			 }
			 break;
			 case EventType.GET_ALARM_SWITCH_VALUE:
				 if (msg.arg1 == 0) {
					 // msg.obj's text must parse as an integer switch value before it reaches the
					 // push-time page.
					 int opne = Integer.parseInt(msg.obj.toString());
					 if (FragmentCheckUtil.fragmentIsAdd(mDeviceSetPushTimeFragment))
						 mDeviceSetPushTimeFragment.setAlarmSwitchValue(opne);
				 }
		       break;
			case EventType.ALARM_CONFIG_GET:
				if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mAlarmConfigFragment))
					mAlarmConfigFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				break;
			case EventType.ALARM_CONFIG_SET:
				if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mAlarmConfigFragment))
					mAlarmConfigFragment.handleMessage(msg);
				break;
			case EventType.AUDIO_SET:
			case EventType.AUDIO_CUSTOM_SET: //custom alarm sound
				if (FragmentCheckUtil.fragmentIsAdd(mAIVoiceRecordFragment))
					mAIVoiceRecordFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				break;
			case EventType.GET_VIDEO_HIDE: //视频遮挡
				if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(aiVideoHideFragment))
					aiVideoHideFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				break;
			case EventType.SET_VIDEO_HIDE:
				// Success needs arg1 0, a non-null ResultBean and code 0. Anything else shows the
				// failure text after the video-hide label.
				ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.videohide_string1) + " " + getString(msg.arg1 == 0 && msg.obj != null
						&& ((ResultBean) msg.obj).getCode() == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
				break;
			case EventType.GET_VIDEO_PERSON: //人形检测
				if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(aiVideoPersonFragment))
					aiVideoPersonFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				break;
			case EventType.GET_MASK_DETECT:
			case EventType.SET_MASK_DETECT: //口罩检测
				if (FragmentCheckUtil.fragmentIsAdd(deviceMaskDetectFragment))
					deviceMaskDetectFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				break;
			case EventType.GET_FLOOR_NAME://电梯楼层名称
				// Floor names are also needed by the max-distance page, so both pages receive
				// them.
				if (msg.arg1 == 0) {
					if (FragmentCheckUtil.fragmentIsAdd(mDeviceFloorNameSetFragment))
						mDeviceFloorNameSetFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
					if (FragmentCheckUtil.fragmentIsAdd(deviceMaxDistanceSetFragment))
						deviceMaxDistanceSetFragment.handleMessage(Message.obtain(null, msg.what,msg.arg1, 0, msg.obj));
				}
				break;
			case EventType.SET_FLOOR_NAME://设置电梯楼层名称
				if (FragmentCheckUtil.fragmentIsAdd(mDeviceFloorNameSetFragment))
					mDeviceFloorNameSetFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				break;
			case EventType.GET_ELEVATOR_STATUS://获取电梯状态
				if (msg.obj!=null){
					ElevatorStatusBean elevatorStatusBean = (ElevatorStatusBean)msg.obj;
					// Online 1 shows the floor-name and max-distance rows. A null or any other
					// value hides both, which can override showView.
					if (elevatorStatusBean.getData().getOnline() !=null && elevatorStatusBean.getData().getOnline() == 1){
						mFloorNameSetLayout.setVisibility(View.VISIBLE);
						mMaxDistanceLayout.setVisibility(View.VISIBLE);
					}else{
						mFloorNameSetLayout.setVisibility(View.GONE);
						mMaxDistanceLayout.setVisibility(View.GONE);
					}
				}
				if (FragmentCheckUtil.fragmentIsAdd(deviceMaxDistanceSetFragment))
					deviceMaxDistanceSetFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				break;
			case EventType.GET_MAX_DISTANCE:
			case EventType.SET_MAX_DISTANCE://电梯最大距离
				if (FragmentCheckUtil.fragmentIsAdd(deviceMaxDistanceSetFragment))
					deviceMaxDistanceSetFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				break;
			case EventType.GET_BOX_VERSION://获取电梯，判断支持状态
				if (msg.obj!=null){
				ElevatorVersionBean elevatorVersionBean = (ElevatorVersionBean)msg.obj;
				// Support 1 moves on to the elevator-status query. Any other value hides both
				// elevator rows at once.
				if (elevatorVersionBean.getData().getSupport()==1)
					getElevatorStatusBean();
				else {
					mFloorNameSetLayout.setVisibility(View.GONE);
					mMaxDistanceLayout.setVisibility(View.GONE);
				}
				}
				break;
			case EventType.GET_DOOR_STATUS:
			case EventType.SET_DOOR_STATUS://电梯开关门检测
				if (FragmentCheckUtil.fragmentIsAdd(aiEbikeDoorDetectFragment))
					aiEbikeDoorDetectFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				break;
			case EventType.SET_SYNC_FLOOR://矫正高度
				if (FragmentCheckUtil.fragmentIsAdd(deviceMaxDistanceSetFragment))
					deviceMaxDistanceSetFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
				break;
	     }
	      // Returning false tells the caller that the message was not consumed here.
	      return false;
	  }





	/**
	 * Opens the web activity with type 3 and an empty title. The URL query carries the device name
	 * and the nickname, both URI-encoded; the nickname falls back to the device name when it is
	 * empty.
	 */
	private void creatShowWebFragment2(DeviceInfoBean deviceInfoBean) {
		Intent intent = new Intent();
		Bundle data = new Bundle();
		data.putInt("type", 3);
		data.putString("title", "");
		String nickName = TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())?deviceInfoBean.getDeviceName():deviceInfoBean.getDeviceNickName();
		String url =  "http://pay.vendor.example:10006/user/v1/menu?deviceName="+Uri.encode(deviceInfoBean.getDeviceName())+"&nickName="+Uri.encode(nickName);
		Log.e("wy","====url===="+url);
		data.putString("url", url);
		intent.putExtras(data);
		intent.setClass(mActivity, WebActivity.class);
		mActivity.startActivity(intent);
  }

  private void creatShowBaseInfo() {
		  // The info options page is added only once; a second tap while it is shown does nothing.
		  if (mDeviceBaseInfoOptionFragment==null)
			  mDeviceBaseInfoOptionFragment = new DeviceBaseInfoOptionFragment();

		  if (!FragmentCheckUtil.fragmentIsAdd(mDeviceBaseInfoOptionFragment))
		   addFragment(mDeviceBaseInfoOptionFragment,R.id.device_set_layout2_fl,"DeviceBaseInfoOptionFragment");
     }

	  private void creatShowEditName(DeviceInfoBean deviceInfoBean) {
		  if (deviceInfoBean==null)
			  return ;
		  if (mDeviceNameEditDialogFragment==null)
			  mDeviceNameEditDialogFragment = new DeviceNameEditDialogFragment();
		 // Checks both the helper and the tag lookup, so two quick taps cannot stack two rename
		 // dialogs.
		 if (!FragmentCheckUtil.dialogFragmentIsShow(mDeviceNameEditDialogFragment) && getChildFragmentManager().findFragmentByTag("DeviceNameEditDialogFragment") == null) {
			 mDeviceNameEditDialogFragment.setDeviceId(deviceInfoBean.deviceId);
			 mDeviceNameEditDialogFragment.show(getChildFragmentManager(), "DeviceNameEditDialogFragment");
           }
     }

     public void editDeviceName(String deviceId,String deviceName){
	     // The reply comes back as SET_DEVICE_NICKNAME, which refreshes the device list on
	     // success.
	     mPersenter.editDeviceName(deviceId,deviceName);
     }

	private void creatDeviceTimeAndDstSetFragment() {
		// Reusing one instance keeps it the same object that handleMessage forwards replies to.
		// The device is handed over only when the page is about to be added.
		if (mDeviceTimeAndDstSetFragment==null)
			mDeviceTimeAndDstSetFragment = new DeviceTimeAndDstSetFragment();

		if (!FragmentCheckUtil.fragmentIsAdd(mDeviceTimeAndDstSetFragment)) {
			mDeviceTimeAndDstSetFragment.setDeviceInfoBean(deviceInfoBean);
			addFragment(mDeviceTimeAndDstSetFragment, R.id.device_set_layout2_fl, "DeviceTimeAndDstSetFragment");
		}
	}

	private void creatDevicePushSetFragment(DeviceInfoBean deviceInfoBean) {
		if (mDevicePushSetFragment==null)
			mDevicePushSetFragment = new DevicePushSetFragment2();

		if (!FragmentCheckUtil.fragmentIsAdd(mDevicePushSetFragment)) {
			mDevicePushSetFragment.setDeviceInfoBean(deviceInfoBean);
			addFragment(mDevicePushSetFragment, R.id.device_set_layout2_fl, "DevicePushSetFragment2");
		}
	}

	public void creatSetPushTimeFragment() {
		if (mDeviceSetPushTimeFragment==null)
			mDeviceSetPushTimeFragment = new DeviceSetPushTimeFragment();

		if (!FragmentCheckUtil.fragmentIsAdd(mDeviceSetPushTimeFragment)) {
			mDeviceSetPushTimeFragment.setDeviceInfoBean(deviceInfoBean);
			addFragment(mDeviceSetPushTimeFragment, R.id.device_set_layout2_fl, "DeviceSetPushTimeFragment");
		}
	}

	private void creatMotionDetectionFragment() {
		if (mMotionDetectionFragment2==null)
			mMotionDetectionFragment2 = new MotionDetectionFragment2();

		if (!FragmentCheckUtil.fragmentIsAdd(mMotionDetectionFragment2)) {
			mMotionDetectionFragment2.setDeviceInfoBean(deviceInfoBean);
			addFragment(mMotionDetectionFragment2, R.id.device_set_layout2_fl, "MotionDetectionFragment2");
		}
	}

	private void creatFloorNameSetFragment() {
		if (mDeviceFloorNameSetFragment == null) {
			mDeviceFloorNameSetFragment = new DeviceFloorNameSetFragment();
		}

		// Unlike the time and push pages, the floor-name and max-distance pages are added without
		// being given the device bean.
		if (!FragmentCheckUtil.fragmentIsAdd(mDeviceFloorNameSetFragment)) {
			addFragment(mDeviceFloorNameSetFragment, R.id.device_set_layout2_fl, "DeviceFloorNameSetFragment");
		}
	}

	private void creatMaxDistanceSetFragment() {
		if (deviceMaxDistanceSetFragment == null) {
			deviceMaxDistanceSetFragment = new DeviceMaxDistanceSetFragment();
		}

		if (!FragmentCheckUtil.fragmentIsAdd(deviceMaxDistanceSetFragment)) {
			addFragment(deviceMaxDistanceSetFragment, R.id.device_set_layout2_fl, "DeviceMaxDistanceSetFragment");
		}
	}

	private void creatPersonFragment() {
		if (channelPersonsSetFragment == null) {
			channelPersonsSetFragment = new ChannelPersonsSetFragment();
		}

		if (!FragmentCheckUtil.fragmentIsAdd(channelPersonsSetFragment)) {
			addFragment(channelPersonsSetFragment, R.id.device_set_layout2_fl, "ChannelPersonsSet");
		}
	}

	private void creatNVRPersonFragment() {
		if (aiPersonSet4NVRFragment == null) {
			aiPersonSet4NVRFragment = new AIPersonSet4NVRFragment();
		}

		if (!FragmentCheckUtil.fragmentIsAdd(aiPersonSet4NVRFragment)) {
			addFragment(aiPersonSet4NVRFragment, R.id.device_set_layout2_fl, "AIPersonSet4NVRFragment");
		}
	}

	private void creatEbikeFragment() {
		if (aiEbikeSetFragment == null) {
			aiEbikeSetFragment = new AIEbikeSetFragment();
		}

		if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeSetFragment)) {
			addFragment(aiEbikeSetFragment, R.id.device_set_layout2_fl, "AIEbikeSetFragment");
		}
	}

	private void creatNVREbikeFragment() {
		if (aiEbikeSet4NVRFragment == null) {
			aiEbikeSet4NVRFragment = new AIEbikeSet4NVRFragment();
		}

		if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeSet4NVRFragment)) {
			addFragment(aiEbikeSet4NVRFragment, R.id.device_set_layout2_fl, "AIEbikeSet4NVRFragment");
		}
	}

	private void creatHighFragment() {
		if (mDeviceSetHighFragment == null)
			mDeviceSetHighFragment = new DeviceSetHighFragment();

		if (!FragmentCheckUtil.fragmentIsAdd(mDeviceSetHighFragment)) {
			mDeviceSetHighFragment.setDeviceInfoBean(deviceInfoBean);
			addFragment(mDeviceSetHighFragment, R.id.device_set_layout2_fl, "DeviceSetHighFragment");
		}
	}

	public void creatPersonTheirTimeFragment() {
		if (aiPersonTheirTimeFragment == null)
			aiPersonTheirTimeFragment = new AIPersonTheirTimeFragment();

		if (!FragmentCheckUtil.fragmentIsAdd(aiPersonTheirTimeFragment)) {
			addFragment(aiPersonTheirTimeFragment, R.id.device_set_layout2_fl, "AIPersonTheirTimeFragment");
		}
	}

	public void creatPersonZoneSettingFragment() {
		if (aiPersonZonesettingFragment == null)
			aiPersonZonesettingFragment = new AIPersonZonesettingFragment();

		if (!FragmentCheckUtil.fragmentIsAdd(aiPersonZonesettingFragment)) {
			addFragment(aiPersonZonesettingFragment, R.id.device_set_layout2_fl, "AIPersonZonesettingFragment");
		}
	}

	public void creatPersonLinkConfigFragment() {
		if (aiPersonLinkConfigFragment == null)
			aiPersonLinkConfigFragment = new AIPersonLinkConfigFragment();

		if (!FragmentCheckUtil.fragmentIsAdd(aiPersonLinkConfigFragment)) {
			addFragment(aiPersonLinkConfigFragment, R.id.device_set_layout2_fl, "AIPersonLinkConfigFragment");
		}
	}

	public void creatNVRPersonTheirTimeFragment() {
		if (aiPersonTheirTime4NVRFragment == null) {
			aiPersonTheirTime4NVRFragment = new AIPersonTheirTime4NVRFragment();
		}

		if (!FragmentCheckUtil.fragmentIsAdd(aiPersonTheirTime4NVRFragment)) {
			addFragment(aiPersonTheirTime4NVRFragment, R.id.device_set_layout2_fl, "AIPersonTheirTime4NVRFragment");
		}
	}

	public void creatNVRPersonZoneSettingFragment() {
		if (aiPersonZonesetting4NVRFragment == null) {
			aiPersonZonesetting4NVRFragment = new AIPersonZonesetting4NVRFragment();
		}

		if (!FragmentCheckUtil.fragmentIsAdd(aiPersonZonesetting4NVRFragment)) {
			addFragment(aiPersonZonesetting4NVRFragment, R.id.device_set_layout2_fl, "AIPersonZonesetting4NVRFragment");
		}
	}

	/**
	 * Builds the IPC person query: Type 0 for a read, Dev 1, Ch 1, and Data holding a fresh
	 * AlarmMessageBean, serialised by Gson under the command frmVideoPersonPara. The length passed
	 * along is the JSON string's char count.
	 */
	public void getChannelPersonBean() {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",new AlarmMessageBean());
			String json=gson.toJson(map);
			mPersenter.getDevicePerson(deviceInfoBean.getDeviceId(),"frmVideoPersonPara",json,json.length());
		}
	}

	public void setPersonBean(PersonBean.DataBean dataBean) {
		// The write form of the person request uses Type 1 and carries the edited data bean.
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "setPersonBean====="+json);
			mPersenter.setDevicePerson(deviceInfoBean.getDeviceId(),"frmVideoPersonPara",json,json.length());
		}
	}

	public void getPersonLinkBean(boolean b) {
		if (mPersenter != null) {
			Gson gson=new Gson();

			DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
			// Chooses the link type for the query: true asks for DetectLinkType 14, false for 16
			// with AlarmTimeType 1.
			if (b) {
				dataBean.setDetectLinkType(14);
			} else {
				dataBean.setDetectLinkType(16);
				dataBean.setAlarmTimeType(1);
			}

			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "getPersonLinkBean====="+json);
			mPersenter.getDevicePersonLink(deviceInfoBean.getDeviceId(),"frmDetectLinkPara",json,json.length());
		}
	}

	public void setPersonLinkBean(PersonLinkBean.DataBean dataBean) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "setPersonLinkBean====="+json);
			mPersenter.setDevicePersonLink(deviceInfoBean.getDeviceId(),"frmDetectLinkPara",json,json.length());
		}
	}

	/**
	 * NVR form: the IPC command name goes into a Command field, the chosen channel into Ch, and
	 * the whole payload is sent through frmTranIPCCmd.
	 */
	public void setNVRPersonBean(PersonBean.DataBean dataBean,int ch) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",ch);
			map.put("Command","frmVideoPersonPara");
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "setNVRPersonBean====="+json);
			mPersenter.setDevicePerson(deviceInfoBean.getDeviceId(),"frmTranIPCCmd",json,json.length());
		}
	}

	/**
	 * Per-channel version of the type-16 link query, sent through frmTranIPCCmd.
	 */
	public void getNVRPersonLinkBean(int ch) {
		if (mPersenter != null) {
			Gson gson=new Gson();

			DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
			dataBean.setDetectLinkType(16);
			dataBean.setAlarmTimeType(1);
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",ch);
			map.put("Command","frmDetectLinkPara");
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "getNVRPersonLinkBean====="+json);
			mPersenter.getDevicePersonLink(deviceInfoBean.getDeviceId(),"frmTranIPCCmd",json,json.length());
		}
	}

	public void setNVRPersonLinkBean(PersonLinkBean.DataBean dataBean,int ch) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",ch);
			map.put("Command","frmDetectLinkPara");
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "setNVRPersonLinkBean====="+json);
			mPersenter.setDevicePersonLink(deviceInfoBean.getDeviceId(),"frmTranIPCCmd",json,json.length());
		}
	}

	/**
	 * Asks a channel for its smart ability through frmTranIPCCmd. type is passed to the presenter
	 * as a separate argument.
	 */
	public void getNVRSmartEable(int ch,int type) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",ch);
			map.put("Command","frmGetSmartAbility");
			map.put("Data",new AlarmMessageBean());
			String json=gson.toJson(map);
			Log.e("wy", "=getNVRSmartEable="+json);
			mPersenter.getDeviceSmartEable(type,deviceInfoBean.getDeviceId(),"frmTranIPCCmd",json,json.length());
		}
	}

	public void getNVRPersonBean(int ch) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",ch);
			map.put("Command","frmVideoPersonPara");
			map.put("Data",new AlarmMessageBean());
			String json=gson.toJson(map);
			Log.e("wy", "=getNVRPersonBean="+json);
			mPersenter.getDevicePerson(deviceInfoBean.getDeviceId(),"frmTranIPCCmd",json,json.length());
		}
	}

	/**
	 * Same payload as getNVRSmartEable, but sent through the presenter's enable call, whose reply
	 * is handled as GET_PERSON_ENBLE.
	 */
	public void getNVRPersonEable(int ch) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",ch);
			map.put("Command","frmGetSmartAbility");
			map.put("Data",new AlarmMessageBean());
			String json=gson.toJson(map);
			Log.e("wy", "=getNVRPersonEable="+json);
			mPersenter.getDevicePersonEable(deviceInfoBean.getDeviceId(),"frmTranIPCCmd",json,json.length());
		}
	}


	public void creatEbikeTheirTimeFragment() {
		if (aiEbikeTheirTimeFragment == null)
			aiEbikeTheirTimeFragment = new AIEbikeTheirTimeFragment();

		if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeTheirTimeFragment)) {
			addFragment(aiEbikeTheirTimeFragment, R.id.device_set_layout2_fl, "AIEbikeTheirTimeFragment");
		}
	}

	public void creatEbikeZoneSettingFragment() {
		if (aiEbikeZonesettingFragment == null)
			aiEbikeZonesettingFragment = new AIEbikeZonesettingFragment();

		if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeZonesettingFragment)) {
			addFragment(aiEbikeZonesettingFragment, R.id.device_set_layout2_fl, "AIEbikeZonesettingFragment");
		}
	}

	public void creatNVREbikeZoneSettingFragment() {
		if (aiEbikeZonesetting4NVRFragment == null) {
			aiEbikeZonesetting4NVRFragment = new AIEbikeZonesetting4NVRFragment();
		}

		if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeZonesetting4NVRFragment)) {
			addFragment(aiEbikeZonesetting4NVRFragment, R.id.device_set_layout2_fl, "AIEbikeZonesetting4NVRFragment");
		}
	}

	public void creatNVREbikeTheirTimeFragment() {
		if (aiEbikeTheirTime4NVRFragment == null) {
			aiEbikeTheirTime4NVRFragment = new AIEbikeTheirTime4NVRFragment();
		}

		if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeTheirTime4NVRFragment)) {
			addFragment(aiEbikeTheirTime4NVRFragment, R.id.device_set_layout2_fl, "AIEbikeTheirTime4NVRFragment");
		}
	}

	/**
	 * Uses org.json instead of Gson; a JSONException is only printed, and the JSON is sent either
	 * way. Read requests pass 1 and writes pass 0 as the last transData argument. The reply
	 * returns as GET_BOX_VERSION.
	 */
	public void getElevatorVersionBean() {
		if (mPersenter != null) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("Type",0);
				jsonObject.put("Dev",1);
				jsonObject.put("Ch",1);
				jsonObject.put("Data",new JSONObject());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String json=jsonObject.toString();
			Log.e("wy", "=getElevatorVersionBean=jsondata=="+json);
			mPersenter.transData(deviceInfoBean.getDeviceId(),"frmElevatorBoxVersion",json,json.length(), EventType.GET_BOX_VERSION,1);
		}
	}

	/**
	 * E-bike reads and writes use frmEBikeCfg with Type 0 or 1 on channel 1. Replies return as
	 * GET_EBIKE_CONFIG or SET_EBIKE_CONFIG.
	 */
	public void getAIEbikeBean() {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",new AlarmMessageBean());
			String json=gson.toJson(map);
			mPersenter.getDeviceEbike(deviceInfoBean.getDeviceId(),"frmEBikeCfg",json,json.length());
		}
	}

	public void setAIEbikeBean(EbikeParam.DataBean dataBean) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "setAIEbikeBean====="+json);
			mPersenter.setDeviceEbike(deviceInfoBean.getDeviceId(),"frmEBikeCfg",json,json.length());
		}
	}

	/**
	 * E-bike linkage is queried as DetectLinkType 21 with AlarmTimeType 1.
	 */
	public void getAIEbikeLinkBean() {
		if (mPersenter != null) {
			Gson gson=new Gson();
			DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
			dataBean.setDetectLinkType(21);
			dataBean.setAlarmTimeType(1);
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "getAIEbikeLinkBean====="+json);
			mPersenter.getDeviceEbikeLink(deviceInfoBean.getDeviceId(),"frmDetectLinkPara",json,json.length());
		}
	}

	public void setAIEbikeLinkBean(PersonLinkBean.DataBean dataBean) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "setAIEbikeLinkBean====="+json);
			mPersenter.setDeviceEbikeLink(deviceInfoBean.getDeviceId(),"frmDetectLinkPara",json,json.length());
		}
	}

	/**
	 * NVR e-bike requests wrap frmEBikeCfg in a Command field on the given channel and go through
	 * frmTranIPCCmd.
	 */
	public void getNVREbikeBean(int ch) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",ch);
			map.put("Command","frmEBikeCfg");
			map.put("Data",new AlarmMessageBean());
			String json=gson.toJson(map);
			Log.e("wy", "=getNVREbikeBean="+json);
			mPersenter.getDeviceEbike(deviceInfoBean.getDeviceId(),"frmTranIPCCmd",json,json.length());
		}
	}

	public void setNVREbikeBean(EbikeParam.DataBean dataBean,int ch) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",ch);
			map.put("Command","frmEBikeCfg");
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "setNVREbikeBean====="+json);
			mPersenter.setDeviceEbike(deviceInfoBean.getDeviceId(),"frmTranIPCCmd",json,json.length());
		}
	}

	public void getNVREbikeLinkBean(int ch) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
			dataBean.setDetectLinkType(21);
			dataBean.setAlarmTimeType(1);
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",ch);
			map.put("Command","frmDetectLinkPara");
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "getNVREbikeLinkBean====="+json);
			mPersenter.getDeviceEbikeLink(deviceInfoBean.getDeviceId(),"frmTranIPCCmd",json,json.length());
		}
	}

	public void setNVREbikeLinkBean(PersonLinkBean.DataBean dataBean,int ch) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",ch);
			map.put("Command","frmDetectLinkPara");
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "setNVREbikeLinkBean====="+json);
			mPersenter.setDeviceEbikeLink(deviceInfoBean.getDeviceId(),"frmTranIPCCmd",json,json.length());
		}
	}

	/**
	 * Reads elevator floor names; the reply returns as GET_FLOOR_NAME, which feeds both elevator
	 * pages.
	 */
	public void getFloorNameBean() {
		if (mPersenter != null) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("Type",0);
				jsonObject.put("Dev",1);
				jsonObject.put("Ch",1);
				jsonObject.put("Data",new JSONObject());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String json=jsonObject.toString();
			Log.e("wy", "=getFloorNameBean=jsondata=="+json);
			mPersenter.transData(deviceInfoBean.getDeviceId(),"frmElevatorFloorNameCfg",json,json.length(), EventType.GET_FLOOR_NAME, 1);
		}
	}

	/**
	 * Writes floor names with Type 1; the reply returns as SET_FLOOR_NAME.
	 */
	public void setFloorNameBean(FloorNameBean.DataBean dataBean) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "getFloorNameBean====="+json);
			mPersenter.transData(deviceInfoBean.getDeviceId(), "frmElevatorFloorNameCfg", json, json.length(), EventType.SET_FLOOR_NAME, 0);
		}
	}

	/**
	 * Asks for the elevator status that decides the visibility of the elevator rows; the reply
	 * returns as GET_ELEVATOR_STATUS.
	 */
	public void getElevatorStatusBean(){
		if (mPersenter != null) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("Type",0);
				jsonObject.put("Dev",1);
				jsonObject.put("Ch",1);
				jsonObject.put("Data",new JSONObject());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String json=jsonObject.toString();
			Log.e("wy", "=getElevatorStatusBean=jsondata=="+json);
			mPersenter.transData(deviceInfoBean.getDeviceId(),"frmElevatorStatus",json,json.length(), EventType.GET_ELEVATOR_STATUS,1);
		}
	}

	/**
	 * Reads the maximum floor distance; the reply returns as GET_MAX_DISTANCE.
	 */
	public void getMaxDistanceBean() {
		if (mPersenter != null) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("Type",0);
				jsonObject.put("Dev",1);
				jsonObject.put("Ch",1);
				jsonObject.put("Data",new JSONObject());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String json=jsonObject.toString();
			Log.e("wy", "=getMaxDistanceBean=jsondata=="+json);
			mPersenter.transData(deviceInfoBean.getDeviceId(),"frmElevatorMaxDisCfg",json,json.length(), EventType.GET_MAX_DISTANCE, 1);
		}
	}

	public void setMaxDistanceBean(MaxDistanceBean.DataBean dataBean) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "setMaxDistanceBean====="+json);
			mPersenter.transData(deviceInfoBean.getDeviceId(), "frmElevatorMaxDisCfg", json, json.length(), EventType.SET_MAX_DISTANCE, 0);
		}
	}

	/**
	 * Sends floor calibration data with command frmElevatorFloorCali; the reply returns as
	 * SET_SYNC_FLOOR for the max-distance page.
	 */
	public void setSyncFloor(SyncFloorBean dataBean) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "setSyncFloor====="+json);
			mPersenter.transData(deviceInfoBean.getDeviceId(), "frmElevatorFloorCali", json, json.length(), EventType.SET_SYNC_FLOOR, 0);
		}
	}

	/**
	 * showNow commits the dialog at once, so it exists before the first progress reply checks for
	 * it. Any earlier reference is simply replaced.
	 */
	void creatFirmwareUpgradeDialogFragment() {
		firmwareUpgradeDialogFragment = new FirmwareUpgradeDialogFragment();
		firmwareUpgradeDialogFragment.setTransparentBg(true);
		firmwareUpgradeDialogFragment.showNow(getChildManager(), "FirmwareUpgradeDialogFragment");
	}

	/**
	 * A non-zero resultCode stops polling and closes the dialog. Statuses 0, 3, 4 and 5 update the
	 * title and poll again. Statuses 6 and 7 keep polling below 100 percent, and at 100 they
	 * finish and clear the device's upgrade flag. Any other status schedules nothing, so polling
	 * ends.
	 */
	private void creatUpdataFirmwareUpgradeFragment(FirmwareUpgradeProgressBean firmwareUpgradeProgressBean) {
		if (firmwareUpgradeProgressBean.getResultCode()!=0 ) { //参数错误，或其他
				mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
				if (firmwareUpgradeDialogFragment!=null) {
					firmwareUpgradeDialogFragment.dismissAllowingStateLoss();
					firmwareUpgradeDialogFragment = null;
				}
			return;
			}
		Log.e("DeviceSetFragment","firmwareUpgradeProgressBean="+firmwareUpgradeProgressBean.getStatus()+"*"+firmwareUpgradeProgressBean.getProgress());
			switch (firmwareUpgradeProgressBean.getStatus()){
				case 0:
					// Every update needs the dialog. Once it has been dismissed, for example by
					// the offline event, the next reply schedules no further poll.
					if (firmwareUpgradeDialogFragment!=null) {
						firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_up_prepare), firmwareUpgradeProgressBean.getProgress());
						delayToSend();
					}
	                break;
				case 3:
					if (firmwareUpgradeDialogFragment!=null) {
						firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_up_check), firmwareUpgradeProgressBean.getProgress());
						delayToSend();
					}
					break;
				case 4:
					if (firmwareUpgradeDialogFragment!=null) {
						firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_dowloading), firmwareUpgradeProgressBean.getProgress());
						delayToSend();
					}
					break;
				case 5:
					if (firmwareUpgradeDialogFragment!=null) {
						firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_up_check_md5), firmwareUpgradeProgressBean.getProgress());
						delayToSend();
					}
					break;
				case 6:
				case 7:
					if (firmwareUpgradeDialogFragment!=null) {
						// Example: status 6 with progress 80 shows the upgrading title at 80 and
						// polls again; progress 100 ends the upgrade.
						if (firmwareUpgradeProgressBean.getProgress()<100) {

							firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_uping), firmwareUpgradeProgressBean.getProgress());
							delayToSend();
						}else {
							mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
							firmwareUpgradeDialogFragment.dismissAllowingStateLoss();
							firmwareUpgradeDialogFragment = null;
							ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.firmware_upgrade_up_over));
							if (deviceInfoBean.getmDevicePropertyBean()!=null)
							 deviceInfoBean.getmDevicePropertyBean().setUpgradeStatus(false);
						}
					}
					break;

			}


	}

	/**
	 * Posts an empty message after 3000 ms. The handler then asks for progress, and the reply
	 * re-enters handleMessage, which closes the loop. Stopping always goes through
	 * removeCallbacksAndMessages(null).
	 */
	void delayToSend(){
		mUpdataFirmwareHandler.sendEmptyMessageDelayed(0,3000);
	}


	//延时查询固件升级进度
	Handler mUpdataFirmwareHandler = new Handler(){
		// The handler ignores the message contents; every delivery sends one progress query for
		// the current device. Its no-argument constructor binds it to the looper of the thread
		// that builds this fragment.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			deviceFirmwareUpgradeProgress(deviceInfoBean);
		}
	};

	/**
	 * Used only by the test thread started from the base-info test event.
	 */
	private void testUpadata() {
		mPersenter.testGetDeviceBaseInfo(deviceInfoBean.getDeviceId());
	}

	/**
	 * thflag keeps the test polling to a single thread; the sleep time sets its period in
	 * milliseconds.
	 */
	boolean thflag = false;
	int deviceFirmwareUpgradeProgressSleepTime = 3000;

	/**
	 * Shows a "please wait" toast on every key event. Only the first back press (repeat count 0)
	 * is consumed; other keys pass through.
	 */
	DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			ToastUtils.getToastUtils().showToast(mActivity,MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_waiting));
			//拦截返回键
			if (keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){
				return true;
			}
			return false;
		}
	};
	/**
	 * Without camera permission, it requests the permission with code 11003 and returns, so the
	 * user must tap again once it is granted. The scan is started for result with code 11005,
	 * which matches the scan-result case in handleMessage.
	 */
	private void startQRCode() {
		// 申请相机权限
		if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(mActivity,
					new String[]{Manifest.permission.CAMERA}, 11003);
			return;
		}
		//启动二维码扫描
		Intent intent = new Intent(mActivity, DefinedActivity.class);
		intent.putExtra("requestCode", 11005);
		mActivity.startActivityForResult(intent, 11005);
	}


	/**
	 * Type 3 checks the time-set power, 4 the push-alarm power and 5 the device-setting power.
	 * Each passes for the owner, or when a rule exists, its power check returns 0 or less and its
	 * time rule passes. A failure shows the no-right toast. Any other type returns true without
	 * checking.
	 */
	private boolean checkIsOwn(int type){
		ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
		boolean isPass = true;
		if (type == 3){ //设备时间
		if (deviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasTimeSet(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) ){
			isPass = true;
		}else {
			isPass = false;
		}
		if (!isPass){
			ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getInstance().getResources().getString(R.string.no_have_this_right));
			return false;
		 }
		}
		else if (type == 4){ //报警推送
			if (deviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))){
				isPass = true;
			}else {
				isPass = false;
			}
			if (!isPass){
				ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getInstance().getResources().getString(R.string.no_have_this_right));
				return false;
			}
		}
		else if (type == 5){ //设备设置
			if (deviceInfoBean.getOwned() == 1 || (shareRuleHasPowerBean != null && ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) <= 0 && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))){
				isPass = true;
			}else {
				isPass = false;
			}
			if (!isPass){
				ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getInstance().getResources().getString(R.string.no_have_this_right));
				return false;
			}
		}
		return true;
	}


	/**
	 * setFlag is 0 from the restore-default row. The delete paths pass 1 or 2 depending on the
	 * dialog choice.
	 */
	private void restoreDefault(DeviceInfoBean deviceInfoBean,int setFlag) {
		if (mPersenter!=null)
		   mPersenter.restoreDefault(deviceInfoBean,setFlag);
	}

	private void resetDevice(DeviceInfoBean deviceInfoBean) {
		if (mPersenter!=null)
		mPersenter.resetDevice(deviceInfoBean);
	}


	/**
	 * Must run before the fragment is added; initCreat and the request builders read this bean
	 * without a null check.
	 */
	public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
		this.deviceInfoBean = deviceInfoBean;
	}

	public void creatDeviceBaseInfoFragment() {
		if (mDeviceBaseInfoFragment==null)
			mDeviceBaseInfoFragment = new DeviceBaseInfoFragment();

		if (!FragmentCheckUtil.fragmentIsAdd(mDeviceBaseInfoFragment))
			addFragment(mDeviceBaseInfoFragment,R.id.device_set_layout2_fl,"DeviceBaseInfoFragment");
      }

      public void creatNetworkInfoFragment() {
		  if (mNetWorkInfoFragment==null)
			  mNetWorkInfoFragment = new NetWorkInfoFragment();

		  if (!FragmentCheckUtil.fragmentIsAdd(mNetWorkInfoFragment))
		   addFragment(mNetWorkInfoFragment,R.id.device_set_layout2_fl,"NetWorkInfoFragment");
      }

      public void creatChannelInfoFragment() {
		  if (mChannelInfoFragment==null)
			  mChannelInfoFragment = new ChannelInfoFragment();

		  if (!FragmentCheckUtil.fragmentIsAdd(mChannelInfoFragment))
		   addFragment(mChannelInfoFragment,R.id.device_set_layout2_fl,"ChannelInfoFragment");
      }

	public void creatChildFragment() {
		if (channelChildInfoNVRFragment==null)
			channelChildInfoNVRFragment = new ChannelChildInfoNVRFragment();

		if (!FragmentCheckUtil.fragmentIsAdd(channelChildInfoNVRFragment))
		 	addFragment(channelChildInfoNVRFragment,R.id.device_set_layout2_fl,"ChannelChildInfoNVRFragment");
     }

     public void creatDiskInfoFragment() {
		 if (mDiskInfoFragment==null)
			 mDiskInfoFragment = new DiskInfoFragment();

		 if (!FragmentCheckUtil.fragmentIsAdd(mDiskInfoFragment))
		  addFragment(mDiskInfoFragment,R.id.device_set_layout2_fl,"DiskInfoFragment");
       }

	public void creatVoiceAlarmOutputFragment() {
		if (mAIVoiceAlarmOutputFragment==null)
			mAIVoiceAlarmOutputFragment = new AIVoiceAlarmOutputFragment();

		if (!FragmentCheckUtil.fragmentIsAdd(mAIVoiceAlarmOutputFragment))
			addFragment(mAIVoiceAlarmOutputFragment,R.id.device_set_layout2_fl,"AIVoiceAlarmOutputFragment");
	}

	public void creatVoiceTimeFragment() {
		if (mAIVoiceTimeFragment==null)
			mAIVoiceTimeFragment = new AIVoiceTimeFragment();

		if (!FragmentCheckUtil.fragmentIsAdd(mAIVoiceTimeFragment))
			addFragment(mAIVoiceTimeFragment,R.id.device_set_layout2_fl,"AIVoiceTimeFragment");
	}

	public void creatVoiceRecordFragment() {
		if (mAIVoiceRecordFragment==null)
			mAIVoiceRecordFragment = new AIVoiceRecord4AIFragment();

		if (!FragmentCheckUtil.fragmentIsAdd(mAIVoiceRecordFragment))
			addFragment(mAIVoiceRecordFragment,R.id.device_set_layout2_fl,"AIVoiceRecord4AIFragment");
	}

	public void getDeviceBaseInfoAbility() {
		  if (mPersenter!=null)
		  mPersenter.getDeviceBaseInfoAbility(deviceInfoBean.getDeviceId());
      }

	/**
	 * Returns null when no presenter is attached, so callers must handle a missing ability.
	 */
	public BaseInfoAbilityBean getBaseInfoAbility() {
		if (mPersenter!=null)
		   return mPersenter.getBaseInfoAbilityBean();
	  return null;
	}

	public void getBaseInfoBean() {
		if (mPersenter!=null)
			mPersenter.getDeviceBaseInfo(deviceInfoBean.getDeviceId());
	}

	/**
	 * Returns the property bean stored by the latest property reply, or null when no device has
	 * been set.
	 */
	public DevicePropertyBean getDevicePropertyBean() {
		if (deviceInfoBean!=null)
		return deviceInfoBean.getmDevicePropertyBean();
		return null;
	}

	public void getChannelInfo() {
		if (mPersenter!=null)
			mPersenter.getChannelInfo(deviceInfoBean.getDeviceId());
	}

	public void getNetCardInfo() {
		if (mPersenter!=null)
			mPersenter.getNetCardInfo(deviceInfoBean.getDeviceId());
	}

	public void getNetCardInfo(String id) {
		if (mPersenter!=null)
			mPersenter.getNetCardInfo(id,deviceInfoBean.getDeviceId());
	}

	public void getNetCardCollection() {
		mPersenter.getNetCardCollection(deviceInfoBean.getDeviceId());
	}

	public void getTimeSet(int type) {
		if (mPersenter!=null)
			mPersenter.getTimeSet(deviceInfoBean.getDeviceId(),type);
    }

	public void getDaylightSavingTime(int type) {
		if (mPersenter!=null)
			mPersenter.getDaylightSavingTime(deviceInfoBean.getDeviceId(),type);
	  }

	  public void setDaylightSavingTime(JSONObject jsonObject) {
		  if (mPersenter!=null)
			mPersenter.setDaylightSavingTime(deviceInfoBean.getDeviceId(),jsonObject);
		  }

	public void setTimeBean(JSONObject jsonObject) {
		if (mPersenter!=null)
			mPersenter.setTimeBean(deviceInfoBean.getDeviceId(),jsonObject);
		  }

	public void setTimeBean2(JSONObject jsonObject) {
		if (mPersenter!=null)
			mPersenter.setTimeBean2(deviceInfoBean.getDeviceId(),jsonObject);
		  }

	/**
	 * type names the action to confirm. selectSure(int) handles the same values: the property
	 * event, restore default, delete and reboot.
	 */
	private void CreatDialog(int type, String content) {
		SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
		sureCancleDialogFragment.initContent(content, type);
		sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
     }

	/**
	 * A fixed 260 by 200 dp two-choice dialog. It shares its tag with the plain confirm dialog.
	 */
	private void creatDeletDevice(int type, String content) {
		DeleteDeivceDialogFragment deleteDeivceDialogFragment = new DeleteDeivceDialogFragment();
		int with = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_260);
		int height = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_200);
		deleteDeivceDialogFragment.setInts(new int[]{with,height});
		deleteDeivceDialogFragment.initContent(content, type);
		deleteDeivceDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
	 }

 /**
  * Only an owner's delete is handled here: choosing delete sends restore-default flag 2, and the
  * other choice sends flag 1.
  */
 public void selectSure(int type,boolean isDelet){
		if (type==R.id.device_set_layout2_delet_device && deviceInfoBean.getOwned() == 1){
		      if (isDelet)
			    restoreDefault(deviceInfoBean,2);
			  else
		        restoreDefault(deviceInfoBean,1);
		}
 	}

	/**
	 * The property event resumes the upgrade request after a weak-signal warning. Restore default
	 * sends flag 0, delete sends flag 1 for owners or removes the share for others, and reboot
	 * calls resetDevice.
	 */
	public void selectSure(int type) {
		if (type==EventType.GET_DEVICE_PROPERTY){
			deviceFirmwareUpgradeRequest();
		}
		else if (type==R.id.device_set_layout2_defalt_ly){
				restoreDefault(deviceInfoBean,0);
		}
		else if (type == R.id.device_set_layout2_delet_device){
			if (deviceInfoBean.getOwned() == 1){
				restoreDefault(deviceInfoBean,1);
			}else{
				deleteSharedDevice();
			}
		}
		else if (type==R.id.device_set_layout2_reboot_ly){
			resetDevice(deviceInfoBean);
		}
	}

	public void getPushSet(String deviceId) {
		if (mPersenter!=null)
			mPersenter.getPushSet(deviceId);
	  }

	public void setPushSet(DevicePushSetBean pushSetBean) {
		if (mPersenter!=null)
			mPersenter.setPushSet(pushSetBean);
	  }

	/**
	 * Needs vendor, serial number (sent as the model), firmware version and build date, all
	 * non-empty, plus the app language. If any is missing, or there is no property bean, an
	 * unsupported toast is shown. The reply returns as DEVICE_FIRMWARE_UPGRADE_REQUEST.
	 */
	public void deviceFirmwareUpgradeRequest() {
		if (deviceInfoBean.getmDevicePropertyBean() == null) {
			ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.not_support_this_feature));
			return;
		}
		String vendor =  deviceInfoBean.getmDevicePropertyBean().getVendor();
		String model = deviceInfoBean.getmDevicePropertyBean().getSerialNo();
		String version = deviceInfoBean.getmDevicePropertyBean().getDevVersion();
		String buildDate = deviceInfoBean.getmDevicePropertyBean().getBuildDate();
		String language = LanguageUtil.getLanguageToCN_EN();
		if (!TextUtils.isEmpty(vendor) && !TextUtils.isEmpty(model) && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(buildDate)){
			mPersenter.deviceFirmwareUpgradeRequest(vendor,model,version,buildDate,language);
		}else {
			ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.not_support_this_feature));
		}

	}

	/**
	 * The check reply returns as DEVICE_FIRMWARE_UPGRADE_CHECK; resultCode 0 there starts polling.
	 */
	public void deviceFirmwareUpgradeCheck(DeviceInfoBean deviceInfoBean,String version,String buildDate,int size,String md5,String uri) {
		mPersenter.deviceFirmwareUpgradeCheck(deviceInfoBean.deviceId,version,buildDate,size,md5,uri);
	}

	/**
	 * Each poll's reply returns as DEVICE_FIRMWARE_UPGRADE_PROGRESS.
	 */
	private void deviceFirmwareUpgradeProgress(DeviceInfoBean deviceInfoBean) {
		mPersenter.deviceFirmwareUpgradeProgress(deviceInfoBean.deviceId);
	}

	public void deleteSharedDevice() {
		mPersenter.deleteSharedDevice(deviceInfoBean);
	}

	public void getPushTime(String deviceId) {
		if (mPersenter!=null)
			mPersenter.getPushTime(deviceId);
	}

	public void setPushTime(String deviceId,int push) {
		if (mPersenter!=null)
			mPersenter.setPushTime(deviceId,push);
	}

	public boolean isNetworkConnected(Context mActivity){
		return NetWorkUtils.isNetworkConnected(mActivity);
	}

	public void getDiskInfo(){
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",new AlarmMessageBean());
			String json=gson.toJson(map);
			mPersenter.getDiskInfo(deviceInfoBean.getDeviceId(),"frmGetHDInfo",json,json.length());
		}
	}

	/**
	 * Formats one disk. Example: diskId 2 becomes FormatList [2] inside a Type 1 request on Dev 1,
	 * Ch 1.
	 */
	public void setDiskFormat(int diskId){
		if (mPersenter != null) {
			Gson gson=new Gson();
			DiskFormatBean dataBean = new DiskFormatBean();
			DiskFormatBean.DataBean dataBean1 = new DiskFormatBean.DataBean();
			List<Integer> integerList = new ArrayList<>();
			integerList.add(diskId);
			dataBean1.setFormatList(integerList);
			dataBean.setType(1);
			dataBean.setDev(1);
			dataBean.setCh(1);
			dataBean.setData(dataBean1);
			String json=gson.toJson(dataBean);
			Log.e("wy", "=setDiskFormat="+json);
			mPersenter.setDiskFormat(deviceInfoBean.getDeviceId(),"frmHDFormat",json,json.length());
		}
	}

	public void getDiskProgress(){
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",new AlarmMessageBean());
			String json=gson.toJson(map);
			Log.e("wy", "=getDiskProgress="+json);
			mPersenter.getDiskProgress(deviceInfoBean.getDeviceId(),"frmGetHDFormatProgress",json,json.length());
		}
	}

	/**
	 * Sends a device-side reboot through frmDeviceReboot, which is a separate path from
	 * resetDevice.
	 */
	public void deviceReboot(){
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",new AlarmMessageBean());
			String json=gson.toJson(map);
			mPersenter.deviceReboot(deviceInfoBean.getDeviceId(),"frmDeviceReboot",json,json.length());
		}
	}

	/**
	 * Data is an empty Gson JsonObject, which serialises as an empty object.
	 */
	public void getDiskNVRInfo(){
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",new JsonObject());
			String json=gson.toJson(map);
			mPersenter.getDiskNVRInfo(deviceInfoBean.getDeviceId(),"frmGetHDInfo",json,json.length());
		}
	}

	/**
	 * Same disk query as getDiskInfo, but its reply is handled as GET_DISK_INFO_FOR_UPDATA to gate
	 * the upgrade check.
	 */
	public void getDiskInfoForUpdata(){
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",new AlarmMessageBean());
			String json=gson.toJson(map);
			mPersenter.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(),"frmGetHDInfo",json,json.length());
		}
	}

	/**
	 * Formats one NVR disk: FormatNum 1 and one entry whose DiskType is diffFlag.
	 */
	public void setDiskNVRFormat(int diskId,int diffFlag){
		if (mPersenter != null) {
			Gson gson=new Gson();
			DiskFormat4NVRBean dataBean = new DiskFormat4NVRBean();
			DiskFormat4NVRBean.DataBean dataBean1 = new DiskFormat4NVRBean.DataBean();
			List<DiskFormat4NVRBean.DataBean.FormatListBean> formatListBeans = new ArrayList<>();
			DiskFormat4NVRBean.DataBean.FormatListBean formatListBean = new DiskFormat4NVRBean.DataBean.FormatListBean();
			formatListBean.setDiskId(diskId);
			formatListBean.setDiskType(diffFlag);
			formatListBeans.add(formatListBean);
			dataBean1.setFormatNum(1);
			dataBean1.setFormatList(formatListBeans);
			dataBean.setType(1);
			dataBean.setCh(1);
			dataBean.setData(dataBean1);
			String json=gson.toJson(dataBean);
			Log.e("wy", "=setDiskNVRFormat="+json);
			mPersenter.setDiskNVRFormat(deviceInfoBean.getDeviceId(),"frmHDFormat",json,json.length());
		}
	}

	public void getDiskNVRProgress(){
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",new AlarmMessageBean());
			String json=gson.toJson(map);
			Log.e("wy", "=getDiskProgress="+json);
			mPersenter.getDiskNVRProgress(deviceInfoBean.getDeviceId(),"frmGetHDFormatProgress",json,json.length());
		}
	}

	public void getAlarmSwitchValue(String deviceId) {
		if (mPersenter!=null){
			mPersenter.getAlarmSwitchValue(deviceId);
		}
	}

	public void setAlarmSwitchValue(String deviceId,int alarmSwitch) {
		if (mPersenter!=null){
			mPersenter.setAlarmSwitchValue(deviceInfoBean.getDeviceId(),alarmSwitch);
		}
	}

	public void setDeviceProperty(String itemId,int status) {
		if (mPersenter!=null)
			mPersenter.setDeviceProperty(itemId,status);
	}

	/**
	 * Returns the raw status code; status 3 is the value onSingleClick treats as offline.
	 */
	public int getDeviceStatus(){
		return deviceInfoBean.getStatus();
	}

	/**
	 * Queries linkage with ActionType 1. The JSON always carries Ch 1, while channel goes to the
	 * presenter as a separate argument.
	 */
	public void getAIVoiceLinkBean(int channel) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			VoiceLinkTimeBean.DataBean dataBean = new VoiceLinkTimeBean.DataBean();
			dataBean.setActionType(1);
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "getAIVoiceLinkBean====="+json);
			mPersenter.getDeviceLink(deviceInfoBean.getDeviceId(),"frmActionAlarmTimePara",json,json.length(),channel);
		}
	}

	public void setAIVoiceLinkBean(VoiceLinkTimeBean.DataBean dataBean,int channel) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "setAIVoiceLinkBean====="+json);
			mPersenter.setDeviceLink(deviceInfoBean.getDeviceId(),"frmActionAlarmTimePara",json,json.length(),channel);
		}
	}

	public void getAIVoiceConfig(int command) {
		if (mPersenter!=null){
			mPersenter.getAIVoiceConfig(deviceInfoBean.getDeviceId(),command);
		}
	}

	public void setAIVoiceConfig(int command,String values) {
		if (mPersenter!=null){
			mPersenter.setAIVoiceConfig(deviceInfoBean.getDeviceId(),command,values);
		}
	}

	/**
	 * channel goes into the Ch field, and type is passed to the presenter. The reply feeds the
	 * voice alarm output page.
	 */
	public void getSmartAbility(int channel,int type) {
			if (mPersenter != null) {
				Gson gson=new Gson();
				Map<String,Object> map = new HashMap<>();
				map.put("Type",0);//获取智能能力集
				map.put("Dev",1);
				map.put("Ch",channel);
				map.put("Data",new AlarmMessageBean());
				String json=gson.toJson(map);
				Log.e("wy", "=getSmartAbility="+json);
				mPersenter.getSmartAbility(deviceInfoBean.getDeviceId(),"frmGetSmartAbility",json,json.length(),type);
			}
	}

	/**
	 * type and subType become DetectLinkType and AlarmTimeType in the query.
	 */
	public void getAlarmLink(int type,int subType,int channel) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
			dataBean.setDetectLinkType(type);
			dataBean.setAlarmTimeType(subType);
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "getAlarmLink====="+json);
			mPersenter.getAlarmLink(deviceInfoBean.getDeviceId(),"frmDetectLinkPara",json,json.length(),channel);
		}
	}

	public void setAlarmLink(PersonLinkBean.DataBean dataBean,int channel) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "setAlarmLink====="+json);
			mPersenter.setAlarmLink(deviceInfoBean.getDeviceId(),"frmDetectLinkPara",json,json.length(),channel);
		}
	}

	/**
	 * Sends the show event through the presenter's MessageToView; it ends up in handleMessage,
	 * which opens the activity's loading dialog under fragmentCode.
	 */
	public void showProgressBar(int fragmentCode) {
		if (mPersenter!=null)
			mPersenter.MessageToView(Message.obtain(null,EventType.SHOW_LOADING_VIEW,fragmentCode,0));
		  }

	/**
	 * Counterpart of showProgressBar; the same fragmentCode closes the matching dialog.
	 */
	public void dissProgressBar(int fragmentCode) {
		if (mPersenter!=null)
			mPersenter.MessageToView(Message.obtain(null,EventType.DISMISS_LOADING_VIEW,fragmentCode,0));
	}

	public void getChildDevice(DeviceInfoBean deviceInfoBean) {
		if (mPersenter!=null)
			mPersenter.getChildDevice(deviceInfoBean);
	}

	public void selectSureSetEdit(String s,int type) {
		// Type 583 accepts values from 1 to 60000 inclusive. Example: "500" is sent, while "0",
		// "60001" or "abc" show the range toast. The reply returns as SET_FLOW_THRESHOLD to the
		// base info page.
		if (type == 583){ //流量阈值
			try {
				int number = Integer.parseInt(s);
				if (number>60000 || number<=0)
					ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.range_traffic_threshold));
				else
					mPersenter.setFlowThreshold(deviceInfoBean.getDeviceId(),number);
			}catch (Exception e){
				ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.range_traffic_threshold));
			}
		}

	}

	public void getMicrophoneVolume(DeviceInfoBean deviceInfoBean) {
		if (mPersenter!=null)
			mPersenter.getMicrophoneVolume(deviceInfoBean);
	}

	public void setMicrophoneVolume(DeviceInfoBean deviceInfoBean,MicrophoneVolumeBean setMicrophoneVolumeBean) {
		if (mPersenter!=null)
			mPersenter.setMicrophoneVolume(deviceInfoBean,setMicrophoneVolumeBean);
	}

	public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
		if (mPersenter!=null)
			mPersenter.getDriveSetBean(deviceInfoBean);
	}

	public void setDriveSetBean(DriveSetBean driveSetBean,DeviceInfoBean deviceInfoBean) {
		if (mPersenter!=null)
			mPersenter.setDriveSetBean(driveSetBean,deviceInfoBean);
	}

	public List<DeviceInfoBean> getDeviceChildList(){
		return mDeviceChildList;
	}

    /**
     * Channels are numbered from 1, so index 0 is channel 1. A cached entry is returned at once.
     * If there is none and index is inside the child list, a query is sent and null is returned;
     * the answer arrives later as GET_NVR_CHILD_DEVICE_INFO. Example: with 4 children, index 4
     * sends nothing.
     */
    public NVRChildDeviceInfoBean getNVRChildDeviceInfo(int index) {
		int channel = index + 1;
		NVRChildDeviceInfoBean nvrChildDeviceInfoBean = mPersenter.getNVRChildDeviceInfo(channel);
		if (nvrChildDeviceInfoBean == null && index <= getDeviceChildList().size() - 1) { //没有就去查询
			mPersenter.getNVRChildDeviceInfo(getDeviceChildList().get(index), channel);
		}
		return nvrChildDeviceInfoBean;
    }


	private void creatAlarmConfigFragment() {
		if (mAlarmConfigFragment==null)
			mAlarmConfigFragment = new AlarmConfigFragment();
		if (!FragmentCheckUtil.fragmentIsAdd(mAlarmConfigFragment)) {
			mAlarmConfigFragment.setDeviceInfo(deviceInfoBean);
			addFragment(mAlarmConfigFragment, R.id.device_set_layout2_fl, "AlarmConfigFragment");
		}
	}

	/**
	 * Reads frmIotAlarmCfg; an exception while building the payload skips the request silently.
	 * The reply returns as ALARM_CONFIG_GET.
	 */
	public void getAlarmConfig() {
		if (mPersenter != null) {
			Gson gson=new Gson();
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("Type",0);
				jsonObject.put("Dev",1);
				jsonObject.put("Ch",1);
				jsonObject.put("Data",new JSONObject());
				String json=jsonObject.toString();
				mPersenter.getAlarmConfig(deviceInfoBean.getDeviceId(),"frmIotAlarmCfg",json,json.length(), EventType.ALARM_CONFIG_GET);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Sends Type 1 with the bean's Data through the presenter's getAlarmConfig, passing
	 * ALARM_CONFIG_SET so the reply is routed as a save.
	 */
	public void setAlarmConfig(AlarmConfigBean alarmConfigBean) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",alarmConfigBean.getData());
			String json=gson.toJson(map);
			Log.e("wy", "=setAlarmConfig=jsondata=="+json);
			mPersenter.getAlarmConfig(deviceInfoBean.getDeviceId(),"frmIotAlarmCfg",json,json.length(), EventType.ALARM_CONFIG_SET);
		}
	}

	/**
	 * 设置自定义报警声音
	 */
	public void setAudio(String audioData,String MD5) {
		// Uploads the custom sound with UploadType 2 and AudioDataType 1, the audio data and its
		// MD5. The reply returns as AUDIO_SET.
		if (mPersenter != null) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("Type",1);
				jsonObject.put("Dev",1);
				jsonObject.put("Ch",1);
				JSONObject data = new JSONObject();
	            data.put("UploadType",2);
				data.put("AudioDataType",1);
				data.put("AudioData",audioData);
				data.put("AudioDataMd5",MD5);
				jsonObject.put("Data",data);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String json=jsonObject.toString();
			Log.e("wy", "=setAudio=jsondata=="+json);
			mPersenter.setAudio(deviceInfoBean.getDeviceId(),"frmIotSetCustomAudio",json,json.length(), EventType.AUDIO_SET);
		}
	}

	/**
	 * 恢复默认声音
	 */
	public void setAudioDefault() {
		// Uses Type 2 with empty Data on the same command; the reply returns as AUDIO_CUSTOM_SET.
		if (mPersenter != null) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("Type",2);
				jsonObject.put("Dev",1);
				jsonObject.put("Ch",1);
				jsonObject.put("Data",new JSONObject());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String json=jsonObject.toString();
			Log.e("wy", "=setAudioDefault=jsondata=="+json);
			mPersenter.setAudioDefault(deviceInfoBean.getDeviceId(),"frmIotSetCustomAudio",json,json.length(), EventType.AUDIO_CUSTOM_SET);
		}
	}

	private void creatAIVideoHideFragment() {
		if (aiVideoHideFragment==null)
			aiVideoHideFragment = new AIVideoHideFragment();
		if (!FragmentCheckUtil.fragmentIsAdd(aiVideoHideFragment)) {
			addFragment(aiVideoHideFragment, R.id.device_set_layout2_fl, "AIVideoHideFragment");
		}
	}

	public void creatVideohideTheirTimeFragment(VideohideBean.DataDTO dataDTO) {
		if (aiVideohideTheirTimeFragment==null)
			aiVideohideTheirTimeFragment = new AIVideohideTheirTimeFragment();
		// setData runs only when the page is about to be added, so a call while it is already
		// shown keeps the old data.
		if (!FragmentCheckUtil.fragmentIsAdd(aiVideohideTheirTimeFragment)) {
			aiVideohideTheirTimeFragment.setData(dataDTO);
			addFragment(aiVideohideTheirTimeFragment, R.id.device_set_layout2_fl, "AIVideohideTheirTimeFragment");
		}
	}

	public void creatVideohideZonesettingFragment(VideohideBean.DataDTO dataDTO) {
		if (aiVideohideZonesettingFragment==null)
			aiVideohideZonesettingFragment = new AIVideohideZonesettingFragment();
		if (!FragmentCheckUtil.fragmentIsAdd(aiVideohideZonesettingFragment)) {
			aiVideohideZonesettingFragment.setData(dataDTO);
			addFragment(aiVideohideZonesettingFragment, R.id.device_set_layout2_fl, "AIVideohideZonesettingFragment");
		}
	}

	/**
	 * type 1 sends frmGetSmartAbility directly with no Command field. type above 1 adds the
	 * Command field and sends through frmTranIPCCmd. type 0 or below also uses frmTranIPCCmd but
	 * has no Command field. ty is passed to the presenter as its first argument.
	 */
	public void getSmartEable(int type,int ch,int ty) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);//获取智能能力集
			map.put("Dev",1);
			map.put("Ch",ch);
			String command = "frmGetSmartAbility";
			if (type>1)
			map.put("Command","frmGetSmartAbility");
			map.put("Data",new JsonObject());
			if (type == 1)
				command = "frmGetSmartAbility"; //ipc
			else
			    command = "frmTranIPCCmd"; //NVR
			String json=gson.toJson(map);
			Log.e("wy", "=getSmartEable="+json);
			mPersenter.getDeviceSmartEable(ty,deviceInfoBean.getDeviceId(),command,json,json.length());
		}
	}

	/**
	 * Reads use Data with NewSemantics 1 and AlarmTimeType 1. Type 1 sends frmVideoHidePara
	 * directly; other types send through frmTranIPCCmd, with the Command field added only above 1.
	 */
	public void getVideohideBean(int type,int ch) {
		if (mPersenter != null) {
			JSONObject jsonObject = new JSONObject();
			try {
				JSONObject data = new JSONObject();
				data.put("NewSemantics",1);
				data.put("AlarmTimeType",1);
				jsonObject.put("Type",0);
				jsonObject.put("Dev",1);
				jsonObject.put("Ch",ch);
                if (type>1)
				   jsonObject.put("Command","frmVideoHidePara");
				jsonObject.put("Data",data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String command = "frmVideoHidePara"; //ipc
			String json=jsonObject.toString();
			if (type != 1)
				command = "frmTranIPCCmd";
			Log.e("wy", "=getVideohideBean="+json);


			mPersenter.transData(deviceInfoBean.getDeviceId(), command, json, json.length(), EventType.GET_VIDEO_HIDE, 1);
		}
	}

	/**
	 * Sets AlarmTimeType and NewSemantics to 1 on the caller's own DTO before serialising it. The
	 * reply returns as SET_VIDEO_HIDE, which shows the result toast.
	 */
	public void setVideohideBean(VideohideBean.DataDTO dataDTO,int type,int ch) {
		if (mPersenter != null) {
			Gson gson=new Gson();
		    Map<String,Object> map = new HashMap<>();
            map.put("Type",1);
            map.put("Dev",1);
            map.put("Ch",ch);
            String command = "frmVideoHidePara"; //ipc
			if (type>1)
              map.put("Command","frmVideoHidePara");
            dataDTO.setAlarmTimeType(1);
			dataDTO.setNewSemantics(1);
            map.put("Data",dataDTO);
            if (type != 1)
                command = "frmTranIPCCmd";
               String json=gson.toJson(map);
               Log.e("wy", "setVideohideBean====="+json);
               mPersenter.transData(deviceInfoBean.getDeviceId(),command,json,json.length(), EventType.SET_VIDEO_HIDE,0);
		}
	}

	private void creatAIVideoPersonFragment() {
		if (aiVideoPersonFragment==null)
			aiVideoPersonFragment = new AIVideoPersonFragment();
		if (!FragmentCheckUtil.fragmentIsAdd(aiVideoPersonFragment)) {
			addFragment(aiVideoPersonFragment, R.id.device_set_layout2_fl, "AIVideoPersonFragment");
		}
	}

	private void creatAIEbikeDoorDetectFragment() {
		if (aiEbikeDoorDetectFragment==null)
			aiEbikeDoorDetectFragment = new AIEbikeDoorDetectFragment();
		if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeDoorDetectFragment)) {
			addFragment(aiEbikeDoorDetectFragment, R.id.device_set_layout2_fl, "AIEbikeDoorDetectFragment");
		}
	}

	private void createDeviceMaskDetectFragment() {
		if (deviceMaskDetectFragment==null)
			deviceMaskDetectFragment = new DeviceMaskDetectFragment();
		if (!FragmentCheckUtil.fragmentIsAdd(deviceMaskDetectFragment)) {
			addFragment(deviceMaskDetectFragment, R.id.device_set_layout2_fl, "DeviceMaskDetectFragment");
		}
	}

	public void creatAIVideoPersonTimeFragment(PersonLinkBean.DataBean dataDTO) {
		if (aiVideoPersonTheirTimeFragment==null)
			aiVideoPersonTheirTimeFragment = new AIVideoPersonTheirTimeFragment();
		// The link type 20 is applied on every call, but the config is handed over only when the
		// page is about to be added.
		aiVideoPersonTheirTimeFragment.setLinkType(20);
		if (!FragmentCheckUtil.fragmentIsAdd(aiVideoPersonTheirTimeFragment)) {
			aiVideoPersonTheirTimeFragment.setLinkConfigParam(dataDTO);
			addFragment(aiVideoPersonTheirTimeFragment, R.id.device_set_layout2_fl, "AIVideoPersonTheirTimeFragment");
		}
	}

	public void creatVideoPersonZonesettingFragment() {
		if (aiVideoPersonZonesettingFragment==null)
			aiVideoPersonZonesettingFragment = new AIVideoPersonZonesettingFragment();
		if (!FragmentCheckUtil.fragmentIsAdd(aiVideoPersonZonesettingFragment)) {
			addFragment(aiVideoPersonZonesettingFragment, R.id.device_set_layout2_fl, "AIVideoPersonZonesettingFragment");
		}
	}

	public void creatMaskDetectZonesettingFragment() {
		if (maskDetectZonesettingFragment==null)
			maskDetectZonesettingFragment = new MaskDetectZonesettingFragment();
		if (!FragmentCheckUtil.fragmentIsAdd(maskDetectZonesettingFragment)) {
			addFragment(maskDetectZonesettingFragment, R.id.device_set_layout2_fl, "MaskDetectZonesettingFragment");
		}
	}


	/**
	 * Same routing rules as getVideohideBean, with frmHumanoidPara; the reply returns as
	 * GET_VIDEO_PERSON.
	 */
	public void getVideoPersonBean(int type,int ch) {
		if (mPersenter != null) {
			JSONObject jsonObject = new JSONObject();
			try {
				JSONObject data = new JSONObject();
				data.put("NewSemantics",1);
				data.put("AlarmTimeType",1);
				jsonObject.put("Type",0);
				jsonObject.put("Dev",1);
				jsonObject.put("Ch",ch);
				if (type>1)
					jsonObject.put("Command","frmHumanoidPara");
				jsonObject.put("Data",data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String command = "frmHumanoidPara"; //ipc
			String json=jsonObject.toString();
			if (type != 1)
				command = "frmTranIPCCmd";
			Log.e("wy", "=getVideoPersonBean="+json);


			mPersenter.transData(deviceInfoBean.getDeviceId(), command, json, json.length(), EventType.GET_VIDEO_PERSON, 1);
		}
	}

	/**
	 * Same routing rules as setVideohideBean, but the DTO is serialised without changes.
	 */
	public void setVideoPersonBean(VideoPersonBean.DataDTO dataDTO,int type,int ch) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",ch);
			String command = "frmHumanoidPara"; //ipc
			if (type>1)
				map.put("Command","frmHumanoidPara");
			map.put("Data",dataDTO);
			if (type != 1)
				command = "frmTranIPCCmd";
			String json=gson.toJson(map);
			Log.e("wy", "setVideoPersonBean====="+json);
			mPersenter.transData(deviceInfoBean.getDeviceId(),command,json,json.length(), EventType.SET_VIDEO_PERSON,0);
		}
	}

	/**
	 * Reads mask detection with frmIvsFaceMaskCfg under the same type rules; the reply returns as
	 * GET_MASK_DETECT.
	 */
	public void getMaskDetectBean(int type,int ch) {
		if (mPersenter != null) {
			JSONObject jsonObject = new JSONObject();
			try {
				JSONObject data = new JSONObject();
				data.put("NewSemantics",1);
				data.put("AlarmTimeType",1);
				jsonObject.put("Type",0);
				jsonObject.put("Dev",1);
				jsonObject.put("Ch",ch);
				if (type>1)
					jsonObject.put("Command","frmIvsFaceMaskCfg");
				jsonObject.put("Data",data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String command = "frmIvsFaceMaskCfg"; //ipc
			String json=jsonObject.toString();
			if (type != 1)
				command = "frmTranIPCCmd";
			Log.e("wy", "=getVideoPersonBean="+json);


			mPersenter.transData(deviceInfoBean.getDeviceId(), command, json, json.length(), EventType.GET_MASK_DETECT, 1);
		}
	}

	/**
	 * Writes mask detection under the same type rules; the reply returns as SET_MASK_DETECT.
	 */
	public void setMaskDetectBean(MaskDetectBean.DataDTO dataDTO,int type,int ch) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",ch);
			String command = "frmIvsFaceMaskCfg"; //ipc
			if (type>1)
				map.put("Command","frmIvsFaceMaskCfg");
			map.put("Data",dataDTO);
			if (type != 1)
				command = "frmTranIPCCmd";
			String json=gson.toJson(map);
			Log.e("wy", "setVideoPersonBean====="+json);
			mPersenter.transData(deviceInfoBean.getDeviceId(),command,json,json.length(), EventType.SET_MASK_DETECT,0);
		}
	}

	/**
	 * Uses the same presenter call as getPersonLinkBean, with the caller choosing DetectLinkType
	 * and AlarmTimeType fixed at 1.
	 */
	public void getVideoPersonLinkBean(int detectLinkType) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
			dataBean.setDetectLinkType(detectLinkType);
			dataBean.setAlarmTimeType(1);
			Map<String,Object> map = new HashMap<>();
			map.put("Type",0);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",dataBean);
			String json=gson.toJson(map);
			Log.e("wy", "getVideoPersonLinkBean====="+json);
			mPersenter.getDevicePersonLink(deviceInfoBean.getDeviceId(),"frmDetectLinkPara",json,json.length());
		}
	}

	public void setVideoPersonLinkBean(PersonLinkBean.DataBean dataDTO) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",1);
			map.put("Data",dataDTO);
			String json=gson.toJson(map);
			Log.e("wy", "setVideoPersonLinkBean====="+json);
			mPersenter.setDevicePersonLink(deviceInfoBean.getDeviceId(),"frmDetectLinkPara",json,json.length());
		}
	}

	/**
	 * Reads door-status detection with frmElevatorDoorStatusDetect under the same type rules; the
	 * reply returns as GET_DOOR_STATUS.
	 */
	public void getElevatorDoorStatusBean(int type,int ch) {
		if (mPersenter != null) {
			JSONObject jsonObject = new JSONObject();
			try {
				JSONObject data = new JSONObject();
				data.put("NewSemantics",1);
				data.put("AlarmTimeType",1);
				jsonObject.put("Type",0);
				jsonObject.put("Dev",1);
				jsonObject.put("Ch",ch);
				if (type>1)
					jsonObject.put("Command","frmElevatorDoorStatusDetect");
				jsonObject.put("Data",data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String command = "frmElevatorDoorStatusDetect"; //ipc
			String json=jsonObject.toString();
			if (type != 1)
				command = "frmTranIPCCmd";
			Log.e("wy", "=getElevatorDoorStatusBean="+json);


			mPersenter.transData(deviceInfoBean.getDeviceId(), command, json, json.length(), EventType.GET_DOOR_STATUS, 1);
		}
	}

	public void setElevatorDoorStatusBean(DoorStatusBean.DataBean dataDTO,int type,int ch) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",ch);
			if (type>1)
				map.put("Command","frmElevatorDoorStatusDetect");
			map.put("Data",dataDTO);
			String json=gson.toJson(map);
			Log.e("wy", "setElevatorDoorStatusBean====="+json);
			// The command is chosen inline: frmTranIPCCmd for any type other than 1, otherwise the
			// direct command.
			mPersenter.transData(deviceInfoBean.getDeviceId(),type != 1 ? "frmTranIPCCmd" : "frmElevatorDoorStatusDetect",json,json.length(), EventType.SET_DOOR_STATUS,0);
		}
	}

	/**
	 * For any type other than 1, record plans go through "RecordConfig" rather than frmTranIPCCmd.
	 * The Command field is still added when type is above 1.
	 */
	public void getRecordPlan(int type,int ch) {
		if (mPersenter != null) {
			JSONObject jsonObject = new JSONObject();
			try {
				JSONObject data = new JSONObject();
				data.put("NewSemantics",1);
				data.put("AlarmTimeType",1);
				jsonObject.put("Type",0);
				jsonObject.put("Dev",1);
				jsonObject.put("Ch",ch);
				if (type>1)
					jsonObject.put("Command","frmVideoPlanPara");
				jsonObject.put("Data",data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String command = "frmVideoPlanPara"; //ipc
			String json=jsonObject.toString();
			if (type != 1)
				command = "RecordConfig";
			Log.e("wy", "=getRecordPlan="+json);


			mPersenter.transData(deviceInfoBean.getDeviceId(), command, json, json.length(), EventType.GET_RECORD_PLAN, 1);
		}
	}

	/**
	 * Despite its name, this overload writes: Type 1 with the plan data, and the reply returns as
	 * SET_RECORD_PLAN.
	 */
	public void getRecordPlan(RecordPlanBean2.DataBean dataDTO,int type,int ch) {
		if (mPersenter != null) {
			Gson gson=new Gson();
			Map<String,Object> map = new HashMap<>();
			map.put("Type",1);
			map.put("Dev",1);
			map.put("Ch",ch);
			String command = "frmVideoPlanPara"; //ipc
			if (type>1)
				map.put("Command","frmVideoPlanPara");
			map.put("Data",dataDTO);
			if (type != 1)
				command = "RecordConfig";
			String json=gson.toJson(map);
			Log.e("wy", "getRecordPlan====="+json);
			mPersenter.transData(deviceInfoBean.getDeviceId(),command,json,json.length(), EventType.SET_RECORD_PLAN,0);
		}
	}

	/**
	 * Reads device parameters with frmDevicePara under the same type rules; the reply is tagged
	 * I8H_GET_DEVICE_PARAM.
	 */
	public void getDeviceParam(int type,int ch) {
		if (mPersenter != null) {
			JSONObject jsonObject = new JSONObject();
			try {
				JSONObject data = new JSONObject();
				data.put("NewSemantics",1);
				data.put("AlarmTimeType",1);
				jsonObject.put("Type",0);
				jsonObject.put("Dev",1);
				jsonObject.put("Ch",ch);
				if (type>1)
					jsonObject.put("Command","frmDevicePara");
				jsonObject.put("Data",data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String command = "frmDevicePara"; //ipc
			String json=jsonObject.toString();
			if (type != 1)
				command = "frmTranIPCCmd";
			Log.e("wy", "=getElevatorDoorStatusBean="+json);

			mPersenter.transData(deviceInfoBean.getDeviceId(), command, json, json.length(), EventType.I8H_GET_DEVICE_PARAM, 1);
		}
	}

	@Override
	public void onFastClick(View view) {

	}

}
