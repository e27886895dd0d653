package com.aliyun.iot.aep.sdk.credential.IotCredentialManager;

import com.aliyun.iot.aep.sdk.framework.AApplication;

/**
 * Stand-in for the IoT cloud SDK's credential manager: it keeps the listener that is told when
 * the signed-in user's cloud token is no longer valid (the cloud stand-in calls
 * notifyTokenInvalid when it refuses a token).
 */
public class IoTCredentialManageImpl {
    private static IoTCredentialManageImpl sInstance;
    private IoTTokenInvalidListener mListener;

    public interface IoTTokenInvalidListener {
        void onIoTTokenInvalid();
    }

    public static synchronized IoTCredentialManageImpl getInstance(AApplication application) {
        if (sInstance == null) {
            sInstance = new IoTCredentialManageImpl();
        }
        return sInstance;
    }

    public void setIotTokenInvalidListener(IoTTokenInvalidListener listener) {
        mListener = listener;
    }

    public void notifyTokenInvalid() {
        if (mListener != null) {
            mListener.onIoTTokenInvalid();
        }
    }
}
