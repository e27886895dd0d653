/*
 * Three read-only int flags with no setters; a flag that is never filled stays 0, which reads the
 * same as an ability the device lacks.
 */
package com.ml.yunmonitord.model;

/**
 * The cloud's device ability service output (0/1 values).
 */
public class AliyunDeviceAbilityBean {
    private int HasResetDefault;
    private int HasReboot;
    private int HasUpdateFirmware;

    public int getHasResetDefault() {
        return HasResetDefault;
    }

    public int getHasReboot() {
        return HasReboot;
    }

    public int getHasUpdateFirmware() {
        return HasUpdateFirmware;
    }
}
