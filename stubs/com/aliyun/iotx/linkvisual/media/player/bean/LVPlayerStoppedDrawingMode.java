package com.aliyun.iotx.linkvisual.media.player.bean;

/**
 * Stand-in for the cloud video player's enum of what the player draws once stopped.
 */
public enum LVPlayerStoppedDrawingMode {
    LV_ALWAYS_BLACK
}
