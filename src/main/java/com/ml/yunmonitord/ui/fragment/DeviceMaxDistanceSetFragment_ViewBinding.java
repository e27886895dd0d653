/*
 * Connects each view field of DeviceMaxDistanceSetFragment to its view in the inflated layout by
 * id, and later clears those references. The constructor assigns every field at once, using
 * ButterKnife's findRequiredViewAsType, which fails if a view is absent or of the wrong type;
 * unbind sets them all back to null and can run only once per binding.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class DeviceMaxDistanceSetFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private DeviceMaxDistanceSetFragment target;

  /**
   * source is the root view searched for each id; the field names in quotes are only used in error
   * messages when a lookup fails.
   */
  public DeviceMaxDistanceSetFragment_ViewBinding(DeviceMaxDistanceSetFragment target,
      View source) {
    this.target = target;

    target.mBackView = Utils.findRequiredViewAsType(source, R.id.floor_back, "field 'mBackView'", ImageView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.floor_save, "field 'mSaveTextView'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.device_set_max_distance_layout_sb, "field 'mSeekBar'", SeekBar.class);
    target.tvCurrentFloor = Utils.findRequiredViewAsType(source, R.id.tv_current_floor, "field 'tvCurrentFloor'", TextView.class);
    target.tvCurrentDistance = Utils.findRequiredViewAsType(source, R.id.tv_current_distance, "field 'tvCurrentDistance'", TextView.class);
    target.tvMaxDistance = Utils.findRequiredViewAsType(source, R.id.tv_max_distance, "field 'tvMaxDistance'", TextView.class);
    target.linearDistance = Utils.findRequiredViewAsType(source, R.id.max_distance_layout, "field 'linearDistance'", LinearLayout.class);
    target.frameDistance = Utils.findRequiredViewAsType(source, R.id.frame_distance, "field 'frameDistance'", FrameLayout.class);
    target.imgDistance = Utils.findRequiredViewAsType(source, R.id.img_distance, "field 'imgDistance'", ImageView.class);
    target.tvRunTime = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tvRunTime'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvRunStatus = Utils.findRequiredViewAsType(source, R.id.tv_run_status, "field 'tvRunStatus'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
    target.lvSyncFloor = Utils.findRequiredViewAsType(source, R.id.layout_sync_floor, "field 'lvSyncFloor'", LinearLayout.class);
    target.tvRealFloor = Utils.findRequiredViewAsType(source, R.id.tv_real_floor, "field 'tvRealFloor'", TextView.class);
    target.tvSyncFloor = Utils.findRequiredViewAsType(source, R.id.tv_sync_floor, "field 'tvSyncFloor'", TextView.class);
  }

  /**
   * Reads target into a local first so the fields can still be cleared after the instance field is
   * nulled.
   */
  @Override
  public void unbind() {
    DeviceMaxDistanceSetFragment target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without holding
    // onto it.
    target.mBackView = null;
    target.mSaveTextView = null;
    target.mSeekBar = null;
    target.tvCurrentFloor = null;
    target.tvCurrentDistance = null;
    target.tvMaxDistance = null;
    target.linearDistance = null;
    target.frameDistance = null;
    target.imgDistance = null;
    target.tvRunTime = null;
    target.tvSpeed = null;
    target.tvRunStatus = null;
    target.tvTemperature = null;
    target.tvHumidity = null;
    target.lvSyncFloor = null;
    target.tvRealFloor = null;
    target.tvSyncFloor = null;
  }
}
