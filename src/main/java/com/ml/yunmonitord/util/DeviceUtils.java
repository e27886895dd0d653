package com.ml.yunmonitord.util;

import com.ml.yunmonitord.model.I8HDeviceInfo;

/**
 * What kind of device a device is.
 */
public class DeviceUtils {

    /**
     * A ladder (elevator) control device is one that reports a play type at login.
     */
    public static boolean isLadderControl(I8HDeviceInfo deviceInfo) {
        return deviceInfo.getPlayType() != 0;
    }
}
