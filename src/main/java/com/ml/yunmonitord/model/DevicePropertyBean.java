/*
 * Holds device properties: identity strings, channel and audio-output counts, a smart ability
 * list, network sub-beans and an alarm switch. Only UpgradeStatus has a setter, and the nested
 * beans are null when the data lacks them.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * A cloud device's reported properties.
 */
public class DevicePropertyBean {
    private String SerialNo;
    private String Vendor;
    private String DevVersion;
    private String BuildDate;
    private String DevType;
    private int ChanNum;
    private int AONum;
    /**
     * UpgradeStatus can be written through this class, but no getter here reads it back.
     */
    private boolean UpgradeStatus;
    private List<String> SmartAbilityList;
    /**
     * These fields share their names with the nested types. Java resolves each use by context, so
     * NetLteConfigBean used in an expression refers to the field.
     */
    private NetLteConfigBean NetLteConfigBean;
    private NetDefaultConfigBean NetDefaultConfigBean;
    private int AlarmSwitch;

    public String getSerialNo() {
        return SerialNo;
    }

    public String getVendor() {
        return Vendor;
    }

    public String getDevVersion() {
        return DevVersion;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public String getDevType() {
        return DevType;
    }

    public int getChanNum() {
        return ChanNum;
    }

    public int getAONum() {
        return AONum;
    }

    public void setUpgradeStatus(boolean UpgradeStatus) {
        this.UpgradeStatus = UpgradeStatus;
    }

    public int getAlarmSwitch() {
        return AlarmSwitch;
    }

    public List<String> getSmartAbilityList() {
        return SmartAbilityList;
    }

    public NetLteConfigBean getNetLteConfigBean() {
        return NetLteConfigBean;
    }

    public NetDefaultConfigBean getNetDefaultConfigBean() {
        return NetDefaultConfigBean;
    }

    /**
     * Returns the same field as getNetLteConfigBean, so both methods give the same object.
     */
    public NetLteConfigBean getmNetLteConfigBean() {
        return NetLteConfigBean;
    }

    public static class NetLteConfigBean {
        private String CCID;
        private int SignalStrength;

        public String getCCID() {
            return CCID;
        }

        public int getSignalStrength() {
            return SignalStrength;
        }
    }

    public static class NetDefaultConfigBean {
        private int NetType;

        public int getNetType() {
            return NetType;
        }
    }
}
