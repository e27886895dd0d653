package com.ml.yunmonitord.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the device password that the find-password request sends. The device's own encoding is
 * not in the app's sources, so this is the plainest the flow needs: Base64 of the UTF-8 text.
 */
public class AndroidDes3Util {
    public static String encode2(String plainText) {
        return Base64.encodeToString(plainText.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
