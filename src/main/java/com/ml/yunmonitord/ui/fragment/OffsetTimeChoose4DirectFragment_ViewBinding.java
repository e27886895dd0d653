/*
 * Binds the cancel row and the RecyclerView of the channel-list layout into an
 * OffsetTimeChoose4DirectFragment, and clears them again on unbind. Binding has to happen before
 * the fragment's initCreat, which uses both fields.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class OffsetTimeChoose4DirectFragment_ViewBinding implements Unbinder {
  private OffsetTimeChoose4DirectFragment target;

  @UiThread
  public OffsetTimeChoose4DirectFragment_ViewBinding(OffsetTimeChoose4DirectFragment target,
      View source) {
    this.target = target;

    target.mediaPlayChannelLayoutCancle = Utils.findRequiredViewAsType(source, R.id.media_play_channel_layout_cancle, "field 'mediaPlayChannelLayoutCancle'", LinearLayout.class);
    // Both ids must exist in source with these types. Otherwise the lookup throws an exception
    // that names the field.
    target.mediaPlayChannelLayoutRecyeler = Utils.findRequiredViewAsType(source, R.id.media_play_channel_layout_recyeler, "field 'mediaPlayChannelLayoutRecyeler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffsetTimeChoose4DirectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of running twice.
    this.target = null;

    // Both fields set in the constructor are reset here and must stay in step with it.
    target.mediaPlayChannelLayoutCancle = null;
    target.mediaPlayChannelLayoutRecyeler = null;
  }
}
