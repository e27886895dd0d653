/*
 * Butter Knife binding for MyFragment: the constructor looks up the user row and the four text
 * views in the inflated layout and stores them in the fragment's package-private fields, and
 * unbind sets them back to null.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.myUser = Utils.findRequiredViewAsType(source, R.id.my_user, "field 'myUser'", LinearLayout.class);
    target.myNickname = Utils.findRequiredViewAsType(source, R.id.my_nickname, "field 'myNickname'", TextView.class);
    target.myAccount = Utils.findRequiredViewAsType(source, R.id.my_account, "field 'myAccount'", TextView.class);
    target.myLocatSet = Utils.findRequiredViewAsType(source, R.id.my_locat_set, "field 'myLocatSet'", TextView.class);
    target.myStationLetter = Utils.findRequiredViewAsType(source, R.id.my_station_letter, "field 'myStationLetter'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myUser = null;
    target.myNickname = null;
    target.myAccount = null;
    target.myLocatSet = null;
    target.myStationLetter = null;
  }
}
