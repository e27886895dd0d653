package com.ml.yunmonitord.controller;

public class AlarmController extends BaseController {
    private static AlarmController mAlarmController;

    public static synchronized AlarmController getInstance() {
        if (mAlarmController == null) {
            mAlarmController = new AlarmController();
        }
        return mAlarmController;
    }
}
