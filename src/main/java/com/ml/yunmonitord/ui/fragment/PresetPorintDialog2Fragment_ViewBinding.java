/*
 * Connects PresetPorintDialog2Fragment's six view fields to views found by id under the given
 * root, and clears them again in `unbind`.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class PresetPorintDialog2Fragment_ViewBinding implements Unbinder {
  /**
   * Held only until `unbind`; being null afterwards is what marks the bindings as cleared.
   */
  private PresetPorintDialog2Fragment target;

  public PresetPorintDialog2Fragment_ViewBinding(PresetPorintDialog2Fragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent or the view has another type, and the
    // quoted field name goes into that message.
    target.presetPorintLayoutTitle = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_title, "field 'presetPorintLayoutTitle'", TextView.class);
    target.presetPorintLayoutCancle = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_cancle, "field 'presetPorintLayoutCancle'", TextView.class);
    target.presetPorintLayoutSure = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_sure, "field 'presetPorintLayoutSure'", TextView.class);
    target.presetPorintLayoutIm = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_im, "field 'presetPorintLayoutIm'", ImageView.class);
    target.presetPorintLayoutEdit = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_edit_et, "field 'presetPorintLayoutEdit'", EditText.class);
    target.presetPorintLayoutClear = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_edit_iv, "field 'presetPorintLayoutClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    PresetPorintDialog2Fragment target = this.target;
    // `unbind` works once: `target` is nulled before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree.
    target.presetPorintLayoutTitle = null;
    target.presetPorintLayoutCancle = null;
    target.presetPorintLayoutSure = null;
    target.presetPorintLayoutIm = null;
    target.presetPorintLayoutEdit = null;
    target.presetPorintLayoutClear = null;
  }
}
