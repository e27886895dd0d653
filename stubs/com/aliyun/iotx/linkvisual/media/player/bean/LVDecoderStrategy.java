package com.aliyun.iotx.linkvisual.media.player.bean;

/**
 * Stand-in for the cloud video player's enum of the player's decoder choice.
 */
public enum LVDecoderStrategy {
    LV_DECODER_STRATEGY_FORCE_SOFT, LV_DECODER_STRATEGY_HARDWARE_FIRST
}
