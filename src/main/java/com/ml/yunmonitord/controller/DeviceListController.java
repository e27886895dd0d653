package com.ml.yunmonitord.controller;

public class DeviceListController extends BaseController {
    private static DeviceListController mDeviceListController;

    public static synchronized DeviceListController getInstance() {
        if (mDeviceListController == null) {
            mDeviceListController = new DeviceListController();
        }
        return mDeviceListController;
    }
}
