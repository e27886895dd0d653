/*
 * Binds the widget fields of an AIVideoHideFragment to the views in its layout and releases them
 * again. It uses the same 52 resource ids and field names as the direct variant of this screen,
 * assigning each found view directly into a package-visible field of the fragment. The only state
 * is target. It is set by the constructor and cleared by unbind, which then nulls every field the
 * constructor filled. A binder instance is single-use: construct it after the layout exists, then
 * call unbind at most once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.GridView4NoScroll;

public class AIVideoHideFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between binding and unbinding. It becomes null on the first unbind, and
     * that null is what makes a later unbind throw.
     */
    private AIVideoHideFragment target;

    /**
     * Every lookup searches source and is required. A missing id raises IllegalStateException,
     * described with the field string given, for example field 'mSaveTextView'. Because the
     * assignments happen one at a time, an exception midway leaves the fields above it set and the
     * rest untouched.
     */
    public AIVideoHideFragment_ViewBinding(AIVideoHideFragment target, View source) {
        this.target = target;

        // The found view is cast to the class argument. If R.id.videohide_nvr_back resolved to
        // something that is not an ImageView, the mismatch is reported as IllegalStateException
        // during binding, not later as a ClassCastException.
        target.mBackView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_back, "field 'mBackView'", ImageView.class);
        target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_save, "field 'mSaveTextView'", TextView.class);
        target.mIsenableTextView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_enabletv1, "field 'mIsenableTextView'", TextView.class);
        target.mEnableSwitch = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_sw1, "field 'mEnableSwitch'", Switch.class);
        target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_time, "field 'mTimeLayout'", LinearLayout.class);
        // This lookup is untyped and yields a plain View, so any widget may sit under
        // videohide_nvr_cover1. mCoverLayout below is bound the same way.
        target.mCover1Layout = Utils.findRequiredView(source, R.id.videohide_nvr_cover1, "field 'mCover1Layout'");
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_sb, "field 'mSeekBar'", SeekBar.class);
        target.mProgressText = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_progress, "field 'mProgressText'", TextView.class);
        target.mCHLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_ch_ly, "field 'mCHLayout'", LinearLayout.class);
        target.mCHImageView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_ch_iv, "field 'mCHImageView'", ImageView.class);
        target.mCHTextView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_ch, "field 'mCHTextView'", TextView.class);
        target.mCoverLayout = Utils.findRequiredView(source, R.id.videohide_nvr_cover, "field 'mCoverLayout'");

        // Input-source and alarm-input row. Each id must be present, or construction stops at this
        // line.
        target.inputSourceLayout = Utils.findRequiredViewAsType(source, R.id.input_source_layout, "field 'inputSourceLayout'", LinearLayout.class);
        target.tvInputSource = Utils.findRequiredViewAsType(source, R.id.tv_input_source, "field 'tvInputSource'", TextView.class);
        target.alarmInputLayout = Utils.findRequiredViewAsType(source, R.id.alarm_input_layout, "field 'alarmInputLayout'", LinearLayout.class);
        target.tvAlarmInput = Utils.findRequiredViewAsType(source, R.id.tv_alarm_input, "field 'tvAlarmInput'", TextView.class);
        target.imgAlarmInput = Utils.findRequiredViewAsType(source, R.id.img_alarm_input, "field 'imgAlarmInput'", ImageView.class);

        // Distance, delay and elevator-height controls. The two SeekBars, mSeekBarDistance and
        // mSeekBarDelay, each pair with a progress TextView, a layout and an ImageView bound from
        // separate ids.
        target.distanceSetLayout = Utils.findRequiredViewAsType(source, R.id.video_hide_distance_set_ly, "field 'distanceSetLayout'", LinearLayout.class);
        target.delayLayout = Utils.findRequiredViewAsType(source, R.id.delay_layout, "field 'delayLayout'", LinearLayout.class);
        target.tvDelay = Utils.findRequiredViewAsType(source, R.id.tv_video_hide_delay, "field 'tvDelay'", TextView.class);
        target.elevatorHighLayout = Utils.findRequiredViewAsType(source, R.id.elevator_high_layout, "field 'elevatorHighLayout'", LinearLayout.class);
        target.tvElevatorHigh = Utils.findRequiredViewAsType(source, R.id.tv_elevator_high, "field 'tvElevatorHigh'", TextView.class);
        target.distanceLayout = Utils.findRequiredViewAsType(source, R.id.distance_layout, "field 'distanceLayout'", LinearLayout.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.mSeekBarDistance = Utils.findRequiredViewAsType(source, R.id.device_set_distance_layout_sb, "field 'mSeekBarDistance'", SeekBar.class);
        target.mSeekBarDelay = Utils.findRequiredViewAsType(source, R.id.device_set_delay_layout_sb, "field 'mSeekBarDelay'", SeekBar.class);
        target.linearDelay = Utils.findRequiredViewAsType(source, R.id.layout_delay, "field 'linearDelay'", LinearLayout.class);
        target.imgDelay = Utils.findRequiredViewAsType(source, R.id.img_delay, "field 'imgDelay'", ImageView.class);
        target.tvDelayProgress = Utils.findRequiredViewAsType(source, R.id.tv_video_hide_delay_progress, "field 'tvDelayProgress'", TextView.class);
        target.linearDistance = Utils.findRequiredViewAsType(source, R.id.layout_distance, "field 'linearDistance'", LinearLayout.class);
        target.imgDistance = Utils.findRequiredViewAsType(source, R.id.img_distance, "field 'imgDistance'", ImageView.class);
        target.tvDistanceProgress = Utils.findRequiredViewAsType(source, R.id.tv_video_hide_distance_progress, "field 'tvDistanceProgress'", TextView.class);

        // Alarm, similarity and zone widgets, plus two CheckBoxes.
        target.mAlarmLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_ly, "field 'mAlarmLayout'", LinearLayout.class);
        target.mAlarmImageView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_iv, "field 'mAlarmImageView'", ImageView.class);
        target.mAlarmAllLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_all_ly, "field 'mAlarmAllLayout'", LinearLayout.class);
        target.mAlarmLayout1 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_ly1, "field 'mAlarmLayout1'", LinearLayout.class);
        target.mAlarmSwitch3 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_sw3, "field 'mAlarmSwitch3'", Switch.class);
        target.mAlarmLayout3 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_ly3, "field 'mAlarmLayout3'", LinearLayout.class);
        target.mAlarmSwitch2 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_sw2, "field 'mAlarmSwitch2'", Switch.class);
        target.mAlarmLayout4 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_ly4, "field 'mAlarmLayout4'", LinearLayout.class);
        // The cast is to GridView4NoScroll, so only a view of that class or a subclass under this
        // id passes binding.
        target.mAlarmGridView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_gv, "field 'mAlarmGridView'", GridView4NoScroll.class);
        target.mSimiLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_simi_ly, "field 'mSimiLayout'", LinearLayout.class);
        target.mSimiImageView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_simi_iv, "field 'mSimiImageView'", ImageView.class);
        target.mSimiLayout1 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_simi_bar_ly, "field 'mSimiLayout1'", LinearLayout.class);
        target.mZoneTypeLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_zone_ly, "field 'mZoneTypeLayout'", LinearLayout.class);
        target.mZoneTypeImageViewAll = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_zone_iv, "field 'mZoneTypeImageViewAll'", ImageView.class);
        target.m485CheckBox = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_cb1, "field 'm485CheckBox'", CheckBox.class);
        target.mVideoCheckBox = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_cb2, "field 'mVideoCheckBox'", CheckBox.class);

        // Final lookups. Nothing beyond field assignment happens in the constructor, so wiring
        // listeners or filling values is the fragment's job once binding is done.
        target.mAlarmLayout5 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_ly5, "field 'mAlarmLayout5'", LinearLayout.class);
        target.mAlarmSoundLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_sound_ly, "field 'mAlarmSoundLayout'", LinearLayout.class);
        target.mAlarmSoundTextView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_sound_tv, "field 'mAlarmSoundTextView'", TextView.class);
        target.mAlarmSwitchLight4 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_sw4, "field 'mAlarmSwitchLight4'", Switch.class);
    }

    /**
     * Undoes the constructor's assignments and detaches the binder from its fragment.
     */
    @Override
    public void unbind() {
        // Nulling this.target before touching any field turns a second call into an
        // IllegalStateException with the message shown. This enforces the single-unbind rule.
        AIVideoHideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 52 fields bound above are reset here in matching groups, so the fragment drops every
        // reference to the previous view hierarchy. Reads of these fields after this point see
        // null.
        target.mBackView = null;
        target.mSaveTextView = null;
        target.mIsenableTextView = null;
        target.mEnableSwitch = null;
        target.mTimeLayout = null;
        target.mCover1Layout = null;
        target.mSeekBar = null;
        target.mProgressText = null;
        target.mCHLayout = null;
        target.mCHImageView = null;
        target.mCHTextView = null;
        target.mCoverLayout = null;

        target.inputSourceLayout = null;
        target.tvInputSource = null;
        target.alarmInputLayout = null;
        target.tvAlarmInput = null;
        target.imgAlarmInput = null;
        target.distanceSetLayout = null;
        target.delayLayout = null;
        target.tvDelay = null;
        target.elevatorHighLayout = null;
        target.tvElevatorHigh = null;
        target.distanceLayout = null;
        target.tvDistance = null;

        target.mSeekBarDistance = null;
        target.mSeekBarDelay = null;
        target.linearDelay = null;
        target.imgDelay = null;
        target.tvDelayProgress = null;
        target.linearDistance = null;
        target.imgDistance = null;
        target.tvDistanceProgress = null;

        target.mAlarmLayout = null;
        target.mAlarmImageView = null;
        target.mAlarmAllLayout = null;
        target.mAlarmLayout1 = null;
        target.mAlarmSwitch3 = null;
        target.mAlarmLayout3 = null;
        target.mAlarmSwitch2 = null;
        target.mAlarmLayout4 = null;
        target.mAlarmGridView = null;
        target.mSimiLayout = null;
        target.mSimiImageView = null;
        target.mSimiLayout1 = null;
        target.mZoneTypeLayout = null;
        target.mZoneTypeImageViewAll = null;
        target.m485CheckBox = null;
        target.mVideoCheckBox = null;

        // Keep this list in step with the constructor: a field bound there but not cleared here
        // stays attached to its view after unbind.
        target.mAlarmLayout5 = null;
        target.mAlarmSoundLayout = null;
        target.mAlarmSoundTextView = null;
        target.mAlarmSwitchLight4 = null;
    }
}
