package com.ml.yunmonitord;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Robolectric keeps static fields between tests of one run, while each test gets a new
 * application: this drops the singletons so each test starts as the app does.
 */
public final class Singletons {
    private static final String[] CLASSES = {
            "com.ml.yunmonitord.controller.UserInfoController",
            "com.ml.yunmonitord.controller.SystemController",
            "com.ml.yunmonitord.controller.DeviceListController",
            "com.ml.yunmonitord.controller.IPDirectConnectionController",
            "com.ml.yunmonitord.controller.AlarmController",
            "com.ml.yunmonitord.controller.ShareController",
            "com.ml.yunmonitord.controller.LiveDataBusController",
            "com.ml.yunmonitord.sql.DB",
            "com.ml.yunmonitord.util.ToastUtils",
            "com.aliyun.iot.aep.sdk.cloud.IoTCloud",
            "com.aliyun.iot.aep.sdk.cloud.AppServer",
            "com.i8hsdk.I8H.I8HAPI",
    };

    private Singletons() {
    }

    public static void reset() {
        for (String name : CLASSES) {
            try {
                Class<?> cls = Class.forName(name);
                for (Field field : cls.getDeclaredFields()) {
                    int m = field.getModifiers();
                    if (Modifier.isStatic(m) && !Modifier.isFinal(m) && field.getType() == cls) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            } catch (ClassNotFoundException | IllegalAccessException e) {
                // not in this build
            }
        }
    }
}
