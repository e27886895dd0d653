/*
 * Binds the title TextView and the RecyclerView of LightConfigControlDialogFragment from the
 * inflated view, failing if either id is missing or has another type. Unbind sets both fields to
 * null so the fragment stops holding those views.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class LightConfigControlDialogFragment_ViewBinding implements Unbinder {
  private LightConfigControlDialogFragment target;

  public LightConfigControlDialogFragment_ViewBinding(
      LightConfigControlDialogFragment target, View source) {
    this.target = target;

    target.lightConfigControlTitle = Utils.findRequiredViewAsType(source, R.id.light_config_control_title, "field 'lightConfigControlTitle'", TextView.class);
    target.lightConfigControlLayoutRv = Utils.findRequiredViewAsType(source, R.id.light_config_control_layout_rv, "field 'lightConfigControlLayoutRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LightConfigControlDialogFragment target = this.target;
    // Guards against a second unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lightConfigControlTitle = null;
    target.lightConfigControlLayoutRv = null;
  }
}
