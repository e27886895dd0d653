package com.aliyun.iotx.linkvisual.media.player.listener;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;

/**
 * Stand-in for the cloud video player's listener; calls arrive on the main thread.
 */
public interface ILVPlayerListener {
    void onVideoSizeChanged(int width, int height);

    void onSeiInfoUpdate(byte[] seiInfo, int seiType, long timestamp);

    void onError(LVPlayerError error);

    void onVideoJitterBufferEmpty();

    void onPlayerStateChange(LVPlayerState state);

    void onRenderedFirstFrame(int cacheDuration);
}
