/*
 * Holds a device's alarm linkage reply: a result code and the list of detections that can be
 * linked to an alarm. Each AlarmLinkBean entry exposes only setters, so code outside fills the
 * entries rather than reading them back through this class. CREATOR builds instances through
 * JsonCreator.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * The detections a device offers for alarm linkage.
 */
public class VoiceAlarmLinkBean extends GsonParcelable {
    /**
     * Spelled Resultcode with a lowercase c, unlike ResultCode in the other reply beans; renaming
     * it changes the name it is serialized under.
     */
    private int Resultcode;
    private List<AlarmLinkBean> AlarmLinkList;

    public static final Creator<VoiceAlarmLinkBean> CREATOR = new JsonCreator<>(VoiceAlarmLinkBean.class);

    public int getResultcode() {
        return Resultcode;
    }

    public void setResultcode(int Resultcode) {
        this.Resultcode = Resultcode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public List<AlarmLinkBean> getAlarmLinkList() {
        return AlarmLinkList;
    }

    public void setAlarmLinkList(List<AlarmLinkBean> AlarmLinkList) {
        this.AlarmLinkList = AlarmLinkList;
    }

    public static class AlarmLinkBean {
        private String Alarm;
        private int AlarmTimeType;
        private int DetectLinkType;
        private boolean Check;

        public void setAlarm(String Alarm) {
            this.Alarm = Alarm;
        }

        public void setAlarmTimeType(int AlarmTimeType) {
            this.AlarmTimeType = AlarmTimeType;
        }

        public void setDetectLinkType(int DetectLinkType) {
            this.DetectLinkType = DetectLinkType;
        }

        public void setCheck(boolean Check) {
            this.Check = Check;
        }
    }
}
