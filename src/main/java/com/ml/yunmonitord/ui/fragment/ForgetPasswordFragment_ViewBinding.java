/*
 * Connects the forgotten-password fragment's view fields to the views in its inflated layout, and
 * disconnects them again. The constructor looks up each view by resource id under the given root
 * view and stores it in the matching field of the fragment. unbind nulls the same fields and drops
 * the fragment reference, so each binding can be undone only once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  public ForgetPasswordFragment_ViewBinding(ForgetPasswordFragment target, View source) {
    this.target = target;

    // Each lookup uses the library's required-view helper, which fails with the quoted field name
    // if the id is missing or the view has another type, so the layout and these fields must
    // match.
    target.forgetPasswordLayoutTitle = Utils.findRequiredViewAsType(source, R.id.forget_password_layout_title, "field 'forgetPasswordLayoutTitle'", TitleView.class);
    target.forgetPasswordLayoutUsername = Utils.findRequiredViewAsType(source, R.id.forget_password_layout_username, "field 'forgetPasswordLayoutUsername'", EditText.class);
    target.forgetPasswordLayoutVerificationCode = Utils.findRequiredViewAsType(source, R.id.forget_password_layout_verification_code, "field 'forgetPasswordLayoutVerificationCode'", EditText.class);
    target.forgetPasswordLayoutGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.forget_password_layout_get_verification_code, "field 'forgetPasswordLayoutGetVerificationCode'", TextView.class);
    target.forgetPasswordLayoutPassword = Utils.findRequiredViewAsType(source, R.id.forget_password_layout_password, "field 'forgetPasswordLayoutPassword'", EditText.class);
    target.forgetPasswordLayoutRegister = Utils.findRequiredViewAsType(source, R.id.forget_password_layout_register, "field 'forgetPasswordLayoutRegister'", TextView.class);
    target.forgetPasswordLayoutShowPassword = Utils.findRequiredViewAsType(source, R.id.forget_password_layout_show_password, "field 'forgetPasswordLayoutShowPassword'", ImageView.class);
    target.forgetPasswordLayoutMain = Utils.findRequiredViewAsType(source, R.id.forget_password_layout_main, "field 'forgetPasswordLayoutMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // The stored reference is read and nulled before any field is cleared, so a second call finds
    // null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, and code in the fragment that touches them
    // must not run until a new binding sets them again.
    target.forgetPasswordLayoutTitle = null;
    target.forgetPasswordLayoutUsername = null;
    target.forgetPasswordLayoutVerificationCode = null;
    target.forgetPasswordLayoutGetVerificationCode = null;
    target.forgetPasswordLayoutPassword = null;
    target.forgetPasswordLayoutRegister = null;
    target.forgetPasswordLayoutShowPassword = null;
    target.forgetPasswordLayoutMain = null;
  }
}
