package com.ml.yunmonitord.controller;

import com.ml.yunmonitord.model.DeviceBatchBean;
import com.ml.yunmonitord.model.ServerNotifyBean;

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
     * The system notices last read from the server, or null before the first read.
     */
    public ArrayList<ServerNotifyBean> getServerMaintenanceBean() {
        return mServerMaintenanceBean;
    }

    public void queryMaintenanceServerInfo() {
    }
}
