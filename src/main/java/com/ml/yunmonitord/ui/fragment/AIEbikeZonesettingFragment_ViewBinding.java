/*
 * Binds the views of AIEbikeZonesettingFragment from an inflated layout and releases them again,
 * following the Butter Knife Unbinder contract. The constructor copies each required view out of
 * the source hierarchy into a field of the fragment, and unbind sets those same fields back to
 * null. The two calls form one cycle: a construction, then at most one unbind, because the stored
 * target is cleared on the first unbind.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.MyDrawView;
import com.ml.yunmonitord.view.PlayLayout;

/**
 * One instance serves one fragment view; it is created against a fragment and its inflated root
 * and is not rebound to another target.
 */
public class AIEbikeZonesettingFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind and null afterwards, which is how unbind tells a
   * second call from the first.
   */
  private AIEbikeZonesettingFragment target;

  /**
   * Each lookup finds the id inside source and casts the view to the given class. Butter Knife's
   * Utils throws IllegalStateException when the id is absent or the view has another type, and
   * quotes the text such as field 'mBackView' in the message. The layout must therefore contain
   * every id listed here.
   */
  public AIEbikeZonesettingFragment_ViewBinding(AIEbikeZonesettingFragment target, View source) {
    this.target = target;

    target.mBackView = Utils.findRequiredViewAsType(source, R.id.zonesetting_back, "field 'mBackView'", ImageView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_save, "field 'mSaveTextView'", TextView.class);
    target.mVideoPlayUtil = Utils.findRequiredViewAsType(source, R.id.zonesetting_view, "field 'mVideoPlayUtil'", PlayLayout.class);
    target.mMyDrawView = Utils.findRequiredViewAsType(source, R.id.zonesetting_drawview, "field 'mMyDrawView'", MyDrawView.class);
    // Landscape views (ids ending in _land) and portrait views are both required, so a single
    // inflated layout must hold both sets, for example zonesetting_ly1 and zonesetting_ly1_land.
    target.mDetectTextView4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting_tv1_land, "field 'mDetectTextView4Land'", TextView.class);
    target.mDetectLayout4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly1_land, "field 'mDetectLayout4Land'", LinearLayout.class);
    target.mDrawLayout4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly2_land, "field 'mDrawLayout4Land'", RelativeLayout.class);
    target.mClearLayout4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly3_land, "field 'mClearLayout4Land'", RelativeLayout.class);
    target.mCloseLayout4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly4_land, "field 'mCloseLayout4Land'", RelativeLayout.class);
    target.mLandLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting_landly, "field 'mLandLayout'", LinearLayout.class);
    target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting_viewly, "field 'mViewLayout'", LinearLayout.class);
    target.mNotice1TextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_notice1, "field 'mNotice1TextView'", TextView.class);
    target.mNotice2TextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_notice2, "field 'mNotice2TextView'", TextView.class);
    target.mNotice3TextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_notice3, "field 'mNotice3TextView'", TextView.class);
    target.mNotice4TextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_notice4, "field 'mNotice4TextView'", TextView.class);
    target.mDetectLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly1, "field 'mDetectLayout'", LinearLayout.class);
    target.mDetectTextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_tv1, "field 'mDetectTextView'", TextView.class);
    target.mDrawLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly2, "field 'mDrawLayout'", RelativeLayout.class);
    target.mDrawTextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_tv2, "field 'mDrawTextView'", TextView.class);
    target.mClearLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly3, "field 'mClearLayout'", RelativeLayout.class);
    target.mCloseTextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_tv4, "field 'mCloseTextView'", TextView.class);
    target.mCloseLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting_ly4, "field 'mCloseLayout'", RelativeLayout.class);
    target.mPorLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting_porly, "field 'mPorLayout'", LinearLayout.class);
    target.mScaleEditText = Utils.findRequiredViewAsType(source, R.id.zonesetting_et1, "field 'mScaleEditText'", EditText.class);
    target.mScaleEditText4Land = Utils.findRequiredViewAsType(source, R.id.zonesetting_et1_land, "field 'mScaleEditText4Land'", EditText.class);
    target.mTargetTextView = Utils.findRequiredViewAsType(source, R.id.zonesetting_target_tv, "field 'mTargetTextView'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.zonesetting_sb, "field 'mSeekBar'", SeekBar.class);
    target.mSelectLayout = Utils.findRequiredViewAsType(source, R.id.zonesetting3_ly5, "field 'mSelectLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AIEbikeZonesettingFragment target = this.target;
    // A second unbind on the same binding fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above trips on any later call.
    this.target = null;

    // Every field assigned in the constructor is reset, so the fragment drops its view references
    // once the view is gone; reading any of them after unbind gives null.
    target.mBackView = null;
    target.mSaveTextView = null;
    target.mVideoPlayUtil = null;
    target.mMyDrawView = null;
    target.mDetectTextView4Land = null;
    target.mDetectLayout4Land = null;
    target.mDrawLayout4Land = null;
    target.mClearLayout4Land = null;
    target.mCloseLayout4Land = null;
    target.mLandLayout = null;
    target.mViewLayout = null;
    target.mNotice1TextView = null;
    target.mNotice2TextView = null;
    target.mNotice3TextView = null;
    target.mNotice4TextView = null;
    target.mDetectLayout = null;
    target.mDetectTextView = null;
    target.mDrawLayout = null;
    target.mDrawTextView = null;
    target.mClearLayout = null;
    target.mCloseTextView = null;
    target.mCloseLayout = null;
    target.mPorLayout = null;
    target.mScaleEditText = null;
    target.mScaleEditText4Land = null;
    target.mTargetTextView = null;
    target.mSeekBar = null;
    target.mSelectLayout = null;
  }
}
