/*
 * Holds the input (microphone) and output (speaker) volumes as two ints with plain accessors.
 */
package com.ml.yunmonitord.model;

/**
 * Microphone and speaker volume in percent.
 */
public class MicrophoneVolumeBean extends GsonParcelable {
    /**
     * Setters store any int without clamping, so values outside 0 to 100 pass through; both are 0
     * until set.
     */
    private int AudioInVol;
    private int AudioOutVol;

    public static final Creator<MicrophoneVolumeBean> CREATOR = new JsonCreator<>(MicrophoneVolumeBean.class);

    public int getAudioInVol() {
        return AudioInVol;
    }

    public void setAudioInVol(int AudioInVol) {
        this.AudioInVol = AudioInVol;
    }

    public int getAudioOutVol() {
        return AudioOutVol;
    }

    public void setAudioOutVol(int AudioOutVol) {
        this.AudioOutVol = AudioOutVol;
    }
}
