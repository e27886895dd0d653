/*
 * Position is a base offset plus, while playing, the uptime elapsed since mRunningSince times
 * mSpeed; mRunningSince is -1 whenever playback is paused, stopped or ended. start, seekTo and
 * setPlaybackSpeed reschedule the one end task on the main-thread handler. stop clears every
 * posted task, so the buffering and ready events that start queued never arrive after a stop. The
 * decoder, scaling and stopped-drawing settings are ignored.
 */
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the cloud video player (on-demand playback of a device's recordings kept by the
 * cloud stand-in, by file name or by time). Nothing is decoded: after start() it reports
 * buffering, ready and the first frame on the main thread, and its position runs with the clock
 * times the speed from the start offset; pause freezes it, seekTo sets it, stop and reset zero
 * it, and the end of the recording reports STATE_ENDED. Snapshots write a blank picture of the
 * view's size, recordings write a file from start to stop.
 */
public class LVVodPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ILVPlayerListener mListener;
    private TextureView mTextureView;
    private boolean mMute;
    private String mIotId;
    /**
     * Length of the source in ms; 0 while unknown (live or not found), then it never ends.
     */
    private long mDurationMs;
    private long mPositionMs;
    private long mRunningSince = -1;
    private float mSpeed = 1f;
    private boolean mPrepared;
    private FileOutputStream mRecording;
    private final Runnable mEnd = new Runnable() {
        @Override
        public void run() {
            mPositionMs = mDurationMs;
            mRunningSince = -1;
            if (mListener != null) {
                mListener.onPlayerStateChange(LVPlayerState.STATE_ENDED);
            }
        }
    };

    public LVVodPlayer(Context context) {
    }

    public void setTextureView(TextureView textureView) {
        mTextureView = textureView;
    }

    public void mute(boolean mute) {
        mMute = mute;
    }

    public boolean isMute() {
        return mMute;
    }

    public void setDecoderStrategy(LVDecoderStrategy strategy) {
    }

    public void setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode mode) {
    }

    public void setVideoScalingMode(LVVideoScalingMode mode) {
    }

    public void setPlayerListener(ILVPlayerListener listener) {
        mListener = listener;
    }

    /**
     * A cloud recording of the device by its file name; startOffsetMs from its beginning.
     */
    public void setDataSourceByCloudRecordFileName(String iotId, String fileName, int startOffsetMs) {
        setSource(iotId, IoTCloud.getInstance().records().durationMs(iotId, fileName), startOffsetMs);
    }

    /**
     * The device's own (card) recording between two epoch seconds; seekToPositionMs from begin.
     */
    public void setDataSourceByIPCRecordTime(String iotId, int beginTime, int endTime, int seekToPositionMs) {
        setSource(iotId, Math.max(0, endTime - beginTime) * 1000L, seekToPositionMs);
    }

    void setSource(String iotId, long durationMs, long positionMs) {
        stop();
        mIotId = iotId;
        mDurationMs = durationMs;
        mPositionMs = positionMs;
        mPrepared = false;
    }

    public void start() {
        if (mIotId == null || mRunningSince >= 0) {
            return;
        }
        mRunningSince = SystemClock.uptimeMillis();
        scheduleEnd();
        if (!mPrepared) {
            mPrepared = true;
            post(() -> {
                mListener.onPlayerStateChange(LVPlayerState.STATE_BUFFERING);
                mListener.onPlayerStateChange(LVPlayerState.STATE_READY);
                mListener.onRenderedFirstFrame(0);
            });
        }
    }

    public void pause() {
        mPositionMs = getCurrentPositionMs();
        mRunningSince = -1;
        mHandler.removeCallbacks(mEnd);
    }

    public void stop() {
        mHandler.removeCallbacksAndMessages(null);
        mRunningSince = -1;
        mPositionMs = 0;
        mPrepared = false;
        stopRecordingContent();
    }

    public void reset() {
        stop();
        mIotId = null;
        mDurationMs = 0;
    }

    public void release() {
        reset();
        mListener = null;
        mTextureView = null;
    }

    public void seekTo(int ms) {
        mPositionMs = ms;
        if (mRunningSince >= 0) {
            mRunningSince = SystemClock.uptimeMillis();
            scheduleEnd();
        }
    }

    public void setPlaybackSpeed(float speed) {
        mPositionMs = getCurrentPositionMs();
        if (mRunningSince >= 0) {
            mRunningSince = SystemClock.uptimeMillis();
        }
        mSpeed = speed;
        scheduleEnd();
    }

    public long getCurrentPositionMs() {
        if (mRunningSince < 0) {
            return mPositionMs;
        }
        // The clock, not decoded frames, sets the position: at speed 2, 1500 ms after start from
        // 10000 ms, it reads 13000. It is capped at the duration only when that is known.
        long now = mPositionMs + (long) ((SystemClock.uptimeMillis() - mRunningSince) * mSpeed);
        return mDurationMs > 0 ? Math.min(now, mDurationMs) : now;
    }

    public LVPlayerCode snapShotToFile(String path) {
        if (mIotId == null || mTextureView == null) {
            return LVPlayerCode.LV_PLAYER_ERROR;
        }
        Bitmap frame = Bitmap.createBitmap(Math.max(1, mTextureView.getWidth()), Math.max(1, mTextureView.getHeight()), Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(path)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return LVPlayerCode.LV_PLAYER_SUCCESS;
        } catch (IOException e) {
            return LVPlayerCode.LV_PLAYER_ERROR;
        }
    }

    public LVPlayerCode startRecordingContent(String path) {
        if (mIotId == null || mRecording != null) {
            return LVPlayerCode.LV_PLAYER_ERROR;
        }
        try {
            mRecording = new FileOutputStream(new File(path));
            mRecording.write((mIotId + " " + getCurrentPositionMs() + "\n").getBytes());
            return LVPlayerCode.LV_PLAYER_SUCCESS;
        } catch (IOException e) {
            mRecording = null;
            return LVPlayerCode.LV_PLAYER_ERROR;
        }
    }

    public LVPlayerCode stopRecordingContent() {
        if (mRecording == null) {
            return LVPlayerCode.LV_PLAYER_ERROR;
        }
        try {
            mRecording.write((getCurrentPositionMs() + "\n").getBytes());
            mRecording.close();
            return LVPlayerCode.LV_PLAYER_SUCCESS;
        } catch (IOException e) {
            return LVPlayerCode.LV_PLAYER_ERROR;
        } finally {
            mRecording = null;
        }
    }

    private void scheduleEnd() {
        mHandler.removeCallbacks(mEnd);
        if (mRunningSince >= 0 && mDurationMs > 0 && mSpeed > 0) {
            mHandler.postDelayed(mEnd, (long) Math.max(0, (mDurationMs - mPositionMs) / mSpeed));
        }
    }

    private void post(Runnable event) {
        mHandler.post(() -> {
            if (mListener != null) {
                event.run();
            }
        });
    }
}
