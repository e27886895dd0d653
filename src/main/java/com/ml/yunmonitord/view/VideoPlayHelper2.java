/*
 * Wraps an LVVodPlayer to play a device-stored recording between two times, driving a PlayLayout's
 * overlays and a listener from the player's events. The expected order is setTextureView, setPath
 * and setRecordReferenceTime, then videoPrepare to create the player and hook its listener, then
 * startVideo or playVideo. release ends playback and clears the player. playStatus moves among
 * NO_PALY, PREPARE, PREPARE_PLAY and PAUSE_PLAY through changeStatus. While playing, a main-thread
 * Runnable reports the position every mDelayed ms.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;

import java.io.File;

/**
 * Plays a cloud device's own (card) recording by time: the part from startTime to endTime
 * seconds after the reference time (epoch seconds), drawn on a PlayLayout. The listener gets the
 * play state, the current time (seconds after the reference) and the end of each part.
 */
public class VideoPlayHelper2 {

    public enum PlayStatus {
        NO_PALY,
        PREPARE,
        PREPARE_PLAY,
        PAUSE_PLAY
    }

    public interface VideoCallBack {
        void videoStausCallBack(PlayStatus playStatus);

        void videoCurrent(long time);

        void playNextTimePart(int number, int currentPart);
    }

    /**
     * Playback rates from slowest to fastest; setPlaybackSpeed steps through them, and
     * NORMAL_SPEED indexes the 1x entry.
     */
    private static final float[] SPEEDS = {0.25f, 0.5f, 1f, 2f, 4f, 8f};
    private static final int NORMAL_SPEED = 2;
    private final Handler hand = new Handler(Looper.getMainLooper());
    /**
     * Reports the position as seconds after the reference, then posts itself again; only
     * removeCallbacks stops it. For example, 15,400 ms into a part that starts at 100 gives 115.
     */
    private final Runnable mPoll = new Runnable() {
        @Override
        public void run() {
            if (mListen != null && mLivePlayer != null) {
                mListen.videoCurrent(mLivePlayer.getCurrentPositionMs() / 1000 + startTime);
            }
            hand.postDelayed(this, mDelayed);
        }
    };
    private Context mContext;
    private PlayLayout mTextureView;
    private LVVodPlayer mLivePlayer;
    private VideoCallBack mListen;
    private PlayStatus playStatus = PlayStatus.NO_PALY;
    private String iotId;
    private int startTime;
    private int endTime;
    private int mRecordReferenceTime;
    /**
     * Poll interval in ms; a new value takes effect from the next repost.
     */
    private int mDelayed = 1000;
    private int nowSpeedIndex = NORMAL_SPEED;

    public VideoPlayHelper2(Context context) {
        mContext = context;
    }

    public void setTextureView(PlayLayout textureView) {
        mTextureView = textureView;
    }

    public void setTextureViewClick(PlayLayout.PlayLayoutListener click) {
        if (mTextureView != null) {
            mTextureView.setClick(click);
        }
    }

    public void setVideoCurrentDelayed(int ms) {
        mDelayed = ms;
    }

    public void setVideoCurrentListen(VideoCallBack listen) {
        mListen = listen;
    }

    public void setRecordReferenceTime(int time) {
        mRecordReferenceTime = time;
    }

    public void setPath(String iotId, int startTime, int endTime) {
        this.iotId = iotId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    public boolean videoPrepare() {
        if (mTextureView == null) {
            return false;
        }
        // Reuses an existing player, so a second call only rebinds the surface and replaces the
        // listener.
        if (mLivePlayer == null) {
            mLivePlayer = new LVVodPlayer(mContext);
        }
        mLivePlayer.setTextureView(mTextureView.getTextureView());
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        // Starts muted. setMute and isMute call the player directly, so videoPrepare has to run
        // before them.
        mLivePlayer.mute(true);
        mLivePlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
            }

            @Override
            public void onSeiInfoUpdate(byte[] seiInfo, int seiType, long timestamp) {
            }

            @Override
            public void onError(LVPlayerError error) {
                // Stops the position reports and shows the replay button. The state becomes
                // NO_PALY, so the next playVideo or seekTo starts again from scratch.
                hand.removeCallbacks(mPoll);
                mTextureView.hideProgressbar();
                mTextureView.showReset();
                changeStatus(PlayStatus.NO_PALY);
            }

            @Override
            public void onVideoJitterBufferEmpty() {
            }

            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                // Only the first ready after startVideo counts. A ready after a seek or a resume
                // finds the state no longer PREPARE and changes nothing.
                if (state == LVPlayerState.STATE_READY && playStatus == PlayStatus.PREPARE) {
                    mTextureView.hideProgressbar();
                    changeStatus(PlayStatus.PREPARE_PLAY);
                    hand.removeCallbacks(mPoll);
                    hand.post(mPoll);
                } else if (state == LVPlayerState.STATE_ENDED) {
                    hand.removeCallbacks(mPoll);
                    mTextureView.showReset();
                    changeStatus(PlayStatus.NO_PALY);
                    if (mListen != null) {
                        mListen.playNextTimePart(startTime, endTime);
                    }
                }
            }

            @Override
            public void onRenderedFirstFrame(int cacheDuration) {
                mTextureView.hideProgressbar();
                mTextureView.hideReset();
            }
        });
        return true;
    }

    public void setMute(boolean isMute) {
        mLivePlayer.mute(isMute);
    }

    public boolean isMute() {
        return mLivePlayer.isMute();
    }

    public boolean startVideo() {
        return startVideo(startTime);
    }

    /**
     * Starts the part at time (seconds after the reference); false with a toast when the player,
     * the device, the part or the reference time is missing.
     */
    public boolean startVideo(int time) {
        // A zero reference time or a part of 0 to 0 counts as unset.
        if (mLivePlayer == null || TextUtils.isEmpty(iotId) || (startTime == 0 && endTime == 0) || mRecordReferenceTime == 0) {
            ToastUtils.getToastUtils().showToast(mContext, mContext.getResources().getString(R.string.play_info_error));
            return false;
        }
        // Clamps time into the part and passes absolute epoch seconds plus an offset in ms. For
        // example, with reference 1000 and part 100 to 400, time 250 plays 1100 to 1400 from
        // 150,000 ms, and time 50 plays from 0.
        int from = Math.max(startTime, Math.min(time, endTime));
        mLivePlayer.setDataSourceByIPCRecordTime(iotId, mRecordReferenceTime + startTime, mRecordReferenceTime + endTime, (from - startTime) * 1000);
        mLivePlayer.setPlaybackSpeed(SPEEDS[nowSpeedIndex]);
        mLivePlayer.start();
        mTextureView.showProgressbar();
        mTextureView.hideReset();
        // The state stays PREPARE until the player reports ready, and the polling starts then.
        changeStatus(PlayStatus.PREPARE);
        return true;
    }

    /**
     * Play/pause toggle: starts at time when stopped, resumes when paused, else pauses; true
     * when it plays afterwards.
     */
    public boolean playVideo(int time) {
        if (playStatus == PlayStatus.NO_PALY) {
            return startVideo(time);
        } else if (playStatus == PlayStatus.PAUSE_PLAY) {
            // A resume skips PREPARE, so the polling is restarted here.
            mLivePlayer.start();
            changeStatus(PlayStatus.PREPARE_PLAY);
            hand.post(mPoll);
            return true;
        }
        // Reached in both PREPARE and PREPARE_PLAY, so a tap while the video is still loading also
        // pauses.
        mLivePlayer.pause();
        hand.removeCallbacks(mPoll);
        changeStatus(PlayStatus.PAUSE_PLAY);
        return false;
    }

    /**
     * Moves to time (seconds after the reference) within the part, starting it if stopped.
     */
    public void seekTo(int time) {
        if (playStatus == PlayStatus.NO_PALY) {
            startVideo(time);
        } else if (time >= startTime && time <= endTime) {
            mLivePlayer.seekTo((time - startTime) * 1000);
        }
    }

    /**
     * One step faster or slower; the speed's label.
     */
    public String setPlaybackSpeed(boolean isAdd) {
        // Stays put at either end of SPEEDS; for example, one more step up from 8 stays at 8,
        // labelled "8X".
        if (isAdd && nowSpeedIndex < SPEEDS.length - 1) {
            nowSpeedIndex++;
        } else if (!isAdd && nowSpeedIndex > 0) {
            nowSpeedIndex--;
        }
        if (mLivePlayer != null) {
            mLivePlayer.setPlaybackSpeed(SPEEDS[nowSpeedIndex]);
        }
        return Utils.speed(SPEEDS[nowSpeedIndex]);
    }

    public String getSpeed() {
        return Utils.speed(SPEEDS[nowSpeedIndex]);
    }

    public void stop() {
        hand.removeCallbacks(mPoll);
        // The player is stopped only when something was started, so a second stop just clears the
        // poll.
        if (mLivePlayer != null && playStatus != PlayStatus.NO_PALY) {
            mLivePlayer.stop();
            mTextureView.hideProgressbar();
            changeStatus(PlayStatus.NO_PALY);
        }
    }

    public boolean screenShot(File file) {
        // Reports success only when the player returns LV_PLAYER_SUCCESS, and returns false when
        // there is no player.
        return mLivePlayer != null && mLivePlayer.snapShotToFile(file.getAbsolutePath()) == LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    public boolean startRecord(File file) {
        return mLivePlayer != null && mLivePlayer.startRecordingContent(file.getAbsolutePath()) == LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    public boolean stopRecord() {
        return mLivePlayer != null && mLivePlayer.stopRecordingContent() == LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    public void hideProgressBar() {
        mTextureView.hideProgressbar();
    }

    public void release() {
        // Drops every pending post, the poll included, before it tears down the player.
        hand.removeCallbacksAndMessages(null);
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            // Detaches the listener before release, so later player events no longer reach this
            // helper.
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
        }
        // After this, videoPrepare must run again; startVideo with no player shows the error
        // toast.
        mLivePlayer = null;
        mListen = null;
    }

    /**
     * Every state change goes through here, so the listener hears about each one.
     */
    private void changeStatus(PlayStatus status) {
        playStatus = status;
        if (mListen != null) {
            mListen.videoStausCallBack(status);
        }
    }
}
