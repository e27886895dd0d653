/*
 * Plays one channel's recordings for one day, as held on the device itself. initDevice must run
 * before the view is created, because initCreat and loadDay read mDeviceInfoBean and mChannels.
 * loadDay stops playback, clears the time rules and sends a record query through
 * DeviceListController. handleMessage turns the reply into time parts in seconds of the day, and
 * showParts puts them on both rules: the portrait one and the full-screen one. Touching a rule,
 * pressing play or a helper callback then goes through partAt to play, which drives
 * VideoPlayHelper2. Every helper call sits in a small package-private hook so a subclass can swap
 * the player.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.AliyunRecordFileList;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.FindFileByTranDateBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.PlayLayout;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.view.VideoPlayHelper2;
import com.ml.yunmonitord.view.timebar.TimeRuleView;
import com.ml.yunmonitord.util.EventType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Playback of what a cloud device keeps on its own card: a day's recordings of one channel on a
 * time rule; playing from the time picked (on to the next recording), speed, full screen,
 * snapshot, recording, sound, channel and day. Shown in MediaPlayVideoFragment2.
 */
public class MediaPlayVideoFragment extends BaseFragment implements TimeRuleView.OnTimeChangedListener, VideoPlayHelper2.VideoCallBack, PlayLayout.PlayLayoutListener {
    @BindView(R.id.media_play_video_layout_title)
    TitleView mediaPlayVideoLayoutTitle;
    @BindView(R.id.media_play_video_layout_video_top)
    ConstraintLayout mediaPlayVideoLayoutVideoTop;
    @BindView(R.id.media_play_video_layout_video_back)
    ImageView mediaPlayVideoLayoutVideoBack;
    @BindView(R.id.media_play_video_layout_video_title)
    TextView mediaPlayVideoLayoutVideoTitle;
    @BindView(R.id.media_play_video_layout_video_textureview)
    PlayLayout mediaPlayVideoLayoutVideoTextureview;
    @BindView(R.id.media_play_video_layout_video_timebarview)
    TimeRuleView mediaPlayVideoLayoutVideoTimebarview;
    @BindView(R.id.media_play_video_layout_video_timebarview2)
    TimeRuleView mediaPlayVideoLayoutVideoTimebarview2;
    @BindView(R.id.media_play_video_layout_video_bottom)
    ConstraintLayout mediaPlayVideoLayoutVideoBottom;
    @BindView(R.id.media_play_video_layout_video_play)
    ImageView mediaPlayVideoLayoutVideoPlay;
    @BindView(R.id.media_play_video_layout_video_multiple_lessen)
    ImageView mediaPlayVideoLayoutVideoMultipleLessen;
    @BindView(R.id.media_play_video_layout_video_multiple_text)
    TextView mediaPlayVideoLayoutVideoMultipleText;
    @BindView(R.id.media_play_video_layout_video_multiple_add)
    ImageView mediaPlayVideoLayoutVideoMultipleAdd;
    @BindView(R.id.media_play_video_layout_video_full_screen)
    ImageView mediaPlayVideoLayoutVideoFullScreen;
    @BindView(R.id.media_play_video_layout_video_screen_shot)
    ImageView mediaPlayVideoLayoutVideoScreenShot;
    @BindView(R.id.media_play_video_layout_video_video)
    ImageView mediaPlayVideoLayoutVideoVideo;
    @BindView(R.id.media_play_video_layout_video_monitor)
    ImageView mediaPlayVideoLayoutVideoMonitor;
    @BindView(R.id.media_play_video_layout_video_channel_choose)
    ImageView mediaPlayVideoLayoutVideoChannelChoose;
    @BindView(R.id.media_play_video_layout_video_day_choose)
    ImageView mediaPlayVideoLayoutVideoDayChoose;
    @BindView(R.id.media_play_video_layout_video_cl)
    ConstraintLayout mediaPlayVideoLayoutVideoCl;
    @BindView(R.id.media_play_video_layout_switch_channel)
    TextView mediaPlayVideoLayoutSwitchChannel;
    @BindView(R.id.media_play_video_layout_day_fl)
    FrameLayout mediaPlayVideoLayoutDayFl;

    /**
     * Device whose name titles the screen and whose id the record query is sent to.
     */
    DeviceInfoBean mDeviceInfoBean;
    /**
     * Channels the switch button cycles through. Once initDevice has run this is never empty,
     * because a device without children is its own single channel.
     */
    List<DeviceInfoBean> mChannels = new ArrayList<>();
    /**
     * Index into mChannels. The device query numbers channels from 1, so mChannel + 1 is sent.
     */
    int mChannel;
    boolean mFromCloudFlag;
    /**
     * Kept so onDestroyView can restore the normal layout if the fragment is left in full screen.
     */
    boolean mFullScreen;
    /**
     * True only after a successful startRecord; stopPlay uses it to close a recording before
     * anything reloads.
     */
    boolean mRecording;
    /**
     * Selected day, starting as today. Only its date matters: dayStart and day() derive the query
     * and the time offsets from it.
     */
    final Calendar mDay = Calendar.getInstance();
    /**
     * Parts shown on the rules, in seconds of the day. partAt and playNextTimePart take the first
     * match in list order.
     */
    List<TimeRuleView.TimePart> mParts = new ArrayList<>();
    private VideoPlayHelper2 mHelper;

    /**
     * The device, its channels (null for a camera) and the channel to open.
     */
    public void initDevice(DeviceInfoBean deviceInfoBean, ArrayList<DeviceInfoBean> deviceChildList, String selectIotID) {
        mDeviceInfoBean = deviceInfoBean;
        mChannels = new ArrayList<>();
        // A null or empty child list makes the device itself channel 0.
        if (deviceChildList == null || deviceChildList.isEmpty()) {
            mChannels.add(deviceInfoBean);
        } else {
            mChannels.addAll(deviceChildList);
        }
        // There is no break, so with repeated ids the last match wins. An unmatched or null id
        // leaves mChannel as it was.
        for (int i = 0; i < mChannels.size(); i++) {
            if (mChannels.get(i).getDeviceId().equals(selectIotID)) {
                mChannel = i;
            }
        }
    }

    /**
     * Opened inside the device's playback screen, whose title replaces this one's.
     */
    public void setFromCloudFlag(boolean flag) {
        mFromCloudFlag = flag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_video_layout;
    }

    @Override
    public void initCreat() {
        // Hidden when hosted inside the playback screen, whose own title is shown instead.
        mediaPlayVideoLayoutTitle.setVisibility(mFromCloudFlag ? View.GONE : View.VISIBLE);
        mediaPlayVideoLayoutTitle.initTitleView(R.mipmap.arrow_left_white, mDeviceInfoBean.getDeviceName(), this);
        for (View v : new View[]{mediaPlayVideoLayoutVideoBack, mediaPlayVideoLayoutVideoPlay, mediaPlayVideoLayoutVideoMultipleLessen,
                mediaPlayVideoLayoutVideoMultipleAdd, mediaPlayVideoLayoutVideoFullScreen, mediaPlayVideoLayoutVideoScreenShot,
                mediaPlayVideoLayoutVideoVideo, mediaPlayVideoLayoutVideoMonitor, mediaPlayVideoLayoutVideoChannelChoose,
                mediaPlayVideoLayoutVideoDayChoose}) {
            // This fragment is the click listener for every control; onSingleClick dispatches on
            // the view id.
            v.setOnClickListener(this);
        }
        mediaPlayVideoLayoutVideoTimebarview.setOnTimeChangedListener(this);
        mediaPlayVideoLayoutVideoTimebarview2.setOnTimeChangedListener(this);
        ((CalendarView) mediaPlayVideoLayoutDayFl.getChildAt(0)).setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            mDay.set(year, month, dayOfMonth);
            mediaPlayVideoLayoutDayFl.setVisibility(View.GONE);
            loadDay();
        });
        mediaPlayVideoLayoutVideoTextureview.setClick(this);
        // The helper must exist before loadDay, because loadDay's stopPlay stops it.
        prepareHelper();
        loadDay();
    }

    @Override
    public void onDestroyView() {
        if (mFullScreen) {
            // Returns the activity to portrait and the normal status bar before the view goes
            // away.
            fullScreenChange(false);
        }
        releaseHelper();
        super.onDestroyView();
    }

    void prepareHelper() {
        mHelper = new VideoPlayHelper2(mActivity);
        mHelper.setTextureView(mediaPlayVideoLayoutVideoTextureview);
        mHelper.videoPrepare();
        mHelper.setVideoCurrentListen(this);
        mediaPlayVideoLayoutVideoMultipleText.setText(mHelper.getSpeed());
    }

    void releaseHelper() {
        mHelper.release();
    }

    /**
     * Midnight at the start of mDay in the default time zone, as epoch seconds. Any moment on the
     * same date gives the same value, so record times minus it are seconds of the day.
     */
    long dayStart() {
        Calendar start = (Calendar) mDay.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start.getTimeInMillis() / 1000;
    }

    /**
     * Formats mDay only, e.g. pattern "yyyyMMdd" gives eight digits and the time of day is
     * ignored.
     */
    String day(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(mDay.getTime());
    }

    /**
     * Asks the device for the channel's recordings of the day.
     */
    void loadDay() {
        // Any recording is closed and playback stopped before the old parts are cleared.
        stopPlay();
        mediaPlayVideoLayoutSwitchChannel.setText(mChannels.get(mChannel).getDeviceName());
        showParts(new ArrayList<TimeRuleView.TimePart>());
        try {
            // Query body: a 1-based channel list and local date-times yyyyMMddHHmmss covering
            // 000000 to 235959 of the day.
            JSONObject data = new JSONObject().put("Channels", new JSONArray().put(mChannel + 1))
                    .put("DeviceLocalDateTimeStart", day("yyyyMMdd") + "000000")
                    .put("DeviceLocalDateTimeStop", day("yyyyMMdd") + "235959").put("QueryType", 0);
            // Payload is sent as a JSON string, not as a nested object, because of the toString.
            JSONObject params = new JSONObject().put("Command", "frmVideoRecordsQuery").put("Payload",
                    new JSONObject().put("Type", 0).put("Dev", 1).put("Ch", mChannel + 1).put("Data", data).toString());
            // The reply comes back to handleMessage under TIME_SLICE_GET_RECORD_LIST.
            DeviceListController.getInstance().aliyunService(EventType.TIME_SLICE_GET_RECORD_LIST, mDeviceInfoBean.getDeviceId(), "TransControlv2", params, this);
        } catch (JSONException e) {
            // If building the JSON fails, no request goes out and the rules stay empty.
            e.printStackTrace();
        }
    }

    /**
     * Both rules always share one list. A non-empty list moves the cursor to the first part's
     * start; an empty one leaves the cursor where it was.
     */
    void showParts(List<TimeRuleView.TimePart> parts) {
        mParts = parts;
        mediaPlayVideoLayoutVideoTimebarview.setTimePartList(parts);
        mediaPlayVideoLayoutVideoTimebarview2.setTimePartList(parts);
        if (!parts.isEmpty()) {
            setCurrent(parts.get(0).startTime);
        }
    }

    void setCurrent(int time) {
        mediaPlayVideoLayoutVideoTimebarview.setCurrentTime(time);
        mediaPlayVideoLayoutVideoTimebarview2.setCurrentTime(time);
    }

    /**
     * The recording holding time, else the first one after it; null when there is none.
     */
    TimeRuleView.TimePart partAt(int time) {
        // Returns the first part ending after time. With parts 100–200 and 300–400: time 150 gives
        // the first part, 250 the second, and 400 gives null because an end time is exclusive.
        for (TimeRuleView.TimePart part : mParts) {
            if (time < part.endTime) {
                return part;
            }
        }
        return null;
    }

    /**
     * Plays from time (seconds of the day).
     */
    void play(int time) {
        TimeRuleView.TimePart part = partAt(time);
        if (part == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.media_no_record));
            return;
        }
        // Stops the previous stream before pointing the helper at another part.
        mHelper.stop();
        mHelper.setRecordReferenceTime((int) dayStart());
        // Only the chosen part's bounds are passed, with the current channel's id.
        mHelper.setPath(mChannels.get(mChannel).getDeviceId(), part.startTime, part.endTime);
        mHelper.startVideo(Math.max(time, part.startTime));
    }

    void togglePlay() {
        // NO_PALY means nothing is loaded, so a full play is set up; otherwise playVideo resumes
        // from the rule's time.
        if (mHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
            play(mediaPlayVideoLayoutVideoTimebarview.getCurrentTime());
        } else {
            mHelper.playVideo(mediaPlayVideoLayoutVideoTimebarview.getCurrentTime());
        }
    }

    void stopPlay() {
        // The recording is stopped before playback so the file ends with it, and the record icon
        // goes back to idle.
        if (mRecording) {
            record(null);
            mediaPlayVideoLayoutVideoVideo.setImageResource(R.mipmap.video_play);
        }
        stopHelper();
    }

    void stopHelper() {
        mHelper.stop();
    }

    String speed(boolean add) {
        return mHelper.setPlaybackSpeed(add);
    }

    boolean snapshot(File file) {
        return mHelper.screenShot(file);
    }

    /**
     * Starts recording into file, or stops with null; true when done.
     */
    boolean record(File file) {
        // Starting sets mRecording to whether startRecord succeeded. Stopping always clears it and
        // returns stopRecord's result.
        mRecording = file != null && mHelper.startRecord(file);
        return file == null ? mHelper.stopRecord() : mRecording;
    }

    boolean changeMute() {
        mHelper.setMute(!mHelper.isMute());
        return mHelper.isMute();
    }

    /**
     * Full screen in landscape, or back.
     */
    public void fullScreenChange(boolean full) {
        // Remembered so onDestroyView can undo full screen.
        mFullScreen = full;
        ((HomeAcitivty) mActivity).screenCrientation(full);
        ((HomeAcitivty) mActivity).changeStatusBar(full);
        // The hosting playback screen hides its own title in full screen and shows it again
        // afterwards.
        if (getParentFragment() instanceof MediaPlayVideoFragment2) {
            ((MediaPlayVideoFragment2) getParentFragment()).showTitle(!full);
        }
        ViewGroup.LayoutParams lp = mediaPlayVideoLayoutVideoTop.getLayoutParams();
        // The video area fills the screen in full screen and goes back to the fixed
        // media_video_height otherwise.
        lp.height = full ? ViewGroup.LayoutParams.MATCH_PARENT : getResources().getDimensionPixelSize(R.dimen.media_video_height);
        mediaPlayVideoLayoutVideoTop.setLayoutParams(lp);
        // Portrait controls are hidden in full screen, while the back arrow, the title and the
        // second rule appear only there.
        int portrait = full ? View.GONE : View.VISIBLE;
        mediaPlayVideoLayoutVideoBottom.setVisibility(portrait);
        mediaPlayVideoLayoutVideoCl.setVisibility(portrait);
        int landscape = full ? View.VISIBLE : View.GONE;
        mediaPlayVideoLayoutVideoBack.setVisibility(landscape);
        mediaPlayVideoLayoutVideoTitle.setVisibility(landscape);
        mediaPlayVideoLayoutVideoTimebarview2.setVisibility(landscape);
        mediaPlayVideoLayoutVideoTitle.setText(mChannels.get(mChannel).getDeviceName());
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.media_play_video_layout_video_back:
                fullScreenChange(false);
                break;
            case R.id.media_play_video_layout_video_play:
                togglePlay();
                break;
            case R.id.media_play_video_layout_video_multiple_lessen:
            case R.id.media_play_video_layout_video_multiple_add:
                // Add raises the speed and lessen lowers it; the helper returns the label to show.
                mediaPlayVideoLayoutVideoMultipleText.setText(speed(v.getId() == R.id.media_play_video_layout_video_multiple_add));
                break;
            case R.id.media_play_video_layout_video_full_screen:
                fullScreenChange(true);
                break;
            case R.id.media_play_video_layout_video_screen_shot:
                // The toast appears only when screenShot reports success.
                if (snapshot(newFile(".jpg"))) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.media_snapshot_saved));
                }
                break;
            case R.id.media_play_video_layout_video_video:
                if (mRecording) {
                    if (record(null)) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.media_record_saved));
                    }
                } else {
                    record(newFile(".mp4"));
                }
                // The icon follows mRecording after the call, so a failed start still shows the
                // idle icon.
                mediaPlayVideoLayoutVideoVideo.setImageResource(mRecording ? R.mipmap.video_stop : R.mipmap.video_play);
                break;
            case R.id.media_play_video_layout_video_monitor:
                // A muted result shows light_off2, and unmuted shows light_on2.
                mediaPlayVideoLayoutVideoMonitor.setImageResource(changeMute() ? R.mipmap.light_off2 : R.mipmap.light_on2);
                break;
            case R.id.media_play_video_layout_video_channel_choose:
                // Wraps around: with 3 channels, index 2 goes back to 0. With a single channel it
                // stays 0 and just reloads.
                mChannel = (mChannel + 1) % mChannels.size();
                loadDay();
                break;
            case R.id.media_play_video_layout_video_day_choose:
                // Toggles the day picker; picking a date hides it again.
                mediaPlayVideoLayoutDayFl.setVisibility(mediaPlayVideoLayoutDayFl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    File newFile(String type) {
        // Name is the storage path, the channel id, "_", the current time as text and the
        // extension, so each press gets its own file.
        return new File(FileUtils.getFileStoragePath() + mChannels.get(mChannel).getDeviceId() + "_" + TimeUtils.millisecondToTimev2(System.currentTimeMillis()) + type);
    }

    @Override
    public void onTimeChanged(int newTimeValue) {
        // Both rules move to the touched time, then playback starts there or at the next
        // recording.
        setCurrent(newTimeValue);
        play(newTimeValue);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.TIME_SLICE_GET_RECORD_LIST && mediaPlayVideoLayoutVideoTimebarview != null) {
            List<TimeRuleView.TimePart> parts = new ArrayList<>();
            // Only arg1 0 with result code 0 is parsed; any other reply leaves the list empty,
            // which shows the no-record toast.
            if (msg.arg1 == 0 && msg.obj instanceof AliyunRecordFileList && ((AliyunRecordFileList) msg.obj).getResultCode() == 0) {
                FindFileByTranDateBean bean = new Gson().fromJson(((AliyunRecordFileList) msg.obj).getPayload(), FindFileByTranDateBean.class);
                long start = dayStart();
                for (FindFileByTranDateBean.DataBean.SearchResultsBean result : bean.getData().getSearchResults()) {
                    for (List<Integer> record : result.getRecords()) {
                        TimeRuleView.TimePart part = new TimeRuleView.TimePart();
                        // Items 1 and 2 of each record are start and end in epoch seconds; item 0
                        // is not read. With dayStart D, a record [x, D+3600, D+7200] becomes
                        // 3600–7200, clamped to 0–86400.
                        part.startTime = (int) Math.max(0, record.get(1) - start);
                        part.endTime = (int) Math.min(24 * 3600, record.get(2) - start);
                        parts.add(part);
                    }
                }
            }
            if (parts.isEmpty()) {
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.media_no_record));
            }
            showParts(parts);
        }
        return false;
    }

    void playState(boolean playing) {
        // Helper callbacks can arrive after the bound views are cleared, so this is a no-op then.
        if (mediaPlayVideoLayoutVideoPlay != null) {
            mediaPlayVideoLayoutVideoPlay.setImageResource(playing ? R.mipmap.video_stop : R.mipmap.video_play);
        }
    }

    @Override
    public void videoStausCallBack(VideoPlayHelper2.PlayStatus playStatus) {
        // PREPARE_PLAY and PREPARE count as playing and show the stop icon.
        playState(playStatus == VideoPlayHelper2.PlayStatus.PREPARE_PLAY || playStatus == VideoPlayHelper2.PlayStatus.PREPARE);
    }

    @Override
    public void videoCurrent(long time) {
        // The helper's position, in seconds of the day, moves both rules while playing.
        if (mediaPlayVideoLayoutVideoTimebarview != null) {
            setCurrent((int) time);
        }
    }

    @Override
    public void playNextTimePart(int number, int currentPart) {
        // Plays the first part starting at or after currentPart. With parts 100–200 and 300–400
        // and currentPart 200, it plays from 300; if no part qualifies, playback just ends.
        for (TimeRuleView.TimePart part : mParts) {
            if (part.startTime >= currentPart) {
                play(part.startTime);
                return;
            }
        }
    }

    @Override
    public void calculateDistanceTraveled(float moveX, float moveY, float xSpace, float ySpace) {
    }

    @Override
    public void PlayLayoutRefreshVideo() {
        // A refresh restarts from the rule's current time through the same part lookup as a normal
        // play.
        play(mediaPlayVideoLayoutVideoTimebarview.getCurrentTime());
    }
}
