/*
 * Fills AddDeviceFragment's three view fields from the inflated layout and clears them again on
 * unbind; a second unbind throws.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the add page's back button, serial number box and OK button.
 */
public class AddDeviceFragment_ViewBinding implements Unbinder {
    private AddDeviceFragment target;

    public AddDeviceFragment_ViewBinding(AddDeviceFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, naming the field
        // in the message.
        target.mBackView = Utils.findRequiredViewAsType(source, R.id.add_device_back, "field 'mBackView'", ImageView.class);
        target.mSerialEditText = Utils.findRequiredViewAsType(source, R.id.add_device_serial, "field 'mSerialEditText'", EditText.class);
        target.mSureTextView = Utils.findRequiredViewAsType(source, R.id.add_device_sure, "field 'mSureTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AddDeviceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind hits the check above and throws.
        this.target = null;

        // Nulls the fields so the fragment holds no views after unbind.
        target.mBackView = null;
        target.mSerialEditText = null;
        target.mSureTextView = null;
    }
}
