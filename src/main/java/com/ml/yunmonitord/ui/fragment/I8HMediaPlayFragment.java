/*
 * Plays one channel of a LAN device live or replays its recordings. initCreat builds one
 * selectable row per channel and starts live play. Switching to replay stops live play, asks for
 * the month's record days, then for the day's recordings, which fill the time rule. Moving the
 * rule starts playback at that second of the day, and the returned handle drives pause, speed and
 * stop. Each start path stops the other kind of stream first. setI8HDeviceInfo must run before
 * initCreat.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.i8hsdk.I8H.I8HAPI;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.I8HMediaPlayChannelAdapter;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.I8HChannelInfoBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.presenter.I8HTask;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.PlayLayout;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.view.timebar.TimeRuleView;
import com.ml.yunmonitord.util.EventType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Live view and playback of a LAN device: the chosen channel's live picture (a recorder lists its
 * channels), its light settings (I8HMediaLightConfigFragment), snapshots, and a day's recordings on a time rule, played from the time picked with
 * pause and speed. Replies come from IPDirectConnectionController on this screen's tag and on
 * "PlayVideo4Direct".
 */
public class I8HMediaPlayFragment extends BaseFragment implements I8HMediaPlayChannelAdapter.onClick, TimeRuleView.OnTimeChangedListener {
    public static final String TAG = "I8HMediaPlayFragment";
    public static final String REPLAY_TAG = "PlayVideo4Direct";
    /**
     * Modes passed to setPause: PLAY_PAUSE pauses, PLAY_RESTART resumes.
     */
    private static final int PLAY_PAUSE = 3;
    private static final int PLAY_RESTART = 4;
    /**
     * Replay speeds cycled by the speed button; mSpeedIndex points into this array.
     */
    private static final int[] SPEEDS = {1, 2, 4, 8};

    private I8HDeviceInfo mDevice;
    /**
     * One-based channel number; list position 0 is channel 1.
     */
    private int mChannel = 1;
    /**
     * Zero means no live stream; startLive also stores zero when the start fails.
     */
    private long mRealPlayHandle;
    /**
     * Zero means no replay; set from a successful start reply and cleared by stopReplay.
     */
    private long mReplayHandle;
    private boolean mPaused;
    private int mSpeedIndex;
    /**
     * The day shown for replay; onTimeChanged works on a clone set to midnight, so only the date
     * part matters.
     */
    private final Calendar mDay = Calendar.getInstance();
    /**
     * Bit mask of the month's days with recordings, bit 0 for day 1; -1 before the month's answer
     * arrives or after it failed, which lets every day be queried.
     */
    private int mMonthDays = -1;
    private final List<I8HChannelInfoBean> mChannels = new ArrayList<>();
    private I8HMediaPlayChannelAdapter mAdapter;

    @BindView(R.id.i8h_media_play_title)
    TitleView mTitle;
    @BindView(R.id.i8h_media_play_playlayout)
    PlayLayout mPlayLayout;
    @BindView(R.id.i8h_media_play_live)
    TextView mLive;
    @BindView(R.id.i8h_media_play_replay)
    TextView mReplay;
    @BindView(R.id.i8h_media_play_light)
    ImageView mLight;
    @BindView(R.id.i8h_media_play_snapshot)
    ImageView mSnapshot;
    @BindView(R.id.i8h_media_play_replay_ly)
    View mReplayLayout;
    @BindView(R.id.i8h_media_play_timebar)
    TimeRuleView mTimeRule;
    @BindView(R.id.i8h_media_play_day_prev)
    ImageView mDayPrev;
    @BindView(R.id.i8h_media_play_day)
    TextView mDayText;
    @BindView(R.id.i8h_media_play_day_next)
    ImageView mDayNext;
    @BindView(R.id.i8h_media_play_pause)
    ImageView mPause;
    @BindView(R.id.i8h_media_play_speed)
    TextView mSpeed;
    @BindView(R.id.i8h_media_play_channel_rv)
    RecyclerView mChannelRv;

    public void setI8HDeviceInfo(I8HDeviceInfo device) {
        mDevice = device;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_i8h_media_play_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        LiveDataBusController.getInstance().addRegister(REPLAY_TAG, this, null);
        // Reads mDevice, so setI8HDeviceInfo must have been called first.
        mTitle.initTitleView(R.mipmap.arrow_left_white, mDevice.getDeviceName(), this);
        for (View view : new View[]{mLive, mReplay, mLight, mSnapshot, mDayPrev, mDayNext, mPause, mSpeed}) {
            view.setOnClickListener(this);
        }
        mTimeRule.setOnTimeChangedListener(this);
        mSpeed.setText(Utils.speed(SPEEDS[mSpeedIndex]));
        mChannels.clear();
        // One row per channel, numbered from 1; with four channels there are four rows and only
        // the row for mChannel starts selected.
        for (int i = 1; i <= mDevice.getChanNum(); i++) {
            I8HChannelInfoBean channel = new I8HChannelInfoBean();
            channel.setChannelName(mActivity.getString(R.string.ai_config_string7) + i);
            channel.setChannelSelect(i == mChannel);
            mChannels.add(channel);
        }
        mChannelRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new I8HMediaPlayChannelAdapter();
        mAdapter.setData(mChannels);
        mAdapter.setListener(this);
        mChannelRv.setAdapter(mAdapter);
        startLive();
    }

    @Override
    public void onDestroyView() {
        // Both streams are stopped before the tags are unregistered, so no handle outlives the
        // view.
        stopLive();
        stopReplay();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        LiveDataBusController.getInstance().removeRegister(REPLAY_TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    private void startLive() {
        // Replay is stopped and its controls hidden so only live play runs.
        stopReplay();
        mReplayLayout.setVisibility(View.GONE);
        mLive.setTextColor(getResources().getColor(R.color.base_blue));
        mReplay.setTextColor(getResources().getColor(R.color.font_base_color));
        mRealPlayHandle = IPDirectConnectionController.getInstance().startRealPlay(mDevice.getOperator(), mDevice.getSerialNo(), "", mChannel, this);
        // A handle of zero or below means failure: it is set to 0 so the rest of the code only
        // tests for 0, and the play layout shows its reset state with the SDK's last error in the
        // toast.
        if (mRealPlayHandle <= 0) {
            mRealPlayHandle = 0;
            mPlayLayout.showReset();
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.operation_failed) + I8HAPI.GetLastError());
        } else {
            mPlayLayout.hideReset();
        }
    }

    private void stopLive() {
        IPDirectConnectionController.getInstance().stopRealPlay(mRealPlayHandle);
        // Clearing the handle lets the live button start play again, since onSingleClick starts
        // live play only when the handle is 0.
        mRealPlayHandle = 0;
    }

    private void showReplay() {
        stopLive();
        mReplayLayout.setVisibility(View.VISIBLE);
        mLive.setTextColor(getResources().getColor(R.color.font_base_color));
        mReplay.setTextColor(getResources().getColor(R.color.base_blue));
        // Forgetting the old mask makes queryDay skip its filter until the new month's answer
        // arrives; the month is sent as yyyy-MM text.
        mMonthDays = -1;
        task(EventType.I8H_REPLAY_FINDFILE_MONTH, new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(mDay.getTime()), 0, null);
    }

    /**
     * Shows the day's recordings, unless the month's answer says the day has none.
     */
    private void queryDay() {
        mDayText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mDay.getTime()));
        mTimeRule.setTimePartList(null);
        // Day d maps to bit d-1: with mask 5 (binary 101) days 1 and 3 have recordings, so for day
        // 2 the test gives 5 & 2 = 0 and the toast shows without a query. A negative mask skips
        // the filter.
        if (mMonthDays >= 0 && (mMonthDays & (1 << (mDay.get(Calendar.DAY_OF_MONTH) - 1))) == 0) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.media_no_record));
            return;
        }
        // The shown day text is the query's context; IPC devices and all others use different
        // event types.
        task(isIpc() ? EventType.I8H_REPLAY_FINDFILE_IPC : EventType.I8H_REPLAY_FINDFILE_NVR, mDayText.getText().toString(), 0, null);
    }

    private void changeDay(int days) {
        // The month is kept before moving so that a step across a month boundary reloads the month
        // mask through showReplay instead of testing the old month's mask.
        int month = mDay.get(Calendar.MONTH);
        mDay.add(Calendar.DAY_OF_MONTH, days);
        if (month != mDay.get(Calendar.MONTH)) {
            showReplay();
        } else {
            queryDay();
        }
    }

    @Override
    public void onTimeChanged(int newTimeValue) {
        // Any running replay is stopped before a new one is requested.
        stopReplay();
        Calendar start = (Calendar) mDay.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        mPlayLayout.showProgressbar();
        // Start time is midnight of mDay in epoch seconds plus newTimeValue as seconds into the
        // day: a value of 3600 starts one hour after midnight. The result arrives in handleMessage
        // as I8H_REPLAY_START_IPC or _NVR.
        task(isIpc() ? EventType.I8H_REPLAY_START_IPC : EventType.I8H_REPLAY_START_NVR, null, (int) (start.getTimeInMillis() / 1000) + newTimeValue, this);
    }

    private void stopReplay() {
        // The stop is queued as an I8H_REPLAY_STOP task carrying the handle, and the field is
        // cleared at once without waiting for a reply.
        if (mReplayHandle != 0) {
            I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
            bean.setUserHandler(mReplayHandle);
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, EventType.I8H_REPLAY_STOP, bean));
            mReplayHandle = 0;
        }
    }

    /**
     * Asks the device to save preset porint for the live channel.
     */
    public void setPresetPorint(String path, int porint) {
        // The preset number goes both into the JSON context and into the time slot, with path as
        // data; the reply is shown by the ADD_PTZPRESET case of handleMessage.
        task(EventType.ADD_PTZPRESET, "{\"PresetNo\":" + porint + "}", porint, path);
    }

    private void task(int what, String context, int time, Object data) {
        // Every request goes to mChannel on the device's operator; time is 0 except for replay
        // start and preset.
        I8HTask.queue(what, mDevice.getOperator(), mChannel, time, context, data);
    }

    private boolean isIpc() {
        // Any type other than IPC takes the NVR event types.
        return mDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC;
    }

    @Override
    public void onItemClick(I8HChannelInfoBean deviceInfoBean, int position) {
        for (I8HChannelInfoBean channel : mChannels) {
            // Compared by identity, so only the clicked bean stays selected.
            channel.setChannelSelect(channel == deviceInfoBean);
        }
        mAdapter.notifyDataSetChanged();
        mChannel = position + 1;
        // Restarts whichever mode is showing on the new channel: replay reloads the month mask,
        // live play opens a fresh stream.
        if (mReplayLayout.getVisibility() == View.VISIBLE) {
            stopReplay();
            showReplay();
        } else {
            stopLive();
            startLive();
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.i8h_media_play_live:
                // Live play restarts only when no live handle is held, so a second tap does not
                // open another stream.
                if (mRealPlayHandle == 0) {
                    startLive();
                }
                break;
            case R.id.i8h_media_play_replay:
                if (mReplayLayout.getVisibility() != View.VISIBLE) {
                    showReplay();
                }
                break;
            case R.id.i8h_media_play_light:
                I8HMediaLightConfigFragment light = new I8HMediaLightConfigFragment();
                light.setDevice(mDevice, mChannel);
                ((HomeAcitivty) mActivity).addListFragment(light, I8HMediaLightConfigFragment.TAG);
                break;
            case R.id.i8h_media_play_snapshot:
                // Path is the direct-connection storage folder, the serial number and the current
                // time, ending in .jpg; the result toast comes from the I8H_REPLAY_SCREE_SHOT
                // reply.
                task(EventType.I8H_REPLAY_SCREE_SHOT, FileUtils.getFileStoragePath4Direct() + mDevice.getSerialNo() + "_" + TimeUtils.millisecondToTimev2(System.currentTimeMillis()) + ".jpg", 0, null);
                break;
            case R.id.i8h_media_play_day_prev:
                changeDay(-1);
                break;
            case R.id.i8h_media_play_day_next:
                changeDay(1);
                break;
            case R.id.i8h_media_play_pause:
                // Works only during replay; the state and icon flip only when setPause returns
                // true.
                if (mReplayHandle != 0 && IPDirectConnectionController.getInstance().setPause(mReplayHandle, mPaused ? PLAY_RESTART : PLAY_PAUSE)) {
                    mPaused = !mPaused;
                    mPause.setBackgroundResource(mPaused ? R.mipmap.video_play : R.mipmap.video_stop);
                }
                break;
            case R.id.i8h_media_play_speed:
                // Cycles 1, 2, 4, 8 and back: at index 3, (3 + 1) % 4 = 0. The index moves only
                // when setSpeed succeeds.
                int next = (mSpeedIndex + 1) % SPEEDS.length;
                if (mReplayHandle != 0 && IPDirectConnectionController.getInstance().setSpeed(mReplayHandle, SPEEDS[next])) {
                    mSpeedIndex = next;
                    mSpeed.setText(Utils.speed(SPEEDS[next]));
                }
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A null mTimeRule means the views are not bound, so the reply is dropped.
        if (!(msg.obj instanceof I8HReplayRequsetBean) || mTimeRule == null) {
            return false;
        }
        Object result = ((I8HReplayRequsetBean) msg.obj).getResultData();
        switch (msg.what) {
            case EventType.I8H_REPLAY_FINDFILE_MONTH:
                // arg1 of 0 marks success; on failure the mask stays -1 and queryDay asks for the
                // day anyway.
                if (msg.arg1 == 0) {
                    mMonthDays = (Integer) result;
                }
                queryDay();
                break;
            case EventType.I8H_REPLAY_FINDFILE_NVR:
            case EventType.I8H_REPLAY_FINDFILE_IPC:
                // A failed reply is treated like an empty list; otherwise the rule jumps to the
                // first recording's start.
                List<TimeRuleView.TimePart> parts = msg.arg1 == 0 ? (List<TimeRuleView.TimePart>) result : null;
                if (parts == null || parts.isEmpty()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.media_no_record));
                } else {
                    mTimeRule.setTimePartList(parts);
                    mTimeRule.setCurrentTime(parts.get(0).startTime);
                }
                break;
            case EventType.I8H_REPLAY_START_IPC:
            case EventType.I8H_REPLAY_START_NVR:
                mPlayLayout.hideProgressbar();
                if (msg.arg1 == 0) {
                    // A handle from an earlier start is stopped before the new one is kept, and
                    // pause and speed reset to playing at the first speed.
                    stopReplay();
                    mReplayHandle = (Long) result;
                    mPaused = false;
                    mSpeedIndex = 0;
                    mSpeed.setText(Utils.speed(SPEEDS[0]));
                    mPause.setBackgroundResource(R.mipmap.video_stop);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.operation_failed) + msg.arg2);
                }
                break;
            case EventType.I8H_REPLAY_SCREE_SHOT:
                ToastUtils.getToastUtils().showToast(mActivity, msg.arg1 == 0 ? getString(R.string.media_snapshot_saved) : getString(R.string.operation_failed) + msg.arg2);
                break;
            case EventType.ADD_PTZPRESET:
                ToastUtils.getToastUtils().showToast(mActivity, msg.arg1 == 0 ? getString(R.string.SET_SUCCESS) : getString(R.string.set_failed));
                break;
        }
        // Returns false for every message, including those handled above.
        return false;
    }
}
