/*
 * Keeps the settings in static fields only: init ignores the application and stores the config,
 * and isInit is true once a non-null config has been given.
 */
package com.aliyun.iot.aep.sdk;

import com.aliyun.iot.aep.sdk.framework.AApplication;

/**
 * Stand-in for the IoT cloud SDK's entry point: it keeps the settings the app gives it. The cloud
 * itself is the in-memory stand-in com.aliyun.iot.aep.sdk.cloud.IoTCloud.
 */
public class IoTSmart {
    private static InitConfig sConfig;
    private static String sProductScope;
    private static String sLanguage;

    public static class InitConfig {
        String productEnv;
        int regionType;
        boolean debug;
        PushConfig pushConfig;

        public InitConfig setProductEnv(String productEnv) {
            this.productEnv = productEnv;
            return this;
        }

        public InitConfig setRegionType(int regionType) {
            this.regionType = regionType;
            return this;
        }

        public InitConfig setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitConfig setPushConfig(PushConfig pushConfig) {
            this.pushConfig = pushConfig;
            return this;
        }
    }

    public static class PushConfig {
        public String fcmApplicationId;
        public String fcmSendId;
        public String xiaomiAppId;
        public String xiaomiAppkey;
        public String oppoAppKey;
        public String oppoAppSecret;
    }

    public static void init(AApplication application, InitConfig config) {
        sConfig = config;
    }

    public static boolean isInit() {
        return sConfig != null;
    }

    public static void setProductScope(String scope) {
        sProductScope = scope;
    }

    public static void setLanguage(String language) {
        sLanguage = language;
    }

    public static String getLanguage() {
        return sLanguage;
    }
}
