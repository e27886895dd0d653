package com.aliyun.iot.aep.sdk.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's own HTTP server (a server, so not rebuilt), in memory on this machine,
 * keeping what each signed-in user stored; a request's token must be the session of the request's
 * "userId". Replies are the body JSON the app's parsers read, {"code":0,"msg":"ok","body":…}, or
 * an error code with its message. Requests are named by the app's codes: 20487 a user's LAN
 * devices, 20488 add or change one, 20489 delete those in "serialNos", 20490 change one.
 */
public class AppServer {
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_UNKNOWN_REQUEST = 404;
    private static final String[] LAN_DEVICE_KEYS = {"serialNo", "ip", "port", "nickName", "userName", "password", "type"};

    private final IoTCloud mCloud;
    private final Map<String, Map<String, JSONObject>> mLanDevices = new HashMap<>();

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
                default:
                    mCloud.reply(callback, CODE_UNKNOWN_REQUEST, "unknown request " + code);
                    return;
            }
            mCloud.reply(callback, IoTCloud.CODE_SUCCESS, reply.toString());
        } catch (JSONException e) {
            mCloud.reply(callback, CODE_BAD_REQUEST, "bad request: " + e.getMessage());
        }
    }
}
