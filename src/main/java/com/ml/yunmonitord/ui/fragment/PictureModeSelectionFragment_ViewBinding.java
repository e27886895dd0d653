/*
 * Binds the cancel, take-picture and photo-album text views into a PictureModeSelectionFragment
 * and nulls them on unbind. initCreat relies on all three being bound, because it sets their click
 * listeners.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class PictureModeSelectionFragment_ViewBinding implements Unbinder {
  private PictureModeSelectionFragment target;

  @UiThread
  public PictureModeSelectionFragment_ViewBinding(PictureModeSelectionFragment target,
      View source) {
    this.target = target;

    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.takePicture = Utils.findRequiredViewAsType(source, R.id.take_picture, "field 'takePicture'", TextView.class);
    // Each lookup throws an exception naming the field when the id is missing from source or the
    // view is not a TextView.
    target.photoAlbum = Utils.findRequiredViewAsType(source, R.id.photo_album, "field 'photoAlbum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureModeSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the resets makes a repeated unbind throw instead of running again.
    this.target = null;

    target.cancle = null;
    target.takePicture = null;
    target.photoAlbum = null;
  }
}
