/*
 * Performs the same binding as for DeviceAI4DirectFragment, but for DeviceAIFragment, using the
 * same three ids and view types; the constructor fills the fields from source and unbind nulls
 * them once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class DeviceAIFragment_ViewBinding implements Unbinder {
  private DeviceAIFragment target;

  public DeviceAIFragment_ViewBinding(DeviceAIFragment target, View source) {
    this.target = target;

    target.deviceAiLayoutBack = Utils.findRequiredViewAsType(source, R.id.device_ai_layout_back, "field 'deviceAiLayoutBack'", ImageView.class);
    target.deviceAiLayoutSave = Utils.findRequiredViewAsType(source, R.id.device_ai_layout_save, "field 'deviceAiLayoutSave'", TextView.class);
    target.deviceAiLayoutRl = Utils.findRequiredViewAsType(source, R.id.device_ai_layout_rl, "field 'deviceAiLayoutRl'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceAIFragment target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws here rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceAiLayoutBack = null;
    target.deviceAiLayoutSave = null;
    target.deviceAiLayoutRl = null;
  }
}
