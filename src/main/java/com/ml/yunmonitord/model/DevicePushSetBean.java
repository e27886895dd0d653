/*
 * Holds one device's push list. Each PushBean pairs a channel number with an enable flag, and only
 * the flag can change after construction.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * A device's push settings: whether alarms of each channel are pushed to the user.
 */
public class DevicePushSetBean {
    private String DeviceId;
    private List<PushBean> PushList;

    public String getDeviceId() {
        return DeviceId;
    }

    /**
     * Returns the stored list itself, so changes made to its entries through setEnable show up in
     * this bean.
     */
    public List<PushBean> getPushList() {
        return PushList;
    }

    public static class PushBean {
        private int Channel;
        private int Enable;

        public PushBean(int channel, int enable) {
            Channel = channel;
            Enable = enable;
        }

        public int getChannel() {
            return Channel;
        }

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }
    }
}
