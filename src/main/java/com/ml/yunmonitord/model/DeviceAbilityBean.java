/*
 * Holds boolean ability flags that are filled from AliyunDeviceAbilityBean's integer flags; the
 * bean is parcelled as Gson JSON.
 */
package com.ml.yunmonitord.model;

/**
 * What a cloud device can do.
 */
public class DeviceAbilityBean extends GsonParcelable {
    private boolean HasResetDefault;
    private boolean HasReboot;
    private boolean HasUpdateFirmware;

    public static final Creator<DeviceAbilityBean> CREATOR = new JsonCreator<>(DeviceAbilityBean.class);

    public boolean isHasResetDefault() {
        return HasResetDefault;
    }

    public boolean isHasReboot() {
        return HasReboot;
    }

    public boolean isHasUpdateFirmware() {
        return HasUpdateFirmware;
    }

    /**
     * Only a value of exactly 1 becomes true, and 0, 2 or any other number becomes false. Every
     * call overwrites all three flags.
     */
    public void AliyunDeviceAbilityBeanToDeviceAbilityBean(AliyunDeviceAbilityBean bean) {
        HasResetDefault = bean.getHasResetDefault() == 1;
        HasReboot = bean.getHasReboot() == 1;
        HasUpdateFirmware = bean.getHasUpdateFirmware() == 1;
    }
}
