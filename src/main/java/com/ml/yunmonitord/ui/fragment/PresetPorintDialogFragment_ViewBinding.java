/*
 * Connects PresetPorintDialogFragment's four view fields (title, cancel, confirm, image) to views
 * found by id under the given root, and clears them in `unbind`.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class PresetPorintDialogFragment_ViewBinding implements Unbinder {
  private PresetPorintDialogFragment target;

  public PresetPorintDialogFragment_ViewBinding(PresetPorintDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the stated type; the quoted
    // field name goes into the message.
    target.presetPorintLayoutTitle = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_title, "field 'presetPorintLayoutTitle'", TextView.class);
    target.presetPorintLayoutCancle = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_cancle, "field 'presetPorintLayoutCancle'", TextView.class);
    target.presetPorintLayoutSure = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_sure, "field 'presetPorintLayoutSure'", TextView.class);
    target.presetPorintLayoutIm = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_im, "field 'presetPorintLayoutIm'", ImageView.class);
  }

  @Override
  public void unbind() {
    PresetPorintDialogFragment target = this.target;
    // A second `unbind` throws, since `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.presetPorintLayoutTitle = null;
    target.presetPorintLayoutCancle = null;
    target.presetPorintLayoutSure = null;
    target.presetPorintLayoutIm = null;
  }
}
