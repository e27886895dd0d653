package com.umeng.analytics;

/**
 * Stand-in for the analytics SDK's page collection: it only keeps the mode.
 */
public class MobclickAgent {
    public enum PageMode {AUTO, MANUAL}

    private static PageMode sMode = PageMode.MANUAL;

    public static void setPageCollectionMode(PageMode mode) {
        sMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return sMode;
    }
}
