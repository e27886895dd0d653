/*
 * Connects an AIPersonSet4DirectFragment to the widgets of its inflated view tree and later
 * disconnects them. The constructor looks up each widget under the given root by resource id and
 * stores it in the fragment's own fields, filling 38 fields in one pass. It must therefore run
 * after the layout is inflated, because every lookup is required. unbind is the only other entry
 * point, and it may be called just once per binding. The fragment and this binding share state
 * only through those view fields, which are set between construction and unbind and null
 * afterwards.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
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

public class AIPersonSet4DirectFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private AIPersonSet4DirectFragment target;

  /**
   * Every lookup here is required. If an id is absent from the tree, or holds a widget of another
   * class, Butter Knife's Utils throws IllegalStateException. Construction then stops partway, and
   * the fields assigned before the failing line stay set.
   */
  public AIPersonSet4DirectFragment_ViewBinding(AIPersonSet4DirectFragment target, View source) {
    this.target = target;

    // The quoted text, such as field 'mBackView', only names the field in the exception message
    // when the lookup fails; it plays no part in finding the view.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.person_nvr_back, "field 'mBackView'", ImageView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.person_nvr_save, "field 'mSaveTextView'", TextView.class);
    target.mIsenableTextView = Utils.findRequiredViewAsType(source, R.id.person_nvr_enabletv1, "field 'mIsenableTextView'", TextView.class);
    target.mEnableSwitch = Utils.findRequiredViewAsType(source, R.id.person_nvr_sw1, "field 'mEnableSwitch'", Switch.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_time, "field 'mTimeLayout'", LinearLayout.class);
    target.mZoneLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_zone, "field 'mZoneLayout'", LinearLayout.class);
    target.mLinkLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_link, "field 'mLinkLayout'", LinearLayout.class);
    target.mMinSizeEditText = Utils.findRequiredViewAsType(source, R.id.person_nvr_et1, "field 'mMinSizeEditText'", EditText.class);
    // Uses findRequiredView instead of findRequiredViewAsType, so the field gets a plain View with
    // no cast check, and any widget class at this id is accepted.
    target.mCover1Layout = Utils.findRequiredView(source, R.id.person_nvr_cover1, "field 'mCover1Layout'");
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.person_nvr_sb, "field 'mSeekBar'", SeekBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.person_nvr_progress, "field 'mProgressText'", TextView.class);
    target.mCHLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_ch_ly, "field 'mCHLayout'", LinearLayout.class);
    target.mCHTextView = Utils.findRequiredViewAsType(source, R.id.person_nvr_ch, "field 'mCHTextView'", TextView.class);
    // This channel icon is bound here but not by the NVR binding, even though both read ids from
    // the same person_nvr set. The same holds for the layout 3 and layout 6 icons, layout 5, the
    // sound row, its text, the third switch and the light switch bound below.
    target.mCHImageView = Utils.findRequiredViewAsType(source, R.id.person_nvr_ch_iv, "field 'mCHImageView'", ImageView.class);
    // Also kept as a plain View, like mCover1Layout, with no type check.
    target.mCoverLayout = Utils.findRequiredView(source, R.id.person_nvr_cover, "field 'mCoverLayout'");
    target.mAlarmLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_ly, "field 'mAlarmLayout'", LinearLayout.class);
    target.mAlarmImageView = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_iv, "field 'mAlarmImageView'", ImageView.class);
    target.mAlarmAllLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_all_ly, "field 'mAlarmAllLayout'", LinearLayout.class);
    target.mAlarmLayout1 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_ly1, "field 'mAlarmLayout1'", LinearLayout.class);
    target.mAlarmSwitch1 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_sw1, "field 'mAlarmSwitch1'", Switch.class);
    target.mAlarmLayout2 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_ly2, "field 'mAlarmLayout2'", LinearLayout.class);
    target.mAlarmTextView = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_tv, "field 'mAlarmTextView'", TextView.class);
    target.mAlarmSeekBar = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_sb, "field 'mAlarmSeekBar'", SeekBar.class);
    target.mAlarmLayout3 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_ly3, "field 'mAlarmLayout3'", LinearLayout.class);
    target.mAlarmLayout3ImageView = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_ly3_iv, "field 'mAlarmLayout3ImageView'", ImageView.class);
    target.mAlarmSwitch2 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_sw2, "field 'mAlarmSwitch2'", Switch.class);
    target.mAlarmLayout4 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_ly4, "field 'mAlarmLayout4'", LinearLayout.class);
    // The lookup succeeds only if the widget at this id is a GridView4NoScroll or a subclass of
    // it.
    target.mAlarmGridView = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_gv, "field 'mAlarmGridView'", GridView4NoScroll.class);
    target.mAlarmLayout5 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_ly5, "field 'mAlarmLayout5'", LinearLayout.class);
    target.mAlarmSoundLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_sound_ly, "field 'mAlarmSoundLayout'", LinearLayout.class);
    target.mAlarmSoundTextView = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_sound_tv, "field 'mAlarmSoundTextView'", TextView.class);
    target.mAlarmSwitch3 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_sw3, "field 'mAlarmSwitch3'", Switch.class);
    target.mAlarmLayout6 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_ly6, "field 'mAlarmLayout6'", LinearLayout.class);
    target.mAlarmSwitchLight4 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_sw4, "field 'mAlarmSwitchLight4'", Switch.class);
    target.mAlarmLayout6ImageView = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_ly6_iv, "field 'mAlarmLayout6ImageView'", ImageView.class);
    target.mSimiLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_simi_ly, "field 'mSimiLayout'", LinearLayout.class);
    target.mSimiImageView = Utils.findRequiredViewAsType(source, R.id.person_nvr_simi_iv, "field 'mSimiImageView'", ImageView.class);
    target.mSimiLayout1 = Utils.findRequiredViewAsType(source, R.id.person_nvr_simi_bar_ly, "field 'mSimiLayout1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so it can be nulled before the clearing below. Any later unbind
    // then sees null and throws, instead of clearing the fields a second time.
    AIPersonSet4DirectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each widget reference the fragment holds, so the fragment no longer keeps the old view
    // tree. Fragment code that reads these fields after unbind will see null.
    target.mBackView = null;
    target.mSaveTextView = null;
    target.mIsenableTextView = null;
    target.mEnableSwitch = null;
    target.mTimeLayout = null;
    target.mZoneLayout = null;
    target.mLinkLayout = null;
    target.mMinSizeEditText = null;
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
    // Last of the 38 fields. Each field assigned in the constructor has a matching null here, so a
    // binding added above needs its own line in this list too.
    target.mSimiLayout1 = null;
  }
}
