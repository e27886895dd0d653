/*
 * Connects the Devices tab's two title labels, add button and two list frames to their layout ids,
 * and clears them again on unbind.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the Devices tab's list switch, add button and the two list containers.
 */
public class DeviceListFragment2_ViewBinding implements Unbinder {
    private DeviceListFragment2 target;

    /**
     * Each lookup fails with an exception naming the field if its id is missing from the inflated
     * view, or if the view is of another type.
     */
    public DeviceListFragment2_ViewBinding(DeviceListFragment2 target, View source) {
        this.target = target;

        target.mCloudTextView = Utils.findRequiredViewAsType(source, R.id.device_list2_cloud, "field 'mCloudTextView'", TextView.class);
        target.mLanTextView = Utils.findRequiredViewAsType(source, R.id.device_list2_lan, "field 'mLanTextView'", TextView.class);
        target.mAddView = Utils.findRequiredViewAsType(source, R.id.device_list2_add, "field 'mAddView'", ImageView.class);
        target.mCloudFrameLayout = Utils.findRequiredViewAsType(source, R.id.device_list2_cloud_fl, "field 'mCloudFrameLayout'", FrameLayout.class);
        target.mLanFrameLayout = Utils.findRequiredViewAsType(source, R.id.device_list2_lan_fl, "field 'mLanFrameLayout'", FrameLayout.class);
    }

    /**
     * A second call throws IllegalStateException, because target is nulled on the first call. The
     * fields are cleared so the fragment holds no views once its view is gone.
     */
    @Override
    public void unbind() {
        DeviceListFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCloudTextView = null;
        target.mLanTextView = null;
        target.mAddView = null;
        target.mCloudFrameLayout = null;
        target.mLanFrameLayout = null;
    }
}
