package com.ml.yunmonitord.util;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Utils {
    /**
     * True when the phone's network or locale country is China; set by setIsChina.
     */
    public static boolean isChina = false;

    public static boolean isInteger(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // Digits too many for an int count as no integer; the callers go on to Integer.valueOf.
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean containSpace(String s) {
        return s != null && s.matches(".*\\s.*");
    }

    /**
     * True when the text holds an emoji or another character outside the basic multilingual
     * plane.
     */
    public static boolean isEmoji(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the cloud device offers cloud storage.
     */
    public static boolean isSupportCloud(DeviceInfoBean deviceInfoBean) {
        return deviceInfoBean.getDevicecloud() == 1;
    }

    /**
     * A recorder's channels up to its channel count, when its properties are known; null stays
     * null.
     */
    public static List<DeviceInfoBean> filterChildList(ArrayList<DeviceInfoBean> list, DeviceInfoBean deviceInfoBean) {
        if (list == null || deviceInfoBean.getmDevicePropertyBean() == null) {
            return list;
        }
        int chanNum = deviceInfoBean.getmDevicePropertyBean().getChanNum();
        return list.size() > chanNum ? new ArrayList<>(list.subList(0, chanNum)) : list;
    }

    /**
     * The channel labels (CH01…) of the channels of a recorder that are online; all of them for a
     * camera.
     */
    public static List<String> filterChList(List<String> chList, DeviceInfoBean deviceInfoBean) {
        List<DeviceInfoBean> children = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
        if (children == null) {
            return chList;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < chList.size() && i < children.size(); i++) {
            if (children.get(i).getStatus() == 1) {
                list.add(chList.get(i));
            }
        }
        return list;
    }

    /**
     * True for the serial number of an e-bike (elevator) camera: it starts with "EB".
     */
    public static boolean isEbike(String serialNo) {
        return serialNo != null && serialNo.toUpperCase(Locale.ROOT).startsWith("EB");
    }

    /**
     * The text a device's password QR code carries Base64-encoded (see AndroidDes3Util).
     */
    public static String decodePwd(String text) {
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The page address with the language the page is to be shown in (CN, TW or EN).
     */
    public static String userAgreementAndPrivacyCN_TW(String url) {
        return url + (url.contains("?") ? "&" : "?") + "lang=" + LanguageUtil.getLanguageToCN_EN();
    }

    public static void HideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Logs how many file descriptors the process holds open.
     */
    public static void listFd() {
        File[] fds = new File("/proc/self/fd").listFiles();
        Log.e("listFd", "open fd: " + (fds == null ? 0 : fds.length));
    }

    public static void setIsChina(Context context) {
        String country = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            country = tm.getNetworkCountryIso();
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        isChina = "cn".equalsIgnoreCase(country);
    }

    /**
     * A playback speed as shown to the user: "1X", "2X", "1/2X", "1/16X".
     */
    public static String speed(float speed) {
        if (speed >= 1) {
            return ((int) speed) + "X";
        }
        return "1/" + Math.round(1 / speed) + "X";
    }

    /**
     * Copies an asset file to the given path; false when it cannot.
     */
    public static boolean copyAssets(String assetName, String path) {
        try (InputStream in = MyApplication.getInstance().getAssets().open(assetName);
             FileOutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
