/*
 * Binds a DeviceAI4DirectFragment to its layout: the back icon, the save text and the RecyclerView
 * are looked up by id in source and put on the fragment's fields, and unbind nulls all three after
 * dropping the target reference, so a second call throws IllegalStateException.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class DeviceAI4DirectFragment_ViewBinding implements Unbinder {
  private DeviceAI4DirectFragment target;

  public DeviceAI4DirectFragment_ViewBinding(DeviceAI4DirectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is of another class.
    target.deviceAiLayoutBack = Utils.findRequiredViewAsType(source, R.id.device_ai_layout_back, "field 'deviceAiLayoutBack'", ImageView.class);
    target.deviceAiLayoutSave = Utils.findRequiredViewAsType(source, R.id.device_ai_layout_save, "field 'deviceAiLayoutSave'", TextView.class);
    target.deviceAiLayoutRl = Utils.findRequiredViewAsType(source, R.id.device_ai_layout_rl, "field 'deviceAiLayoutRl'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceAI4DirectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceAiLayoutBack = null;
    target.deviceAiLayoutSave = null;
    target.deviceAiLayoutRl = null;
  }
}
