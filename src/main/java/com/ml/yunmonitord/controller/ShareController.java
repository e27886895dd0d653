package com.ml.yunmonitord.controller;

import com.ml.yunmonitord.util.EventType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The users an own cloud device is shared with, from the app server. Replies go to
 * "DeletShareUserFragment" as the request's code (DeviceListController's reply form).
 */
public class ShareController extends BaseController {
    private static final String TAG = "DeletShareUserFragment";
    private static ShareController mShareController;

    public static synchronized ShareController getInstance() {
        if (mShareController == null) {
            mShareController = new ShareController();
        }
        return mShareController;
    }

    /**
     * Lists the users the device is shared with: SHARED_USER_INFO, obj HttpResultShareUserListBean.
     */
    public void getSharedUserInfo(String deviceId) {
        request(EventType.SHARED_USER_INFO, deviceId, null);
    }

    /**
     * Ends the device's share with the user: DELETE_SHARED_DEVICE.
     */
    public void deleteSharedUser(String deviceId, String userId) {
        request(EventType.DELETE_SHARED_DEVICE, deviceId, userId);
    }

    private void request(int code, String deviceId, String userId) {
        JSONObject params = new JSONObject();
        try {
            params.put("serialNo", deviceId).put("shareUserId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().appServerRequest(code, params, msg -> {
            LiveDataBusController.getInstance().sendBusMessage(TAG, msg);
            return true;
        });
    }
}
