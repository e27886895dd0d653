/*
 * Plays a cloud device's cloud-stored recordings on the parent's screen, replacing
 * VideoPlayHelper2 with VideoPlayHelper3 through the parent's helper hooks: prepare, release,
 * stop, speed, snapshot, record and mute. loadDay asks the presenter for the day's files from page
 * 0. handleMessage then either requests the next page or turns mPersenter.getList() into time
 * parts in seconds of the day, each carrying its file name. play hands the helper every part, the
 * span they cover and the chosen file. The presenter is attached before super.initCreat and
 * detached after the view is torn down.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.CloudFileBean;
import com.ml.yunmonitord.presenter.MediaPlayVideo4CloudFragmentPersenter;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.VideoPlayHelper3;
import com.ml.yunmonitord.view.timebar.TimeRuleView;
import com.ml.yunmonitord.util.EventType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Playback of a cloud device's cloud-storage recordings: MediaPlayVideoFragment's screen, with a
 * day's recordings listed by MediaPlayVideo4CloudFragmentPersenter and played by file name
 * through VideoPlayHelper3.
 */
public class MediaPlayVideo4CloudFragment extends MediaPlayVideoFragment implements VideoPlayHelper3.VideoCallBack {
    private final MediaPlayVideo4CloudFragmentPersenter mPersenter = new MediaPlayVideo4CloudFragmentPersenter();
    private VideoPlayHelper3 mHelper3;
    /**
     * Page of the cloud file list last asked for; loadDay resets it to 0 and each follow-up
     * request increments it first.
     */
    private int mPage;

    @Override
    public void initCreat() {
        // Must come before super.initCreat, which calls loadDay, and loadDay already calls into
        // mPersenter.
        mPersenter.attachView(this);
        super.initCreat();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPersenter.detachView();
    }

    @Override
    void prepareHelper() {
        // Every parent method that touches the parent's VideoPlayHelper2 is overridden here, so
        // only this helper is ever created.
        mHelper3 = new VideoPlayHelper3(mActivity);
        mHelper3.setTextureView(mediaPlayVideoLayoutVideoTextureview);
        mHelper3.videoPrepare();
        mHelper3.setVideoCurrentListen(this);
        mediaPlayVideoLayoutVideoMultipleText.setText(mHelper3.getSpeed());
    }

    @Override
    void releaseHelper() {
        mHelper3.release();
    }

    /**
     * Asks the cloud for the device's recordings of the day, page by page.
     */
    @Override
    void loadDay() {
        stopPlay();
        // Cloud recordings are listed per device, so the label shows the device name rather than a
        // channel name.
        mediaPlayVideoLayoutSwitchChannel.setText(mDeviceInfoBean.getDeviceName());
        // Empties both rules so nothing from the previous day can be played while the reply is
        // pending.
        showParts(new ArrayList<TimeRuleView.TimePart>());
        mPage = 0;
        // The query spans the whole selected day, 00:00:00 to 23:59:59, starting at page 0.
        mPersenter.getCloudRecordList(mDeviceInfoBean.getDeviceId(), day("yyyy-MM-dd") + " 00:00:00", day("yyyy-MM-dd") + " 23:59:59", mPage);
    }

    @Override
    void play(int time) {
        TimeRuleView.TimePart part = partAt(time);
        // A null part means no recording ends after time, for example time 80000 when the last
        // part ends at 70000.
        if (part == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.media_no_record));
            return;
        }
        mHelper3.stop();
        // Unlike the parent, this helper is given all parts and their overall span. mParts cannot
        // be empty here because partAt found a part in it.
        mHelper3.setTimeParts(mParts);
        mHelper3.setMinTime(mParts.get(0).startTime);
        mHelper3.setMaxTime(mParts.get(mParts.size() - 1).endTime);
        mHelper3.setRecordReferenceTime((int) dayStart());
        // The file name stored in part.path selects which cloud file is opened.
        mHelper3.setPath(mDeviceInfoBean.getDeviceId(), part.path, part.startTime, part.endTime);
        // A time falling in a gap starts at the next part, e.g. time 3000 with a part of 3600–4200
        // starts at 3600.
        mHelper3.startVideo(Math.max(time, part.startTime));
    }

    @Override
    void togglePlay() {
        // With nothing loaded a full play is set up; otherwise the helper seeks to the rule's
        // time.
        if (mHelper3.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
            play(mediaPlayVideoLayoutVideoTimebarview.getCurrentTime());
        } else {
            mHelper3.playVideo(mediaPlayVideoLayoutVideoTimebarview.getCurrentTime());
        }
    }

    @Override
    void stopHelper() {
        mHelper3.stop();
    }

    @Override
    String speed(boolean add) {
        return mHelper3.setPlaybackSpeed(add);
    }

    @Override
    boolean snapshot(File file) {
        return mHelper3.screenShot(file);
    }

    @Override
    boolean record(File file) {
        // Starting stores whether the recording began; stopping always clears the flag and returns
        // what stopRecord reports.
        mRecording = file != null && mHelper3.startRecord(file);
        return file == null ? mHelper3.stopRecord() : mRecording;
    }

    @Override
    boolean changeMute() {
        // Returns the mute state after the toggle, true meaning muted.
        mHelper3.setMute(!mHelper3.isMute());
        return mHelper3.isMute();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Replies arriving once the bound views are null are dropped.
        if ((msg.what == EventType.CLOUD_QUERY_FILE || msg.what == EventType.CLOUD_QUERY_FILE_MORE) && mediaPlayVideoLayoutVideoTimebarview != null) {
            // A reply with arg1 0 and arg2 1 asks for the next page instead of drawing anything.
            if (msg.arg1 == 0 && msg.arg2 == 1) {
                mPersenter.getMoreCloudRecordList(mDeviceInfoBean.getDeviceId(), day("yyyy-MM-dd") + " 00:00:00", day("yyyy-MM-dd") + " 23:59:59", ++mPage);
                return false;
            }
            List<TimeRuleView.TimePart> parts = new ArrayList<>();
            long start = dayStart();
            for (CloudFileBean file : mPersenter.getList()) {
                TimeRuleView.TimePart part = new TimeRuleView.TimePart();
                // File times minus dayStart give seconds of the day, clamped to 0–86400. A file
                // beginning at dayStart+3600 starts at 3600, and one that began the evening before
                // starts at 0.
                part.startTime = (int) Math.max(0, file.getBeginTime() - start);
                part.endTime = (int) Math.min(24 * 3600, file.getEndTime() - start);
                part.path = file.getFileName();
                parts.add(part);
            }
            if (parts.isEmpty()) {
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.media_no_record));
            }
            showParts(parts);
        }
        return false;
    }

    @Override
    public void videoStausCallBack(VideoPlayHelper3.PlayStatus status) {
        // PREPARE_PLAY and PREPARE show the stop icon; any other status shows the play icon.
        playState(status == VideoPlayHelper3.PlayStatus.PREPARE_PLAY || status == VideoPlayHelper3.PlayStatus.PREPARE);
    }
}
