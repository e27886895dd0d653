package com.aliyun.iot.aep.sdk.cloud;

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
 * one-channel camera. It starts as a plain record (a default name, online) whose settings are
 * kept by its own DeviceStore, answering the device command protocol. An account binds a device
 * (one owner each; the app server does this), may share it with other accounts, names it, lists
 * its own and shared devices and calls the device's services. Each call takes the account's
 * token; a device that is unknown or not the account's is refused with an error code.
 */
public class CloudDevices {
    public static final int CODE_NO_DEVICE = 6202;
    public static final int CODE_NO_SERVICE = 6203;
    public static final int CODE_BOUND_TO_OTHER = 6221;
    public static final int CODE_ALREADY_BOUND = 6222;
    private static final int NVR_CHANNELS = 4;

    private static class Device {
        final String serial;
        final boolean ipc;
        final int chanNum;
        final DeviceStore store;
        String owner;
        String nickName;
        /**
         * userId of each account the device is shared with → {"power","rule"}.
         */
        final Map<String, JSONObject> shares = new HashMap<>();

        Device(String serial) {
            this.serial = serial;
            ipc = !serial.toUpperCase().startsWith("NVR");
            chanNum = ipc ? 1 : NVR_CHANNELS;
            store = new DeviceStore((ipc ? "IPC_" : "NVR_") + serial.substring(Math.max(0, serial.length() - 6)), ipc, chanNum);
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
     * (1 own, 0 shared), for shared ones "power" and "rule", and "children": the channels,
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
     * JSON text}.
     */
    public synchronized void invokeService(String token, String serial, String identifier, JSONObject args, IoTCloud.Callback callback) {
        Device device = usable(token, serial, callback);
        if (device == null) {
            return;
        }
        if (!"TransControlv2".equals(identifier)) {
            mCloud.reply(callback, CODE_NO_SERVICE, "unknown service " + identifier);
            return;
        }
        String reply = device.store.command(args.optString("Command"), args.optString("Payload"));
        try {
            mCloud.reply(callback, IoTCloud.CODE_SUCCESS, new JSONObject().put("ResultCode", new JSONObject(reply).optInt("Result"))
                    .put("Payload", reply).toString());
        } catch (JSONException e) {
            mCloud.reply(callback, AppServer.CODE_BAD_REQUEST, e.getMessage());
        }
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
        String name = new JSONObject(d.store.command("frmDevicePara", "{\"Type\":0,\"Dev\":1,\"Ch\":1}")).getJSONObject("Data").getString("DVRName");
        JSONArray children = new JSONArray();
        for (int ch = 1; !d.ipc && ch <= d.chanNum; ch++) {
            children.put(new JSONObject().put("deviceId", d.serial + "_" + ch).put("deviceName", name + "_" + ch)
                    .put("channel", ch).put("status", 1));
        }
        JSONObject record = new JSONObject().put("deviceId", d.serial).put("deviceName", name).put("deviceNickName", d.nickName)
                .put("deviceType", d.ipc ? 1 : 0).put("chanNum", d.chanNum).put("status", 1)
                .put("owned", share == null ? 1 : 0).put("children", children);
        if (share != null) {
            record.put("power", share.get("power")).put("rule", share.get("rule"));
        }
        return record;
    }
}
