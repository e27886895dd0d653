/*
 * Links the view fields of an AIVideoHide4DirectFragment to the widgets of its inflated layout,
 * and later breaks those links. The constructor looks up 52 views by resource id inside the given
 * source view. It writes each one straight into a field of the fragment, so those fields must be
 * reachable from this package and cannot be private. The binder keeps the fragment in target
 * between the two calls. unbind clears target and then sets every bound field back to null, so the
 * steps must run in that order, with unbind called at most once per binder instance.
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

public class AIVideoHide4DirectFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binder fills. It is non-null from construction until the
     * first unbind call, and a null value here is how a repeated unbind is detected.
     */
    private AIVideoHide4DirectFragment target;

    /**
     * source is the root view searched for every id, and each lookup is required. If an id is
     * missing from that hierarchy, ButterKnife throws IllegalStateException, and its message names
     * the field text passed as the third argument, such as field 'mBackView'. Lookups run top to
     * bottom, so a failure partway through leaves the earlier fields already assigned on the
     * fragment.
     */
    public AIVideoHide4DirectFragment_ViewBinding(AIVideoHide4DirectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts the found view to the class given. If the view with
        // R.id.videohide_nvr_back existed but were not an ImageView, ButterKnife would report the
        // wrong type as an IllegalStateException here, at bind time, rather than at first use.
        target.mBackView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_back, "field 'mBackView'", ImageView.class);
        target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_save, "field 'mSaveTextView'", TextView.class);
        target.mIsenableTextView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_enabletv1, "field 'mIsenableTextView'", TextView.class);
        target.mEnableSwitch = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_sw1, "field 'mEnableSwitch'", Switch.class);
        target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_time, "field 'mTimeLayout'", LinearLayout.class);
        // findRequiredView returns a plain View with no cast, so the widget under this id may be
        // of any type. The same holds for mCoverLayout a few lines below.
        target.mCover1Layout = Utils.findRequiredView(source, R.id.videohide_nvr_cover1, "field 'mCover1Layout'");
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_sb, "field 'mSeekBar'", SeekBar.class);
        target.mProgressText = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_progress, "field 'mProgressText'", TextView.class);
        target.mCHLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_ch_ly, "field 'mCHLayout'", LinearLayout.class);
        target.mCHImageView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_ch_iv, "field 'mCHImageView'", ImageView.class);
        target.mCHTextView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_ch, "field 'mCHTextView'", TextView.class);
        target.mCoverLayout = Utils.findRequiredView(source, R.id.videohide_nvr_cover, "field 'mCoverLayout'");

        // Input-source and alarm-input rows: two LinearLayouts, two TextViews and one ImageView.
        // Like every other id here, each of these must exist in the layout, or binding fails
        // outright.
        target.inputSourceLayout = Utils.findRequiredViewAsType(source, R.id.input_source_layout, "field 'inputSourceLayout'", LinearLayout.class);
        target.tvInputSource = Utils.findRequiredViewAsType(source, R.id.tv_input_source, "field 'tvInputSource'", TextView.class);
        target.alarmInputLayout = Utils.findRequiredViewAsType(source, R.id.alarm_input_layout, "field 'alarmInputLayout'", LinearLayout.class);
        target.tvAlarmInput = Utils.findRequiredViewAsType(source, R.id.tv_alarm_input, "field 'tvAlarmInput'", TextView.class);
        target.imgAlarmInput = Utils.findRequiredViewAsType(source, R.id.img_alarm_input, "field 'imgAlarmInput'", ImageView.class);

        // Distance, delay and elevator-height settings. Two SeekBars are bound here, each with its
        // own progress TextView and its own layout and icon, all resolved from fixed ids.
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

        // Alarm section: layouts, switches, a grid and two CheckBoxes.
        target.mAlarmLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_ly, "field 'mAlarmLayout'", LinearLayout.class);
        target.mAlarmImageView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_iv, "field 'mAlarmImageView'", ImageView.class);
        target.mAlarmAllLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_all_ly, "field 'mAlarmAllLayout'", LinearLayout.class);
        target.mAlarmLayout1 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_ly1, "field 'mAlarmLayout1'", LinearLayout.class);
        target.mAlarmSwitch3 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_sw3, "field 'mAlarmSwitch3'", Switch.class);
        target.mAlarmLayout3 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_ly3, "field 'mAlarmLayout3'", LinearLayout.class);
        target.mAlarmSwitch2 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_sw2, "field 'mAlarmSwitch2'", Switch.class);
        target.mAlarmLayout4 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_ly4, "field 'mAlarmLayout4'", LinearLayout.class);
        // The cast target is the custom GridView4NoScroll class, so the layout must declare that
        // class or a subclass of it under this id for the cast to succeed.
        target.mAlarmGridView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_gv, "field 'mAlarmGridView'", GridView4NoScroll.class);
        target.mSimiLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_simi_ly, "field 'mSimiLayout'", LinearLayout.class);
        target.mSimiImageView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_simi_iv, "field 'mSimiImageView'", ImageView.class);
        target.mSimiLayout1 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_simi_bar_ly, "field 'mSimiLayout1'", LinearLayout.class);
        target.mZoneTypeLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_zone_ly, "field 'mZoneTypeLayout'", LinearLayout.class);
        target.mZoneTypeImageViewAll = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_zone_iv, "field 'mZoneTypeImageViewAll'", ImageView.class);
        target.m485CheckBox = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_cb1, "field 'm485CheckBox'", CheckBox.class);
        target.mVideoCheckBox = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_cb2, "field 'mVideoCheckBox'", CheckBox.class);

        // Last group of lookups. The constructor only assigns fields, so listeners, adapters and
        // initial values are left to the fragment after binding has finished.
        target.mAlarmLayout5 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_ly5, "field 'mAlarmLayout5'", LinearLayout.class);
        target.mAlarmSoundLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_sound_ly, "field 'mAlarmSoundLayout'", LinearLayout.class);
        target.mAlarmSoundTextView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_sound_tv, "field 'mAlarmSoundTextView'", TextView.class);
        target.mAlarmSwitchLight4 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_sw4, "field 'mAlarmSwitchLight4'", Switch.class);
    }

    /**
     * Reverses the constructor so the fragment no longer refers to views from a layout it is done
     * with.
     */
    @Override
    public void unbind() {
        // target is copied to a local and the field is nulled before any view is cleared. A second
        // call therefore finds null and throws IllegalStateException with the message shown,
        // instead of silently clearing again.
        AIVideoHide4DirectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 52 fields set in the constructor is set back to null in this list, grouped
        // the same way. Fragment code that reads these fields after unbind gets null, not a stale
        // view.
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

        // A field added to the constructor needs a matching null assignment in this list, or the
        // fragment will keep a reference to that view after unbind.
        target.mAlarmLayout5 = null;
        target.mAlarmSoundLayout = null;
        target.mAlarmSoundTextView = null;
        target.mAlarmSwitchLight4 = null;
    }
}
