/*
 * Holds alarm linkage settings in a nested Data object: alarm output, audio number and audio
 * enable flag, handle type, RS-485 output, alarm time type, detection link type and a weekly alarm
 * schedule. Every value is a nullable Integer, so an absent entry stays null rather than 0.
 * Setters store what they receive without any check.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * Alarm linkage of a detection, as the device sends it.
 */
public class PersonLinkBean extends GsonParcelable {
    private DataBean Data;

    public static final Creator<PersonLinkBean> CREATOR = new JsonCreator<>(PersonLinkBean.class);

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Integer rather than int, so each of these getters can return null and unboxing without a
         * check throws NullPointerException.
         */
        private Integer AlarmOut;
        private Integer AudioNo;
        private Integer EnableAudio;
        private Integer HandleType;
        private Integer Rs485;
        /**
         * AlarmTimeType and DetectLinkType have setters but no getters in this class.
         */
        private Integer AlarmTimeType;
        private Integer DetectLinkType;
        /**
         * Nested three levels deep, the same shape as MotionDetectionBean's AlarmTimeList; here it
         * is already a list, not JSON text to parse.
         */
        private List<List<List<Integer>>> AlarmTime;

        public Integer getAlarmOut() {
            return AlarmOut;
        }

        public void setAlarmOut(Integer AlarmOut) {
            this.AlarmOut = AlarmOut;
        }

        public Integer getAudioNo() {
            return AudioNo;
        }

        public void setAudioNo(Integer AudioNo) {
            this.AudioNo = AudioNo;
        }

        public Integer getEnableAudio() {
            return EnableAudio;
        }

        public void setEnableAudio(Integer EnableAudio) {
            this.EnableAudio = EnableAudio;
        }

        public Integer getHandleType() {
            return HandleType;
        }

        public void setHandleType(Integer HandleType) {
            this.HandleType = HandleType;
        }

        public Integer getRs485() {
            return Rs485;
        }

        public void setRs485(Integer Rs485) {
            this.Rs485 = Rs485;
        }

        public void setAlarmTimeType(Integer AlarmTimeType) {
            this.AlarmTimeType = AlarmTimeType;
        }

        public void setDetectLinkType(Integer DetectLinkType) {
            this.DetectLinkType = DetectLinkType;
        }

        public List<List<List<Integer>>> getAlarmTime() {
            return AlarmTime;
        }

        /**
         * Stores the given list itself, so later edits to that list change this bean too.
         */
        public void setAlarmTime(List<List<List<Integer>>> AlarmTime) {
            this.AlarmTime = AlarmTime;
        }
    }
}
