package com.ml.yunmonitord.controller;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.cloud.AppServer;
import com.aliyun.iot.aep.sdk.cloud.CloudDevices;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.AliyunServiceUtil;
import com.ml.yunmonitord.util.EventType;
import com.ml.yunmonitord.util.HttpErrorCodeUtils;
import com.ml.yunmonitord.util.JSONModelingUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the signed-in account's cloud devices (with their channels and share rights) and its
 * device groups, and sends requests about them to the cloud and the app server. A changed list is
 * announced on the bus to "AliyunDeviceListFragment" as LIST_BINDING_BY_ACCOUNT. A request made
 * with a Handler.Callback answers it with a Message of the request's code: arg1 0 and obj the
 * parsed reply, or arg1 1, arg2 the error code and obj its text.
 */
public class DeviceListController extends BaseController {
    private static final String LIST_TAG = "AliyunDeviceListFragment";
    private static DeviceListController mDeviceListController;
    private final Map<String, DeviceInfoBean> mDeviceMap = new LinkedHashMap<>();
    private final Map<String, ArrayList<DeviceInfoBean>> mChildMap = new HashMap<>();
    private final Map<String, ShareRuleHasPowerBean> mShareRuleMap = new HashMap<>();

    public static synchronized DeviceListController getInstance() {
        if (mDeviceListController == null) {
            mDeviceListController = new DeviceListController();
        }
        return mDeviceListController;
    }

    /**
     * Devices by id, and the groups (getDeviceId4group() "group") by group id.
     */
    public Map<String, DeviceInfoBean> getDeviceMap() {
        return mDeviceMap;
    }

    public DeviceInfoBean getDeviceInfoBean(String deviceId) {
        return mDeviceMap.get(deviceId);
    }

    /**
     * A recorder's channels; null for a camera.
     */
    public List<DeviceInfoBean> getDeviceChild(String deviceId) {
        return mChildMap.get(deviceId);
    }

    public ArrayList<DeviceInfoBean> getChildDeviceInfoBean(String deviceId) {
        return mChildMap.get(deviceId);
    }

    /**
     * The rights another account shared the device with; null for an own device.
     */
    public ShareRuleHasPowerBean getShareRule(DeviceInfoBean deviceInfoBean) {
        return mShareRuleMap.get(deviceInfoBean.getDeviceId());
    }

    /**
     * Fetches the account's devices again and announces the new list.
     */
    public void notifyUpdataDeviceList() {
        notifyUpdataDeviceList(0, null);
    }

    /**
     * As notifyUpdataDeviceList(), and then answers callback (if any) as what.
     */
    public void notifyUpdataDeviceList(int what, Handler.Callback callback) {
        IoTCloud.getInstance().devices().list(getUser().getToken(), (code, data) -> {
            if (code == IoTCloud.CODE_SUCCESS) {
                try {
                    setDeviceList(new JSONArray(data));
                } catch (JSONException e) {
                    code = AppServer.CODE_BAD_REQUEST;
                }
            }
            LiveDataBusController.getInstance().sendBusMessage(LIST_TAG, reply(EventType.LIST_BINDING_BY_ACCOUNT, code, null));
            if (callback != null) {
                callback.handleMessage(reply(what, code, null));
            }
        });
    }

    /**
     * Reads the device's properties (service "GetProperties"), keeps them in its bean and answers
     * callback as flag with the DevicePropertyBean.
     */
    public void getDeviceProperty(int flag, String deviceId, Handler.Callback callback) {
        property(flag, deviceId, "GetProperties", new JSONObject(), callback);
    }

    /**
     * Changes properties of the device (service "SetProperties", e.g. {"AlarmSwitch":0}); answers
     * as getDeviceProperty.
     */
    public void setDeviceProperty(int flag, String deviceId, JSONObject properties, Handler.Callback callback) {
        property(flag, deviceId, "SetProperties", properties, callback);
    }

    private void property(int flag, String deviceId, String identifier, JSONObject properties, Handler.Callback callback) {
        IoTCloud.getInstance().devices().invokeService(getUser().getToken(), deviceId, identifier, properties, (code, data) -> {
            DevicePropertyBean property = null;
            if (code == IoTCloud.CODE_SUCCESS) {
                property = new Gson().fromJson(data, DevicePropertyBean.class);
                if (mDeviceMap.get(deviceId) != null) {
                    mDeviceMap.get(deviceId).setmDevicePropertyBean(property);
                }
            }
            callback.handleMessage(reply(flag, code, property));
        });
    }

    /**
     * Puts the groups into the map in place of the ones there.
     */
    public void addGroup2Map(List<DeviceGroupInfo.BodyBean> groups) {
        removeEntries(true);
        for (DeviceGroupInfo.BodyBean group : groups) {
            DeviceInfoBean bean = new DeviceInfoBean();
            bean.deviceId = group.getGroupId();
            bean.deviceName = group.getName();
            bean.setDeviceId4group("group");
            mDeviceMap.put(group.getGroupId(), bean);
        }
    }

    /**
     * Sends a device command (service "TransControlv2", params {"Command","Payload"}); the reply is
     * parsed by AliyunServiceUtil.resultFromat(flag, …) and answers callback as flag.
     */
    public void aliyunService(int flag, String deviceId, String identifier, JSONObject params, Handler.Callback callback) {
        IoTCloud.getInstance().devices().invokeService(getUser().getToken(), deviceId, identifier, params, (code, data) -> {
            if (callback != null) {
                callback.handleMessage(reply(flag, code, code == IoTCloud.CODE_SUCCESS ? AliyunServiceUtil.resultFromat(flag, data) : data));
            }
        });
    }

    public void editDeviceName(String deviceId, String name, Handler.Callback callback) {
        IoTCloud.getInstance().devices().setNickName(getUser().getToken(), deviceId, name, (code, data) -> {
            DeviceInfoBean bean = mDeviceMap.get(deviceId);
            if (code == IoTCloud.CODE_SUCCESS && bean != null) {
                bean.deviceNickName = name;
                LiveDataBusController.getInstance().sendBusMessage(LIST_TAG, reply(EventType.LIST_BINDING_BY_ACCOUNT, code, null));
            }
            callback.handleMessage(reply(EventType.SET_DEVICE_NICKNAME, code, data));
        });
    }

    /**
     * Binds the device with this serial number to the account.
     */
    public void bindDevice(String serial, Handler.Callback callback) {
        appServerRequest(EventType.ADD_DEVICE_TO_OUR_SERVICE, params("serialNo", serial), msg -> {
            if (msg.arg1 == 0) {
                notifyUpdataDeviceList();
            }
            return callback.handleMessage(msg);
        });
    }

    /**
     * Unbinds an own device, or drops one shared with the account; answers as UNBIND_ACCOUNT_DEVICE.
     */
    public void deleteDevice(String deviceId, Handler.Callback callback) {
        appServerRequest(EventType.DELET_DEVICE_TO_OUR_SERVICE, params("serialNo", deviceId), msg -> {
            if (msg.arg1 == 0) {
                mDeviceMap.remove(deviceId);
                mChildMap.remove(deviceId);
                mShareRuleMap.remove(deviceId);
                LiveDataBusController.getInstance().sendBusMessage(LIST_TAG, reply(EventType.LIST_BINDING_BY_ACCOUNT, 0, null));
            }
            msg.what = EventType.UNBIND_ACCOUNT_DEVICE;
            return callback.handleMessage(msg);
        });
    }

    /**
     * Sends a request to the app server as the signed-in user; the reply body is parsed by
     * JSONModelingUtil.jsonToMpdel(code, …) (the reply's JsonObject itself for a code it has no
     * model for) and answers callback as code.
     */
    public void appServerRequest(int code, JSONObject params, Handler.Callback callback) {
        try {
            params.put("token", getUser().getToken()).put("userId", getUser().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IoTCloud.getInstance().server().request(code, params, (result, data) -> {
            Object bean = null;
            if (result == IoTCloud.CODE_SUCCESS) {
                JsonObject json = new JsonParser().parse(data).getAsJsonObject();
                bean = JSONModelingUtil.jsonToMpdel(code, json);
                bean = bean == null ? json : bean;
            }
            callback.handleMessage(reply(code, result, bean));
        });
    }

    private void setDeviceList(JSONArray list) throws JSONException {
        removeEntries(false);
        mChildMap.clear();
        mShareRuleMap.clear();
        Gson gson = new Gson();
        for (int i = 0; i < list.length(); i++) {
            JSONObject record = list.getJSONObject(i);
            DeviceInfoBean bean = gson.fromJson(record.toString(), DeviceInfoBean.class);
            mDeviceMap.put(bean.getDeviceId(), bean);
            JSONArray children = record.getJSONArray("children");
            if (children.length() > 0) {
                ArrayList<DeviceInfoBean> childList = new ArrayList<>();
                for (int j = 0; j < children.length(); j++) {
                    childList.add(gson.fromJson(children.getJSONObject(j).toString(), DeviceInfoBean.class));
                }
                mChildMap.put(bean.getDeviceId(), childList);
            }
            if (bean.getOwned() != 1) {
                mShareRuleMap.put(bean.getDeviceId(), JSON.parseObject(record.toString(), ShareRuleHasPowerBean.class));
            }
        }
    }

    private void removeEntries(boolean groups) {
        Iterator<DeviceInfoBean> iterator = mDeviceMap.values().iterator();
        while (iterator.hasNext()) {
            if ("group".equals(iterator.next().getDeviceId4group()) == groups) {
                iterator.remove();
            }
        }
    }

    private static UserInfoBean getUser() {
        return UserInfoController.getInstance().getUserInfoBean();
    }

    private static JSONObject params(String key, String value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static Message reply(int what, int code, Object obj) {
        Message msg = Message.obtain(null, what);
        msg.arg1 = code == IoTCloud.CODE_SUCCESS ? 0 : 1;
        msg.arg2 = code;
        msg.obj = code == IoTCloud.CODE_SUCCESS ? obj : errorText(code);
        return msg;
    }

    private static String errorText(int code) {
        switch (code) {
            case IoTCloud.CODE_TOKEN_INVALID:
                return MyApplication.getInstance().getString(R.string.aliyun_401_error);
            case CloudDevices.CODE_NO_DEVICE:
                return MyApplication.getInstance().getString(R.string.device_serial_invalid);
            case CloudDevices.CODE_BOUND_TO_OTHER:
                return MyApplication.getInstance().getString(R.string.device_bound_by_other);
            case CloudDevices.CODE_ALREADY_BOUND:
                return MyApplication.getInstance().getString(R.string.device_added);
            default:
                String text = HttpErrorCodeUtils.errorCodeToString(code);
                return TextUtils.isEmpty(text) ? MyApplication.getInstance().getString(R.string.operation_failed) + code : text;
        }
    }
}
