/*
 * Collects one stream's encoder settings, from stream type and resolution to frame rate and
 * I-frame interval, through setters only. The class declares no getters, so the values leave it
 * only through the GsonParcelable base and its CREATOR.
 */
package com.ml.yunmonitord.model;

/**
 * Encode parameters of one stream.
 */
public class AliyunChannelEncodeBean extends GsonParcelable {
    /**
     * Every field is a primitive int, so any setting never set stays 0 and can't be told apart
     * from an explicit 0.
     */
    private int StreamType;
    private int AVType;
    private int Resolution;
    private int BitType;
    private int Bitrate;
    private int VideoEncType;
    private int FrameRate;
    private int PicQuality;
    private int IFrameInterval;
    private int H264Profile;
    private int InBit;

    /**
     * Built from this class's Class object, as the other GsonParcelable beans here build theirs.
     */
    public static final Creator<AliyunChannelEncodeBean> CREATOR = new JsonCreator<>(AliyunChannelEncodeBean.class);

    public void setStreamType(int StreamType) {
        this.StreamType = StreamType;
    }

    public void setAVType(int AVType) {
        this.AVType = AVType;
    }

    public void setResolution(int Resolution) {
        this.Resolution = Resolution;
    }

    public void setBitType(int BitType) {
        this.BitType = BitType;
    }

    public void setBitrate(int Bitrate) {
        this.Bitrate = Bitrate;
    }

    public void setVideoEncType(int VideoEncType) {
        this.VideoEncType = VideoEncType;
    }

    public void setFrameRate(int FrameRate) {
        this.FrameRate = FrameRate;
    }

    public void setPicQuality(int PicQuality) {
        this.PicQuality = PicQuality;
    }

    public void setIFrameInterval(int IFrameInterval) {
        this.IFrameInterval = IFrameInterval;
    }

    public void setH264Profile(int H264Profile) {
        this.H264Profile = H264Profile;
    }

    public void setInBit(int InBit) {
        this.InBit = InBit;
    }
}
