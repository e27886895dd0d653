/*
 * Wires the OSD configuration screen's views into an OSDConfigFragment and later releases them.
 * The constructor finds fourteen views in the inflated layout by resource id and stores each one
 * in a package-visible field of the fragment. unbind reverses this by setting the same fields to
 * null. The two calls are meant to happen once each and in that order, because a second unbind
 * throws.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class OSDConfigFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private OSDConfigFragment target;

  @UiThread
  public OSDConfigFragment_ViewBinding(OSDConfigFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the given class. Binding stops at the first missing or mistyped view, and any
    // fields assigned before it keep their values.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.osd_config_back, "field 'mBackView'", ImageView.class);
    target.mSaveView = Utils.findRequiredViewAsType(source, R.id.osd_config_save, "field 'mSaveView'", TextView.class);
    target.mTimeLinearLayout = Utils.findRequiredViewAsType(source, R.id.osd_config_time_ly, "field 'mTimeLinearLayout'", LinearLayout.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.osd_config_time_tv, "field 'mTimeTextView'", TextView.class);
    target.mTimeRb1 = Utils.findRequiredViewAsType(source, R.id.osd_config_time_rb1, "field 'mTimeRb1'", RadioButton.class);
    target.mTimeRb2 = Utils.findRequiredViewAsType(source, R.id.osd_config_time_rb2, "field 'mTimeRb2'", RadioButton.class);
    target.mTimeRb3 = Utils.findRequiredViewAsType(source, R.id.osd_config_time_rb3, "field 'mTimeRb3'", RadioButton.class);
    target.mTimeRb4 = Utils.findRequiredViewAsType(source, R.id.osd_config_time_rb4, "field 'mTimeRb4'", RadioButton.class);
    target.mEditText1 = Utils.findRequiredViewAsType(source, R.id.osd_config_title_et1, "field 'mEditText1'", EditText.class);
    target.mEditText2 = Utils.findRequiredViewAsType(source, R.id.osd_config_title_et2, "field 'mEditText2'", EditText.class);
    target.mTitleRb1 = Utils.findRequiredViewAsType(source, R.id.osd_config_title_rb1, "field 'mTitleRb1'", RadioButton.class);
    target.mTitleRb2 = Utils.findRequiredViewAsType(source, R.id.osd_config_title_rb2, "field 'mTitleRb2'", RadioButton.class);
    target.mTitleRb3 = Utils.findRequiredViewAsType(source, R.id.osd_config_title_rb3, "field 'mTitleRb3'", RadioButton.class);
    target.mTitleRb4 = Utils.findRequiredViewAsType(source, R.id.osd_config_title_rb4, "field 'mTitleRb4'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing this.target before the field resets means a second
    // unbind finds null and throws IllegalStateException instead of touching the fragment again.
    OSDConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null drops the fragment's references to the bound views. Each
    // field set in the constructor is cleared here, so the two lists must be kept in step whenever
    // views are added or removed.
    target.mBackView = null;
    target.mSaveView = null;
    target.mTimeLinearLayout = null;
    target.mTimeTextView = null;
    target.mTimeRb1 = null;
    target.mTimeRb2 = null;
    target.mTimeRb3 = null;
    target.mTimeRb4 = null;
    target.mEditText1 = null;
    target.mEditText2 = null;
    target.mTitleRb1 = null;
    target.mTitleRb2 = null;
    target.mTitleRb3 = null;
    target.mTitleRb4 = null;
  }
}
