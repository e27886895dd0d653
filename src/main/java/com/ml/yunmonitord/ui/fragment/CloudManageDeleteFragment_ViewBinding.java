/*
 * Copies the two views of the cloud recording list layout into the fragment's fields when it is
 * constructed, and clears them again on unbind. A view that is missing, or of the wrong type,
 * makes construction fail through findRequiredViewAsType. Unbind may run only once; a second call
 * hits the guard and throws IllegalStateException.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

/**
 * Binds the views of CloudManageDeleteFragment's layout; all are required.
 */
public class CloudManageDeleteFragment_ViewBinding implements Unbinder {
  private CloudManageDeleteFragment target;

  public CloudManageDeleteFragment_ViewBinding(CloudManageDeleteFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.cloud_manage_list_title, "field 'mTitle'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cloud_manage_list_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CloudManageDeleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind fails the null
    // check above.
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
