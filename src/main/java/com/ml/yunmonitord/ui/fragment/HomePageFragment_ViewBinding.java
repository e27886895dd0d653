/*
 * Binds seventeen views from the home page layout into HomePageFragment fields and clears them
 * again. The constructor looks up each view by id in source and casts it to the field's type. The
 * lookup throws if a view is missing or of a different class, and the message names the field.
 * unbind sets every field and the held target to null, so a second call throws instead of clearing
 * twice.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TipView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound stays held until unbind, which sets this to null.
   */
  private HomePageFragment target;

  /**
   * source must be the inflated home page layout, because every lookup below is required and fails
   * on an id it cannot find.
   */
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // The pager that holds the tab pages comes first; each tab after it is a group of container,
    // icon and text.
    target.homepageLayoutVp = Utils.findRequiredViewAsType(source, R.id.homepage_layout_vp, "field 'homepageLayoutVp'", ViewPager.class);
    // The device tab: its clickable container, icon and label.
    target.homepageLayoutDevice = Utils.findRequiredViewAsType(source, R.id.homepage_layout_device, "field 'homepageLayoutDevice'", ConstraintLayout.class);
    target.homepageLayoutDeviceLabel = Utils.findRequiredViewAsType(source, R.id.homepage_layout_device_label, "field 'homepageLayoutDeviceLabel'", ImageView.class);
    target.homepageLayoutDeviceLabelTxt = Utils.findRequiredViewAsType(source, R.id.homepage_layout_device_label_txt, "field 'homepageLayoutDeviceLabelTxt'", TextView.class);
    // The alarm tab is the only group with a fourth view, a TipView for its count badge.
    target.homepageLayoutAlarm = Utils.findRequiredViewAsType(source, R.id.homepage_layout_alarm, "field 'homepageLayoutAlarm'", ConstraintLayout.class);
    target.homepageLayoutAlarmLabel = Utils.findRequiredViewAsType(source, R.id.homepage_layout_alarm_label, "field 'homepageLayoutAlarmLabel'", ImageView.class);
    target.homepageLayoutAlarmLabelTxt = Utils.findRequiredViewAsType(source, R.id.homepage_layout_alarm_label_txt, "field 'homepageLayoutAlarmLabelTxt'", TextView.class);
    target.homepageLayoutAlarmLabelNum = Utils.findRequiredViewAsType(source, R.id.homepage_layout_alarm_label_num, "field 'homepageLayoutAlarmLabelNum'", TipView.class);
    // The file tab's three views.
    target.homepageLayoutFile = Utils.findRequiredViewAsType(source, R.id.homepage_layout_file, "field 'homepageLayoutFile'", ConstraintLayout.class);
    target.homepageLayoutFileLabel = Utils.findRequiredViewAsType(source, R.id.homepage_layout_file_label, "field 'homepageLayoutFileLabel'", ImageView.class);
    target.homepageLayoutFileLabelTxt = Utils.findRequiredViewAsType(source, R.id.homepage_layout_file_label_txt, "field 'homepageLayoutFileLabelTxt'", TextView.class);
    // The "my" tab's three views.
    target.homepageLayoutMy = Utils.findRequiredViewAsType(source, R.id.homepage_layout_my, "field 'homepageLayoutMy'", ConstraintLayout.class);
    target.homepageLayoutMyLabel = Utils.findRequiredViewAsType(source, R.id.homepage_layout_my_label, "field 'homepageLayoutMyLabel'", ImageView.class);
    target.homepageLayoutMyLabelTxt = Utils.findRequiredViewAsType(source, R.id.homepage_layout_my_label_txt, "field 'homepageLayoutMyLabelTxt'", TextView.class);
    // The position tab's three views.
    target.homepageLayoutPosition = Utils.findRequiredViewAsType(source, R.id.homepage_layout_position, "field 'homepageLayoutPosition'", ConstraintLayout.class);
    target.homepageLayoutPositionLabel = Utils.findRequiredViewAsType(source, R.id.homepage_layout_position_label, "field 'homepageLayoutPositionLabel'", ImageView.class);
    target.homepageLayoutPositionLabelTxt = Utils.findRequiredViewAsType(source, R.id.homepage_layout_position_label_txt, "field 'homepageLayoutPositionLabelTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer refers to the fragment
    // once unbind returns.
    this.target = null;

    // Every field bound in the constructor is set back to null so the fragment stops holding views
    // that have been torn down.
    target.homepageLayoutVp = null;
    target.homepageLayoutDevice = null;
    target.homepageLayoutDeviceLabel = null;
    target.homepageLayoutDeviceLabelTxt = null;
    target.homepageLayoutAlarm = null;
    target.homepageLayoutAlarmLabel = null;
    target.homepageLayoutAlarmLabelTxt = null;
    target.homepageLayoutAlarmLabelNum = null;
    target.homepageLayoutFile = null;
    target.homepageLayoutFileLabel = null;
    target.homepageLayoutFileLabelTxt = null;
    target.homepageLayoutMy = null;
    target.homepageLayoutMyLabel = null;
    target.homepageLayoutMyLabelTxt = null;
    target.homepageLayoutPosition = null;
    target.homepageLayoutPositionLabel = null;
    target.homepageLayoutPositionLabelTxt = null;
  }
}
