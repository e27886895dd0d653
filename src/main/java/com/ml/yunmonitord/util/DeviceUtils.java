package com.ml.yunmonitord.util;

import com.ml.yunmonitord.model.DeviceInfoBean;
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

    /**
     * The kinds of cloud device.
     */
    public enum DeviceTypeForPK {
        MINIONS, IPC, NVR
    }

    /**
     * A cloud camera (type 1) is an IPC, any other cloud device an NVR.
     */
    public static DeviceTypeForPK getDeviceTypeForPk(DeviceInfoBean deviceInfoBean) {
        return deviceInfoBean.getDeviceType() == 1 ? DeviceTypeForPK.IPC : DeviceTypeForPK.NVR;
    }
}
