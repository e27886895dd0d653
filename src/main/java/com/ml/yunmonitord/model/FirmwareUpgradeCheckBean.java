package com.ml.yunmonitord.model;

/**
 * The device's answer to a firmware upgrade order.
 */
public class FirmwareUpgradeCheckBean extends GsonParcelable {
    private int ResultCode;

    public static final Creator<FirmwareUpgradeCheckBean> CREATOR = new JsonCreator<>(FirmwareUpgradeCheckBean.class);

    public int getResultCode() {
        return ResultCode;
    }
}
