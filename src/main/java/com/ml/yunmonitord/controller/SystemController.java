package com.ml.yunmonitord.controller;

public class SystemController extends BaseController {
    private static SystemController mSystemController;

    public static synchronized SystemController getInstance() {
        if (mSystemController == null) {
            mSystemController = new SystemController();
        }
        return mSystemController;
    }
}
