/*
 * Progress reply with getters only for a result code, a status and a progress number; it is
 * parcelled as Gson JSON and rebuilt by CREATOR.
 */
package com.ml.yunmonitord.model;

/**
 * Progress of a firmware upgrade.
 */
public class FirmwareUpgradeProgressBean extends GsonParcelable {
    private int ResultCode;
    private int Status;
    private int Progress;

    public static final Creator<FirmwareUpgradeProgressBean> CREATOR = new JsonCreator<>(FirmwareUpgradeProgressBean.class);

    public int getResultCode() {
        return ResultCode;
    }

    public int getStatus() {
        return Status;
    }

    public int getProgress() {
        return Progress;
    }
}
