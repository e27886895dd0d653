/*
 * Builds a grid of live players for a cloud device's channels and sends the toolbar actions to the
 * selected one. initCreat collects the channel ids, builds the panes and asks the presenter for
 * presets. Every rebuild goes through releasePanes, which stops any recording and releases all
 * players before new ones start. mPlayers and mPlayLayouts are filled in pane order, so one pane
 * index addresses both, while mSelect names the chosen channel. The fragment registers on the bus
 * under TAG in initCreat and removes itself in onDestroyView.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.PTZ2Bean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.presenter.MediaPlayFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.PlayLayout;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Live view of a cloud device: its channels in 1, 4, 9 or 16 panes (DeviceSplitScreenFragment
 * picks the count), snapshot and recording of the selected pane, the device's preset points
 * (PresetPorintDialogFragment saves the picture as an existing one, PresetPorintDialog2Fragment
 * names a new one), light settings (MediaLightConfigFragment) and playback (MediaPlayVideoFragment2,
 * which says 65614 when it closes).
 */
public class MediaPlayFragment extends BasePresenterFragment<MediaPlayFragmentPersenter> {
    public static final String TAG = "MediaPlayFragment";

    @BindView(R.id.media_play_title)
    TitleView mTitle;
    @BindView(R.id.media_play_panes)
    LinearLayout mPanes;
    @BindView(R.id.media_play_split)
    ImageView mSplit;
    @BindView(R.id.media_play_snapshot)
    ImageView mSnapshot;
    @BindView(R.id.media_play_record)
    ImageView mRecord;
    @BindView(R.id.media_play_light)
    ImageView mLight;
    @BindView(R.id.media_play_replay)
    TextView mReplay;
    @BindView(R.id.media_play_preset_ly)
    LinearLayout mPresetLayout;
    @BindView(R.id.media_play_preset_add)
    TextView mPresetAdd;

    /**
     * Must be set before initCreat, which reads its name and id without a check.
     */
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * The device ids of the channels (the device itself for a camera).
     */
    private final List<String> mChannels = new ArrayList<>();
    /**
     * Pane count; showPanes uses its rounded square root as the grid side, so 4 gives 2x2 and 16
     * gives 4x4.
     */
    private int mScreenSpil = 1;
    /**
     * Index of the chosen channel, and of the chosen pane when more than one is shown; presenter
     * calls pass mSelect + 1.
     */
    private int mSelect;
    /**
     * One entry per pane, in pane order, with null for a pane that has no channel.
     */
    private final List<LVLivePlayer> mPlayers = new ArrayList<>();
    private final List<PlayLayout> mPlayLayouts = new ArrayList<>();
    /**
     * True between a successful start and the next stop in changeRecord.
     */
    private boolean mRecording;
    /**
     * Replaced as a whole by a successful preset reply; setPresetPorint sends this list back as it
     * stands.
     */
    private List<PTZ2Bean.PresetBean> mPresets = new ArrayList<>();

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    @Override
    public MediaPlayFragmentPersenter creatPersenter() {
        return new MediaPlayFragmentPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Falls back to the device name when the nickname is null.
        mTitle.initTitleView(R.mipmap.arrow_left_white, mDeviceInfoBean.getDeviceNickName() != null ? mDeviceInfoBean.getDeviceNickName() : mDeviceInfoBean.getDeviceName(), this);
        for (View v : new View[]{mSplit, mSnapshot, mRecord, mLight, mReplay, mPresetAdd}) {
            v.setOnClickListener(this);
        }
        mChannels.clear();
        List<DeviceInfoBean> children = DeviceListController.getInstance().getDeviceChild(mDeviceInfoBean.getDeviceId());
        // A null child list means the device itself is the only channel.
        if (children == null) {
            mChannels.add(mDeviceInfoBean.getDeviceId());
        } else {
            for (DeviceInfoBean child : children) {
                mChannels.add(child.getDeviceId());
            }
        }
        showPanes();
        // Presets are requested for the selected channel, numbered from 1.
        mPersenter.getPresetPorint(mDeviceInfoBean.getDeviceId(), mSelect + 1);
    }

    @Override
    public void onDestroyView() {
        releasePanes();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    public int getNowScreenSpil() {
        return mScreenSpil;
    }

    public void screenSpilChange(int count) {
        // Recording stops before mSelect may change, so the stop reaches the player that is
        // recording.
        if (mRecording) {
            changeRecord();
        }
        mScreenSpil = count;
        // A selection that still fits is kept. With mSelect 5, moving to 4 panes resets it to 0,
        // while moving to 9 panes keeps 5. Count 1 always keeps it, so that channel fills the
        // single pane.
        if (count > 1 && mSelect >= count) {
            mSelect = 0;
        }
        showPanes();
    }

    /**
     * The pane of each channel (a single pane shows the selected one), each playing live.
     */
    private void showPanes() {
        releasePanes();
        int side = (int) Math.round(Math.sqrt(mScreenSpil));
        for (int row = 0; row < side; row++) {
            LinearLayout line = new LinearLayout(mActivity);
            // Height 0 with weight 1 splits the rows evenly; the panes below use width 0 with
            // weight 1 the same way.
            mPanes.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            for (int col = 0; col < side; col++) {
                final int pane = row * side + col;
                PlayLayout playLayout = new PlayLayout(mActivity);
                playLayout.setPadding(1, 1, 1, 1);
                line.addView(playLayout, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                mPlayLayouts.add(playLayout);
                // One pane plays the selected channel, clamped to the last one. With more panes,
                // pane i plays channel i. For 3 channels in 4 panes, pane 3 stays empty.
                String iotId = mScreenSpil == 1 ? mChannels.get(Math.min(mSelect, mChannels.size() - 1)) : pane < mChannels.size() ? mChannels.get(pane) : null;
                // A null entry keeps the list indexes in line with pane numbers.
                mPlayers.add(iotId == null ? null : startLive(playLayout, iotId));
                playLayout.setClick(new PlayLayout.PlayLayoutListener() {
                    @Override
                    public void calculateDistanceTraveled(float moveX, float moveY, float xSpace, float ySpace) {
                        // In multi-pane mode a touch on a pane with a channel selects it; empty
                        // panes cannot be selected.
                        if (mScreenSpil > 1 && pane < mChannels.size()) {
                            mSelect = pane;
                        }
                    }

                    @Override
                    public void PlayLayoutRefreshVideo() {
                        // Retry restarts the pane's existing player; an empty pane has none to
                        // restart.
                        if (mPlayers.get(pane) != null) {
                            mPlayers.get(pane).start();
                        }
                    }
                });
            }
        }
    }

    /**
     * The player draws on the pane's TextureView. Buffering shows the spinner and any other state
     * hides it. An error swaps the spinner for the retry control, and the first rendered frame
     * hides retry again.
     */
    private LVLivePlayer startLive(final PlayLayout playLayout, String iotId) {
        LVLivePlayer player = new LVLivePlayer(mActivity);
        player.setTextureView(playLayout.getTextureView());
        player.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
            }

            @Override
            public void onSeiInfoUpdate(byte[] seiInfo, int seiType, long timestamp) {
            }

            @Override
            public void onError(LVPlayerError error) {
                playLayout.hideProgressbar();
                playLayout.showReset();
            }

            @Override
            public void onVideoJitterBufferEmpty() {
            }

            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                if (state == LVPlayerState.STATE_BUFFERING) {
                    playLayout.showProgressbar();
                } else {
                    playLayout.hideProgressbar();
                }
            }

            @Override
            public void onRenderedFirstFrame(int cacheDuration) {
                playLayout.hideReset();
            }
        });
        player.setLiveDataSource(iotId, 0);
        player.start();
        // The spinner stays until the first state change other than buffering.
        playLayout.showProgressbar();
        return player;
    }

    private void releasePanes() {
        // Stopping first lets the recording end on a player that is still alive.
        if (mRecording) {
            changeRecord();
        }
        for (LVLivePlayer player : mPlayers) {
            if (player != null) {
                player.release();
            }
        }
        mPlayers.clear();
        mPlayLayouts.clear();
        // Old rows and their PlayLayouts leave the container before showPanes adds new ones.
        mPanes.removeAllViews();
    }

    private LVLivePlayer selectedPlayer() {
        // With one pane the only player is at index 0 whatever mSelect is; before the first build
        // the empty list gives null.
        return mPlayers.isEmpty() ? null : mPlayers.get(mScreenSpil == 1 ? 0 : mSelect);
    }

    private String selectedIotId() {
        // Clamped to the last channel, so with one pane it matches the channel being played.
        return mChannels.get(Math.min(mSelect, mChannels.size() - 1));
    }

    private String newFile(String type) {
        // The storage path is followed directly by channel id, "_", the formatted time and the
        // extension, with no separator added; MediaFileFragment lists these files.
        return FileUtils.getFileStoragePath() + selectedIotId() + "_" + TimeUtils.millisecondToTimev2(System.currentTimeMillis()) + type;
    }

    private void changeRecord() {
        LVLivePlayer player = selectedPlayer();
        // With no selected player, the recording state and icon stay as they are.
        if (player == null) {
            return;
        }
        if (mRecording) {
            // The state turns off even if the stop call fails, but turns on only when the start
            // succeeds.
            mRecording = false;
            mRecord.setImageResource(R.mipmap.video_play);
            if (player.stopRecordingContent() == LVPlayerCode.LV_PLAYER_SUCCESS) {
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.media_record_saved));
            }
        } else if (player.startRecordingContent(newFile(".mp4")) == LVPlayerCode.LV_PLAYER_SUCCESS) {
            mRecording = true;
            mRecord.setImageResource(R.mipmap.video_stop);
        }
    }

    private File presetFile(String name) {
        // Kept in the app's private files directory, apart from the storage path that
        // MediaFileFragment lists; mkdirs does nothing if the directory exists.
        File dir = new File(mActivity.getFilesDir(), "preset");
        dir.mkdirs();
        return new File(dir, mDeviceInfoBean.getDeviceId() + "_" + name + ".jpg");
    }

    /**
     * The selected pane's picture, offered as a preset's picture; null when it cannot be taken.
     */
    private String presetPicture() {
        // Always written to the "new" file, replacing the previous offered picture.
        String path = presetFile("new").getAbsolutePath();
        LVLivePlayer player = selectedPlayer();
        return player != null && player.snapShotToFile(path) == LVPlayerCode.LV_PLAYER_SUCCESS ? path : null;
    }

    private void showPresets() {
        mPresetLayout.removeAllViews();
        for (final PTZ2Bean.PresetBean preset : mPresets) {
            TextView item = new TextView(mActivity);
            item.setText(preset.getName());
            item.setPadding(16, 0, 16, 0);
            item.setTextColor(getResources().getColor(R.color.base_blue));
            // Each tap takes a fresh picture and offers to save it under this preset's number.
            item.setOnClickListener(v -> {
                String path = presetPicture();
                if (path != null) {
                    PresetPorintDialogFragment dialog = new PresetPorintDialogFragment();
                    dialog.init(path, preset.getNo());
                    dialog.show(getChildFragmentManager(), PresetPorintDialogFragment.TAG);
                }
            });
            mPresetLayout.addView(item);
        }
    }

    /**
     * Saves the current view as preset porint (picture at path).
     */
    public void setPresetPorint(String path, int porint) {
        // Moves the offered picture to the numbered file. The list is sent unchanged because the
        // number is already in it.
        new File(path).renameTo(presetFile("" + porint));
        mPersenter.setPresetPorint(mDeviceInfoBean.getDeviceId(), mSelect + 1, mPresets);
    }

    /**
     * Adds preset porint named name.
     */
    public void setPresetPorint2(String name, int porint) {
        // Uses the same "new" file presetPicture wrote. The entry goes into a copy, so mPresets
        // changes only when the next preset reply arrives.
        presetFile("new").renameTo(presetFile("" + porint));
        List<PTZ2Bean.PresetBean> presets = new ArrayList<>(mPresets);
        presets.add(new PTZ2Bean.PresetBean(porint, name));
        mPersenter.setPresetPorint(mDeviceInfoBean.getDeviceId(), mSelect + 1, presets);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.media_play_split:
                DeviceSplitScreenFragment split = new DeviceSplitScreenFragment();
                split.setViewType(DeviceSplitScreenFragment.ViewType.VERTICAL_SCREEN_VIEW);
                // Both the split picker and the light settings open in media_play_fl, which
                // onBackPressed clears.
                replaceFragment(split, R.id.media_play_fl, DeviceSplitScreenFragment.TAG);
                break;
            case R.id.media_play_snapshot:
                LVLivePlayer player = selectedPlayer();
                String path = newFile(".jpg");
                // The cover is tried only after the main snapshot succeeds, and its own result is
                // not checked. It overwrites the device's previous cover in the directory that
                // MediaFileFragment skips.
                if (player != null && player.snapShotToFile(path) == LVPlayerCode.LV_PLAYER_SUCCESS) {
                    File cover = new File(FileUtils.getFileStoragePath() + "cover" + File.separator + mDeviceInfoBean.getDeviceId() + ".jpg");
                    cover.getParentFile().mkdirs();
                    player.snapShotToFile(cover.getAbsolutePath());
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.media_snapshot_saved));
                }
                break;
            case R.id.media_play_record:
                changeRecord();
                break;
            case R.id.media_play_light:
                replaceFragment(new MediaLightConfigFragment(), R.id.media_play_fl, MediaLightConfigFragment.TAG);
                break;
            case R.id.media_play_replay:
                // Live players are released before playback opens; they are rebuilt on OPEN_VIDEO
                // while mPanes is still bound.
                releasePanes();
                MediaPlayVideoFragment2 replay = new MediaPlayVideoFragment2();
                replay.initDevice(mDeviceInfoBean, DeviceListController.getInstance().getChildDeviceInfoBean(mDeviceInfoBean.getDeviceId()), selectedIotId());
                ((HomeAcitivty) mActivity).addListFragment(replay, MediaPlayVideoFragment2.TAG);
                break;
            case R.id.media_play_preset_add:
                // The new number is one above the highest existing one and at least 1: presets 1,
                // 2 and 5 give 6, and no presets give 1.
                int porint = 1;
                for (PTZ2Bean.PresetBean preset : mPresets) {
                    porint = Math.max(porint, preset.getNo() + 1);
                }
                String picture = presetPicture();
                if (picture != null) {
                    PresetPorintDialog2Fragment dialog = new PresetPorintDialog2Fragment();
                    dialog.init(picture, porint);
                    dialog.show(getChildFragmentManager(), PresetPorintDialog2Fragment.TAG);
                }
                break;
        }
    }

    /**
     * Closes the split-screen picker or the light settings first.
     */
    @Override
    public boolean onBackPressed() {
        Fragment child = getFragment(R.id.media_play_fl);
        // Any child in the container is removed and back is consumed; otherwise the host handles
        // back.
        if (child != null) {
            removeFragment(R.id.media_play_fl);
            return true;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1048722:
                // A failed or empty reply keeps the previous list, but the labels are redrawn
                // either way.
                if (msg.arg1 == 0 && msg.obj instanceof PTZ2Bean && ((PTZ2Bean) msg.obj).getData() != null
                        && ((PTZ2Bean) msg.obj).getData().getPresetList() != null) {
                    mPresets = ((PTZ2Bean) msg.obj).getData().getPresetList();
                }
                showPresets();
                break;
            case 1048724:
                // Success needs arg1 0 and a ResultBean with code 0; the presets are fetched again
                // either way.
                boolean ok = msg.arg1 == 0 && msg.obj instanceof ResultBean && ((ResultBean) msg.obj).getCode() == 0;
                ToastUtils.getToastUtils().showToast(mActivity, getString(ok ? R.string.SET_SUCCESS : R.string.set_failed));
                mPersenter.getPresetPorint(mDeviceInfoBean.getDeviceId(), mSelect + 1);
                break;
            case EventType.LIGHT_CONFIG:
            case EventType.LIGHT_CONFIG_SET:
            case EventType.UPDATA_DRIVE_SET:
                Fragment child = getFragment(R.id.media_play_fl);
                // Light replies are passed on only while the light screen is in the container and
                // added; otherwise they are dropped.
                if (child instanceof MediaLightConfigFragment && FragmentCheckUtil.fragmentIsAdd(child)) {
                    ((MediaLightConfigFragment) child).handleMessage(msg);
                }
                break;
            case EventType.OPEN_VIDEO:
                // Once the views are unbound mPanes is null and nothing is rebuilt.
                if (mPanes != null) {
                    showPanes();
                }
                break;
        }
        return false;
    }
}
