/*
 * Shows the AI settings menu for one directly connected device and opens the settings page for a
 * tapped row in the child container device_ai_layout_fl. initCreat asks the presenter for the
 * device's smart abilities and device parameters, but only if setI8HDeviceInfo was called first.
 * The replies come back to handleMessage, which stores the ability list and checks the device
 * parameters for "ebike". For such a device it also requests the elevator status, then rebuilds
 * the menu from the isEbike and isBoxOnline flags. A row click checks the channel count and, for
 * single-channel devices, the ability list, then lazily creates and adds one reused child page.
 * The remaining public methods wrap beans or JSON envelopes into presenter calls keyed by the
 * device's operator id.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceAIAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.AudioBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.ElevatorStatusBean;
import com.ml.yunmonitord.model.FaceLibBean;
import com.ml.yunmonitord.model.FloorNameBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.MaxDistanceBean;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.SyncFloorBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.model.VideoPersonBean;
import com.ml.yunmonitord.model.VideohideBean;
import com.ml.yunmonitord.model.VoiceListBean;
import com.ml.yunmonitord.presenter.I8HDeviceAIFragmentPresenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.I8HPermissionUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import butterknife.BindView;

/**
 * Implements DeviceAIAdapter.OnItemClick so the adapter's row clicks arrive in OnItemViewClick;
 * every device request in this class goes through the presenter made by creatPersenter.
 */
public class DeviceAI4DirectFragment extends BasePresenterFragment<I8HDeviceAIFragmentPresenter> implements DeviceAIAdapter.OnItemClick {

    /**
     * Used as the key both when registering with LiveDataBusController in initCreat and when
     * unregistering in onDestroyView.
     */
    public static final String TAG = "DeviceAI4DirectFragment";
    /**
     * Static, so one map is shared by every instance of this fragment and outlives any single one;
     * the ConcurrentHashMap allows access from several threads.
     */
    public static ConcurrentHashMap<String, FaceLibBean> mFaceLibListMap = new ConcurrentHashMap<>();

    @BindView(R.id.device_ai_layout_back)
    ImageView deviceAiLayoutBack;

    @BindView(R.id.device_ai_layout_save)
    TextView deviceAiLayoutSave;

    @BindView(R.id.device_ai_layout_rl)
    RecyclerView deviceAiLayoutRl;

    /**
     * Created in initCreat and handed a fresh list by initItemData each time a reply changes
     * isEbike or isBoxOnline.
     */
    DeviceAIAdapter deviceAIAdapter;
    /**
     * Must be set before initCreat. It supplies the operator id, channel count and serial number
     * that the requests and row clicks read, and most helpers below dereference it without a null
     * check.
     */
    I8HDeviceInfo mI8HDeviceInfo;

    /**
     * Child pages are created on first use and kept, so reopening a page reuses the same instance
     * and whatever state it holds.
     */
    private AIEbikeSet4DirectFragment aiEbikeSet4DirectFragment;
    private AIVideoPerson4DirectFragment aiVideoPersonFragment;
    private AIVideoPersonTheirTime4DirectFragment aiVideoPersonTheirTimeFragment;
    public AIVideoPersonZonesetting4DirectFragment aiVideoPersonZonesettingFragment;
    private AIVideohideZonesetting4DirectFragment aiVideohideZonesetting4DirectFragment;
    AIVoiceRecord4DirectAIFragment aiVoiceRecord4DirectFragment;
    private AIVideoHide4DirectFragment aiVideoHide4DirectFragment;
    private AIVideohideTheirTime4DirectFragment aiVideohideTheirTime4DirectFragment;
    /**
     * Set only by the I8H_GET_ELEVATOR_STATUS reply: true when its data reports online == 1, false
     * otherwise or on a failed reply. When true, the floor-name and elevator-status rows are
     * added.
     */
    public boolean isBoxOnline = false;
    /**
     * Set from the device-parameter reply; true adds the electric-bike row and triggers the
     * elevator-status request.
     */
    private boolean isEbike = false;
    AIPersonSet4DirectFragment aiPersonSet4DirectFragment;
    AIPersonZonesetting4DirectFragment aiPersonZonesetting4DirectFragment;
    AIPersonTheirTime4DirectFragment aiPersonTheirTime4DirectFragment;
    AIEbikeTheirTime4DirectFragment aiEbikeTheirTime4DirectFragment;
    AIEbikeZonesetting4DirectFragment aiEbikeZonesetting4DirectFragment;

    /**
     * Operator id copied from mI8HDeviceInfo in initCreat and handed to the electric-bike pages.
     * It stays 0 when no device info was set, and the wrappers below treat a devId of 0 as nothing
     * to send.
     */
    long mUserId = 0;
    /**
     * Read only by getDeviceType.
     */
    private DeviceInfoBean deviceInfoBean;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_ai_layout;
    }

    /**
     * Dispatches presenter replies by msg.what. Each reply case first sends itself a
     * DISMISS_LOADING_VIEW message whose arg1 is the reply's own event type, closing the loading
     * dialog opened under that key. It then treats arg1 == 1 as a reply without usable data.
     * Always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.I8H_AI_GET_SMART_ABILITY:
                handleMessage(Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0));
                // On arg1 1, mAbilityList keeps its old value, which is null if no ability reply
                // has succeeded; ability-gated rows then show the not-supported toast.
                if (msg.arg1 != 1) {
                    I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;
                    mAbilityList = (List<String>) bean.getResultData();
                }
                break;
            case EventType.I8H_GET_DEVICE_PARAM:
                handleMessage(Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0));
                I8HReplayRequsetBean aresult = (I8HReplayRequsetBean) msg.obj;
                // A failed reply clears isEbike but leaves the menu untouched; initItemData runs
                // only on the success branch.
                if (msg.arg1 == 1) {
                    isEbike = false;
                } else {
                    // A case-insensitive substring test on the result's toString, e.g. text
                    // containing "EBike" sets isEbike.
                    String data = aresult.getResultData().toString();
                    if (data.toLowerCase().contains("ebike")) {
                        isEbike = true;
                        // The status request goes out before the menu is built here, and its reply
                        // rebuilds the menu again. An ebike device therefore first shows three
                        // rows, then five if the box reports online.
                        getElevatorStatus(1, 1);
                    } else {
                        isEbike = false;
                    }
                    initItemData();
                }
                break;
            case EventType.I8H_GET_ELEVATOR_STATUS:
                handleMessage(Message.obtain(null, EventType.DISMISS_LOADING_VIEW, msg.what, 0));
                I8HReplayRequsetBean aresult1 = (I8HReplayRequsetBean) msg.obj;
                if (msg.arg1 == 1) {
                    isBoxOnline = false;
                } else {
                    // Casts the result to ElevatorStatusBean and reads data.online; only the value
                    // 1 counts as online.
                    if (((ElevatorStatusBean) aresult1.getResultData()).getData().getOnline()==1) {
                        isBoxOnline = true;
                    } else {
                        isBoxOnline = false;
                    }
                    // This rebuild is what adds or removes the floor-name and elevator-status
                    // rows.
                    initItemData();
                }
                break;
            // arg1 is the key handed to the host's loading dialog; the cast requires the fragment
            // to be attached to a HomeAcitivty.
            case EventType.SHOW_LOADING_VIEW:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case EventType.DISMISS_LOADING_VIEW:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    @Override
    public I8HDeviceAIFragmentPresenter creatPersenter() {
        return new I8HDeviceAIFragmentPresenter();
    }

    public I8HDeviceInfo getI8HDeviceInfo() {
        return mI8HDeviceInfo;
    }


    public void setI8HDeviceInfo(I8HDeviceInfo i8HDeviceInfo) {
        this.mI8HDeviceInfo = i8HDeviceInfo;
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Ability names from the smart-ability reply, such as "DetectPerson", "Humanoid" or "EBike".
     * It is null until a successful reply, and the cast in handleMessage is unchecked, so the
     * result data must be a list of strings.
     */
    List<String> mAbilityList = null;

    @Override
    public void initCreat() {
        // Registers under TAG; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        deviceAiLayoutRl.setLayoutManager(linearLayoutManager);
        deviceAIAdapter = new DeviceAIAdapter();
        deviceAiLayoutRl.setAdapter(deviceAIAdapter);
        deviceAIAdapter.setListener(this);
        deviceAiLayoutBack.setOnClickListener(this);
        // The menu edits nothing itself, so its save action is hidden.
        deviceAiLayoutSave.setVisibility(View.GONE);

        if (mI8HDeviceInfo != null) {
            // Both startup requests are sent only from here, so without device info at this point
            // the menu stays empty.
            mUserId = mI8HDeviceInfo.getOperator();
            // The third argument lands in getSmartAbility's ch parameter and is the reply event
            // type I8H_AI_GET_SMART_ABILITY. getSmartAbility sends nothing when the operator id is
            // 0.
            getSmartAbility(mUserId, 1, EventType.I8H_AI_GET_SMART_ABILITY);
        }
        // Sent only when device info was set. getDeviceParam reads mI8HDeviceInfo whenever a
        // presenter exists.
        if (mI8HDeviceInfo != null) {
            // With chji 1 and dev 1, the JSON carries "Ch" 1 and no "Command", because chji is not
            // above 1. The reply sets isEbike and builds the menu for the first time.
            getDeviceParam(1,1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the menu from scratch and replaces the adapter's data. The first two rows are always
     * present; the electric-bike row needs isEbike, and the two elevator rows need isBoxOnline.
     * The elevator-status request is issued only for ebike devices, so isBoxOnline becomes true
     * only on that path.
     */
    private void initItemData() {
        String[] list = mActivity.getResources().getStringArray(R.array.device_ai_array);
        ArrayList<TitleItemBean> datas = new ArrayList<>();
        // The second argument is not read by creatTitleBean; the row kind comes from the title
        // text alone.
        datas.add(creatTitleBean(list[0], 0));
        datas.add(creatTitleBean(getString(R.string.videohide_string1), 1));
        if (isEbike) {
            datas.add(creatTitleBean(list[2], 2));
        }
        if (isBoxOnline) {
            datas.add(creatTitleBean(getString(R.string.smart_floor_name_set), 3));
            datas.add(creatTitleBean(getString(R.string.elev_run_status_set), 4));
        }


        deviceAIAdapter.setData(datas);
    }

    /**
     * Maps a title to an item type by comparing it with resource strings in a fixed order, so if
     * two resources held the same text the earlier branch would win. Types 592, 596, 560, 561 and
     * 562 are the ones OnItemViewClick switches on. A title matching none of them falls back to
     * the no-argument init.
     */
    private TitleItemBean creatTitleBean(String titleItem, int position) {
        TitleItemBean itemBean = new TitleItemBean();

        // The string array is loaded from resources again for each comparison.
        if (mActivity.getResources().getStringArray(R.array.device_ai_array)[0].equals(titleItem)) {
            itemBean.init(titleItem, R.mipmap.arrow_right_gray, 592);
        } else if (mActivity.getResources().getStringArray(R.array.device_ai_array)[1].equals(titleItem)) {
            itemBean.init(titleItem, R.mipmap.arrow_right_gray, 593);
        } else if (mActivity.getResources().getStringArray(R.array.device_ai_array)[2].equals(titleItem)) {
            //电动自行车
            itemBean.init(titleItem, R.mipmap.arrow_right_gray, 596);
        } else if (getString(R.string.videohide_string1).equals(titleItem)) {
            //视频遮挡
            itemBean.init(titleItem, R.mipmap.arrow_right_gray, 560);
        } else if (getString(R.string.smart_floor_name_set).equals(titleItem)) {
            //智能层名设置
            itemBean.init(titleItem, R.mipmap.arrow_right_gray, 561);
        } else if (getString(R.string.elev_run_status_set).equals(titleItem)) {
            //电梯运行状态
            itemBean.init(titleItem, R.mipmap.arrow_right_gray, 562);
        } else {
            itemBean.init();
        }
        return itemBean;
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes a child page shown in device_ai_layout_fl and reports the event
        // handled; with no child page it returns false so the host handles back.
        if (getFragment(R.id.device_ai_layout_fl) != null) {
            removeFragment(R.id.device_ai_layout_fl);
            return true;
        }

        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.device_ai_layout_back:
                // flagLeftClick is consulted first; the host's back handling runs only when it
                // returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initCreat, using the same TAG.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void OnItemViewClick(TitleItemBean bean, int position) {
        switch (bean.getItemType()) {
            case 592:
                if (mI8HDeviceInfo.getChanNum() == 1) {
                    boolean flag = false;
                    // A null or empty list counts as unsupported, e.g. before the ability reply
                    // arrives or after it failed.
                    if (mAbilityList != null && mAbilityList.size() > 0) {
                        for (int i = 0; i < mAbilityList.size(); i++) {
                            if (mAbilityList.get(i).equals("DetectPerson") || mAbilityList.get(i).equals("Humanoid")) {
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (flag == false) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.not_support_this_feature));
                        return;
                    } else {
                        // Once the ability is present, Utils.isEbike on the serial number chooses
                        // between the video-person page and the person-set page.
                        if (Utils.isEbike(mI8HDeviceInfo.getSerialNo())) {
                            creatAIVideoPersonFragment();
                        } else {
                            creatI8HPersonFragment();
                        }
                    }
                } else {
                    creatI8HPersonFragment();

                }
                break;
            case 596:
                //电动自行车
                if (!I8HPermissionUtils.checkPermissionHasSet(mI8HDeviceInfo)) {
                    break;
                }
                if (mI8HDeviceInfo.getChanNum() == 1) {
                    boolean flag = false;
                    if (mAbilityList != null && mAbilityList.size() > 0) {
                        for (int i = 0; i < mAbilityList.size(); i++) {
                            if (mAbilityList.get(i).equals("EBike")) {
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (flag == false) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.not_support_this_feature));
                        return;
                    } else {
                        creatEbikeFragment();
                    }
                } else {
                    creatEbikeFragment();
                }

                break;
            case 560:
                //视频遮挡
                if (mI8HDeviceInfo.getChanNum() == 1) {
                    creatVideoHideFragment();
                }
                break;
            case 561:
                //智能层名
                if (mI8HDeviceInfo.getChanNum() == 1) {
                    creatFloorNameFragment();
                }
                break;
            case 562:
                //电梯运行状态
                if (mI8HDeviceInfo.getChanNum() == 1) {
                    creatElevatorStatusFragment();
                }
                break;
        }
    }

    /**
     * 打开电动自行车智能设置
     */
    private void creatEbikeFragment() {
        if (aiEbikeSet4DirectFragment == null) {
            aiEbikeSet4DirectFragment = new AIEbikeSet4DirectFragment();
        }

        // fragmentIsAdd keeps the reused instance from being added twice. The setters run only
        // when the page is being added, so its values are refreshed on each new open, not while it
        // is shown.
        if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeSet4DirectFragment)) {
            aiEbikeSet4DirectFragment.setUserId(mUserId);
            aiEbikeSet4DirectFragment.setI8HDeviceInfo(mI8HDeviceInfo);
            addFragment(aiEbikeSet4DirectFragment, R.id.device_ai_layout_fl, "AIEbikeSet4DirectFragment");
        }
    }

    /**
     * Opens the electric-bike time page in the same container, passing only the user id.
     */
    public void creatEbikeTheirTimeFragment() {
        if (aiEbikeTheirTime4DirectFragment == null) {
            aiEbikeTheirTime4DirectFragment = new AIEbikeTheirTime4DirectFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeTheirTime4DirectFragment)) {
            aiEbikeTheirTime4DirectFragment.setUserId(mUserId);
            addFragment(aiEbikeTheirTime4DirectFragment, R.id.device_ai_layout_fl, "AIEbikeTheirTime4DirectFragment");
        }
    }

    /**
     * Opens the electric-bike zone page, passing the user id and device info on each add.
     */
    public void creatEbikeZoneSettingFragment() {
        if (aiEbikeZonesetting4DirectFragment == null) {
            aiEbikeZonesetting4DirectFragment = new AIEbikeZonesetting4DirectFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiEbikeZonesetting4DirectFragment)) {
            aiEbikeZonesetting4DirectFragment.setUserId(mUserId);
            aiEbikeZonesetting4DirectFragment.setI8HDeviceInfo(mI8HDeviceInfo);
            addFragment(aiEbikeZonesetting4DirectFragment, R.id.device_ai_layout_fl, "AIEbikeZonesetting4DirectFragment");
        }
    }

    //人员检测入口
    private void creatI8HPersonFragment() {
        // Same create-once, add-if-absent pattern as the other pages; only device info is passed.
        if (aiPersonSet4DirectFragment == null) {
            aiPersonSet4DirectFragment = new AIPersonSet4DirectFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiPersonSet4DirectFragment)) {
            aiPersonSet4DirectFragment.setI8HDeviceInfo(mI8HDeviceInfo);
            addFragment(aiPersonSet4DirectFragment, R.id.device_ai_layout_fl, "AIPersonSet4DirectFragment");
        }
    }

    /**
     * Opens the person zone page in the shared container, reusing the instance across opens.
     */
    public void creatNVRPersonZoneSettingFragment() {
        if (aiPersonZonesetting4DirectFragment == null) {
            aiPersonZonesetting4DirectFragment = new AIPersonZonesetting4DirectFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiPersonZonesetting4DirectFragment)) {
            aiPersonZonesetting4DirectFragment.setI8HDeviceInfo(mI8HDeviceInfo);
            addFragment(aiPersonZonesetting4DirectFragment, R.id.device_ai_layout_fl, "AIPersonZonesetting4DirectFragment");
        }
    }

    /**
     * Opens the person time page in the shared container with the current device info.
     */
    public void creatNVRPersonTheirTimeFragment() {
        if (aiPersonTheirTime4DirectFragment == null) {
            aiPersonTheirTime4DirectFragment = new AIPersonTheirTime4DirectFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiPersonTheirTime4DirectFragment)) {
            aiPersonTheirTime4DirectFragment.setI8HDeviceInfo(mI8HDeviceInfo);
            addFragment(aiPersonTheirTime4DirectFragment, R.id.device_ai_layout_fl, "AIPersonTheirTime4DirectFragment");
        }
    }

    /**
     * The voice-record page receives no device data from this method before being added.
     */
    public void creatVoiceRecordFragment() {
        if (aiVoiceRecord4DirectFragment == null) {
            aiVoiceRecord4DirectFragment = new AIVoiceRecord4DirectAIFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiVoiceRecord4DirectFragment)) {
            addFragment(aiVoiceRecord4DirectFragment, R.id.device_ai_layout_fl, "AIVoiceRecord4DirectAIFragment");
        }
    }


    //智能统一能力
    public void getSmartAbility(long devId, int type, int ch) {
        // Both guards turn the call into a no-op before the presenter exists or with an operator
        // id of 0. The channel count is then read from mI8HDeviceInfo, so device info must be set.
        if (mPersenter == null) return;
        if (devId == 0) return;
        mPersenter.getSmartAbility(devId, type, ch, mI8HDeviceInfo.getChanNum());
    }

    //获取电动自行车
    public void getEbikeCfg(long devId, int type, int ch) {
        // Same guards as getSmartAbility; the device's channel count is forwarded as the last
        // argument.
        if (mPersenter == null) return;
        if (devId == 0) return;
        mPersenter.getEbikeCfg(devId, type, ch, mI8HDeviceInfo.getChanNum());
    }

    //设置电动自行车
    public void setEbikeCfg(long devId, int type, EbikeParam.DataBean bean, int ch) {
        if (mPersenter == null) return;
        if (devId == 0) return;
        mPersenter.setEbikeCfg(devId, type, bean, ch, mI8HDeviceInfo.getChanNum());
    }

    //获取人员联动
    public void getDetectLinkPara(long devId, int type, int ch, int ctrType) {
        if (mPersenter == null) return;
        if (devId == 0) return;
        mPersenter.getDetectLinkPara(devId, type, ch, ctrType, mI8HDeviceInfo.getChanNum());
    }

    //设置人员联动
    public void setDetectLinkPara(long devId, int type, PersonLinkBean.DataBean bean, int ch) {
        if (mPersenter == null) return;
        if (devId == 0) return;
        mPersenter.setDetectLinkPara(devId, type, bean, ch, mI8HDeviceInfo.getChanNum());
    }

    //获取音频参数
    public void getAudioPara(long devId, int type, int ch) {
        if (mPersenter == null) return;
        if (devId == 0) return;
        // Unlike the neighbouring wrappers, the audio calls pass no channel count and so never
        // read mI8HDeviceInfo.
        mPersenter.getAudioPara(devId, type, ch);
    }

    //设置音频参数
    public void setAudioPara(long devId, int type, AudioBean.DataBean bean, int ch) {
        if (mPersenter == null) return;
        if (devId == 0) return;
        mPersenter.setAudioPara(devId, type, bean, ch);
    }


    //获取人员配置
    public void getPersonCfg(long devId, int type, int ch) {
        if (mPersenter == null) return;
        if (devId == 0) return;
        mPersenter.getPersonCfg(devId, type, ch, mI8HDeviceInfo.getChanNum());
    }

    //设置人员配置
    public void setPersonCfg(long devId, int type, PersonBean.DataBean bean, int ch) {
        if (mPersenter == null) return;
        if (devId == 0) return;
        mPersenter.setPersonCfg(devId, type, bean, ch, mI8HDeviceInfo.getChanNum());
    }

    public void getAIVoiceConfig(int ch) {
        // Checks device info itself and uses its operator id instead of a devId argument; the
        // request is tagged I8H_DEVICE_SET_AI_VOICE_CONFIG.
        if (mI8HDeviceInfo == null) {
            return;
        }
        if (mPersenter == null) return;
        mPersenter.getAIVoiceConfig(mI8HDeviceInfo.getOperator(), ch, EventType.I8H_DEVICE_SET_AI_VOICE_CONFIG);
    }


    public void setAIVoiceConfig(List<VoiceListBean> voiceAIBeanList) {
        if (mI8HDeviceInfo == null) {
            return;
        }
        if (mPersenter == null) return;
        // The list goes to the presenter as given, tagged I8H_DEVICE_SET_AI_VOICE_CONFIG_SET.
        mPersenter.setAIVoiceConfig(mI8HDeviceInfo.getOperator(), voiceAIBeanList, EventType.I8H_DEVICE_SET_AI_VOICE_CONFIG_SET);
    }


    public void showProgressBar(int ch) {
        if (mPersenter == null) return;
        // Puts ch in arg1, the key handleMessage's SHOW_LOADING_VIEW case passes to
        // creatLoadDialog. The reply cases dismiss using their event type as the key, so a dialog
        // shown with an event type as ch is the one they close.
        mPersenter.MessageToView(Message.obtain(null, EventType.SHOW_LOADING_VIEW, ch, 0));
    }

    public void dissProgressBar(int ch) {
        if (mPersenter == null) return;
        // Carries ch in arg1 so it targets the dialog opened under the same key.
        mPersenter.MessageToView(Message.obtain(null, EventType.DISMISS_LOADING_VIEW, ch, 0));

    }

    public String getDeviceType() {
        // Returns an empty string when either the bean or its property bean is missing, instead of
        // failing on the chained call.
        if (deviceInfoBean == null
                || deviceInfoBean.getmDevicePropertyBean() == null) {
            return "";
        } else {
            return deviceInfoBean.getmDevicePropertyBean().getDevType();
        }
    }

    private void creatVideoHideFragment() {
        if (aiVideoHide4DirectFragment == null) {
            aiVideoHide4DirectFragment = new AIVideoHide4DirectFragment();
        }

        // Device info is handed over only when the page is being added.
        if (!FragmentCheckUtil.fragmentIsAdd(aiVideoHide4DirectFragment)) {
            aiVideoHide4DirectFragment.setI8HDeviceInfo(mI8HDeviceInfo);
            addFragment(aiVideoHide4DirectFragment, R.id.device_ai_layout_fl, "AIVideoHide4DirectFragment");
        }
    }

    private AIFloorName4DirectFragment aiFloorName4DirectFragment = null;

    private void creatFloorNameFragment() {
        if (aiFloorName4DirectFragment == null) {
            aiFloorName4DirectFragment = new AIFloorName4DirectFragment();
        }

        // The floor-name page gets no device data from this method.
        if (!FragmentCheckUtil.fragmentIsAdd(aiFloorName4DirectFragment)) {
            addFragment(aiFloorName4DirectFragment, R.id.device_ai_layout_fl, "AIFloorName4DirectFragment");
        }
    }

    private AIElevatorStatus4DirectFragment aiElevatorStatus4DirectFragment = null;

    private void creatElevatorStatusFragment() {
        if (aiElevatorStatus4DirectFragment == null) {
            aiElevatorStatus4DirectFragment = new AIElevatorStatus4DirectFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiElevatorStatus4DirectFragment)) {
            addFragment(aiElevatorStatus4DirectFragment, R.id.device_ai_layout_fl, "AIElevatorStatus4DirectFragment");
        }
    }

    public void creatVideoHideTheirTimeFragment(VideohideBean.DataDTO data) {
        if (aiVideohideTheirTime4DirectFragment == null) {
            aiVideohideTheirTime4DirectFragment = new AIVideohideTheirTime4DirectFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiVideohideTheirTime4DirectFragment)) {
            // setData runs only when the page is being added, so data passed while the page is
            // already shown is ignored.
            aiVideohideTheirTime4DirectFragment.setData(data);
            addFragment(aiVideohideTheirTime4DirectFragment, R.id.device_ai_layout_fl, "AIVideohideTheirTime4DirectFragment");
        }
    }

    public void creatVideoHideZonesettingFragment(VideohideBean.DataDTO data) {
        if (aiVideohideZonesetting4DirectFragment == null) {
            aiVideohideZonesetting4DirectFragment = new AIVideohideZonesetting4DirectFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiVideohideZonesetting4DirectFragment)) {
            // Same rule as the time page: data is applied only on add.
            aiVideohideZonesetting4DirectFragment.setData(data);
            addFragment(aiVideohideZonesetting4DirectFragment, R.id.device_ai_layout_fl, "AIVideohideZonesetting4DirectFragment");
        }
    }

    /**
     * Builds a read request; "Type" is 0 in every get helper here and 1 in every set helper. "Dev"
     * is fixed at 1 and "Ch" takes the dev argument, with "Command" added only when ch exceeds 1.
     * For example, ch 2 and dev 1 give Type 0, Dev 1, Ch 1, Command frmVideoHidePara, and Data
     * holding NewSemantics 1 and AlarmTimeType 1.
     */
    public void getVideohideBean(int ch, int dev) {
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONObject tagGetPara = new JSONObject();
                tagGetPara.put("NewSemantics", 1);
                tagGetPara.put("AlarmTimeType", 1);

                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", dev);
                if (ch > 1) {
                    jsonObject.put("Command", "frmVideoHidePara");
                }
                jsonObject.put("Data", tagGetPara);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String data = jsonObject.toString();
            Log.e("wy", "=getVideohideBean=" + data);
            // The presenter gets the operator id, dev, the GET_VIDEO_HIDE event type and ch, in
            // that order.
            mPersenter.transData(mI8HDeviceInfo.getOperator(), dev, EventType.GET_VIDEO_HIDE, ch, data);
        }

    }


    /**
     * The write form is built with Gson from a HashMap, following the same Dev, Ch and Command
     * rules as the read. dataBean must be non-null, because AlarmTimeType and NewSemantics are set
     * to 1 on the caller's own object before serialization.
     */
    public void setVideohideBean(VideohideBean.DataDTO dataBean, int ch, int dev) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", dev);
            if (ch > 1) {
                map.put("Command", "frmVideoHidePara");
            }
            dataBean.setAlarmTimeType(1);
            dataBean.setNewSemantics(1);
            map.put("Data", dataBean);
            // Gson serializes the bean by its fields, so the DataDTO field names (or their
            // declared serialized names) become the keys under "Data".
            String json = gson.toJson(map);
            Log.e("wy", "setVideohideBean=====" + json);
            mPersenter.transData(mI8HDeviceInfo.getOperator(), dev, EventType.SET_VIDEO_HIDE, ch, json);
        }
    }

    /**
     * Reached from a 592 row on single-channel devices that Utils.isEbike accepts; the page
     * receives no device data from here.
     */
    private void creatAIVideoPersonFragment() {
        if (aiVideoPersonFragment == null) {
            aiVideoPersonFragment = new AIVideoPerson4DirectFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiVideoPersonFragment)) {
            addFragment(aiVideoPersonFragment, R.id.device_ai_layout_fl, "AIVideoPerson4DirectFragment");
        }
    }

    public void creatAIVideoPersonTimeFragment(PersonLinkBean.DataBean data) {
        if (aiVideoPersonTheirTimeFragment == null) {
            aiVideoPersonTheirTimeFragment = new AIVideoPersonTheirTime4DirectFragment();
        }

        // setLinkConfigParam applies only when the page is being added.
        if (!FragmentCheckUtil.fragmentIsAdd(aiVideoPersonTheirTimeFragment)) {
            aiVideoPersonTheirTimeFragment.setLinkConfigParam(data);
            addFragment(aiVideoPersonTheirTimeFragment, R.id.device_ai_layout_fl, "AIVideoPersonTheirTime4DirectFragment");
        }
    }

    public void creatVideoPersonZonesettingFragment() {
        if (aiVideoPersonZonesettingFragment == null) {
            aiVideoPersonZonesettingFragment = new AIVideoPersonZonesetting4DirectFragment();
        }

        // No data is passed; the page is only added if it is not already in the container.
        if (!FragmentCheckUtil.fragmentIsAdd(aiVideoPersonZonesettingFragment)) {
            addFragment(aiVideoPersonZonesettingFragment, R.id.device_ai_layout_fl, "AIVideoPersonZonesetting4DirectFragment");
        }
    }

    /**
     * Same envelope as getVideohideBean, with Command frmHumanoidPara when chji exceeds 1, tagged
     * GET_VIDEO_PERSON.
     */
    public void getVideoPersonBean(int chji, int dev) {
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONObject tagGetPara = new JSONObject();
                tagGetPara.put("NewSemantics", 1);
                tagGetPara.put("AlarmTimeType", 1);

                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", dev);
                if (chji > 1) {
                    jsonObject.put("Command", "frmHumanoidPara");
                }
                jsonObject.put("Data", tagGetPara);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String data = jsonObject.toString();
            Log.e("wy", "=getVideoPersonBean=" + data);
            mPersenter.transData(mI8HDeviceInfo.getOperator(), dev, EventType.GET_VIDEO_PERSON, chji, data);
        }

    }

    /**
     * Unlike setVideohideBean, this leaves the bean unchanged before serializing it.
     */
    public void setVideoPersonBean(VideoPersonBean.DataDTO dataBean, int chji, int dev) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", dev);
            if (chji > 1) {
                map.put("Command", "frmHumanoidPara");
            }
            map.put("Data", dataBean);
            String json = gson.toJson(map);
            Log.e("wy", "setVideoPersonBean=====" + json);
            mPersenter.transData(mI8HDeviceInfo.getOperator(), dev, EventType.SET_VIDEO_PERSON, chji, json);
        }
    }


    /**
     * Sends an empty Data object. handleMessage calls it with (1, 1), giving Ch 1 and no Command;
     * the I8H_GET_ELEVATOR_STATUS reply then sets isBoxOnline.
     */
    public void getElevatorStatus(int chji, int dev) {
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONObject tagGetPara = new JSONObject();

                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", dev);
                if (chji > 1) {
                    jsonObject.put("Command", "frmElevatorStatus");
                }
                jsonObject.put("Data", tagGetPara);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String data = jsonObject.toString();
            Log.e("wy", "=frmElevatorStatus=" + data);
            mPersenter.transData(mI8HDeviceInfo.getOperator(), dev, EventType.I8H_GET_ELEVATOR_STATUS, chji, data);
        }

    }

    /**
     * Read request tagged I8H_GET_DEVICE_PARAM whose reply decides isEbike in handleMessage;
     * frmDevicePara is added only when chji exceeds 1.
     */
    public void getDeviceParam(int chji, int dev) {
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONObject tagGetPara = new JSONObject();
                tagGetPara.put("NewSemantics", 1);
                tagGetPara.put("AlarmTimeType", 1);

                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", dev);
                if (chji > 1) {
                    jsonObject.put("Command", "frmDevicePara");
                }
                jsonObject.put("Data", tagGetPara);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String data = jsonObject.toString();
            Log.e("wy", "=getVideoPersonBean=" + data);
            mPersenter.transData(mI8HDeviceInfo.getOperator(), dev, EventType.I8H_GET_DEVICE_PARAM, chji, data);
        }
    }

    /**
     * Empty Data, with Command frmElevatorFloorNameCfg when chji exceeds 1, tagged
     * I8H_GET_FLOOR_NAME.
     */
    public void getFloorNameBean(int chji, int dev) {
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONObject tagGetPara = new JSONObject();

                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", dev);
                if (chji > 1) {
                    jsonObject.put("Command", "frmElevatorFloorNameCfg");
                }
                jsonObject.put("Data", tagGetPara);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String data = jsonObject.toString();
            Log.e("wy", "=setFloorNameBean=" + data);
            mPersenter.transData(mI8HDeviceInfo.getOperator(), dev, EventType.I8H_GET_FLOOR_NAME, chji, data);
        }
    }

    /**
     * Write counterpart of getFloorNameBean: Type 1, the bean under "Data", tagged
     * I8H_SET_FLOOR_NAME.
     */
    public void setFloorNameBean(FloorNameBean.DataBean dataBean, int chji, int dev) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", dev);
            if (chji > 1) {
                map.put("Command", "frmElevatorFloorNameCfg");
            }
            map.put("Data", dataBean);
            String json = gson.toJson(map);
            Log.e("wy", "setFloorNameBean=====" + json);
            mPersenter.transData(mI8HDeviceInfo.getOperator(), dev, EventType.I8H_SET_FLOOR_NAME, chji, json);
        }
    }

    /**
     * Empty Data, with Command frmElevatorMaxDisCfg when chji exceeds 1, tagged
     * I8H_GET_MAX_DISTANCE.
     */
    public void getMaxDistanceBean(int chji, int dev) {
        if (mPersenter != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONObject tagGetPara = new JSONObject();

                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", dev);
                if (chji > 1) {
                    jsonObject.put("Command", "frmElevatorMaxDisCfg");
                }
                jsonObject.put("Data", tagGetPara);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String data = jsonObject.toString();
            Log.e("wy", "=getMaxDistanceBean=" + data);
            mPersenter.transData(mI8HDeviceInfo.getOperator(), dev, EventType.I8H_GET_MAX_DISTANCE, chji, data);
        }
    }

    /**
     * Write counterpart of getMaxDistanceBean, serialized by Gson and tagged I8H_SET_MAX_DISTANCE.
     */
    public void setMaxDistanceBean(MaxDistanceBean.DataBean dataBean, int chji, int dev) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", dev);
            if (chji > 1) {
                map.put("Command", "frmElevatorMaxDisCfg");
            }
            map.put("Data", dataBean);
            String json = gson.toJson(map);
            Log.e("wy", "setMaxDistanceBean=====" + json);
            mPersenter.transData(mI8HDeviceInfo.getOperator(), dev, EventType.I8H_SET_MAX_DISTANCE, chji, json);
        }
    }


    /**
     * Sends the whole SyncFloorBean as "Data" and, when chji exceeds 1, the same
     * frmElevatorMaxDisCfg command as setMaxDistanceBean. Only the payload and the
     * I8H_SET_SYNC_FLOOR event type passed to transData differ.
     */
    public void setSyncFloor(SyncFloorBean dataBean, int chji, int dev) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", dev);
            if (chji > 1) {
                map.put("Command", "frmElevatorMaxDisCfg");
            }
            map.put("Data", dataBean);
            String json = gson.toJson(map);
            Log.e("wy", "setMaxDistanceBean=====" + json);
            mPersenter.transData(mI8HDeviceInfo.getOperator(), dev, EventType.I8H_SET_SYNC_FLOOR, chji, json);
        }
    }




}
