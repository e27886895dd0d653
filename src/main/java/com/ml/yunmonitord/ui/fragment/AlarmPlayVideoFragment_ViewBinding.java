/*
 * Binds the six playback views of AlarmPlayVideoFragment by resource id when the layout is
 * inflated, and sets those fields to null again on unbind.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.PlayLayout;

public class AlarmPlayVideoFragment_ViewBinding implements Unbinder {

    private AlarmPlayVideoFragment target;

    public AlarmPlayVideoFragment_ViewBinding(AlarmPlayVideoFragment target, View source) {
        this.target = target;

        target.playout = Utils.findRequiredViewAsType(source, R.id.playout, "field 'playout'", PlayLayout.class);
        // The back control is bound as a plain View with no type check, since only its id and
        // click listener are used.
        target.mediaPlayVideoLayoutVideoBack = Utils.findRequiredView(source, R.id.media_play_video_layout_video_back, "field 'mediaPlayVideoLayoutVideoBack'");
        target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
        target.nowTime = Utils.findRequiredViewAsType(source, R.id.now_time, "field 'nowTime'", TextView.class);
        target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
        // The SeekBar is looked up under the id upgrade_loading_progressBar, so the layout must
        // use that id for the playback bar.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.upgrade_loading_progressBar, "field 'mProgressBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        AlarmPlayVideoFragment target = this.target;
        // Allows a single unbind; a second call throws because target was cleared by the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playout = null;
        target.mediaPlayVideoLayoutVideoBack = null;
        target.play = null;
        target.nowTime = null;
        target.totalTime = null;
        target.mProgressBar = null;
    }
}
