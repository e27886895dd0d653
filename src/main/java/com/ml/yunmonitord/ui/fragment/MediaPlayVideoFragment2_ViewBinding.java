/*
 * Binds MediaPlayVideoFragment2's five view fields to views in its layout and clears them again.
 * The constructor looks up each id in source as a required view of the declared type and stores it
 * on the target. unbind nulls the same fields and drops the target reference, so a second unbind
 * throws.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class MediaPlayVideoFragment2_ViewBinding implements Unbinder {
  private MediaPlayVideoFragment2 target;

  @UiThread
  public MediaPlayVideoFragment2_ViewBinding(MediaPlayVideoFragment2 target, View source) {
    this.target = target;

    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.mediaplay_video_layout2_title, "field 'mTitleLayout'", LinearLayout.class);
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.mediaplay_video_layout2_back, "field 'mBackView'", ImageView.class);
    target.mCloudManageView = Utils.findRequiredViewAsType(source, R.id.mediaplay_video_layout2_cloud_manage, "field 'mCloudManageView'", ImageView.class);
    target.mLocalReplay = Utils.findRequiredViewAsType(source, R.id.mediaplay_video_layout2_local, "field 'mLocalReplay'", TextView.class);
    target.mCloudReplay = Utils.findRequiredViewAsType(source, R.id.mediaplay_video_layout2_cloud, "field 'mCloudReplay'", TextView.class);
  }

  @Override
  public void unbind() {
    MediaPlayVideoFragment2 target = this.target;
    // The target reference doubles as the bound flag; it is cleared before the fields so a
    // repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mBackView = null;
    target.mCloudManageView = null;
    target.mLocalReplay = null;
    target.mCloudReplay = null;
  }
}
