package com.ml.yunmonitord.model;

/**
 * One alarm voice of a device, as sent in its voice list (frmAlarmAudioList): its number and,
 * for a custom recording, the sound (Base64) with its MD5 (hex).
 */
public class VoiceListBean {
    private int Id;
    private String AudioData;
    private String AudioDataMd5;

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setAudioData(String AudioData) {
        this.AudioData = AudioData;
    }

    public void setAudioDataMd5(String AudioDataMd5) {
        this.AudioDataMd5 = AudioDataMd5;
    }
}
