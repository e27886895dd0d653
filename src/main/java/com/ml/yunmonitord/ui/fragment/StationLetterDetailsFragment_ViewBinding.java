/*
 * Binds the title bar and the three notice text views of StationLetterDetailsFragment by resource
 * id and clears them on unbind; unbinding twice throws IllegalStateException.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class StationLetterDetailsFragment_ViewBinding implements Unbinder {
  private StationLetterDetailsFragment target;

  public StationLetterDetailsFragment_ViewBinding(StationLetterDetailsFragment target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException naming the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    target.mMsgTitle = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'mMsgTitle'", TextView.class);
    target.mMsgTime = Utils.findRequiredViewAsType(source, R.id.msg_time, "field 'mMsgTime'", TextView.class);
    target.mMsgContext = Utils.findRequiredViewAsType(source, R.id.msg_context, "field 'mMsgContext'", TextView.class);
  }

  @Override
  public void unbind() {
    StationLetterDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMsgTitle = null;
    target.mMsgTime = null;
    target.mMsgContext = null;
  }
}
