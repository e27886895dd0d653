/*
 * Connects an AIElevatorStatus4DirectFragment to the views of its inflated layout and later
 * releases them, following the ButterKnife Unbinder contract. The constructor writes each widget
 * into the fragment's package-visible fields, so it must run after the layout is inflated and
 * before the fragment touches those fields. unbind() reverses this by nulling the same fields,
 * after which the fragment must not use them again.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class AIElevatorStatus4DirectFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind(); null afterwards marks the binding as spent.
     */
    private AIElevatorStatus4DirectFragment target;

    public AIElevatorStatus4DirectFragment_ViewBinding(AIElevatorStatus4DirectFragment target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class.
        // ButterKnife throws an IllegalStateException naming the quoted field if the id is absent
        // or the view has another type, so a layout change fails here at bind time rather than
        // later with a NullPointerException.
        target.mBackView = Utils.findRequiredViewAsType(source, R.id.floor_back, "field 'mBackView'", ImageView.class);
        target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.floor_save, "field 'mSaveTextView'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.device_set_max_distance_layout_sb, "field 'mSeekBar'", SeekBar.class);
        target.tvCurrentFloor = Utils.findRequiredViewAsType(source, R.id.tv_current_floor, "field 'tvCurrentFloor'", TextView.class);
        target.tvCurrentDistance = Utils.findRequiredViewAsType(source, R.id.tv_current_distance, "field 'tvCurrentDistance'", TextView.class);
        target.tvMaxDistance = Utils.findRequiredViewAsType(source, R.id.tv_max_distance, "field 'tvMaxDistance'", TextView.class);
        target.linearDistance = Utils.findRequiredViewAsType(source, R.id.max_distance_layout, "field 'linearDistance'", LinearLayout.class);
        target.frameDistance = Utils.findRequiredViewAsType(source, R.id.frame_distance, "field 'frameDistance'", FrameLayout.class);
        target.imgDistance = Utils.findRequiredViewAsType(source, R.id.img_distance, "field 'imgDistance'", ImageView.class);
        target.tvRunTime = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tvRunTime'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.tvRunStatus = Utils.findRequiredViewAsType(source, R.id.tv_run_status, "field 'tvRunStatus'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
        target.lvSyncFloor = Utils.findRequiredViewAsType(source, R.id.layout_sync_floor, "field 'lvSyncFloor'", LinearLayout.class);
        target.tvRealFloor = Utils.findRequiredViewAsType(source, R.id.tv_real_floor, "field 'tvRealFloor'", TextView.class);
        target.tvSyncFloor = Utils.findRequiredViewAsType(source, R.id.tv_sync_floor, "field 'tvSyncFloor'", TextView.class);
    }

    @Override
    public void unbind() {
        AIElevatorStatus4DirectFragment target = this.target;
        // Clearing the reference before nulling the fields makes a second unbind() fail loudly
        // instead of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the destroyed view hierarchy be garbage-collected
        // while the fragment instance lives on, so this list must stay in step with the
        // constructor.
        target.mBackView = null;
        target.mSaveTextView = null;
        target.mSeekBar = null;
        target.tvCurrentFloor = null;
        target.tvCurrentDistance = null;
        target.tvMaxDistance = null;
        target.linearDistance = null;
        target.frameDistance = null;
        target.imgDistance = null;
        target.tvRunTime = null;
        target.tvSpeed = null;
        target.tvRunStatus = null;
        target.tvTemperature = null;
        target.tvHumidity = null;
        target.lvSyncFloor = null;
        target.tvRealFloor = null;
        target.tvSyncFloor = null;
    }
}
