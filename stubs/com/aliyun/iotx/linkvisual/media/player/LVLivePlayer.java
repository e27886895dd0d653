package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;

/**
 * Stand-in for the cloud live player: the device's live stream, played as LVVodPlayer plays a
 * recording but with no end.
 */
public class LVLivePlayer extends LVVodPlayer {

    public LVLivePlayer(Context context) {
        super(context);
    }

    public void setLiveDataSource(String iotId, int streamType) {
        setSource(iotId, 0, 0);
    }
}
