package com.aliyun.iotx.linkvisual.media.player.bean;

/**
 * Stand-in for the cloud video player's enum of the player's states.
 */
public enum LVPlayerState {
    STATE_IDLE, STATE_BUFFERING, STATE_READY, STATE_ENDED
}
