/*
 * Butter Knife binding that takes EditUserInfoChildFragment's title, the five text inputs and the
 * three input-group layouts from the inflated layout by id and assigns them to the fragment's
 * fields. unbind clears the same nine fields and drops its own reference to the fragment.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class EditUserInfoChildFragment_ViewBinding implements Unbinder {
  private EditUserInfoChildFragment target;

  /**
   * Each lookup requires the view to exist with the expected type; if one is missing, the
   * constructor fails instead of leaving a null field for init or onViewStateRestored to use.
   */
  public EditUserInfoChildFragment_ViewBinding(EditUserInfoChildFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.editUserOldpassword = Utils.findRequiredViewAsType(source, R.id.edit_user_oldpassword, "field 'editUserOldpassword'", EditText.class);
    target.editUserNewpassword = Utils.findRequiredViewAsType(source, R.id.edit_user_newpassword, "field 'editUserNewpassword'", EditText.class);
    target.editUserSureNewpassword = Utils.findRequiredViewAsType(source, R.id.edit_user_sure_newpassword, "field 'editUserSureNewpassword'", EditText.class);
    // The ConstraintLayout groups are the containers whose visibility init switches to show one
    // editing mode at a time.
    target.editUserPasswordCl = Utils.findRequiredViewAsType(source, R.id.edit_user_password_cl, "field 'editUserPasswordCl'", ConstraintLayout.class);
    target.editUserNickname = Utils.findRequiredViewAsType(source, R.id.edit_user_nickname, "field 'editUserNickname'", EditText.class);
    target.editUserNicknameCl = Utils.findRequiredViewAsType(source, R.id.edit_user_nickname_cl, "field 'editUserNicknameCl'", ConstraintLayout.class);
    target.editUserAddre = Utils.findRequiredViewAsType(source, R.id.edit_user_addre, "field 'editUserAddre'", EditText.class);
    target.editUserAddressCl = Utils.findRequiredViewAsType(source, R.id.edit_user_address_cl, "field 'editUserAddressCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    EditUserInfoChildFragment target = this.target;
    // unbind can run once only; calling it again throws, because the stored target is set to null
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.editUserOldpassword = null;
    target.editUserNewpassword = null;
    target.editUserSureNewpassword = null;
    target.editUserPasswordCl = null;
    target.editUserNickname = null;
    target.editUserNicknameCl = null;
    target.editUserAddre = null;
    target.editUserAddressCl = null;
  }
}
