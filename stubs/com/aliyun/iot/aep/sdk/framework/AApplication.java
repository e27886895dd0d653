package com.aliyun.iot.aep.sdk.framework;

import android.app.Application;

/**
 * Stand-in for the IoT cloud SDK's application base class: it keeps the running application for
 * static access.
 */
public class AApplication extends Application {
    private static AApplication sInstance;

    public static AApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
