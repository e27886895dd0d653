package com.aliyun.iotx.linkvisual.media.player.bean;

/**
 * Stand-in for the cloud video player's enum of how the player scales the picture.
 */
public enum LVVideoScalingMode {
    LV_VIDEO_SCALING_MODE_FILL
}
