package com.ml.yunmonitord.controller;

public class ShareController extends BaseController {
    private static ShareController mShareController;

    public static synchronized ShareController getInstance() {
        if (mShareController == null) {
            mShareController = new ShareController();
        }
        return mShareController;
    }
}
