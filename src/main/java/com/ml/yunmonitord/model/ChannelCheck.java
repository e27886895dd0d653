/*
 * Plain pair of a channel number and whether it is ticked, 0 and false until set.
 */
package com.ml.yunmonitord.model;

/**
 * A channel and whether it is ticked.
 */
public class ChannelCheck {
    private int Channel;
    private boolean Flag;

    public int getChannel() {
        return Channel;
    }

    public void setChannel(int Channel) {
        this.Channel = Channel;
    }

    public boolean isFlag() {
        return Flag;
    }

    public void setFlag(boolean Flag) {
        this.Flag = Flag;
    }
}
