package com.aliyun.iotx.linkvisual.media.player.bean;

/**
 * Stand-in for the cloud video player's error report; the stand-in player never fails.
 */
public class LVPlayerError {
}
