/*
 * Connects the fourteen views of the media play layout to I8HMediaPlayFragment's fields in the
 * constructor and nulls them in unbind. The fragment's handleMessage treats a null mTimeRule as
 * unbound views and drops replies then.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.PlayLayout;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.view.timebar.TimeRuleView;

/**
 * Binds the views of I8HMediaPlayFragment's layout; all are required.
 */
public class I8HMediaPlayFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; doubles as the already-unbound flag.
   */
  private I8HMediaPlayFragment target;

  public I8HMediaPlayFragment_ViewBinding(I8HMediaPlayFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class; the quoted field name
    // goes into that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.i8h_media_play_title, "field 'mTitle'", TitleView.class);
    target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.i8h_media_play_playlayout, "field 'mPlayLayout'", PlayLayout.class);
    target.mLive = Utils.findRequiredViewAsType(source, R.id.i8h_media_play_live, "field 'mLive'", TextView.class);
    target.mReplay = Utils.findRequiredViewAsType(source, R.id.i8h_media_play_replay, "field 'mReplay'", TextView.class);
    target.mLight = Utils.findRequiredViewAsType(source, R.id.i8h_media_play_light, "field 'mLight'", ImageView.class);
    target.mSnapshot = Utils.findRequiredViewAsType(source, R.id.i8h_media_play_snapshot, "field 'mSnapshot'", ImageView.class);
    // Looked up as a plain View with no type check, since the fragment only shows and hides it.
    target.mReplayLayout = Utils.findRequiredView(source, R.id.i8h_media_play_replay_ly, "field 'mReplayLayout'");
    target.mTimeRule = Utils.findRequiredViewAsType(source, R.id.i8h_media_play_timebar, "field 'mTimeRule'", TimeRuleView.class);
    target.mDayPrev = Utils.findRequiredViewAsType(source, R.id.i8h_media_play_day_prev, "field 'mDayPrev'", ImageView.class);
    target.mDayText = Utils.findRequiredViewAsType(source, R.id.i8h_media_play_day, "field 'mDayText'", TextView.class);
    target.mDayNext = Utils.findRequiredViewAsType(source, R.id.i8h_media_play_day_next, "field 'mDayNext'", ImageView.class);
    target.mPause = Utils.findRequiredViewAsType(source, R.id.i8h_media_play_pause, "field 'mPause'", ImageView.class);
    target.mSpeed = Utils.findRequiredViewAsType(source, R.id.i8h_media_play_speed, "field 'mSpeed'", TextView.class);
    target.mChannelRv = Utils.findRequiredViewAsType(source, R.id.i8h_media_play_channel_rv, "field 'mChannelRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    I8HMediaPlayFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so code that runs later must check them
    // before use.
    target.mTitle = null;
    target.mPlayLayout = null;
    target.mLive = null;
    target.mReplay = null;
    target.mLight = null;
    target.mSnapshot = null;
    target.mReplayLayout = null;
    target.mTimeRule = null;
    target.mDayPrev = null;
    target.mDayText = null;
    target.mDayNext = null;
    target.mPause = null;
    target.mSpeed = null;
    target.mChannelRv = null;
  }
}
