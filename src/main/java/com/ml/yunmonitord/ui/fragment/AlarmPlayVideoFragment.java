/*
 * Plays a short window of recorded video for a device around a given moment, with a seek bar,
 * elapsed and total time labels, and a play/pause button. setInit must be called before the view
 * is created, because initCreat reads the device id and the moment it stores. initCreat switches
 * the host activity's status bar and orientation modes on, builds a VideoPlayHelper2 and starts
 * playback. From then on the helper reports its position through videoCurrent and its state
 * through videoStausCallBack, and those callbacks drive the seek bar, the time label and the
 * button icon. onDestroyView switches the activity modes back off and releases the helper.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.view.PlayLayout;
import com.ml.yunmonitord.view.VideoPlayHelper2;

public class AlarmPlayVideoFragment extends BaseFragment implements PlayLayout.PlayLayoutListener, VideoPlayHelper2.VideoCallBack {
    public static final String TAG = "AlarmPlayVideo";
    /**
     * Created in initCreat and released in onDestroyView; every handler that calls it without a
     * null check assumes initCreat has already run.
     */
    private VideoPlayHelper2 videoPlayHelper;
    /**
     * These view fields are set and cleared by the binding class. After unbind they are null,
     * which is why the player callbacks check them.
     */
    PlayLayout playout;
    View mediaPlayVideoLayoutVideoBack;
    ImageView play;
    TextView nowTime;
    TextView totalTime;
    SeekBar mProgressBar;

    /**
     * Passed unchanged to setPath as the device identifier; it stays empty unless setInit is
     * called first.
     */
    String iotid="";
    /**
     * The moment the clip centres on, in the same units as offsetTime. The clip starts offsetTime
     * before it.
     */
    long midTime=0;
    /**
     * Seconds of video shown before midTime, with the same span after it. It keeps 10 when the
     * stored preference is missing or does not parse.
     */
    int offsetTime=10;

    /**
     * Only stores the values. They take effect when initCreat runs, so calling this after the view
     * is created has no effect on the current playback.
     */
    public void setInit(String iotid,long midTime){
        this.iotid=iotid;
        this.midTime =midTime;
    }

    @Override
    public void onDestroyView() {
        ((HomeAcitivty)mActivity).changeStatusBar(false);
        ((HomeAcitivty)mActivity).screenCrientation(false);
        // Releasing before super.onDestroyView stops the player while the TextureView it draws on
        // still exists.
        videoPlayHelper.release();
        super.onDestroyView();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Resets the bar to the start so a saved SeekBar position from an earlier state does not
        // show before the player reports its own position.
        if(mProgressBar!=null){
            mProgressBar.setProgress(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_play_video_layout;
    }

    @Override
    public void initCreat() {
        ((HomeAcitivty)mActivity).changeStatusBar(true);
        ((HomeAcitivty)mActivity).screenCrientation(true);
        // The preference "message_advance" falls back to the first entry of the
        // message_advance_second array. Any exception, such as non-numeric text, is swallowed and
        // offsetTime keeps its default.
        try {
            offsetTime=Integer.parseInt(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME,"message_advance",mActivity.getResources().getStringArray(R.array.message_advance_second)[0]));
        }catch (Exception e){

        }
        videoPlayHelper=new VideoPlayHelper2(MyApplication.getInstance());
        // The TextureView, click listener, update delay, mute state, reference time and path are
        // all set before startVideo, so the first frame plays with this configuration.
        videoPlayHelper.setTextureView(playout);
        videoPlayHelper.setTextureViewClick(this);
        playout.setClick(this);
        videoPlayHelper.setVideoCurrentDelayed(500);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setMute(false);
        // With midTime 1000 and offsetTime 10, the reference time is 990 and setPath below
        // requests 20 units from offset 0, so the clip covers 990 to 1010.
        videoPlayHelper.setRecordReferenceTime((int) (midTime -offsetTime));
        videoPlayHelper.setPath(iotid,0,offsetTime*2);
        videoPlayHelper.setVideoCurrentListen(this);
        videoPlayHelper.startVideo();
        mediaPlayVideoLayoutVideoBack.setOnClickListener(this);
        play.setOnClickListener(this);
        // The label and the bar maximum both use offsetTime*2+10; with offsetTime 10 that is 30,
        // and seekTo later receives values from 0 to 30.
        totalTime.setText(TimeUtils.intTo_ms(offsetTime*2+10));
        mProgressBar.setMax(offsetTime*2+10);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeking happens only when the thumb is released, not on every progress change, so
            // dragging does not trigger a seek at each step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (videoPlayHelper != null) {
                    videoPlayHelper.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.media_play_video_layout_video_back:
                mActivity.onBackPressed();
                break;
            case R.id.play:
                // playVideo receives the current bar position and returns true when playback is
                // now running. The button then shows the stop icon, and shows the play icon
                // otherwise.
                if (videoPlayHelper.playVideo(mProgressBar.getProgress())) {
                    play.setBackgroundResource(R.mipmap.video_stop);

                } else {
                    play.setBackgroundResource(R.mipmap.video_play);
                }
                break;

        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false reports the back press as not handled by this fragment.
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void calculateDistanceTraveled(float moveX, float moveY, float xSpace, float ySpace) {

    }

    @Override
    public void playNextTimePart(int number, int currentPart) {

    }

    /**
     * A refresh request from the PlayLayout restarts the video with the configuration set in
     * initCreat.
     */
    @Override
    public void PlayLayoutRefreshVideo() {
        videoPlayHelper.startVideo();
    }

    /**
     * time is cast to int for both the bar and the label, so it is expected to be in the same
     * units as the bar maximum set in initCreat.
     */
    @Override
    public void videoCurrent(long time) {
        if(mProgressBar!=null){
            mProgressBar.setProgress((int)time);
        }
        if(nowTime!=null){
            nowTime.setText(TimeUtils.intTo_ms((int)time));
        }

        Log.e(TAG, "videoCurrent=" +time);
    }

    @Override
    public void videoStausCallBack(VideoPlayHelper2.PlayStatus playStatus) {
        // When playback is ready, the button switches to the stop icon and the helper hides its
        // loading indicator. NO_PALY and PAUSE_PLAY switch it back to the play icon, and any other
        // status leaves it unchanged.
        if (playStatus == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
            if(play!=null){
                play.setBackgroundResource(R.mipmap.video_stop);
            }
            if(videoPlayHelper!=null){
                videoPlayHelper.hideProgressBar();
            }

        } else if (playStatus == VideoPlayHelper2.PlayStatus.NO_PALY || playStatus == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
            if(play!=null){
                play.setBackgroundResource(R.mipmap.video_play);
            }
        }
    }


}
