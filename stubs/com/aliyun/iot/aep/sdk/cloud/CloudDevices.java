package com.aliyun.iot.aep.sdk.cloud;

import android.os.SystemClock;

import com.i8hsdk.I8H.DeviceStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The devices part of the cloud stand-in. A device is known by its serial number: 6 to 32 letters
 * or digits, where one starting with "NVR" is a recorder with four channels and any other a
 * one-channel camera; a camera whose serial starts with "EB" is an elevator camera (its box is
 * supported), one starting with "MN" a Wi-Fi camera that offers cloud storage. It starts as a plain
 * record (a default name, online) whose settings are kept by its own DeviceStore, answering the
 * device command protocol; its cloud services (abilities, properties, time, firmware upgrade …)
 * read and write the same settings. An account binds a device
 * (one owner each; the app server does this), may share it with other accounts, names it, lists
 * its own and shared devices and calls the device's services. Each call takes the account's
 * token; a device that is unknown or not the account's is refused with an error code.
 */
public class CloudDevices {
    public static final int CODE_NO_DEVICE = 6202;
    public static final int CODE_NO_SERVICE = 6203;
    public static final int CODE_BOUND_TO_OTHER = 6221;
    public static final int CODE_ALREADY_BOUND = 6222;
    private static final int CODE_UPGRADING = 23;
    private static final int NVR_CHANNELS = 4;
    private static final String VENDOR = "Yun";
    private static final String FIRST_BUILD = "20230101";
    /**
     * A firmware upgrade downloads for 6 s, checks the file for 3 s and installs for 3 s.
     */
    private static final long DOWNLOAD_MS = 6000, CHECK_MS = 3000, INSTALL_MS = 3000;

    private static class Device {
        final String serial;
        final boolean ipc;
        final int chanNum;
        final DeviceStore store;
        final CloudFaceLibs faceLibs = new CloudFaceLibs();
        final boolean elevator;
        final boolean wifi;
        String owner;
        String nickName;
        int alarmSwitch = 1;
        /**
         * The custom alarm sound the device keeps, or null for its default sound.
         */
        byte[] customAudio;
        /**
         * The firmware being installed ({"Version","BuildDate",…}) and since when, or null.
         */
        JSONObject upgrade;
        long upgradeSince;
        /**
         * userId of each account the device is shared with → {"power","rule"}.
         */
        final Map<String, JSONObject> shares = new HashMap<>();

        Device(String serial) {
            this.serial = serial;
            ipc = !serial.toUpperCase().startsWith("NVR");
            chanNum = ipc ? 1 : NVR_CHANNELS;
            store = new DeviceStore((ipc ? "IPC_" : "NVR_") + serial.substring(Math.max(0, serial.length() - 6)), ipc, chanNum);
            elevator = ipc && serial.toUpperCase().startsWith("EB");
            wifi = ipc && serial.toUpperCase().startsWith("MN");
            initBox();
        }

        /**
         * An elevator camera's box answers that it is there, also after a restore.
         */
        void initBox() {
            if (elevator) {
                store.command("frmElevatorBoxVersion", "{\"Type\":1,\"Data\":{\"Support\":1}}");
            }
        }
    }

    private final IoTCloud mCloud;
    private final Map<String, Device> mDevices = new LinkedHashMap<>();

    CloudDevices(IoTCloud cloud) {
        mCloud = cloud;
    }

    /**
     * Replies the account's devices, its own first, as a JSON array of {"deviceId","deviceName",
     * "deviceNickName","deviceType" (1 camera, 0 recorder),"chanNum","status" (1 online),"owned"
     * (1 own, 0 shared),"devicecloud" (1 cloud storage offered),"mDevicePropertyBean" (its
     * properties), for shared ones "power" and "rule", and "children": the channels,
     * {"deviceId","deviceName","channel","status"}}.
     */
    public synchronized void list(String token, IoTCloud.Callback callback) {
        CloudAccounts.Account account = account(token, callback);
        if (account == null) {
            return;
        }
        try {
            JSONArray list = new JSONArray();
            for (int owned = 1; owned >= 0; owned--) {
                for (Device d : mDevices.values()) {
                    if (owned == 1 ? account.userId.equals(d.owner) : d.shares.containsKey(account.userId)) {
                        list.put(record(d, d.shares.get(account.userId)));
                    }
                }
            }
            mCloud.reply(callback, IoTCloud.CODE_SUCCESS, list.toString());
        } catch (JSONException e) {
            mCloud.reply(callback, AppServer.CODE_BAD_REQUEST, e.getMessage());
        }
    }

    public synchronized void setNickName(String token, String serial, String nickName, IoTCloud.Callback callback) {
        Device device = usable(token, serial, callback);
        if (device != null) {
            device.nickName = nickName;
            mCloud.reply(callback, IoTCloud.CODE_SUCCESS, "{}");
        }
    }

    /**
     * Calls a service of the device. "TransControlv2" takes {"Command": the device command name,
     * "Payload": the request JSON text} and replies {"ResultCode","Payload": the device's reply
     * JSON text}, answered by its DeviceStore but for the custom alarm sound (customAudio). The
     * other services reply their result JSON itself: "GetProperties",
     * "SetProperties" ("AlarmSwitch"), "GetDeviceAbility", "GetBaseInfoAbility", "GetBaseInfo",
     * "GetChannelInfo", "GetNetCardCollection", "GetNetCardInfo", "GetTimeSet", "SetTimeSet"
     * ("TimeZone" in minutes, "EnableNTP", "NTPServer", "TimeInterval", "Time" yyyy-MM-dd
     * HH:mm:ss), "GetDaylightSavingTime", "SetDaylightSavingTime" ("Offset" in minutes), "FirmwareUpgrade" ({"Version",
     * "BuildDate",…} → {"ResultCode"}: 0 started, 23 already upgrading) and
     * "FirmwareUpgradeProgress" ({"ResultCode","Status": 4 downloading, 5 checking, 6 installing,
     * "Progress"}; at 100 the device runs the new firmware), "GetAIVoiceConfig" ({"ResultCode",
     * "ResList": the alarm voices as JSON text}) and the face libraries (CloudFaceLibs).
     */
    public synchronized void invokeService(String token, String serial, String identifier, JSONObject args, IoTCloud.Callback callback) {
        Device device = usable(token, serial, callback);
        if (device == null) {
            return;
        }
        try {
            String reply = "TransControlv2".equals(identifier) ? transControl(device, args) : service(device, identifier, args);
            if (reply == null) {
                mCloud.reply(callback, CODE_NO_SERVICE, "unknown service " + identifier);
            } else {
                mCloud.reply(callback, IoTCloud.CODE_SUCCESS, reply);
            }
        } catch (JSONException e) {
            mCloud.reply(callback, AppServer.CODE_BAD_REQUEST, e.getMessage());
        }
    }

    private static String transControl(Device d, JSONObject args) throws JSONException {
        String reply = "frmIotSetCustomAudio".equals(args.optString("Command")) ? customAudio(d, new JSONObject(args.optString("Payload")))
                : d.store.command(args.optString("Command"), args.optString("Payload"));
        if (args.optString("Command").endsWith("Restore")) {
            d.initBox();
        }
        return new JSONObject().put("ResultCode", new JSONObject(reply).optInt("Result")).put("Payload", reply).toString();
    }

    /**
     * "frmIotSetCustomAudio": Type 1 keeps the Data's AudioData (Base64) as the alarm sound when
     * AudioDataMd5 is the MD5 (hex) of its bytes, and refuses it otherwise; Type 2 drops it.
     */
    private static String customAudio(Device d, JSONObject req) throws JSONException {
        JSONObject reply = new JSONObject().put("Result", DeviceStore.RESULT_OK).put("Header", new JSONObject().put("Code", 0));
        if (req.optInt("Type") == 2) {
            d.customAudio = null;
            return reply.toString();
        }
        byte[] audio = DeviceStore.audio(req.optJSONObject("Data"));
        if (audio != null) {
            d.customAudio = audio;
            return reply.toString();
        }
        return reply.put("Result", DeviceStore.RESULT_BAD_REQUEST).put("Header", new JSONObject().put("Code", DeviceStore.RESULT_BAD_REQUEST)).toString();
    }

    /**
     * The custom alarm sound the device keeps, or null when it has none (or is unknown).
     */
    public synchronized byte[] customAudio(String serial) {
        Device device = mDevices.get(serial);
        return device == null ? null : device.customAudio;
    }

    private static String service(Device d, String identifier, JSONObject args) throws JSONException {
        switch (identifier) {
            case "SetProperties":
                d.alarmSwitch = args.optInt("AlarmSwitch", d.alarmSwitch);
                return properties(d).toString();
            case "GetProperties":
                return properties(d).toString();
            case "GetDeviceAbility":
                return new JSONObject().put("HasResetDefault", 1).put("HasReboot", 1).put("HasUpdateFirmware", 1).toString();
            case "GetBaseInfoAbility":
                return "{}";
            case "GetBaseInfo":
                JSONObject para = data(d, "frmDevicePara", 1);
                return new JSONObject().put("DeviceName", para.optString("DVRName")).put("SerialNo", d.serial)
                        .put("DeviceType", para.optString("DeviceTypeString")).put("SoftwareVersion", para.optString("SoftwareVersion"))
                        .put("BuildDate", para.optString("BuildDate", FIRST_BUILD)).toString();
            case "GetChannelInfo":
                JSONArray rates = data(d, "frmBitRate", 1).getJSONArray("BitrateInfo");
                JSONArray channels = new JSONArray();
                for (int ch = 1; ch <= d.chanNum; ch++) {
                    JSONObject rate = rates.getJSONObject(ch - 1);
                    channels.put(new JSONObject().put("Channel", ch).put("ChannelName", data(d, "frmDevicePara", 1).optString("DVRName") + "_" + ch)
                            .put("Status", 1).put("MainRate", rate.optInt("MainRate_kb") + "Kbps").put("SubRate", rate.optInt("AuxRate_kb") + "Kbps"));
                }
                return new JSONObject().put("ChannelStatus", channels).toString();
            case "GetNetCardCollection":
                JSONArray caps = data(d, "frmNetWorkCap", 1).getJSONArray("NetInterfaceCap");
                JSONArray cards = new JSONArray();
                for (int i = 0; i < caps.length(); i++) {
                    cards.put(new JSONObject().put("Describe", caps.getJSONArray(i).getString(0)).put("IfName", caps.getJSONArray(i).getString(1)));
                }
                return new JSONObject().put("NetCards", cards).toString();
            case "GetNetCardInfo":
                JSONObject net = data(d, "frmNetworkSettings", 1);
                return new JSONObject().put("DefaultRoute", net.optString("DefaultRoute")).put("IP", net.optString("DVRIP"))
                        .put("DHCP", net.optInt("UseDhcp")).put("Netmask", net.optString("DVRIPMask")).put("MacAddress", net.optString("MACAddr"))
                        .put("HTTPPort", net.optInt("HttpPortNo")).put("RTSPPort", net.optInt("RtspPort")).put("RTMPPort", net.optInt("RTMPPort"))
                        .put("AutoDNS", 0).put("MainDNS", net.optString("DnsServer1IpAddr")).put("SubDNS", net.optString("DnsServer2IpAddr")).toString();
            case "SetTimeSet":
                setTime(d, args);
                return timeSet(d).toString();
            case "GetTimeSet":
                return timeSet(d).toString();
            case "SetDaylightSavingTime":
                set(d, "frmDstPara", args.has("Offset") ? args.put("Offset", args.getInt("Offset") * 60) : args);
                return daylightSaving(d).toString();
            case "GetDaylightSavingTime":
                return daylightSaving(d).toString();
            case "FirmwareUpgrade":
                if (d.upgrade != null) {
                    return new JSONObject().put("ResultCode", CODE_UPGRADING).toString();
                }
                d.upgrade = args;
                d.upgradeSince = SystemClock.elapsedRealtime();
                return new JSONObject().put("ResultCode", 0).toString();
            case "FirmwareUpgradeProgress":
                return upgradeProgress(d).toString();
            case "GetAIVoiceConfig":
                return new JSONObject().put("ResultCode", 0).put("ResList", data(d, "frmAlarmAudioList", 1).getJSONArray("List").toString()).toString();
            case "GetFaceLib":
                return d.faceLibs.list(args);
            case "AddFaceLib":
                return d.faceLibs.add(args);
            default:
                return null;
        }
    }

    private static JSONObject upgradeProgress(Device d) throws JSONException {
        if (d.upgrade == null) {
            return new JSONObject().put("ResultCode", 1);
        }
        long t = SystemClock.elapsedRealtime() - d.upgradeSince;
        int status = t < DOWNLOAD_MS ? 4 : t < DOWNLOAD_MS + CHECK_MS ? 5 : 6;
        int progress = t < DOWNLOAD_MS ? (int) (t * 100 / DOWNLOAD_MS)
                : (int) Math.min(100, Math.max(0, t - DOWNLOAD_MS - CHECK_MS) * 100 / INSTALL_MS);
        if (status == 6 && progress == 100) {
            set(d, "frmDevicePara", new JSONObject().put("SoftwareVersion", d.upgrade.getString("Version"))
                    .put("BuildDate", d.upgrade.getString("BuildDate")));
            d.upgrade = null;
        }
        return new JSONObject().put("ResultCode", 0).put("Status", status).put("Progress", progress);
    }

    /**
     * The daylight saving settings, the offset in minutes (the device keeps seconds).
     */
    private static JSONObject daylightSaving(Device d) throws JSONException {
        JSONObject dst = data(d, "frmDstPara", 1);
        return dst.put("Offset", dst.getInt("Offset") / 60);
    }

    /**
     * The time settings as {"EnableNTP","NTPServer","TimeInterval","TimeZone" (minutes),"Time"}.
     */
    private static JSONObject timeSet(Device d) throws JSONException {
        JSONObject ntp = data(d, "frmNetNtpPara", 1);
        JSONArray t = new JSONObject(d.store.command("frmDeviceTimeCtrl", "{\"Type\":0}")).getJSONObject("Data").getJSONArray("Time");
        return new JSONObject().put("EnableNTP", ntp.optInt("EnableNTP")).put("NTPServer", ntp.optString("NTPServer"))
                .put("TimeInterval", ntp.optInt("TimeInterval")).put("TimeZone", ntp.optInt("TimeOffsetHour") * 60 + ntp.optInt("TimeOffsetMinute"))
                .put("Time", String.format("%04d-%02d-%02d %02d:%02d:%02d", t.getInt(0), t.getInt(1), t.getInt(2), t.getInt(3), t.getInt(4), t.getInt(5)));
    }

    private static void setTime(Device d, JSONObject args) throws JSONException {
        JSONObject ntp = new JSONObject();
        for (String key : new String[]{"EnableNTP", "NTPServer", "TimeInterval"}) {
            if (args.has(key)) {
                ntp.put(key, args.get(key));
            }
        }
        if (args.has("TimeZone")) {
            ntp.put("TimeOffsetHour", args.getInt("TimeZone") / 60).put("TimeOffsetMinute", args.getInt("TimeZone") % 60);
        }
        set(d, "frmNetNtpPara", ntp);
        if (args.has("Time")) {
            String[] v = args.getString("Time").split("[- :]");
            JSONArray time = new JSONArray();
            for (String part : v) {
                time.put(Integer.parseInt(part));
            }
            d.store.command("frmDeviceTimeCtrl", new JSONObject().put("Type", 1).put("Data", new JSONObject().put("Time", time)).toString());
        }
    }

    /**
     * The properties the device reports: {"SerialNo","Vendor","DevVersion","BuildDate","DevType",
     * "ChanNum","AONum","UpgradeStatus","SmartAbilityList" (the smart abilities it lists),
     * "NetDefaultConfigBean":{"NetType": 1 wired, 2 Wi-Fi},"AlarmSwitch"}.
     */
    private static JSONObject properties(Device d) throws JSONException {
        JSONObject para = data(d, "frmDevicePara", 1);
        JSONArray smart = new JSONArray();
        JSONArray list = data(d, "frmGetSmartAbility", 1).getJSONArray("List");
        for (int i = 0; i < list.length(); i++) {
            smart.put(list.getJSONObject(i).keys().next());
        }
        return new JSONObject().put("SerialNo", d.serial).put("Vendor", VENDOR).put("DevVersion", para.optString("SoftwareVersion"))
                .put("BuildDate", para.optString("BuildDate", FIRST_BUILD)).put("DevType", para.optString("DeviceTypeString"))
                .put("ChanNum", d.chanNum).put("AONum", 1).put("UpgradeStatus", d.upgrade != null).put("SmartAbilityList", smart)
                .put("NetDefaultConfigBean", new JSONObject().put("NetType", d.wifi ? 2 : 1)).put("AlarmSwitch", d.alarmSwitch);
    }

    private static JSONObject data(Device d, String cmd, int ch) throws JSONException {
        return new JSONObject(d.store.command(cmd, "{\"Type\":0,\"Dev\":1,\"Ch\":" + ch + "}")).getJSONObject("Data");
    }

    private static void set(Device d, String cmd, JSONObject data) throws JSONException {
        d.store.command(cmd, new JSONObject().put("Type", 1).put("Dev", 1).put("Ch", 1).put("Data", data).toString());
    }

    /**
     * Shares an own device with another account (by its userId) with the rights in power and the
     * time rule (ShareRuleBean JSON); sharing again replaces them.
     */
    public synchronized int share(String ownerUserId, String serial, String userId, int power, JSONObject rule) throws JSONException {
        Device device = mDevices.get(serial);
        if (device == null || !ownerUserId.equals(device.owner)) {
            return CODE_NO_DEVICE;
        }
        device.shares.put(userId, new JSONObject().put("power", power).put("rule", rule));
        return IoTCloud.CODE_SUCCESS;
    }

    synchronized int bind(String userId, String serial) {
        if (serial == null || !serial.matches("[A-Za-z0-9]{6,32}")) {
            return CODE_NO_DEVICE;
        }
        Device device = mDevices.get(serial);
        if (device == null) {
            device = new Device(serial);
            mDevices.put(serial, device);
        }
        if (device.owner != null) {
            return userId.equals(device.owner) ? CODE_ALREADY_BOUND : CODE_BOUND_TO_OTHER;
        }
        device.owner = userId;
        return IoTCloud.CODE_SUCCESS;
    }

    /**
     * The owner unbinds the device (its shares end, its settings stay in the device); an account
     * it is shared with drops the share.
     */
    synchronized int unbind(String userId, String serial) {
        Device device = mDevices.get(serial);
        if (device != null && userId.equals(device.owner)) {
            device.owner = null;
            device.nickName = null;
            device.shares.clear();
            return IoTCloud.CODE_SUCCESS;
        }
        return device != null && device.shares.remove(userId) != null ? IoTCloud.CODE_SUCCESS : CODE_NO_DEVICE;
    }

    /**
     * The userIds an own device is shared with, or null when the device is not the user's own.
     */
    synchronized Set<String> sharedWith(String ownerUserId, String serial) {
        Device device = mDevices.get(serial);
        return device == null || !ownerUserId.equals(device.owner) ? null : new HashSet<>(device.shares.keySet());
    }

    /**
     * Ends the share of the device with shareUserId: the owner may end any share, another
     * account only its own.
     */
    synchronized int unshare(String userId, String serial, String shareUserId) {
        Device device = mDevices.get(serial);
        if (device == null || !(userId.equals(device.owner) || userId.equals(shareUserId))) {
            return CODE_NO_DEVICE;
        }
        return device.shares.remove(shareUserId) != null ? IoTCloud.CODE_SUCCESS : CODE_NO_DEVICE;
    }

    private CloudAccounts.Account account(String token, IoTCloud.Callback callback) {
        CloudAccounts.Account account = mCloud.accounts().checkToken(token);
        if (account == null) {
            mCloud.reply(callback, IoTCloud.CODE_TOKEN_INVALID, "token invalid");
        }
        return account;
    }

    /**
     * True when the account owns the device or has it shared.
     */
    synchronized boolean canUse(String userId, String serial) {
        Device device = mDevices.get(serial);
        return device != null && (userId.equals(device.owner) || device.shares.containsKey(userId));
    }

    private Device usable(String token, String serial, IoTCloud.Callback callback) {
        CloudAccounts.Account account = account(token, callback);
        if (account == null) {
            return null;
        }
        if (!canUse(account.userId, serial)) {
            mCloud.reply(callback, CODE_NO_DEVICE, "no such device " + serial);
            return null;
        }
        return mDevices.get(serial);
    }

    private static JSONObject record(Device d, JSONObject share) throws JSONException {
        String name = data(d, "frmDevicePara", 1).getString("DVRName");
        JSONArray children = new JSONArray();
        for (int ch = 1; !d.ipc && ch <= d.chanNum; ch++) {
            children.put(new JSONObject().put("deviceId", d.serial + "_" + ch).put("deviceName", name + "_" + ch)
                    .put("channel", ch).put("status", 1));
        }
        JSONObject record = new JSONObject().put("deviceId", d.serial).put("deviceName", name).put("deviceNickName", d.nickName)
                .put("deviceType", d.ipc ? 1 : 0).put("chanNum", d.chanNum).put("status", 1)
                .put("owned", share == null ? 1 : 0).put("devicecloud", d.wifi ? 1 : 0).put("mDevicePropertyBean", properties(d))
                .put("children", children);
        if (share != null) {
            record.put("power", share.get("power")).put("rule", share.get("rule"));
        }
        return record;
    }
}
