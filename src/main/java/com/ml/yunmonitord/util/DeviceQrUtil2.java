package com.ml.yunmonitord.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells what a scanned QR code holds. Only the device-password code is read here: a JSON object
 * with "temp_password"; a bare serial number is a device code; anything else is unknown.
 */
public class DeviceQrUtil2 {
    public enum QRType {
        DO_NOT_KNOW_QR, USER_INFO_QR, QUERY_DEVICE_PASSWORD, SERIAL_NUMBER_ERROR, SERIAL_NUMBER_ERROR_HAS_PK_DN,
        DEVICE_ACTIVATED_QR_IOT, DEVICE_ACTIVATED_QR, SERIAL_NUMBER_HAS_PK_DN, DEVICE_NO_ACTIVATED_QR,
        DEVICE_SERIAL_NUMBER_QR_HAS_TAG, DEVICE_SERIAL_NUMBER_QR, SHARE_QR
    }

    public static QRType parseQRtype(String result) {
        if (TextUtils.isEmpty(result)) {
            return QRType.DO_NOT_KNOW_QR;
        }
        try {
            JSONObject json = new JSONObject(result);
            return json.has("temp_password") ? QRType.QUERY_DEVICE_PASSWORD : QRType.DO_NOT_KNOW_QR;
        } catch (JSONException e) {
            return result.matches("[A-Za-z0-9]{8,32}") ? QRType.DEVICE_SERIAL_NUMBER_QR : QRType.DO_NOT_KNOW_QR;
        }
    }
}
