package com.ml.yunmonitord.other;

/**
 * Fixed names and addresses the app uses.
 */
public class StringConstantResource {
    /**
     * The app's main preference file.
     */
    public static final String SHAREDPREFERENCES_NAME = "yunmonitord_preferences";
    /**
     * The app's folder name in storage.
     */
    public static final String LOCAL_FILE_ADDRESS = "YunMonitor";
    /**
     * True in the build for the Google store, which uses no other push services.
     */
    public static final boolean UPDATA_FOR_GOOGLE = false;
    /**
     * The privacy policy page, shipped in the app's assets.
     */
    public static final String USER_PRIVACY_AGREEMENT_URL = "file:///android_asset/privacy_policy.html";
}
