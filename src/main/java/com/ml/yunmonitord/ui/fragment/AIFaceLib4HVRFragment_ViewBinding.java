/*
 * Binds the AIFaceLib4HVRFragment's back icon and three menu rows to their layout views and
 * releases them on unbind(), in the ButterKnife Unbinder manner.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class AIFaceLib4HVRFragment_ViewBinding implements Unbinder {
    private AIFaceLib4HVRFragment target;

    public AIFaceLib4HVRFragment_ViewBinding(AIFaceLib4HVRFragment target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws at bind time with a message naming the
        // quoted field.
        target.mBackView = Utils.findRequiredViewAsType(source, R.id.facelib_back, "field 'mBackView'", ImageView.class);
        target.mFaceLibConfigLayout = Utils.findRequiredViewAsType(source, R.id.facelib_ly1, "field 'mFaceLibConfigLayout'", LinearLayout.class);
        target.mFaceLibInfoLayout = Utils.findRequiredViewAsType(source, R.id.facelib_ly2, "field 'mFaceLibInfoLayout'", LinearLayout.class);
        target.mFaceLibUploadLayout = Utils.findRequiredViewAsType(source, R.id.facelib_ly3, "field 'mFaceLibUploadLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AIFaceLib4HVRFragment target = this.target;
        // A second unbind() throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the old view tree be collected while the fragment survives.
        target.mBackView = null;
        target.mFaceLibConfigLayout = null;
        target.mFaceLibInfoLayout = null;
        target.mFaceLibUploadLayout = null;
    }
}
