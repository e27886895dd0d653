/*
 * Assigns the five views of the light settings layout to MediaLightConfigFragment's fields by id,
 * and unbind sets them back to null. The fragment's show writes to mType and mMode without null
 * checks, so it depends on this binding still being live.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

/**
 * Binds the views of MediaLightConfigFragment's layout; all are required.
 */
public class MediaLightConfigFragment_ViewBinding implements Unbinder {
  private MediaLightConfigFragment target;

  public MediaLightConfigFragment_ViewBinding(MediaLightConfigFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, so all five
    // rows must exist in the layout.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.media_light_config_title, "field 'mTitle'", TitleView.class);
    target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.media_light_config_type_ly, "field 'mTypeLayout'", LinearLayout.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.media_light_config_type, "field 'mType'", TextView.class);
    target.mModeLayout = Utils.findRequiredViewAsType(source, R.id.media_light_config_mode_ly, "field 'mModeLayout'", LinearLayout.class);
    target.mMode = Utils.findRequiredViewAsType(source, R.id.media_light_config_mode, "field 'mMode'", TextView.class);
  }

  @Override
  public void unbind() {
    MediaLightConfigFragment target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTypeLayout = null;
    target.mType = null;
    target.mModeLayout = null;
    target.mMode = null;
  }
}
