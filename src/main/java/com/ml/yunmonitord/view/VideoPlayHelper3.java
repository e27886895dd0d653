/*
 * Plays cloud-stored recording segments for one device through an LVVodPlayer, draws them into a
 * PlayLayout's texture view and reports state and position to a VideoCallBack. Callers set the
 * view, call videoPrepare to create and configure the player, then supply the device id, the
 * ordered time parts, their outer min/max bounds and a nonzero reference time before startVideo,
 * playVideo or seekTo. Times are whole seconds on the time bar. startVideo maps a requested second
 * to a segment and a millisecond offset inside it. The player listener moves playStatus between
 * states, and while playing a Handler loop polls the player's position once a second and converts
 * it back to time-bar seconds.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.timebar.TimeRuleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayHelper3 {
    private static final String TAG = "VideoPlayHelper3";
    VideoCallBack mListen = null;
    /**
     * Message code for the position poll, which reposts itself every second until some path
     * removes all Handler messages.
     */
    final int GET_VIDEO_CURRENT = 0x01;
    /**
     * Speed steps as playback multipliers. Index 4 is 1.0x, and every reset path returns
     * nowSpeedIndex to 4.
     */
    float[] mPlaybackSpeed = {
            0.0625f,
            0.125f,
            0.25f,
            0.5f,
            1.0f,
            2.0f,
            4.0f,
            8.0f,
            16.0f};
    int nowSpeedIndex = 4;
    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so the
     * helper must be built on a Looper thread such as the main thread. Each poll and its callbacks
     * then run on that thread.
     */
    Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_VIDEO_CURRENT) {
                getVideoCurrent();
            }
        }
    };
    private PlayLayout mTextureView;
    /**
     * startTime and endTime bound, in seconds, the segment currently loaded. The player's position
     * is counted from startTime.
     */
    private int startTime;
    private int endTime;
    private String filename;
    private String iotId;
    private PlayStatus playStatus = PlayStatus.NO_PALY;
    private LVVodPlayer mLivePlayer = null;
    private List<TimeRuleView.TimePart> timeParts = new ArrayList<>();
    /**
     * minTime and maxTime are the outer bounds of all recorded time, used by seekTo and by
     * startVideo's fallback search.
     */
    private int minTime = 0;
    private int maxTime = 0;
    Context mContext;
    /**
     * Only checked for being nonzero, as a precondition of startVideo.
     */
    int mRecordReferenceTime;

    public void setRecordReferenceTime(int time){
        this.mRecordReferenceTime=time;
    }
    /**
     * Inside the loaded segment this seeks without reloading. For example, with startTime 3600 and
     * time 3650 the player seeks to 50000 ms. Nothing happens while playStatus is NO_PALY.
     */
    public void seekTo(int time, TextView valueTextView) {

        if (mLivePlayer != null) {

            if (playStatus != PlayStatus.NO_PALY) {
                if (time < maxTime && time > minTime) {
                    //在播放范围内
                    if (time >= startTime && time <= endTime) {
                        mLivePlayer.seekTo((time - startTime) * 1000);
                    } else {
                        // stopVideo leaves PAUSE_PLAY, so the status is forced to NO_PALY. That
                        // makes playVideo take its start branch and reload a segment chosen by
                        // startVideo, instead of resuming the old one.
                        stopVideo();
                        nowSpeedIndex = 4;
                        mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
                        valueTextView.setText("1X");
                        playStatus = PlayStatus.NO_PALY;
                        playVideo(time);
                    }
                } else {
                    // For a time at or beyond minTime/maxTime the player stops, but playStatus and
                    // the poll are left as they were.
                    mLivePlayer.stop();
                }
            }
        }
    }

    /**
     * Requires videoPrepare to have created the player. The same holds for setMute, pauseVideo,
     * stopVideo and the record methods.
     */
    public boolean isMute() {
        return mLivePlayer.isMute();
    }

    public void setMute(boolean isMute) {
        mLivePlayer.mute(isMute);
    }

    public void setTextureViewClick(PlayLayout.PlayLayoutListener click) {
        if (mTextureView != null) {
            mTextureView.setClick(click);
        }
    }

    public VideoPlayHelper3(Context mContext) {
        this.mContext = mContext;
    }

    public void setVideoCurrentListen(VideoCallBack listen) {
        this.mListen = listen;
    }

    public String getIotid() {
        return iotId;
    }

    public void setIotid(String iotid) {
        this.iotId = iotid;
    }

    private void getVideoCurrent() {
        // The position is in milliseconds, and -1 is returned while NO_PALY.
        long currentTime = getVideoCurrentPosition();
        if (mListen != null) {
            // Converts to time-bar seconds. For example, 90500 ms into a segment starting at 3600
            // gives 90 + 3600 = 3690. Values of a day (86400) or more, and a zero position, are
            // not reported.
            long currentMiao = currentTime / 1000 + startTime;
            if (currentMiao < 60 * 60 * 24 && currentTime != 0) {
                mListen.videoCurrent(currentMiao);   //当前时间 和总时间 进度更新
            }
        }
        // Reposts unconditionally. Only removeCallbacksAndMessages in pause, stop, buffering,
        // error, end or release breaks the loop.
        hand.sendEmptyMessageDelayed(GET_VIDEO_CURRENT, 1000);
    }

    /**
     * These are fallback values. startVideo overwrites filename, startTime and endTime when a time
     * part matches.
     */
    public void setPath(String iotId, String path, int startTime, int endTime) {
        this.iotId = iotId;
        this.filename = path;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public PlayStatus getPlayStatus() {
        return this.playStatus;
    }

    public void release() {
        mContext = null;
        // Pending polls are dropped and the listener is detached before the player is released, so
        // neither can reach the released player.
        hand.removeCallbacksAndMessages(null);
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
        }
        mLivePlayer = null;
    }

    public boolean playVideo() {
        return playVideo(0);
    }

    /**
     * Acts as a toggle. NO_PALY starts loading, PAUSE_PLAY resumes the same player, and any other
     * state pauses. The callback is told the status before any start.
     */
    public boolean playVideo(int time) {
        if (TextUtils.isEmpty(iotId)) {
            return false;
        }
        // Shown on every branch. On the pause branch pauseVideo hides it again.
        showProgressBar();
        Log.e("wy", "==showProgressBar===" + playStatus);
        if (playStatus == PlayStatus.NO_PALY) {
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
            return startVideo(time);
        } else if (playStatus == PlayStatus.PAUSE_PLAY) {
            if (mLivePlayer != null) {
                mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
                mLivePlayer.start();
                // Resuming goes straight to PREPARE_PLAY and restarts the poll that pauseVideo
                // cancelled.
                playStatus = PlayStatus.PREPARE_PLAY;
                getVideoCurrent();
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
                return true;
            } else {
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
                return false;
            }

        } else {
            pauseVideo();
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
            return false;
        }
    }

    public void showProgressBar() {
        mTextureView.showProgressbar();
    }

    public void hideProgressBar() {
        mTextureView.hideProgressbar();
    }

    public void pauseVideo() {
        mLivePlayer.pause();
        this.playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        hand.removeCallbacksAndMessages(null);
        if (mListen != null) {
            mListen.videoStausCallBack(playStatus);
        }
    }

    /**
     * Unlike stop(), this does not reset the player and leaves PAUSE_PLAY, so a later playVideo
     * calls start() on the same source. The speed index returns to 1x, but the player's speed is
     * not set here.
     */
    public void stopVideo() {
        mLivePlayer.stop();
        nowSpeedIndex = 4;
        this.playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        hand.removeCallbacksAndMessages(null);
        if (mListen != null) {
            mListen.videoStausCallBack(playStatus);
        }

    }

    public String getSpeed() {
        return Utils.speed(mPlaybackSpeed[nowSpeedIndex]);
    }

    public void setTextureView(PlayLayout textureView) {
        this.mTextureView = textureView;
    }

    public boolean videoPrepare() {
        if (mTextureView == null) {
            return false;
        }
        // An existing player that is not idle is stopped and reset before reuse, so one player
        // instance serves repeated prepares.
        if (playStatus != PlayStatus.NO_PALY && mLivePlayer != null) {
            mLivePlayer.stop();
            mLivePlayer.reset();
            playStatus = PlayStatus.NO_PALY;
            hand.removeCallbacksAndMessages(null);
        }
        if (mLivePlayer == null) {
            mLivePlayer = new LVVodPlayer(mContext);
        }
        mLivePlayer.setTextureView(mTextureView.getTextureView()); // 设置要Render到的View上
        // Playback always starts muted. setMute changes this afterwards.
        mLivePlayer.mute(true);
        playerListener();
        return true;
    }

    public long getVideoCurrentPosition() {
        if (playStatus != PlayStatus.NO_PALY) {
            return mLivePlayer.getCurrentPositionMs();
        }
        return -1;
    }

    /**
     * Steps the speed one index up or down and returns its label. If nothing is playing, playback
     * is started first. If that fails, the enum name of NO_PALY is returned.
     */
    public String setPlaybackSpeed(boolean isAdd) {
        if (playStatus == PlayStatus.NO_PALY) {
            if (!startVideo()) {
                return "" + PlayStatus.NO_PALY;
            }
        }
        String speed = "";
        if (isAdd) {
            // Increments stop once the index reaches 7 (8x). At a limit the current label is
            // returned unchanged.
            if (nowSpeedIndex < mPlaybackSpeed.length - 2) {
                nowSpeedIndex++;
                speed = "" + Utils.speed(mPlaybackSpeed[nowSpeedIndex]);
                mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
            } else {
                speed = "" + Utils.speed(mPlaybackSpeed[nowSpeedIndex]);
            }
        } else {
            if (nowSpeedIndex > 0) {
                nowSpeedIndex--;
                speed = "" + Utils.speed(mPlaybackSpeed[nowSpeedIndex]);
                mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
            } else {
                speed = "" + Utils.speed(mPlaybackSpeed[nowSpeedIndex]);
            }
        }
        return speed;
    }

    /***
     * 默认从开始播放
     */
    public boolean startVideo() {
        return startVideo(0);
    }

    /***
     * 开始播放
     * @param time 断点播放时间
     */
    public boolean startVideo(int time) {
        // Needs a prepared player, a device id, a non-zero segment range and a reference time.
        // Otherwise the failure is shown as a toast.
        if (mLivePlayer == null
                || TextUtils.isEmpty(iotId)
                || (startTime == 0 && endTime == 0)
                || mRecordReferenceTime == 0) {
            ToastUtils.getToastUtils().showToast(mContext,
                    mContext.getResources().getString(R.string.play_info_error));
            return false;
        }
        // isStartVideo stays false until the first frame renders or an error arrives.
        setStartVideo(false);
        // 先找包含该时间的片段
        boolean isHave = false;
        // The first pass picks the first part whose range holds the time, with the end excluded.
        // For example, parts [100,200) and [300,400) with time 150 choose the first part at offset
        // 50 s.
        for (int i = 0; i < timeParts.size(); i++) {
            if (time>=timeParts.get(i).startTime&&time<timeParts.get(i).endTime) {
                filename = timeParts.get(i).path;
                endTime = timeParts.get(i).endTime;
                startTime = timeParts.get(i).startTime;
                isHave = true;
                break;
            }
        }
        // The fallback takes the first part ending after the time, but only when the time lies in
        // [minTime, maxTime]. For time 250 that is [300,400). If nothing matches, the setPath
        // values are kept.
        if (!isHave) { // 否则取第一个结束时间在该时间之后的片段
            for (int i = 0; i < timeParts.size(); i++) {
                if (time>= minTime && time<= maxTime && time < timeParts.get(i).endTime) {
                    filename = timeParts.get(i).path;
                    startTime = timeParts.get(i).startTime;
                    endTime = timeParts.get(i).endTime;
                    break;
                }
            }
        }
        Log.e("wy", "==currentTime==" + time + "=========" + startTime);
        // The third argument is the start offset in ms within the chosen segment, counted from its
        // startTime; a time before the segment (in a gap) starts it from its beginning.
        mLivePlayer.setDataSourceByCloudRecordFileName(iotId, filename, Math.max(0, time - startTime) * 1000);
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        mLivePlayer.start();
        // PREPARE lasts until the listener sees STATE_READY.
        this.playStatus = PlayStatus.PREPARE;
        mTextureView.showProgressbar();
        mTextureView.hideReset();
        Log.e(TAG, "prepare*" + System.currentTimeMillis() + "*");
        return true;
    }

    private boolean softDecode() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME,
                "soft_decod");
    }

    /**
     * LVVodPlayer的监听器
     * 调用LVPlayer的方法
     */
    private void playerListener() {
        // The stored "soft_decod" preference forces software decoding. Otherwise hardware decoding
        // is tried first.
        mLivePlayer.setDecoderStrategy(softDecode() ? LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT : LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        //黑屏
        mLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        mLivePlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
            }

            @Override
            public void onSeiInfoUpdate(byte[] seiInfo, int seiType, long timestamp) {

            }

            // An error ends the session: the state goes back to NO_PALY, polling stops and the
            // reset control is offered. Unlike stop(), the player is not reset here.
            @Override
            public void onError(LVPlayerError error) {
                Log.e("wy", "onError" + error);
                setStartVideo(true);
                mTextureView.showReset();
                mTextureView.hideProgressbar();
                playStatus = PlayStatus.NO_PALY;
                hand.removeCallbacksAndMessages(null);
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
            }

            @Override
            public void onVideoJitterBufferEmpty() {

            }

            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                Log.e("wy", "onPlayerStateChange" + state);
                // The progress bar is hidden for every state. STATE_BUFFERING shows it again
                // below.
                hideProgressBar();
                switch (state) {
                    case STATE_IDLE:
                        playStatus = PlayStatus.NO_PALY;
                        mTextureView.hideProgressbar();
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        break;
                    case STATE_ENDED:
                        mTextureView.hideProgressbar();
                        mTextureView.hideError();
                        mTextureView.showReset();
                        playStatus = PlayStatus.NO_PALY;
                        hand.removeCallbacksAndMessages(null);
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        break;
                    case STATE_BUFFERING:
                        playStatus = PlayStatus.BUFFING_PLAY;
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        mTextureView.showProgressbar();
                        // Polling pauses while buffering. The following STATE_READY restarts it.
                        hand.removeCallbacksAndMessages(null);
                        break;
                    case STATE_READY:
                        mTextureView.hideProgressbar();
                        // A pause made before the player became ready is kept. The state does not
                        // flip to playing and the poll is not restarted.
                        if (playStatus != PlayStatus.PAUSE_PLAY) {
                            playStatus = PlayStatus.PREPARE_PLAY;
                            if (mListen != null) {
                                mListen.videoStausCallBack(playStatus);
                            }
                            getVideoCurrent();
                        }
                        break;
                }
            }

            @Override
            public void onRenderedFirstFrame(int cacheDuration) {
                mTextureView.hideReset();
                mTextureView.hideProgressbar();
                setStartVideo(true);
                Log.e("wy", "onRenderedFirstFrame");
            }
        });
    }

    /**
     * 停止播放
     */
    public void stop() {
        // A full stop: speed back to 1x, player stopped and reset. Afterwards the next playVideo
        // must reload a source through startVideo.
        if (mLivePlayer == null) {
            return;
        }
        if (playStatus != PlayStatus.NO_PALY) {
            nowSpeedIndex = 4;
            mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
            mLivePlayer.stop();
            mLivePlayer.reset();
            playStatus = PlayStatus.NO_PALY;
            hand.removeCallbacksAndMessages(null);
            mTextureView.hideProgressbar();
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
        }
    }

    /**
     * 截屏
     */
    public boolean screenShot(File file) {
        // True only when the player reports LV_PLAYER_SUCCESS. The snapshot is written to the
        // file's absolute path.
        LVPlayerCode code = mLivePlayer.snapShotToFile(file.getAbsolutePath());
        return code == LVPlayerCode.LV_PLAYER_SUCCESS ? true : false;
    }

    public boolean startRecord(File file) {
        try {
            // Exceptions from the player are caught and reported as false, like any non-success
            // code.
            LVPlayerCode code = mLivePlayer.startRecordingContent(file.getAbsolutePath());
            return code == LVPlayerCode.LV_PLAYER_SUCCESS ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 停止录制
     */
    public boolean stopRecord() {
        LVPlayerCode code = mLivePlayer.stopRecordingContent();
        return code == LVPlayerCode.LV_PLAYER_SUCCESS ? true : false;
    }

    public List<TimeRuleView.TimePart> getTimeParts() {
        return timeParts;
    }

    /**
     * The list is stored, not copied. startVideo scans it in order and the first match wins, so
     * parts should be ordered by time.
     */
    public void setTimeParts(List<TimeRuleView.TimePart> timeParts) {
        this.timeParts = timeParts;
    }

    public int getMinTime() {
        return minTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public void checkSpeed() {
    }

    /**
     * Sets the player back to 1x directly, whatever the current playStatus.
     */
    public void resetSpeed() {
        nowSpeedIndex = 4;
        mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
    }

    public boolean isStartVideo() {
        return isStartVideo;
    }

    public void setStartVideo(boolean startVideo) {
        isStartVideo = startVideo;
    }

    /**
     * Goes false when startVideo begins loading. It goes true on the first rendered frame or on an
     * error, so callers can tell whether a start attempt is still pending.
     */
    boolean isStartVideo = false;

    /**
     * The values held in playStatus and passed to videoStausCallBack. Only NO_PALY leads playVideo
     * to load a new source.
     */
    public static enum PlayStatus {
        NO_PALY,
        PREPARE, //准备中
        PREPARE_PLAY, //准备后播放中
        BUFFING_PLAY,
        PAUSE_PLAY,
        COMPLETE_PALY
    }

    /**
     * Called on the Handler's thread. videoStausCallBack runs on status changes, and videoCurrent
     * gets the position in time-bar seconds once per poll.
     */
    public interface VideoCallBack {

        void videoStausCallBack(PlayStatus status);

        void videoCurrent(long currentTime);

        void playNextTimePart(int startTime, int endTime);

    }
}
