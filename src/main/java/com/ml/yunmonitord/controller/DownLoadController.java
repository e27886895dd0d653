/*
 * Holds the one shared DownLoadController, made on first use; getInstance is synchronized so
 * threads racing on that first call get the same object.
 */
package com.ml.yunmonitord.controller;

public class DownLoadController extends BaseController {
    private static DownLoadController mDownLoadController;

    public static synchronized DownLoadController getInstance() {
        if (mDownLoadController == null) {
            mDownLoadController = new DownLoadController();
        }
        return mDownLoadController;
    }
}
