/*
 * Extends the base dialog's binding: the superclass constructor binds its views first, then the
 * label and the icon are looked up by id, which throws if either is missing from source.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class DeleteDeivceDialogFragment_ViewBinding extends SureCancleDialogFragment_ViewBinding {
  private DeleteDeivceDialogFragment target;

  public DeleteDeivceDialogFragment_ViewBinding(DeleteDeivceDialogFragment target, View source) {
    super(target, source);
    this.target = target;

    target.deviceNameSelectTv = Utils.findRequiredViewAsType(source, R.id.device_name_select_tv, "field 'deviceNameSelectTv'", TextView.class);
    target.deviceNameSelectIcon = Utils.findRequiredViewAsType(source, R.id.device_name_select_icon, "field 'deviceNameSelectIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeleteDeivceDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceNameSelectTv = null;
    target.deviceNameSelectIcon = null;

    // Subclass fields are nulled before the superclass clears its own, the reverse of the order
    // used in the constructor.
    super.unbind();
  }
}
