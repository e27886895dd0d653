/*
 * Connects a DeletShareUserFragment to its inflated view: the constructor looks up the title view
 * and the RecyclerView by id in source and stores them on the fragment's fields, and unbind later
 * nulls those fields.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class DeletShareUserFragment_ViewBinding implements Unbinder {
  private DeletShareUserFragment target;

  public DeletShareUserFragment_ViewBinding(DeletShareUserFragment target, View source) {
    this.target = target;

    target.deletShareUserLayoutTitle = Utils.findRequiredViewAsType(source, R.id.delet_share_user_layout_title, "field 'deletShareUserLayoutTitle'", TitleView.class);
    target.deletShareUserLayoutRv = Utils.findRequiredViewAsType(source, R.id.delet_share_user_layout_rv, "field 'deletShareUserLayoutRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeletShareUserFragment target = this.target;
    // Because target is cleared below, a second unbind call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deletShareUserLayoutTitle = null;
    target.deletShareUserLayoutRv = null;
  }
}
