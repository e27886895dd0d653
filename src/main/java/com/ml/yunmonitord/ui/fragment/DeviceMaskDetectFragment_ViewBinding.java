/*
 * Connects the mask-detection screen's views to their layout ids: its image views, text views,
 * switches, seek bar, check boxes, grid and row layouts. unbind releases the fragment and nulls
 * every one of those fields again. The constructor must run on an inflated view that contains each
 * id, and unbind may run only once.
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

public class DeviceMaskDetectFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null when unbind runs, which marks the
   * binding as spent.
   */
  private DeviceMaskDetectFragment target;

  /**
   * Each lookup is required: a missing id, or a view of another class, throws with the quoted
   * field name in the message. All lookups search the same source view.
   */
  public DeviceMaskDetectFragment_ViewBinding(DeviceMaskDetectFragment target, View source) {
    this.target = target;

    // These image views and the text views below are fetched and cast to the declared types, so
    // the layout must use those classes (or subclasses) for these ids.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_back, "field 'mBackView'", ImageView.class);
    target.mCHImageView = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_ch_iv, "field 'mCHImageView'", ImageView.class);
    target.mAlarmImageView = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_alarm_iv, "field 'mAlarmImageView'", ImageView.class);
    target.mSimiImageView = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_simi_iv, "field 'mSimiImageView'", ImageView.class);
    target.mZoneTypeImageViewAll = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_zone_iv, "field 'mZoneTypeImageViewAll'", ImageView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_save, "field 'mSaveTextView'", TextView.class);
    target.mIsenableTextView = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_enabletv1, "field 'mIsenableTextView'", TextView.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_progress, "field 'mProgressText'", TextView.class);
    target.mCHTextView = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_ch, "field 'mCHTextView'", TextView.class);
    target.mAlarmSoundTextView = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_alarm_sound_tv, "field 'mAlarmSoundTextView'", TextView.class);
    // The enable switch and the three alarm switches must be Switch widgets in the layout.
    target.mEnableSwitch = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_sw1, "field 'mEnableSwitch'", Switch.class);
    target.mAlarmSwitch2 = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_alarm_sw2, "field 'mAlarmSwitch2'", Switch.class);
    target.mAlarmSwitch3 = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_alarm_sw3, "field 'mAlarmSwitch3'", Switch.class);
    target.mAlarmSwitchLight4 = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_alarm_sw4, "field 'mAlarmSwitchLight4'", Switch.class);
    // The seek bar and the text view mProgressText are bound separately; the fragment itself has
    // to keep them in step.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_sb, "field 'mSeekBar'", SeekBar.class);
    // Two check boxes, bound under the names m485CheckBox and mVideoCheckBox.
    target.m485CheckBox = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_alarm_cb1, "field 'm485CheckBox'", CheckBox.class);
    target.mVideoCheckBox = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_alarm_cb2, "field 'mVideoCheckBox'", CheckBox.class);
    // The grid must be the app's own GridView4NoScroll class, not a plain GridView, or the cast
    // fails.
    target.mAlarmGridView = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_alarm_gv, "field 'mAlarmGridView'", GridView4NoScroll.class);
    // The two cover views are fetched without a type, so any View class in the layout satisfies
    // them.
    target.mCoverLayout = Utils.findRequiredView(source, R.id.maskdetect_nvr_cover, "field 'mCoverLayout'");
    target.mCover1Layout = Utils.findRequiredView(source, R.id.maskdetect_nvr_cover1, "field 'mCover1Layout'");
    // The remaining rows must all be LinearLayout in the layout.
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_time, "field 'mTimeLayout'", LinearLayout.class);
    target.mCHLayout = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_ch_ly, "field 'mCHLayout'", LinearLayout.class);
    target.mAlarmLayout = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_alarm_ly, "field 'mAlarmLayout'", LinearLayout.class);
    target.mAlarmAllLayout = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_alarm_all_ly, "field 'mAlarmAllLayout'", LinearLayout.class);
    target.mAlarmLayout1 = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_alarm_ly1, "field 'mAlarmLayout1'", LinearLayout.class);
    target.mAlarmLayout3 = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_alarm_ly3, "field 'mAlarmLayout3'", LinearLayout.class);
    target.mAlarmLayout4 = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_alarm_ly4, "field 'mAlarmLayout4'", LinearLayout.class);
    target.mAlarmLayout5 = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_alarm_ly5, "field 'mAlarmLayout5'", LinearLayout.class);
    target.mSimiLayout = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_simi_ly, "field 'mSimiLayout'", LinearLayout.class);
    target.mSimiLayout1 = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_simi_bar_ly, "field 'mSimiLayout1'", LinearLayout.class);
    target.mZoneTypeLayout = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_zone_ly, "field 'mZoneTypeLayout'", LinearLayout.class);
    target.mAlarmSoundLayout = Utils.findRequiredViewAsType(source, R.id.maskdetect_nvr_alarm_sound_ly, "field 'mAlarmSoundLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be nulled before the views are
    // cleared.
    DeviceMaskDetectFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, and any field added to the constructor
    // needs a matching line.
    target.mBackView = null;
    target.mCHImageView = null;
    target.mAlarmImageView = null;
    target.mSimiImageView = null;
    target.mZoneTypeImageViewAll = null;
    target.mSaveTextView = null;
    target.mIsenableTextView = null;
    target.mProgressText = null;
    target.mCHTextView = null;
    target.mAlarmSoundTextView = null;
    target.mEnableSwitch = null;
    target.mAlarmSwitch2 = null;
    target.mAlarmSwitch3 = null;
    target.mAlarmSwitchLight4 = null;
    target.mSeekBar = null;
    target.m485CheckBox = null;
    target.mVideoCheckBox = null;
    target.mAlarmGridView = null;
    target.mCoverLayout = null;
    target.mCover1Layout = null;
    target.mTimeLayout = null;
    target.mCHLayout = null;
    target.mAlarmLayout = null;
    target.mAlarmAllLayout = null;
    target.mAlarmLayout1 = null;
    target.mAlarmLayout3 = null;
    target.mAlarmLayout4 = null;
    target.mAlarmLayout5 = null;
    target.mSimiLayout = null;
    target.mSimiLayout1 = null;
    target.mZoneTypeLayout = null;
    target.mAlarmSoundLayout = null;
  }
}
