/*
 * Connects the cloud device settings screen's views to their layout ids: its title, delete text,
 * the rows for each setting and the section groups that hold them. unbind nulls them all again and
 * may run only once. The fragment relies on every id being present in its inflated layout, and a
 * missing or mistyped one fails in the constructor.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class DeviceSetFragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the binding has been released.
   */
  private DeviceSetFragment2 target;

  /**
   * Each lookup throws, naming the field, if its id is absent or holds a view of another class.
   */
  public DeviceSetFragment2_ViewBinding(DeviceSetFragment2 target, View source) {
    this.target = target;

    // The title must be the app's TitleView and the delete entry a TextView.
    target.deviceSetLayoutTitle = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_title, "field 'deviceSetLayoutTitle'", TitleView.class);
    target.deviceSetLayoutDeletDevice = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_delet_device, "field 'deviceSetLayoutDeletDevice'", TextView.class);
    // The action rows that follow must each be a LinearLayout in the layout.
    target.mDefaultLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_defalt_ly, "field 'mDefaultLinearLayout'", LinearLayout.class);
    target.mRebootLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_reboot_ly, "field 'mRebootLinearLayout'", LinearLayout.class);
    target.mUpdateLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_update_ly, "field 'mUpdateLinearLayout'", LinearLayout.class);
    target.mElsenameLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_elsename, "field 'mElsenameLinearLayout'", LinearLayout.class);
    target.mInfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_info, "field 'mInfoLinearLayout'", LinearLayout.class);
    target.mTimesetLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_timeset, "field 'mTimesetLinearLayout'", LinearLayout.class);
    target.mPushsetLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_pushset, "field 'mPushsetLinearLayout'", LinearLayout.class);
    target.mPushtimeLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_pushtime, "field 'mPushtimeLinearLayout'", LinearLayout.class);
    // Rows and the group views that wrap them are bound separately, so showing or hiding a whole
    // section and a single row are separate fields for the fragment to keep consistent.
    target.mCloudLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_cloud, "field 'mCloudLinearLayout'", LinearLayout.class);
    target.mCloudAllLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_cloud_all, "field 'mCloudAllLinearLayout'", LinearLayout.class);
    target.mFinddevpswLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_find_devpsw, "field 'mFinddevpswLinearLayout'", LinearLayout.class);
    // The smart, basic and high groups are bound as LinearLayouts like the rows.
    target.mSmartAllLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_smart_all, "field 'mSmartAllLinearLayout'", LinearLayout.class);
    target.mBasicAllLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_basic_all, "field 'mBasicAllLinearLayout'", LinearLayout.class);
    target.mMotionLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_motion_ly, "field 'mMotionLinearLayout'", LinearLayout.class);
    target.mPersonLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_person_ly, "field 'mPersonLinearLayout'", LinearLayout.class);
    target.mMaskDetectLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_mask_ly, "field 'mMaskDetectLayout'", LinearLayout.class);
    target.mEbikeLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_ebike_ly, "field 'mEbikeLinearLayout'", LinearLayout.class);
    // Divider views are fetched untyped, so any View class satisfies them.
    target.mSmartLineView = Utils.findRequiredView(source, R.id.device_set_layout2_smart_line, "field 'mSmartLineView'");
    target.mHighAllLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_high_all, "field 'mHighAllLinearLayout'", LinearLayout.class);
    // The floor name, maximum distance and floor door ids use a device_ prefix instead of
    // device_set_layout2_, so they must keep that spelling in the layout.
    target.mFloorNameSetLayout = Utils.findRequiredViewAsType(source, R.id.device_floor_name_set_ly, "field 'mFloorNameSetLayout'", LinearLayout.class);
    target.mMaxDistanceLayout = Utils.findRequiredViewAsType(source, R.id.device_max_distance_ly, "field 'mMaxDistanceLayout'", LinearLayout.class);
    target.mHighLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_high_ly, "field 'mHighLinearLayout'", LinearLayout.class);
    target.mHighBasicLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_high_basic, "field 'mHighBasicLinearLayout'", LinearLayout.class);
    target.mVideohideLinearLayout = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_videohide_ly, "field 'mVideohideLinearLayout'", LinearLayout.class);
    // The second video-hide divider is also fetched untyped.
    target.mVideohideLineView2 = Utils.findRequiredView(source, R.id.device_set_layout2_videohide_line2, "field 'mVideohideLineView2'");
    target.mFloorDoorDetectLayout = Utils.findRequiredViewAsType(source, R.id.device_floor_door_detect_ly, "field 'mFloorDoorDetectLayout'", LinearLayout.class);
    // The smart group's heading text view, bound separately from its group layout.
    target.mSmartAllTextView = Utils.findRequiredViewAsType(source, R.id.device_set_layout2_smart_all_tv, "field 'mSmartAllTextView'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // The target is copied to a local so the field can be nulled before the views are cleared.
    DeviceSetFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is cleared, and any field added to the constructor needs a matching
    // line here.
    target.deviceSetLayoutTitle = null;
    target.deviceSetLayoutDeletDevice = null;
    target.mDefaultLinearLayout = null;
    target.mRebootLinearLayout = null;
    target.mUpdateLinearLayout = null;
    target.mElsenameLinearLayout = null;
    target.mInfoLinearLayout = null;
    target.mTimesetLinearLayout = null;
    target.mPushsetLinearLayout = null;
    target.mPushtimeLinearLayout = null;
    target.mCloudLinearLayout = null;
    target.mCloudAllLinearLayout = null;
    target.mFinddevpswLinearLayout = null;
    target.mSmartAllLinearLayout = null;
    target.mBasicAllLinearLayout = null;
    target.mMotionLinearLayout = null;
    target.mPersonLinearLayout = null;
    target.mMaskDetectLayout = null;
    target.mEbikeLinearLayout = null;
    target.mSmartLineView = null;
    target.mHighAllLinearLayout = null;
    target.mFloorNameSetLayout = null;
    target.mMaxDistanceLayout = null;
    target.mHighLinearLayout = null;
    target.mHighBasicLinearLayout = null;
    target.mVideohideLinearLayout = null;
    target.mVideohideLineView2 = null;
    target.mFloorDoorDetectLayout = null;
    target.mSmartAllTextView = null;
  }
}
