/*
 * Butter Knife binding that fills ExplainDailogFragment's title, confirm and list views by id, and
 * clears them again in unbind.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class ExplainDailogFragment_ViewBinding implements Unbinder {
  private ExplainDailogFragment target;

  /**
   * Each lookup requires the view to exist with the expected type; if one is missing, the
   * constructor fails instead of leaving a null field.
   */
  public ExplainDailogFragment_ViewBinding(ExplainDailogFragment target, View source) {
    this.target = target;

    target.explainDialogLayoutTitle = Utils.findRequiredViewAsType(source, R.id.explain_dialog_layout_title, "field 'explainDialogLayoutTitle'", TextView.class);
    target.explainDialogLayoutSure = Utils.findRequiredViewAsType(source, R.id.explain_dialog_layout_sure, "field 'explainDialogLayoutSure'", TextView.class);
    target.explainDialogLayoutRv = Utils.findRequiredViewAsType(source, R.id.explain_dialog_layout_rv, "field 'explainDialogLayoutRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExplainDailogFragment target = this.target;
    // A second unbind call throws, because the target reference is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.explainDialogLayoutTitle = null;
    target.explainDialogLayoutSure = null;
    target.explainDialogLayoutRv = null;
  }
}
