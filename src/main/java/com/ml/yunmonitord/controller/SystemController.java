package com.ml.yunmonitord.controller;

import com.ml.yunmonitord.model.DeviceBatchBean;

public class SystemController extends BaseController {
    private static SystemController mSystemController;
    private DeviceBatchBean mDeviceBatchBean;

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
}
