/*
 * Butter Knife binding that fills DriveSetFragment's five view fields from the inflated layout by
 * id, and clears them again in unbind.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class DriveSetFragment_ViewBinding implements Unbinder {
  private DriveSetFragment target;

  /**
   * Each lookup requires the view to exist with the expected type; if one is missing, the
   * constructor fails instead of leaving a null field.
   */
  public DriveSetFragment_ViewBinding(DriveSetFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.alarmTimeSb = Utils.findRequiredViewAsType(source, R.id.alarm_time_sb, "field 'alarmTimeSb'", SeekBar.class);
    target.audibleAlarmSw = Utils.findRequiredViewAsType(source, R.id.audible_alarm_sw, "field 'audibleAlarmSw'", Switch.class);
    target.lightAlarmSw = Utils.findRequiredViewAsType(source, R.id.light_alarm_sw, "field 'lightAlarmSw'", Switch.class);
    target.alarmTimeNow = Utils.findRequiredViewAsType(source, R.id.alarm_time_now, "field 'alarmTimeNow'", TextView.class);
  }

  @Override
  public void unbind() {
    DriveSetFragment target = this.target;
    // A second unbind call throws, because the target reference is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.alarmTimeSb = null;
    target.audibleAlarmSw = null;
    target.lightAlarmSw = null;
    target.alarmTimeNow = null;
  }
}
