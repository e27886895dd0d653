/*
 * Wraps the device's audio output volume inside a nested Data object that can be null.
 */
package com.ml.yunmonitord.model;

/**
 * Audio settings, as the device sends them.
 */
public class AudioBean extends GsonParcelable {
    private DataBean Data;

    public static final Creator<AudioBean> CREATOR = new JsonCreator<>(AudioBean.class);

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Integer so a reply without a volume leaves null rather than 0; check before unboxing.
         */
        private Integer AudioOutVol;

        public Integer getAudioOutVol() {
            return AudioOutVol;
        }

        public void setAudioOutVol(Integer AudioOutVol) {
            this.AudioOutVol = AudioOutVol;
        }
    }
}
