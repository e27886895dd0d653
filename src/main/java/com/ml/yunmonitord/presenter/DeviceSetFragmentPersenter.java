/*
 * Turns each settings action of a cloud device into one of three kinds of request through
 * DeviceListController: a named cloud service, a TransControlv2 command whose Payload is the
 * device's own JSON, or an app-server request. Each reply is routed through handleMessage to the
 * attached screen. Many calls pass the presenter itself as the callback; others wrap it in a
 * lambda that rewrites what, arg2 or obj before forwarding. handleMessage also caches the last
 * device ability and base-info ability replies, and getNVRChildDeviceInfo caches recorder channel
 * details, so screens can read them later through the getters.
 */
package com.ml.yunmonitord.presenter;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.BaseInfoAbilityBean;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.model.NVRChildDeviceInfoBean;
import com.ml.yunmonitord.model.OsdConfigBean;
import com.ml.yunmonitord.model.PersonResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.EventType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter of a cloud device's settings (DeviceSetFragment2 and the screens it opens). Each call
 * is a device service, a device command (through the cloud) or an app-server request whose reply
 * goes to the screen's handleMessage with the call's code: arg1 0 and obj the parsed reply, or
 * arg1 1 and arg2 the error code. A failed reply carries its error text only for the firmware
 * query (65635), whose failure the screen shows; the screens cast obj of the others unchecked.
 */
public class DeviceSetFragmentPersenter extends BasePersenter {
    /**
     * Each command name is shared by a get and set pair so both reach the same device command; the
     * pair is told apart by Type in payload, which the getters here pass as 0 and the setters as
     * 1.
     */
    private static final String AUDIO_COMMAND = "frmAudioPara";
    private static final String DRIVE_COMMAND = "frmDriveSetPara";
    private static final String OSD_COMMAND = "frmIotOsdCfg";
    /**
     * Last ability replies; both stay null before the first reply and after a failed one, because
     * obj is nulled before it is stored.
     */
    private DeviceAbilityBean mDeviceAbilityBean;
    private BaseInfoAbilityBean mBaseInfoAbilityBean;
    /**
     * Null until getDiveceAbility is first called; it then moves from REQUESTING to
     * REQUEST_SUCCESS or REQUEST_FAIL.
     */
    private MediaPlayFragmentPersenter.RequestAbilityStatus mRequestAbilityStatus;
    /**
     * Keyed by channel number alone, so a later read of the same channel replaces the earlier
     * entry, whichever recorder it came from; entries are never removed.
     */
    private final Map<Integer, NVRChildDeviceInfoBean> mNVRChildDeviceInfo = new HashMap<>();

    @Override
    public boolean handleMessage(Message msg) {
        // Nulling first means the ability casts below see only a parsed bean or null, never a
        // failure's payload.
        if (msg.arg1 != 0 && msg.what != EventType.DEVICE_FIRMWARE_UPGRADE_REQUEST) {
            msg.obj = null;
        }
        if (msg.what == EventType.ALIYUNSERVICE_GET_DEVICEABILITY) {
            mDeviceAbilityBean = (DeviceAbilityBean) msg.obj;
            // A failed reply leaves the bean null and the status REQUEST_FAIL; a successful reply
            // with a non-null bean gives REQUEST_SUCCESS.
            mRequestAbilityStatus = mDeviceAbilityBean != null ? MediaPlayFragmentPersenter.RequestAbilityStatus.REQUEST_SUCCESS
                    : MediaPlayFragmentPersenter.RequestAbilityStatus.REQUEST_FAIL;
        } else if (msg.what == EventType.ALIYUNSERVICE_GET_BASEINFOABILITY) {
            mBaseInfoAbilityBean = (BaseInfoAbilityBean) msg.obj;
        }
        // Forwarding comes last, so a screen that calls the getters while handling this same
        // message already sees the cached bean.
        return super.handleMessage(msg);
    }

    public DeviceAbilityBean getDeviceAbilityBean() {
        return mDeviceAbilityBean;
    }

    public MediaPlayFragmentPersenter.RequestAbilityStatus getNowRequestAbilityStatus() {
        return mRequestAbilityStatus;
    }

    public BaseInfoAbilityBean getBaseInfoAbilityBean() {
        return mBaseInfoAbilityBean;
    }

    /**
     * Returns null until a successful reply for this channel has been stored.
     */
    public NVRChildDeviceInfoBean getNVRChildDeviceInfo(int channel) {
        return mNVRChildDeviceInfo.get(channel);
    }

    /**
     * A cloud service of the device; its reply is the result JSON itself.
     */
    private void service(int code, String deviceId, String identifier, JSONObject args) {
        // The reply reaches handleMessage with the call's code as what.
        DeviceListController.getInstance().aliyunService(code, deviceId, identifier, args, this);
    }

    /**
     * As service, the successful reply carrying arg2 (the screens tell a set's reply by arg2 2).
     */
    private void service(int code, String deviceId, String identifier, JSONObject args, int arg2) {
        DeviceListController.getInstance().aliyunService(code, deviceId, identifier, args, msg -> {
            // On failure arg2 keeps the error code. On success it becomes the caller's tag:
            // setTimeBean passes 2 while getTimeSet passes its type, so the screen can tell a
            // set's reply from a get's.
            msg.arg2 = msg.arg1 == 0 ? arg2 : msg.arg2;
            return handleMessage(msg);
        });
    }

    /**
     * Builds the device's request envelope. For example, payload(0, 1, null) gives Type 0, Dev 1,
     * Ch 1 and an empty Data object, while a bean passed as data is serialized by Gson into Data.
     */
    private static String payload(int type, int channel, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("Type", type);
        map.put("Dev", 1);
        map.put("Ch", channel);
        // A null data still sends Data, as an empty object.
        map.put("Data", data == null ? new JsonObject() : data);
        return new Gson().toJson(map);
    }

    /**
     * Takes alternating String keys and values: params("deviceId", id, "PushTime", 30) gives
     * {"deviceId":id,"PushTime":30}. An odd count throws on the missing value, and a non-String
     * key fails the cast.
     */
    private static JSONObject params(Object... keyValues) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                // org.json drops a key whose value is null, so params("email", null, "phone", p)
                // sends only phone. A JSONException ends the loop, and the pairs put so far are
                // returned.
                params.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private void transControl(int code, String deviceId, String command, String json) {
        transControl(code, deviceId, command, json, this);
    }

    /**
     * Wraps a device command in the cloud's TransControlv2 service: Command names the device
     * handler, and Payload carries the device's JSON as text rather than as a nested object.
     */
    private void transControl(int code, String deviceId, String command, String json, Handler.Callback callback) {
        JSONObject params = new JSONObject();
        try {
            // put throws only for a null name or a non-finite number, which the literal keys and
            // String values here rule out.
            params.put("Command", command).put("Payload", json);
        } catch (JSONException e) {
            return;
        }
        DeviceListController.getInstance().aliyunService(code, deviceId, "TransControlv2", params, callback);
    }

    /**
     * Drops the device shared with the account; answers 65640.
     */
    public void deleteSharedDevice(DeviceInfoBean bean) {
        MessageToView(Message.obtain(null, EventType.SHOW_LOADING_VIEW_NORESPONSEBACK, EventType.SHOW_LOADING_VIEW_NORESPONSEBACK, 0));
        // The reply is relabelled 65640 before forwarding, so the screen handles it as a
        // shared-device drop rather than under deleteDevice's own code.
        DeviceListController.getInstance().deleteDevice(bean.getDeviceId(), msg -> {
            msg.what = EventType.DELETE_SHARED_DEVICE;
            return handleMessage(msg);
        });
    }

    public void deviceFirmwareUpgradeCheck(String deviceId, String version, String buildDate, int size, String md5, String uri) {
        service(EventType.DEVICE_FIRMWARE_UPGRADE_CHECK, deviceId, "FirmwareUpgrade", params("Version", version, "BuildDate", buildDate, "FileSize", size, "Md5", md5, "Uri", uri));
    }

    public void deviceFirmwareUpgradeProgress(String deviceId) {
        service(EventType.DEVICE_FIRMWARE_UPGRADE_PROGRESS, deviceId, "FirmwareUpgradeProgress", new JSONObject());
    }

    /**
     * Asks the app server for a newer firmware (model is the serial number); answers 65635 with a
     * FirmwareUpgradeBean.
     */
    public void deviceFirmwareUpgradeRequest(String vendor, String model, String version, String buildDate, String language) {
        // arg1 carries the pending request's code, so the screen can tie this loading view to the
        // 65635 reply.
        MessageToView(Message.obtain(null, EventType.SHOW_LOADING_VIEW, EventType.DEVICE_FIRMWARE_UPGRADE_REQUEST, 0));
        DeviceListController.getInstance().appServerRequest(EventType.DEVICE_FIRMWARE_UPGRADE_REQUEST, params("vendor", vendor, "model", model, "version", version,
                "buildDate", buildDate, "language", language), this);
    }

    public void deviceReboot(String deviceId, String command, String json, int len) {
        transControl(EventType.DEVICE_REBOOT, deviceId, command, json);
    }

    public void editDeviceName(String deviceId, String deviceName) {
        DeviceListController.getInstance().editDeviceName(deviceId, deviceName, this);
    }

    /**
     * Has the app server send the device's password to the e-mail address or phone; answers 66048.
     */
    public void findDevicePsw(String email, String phone, int testSelf, String password) {
        DeviceListController.getInstance().appServerRequest(EventType.TOOL_FIND_DEV_PSW, params("email", email, "phone", phone, "testSelf", testSelf,
                "password", password), this);
    }

    /**
     * The device's alarm voices; answers command with a VoiceConfigBean.
     */
    public void getAIVoiceConfig(String deviceId, int command) {
        // command serves both as the request tag and as the reply's what.
        service(command, deviceId, "GetAIVoiceConfig", new JSONObject());
    }

    public void getAlarmConfig(String deviceId, String command, String json, int len, int code) {
        transControl(code, deviceId, command, json);
    }

    public void getAlarmLink(String deviceId, String command, String json, int len, int channel) {
        transControl(EventType.GET_ALARM_LINK, deviceId, command, json);
    }

    /**
     * Answers 1048661 with the device's alarm switch (0 or 1) as text.
     */
    public void getAlarmSwitchValue(String deviceId) {
        // Only the alarm switch is passed on, as a string; on failure obj is left for
        // handleMessage to null.
        DeviceListController.getInstance().getDeviceProperty(EventType.GET_ALARM_SWITCH_VALUE, deviceId, msg -> {
            if (msg.arg1 == 0) {
                msg.obj = String.valueOf(((DevicePropertyBean) msg.obj).getAlarmSwitch());
            }
            return handleMessage(msg);
        });
    }

    public void getChannelInfo(String deviceId) {
        service(EventType.ALIYUNSERVICE_GET_CHANNEL_INFO, deviceId, "GetChannelInfo", new JSONObject());
    }

    /**
     * Reads the account's devices (with their channels) again; answers 65550.
     */
    public void getChildDevice(DeviceInfoBean bean) {
        // The refresh covers the account's whole device list, and its reply comes back as 65550
        // through this presenter.
        DeviceListController.getInstance().notifyUpdataDeviceList(EventType.GET_CHAILD_DEVICE, this);
    }

    public void getDaylightSavingTime(String deviceId, int type) {
        service(EventType.ALIYUNSERVICE_DAYLIGHT_SAVING_TIME, deviceId, "GetDaylightSavingTime", new JSONObject(), type);
    }

    public void getDeviceBaseInfo(String deviceId) {
        service(EventType.ALIYUNSERVICE_GET_BASEINFO, deviceId, "GetBaseInfo", new JSONObject());
    }

    public void getDeviceBaseInfoAbility(String deviceId) {
        service(EventType.ALIYUNSERVICE_GET_BASEINFOABILITY, deviceId, "GetBaseInfoAbility", new JSONObject());
    }

    public void getDeviceEbike(String deviceId, String command, String json, int len) {
        transControl(EventType.GET_EBIKE_CONFIG, deviceId, command, json);
    }

    public void getDeviceEbikeLink(String deviceId, String command, String json, int len) {
        transControl(EventType.GET_EBIKE_LINK_CONFIG, deviceId, command, json);
    }

    public void getDeviceLink(String deviceId, String command, String json, int len, int channel) {
        // Replies carry what 65920; the matching set, setDeviceLink, uses 65921.
        transControl(65920, deviceId, command, json);
    }

    public void getDevicePerson(String deviceId, String command, String json, int len) {
        transControl(EventType.GET_PERSON_CONFIG, deviceId, command, json);
    }

    public void getDevicePersonEable(String deviceId, String command, String json, int len) {
        transControl(EventType.GET_PERSON_ENBLE, deviceId, command, json);
    }

    public void getDevicePersonLink(String deviceId, String command, String json, int len) {
        transControl(EventType.GET_LINK_CONFIG, deviceId, command, json);
    }

    /**
     * Reads the device's properties into its DeviceInfoBean; answers 65568 with them.
     */
    public void getDeviceProperty(String deviceId) {
        DeviceListController.getInstance().getDeviceProperty(EventType.GET_DEVICE_PROPERTY, deviceId, this);
    }

    public void getDeviceSmartEable(int code, String deviceId, String command, String json, int len) {
        transControl(code, deviceId, command, json);
    }

    public void getDiskInfo(String deviceId, String command, String json, int len) {
        transControl(EventType.GET_DISK_INFO, deviceId, command, json);
    }

    public void getDiskInfoForUpdata(String deviceId, String command, String json, int len) {
        transControl(EventType.GET_DISK_INFO_FOR_UPDATA, deviceId, command, json);
    }

    public void getDiskNVRInfo(String deviceId, String command, String json, int len) {
        transControl(EventType.GET_DISK_NVR_INFO, deviceId, command, json);
    }

    public void getDiskNVRProgress(String deviceId, String command, String json, int len) {
        transControl(EventType.GET_DISK_NVR_PROGRESS, deviceId, command, json);
    }

    public void getDiskProgress(String deviceId, String command, String json, int len) {
        transControl(EventType.GET_DISK_PROGRESS, deviceId, command, json);
    }

    public void getDiveceAbility(String deviceId) {
        // REQUESTING is set before the request goes out, so a screen polling
        // getNowRequestAbilityStatus can tell a pending read from a finished one.
        mRequestAbilityStatus = MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING;
        service(EventType.ALIYUNSERVICE_GET_DEVICEABILITY, deviceId, "GetDeviceAbility", new JSONObject());
    }

    public void getDriveSetBean(DeviceInfoBean bean) {
        // Always reads channel 1, using Type 0 and empty Data.
        transControl(EventType.GET_DRIVE_SET, bean.getDeviceId(), DRIVE_COMMAND, payload(0, 1, null));
    }

    public void getMicrophoneVolume(DeviceInfoBean bean) {
        // Shorthand for channel 1.
        getMicrophoneVolume(bean.getDeviceId(), 1);
    }

    /**
     * The microphone and speaker volume of a channel; answers 65709 with a MicrophoneVolumeBean.
     */
    public void getMicrophoneVolume(String deviceId, int channel) {
        transControl(EventType.GET_MICROPHONE_VOLUME, deviceId, AUDIO_COMMAND, payload(0, channel, null));
    }

    /**
     * Reads what is attached to a recorder's channel (through the recorder the channel belongs
     * to) and keeps it; answers 65686.
     */
    public void getNVRChildDeviceInfo(DeviceInfoBean child, int channel) {
        String recorder = null;
        // Searches every device's child list for this device; getDeviceChild may return null, and
        // the loop condition skips that case.
        for (String deviceId : DeviceListController.getInstance().getDeviceMap().keySet()) {
            List<DeviceInfoBean> children = DeviceListController.getInstance().getDeviceChild(deviceId);
            for (int i = 0; children != null && i < children.size(); i++) {
                // On a miss the ternary keeps the previous match, so if several recorders list the
                // child, the last one in the map's iteration order wins.
                recorder = children.get(i).getDeviceId().equals(child.getDeviceId()) ? deviceId : recorder;
            }
        }
        if (recorder == null) {
            // When no recorder owns the child, nothing is sent and no reply reaches the screen.
            return;
        }
        // The inner request adds Command to the usual Type, Dev, Ch and Data envelope. It travels
        // as the Payload of frmTranIPCCmd, sent to the recorder rather than to the child.
        Map<String, Object> request = new HashMap<>();
        request.put("Type", 0);
        request.put("Dev", 1);
        request.put("Ch", channel);
        request.put("Command", "frmDevicePara");
        request.put("Data", new JsonObject());
        transControl(EventType.GET_NVR_CHILD_DEVICE_INFO, recorder, "frmTranIPCCmd", new Gson().toJson(request), msg -> {
            // Only a successful, non-null reply is cached; the screen gets the message either way.
            if (msg.arg1 == 0 && msg.obj != null) {
                mNVRChildDeviceInfo.put(channel, (NVRChildDeviceInfoBean) msg.obj);
            }
            return handleMessage(msg);
        });
    }

    public void getNetCardCollection(String deviceId) {
        service(EventType.ALIYUNSERVICE_GET_NETCARD_LIST_COLLECTION, deviceId, "GetNetCardCollection", new JSONObject());
    }

    public void getNetCardInfo(String deviceId) {
        getNetCardInfo("", deviceId);
    }

    public void getNetCardInfo(String card, String deviceId) {
        service(EventType.ALIYUNSERVICE_GET_NETCARD_LIST_INFO, deviceId, "GetNetCardInfo", params("IfName", card));
    }

    /**
     * The user's push settings of the device on the app server; answers 65611 with a
     * DevicePushSetBean.
     */
    public void getPushSet(String deviceId) {
        DeviceListController.getInstance().appServerRequest(EventType.GET_PUSH_SET, params("deviceId", deviceId), msg -> {
            if (msg.arg1 == 0) {
                // The app server wraps the settings in body, and only that part is parsed into the
                // bean.
                msg.obj = new Gson().fromJson(((JsonObject) msg.obj).get("body"), DevicePushSetBean.class);
            }
            return handleMessage(msg);
        });
    }

    /**
     * The user's push interval (s) for the device; answers 65659 with it as an Integer.
     */
    public void getPushTime(String deviceId) {
        DeviceListController.getInstance().appServerRequest(EventType.GET_PUSH_TIME, params("deviceId", deviceId), msg -> {
            if (msg.arg1 == 0) {
                // Assumes a success reply whose body holds a numeric PushTime; the int is boxed to
                // an Integer for obj.
                msg.obj = ((JsonObject) msg.obj).getAsJsonObject("body").get("PushTime").getAsInt();
            }
            return handleMessage(msg);
        });
    }

    /**
     * The on-screen display settings; answers 1048709 with an OsdConfigBean.
     */
    public void getOsdConfig(String deviceId) {
        // Channel 1 with Type 0 reads the settings; setOsdConfig sends the same command with Type
        // 1 and the bean as Data.
        transControl(EventType.OSD_CONFIG_GET, deviceId, OSD_COMMAND, payload(0, 1, null));
    }

    public void setOsdConfig(String deviceId, OsdConfigBean.DataBean bean) {
        transControl(EventType.OSD_CONFIG_SET, deviceId, OSD_COMMAND, payload(1, 1, bean));
    }

    public void getSmartAbility(String deviceId, String command, String json, int len, int type) {
        transControl(EventType.GET_SMART_ABILITY, deviceId, command, json);
    }

    /**
     * The device's time settings; answers 65590 with a TimeSetBean and arg2 type.
     */
    public void getTimeSet(String deviceId, int type) {
        service(EventType.ALIYUNSERVICE_GET_TIME_SET_INFO, deviceId, "GetTimeSet", new JSONObject(), type);
    }

    /**
     * Restarts the device; answers 65598.
     */
    public void resetDevice(DeviceInfoBean bean) {
        // Sends frmDeviceReboot with Type 1 and empty Data on channel 1.
        transControl(EventType.ALIYUNSERVICE_DEVICE_RESET, bean.getDeviceId(), "frmDeviceReboot", payload(1, 1, null));
    }

    public void resetDeviceForDelet(String deviceId, int type) {
    }

    /**
     * flag 0 restores the device's default settings (answers 65599); 1 unbinds the device from
     * the account, 2 restores its defaults and unbinds it (65624 shows the wait, 65546 the unbind,
     * 65625 ends the wait).
     */
    public void restoreDefault(DeviceInfoBean bean, int flag) {
        String deviceId = bean.getDeviceId();
        // With flag 0 the device is only restored: it stays bound, and no loading view is shown.
        if (flag == 0) {
            transControl(EventType.ALIYUNSERVICE_DEVICE_RESTOREDEFAULT, deviceId, "frmParaSysRestore", payload(1, 1, null));
            return;
        }
        MessageToView(Message.obtain(null, EventType.SHOW_LOADING_VIEW_NORESPONSEBACK, EventType.SHOW_LOADING_VIEW_NORESPONSEBACK, 0));
        // The unbind step never reads its argument, so it works both as the restore's reply
        // callback and when called directly with null. It runs on any restore reply, success or
        // failure.
        Handler.Callback delete = restored -> {
            DeviceListController.getInstance().deleteDevice(deviceId, msg -> {
                // The dismiss goes out before the unbind reply is forwarded, so the wait ends even
                // when the unbind fails; arg1 repeats the show message's tag.
                MessageToView(Message.obtain(null, EventType.DISMISS_LOADING_VIEW_NORESPONSEBACK, EventType.SHOW_LOADING_VIEW_NORESPONSEBACK, 0));
                return handleMessage(msg);
            });
            // Returning true without forwarding keeps the restore's own reply from the screen;
            // only the unbind reply reaches it.
            return true;
        };
        if (flag == 2) {
            // With flag 2 the unbind waits for the device's answer to the restore command.
            transControl(EventType.ALIYUNSERVICE_DEVICE_RESTOREDEFAULT, deviceId, "frmParaSysRestore", payload(1, 1, null), delete);
        } else {
            // Any other non-zero flag unbinds at once, with no restore.
            delete.handleMessage(null);
        }
    }

    public void setAIVoiceConfig(String deviceId, int command, String values) {
    }

    public void setAlarmLink(String deviceId, String command, String json, int len, int channel) {
        transControl(EventType.SET_ALARM_LINK, deviceId, command, json);
    }

    /**
     * Turns the device's alarms on (1) or off (0); answers 1048662.
     */
    public void setAlarmSwitchValue(String deviceId, int value) {
        DeviceListController.getInstance().setDeviceProperty(EventType.SET_ALARM_SWITCH_VALUE, deviceId, params("AlarmSwitch", value), this);
    }

    public void setAudio(String deviceId, String command, String json, int len, int code) {
        transControl(code, deviceId, command, json);
    }

    public void setAudioDefault(String deviceId, String command, String json, int len, int code) {
        transControl(code, deviceId, command, json);
    }

    public void setDaylightSavingTime(String deviceId, JSONObject jsonObject) {
        service(EventType.ALIYUNSERVICE_DAYLIGHT_SAVING_TIME, deviceId, "SetDaylightSavingTime", jsonObject, 2);
    }

    public void setDeviceEbike(String deviceId, String command, String json, int len) {
        transControl(EventType.SET_EBIKE_CONFIG, deviceId, command, json);
    }

    public void setDeviceEbikeLink(String deviceId, String command, String json, int len) {
        setWithText(EventType.SET_EBIKE_LINK_CONFIG, deviceId, command, json);
    }

    public void setDeviceLink(String deviceId, String command, String json, int len, int channel) {
        setWithText(65921, deviceId, command, json);
    }

    public void setDevicePerson(String deviceId, String command, String json, int len) {
        transControl(EventType.SET_PERSON_CONFIG, deviceId, command, json);
    }

    /**
     * Stores a detection's linkage; answers 65796 with the outcome as text.
     */
    public void setDevicePersonLink(String deviceId, String command, String json, int len) {
        setWithText(EventType.SET_LINK_CONFIG, deviceId, command, json);
    }

    /**
     * A set whose reply the screens take as text (65796, 65808, 65921): the outcome's string.
     */
    private void setWithText(int code, String deviceId, String command, String json) {
        transControl(code, deviceId, command, json, msg -> {
            // The && keeps the cast from running on a failed reply. A success reply is assumed to
            // carry a PersonResultBean, and a non-zero ResultCode still counts as a failure.
            boolean ok = msg.arg1 == 0 && ((PersonResultBean) msg.obj).getResultCode() == 0;
            msg.obj = MyApplication.getInstance().getString(ok ? R.string.SET_SUCCESS : R.string.set_failed);
            // Sent straight to the screen, skipping handleMessage, which would null the text on a
            // failed reply.
            MessageToView(msg);
            return true;
        });
    }

    public void setDeviceProperty(String itemId, int status) {
    }

    public void setDiskFormat(String deviceId, String command, String json, int len) {
        transControl(EventType.SET_DISK_FORMAT, deviceId, command, json);
    }

    public void setDiskNVRFormat(String deviceId, String command, String json, int len) {
        transControl(EventType.SET_DISK_NVR_FORMAT, deviceId, command, json);
    }

    public void setDriveSetBean(DriveSetBean driveSetBean, DeviceInfoBean bean) {
        // Sends the whole bean as Data on channel 1 with Type 1.
        transControl(EventType.SET_DRIVE_SET, bean.getDeviceId(), DRIVE_COMMAND, payload(1, 1, driveSetBean));
    }

    public void setFlowThreshold(String deviceId, int number) {
    }

    public void setMicrophoneVolume(DeviceInfoBean bean, MicrophoneVolumeBean volumeBean) {
        setMicrophoneVolume(bean.getDeviceId(), 1, volumeBean);
    }

    /**
     * Stores a channel's volume; answers 65710.
     */
    public void setMicrophoneVolume(String deviceId, int channel, MicrophoneVolumeBean volumeBean) {
        transControl(EventType.SET_MICROPHONE_VOLUME, deviceId, AUDIO_COMMAND, payload(1, channel, volumeBean));
    }

    /**
     * Stores the push settings on the app server; answers 65613.
     */
    public void setPushSet(DevicePushSetBean pushSetBean) {
        try {
            // PushList is built as a JSON array from Gson's output. A null list serializes to
            // null, the JSONArray constructor throws, and the screen gets a 65613 failure with
            // arg1 1.
            DeviceListController.getInstance().appServerRequest(EventType.SET_PUSH_SET, params("deviceId", pushSetBean.getDeviceId(),
                    "PushList", new JSONArray(new Gson().toJson(pushSetBean.getPushList()))), this);
        } catch (JSONException e) {
            MessageToView(Message.obtain(null, EventType.SET_PUSH_SET, 1, 0));
        }
    }

    /**
     * Stores the push interval (s); answers 65660.
     */
    public void setPushTime(String deviceId, int push) {
        DeviceListController.getInstance().appServerRequest(EventType.SET_PUSH_TIME, params("deviceId", deviceId, "PushTime", push), this);
    }

    /**
     * Stores the time zone and time server settings; answers 65590 with arg2 2.
     */
    public void setTimeBean(String deviceId, JSONObject jsonObject) {
        // Uses the same code as getTimeSet, so one screen handler receives both; arg2 2 marks this
        // reply as a set.
        service(EventType.ALIYUNSERVICE_GET_TIME_SET_INFO, deviceId, "SetTimeSet", jsonObject, 2);
    }

    /**
     * Sets the device's clock ({"Time"}); answers 20557.
     */
    public void setTimeBean2(String deviceId, JSONObject jsonObject) {
        // Uses its own code, 20557, and no arg2 tag, so this reply is kept apart from the
        // time-settings replies.
        service(EventType.ALIYUNSERVICE_GET_TIME_SET_INFO2, deviceId, "SetTimeSet", jsonObject);
    }

    public void testGetDeviceBaseInfo(String deviceId) {
    }

    public void transData(String deviceId, String command, String json, int len, int code, int isGet) {
        // The caller picks the reply code; command and JSON pass through unchanged.
        transControl(code, deviceId, command, json);
    }
}
