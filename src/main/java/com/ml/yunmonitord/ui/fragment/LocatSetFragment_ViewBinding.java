/*
 * Binds LocatSetFragment's title bar and RecyclerView fields to their views in the inflated
 * layout, failing if an id is missing or has another type. Unbind clears both fields and throws if
 * called a second time.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class LocatSetFragment_ViewBinding implements Unbinder {
  private LocatSetFragment target;

  public LocatSetFragment_ViewBinding(LocatSetFragment target, View source) {
    this.target = target;

    // The title view must be a TitleView, which initCreat then configures.
    target.locatSetLayoutTitle = Utils.findRequiredViewAsType(source, R.id.locat_set_layout_title, "field 'locatSetLayoutTitle'", TitleView.class);
    target.locatSetLayoutRl = Utils.findRequiredViewAsType(source, R.id.locat_set_layout_rl, "field 'locatSetLayoutRl'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocatSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locatSetLayoutTitle = null;
    target.locatSetLayoutRl = null;
  }
}
