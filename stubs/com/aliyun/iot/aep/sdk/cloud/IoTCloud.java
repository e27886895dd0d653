package com.aliyun.iot.aep.sdk.cloud;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the IoT cloud and the app's server behind the cloud SDK (a server that commands
 * other machines, so not rebuilt): a plain in-memory model of them on this machine. Each part
 * (accounts, the app server, devices) is its own class; replies are JSON text delivered on the
 * main thread after the call returns, as the SDK's callbacks are.
 */
public class IoTCloud {
    public static final int CODE_SUCCESS = 0;
    /**
     * The token is unknown: the user must sign in again.
     */
    public static final int CODE_TOKEN_INVALID = 401;

    public interface Callback {
        /**
         * @param code CODE_SUCCESS or an error code
         * @param data the reply's JSON text, or an error message
         */
        void onResponse(int code, String data);
    }

    private static IoTCloud sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final CloudAccounts mAccounts = new CloudAccounts(this);
    private final AppServer mServer = new AppServer(this);
    private final CloudDevices mDevices = new CloudDevices(this);

    public static synchronized IoTCloud getInstance() {
        if (sInstance == null) {
            sInstance = new IoTCloud();
        }
        return sInstance;
    }

    public CloudAccounts accounts() {
        return mAccounts;
    }

    public AppServer server() {
        return mServer;
    }

    public CloudDevices devices() {
        return mDevices;
    }

    void reply(final Callback callback, final int code, final String data) {
        if (callback != null) {
            mHandler.post(() -> callback.onResponse(code, data));
        }
    }
}
