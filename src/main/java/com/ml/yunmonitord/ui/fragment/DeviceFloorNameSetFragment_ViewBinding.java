/*
 * Binds the six view fields of DeviceFloorNameSetFragment to views found by id in the inflated
 * layout, and unbind sets them all back to null. Utils.findRequiredViewAsType throws when an id is
 * missing or its view has another type, so the layout must contain every one of these ids.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class DeviceFloorNameSetFragment_ViewBinding implements Unbinder {
  private DeviceFloorNameSetFragment target;

  public DeviceFloorNameSetFragment_ViewBinding(DeviceFloorNameSetFragment target,
      View source) {
    // Kept so that unbind can clear the same fragment's fields later.
    this.target = target;

    target.mBackView = Utils.findRequiredViewAsType(source, R.id.floor_back, "field 'mBackView'", ImageView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.floor_save, "field 'mSaveTextView'", TextView.class);
    target.lowestFloorLayout = Utils.findRequiredViewAsType(source, R.id.lowest_floor_layout, "field 'lowestFloorLayout'", LinearLayout.class);
    target.highestFloorLayout = Utils.findRequiredViewAsType(source, R.id.highest_floor_layout, "field 'highestFloorLayout'", LinearLayout.class);
    target.tvLowestFloor = Utils.findRequiredViewAsType(source, R.id.tv_lowest_floor, "field 'tvLowestFloor'", TextView.class);
    target.tvHighestFloor = Utils.findRequiredViewAsType(source, R.id.tv_highest_floor, "field 'tvHighestFloor'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceFloorNameSetFragment target = this.target;
    // A second unbind throws, since the first clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mSaveTextView = null;
    target.lowestFloorLayout = null;
    target.highestFloorLayout = null;
    target.tvLowestFloor = null;
    target.tvHighestFloor = null;
  }
}
