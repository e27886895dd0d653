/*
 * Flat drive-away settings: a duration and two enable ints, all read and written through getters
 * and setters and parcelled as Gson JSON.
 */
package com.ml.yunmonitord.model;

/**
 * Drive-away alarm settings.
 */
public class DriveSetBean extends GsonParcelable {
    /**
     * Duration is a plain int, and nothing here checks its unit or range.
     */
    private int Duration;
    private int EnableAudio;
    private int EnableLight;

    public static final Creator<DriveSetBean> CREATOR = new JsonCreator<>(DriveSetBean.class);

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int Duration) {
        this.Duration = Duration;
    }

    public int getEnableAudio() {
        return EnableAudio;
    }

    public void setEnableAudio(int EnableAudio) {
        this.EnableAudio = EnableAudio;
    }

    public int getEnableLight() {
        return EnableLight;
    }

    public void setEnableLight(int EnableLight) {
        this.EnableLight = EnableLight;
    }
}
