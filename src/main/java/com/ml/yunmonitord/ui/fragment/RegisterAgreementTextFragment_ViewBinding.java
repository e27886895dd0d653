/*
 * Connects RegisterAgreementTextFragment's title, text and confirm-button fields to views found by
 * id under the given root, and clears them in `unbind`.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class RegisterAgreementTextFragment_ViewBinding implements Unbinder {
  private RegisterAgreementTextFragment target;

  public RegisterAgreementTextFragment_ViewBinding(RegisterAgreementTextFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the field name goes
    // into the message.
    target.registerAgreementTitle = Utils.findRequiredViewAsType(source, R.id.register_agreement_title, "field 'registerAgreementTitle'", TitleView.class);
    target.registerAgreementContext = Utils.findRequiredViewAsType(source, R.id.register_agreement_context, "field 'registerAgreementContext'", TextView.class);
    target.registerAgreementSure = Utils.findRequiredViewAsType(source, R.id.register_agreement_sure, "field 'registerAgreementSure'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterAgreementTextFragment target = this.target;
    // A second `unbind` throws, since the first call nulls `target` before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerAgreementTitle = null;
    target.registerAgreementContext = null;
    target.registerAgreementSure = null;
  }
}
