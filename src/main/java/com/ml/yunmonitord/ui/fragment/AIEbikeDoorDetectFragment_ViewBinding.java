/*
 * Binds the nine views used by AIEbikeDoorDetectFragment from an inflated layout by resource id,
 * and clears them again on unbind. The constructor must run before initCreat, which reads these
 * fields directly. unbind works once per binding and afterwards leaves every field null.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class AIEbikeDoorDetectFragment_ViewBinding implements Unbinder {
  private AIEbikeDoorDetectFragment target;

  /**
   * Each lookup fails, with the quoted field name in the error message, when source does not
   * contain the id or the view cannot be cast to the requested type.
   */
  public AIEbikeDoorDetectFragment_ViewBinding(AIEbikeDoorDetectFragment target, View source) {
    this.target = target;

    target.mBackView = Utils.findRequiredViewAsType(source, R.id.door_ebike_back, "field 'mBackView'", ImageView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.door_ebike_save, "field 'mSaveTextView'", TextView.class);
    target.mCHLayout = Utils.findRequiredViewAsType(source, R.id.door_ebike_ch_ly, "field 'mCHLayout'", LinearLayout.class);
    target.mCHImageView = Utils.findRequiredViewAsType(source, R.id.door_ebike_ch_iv, "field 'mCHImageView'", ImageView.class);
    target.mCHTextView = Utils.findRequiredViewAsType(source, R.id.door_ebike_ch, "field 'mCHTextView'", TextView.class);
    target.mIsEnableTextView = Utils.findRequiredViewAsType(source, R.id.door_ebike_enabletv1, "field 'mIsEnableTextView'", TextView.class);
    target.mEnableSwitch = Utils.findRequiredViewAsType(source, R.id.door_ebike_sw1, "field 'mEnableSwitch'", Switch.class);
    target.tvDisplayOsd = Utils.findRequiredViewAsType(source, R.id.tv_display_osd, "field 'tvDisplayOsd'", TextView.class);
    target.swDisplayOsd = Utils.findRequiredViewAsType(source, R.id.sw_display_osd, "field 'swDisplayOsd'", Switch.class);
  }

  @Override
  public void unbind() {
    AIEbikeDoorDetectFragment target = this.target;
    // A second unbind on the same binding throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the binding no longer refers to the fragment, and the steps below null each view
    // field so that the fragment drops its references to the views.
    this.target = null;

    target.mBackView = null;
    target.mSaveTextView = null;
    target.mCHLayout = null;
    target.mCHImageView = null;
    target.mCHTextView = null;
    target.mIsEnableTextView = null;
    target.mEnableSwitch = null;
    target.tvDisplayOsd = null;
    target.swDisplayOsd = null;
  }
}
