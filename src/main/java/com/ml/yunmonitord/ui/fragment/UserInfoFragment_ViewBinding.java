/*
 * Binds the account screen's seven views. The constructor finds each one in the inflated root by
 * id and stores it on UserInfoFragment; unbind sets them back to null. The constructor has to run
 * before that fragment's initCreat, which uses the title, the clickable rows and the text views.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null means the fields were already cleared.
   */
  private UserInfoFragment target;

  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has a different type; the quoted text names the
    // field in the error.
    target.userInfoTitle = Utils.findRequiredViewAsType(source, R.id.user_info_title, "field 'userInfoTitle'", TitleView.class);
    target.userInfoAvatarLy = Utils.findRequiredViewAsType(source, R.id.user_info_avatar_ly, "field 'userInfoAvatarLy'", LinearLayout.class);
    target.userInfoAvatar = Utils.findRequiredViewAsType(source, R.id.user_info_avatar, "field 'userInfoAvatar'", ImageView.class);
    target.userInfoNicknameLy = Utils.findRequiredViewAsType(source, R.id.user_info_nickname_ly, "field 'userInfoNicknameLy'", LinearLayout.class);
    target.userInfoNickname = Utils.findRequiredViewAsType(source, R.id.user_info_nickname, "field 'userInfoNickname'", TextView.class);
    target.userInfoAccount = Utils.findRequiredViewAsType(source, R.id.user_info_account, "field 'userInfoAccount'", TextView.class);
    target.userInfoPassword = Utils.findRequiredViewAsType(source, R.id.user_info_password, "field 'userInfoPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are set to null.
    this.target = null;

    target.userInfoTitle = null;
    target.userInfoAvatarLy = null;
    target.userInfoAvatar = null;
    target.userInfoNicknameLy = null;
    target.userInfoNickname = null;
    target.userInfoAccount = null;
    target.userInfoPassword = null;
  }
}
