/*
 * Fills MediaPlayFragment's view fields from a layout root and clears them again. The constructor
 * looks up each view by id and casts it to the field's type. Utils.findRequiredViewAsType fails if
 * an id is absent or of another type, and the quoted field name goes into that error. unbind nulls
 * every field it filled, and it may run only once per binding.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

/**
 * Binds the views of MediaPlayFragment's layout; all are required.
 */
public class MediaPlayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MediaPlayFragment target;

  public MediaPlayFragment_ViewBinding(MediaPlayFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.media_play_title, "field 'mTitle'", TitleView.class);
    target.mPanes = Utils.findRequiredViewAsType(source, R.id.media_play_panes, "field 'mPanes'", LinearLayout.class);
    target.mSplit = Utils.findRequiredViewAsType(source, R.id.media_play_split, "field 'mSplit'", ImageView.class);
    target.mSnapshot = Utils.findRequiredViewAsType(source, R.id.media_play_snapshot, "field 'mSnapshot'", ImageView.class);
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.media_play_record, "field 'mRecord'", ImageView.class);
    target.mLight = Utils.findRequiredViewAsType(source, R.id.media_play_light, "field 'mLight'", ImageView.class);
    target.mReplay = Utils.findRequiredViewAsType(source, R.id.media_play_replay, "field 'mReplay'", TextView.class);
    target.mPresetLayout = Utils.findRequiredViewAsType(source, R.id.media_play_preset_ly, "field 'mPresetLayout'", LinearLayout.class);
    target.mPresetAdd = Utils.findRequiredViewAsType(source, R.id.media_play_preset_add, "field 'mPresetAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    MediaPlayFragment target = this.target;
    // A second unbind lands here, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the fragment no longer points at views of a torn-down
    // layout.
    target.mTitle = null;
    target.mPanes = null;
    target.mSplit = null;
    target.mSnapshot = null;
    target.mRecord = null;
    target.mLight = null;
    target.mReplay = null;
    target.mPresetLayout = null;
    target.mPresetAdd = null;
  }
}
