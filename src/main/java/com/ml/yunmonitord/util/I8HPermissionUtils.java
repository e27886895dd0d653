package com.ml.yunmonitord.util;

import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HDevicePermissionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rights of the user a LAN device is logged in with. The device's admin holds every right;
 * other users hold what the device answers for them, which never includes changing or resetting
 * its settings.
 */
public class I8HPermissionUtils {

    /**
     * Gives an admin login the right to preview every channel.
     */
    public static void creatAdminPermission(I8HDeviceInfo deviceInfo) {
        List<Boolean> preview = new ArrayList<>();
        List<Integer> channels = new ArrayList<>();
        for (int i = 0; i < deviceInfo.getChanNum(); i++) {
            preview.add(true);
            channels.add(i + 1);
        }
        I8HDevicePermissionBean permissionBean = new I8HDevicePermissionBean();
        permissionBean.setPreviewPermission(preview);
        deviceInfo.setPermissionBean(permissionBean);
        deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.OK_PERMISSION);
        if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
            deviceInfo.setChannelList(channels);
        }
    }

    public static boolean checkPermissionHasSet(I8HDeviceInfo deviceInfo) {
        return isAdmin(deviceInfo);
    }

    public static boolean checkPermissionHasReset(I8HDeviceInfo deviceInfo) {
        return isAdmin(deviceInfo);
    }

    private static boolean isAdmin(I8HDeviceInfo deviceInfo) {
        return deviceInfo != null && "admin".equals(deviceInfo.getUserName())
                && deviceInfo.getPermissionType() == I8HDeviceInfo.I8HPermissionType.OK_PERMISSION;
    }
}
