package com.aliyun.iot.aep.sdk.cloud;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's own HTTP server (a server, so not rebuilt), in memory on this machine,
 * keeping what each signed-in user stored; a request's token must be the session of the request's
 * "userId". Replies are the body JSON the app's parsers read, {"code":0,"msg":"ok","body":…}, or
 * an error code with its message. Requests are named by the app's codes: 20487 a user's LAN
 * devices, 20488 add or change one, 20489 delete those in "serialNos", 20490 change one; 65596
 * binds the cloud device "serialNo" to the user, 65597 unbinds it; 66816 the user's device groups
 * ({"GroupId","Name","DeviceList":[{"SubId","MainId","Channel"}]} in "Body"), 66817 adds a group
 * ("GroupId" "") or changes one: at most 16 channels of the user's devices, names unique; 65600
 * the users an own device "serialNo" is shared with ({"userId","account","nickName"} in "body"),
 * 65640 ends the share of "serialNo" with "shareUserId"; 65633 the system notices the server has
 * published ({"Title","Message","beginTime": epoch seconds as text} in "body").
 * Per user and device "deviceId": 65611 the push settings ({"DeviceId","PushList":[{"Channel",
 * "Enable"}]}), 65613 stores them; 65659 the push interval ({"PushTime"} in s), 65660 stores it.
 * 65635 offers the current firmware release ("body" {"Upgrade": 1 when "version" is older, "Version",
 * "BuildDate","FileSize","Md5","Uri","LogList":[{"Log","Level"}]}). 66048 sends a device's
 * password (Base64 in "password") to the user's "email" or "phone"; the messages sent are kept.
 */
public class AppServer {
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_UNKNOWN_REQUEST = 404;
    public static final int CODE_GROUP_NAME_USED = 1039;
    private static final int GROUP_MAX_CHANNELS = 16;
    private static final String[] LAN_DEVICE_KEYS = {"serialNo", "ip", "port", "nickName", "userName", "password", "type"};
    private static final String FIRMWARE = ("{'Version':'1.1.0','BuildDate':'20240601','FileSize':8388608,"
            + "'Md5':'5d41402abc4b2a76b9719d911017c592','Uri':'firmware/1.1.0.bin','LogList':["
            + "{'Log':'Smoother night view','Level':1},{'Log':'Settings are kept; the device restarts when done','Level':3}]}")
            .replace('\'', '"');

    private final IoTCloud mCloud;
    private final Map<String, Map<String, JSONObject>> mLanDevices = new HashMap<>();
    private final Map<String, JSONArray> mGroups = new HashMap<>();
    private final JSONArray mNotices = new JSONArray();
    /**
     * userId + "/" + deviceId → the push settings and interval the user stored.
     */
    private final Map<String, JSONObject> mPush = new HashMap<>();
    private final Map<String, String> mSent = new HashMap<>();

    AppServer(IoTCloud cloud) {
        mCloud = cloud;
    }

    public synchronized void request(int code, JSONObject params, IoTCloud.Callback callback) {
        CloudAccounts.Account account = mCloud.accounts().checkToken(params.optString("token", null));
        if (account == null || !account.userId.equals(params.optString("userId"))) {
            mCloud.reply(callback, IoTCloud.CODE_TOKEN_INVALID, "token invalid");
            return;
        }
        try {
            Map<String, JSONObject> devices = mLanDevices.get(account.userId);
            if (devices == null) {
                devices = new LinkedHashMap<>();
                mLanDevices.put(account.userId, devices);
            }
            JSONObject reply = new JSONObject().put("code", 0).put("msg", "ok");
            int result = IoTCloud.CODE_SUCCESS;
            switch (code) {
                case 20487:
                    JSONArray body = new JSONArray();
                    for (JSONObject device : devices.values()) {
                        body.put(device);
                    }
                    reply.put("body", body);
                    break;
                case 20488:
                case 20490:
                    JSONObject device = new JSONObject();
                    for (String key : LAN_DEVICE_KEYS) {
                        device.put(key, params.get(key));
                    }
                    devices.put(device.getString("serialNo"), device);
                    break;
                case 20489:
                    JSONArray serialNos = params.getJSONArray("serialNos");
                    for (int i = 0; i < serialNos.length(); i++) {
                        devices.remove(serialNos.getString(i));
                    }
                    break;
                case 65596:
                    result = mCloud.devices().bind(account.userId, params.getString("serialNo"));
                    break;
                case 65597:
                    result = mCloud.devices().unbind(account.userId, params.getString("serialNo"));
                    break;
                case 66816:
                    reply.put("Body", groups(account.userId));
                    break;
                case 66817:
                    result = modifyGroup(account.userId, params);
                    break;
                case 65600:
                    JSONArray users = sharedUsers(account.userId, params.getString("serialNo"));
                    if (users == null) {
                        result = CloudDevices.CODE_NO_DEVICE;
                    }
                    reply.put("body", users);
                    break;
                case 65640:
                    result = mCloud.devices().unshare(account.userId, params.getString("serialNo"), params.getString("shareUserId"));
                    break;
                case 65633:
                    reply.put("body", mNotices);
                    break;
                case 65611:
                case 65659:
                    reply.put("body", push(account.userId, params.getString("deviceId")));
                    break;
                case 65613:
                    push(account.userId, params.getString("deviceId")).put("PushList", params.getJSONArray("PushList"));
                    break;
                case 65660:
                    push(account.userId, params.getString("deviceId")).put("PushTime", params.getInt("PushTime"));
                    break;
                case 65635:
                    JSONObject firmware = new JSONObject(FIRMWARE);
                    reply.put("body", firmware.put("Upgrade", firmware.getString("Version").compareTo(params.getString("version")) > 0 ? 1 : 0));
                    break;
                case 66048:
                    String to = params.optString("email").isEmpty() ? params.optString("phone") : params.optString("email");
                    mSent.put(to, new String(Base64.decode(params.getString("password"), Base64.NO_WRAP), StandardCharsets.UTF_8));
                    break;
                default:
                    mCloud.reply(callback, CODE_UNKNOWN_REQUEST, "unknown request " + code);
                    return;
            }
            if (result != IoTCloud.CODE_SUCCESS) {
                mCloud.reply(callback, result, "refused: " + result);
                return;
            }
            mCloud.reply(callback, IoTCloud.CODE_SUCCESS, reply.toString());
        } catch (JSONException e) {
            mCloud.reply(callback, CODE_BAD_REQUEST, "bad request: " + e.getMessage());
        }
    }

    /**
     * Publishes a system notice to every user.
     */
    public synchronized void publishNotice(String title, String message, long beginTimeSeconds) throws JSONException {
        mNotices.put(new JSONObject().put("Title", title).put("Message", message).put("beginTime", String.valueOf(beginTimeSeconds)));
    }

    private JSONArray sharedUsers(String userId, String serial) throws JSONException {
        Set<String> userIds = mCloud.devices().sharedWith(userId, serial);
        if (userIds == null) {
            return null;
        }
        JSONArray users = new JSONArray();
        for (String id : userIds) {
            CloudAccounts.Account a = mCloud.accounts().byUserId(id);
            users.put(new JSONObject().put("userId", id).put("account", a == null ? null : a.account)
                    .put("nickName", a == null ? null : a.nick));
        }
        return users;
    }

    /**
     * The last message sent to this e-mail address or phone number, or null.
     */
    public synchronized String sentTo(String address) {
        return mSent.get(address);
    }

    private JSONObject push(String userId, String deviceId) throws JSONException {
        if (!mCloud.devices().canUse(userId, deviceId)) {
            throw new JSONException("no such device " + deviceId);
        }
        JSONObject push = mPush.get(userId + "/" + deviceId);
        if (push == null) {
            push = new JSONObject().put("DeviceId", deviceId).put("PushList", new JSONArray()).put("PushTime", 0);
            mPush.put(userId + "/" + deviceId, push);
        }
        return push;
    }

    private JSONArray groups(String userId) {
        JSONArray groups = mGroups.get(userId);
        if (groups == null) {
            groups = new JSONArray();
            mGroups.put(userId, groups);
        }
        return groups;
    }

    private int modifyGroup(String userId, JSONObject params) throws JSONException {
        String groupId = params.getString("GroupId");
        String name = params.getString("Name");
        JSONArray deviceList = params.getJSONArray("DeviceList");
        if (name.isEmpty() || deviceList.length() == 0 || deviceList.length() > GROUP_MAX_CHANNELS) {
            return CODE_BAD_REQUEST;
        }
        for (int i = 0; i < deviceList.length(); i++) {
            if (!mCloud.devices().canUse(userId, deviceList.getJSONObject(i).getString("MainId"))) {
                return CloudDevices.CODE_NO_DEVICE;
            }
        }
        JSONArray groups = groups(userId);
        JSONObject group = null;
        for (int i = 0; i < groups.length(); i++) {
            JSONObject g = groups.getJSONObject(i);
            if (g.getString("GroupId").equals(groupId)) {
                group = g;
            } else if (g.getString("Name").equals(name)) {
                return CODE_GROUP_NAME_USED;
            }
        }
        if (group == null) {
            if (!groupId.isEmpty()) {
                return CODE_BAD_REQUEST;
            }
            group = new JSONObject().put("GroupId", UUID.randomUUID().toString());
            groups.put(group);
        }
        group.put("Name", name).put("DeviceList", deviceList);
        return IoTCloud.CODE_SUCCESS;
    }
}
