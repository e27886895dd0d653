package com.huawei.hms.hmsscankit;

/**
 * Stand-in for the scan kit's listener that is told when the flash light button should show.
 */
public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
