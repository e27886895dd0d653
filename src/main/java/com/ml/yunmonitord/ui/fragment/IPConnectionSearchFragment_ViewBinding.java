/*
 * Binds five views of the IP connection search layout onto the fragment's fields and clears them
 * again. The constructor looks up each view by id in the source view, and unbind sets the same
 * five fields back to null, once per binding.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class IPConnectionSearchFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as already cleared.
   */
  private IPConnectionSearchFragment target;

  public IPConnectionSearchFragment_ViewBinding(IPConnectionSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has another type, so each of these views must exist in the layout.
    target.ipConnectionSearchTitle = Utils.findRequiredViewAsType(source, R.id.ip_connection_search_title, "field 'ipConnectionSearchTitle'", TitleView.class);
    target.ipConnectionSearchUser = Utils.findRequiredViewAsType(source, R.id.ip_connection_search_user, "field 'ipConnectionSearchUser'", EditText.class);
    target.ipConnectionSearchPassword = Utils.findRequiredViewAsType(source, R.id.ip_connection_search_password, "field 'ipConnectionSearchPassword'", EditText.class);
    target.ipConnectionSearchEmpty = Utils.findRequiredViewAsType(source, R.id.ip_connection_search_empty, "field 'ipConnectionSearchEmpty'", TextView.class);
    target.ipConnectionSearchRv = Utils.findRequiredViewAsType(source, R.id.ip_connection_search_rv, "field 'ipConnectionSearchRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IPConnectionSearchFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipConnectionSearchTitle = null;
    target.ipConnectionSearchUser = null;
    target.ipConnectionSearchPassword = null;
    target.ipConnectionSearchEmpty = null;
    target.ipConnectionSearchRv = null;
  }
}
