/*
 * Binds the views of AIEbikeSet4DirectFragment from an inflated layout by resource id, and
 * releases them on unbind. The constructor fills every view field the fragment reads: back and
 * save controls, the enable switch, time, zone and link rows, the detection and target controls,
 * two cover views, the channel selector, the alarm block, the similarity block and the zone-type
 * block. unbind nulls each of the same fields once and refuses a second call.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.GridView4NoScroll;

/**
 * Keeps the fragment it filled so that unbind can clear the same object later; the field is null
 * once bindings are cleared.
 */
public class AIEbikeSet4DirectFragment_ViewBinding implements Unbinder {
  private AIEbikeSet4DirectFragment target;

  /**
   * Every lookup is required: if source lacks an id or the view has another type, construction
   * stops with an error that names the field, and the remaining fields stay unset.
   */
  public AIEbikeSet4DirectFragment_ViewBinding(AIEbikeSet4DirectFragment target, View source) {
    this.target = target;

    // The back and save controls are bound first; the fragment's click handling relies on these
    // fields being non-null.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_back, "field 'mBackView'", ImageView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_save, "field 'mSaveTextView'", TextView.class);
    // The enable text and its switch are bound as a pair, one TextView and one Switch.
    target.mIsenableTextView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_enabletv1, "field 'mIsenableTextView'", TextView.class);
    target.mEnableSwitch = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_sw1, "field 'mEnableSwitch'", Switch.class);
    // The time, zone and link rows are plain LinearLayouts, so only layout-level work such as
    // click listeners or visibility applies to them.
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_time, "field 'mTimeLayout'", LinearLayout.class);
    target.mZoneLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_zone, "field 'mZoneLayout'", LinearLayout.class);
    target.mLinkLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_link, "field 'mLinkLayout'", LinearLayout.class);
    target.mDetectTextView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_detect_tv, "field 'mDetectTextView'", TextView.class);
    target.mDetectLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_detect, "field 'mDetectLayout'", LinearLayout.class);
    // The target-ratio input is an EditText, and any text read from it is a raw string that the
    // fragment has to parse.
    target.mTargetthanEditText = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_et1, "field 'mTargetthanEditText'", EditText.class);
    target.mCheckBox1 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_cb1, "field 'mCheckBox1'", CheckBox.class);
    target.mCheckBox2 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_cb2, "field 'mCheckBox2'", CheckBox.class);
    target.mTargetLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype, "field 'mTargetLayout'", LinearLayout.class);
    // Uses the untyped lookup, so mCover1Layout is bound as a plain View with no cast check.
    target.mCover1Layout = Utils.findRequiredView(source, R.id.ebike_nvr_cover1, "field 'mCover1Layout'");
    // The sensitivity SeekBar and its progress TextView are bound as a pair.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_sb, "field 'mSeekBar'", SeekBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_progress, "field 'mProgressText'", TextView.class);
    // The channel selector row, its label and its arrow icon use the same three-part pattern as
    // the door-detection screen.
    target.mCHLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_ch_ly, "field 'mCHLayout'", LinearLayout.class);
    target.mCHTextView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_ch, "field 'mCHTextView'", TextView.class);
    target.mCHImageView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_ch_iv, "field 'mCHImageView'", ImageView.class);
    // Like mCover1Layout, this is bound as a plain View with no type check.
    target.mCoverLayout = Utils.findRequiredView(source, R.id.ebike_nvr_cover, "field 'mCoverLayout'");
    // From here down to the light switch, every id belongs to the alarm block: the outer row, its
    // icon, the container and its numbered sub-rows with their switches.
    target.mAlarmLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_ly, "field 'mAlarmLayout'", LinearLayout.class);
    target.mAlarmImageView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_iv, "field 'mAlarmImageView'", ImageView.class);
    target.mAlarmAllLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_all_ly, "field 'mAlarmAllLayout'", LinearLayout.class);
    target.mAlarmLayout1 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_ly1, "field 'mAlarmLayout1'", LinearLayout.class);
    target.mAlarmSwitch1 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_sw1, "field 'mAlarmSwitch1'", Switch.class);
    target.mAlarmLayout2 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_ly2, "field 'mAlarmLayout2'", LinearLayout.class);
    target.mAlarmTextView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_tv, "field 'mAlarmTextView'", TextView.class);
    // A second SeekBar, separate from mSeekBar, paired with mAlarmTextView.
    target.mAlarmSeekBar = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_sb, "field 'mAlarmSeekBar'", SeekBar.class);
    target.mAlarmLayout3 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_ly3, "field 'mAlarmLayout3'", LinearLayout.class);
    target.mAlarmLayout3ImageView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_ly3_iv, "field 'mAlarmLayout3ImageView'", ImageView.class);
    target.mAlarmSwitch2 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_sw2, "field 'mAlarmSwitch2'", Switch.class);
    target.mAlarmLayout4 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_ly4, "field 'mAlarmLayout4'", LinearLayout.class);
    // Bound as GridView4NoScroll, so the layout element under this id must be that custom class
    // for the cast to succeed.
    target.mAlarmGridView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_gv, "field 'mAlarmGridView'", GridView4NoScroll.class);
    target.mAlarmLayout5 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_ly5, "field 'mAlarmLayout5'", LinearLayout.class);
    // The alarm-sound row is bound with its text and with switch 3.
    target.mAlarmSoundLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_sound_ly, "field 'mAlarmSoundLayout'", LinearLayout.class);
    target.mAlarmSoundTextView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_sound_tv, "field 'mAlarmSoundTextView'", TextView.class);
    target.mAlarmSwitch3 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_sw3, "field 'mAlarmSwitch3'", Switch.class);
    target.mAlarmLayout6 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_ly6, "field 'mAlarmLayout6'", LinearLayout.class);
    // The fourth alarm switch sits in row 6 together with that row's icon.
    target.mAlarmSwitchLight4 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_sw4, "field 'mAlarmSwitchLight4'", Switch.class);
    target.mAlarmLayout6ImageView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_ly6_iv, "field 'mAlarmLayout6ImageView'", ImageView.class);
    // The similarity block: an outer row, its icon and the row holding its bar.
    target.mSimiLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_simi_ly, "field 'mSimiLayout'", LinearLayout.class);
    target.mSimiImageView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_simi_iv, "field 'mSimiImageView'", ImageView.class);
    target.mSimiLayout1 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_simi_bar_ly, "field 'mSimiLayout1'", LinearLayout.class);
    // The zone-type block, with the header row, the drop-down row, the current-type text and the
    // icon for the whole block.
    target.mZoneTypeLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_zone_ly, "field 'mZoneTypeLayout'", LinearLayout.class);
    target.mZoneTypeDownLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_zone_down_ly, "field 'mZoneTypeDownLayout'", LinearLayout.class);
    target.mZoneTypeTextView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_zone_tv, "field 'mZoneTypeTextView'", TextView.class);
    target.mZoneTypeImageViewAll = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_zone_iv, "field 'mZoneTypeImageViewAll'", ImageView.class);
    // Its field name says zone type, but this field takes the ebike_nvr_targettype_ly id, and the
    // three numbered rows below come from the same id family.
    target.mZoneTypeLayoutAll = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype_ly, "field 'mZoneTypeLayoutAll'", LinearLayout.class);
    target.mZoneTypeLayout1 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype_ly1, "field 'mZoneTypeLayout1'", LinearLayout.class);
    target.mZoneTypeImageView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype_iv, "field 'mZoneTypeImageView'", ImageView.class);
    target.mZoneTypeLayout2 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype_ly2, "field 'mZoneTypeLayout2'", LinearLayout.class);
    // Two CheckBoxes inside the zone-type block, separate from mCheckBox1 and mCheckBox2 bound
    // earlier.
    target.mZoneTypeCheckBox1 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype_cb1, "field 'mZoneTypeCheckBox1'", CheckBox.class);
    target.mZoneTypeCheckBox2 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype_cb2, "field 'mZoneTypeCheckBox2'", CheckBox.class);
    target.mZoneTypeLayout3 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype_ly3, "field 'mZoneTypeLayout3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AIEbikeSet4DirectFragment target = this.target;
    // Guards against a double unbind, which would otherwise write null into an already released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a failure part-way through still counts as unbound.
    this.target = null;

    // Fields are nulled in the same order as the constructor binds them, so every bound field has
    // a matching reset.
    target.mBackView = null;
    target.mSaveTextView = null;
    target.mIsenableTextView = null;
    target.mEnableSwitch = null;
    target.mTimeLayout = null;
    target.mZoneLayout = null;
    target.mLinkLayout = null;
    target.mDetectTextView = null;
    target.mDetectLayout = null;
    target.mTargetthanEditText = null;
    target.mCheckBox1 = null;
    target.mCheckBox2 = null;
    target.mTargetLayout = null;
    target.mCover1Layout = null;
    target.mSeekBar = null;
    target.mProgressText = null;
    target.mCHLayout = null;
    target.mCHTextView = null;
    target.mCHImageView = null;
    target.mCoverLayout = null;
    target.mAlarmLayout = null;
    target.mAlarmImageView = null;
    target.mAlarmAllLayout = null;
    target.mAlarmLayout1 = null;
    target.mAlarmSwitch1 = null;
    target.mAlarmLayout2 = null;
    target.mAlarmTextView = null;
    target.mAlarmSeekBar = null;
    target.mAlarmLayout3 = null;
    target.mAlarmLayout3ImageView = null;
    target.mAlarmSwitch2 = null;
    target.mAlarmLayout4 = null;
    target.mAlarmGridView = null;
    target.mAlarmLayout5 = null;
    target.mAlarmSoundLayout = null;
    target.mAlarmSoundTextView = null;
    target.mAlarmSwitch3 = null;
    target.mAlarmLayout6 = null;
    target.mAlarmSwitchLight4 = null;
    target.mAlarmLayout6ImageView = null;
    target.mSimiLayout = null;
    target.mSimiImageView = null;
    target.mSimiLayout1 = null;
    target.mZoneTypeLayout = null;
    target.mZoneTypeDownLayout = null;
    target.mZoneTypeTextView = null;
    target.mZoneTypeImageViewAll = null;
    target.mZoneTypeLayoutAll = null;
    target.mZoneTypeLayout1 = null;
    target.mZoneTypeImageView = null;
    target.mZoneTypeLayout2 = null;
    target.mZoneTypeCheckBox1 = null;
    target.mZoneTypeCheckBox2 = null;
    // This is the last reset, and after it the fragment holds no reference to any view from this
    // layout.
    target.mZoneTypeLayout3 = null;
  }
}
