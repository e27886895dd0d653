/*
 * Looks up the three views of MediaFileFragment's layout by id and assigns them to its fields, and
 * unbind sets them to null again. checkIsUpdata and setTypeShow test these fields for null, so
 * after unbind they do nothing.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.ScalableImageView;

/**
 * Binds the views of MediaFileFragment's layout; all are required.
 */
public class MediaFileFragment_ViewBinding implements Unbinder {
  private MediaFileFragment target;

  public MediaFileFragment_ViewBinding(MediaFileFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.fragment_media_file_empty, "field 'mEmpty'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_media_file_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.fragment_media_file_preview, "field 'mPreview'", ScalableImageView.class);
  }

  @Override
  public void unbind() {
    MediaFileFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmpty = null;
    target.mRecyclerView = null;
    target.mPreview = null;
  }
}
