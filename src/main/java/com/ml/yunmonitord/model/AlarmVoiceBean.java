/*
 * Plain holder pairing a voice's display title with its audio number, which stays 0 until set.
 */
package com.ml.yunmonitord.model;

/**
 * One alarm voice a user can pick.
 */
public class AlarmVoiceBean {
    private String Title;
    private int AudioNo;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getAudioNo() {
        return AudioNo;
    }

    public void setAudioNo(int AudioNo) {
        this.AudioNo = AudioNo;
    }
}
