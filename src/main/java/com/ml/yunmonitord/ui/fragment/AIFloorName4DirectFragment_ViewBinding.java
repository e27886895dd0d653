/*
 * Binds the fragment's six view fields from the inflated layout and clears them again. The
 * constructor looks up each id in source and casts the view to the field's type, and unbind nulls
 * the same six fields.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class AIFloorName4DirectFragment_ViewBinding implements Unbinder {
  private AIFloorName4DirectFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing or its view has another type, so a layout
   * mismatch fails at bind time.
   */
  public AIFloorName4DirectFragment_ViewBinding(AIFloorName4DirectFragment target, View source) {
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
    AIFloorName4DirectFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer holds the views of the released layout.
    target.mBackView = null;
    target.mSaveTextView = null;
    target.lowestFloorLayout = null;
    target.highestFloorLayout = null;
    target.tvLowestFloor = null;
    target.tvHighestFloor = null;
  }
}
