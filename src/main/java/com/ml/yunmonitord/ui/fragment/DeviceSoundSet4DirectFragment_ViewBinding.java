/*
 * Butter Knife binding for DeviceSoundSet4DirectFragment. The constructor looks up each of the
 * seven views in source by id and assigns it to the matching field, failing if a view is missing
 * or of another type. unbind clears them all.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class DeviceSoundSet4DirectFragment_ViewBinding implements Unbinder {
  private DeviceSoundSet4DirectFragment target;

  public DeviceSoundSet4DirectFragment_ViewBinding(DeviceSoundSet4DirectFragment target,
      View source) {
    this.target = target;

    // Each lookup names its field in the string, so a failure message points to the field that
    // could not be bound.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.floor_back, "field 'mBackView'", ImageView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.floor_save, "field 'mSaveTextView'", TextView.class);
    target.microphoneVolumePro = Utils.findRequiredViewAsType(source, R.id.microphone_volume_pro, "field 'microphoneVolumePro'", SeekBar.class);
    target.speakerVolumePro = Utils.findRequiredViewAsType(source, R.id.speaker_volume_pro, "field 'speakerVolumePro'", SeekBar.class);
    target.microphoneVolumeTv = Utils.findRequiredViewAsType(source, R.id.microphone_volume_tv, "field 'microphoneVolumeTv'", TextView.class);
    target.speakerVolumeTv = Utils.findRequiredViewAsType(source, R.id.speaker_volume_tv, "field 'speakerVolumeTv'", TextView.class);
    target.tvAudition = Utils.findRequiredViewAsType(source, R.id.tv_audition, "field 'tvAudition'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceSoundSet4DirectFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mSaveTextView = null;
    target.microphoneVolumePro = null;
    target.speakerVolumePro = null;
    target.microphoneVolumeTv = null;
    target.speakerVolumeTv = null;
    target.tvAudition = null;
  }
}
