/*
 * Connects the direct-connection device settings screen's title, settings list and delete-device
 * text to their layout ids, and clears them on unbind.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class DeviceSet4DirectFragment_ViewBinding implements Unbinder {
  private DeviceSet4DirectFragment target;

  /**
   * Each required lookup throws, naming the field, if the id is missing or the view class does not
   * match.
   */
  public DeviceSet4DirectFragment_ViewBinding(DeviceSet4DirectFragment target, View source) {
    this.target = target;

    target.deviceSetLayoutTitle = Utils.findRequiredViewAsType(source, R.id.device_set_layout_title, "field 'deviceSetLayoutTitle'", TitleView.class);
    target.deviceSetLayoutRl = Utils.findRequiredViewAsType(source, R.id.device_set_layout_rl, "field 'deviceSetLayoutRl'", RecyclerView.class);
    target.deviceSetLayoutDeletDevice = Utils.findRequiredViewAsType(source, R.id.device_set_layout_delet_device, "field 'deviceSetLayoutDeletDevice'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException. The first nulls the target and the three fields.
   */
  @Override
  public void unbind() {
    DeviceSet4DirectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceSetLayoutTitle = null;
    target.deviceSetLayoutRl = null;
    target.deviceSetLayoutDeletDevice = null;
  }
}
