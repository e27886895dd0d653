package com.aliyun.iotx.linkvisual.media.player.bean;

/**
 * Stand-in for the cloud video player's enum of the player's result codes.
 */
public enum LVPlayerCode {
    LV_PLAYER_SUCCESS, LV_PLAYER_ERROR
}
