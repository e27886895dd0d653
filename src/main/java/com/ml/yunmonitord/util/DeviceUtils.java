package com.ml.yunmonitord.util;

import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;

import java.util.Locale;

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
        MINIONS, IPC, NVR, EBIKE, TRAFFIC
    }

    /**
     * A cloud camera (type 1) is an IPC, an e-bike (elevator) camera or a Wi-Fi camera (MINIONS,
     * serial starting with "MN") when its serial says so; any other cloud device is an NVR.
     */
    public static DeviceTypeForPK getDeviceTypeForPk(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean.getDeviceType() != 1) {
            return DeviceTypeForPK.NVR;
        }
        if (deviceInfoBean.getDeviceId().toUpperCase(Locale.ROOT).startsWith("MN")) {
            return DeviceTypeForPK.MINIONS;
        }
        return Utils.isEbike(deviceInfoBean.getDeviceId()) ? DeviceTypeForPK.EBIKE : DeviceTypeForPK.IPC;
    }

    /**
     * True for a device on Wi-Fi (net type 2) or 4G (net type 3).
     */
    public static boolean isWifiOr4g(DeviceInfoBean deviceInfoBean) {
        DevicePropertyBean property = deviceInfoBean.getmDevicePropertyBean();
        if (property == null || property.getNetDefaultConfigBean() == null) {
            return false;
        }
        int netType = property.getNetDefaultConfigBean().getNetType();
        return netType == 2 || netType == 3;
    }
}
