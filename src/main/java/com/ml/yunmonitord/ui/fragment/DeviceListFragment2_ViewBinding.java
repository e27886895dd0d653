package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the Devices tab's add button.
 */
public class DeviceListFragment2_ViewBinding implements Unbinder {
    private DeviceListFragment2 target;

    public DeviceListFragment2_ViewBinding(DeviceListFragment2 target, View source) {
        this.target = target;

        target.mAddView = Utils.findRequiredViewAsType(source, R.id.device_list2_add, "field 'mAddView'", ImageView.class);
    }

    @Override
    public void unbind() {
        DeviceListFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddView = null;
    }
}
