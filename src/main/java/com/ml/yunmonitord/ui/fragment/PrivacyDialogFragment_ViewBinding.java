/*
 * Connects PrivacyDialogFragment's six view fields to views found by id under the given root, and
 * clears them all in `unbind`.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class PrivacyDialogFragment_ViewBinding implements Unbinder {
  private PrivacyDialogFragment target;

  public PrivacyDialogFragment_ViewBinding(PrivacyDialogFragment target, View source) {
    this.target = target;

    // The title is checked as a TitleView and the other four as TextView; any missing id or wrong
    // type throws with the field name.
    target.privacyDialogTitle = Utils.findRequiredViewAsType(source, R.id.privacy_dialog_title, "field 'privacyDialogTitle'", TitleView.class);
    target.privacyDialogSure = Utils.findRequiredViewAsType(source, R.id.privacy_dialog_sure, "field 'privacyDialogSure'", TextView.class);
    target.privacyDialogCancle = Utils.findRequiredViewAsType(source, R.id.privacy_dialog_cancle, "field 'privacyDialogCancle'", TextView.class);
    target.privacyDialogLog = Utils.findRequiredViewAsType(source, R.id.privacy_dialog_log, "field 'privacyDialogLog'", TextView.class);
    target.privacyDialogTo = Utils.findRequiredViewAsType(source, R.id.privacy_dialog_to, "field 'privacyDialogTo'", TextView.class);
    // `line1` is a plain View, so `findRequiredView` only requires the id to exist and does no
    // cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  public void unbind() {
    PrivacyDialogFragment target = this.target;
    // A second `unbind` throws because `target` was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyDialogTitle = null;
    target.privacyDialogSure = null;
    target.privacyDialogCancle = null;
    target.privacyDialogLog = null;
    target.privacyDialogTo = null;
    target.line1 = null;
  }
}
