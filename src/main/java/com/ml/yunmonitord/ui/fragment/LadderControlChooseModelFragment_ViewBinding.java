/*
 * Connects a LadderControlChooseModelFragment to its inflated layout. The constructor looks up two
 * TextViews and a root view by id and stores them in the fragment's fields, and unbind clears
 * those fields again.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class LadderControlChooseModelFragment_ViewBinding implements Unbinder {
  private LadderControlChooseModelFragment target;

  public LadderControlChooseModelFragment_ViewBinding(LadderControlChooseModelFragment target,
      View source) {
    this.target = target;

    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind() {
    LadderControlChooseModelFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv2 = null;
    target.tv3 = null;
    target.root = null;
  }
}
