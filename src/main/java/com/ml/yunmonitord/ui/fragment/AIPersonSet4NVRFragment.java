/*
 * Loading a channel is a chain driven by replies. load covers the page and asks whether the
 * channel supports person detection. A good answer requests the person settings, and those
 * settings then request the linkage. The cover is removed only once both the person settings and
 * the linkage are held. The channel list is built from the device's channel count and filtered
 * through Utils.filterChList. The linkage's alarm outputs appear as a grid of checkable entries
 * managed by AlarmOutAdapter.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.AlarmOutAdapter;
import com.ml.yunmonitord.model.ChannelCheck;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ProgressText;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.GridView4NoScroll;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

/**
 * Person detection of a cloud NVR's channel, opened by DeviceSetFragment2. For the channel picked
 * (CESDF → editChange) it asks whether the channel detects persons (65809), then reads its
 * settings (65792: enable, sensitivity, minimum target size) and linkage (65795: sound alarm and
 * alarm outputs, a bit per output). Save stores both; the linkage's outcome is shown (65796). The
 * page stays covered while a channel loads or does not detect persons.
 */
public class AIPersonSet4NVRFragment extends BaseFragment<DeviceSetFragment2> {
    ImageView mBackView;
    TextView mSaveTextView;
    TextView mIsenableTextView;
    Switch mEnableSwitch;
    LinearLayout mTimeLayout;
    LinearLayout mZoneLayout;
    LinearLayout mLinkLayout;
    EditText mMinSizeEditText;
    View mCover1Layout;
    SeekBar mSeekBar;
    TextView mProgressText;
    LinearLayout mCHLayout;
    TextView mCHTextView;
    View mCoverLayout;
    LinearLayout mAlarmLayout;
    ImageView mAlarmImageView;
    LinearLayout mAlarmAllLayout;
    LinearLayout mAlarmLayout1;
    Switch mAlarmSwitch1;
    LinearLayout mAlarmLayout2;
    TextView mAlarmTextView;
    SeekBar mAlarmSeekBar;
    LinearLayout mAlarmLayout3;
    Switch mAlarmSwitch2;
    LinearLayout mAlarmLayout4;
    GridView4NoScroll mAlarmGridView;
    LinearLayout mSimiLayout;
    ImageView mSimiImageView;
    LinearLayout mSimiLayout1;
    /**
     * Holds channel names such as CH01 and CH12. load parses the number back from the third
     * character onward.
     */
    private final List<String> mCHLists = new ArrayList<>();
    /**
     * The channel whose replies are expected; every request and both saves use it.
     */
    private int mCurChannel = 1;
    private PersonBean.DataBean mPerson;
    private PersonLinkBean.DataBean mLink;
    /**
     * One entry per alarm output, filled from the linkage mask by AlarmOutAdapter.fill and turned
     * back into a mask on save.
     */
    private final List<ChannelCheck> mOutputs = new ArrayList<>();
    private final ListChooser mChooser = new ListChooser();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_person_set4_nvr_layout;
    }

    @Override
    public void initCreat() {
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mZoneLayout.setOnClickListener(this);
        mCHLayout.setOnClickListener(this);
        mAlarmLayout.setOnClickListener(this);
        mSimiLayout.setOnClickListener(this);
        // The second cover is shown while detection is switched off and hidden while it is on.
        mEnableSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mIsenableTextView.setText(isChecked ? R.string.start_using : R.string.forbidden);
            mCover1Layout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });
        mAlarmGridView.setAdapter(new AlarmOutAdapter(mOutputs));
        mSeekBar.setOnSeekBarChangeListener(new ProgressText(mProgressText));
        // Without device properties the count is 0, so no channels are listed and loading falls
        // back to CH01.
        int chanNum = getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean() != null
                ? getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getChanNum() : 0;
        mCHLists.clear();
        for (int i = 1; i <= chanNum; i++) {
            // %02d pads to two digits, so channel 3 becomes CH03 and channel 12 stays CH12.
            mCHLists.add(String.format("CH%02d", i));
        }
        // retainAll keeps the original order and drops every channel that is missing from the
        // filtered copy.
        mCHLists.retainAll(Utils.filterChList(new ArrayList<>(mCHLists), getMyParentFragment().getDeviceInfoBean()));
        // An empty list still loads CH01, so the page always asks about one channel.
        load(mCHLists.isEmpty() ? "CH01" : mCHLists.get(0));
    }

    private void load(String channel) {
        // The name must start with two prefix characters; for example, CH05 gives 5.
        mCurChannel = Integer.parseInt(channel.substring(2));
        mCHTextView.setText(channel);
        // Clearing both beans makes save refuse until the new channel's settings and linkage have
        // arrived, so the previous channel's values cannot be written to the new one.
        mPerson = null;
        mLink = null;
        mCoverLayout.setVisibility(View.VISIBLE);
        getMyParentFragment().getNVRPersonEable(mCurChannel);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.GET_PERSON_ENBLE:
                // Code 0 lets the chain go on to the settings. Any other answer, or no object,
                // shows a not-supported message and leaves the page covered.
                if (msg.obj != null && ((ResultBean) msg.obj).getCode() == 0) {
                    getMyParentFragment().getNVRPersonBean(mCurChannel);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_nvr_ch_not_support) + getString(R.string.voice_string17));
                }
                break;
            case EventType.GET_PERSON_CONFIG:
                // A missing settings object stops the chain here, so no linkage is requested and
                // the page stays covered.
                mPerson = msg.obj == null ? null : ((PersonBean) msg.obj).getData();
                if (mPerson != null) {
                    // A missing enable, or any value other than 1, reads as off. The cover and
                    // label are set directly because setChecked calls the listener only when the
                    // state actually changes.
                    mEnableSwitch.setChecked(mPerson.getEnable() != null && mPerson.getEnable() == 1);
                    mCover1Layout.setVisibility(mEnableSwitch.isChecked() ? View.GONE : View.VISIBLE);
                    mIsenableTextView.setText(mEnableSwitch.isChecked() ? R.string.start_using : R.string.forbidden);
                    mSeekBar.setProgress(mPerson.getSensitivity() == null ? 0 : mPerson.getSensitivity());
                    // The text is set directly because the slider calls its listener only when the
                    // progress changes.
                    mProgressText.setText(String.valueOf(mSeekBar.getProgress()));
                    mMinSizeEditText.setText(mPerson.getMinSize() == null ? "" : String.valueOf(mPerson.getMinSize()));
                    // The linkage is requested only after the settings exist, which keeps the
                    // order: settings first, then linkage.
                    getMyParentFragment().getNVRPersonLinkBean(mCurChannel);
                }
                break;
            case EventType.GET_LINK_CONFIG:
                mLink = msg.obj == null ? null : ((PersonLinkBean) msg.obj).getData();
                // Both must be held before the page is uncovered; a missing linkage leaves it
                // covered.
                if (mLink != null && mPerson != null) {
                    showLink();
                    mCoverLayout.setVisibility(View.GONE);
                }
                break;
            case EventType.SET_LINK_CONFIG:
                // The reply object is appended, as text, after the message.
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ai_config_string1) + msg.obj);
                break;
            default:
                break;
        }
        return false;
    }

    private void showLink() {
        // A missing mask counts as no outputs.
        int alarmOut = mLink.getAlarmOut() == null ? 0 : mLink.getAlarmOut();
        // Without device properties, two outputs are assumed.
        int aoNum = getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean() != null
                ? getMyParentFragment().getDeviceInfoBean().getmDevicePropertyBean().getAONum() : 2;
        mAlarmSwitch1.setChecked(mLink.getEnableAudio() != null && mLink.getEnableAudio() == 1);
        AlarmOutAdapter.fill(mOutputs, aoNum, alarmOut);
        ((AlarmOutAdapter) mAlarmGridView.getAdapter()).notifyDataSetChanged();
        // The listener is detached while the switch is set from device data, so loading does not
        // check or clear every output through checkAll. It is attached again right after.
        mAlarmSwitch2.setOnCheckedChangeListener(null);
        mAlarmSwitch2.setChecked(alarmOut > 0);
        mAlarmSwitch2.setOnCheckedChangeListener((button, checked) -> AlarmOutAdapter.checkAll(mAlarmGridView, mAlarmLayout4, checked));
        // The output grid is visible only when the mask has some output set.
        mAlarmLayout4.setVisibility(alarmOut > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.person_nvr_back) {
            if (!flagLeftClick()) {
                mActivity.onBackPressed();
            }
        } else if (id == R.id.person_nvr_ch_ly) {
            mChooser.show(this, id, getString(R.string.channel_name), mCHLists);
        } else if (id == R.id.person_nvr_alarm_ly) {
            toggle(mAlarmAllLayout, mAlarmImageView);
        } else if (id == R.id.person_nvr_simi_ly) {
            toggle(mSimiLayout1, mSimiImageView);
        } else if (id == R.id.person_nvr_time) {
            // The schedule screen is created first and then given the channel, so it reads the
            // linkage of the channel shown here.
            getMyParentFragment().creatNVRPersonTheirTimeFragment();
            getMyParentFragment().aiPersonTheirTime4NVRFragment.setChannel(mCurChannel);
        } else if (id == R.id.person_nvr_zone) {
            getMyParentFragment().creatNVRPersonZoneSettingFragment();
            // The zone screen receives the person settings held for the current channel.
            getMyParentFragment().aiPersonZonesetting4NVRFragment.setData(mPerson);
        } else if (id == R.id.person_nvr_save) {
            save();
        }
    }

    /**
     * Flips a section between shown and hidden, with the arrow pointing up when the section is
     * open and down when it is closed.
     */
    private static void toggle(View section, ImageView arrow) {
        boolean open = section.getVisibility() != View.VISIBLE;
        section.setVisibility(open ? View.VISIBLE : View.GONE);
        arrow.setBackgroundResource(open ? R.mipmap.arrow_up_gray : R.mipmap.arrow_down_gray);
    }

    private void save() {
        // Both beans are cleared at each load, so this refuses a save until the current channel
        // has fully loaded.
        if (mPerson == null || mLink == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_string_save_no_data));
            return;
        }
        mPerson.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        mPerson.setSensitivity(mSeekBar.getProgress());
        String minSize = mMinSizeEditText.getText().toString().trim();
        // A blank or non-integer minimum size keeps the previous value and does not stop the save.
        if (Utils.isInteger(minSize)) {
            mPerson.setMinSize(Integer.valueOf(minSize));
        }
        // With the output switch off the mask is 0; with it on, the mask is built from the checked
        // outputs.
        mLink.setAlarmOut(mAlarmSwitch2.isChecked() ? AlarmOutAdapter.mask(mOutputs) : 0);
        mLink.setEnableAudio(mAlarmSwitch1.isChecked() ? 1 : 0);
        // Linkage type 16 is person detection, matching the schedule screen, and the alarm time
        // type is always sent as 1.
        mLink.setDetectLinkType(16);
        mLink.setAlarmTimeType(1);
        // Both requests are sent one after the other, and only the linkage reply is shown to the
        // user.
        getMyParentFragment().setNVRPersonBean(mPerson, mCurChannel);
        getMyParentFragment().setNVRPersonLinkBean(mLink, mCurChannel);
    }

    /**
     * The chooser passes back the channel name, and the whole load chain restarts for that
     * channel.
     */
    public void editChange(String value, int position) {
        load(value);
    }
}
