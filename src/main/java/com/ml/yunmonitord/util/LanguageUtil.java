package com.ml.yunmonitord.util;

import java.util.Locale;

public class LanguageUtil {

    /**
     * The device's language code, such as "zh" or "en".
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * True for simplified Chinese (mainland China and Singapore), false for traditional Chinese.
     */
    public static boolean getSimplifiedChinese() {
        Locale locale = Locale.getDefault();
        String script = locale.getScript();
        if ("Hant".equals(script)) {
            return false;
        }
        if ("Hans".equals(script)) {
            return true;
        }
        String country = locale.getCountry();
        return !("TW".equals(country) || "HK".equals(country) || "MO".equals(country));
    }

    /**
     * The cloud SDK's language code for a language code: "zh-CN" or "zh-TW" for Chinese, "en-US"
     * otherwise.
     */
    public static String getLanguageToAliyun(String language) {
        if ("zh".equals(language)) {
            return getSimplifiedChinese() ? "zh-CN" : "zh-TW";
        }
        return "en-US";
    }

    /**
     * "CN" for simplified Chinese, "TW" for traditional Chinese, "EN" otherwise.
     */
    public static String getLanguageToCN_EN() {
        if ("zh".equals(getLanguage())) {
            return getSimplifiedChinese() ? "CN" : "TW";
        }
        return "EN";
    }
}
