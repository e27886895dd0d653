package com.aliyun.iot.aep.sdk.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
 */
public class AppServer {
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_UNKNOWN_REQUEST = 404;
    public static final int CODE_GROUP_NAME_USED = 1039;
    private static final int GROUP_MAX_CHANNELS = 16;
    private static final String[] LAN_DEVICE_KEYS = {"serialNo", "ip", "port", "nickName", "userName", "password", "type"};

    private final IoTCloud mCloud;
    private final Map<String, Map<String, JSONObject>> mLanDevices = new HashMap<>();
    private final Map<String, JSONArray> mGroups = new HashMap<>();
    private final JSONArray mNotices = new JSONArray();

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
