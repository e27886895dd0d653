/*
 * Wires the dialog's seven view fields to views found by id in the inflated layout, and clears
 * them again on unbind. Each lookup uses ButterKnife's required-view helper, so a missing id or a
 * view of another class fails at bind time rather than leaving a null field.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class DeviceNameEditDialogFragment_ViewBinding implements Unbinder {
  private DeviceNameEditDialogFragment target;

  /**
   * Assigns directly into the fragment's fields from another class, which is why those fields are
   * not private.
   */
  public DeviceNameEditDialogFragment_ViewBinding(DeviceNameEditDialogFragment target,
      View source) {
    this.target = target;

    target.deviceNameEditCancle = Utils.findRequiredViewAsType(source, R.id.device_name_edit_cancle, "field 'deviceNameEditCancle'", TextView.class);
    target.deviceNameSelectIcon = Utils.findRequiredViewAsType(source, R.id.device_name_select_icon, "field 'deviceNameSelectIcon'", ImageView.class);
    target.deviceNameSelectTv = Utils.findRequiredViewAsType(source, R.id.device_name_select_tv, "field 'deviceNameSelectTv'", TextView.class);
    target.deviceNameEditSure = Utils.findRequiredViewAsType(source, R.id.device_name_edit_sure, "field 'deviceNameEditSure'", TextView.class);
    target.deviceNameText = Utils.findRequiredViewAsType(source, R.id.device_name_text, "field 'deviceNameText'", TextView.class);
    target.deviceNameEditEditName = Utils.findRequiredViewAsType(source, R.id.device_name_edit_edit_name, "field 'deviceNameEditEditName'", EditText.class);
    target.device_name_edit_clear = Utils.findRequiredViewAsType(source, R.id.device_name_edit_clear, "field 'device_name_edit_clear'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceNameEditDialogFragment target = this.target;
    // A second unbind throws because target is nulled on the first. The fields are then cleared so
    // the views can be released with the dialog's view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceNameEditCancle = null;
    target.deviceNameSelectIcon = null;
    target.deviceNameSelectTv = null;
    target.deviceNameEditSure = null;
    target.deviceNameText = null;
    target.deviceNameEditEditName = null;
    target.device_name_edit_clear = null;
  }
}
