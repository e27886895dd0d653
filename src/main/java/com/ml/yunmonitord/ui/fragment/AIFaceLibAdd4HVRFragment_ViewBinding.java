/*
 * Binds the AIFaceLibAdd4HVRFragment's back icon, name and type rows with their labels, select and
 * add buttons, and list to the inflated layout. It releases them on unbind(), following the
 * ButterKnife Unbinder contract. The fragment's init() calls setText and setOnClickListener on
 * these fields, so they must be bound before init() runs.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class AIFaceLibAdd4HVRFragment_ViewBinding implements Unbinder {
    private AIFaceLibAdd4HVRFragment target;

    public AIFaceLibAdd4HVRFragment_ViewBinding(AIFaceLibAdd4HVRFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent from source or the view
        // is not of the given class.
        target.mBackView = Utils.findRequiredViewAsType(source, R.id.facelib_add_back, "field 'mBackView'", ImageView.class);
        target.mFaceLibNameLayout = Utils.findRequiredViewAsType(source, R.id.facelib_add_ly1, "field 'mFaceLibNameLayout'", LinearLayout.class);
        target.mFaceLibTypeLayout = Utils.findRequiredViewAsType(source, R.id.facelib_add_ly2, "field 'mFaceLibTypeLayout'", LinearLayout.class);
        target.mFaceLibNameTextView = Utils.findRequiredViewAsType(source, R.id.facelib_add_tv1, "field 'mFaceLibNameTextView'", TextView.class);
        target.mFaceLibTypeTextView = Utils.findRequiredViewAsType(source, R.id.facelib_add_tv2, "field 'mFaceLibTypeTextView'", TextView.class);
        target.mSelectTextView = Utils.findRequiredViewAsType(source, R.id.facelib_add_selectall, "field 'mSelectTextView'", TextView.class);
        target.mAddTextView = Utils.findRequiredViewAsType(source, R.id.facelib_add_add, "field 'mAddTextView'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.facelib_add_lv, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        AIFaceLibAdd4HVRFragment target = this.target;
        // target is cleared first, so a repeated unbind() throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the destroyed view tree, so this
        // list must stay matched to the constructor.
        target.mBackView = null;
        target.mFaceLibNameLayout = null;
        target.mFaceLibTypeLayout = null;
        target.mFaceLibNameTextView = null;
        target.mFaceLibTypeTextView = null;
        target.mSelectTextView = null;
        target.mAddTextView = null;
        target.mListView = null;
    }
}
