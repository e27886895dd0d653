/*
 * Binds I8HDeviceFragment's model icon, search and add labels and device list to its fields when
 * the view is created, and clears them again in unbind.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class I8HDeviceFragment_ViewBinding implements Unbinder {
  private I8HDeviceFragment target;

  public I8HDeviceFragment_ViewBinding(I8HDeviceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.i8hDeviceModel = Utils.findRequiredViewAsType(source, R.id.i8h_device_model, "field 'i8hDeviceModel'", ImageView.class);
    target.i8hDeviceSearch = Utils.findRequiredViewAsType(source, R.id.i8h_device_search, "field 'i8hDeviceSearch'", TextView.class);
    target.i8hDeviceAdd = Utils.findRequiredViewAsType(source, R.id.i8h_device_add, "field 'i8hDeviceAdd'", TextView.class);
    target.i8hDeviceRv = Utils.findRequiredViewAsType(source, R.id.i8h_device_rv, "field 'i8hDeviceRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    I8HDeviceFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i8hDeviceModel = null;
    target.i8hDeviceSearch = null;
    target.i8hDeviceAdd = null;
    target.i8hDeviceRv = null;
  }
}
