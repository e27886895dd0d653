/*
 * Holds a device's list of channel statuses. As a GsonParcelable it is parcelled as its Gson JSON
 * text and rebuilt by CREATOR, so every field survives the round trip, including the nested ones.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * Per-channel status and bit rates of a device.
 */
public class ChannelListInfoBean extends GsonParcelable {
    private List<ChannelStatusBean> ChannelStatus;

    /**
     * Parcelable requires this creator; JsonCreator reads the parcelled JSON string back into a
     * ChannelListInfoBean.
     */
    public static final Creator<ChannelListInfoBean> CREATOR = new JsonCreator<>(ChannelListInfoBean.class);

    public List<ChannelStatusBean> getChannelStatus() {
        return ChannelStatus;
    }

    public void setChannelStatus(List<ChannelStatusBean> ChannelStatus) {
        this.ChannelStatus = ChannelStatus;
    }

    /**
     * Holds one entry per channel. Channel has a setter but no getter, so Gson writes it out but
     * this class never exposes it to readers.
     */
    public static class ChannelStatusBean {
        private int Status;
        private int Channel;
        private String ChannelName;
        /**
         * Both rates are kept as strings, so the caller has to do any numeric parsing or
         * comparison.
         */
        private String MainRate;
        private String SubRate;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public String getChannelName() {
            return ChannelName;
        }

        public void setChannelName(String ChannelName) {
            this.ChannelName = ChannelName;
        }

        public String getMainRate() {
            return MainRate;
        }

        public void setMainRate(String MainRate) {
            this.MainRate = MainRate;
        }

        public String getSubRate() {
            return SubRate;
        }

        public void setSubRate(String SubRate) {
            this.SubRate = SubRate;
        }
    }
}
