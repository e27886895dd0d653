/*
 * Binds the seven views of SoundConfiguration4NVRFragment from an inflated layout by resource id
 * and clears them again on unbind. The constructor must run before the fragment touches any view
 * field. unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class SoundConfiguration4NVRFragment_ViewBinding implements Unbinder {
  private SoundConfiguration4NVRFragment target;

  public SoundConfiguration4NVRFragment_ViewBinding(SoundConfiguration4NVRFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type, and names the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.microphoneVolumePro = Utils.findRequiredViewAsType(source, R.id.microphone_volume_pro, "field 'microphoneVolumePro'", SeekBar.class);
    target.speakerVolumePro = Utils.findRequiredViewAsType(source, R.id.speaker_volume_pro, "field 'speakerVolumePro'", SeekBar.class);
    target.microphoneVolumeTv = Utils.findRequiredViewAsType(source, R.id.microphone_volume_tv, "field 'microphoneVolumeTv'", TextView.class);
    target.speakerVolumeTv = Utils.findRequiredViewAsType(source, R.id.speaker_volume_tv, "field 'speakerVolumeTv'", TextView.class);
    target.mCHLayout = Utils.findRequiredViewAsType(source, R.id.ch_ly, "field 'mCHLayout'", LinearLayout.class);
    target.mCHTextView = Utils.findRequiredViewAsType(source, R.id.nvr_ch, "field 'mCHTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SoundConfiguration4NVRFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so a repeated unbind is caught by the check above; the field
    // assignments below drop the fragment's references to the views.
    this.target = null;

    target.title = null;
    target.microphoneVolumePro = null;
    target.speakerVolumePro = null;
    target.microphoneVolumeTv = null;
    target.speakerVolumeTv = null;
    target.mCHLayout = null;
    target.mCHTextView = null;
  }
}
