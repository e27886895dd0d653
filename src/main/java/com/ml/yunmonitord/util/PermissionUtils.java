/*
 * Maps the app's request codes to Android permission names and checks each one. It then asks the
 * system, in one request, for only the permissions not yet granted.
 */
package com.ml.yunmonitord.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions by the app's codes (3 camera, 6 read storage, 7 write storage): true when
 * all are granted, otherwise the missing ones are asked for and the answer comes to the activity.
 */
public class PermissionUtils {
    /**
     * A callback type that both request methods accept; it receives a request code.
     */
    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * Any code other than 3 or 6 maps to write storage.
     */
    private static String permissionOf(int code) {
        switch (code) {
            case 3:
                return Manifest.permission.CAMERA;
            case 6:
                return Manifest.permission.READ_EXTERNAL_STORAGE;
            default:
                return Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
    }

    /**
     * codes[i] gives the permission at permissions[i]; the two arrays must line up one to one.
     */
    public static boolean requestMultiPermissions(Activity activity, int[] codes, PermissionGrant grant) {
        String[] permissions = new String[codes.length];
        for (int i = 0; i < codes.length; i++) {
            permissions[i] = permissionOf(codes[i]);
        }
        return requestMultiPermissions(activity, permissions, codes, grant);
    }

    public static boolean requestMultiPermissions(Activity activity, String[] permissions, int[] codes, PermissionGrant grant) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Any state other than granted counts as missing.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With an empty array nothing is missing, so true is returned before codes[0] is read.
        if (missing.isEmpty()) {
            return true;
        }
        // Only the first code goes with the request, so the activity's result callback sees
        // codes[0] for the whole batch, even when it was not the missing one.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), codes[0]);
        return false;
    }
}
