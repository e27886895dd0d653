/*
 * Fills the title and the two entry fields of the cloud management fragment from the inflated view
 * when constructed, and nulls them on unbind. Each view is required, so a missing id or the wrong
 * view type fails at construction time.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

/**
 * Binds the views of CloudManageFragment's layout; all are required.
 */
public class CloudManageFragment_ViewBinding implements Unbinder {
  private CloudManageFragment target;

  public CloudManageFragment_ViewBinding(CloudManageFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.cloud_manage_title, "field 'mTitle'", TitleView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.cloud_manage_delete, "field 'mDelete'", TextView.class);
    target.mDown = Utils.findRequiredViewAsType(source, R.id.cloud_manage_down, "field 'mDown'", TextView.class);
  }

  @Override
  public void unbind() {
    CloudManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so that a repeated unbind throws instead of nulling the fields
    // again.
    this.target = null;

    target.mTitle = null;
    target.mDelete = null;
    target.mDown = null;
  }
}
