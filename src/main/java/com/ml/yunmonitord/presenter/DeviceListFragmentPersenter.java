package com.ml.yunmonitord.presenter;

import android.os.Message;

import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DeviceGroupGridInfo;
import com.ml.yunmonitord.util.EventType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The device groups of the signed-in account, on the app server: DEVICE_GROUP_GET answers with
 * the DeviceGroupInfo, DEVICE_GROUP_MODIFY with arg1 0 or the error code in arg2 (1039: the name
 * is taken).
 */
public class DeviceListFragmentPersenter extends BasePersenter {

    /**
     * @param showLoad show the loading dialog until the groups arrive
     */
    public void getDeviceGroup(boolean showLoad) {
        if (showLoad) {
            LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, EventType.SHOW_LOADING_VIEW_NORESPONSEBACK));
        }
        DeviceListController.getInstance().appServerRequest(EventType.DEVICE_GROUP_GET, new JSONObject(), msg -> {
            if (showLoad) {
                LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, EventType.DISMISS_LOADING_VIEW_NORESPONSEBACK));
            }
            return handleMessage(msg);
        });
    }

    /**
     * Adds a group (groupId "") or changes the group's name and channels.
     */
    public void modifyDeviceGroup(List<DeviceGroupGridInfo> list, String name, String groupId) {
        try {
            JSONArray deviceList = new JSONArray();
            for (DeviceGroupGridInfo info : list) {
                deviceList.put(new JSONObject().put("SubId", info.getSubId()).put("MainId", info.getMainId()).put("Channel", info.getChannel()));
            }
            JSONObject params = new JSONObject().put("GroupId", groupId).put("Name", name).put("DeviceList", deviceList);
            DeviceListController.getInstance().appServerRequest(EventType.DEVICE_GROUP_MODIFY, params, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
