package com.aliyun.iotx.linkvisual.media.player.bean;

/**
 * Stand-in for the cloud video player's error report: a code and its message.
 */
public class LVPlayerError {
    public final int code;
    public final String message;

    public LVPlayerError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
