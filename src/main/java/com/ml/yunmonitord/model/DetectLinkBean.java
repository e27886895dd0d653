/*
 * DetectLinkBean itself has no fields; its nested DataBean holds two type codes that can only be
 * set, forming the request body.
 */
package com.ml.yunmonitord.model;

/**
 * The Data of an alarm linkage get request.
 */
public class DetectLinkBean {

    public static class DataBean {
        private int DetectLinkType;
        private int AlarmTimeType;

        public void setDetectLinkType(int DetectLinkType) {
            this.DetectLinkType = DetectLinkType;
        }

        public void setAlarmTimeType(int AlarmTimeType) {
            this.AlarmTimeType = AlarmTimeType;
        }
    }
}
