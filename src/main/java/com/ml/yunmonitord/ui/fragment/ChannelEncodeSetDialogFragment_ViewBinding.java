/*
 * ButterKnife binder for ChannelEncodeSetDialogFragment: the constructor looks up the title
 * TextView and the RecyclerView in the inflated view and stores them in the fragment's fields, and
 * unbind clears them again.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class ChannelEncodeSetDialogFragment_ViewBinding implements Unbinder {
  private ChannelEncodeSetDialogFragment target;

  @UiThread
  public ChannelEncodeSetDialogFragment_ViewBinding(ChannelEncodeSetDialogFragment target,
      View source) {
    this.target = target;

    // Throws if either id is missing or points to a view of another type.
    target.channelEncodeLayoutTitle = Utils.findRequiredViewAsType(source, R.id.channel_encode_layout_title, "field 'channelEncodeLayoutTitle'", TextView.class);
    target.channelEncodeLayoutRv = Utils.findRequiredViewAsType(source, R.id.channel_encode_layout_rv, "field 'channelEncodeLayoutRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChannelEncodeSetDialogFragment target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelEncodeLayoutTitle = null;
    target.channelEncodeLayoutRv = null;
  }
}
