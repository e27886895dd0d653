package com.ml.yunmonitord.controller;

import android.os.Message;

import com.ml.yunmonitord.model.DeviceBatchBean;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.util.EventType;

import org.json.JSONObject;

import java.util.ArrayList;

public class SystemController extends BaseController {
    private static SystemController mSystemController;
    private DeviceBatchBean mDeviceBatchBean;
    private ArrayList<ServerNotifyBean> mServerMaintenanceBean;

    public static synchronized SystemController getInstance() {
        if (mSystemController == null) {
            mSystemController = new SystemController();
        }
        return mSystemController;
    }

    /**
     * The serial prefixes the app server knows, null until they are fetched.
     */
    public DeviceBatchBean getmDeviceBatchBean() {
        return mDeviceBatchBean;
    }

    /**
     * The system notices last read from the server, newest first, or null before the first read.
     */
    public ArrayList<ServerNotifyBean> getServerMaintenanceBean() {
        return mServerMaintenanceBean;
    }

    /**
     * Reads the system notices from the app server (65633) into the cache and tells
     * "StationLetterFragment".
     */
    @SuppressWarnings("unchecked")
    public void queryMaintenanceServerInfo() {
        DeviceListController.getInstance().appServerRequest(EventType.QUERY_SERVER_NOTIFY, new JSONObject(), msg -> {
            if (msg.arg1 == 0) {
                mServerMaintenanceBean = (ArrayList<ServerNotifyBean>) msg.obj;
                LiveDataBusController.getInstance().sendBusMessage("StationLetterFragment", Message.obtain(null, EventType.QUERY_SERVER_NOTIFY));
            }
            return true;
        });
    }
}
