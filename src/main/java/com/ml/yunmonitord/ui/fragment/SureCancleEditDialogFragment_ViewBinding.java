/*
 * Binds the dialog's view fields. The constructor finds each view in the inflated root by id and
 * stores it on the dialog; unbind sets the same fields back to null. The constructor has to run
 * before the dialog's initCreat reads those fields.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the text dialog's title, edit box, unit and buttons.
 */
public class SureCancleEditDialogFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind; null marks the bindings as already cleared.
     */
    private SureCancleEditDialogFragment target;

    public SureCancleEditDialogFragment_ViewBinding(SureCancleEditDialogFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.sure_cancle_edit_dialog_title, "field 'mTitleTextView'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.sure_cancle_edit_dialog_edit, "field 'mEditText'", EditText.class);
        target.mUnitTextView = Utils.findRequiredViewAsType(source, R.id.sure_cancle_edit_dialog_unit, "field 'mUnitTextView'", TextView.class);
        target.mSureTextView = Utils.findRequiredViewAsType(source, R.id.sure_cancle_edit_dialog_sure, "field 'mSureTextView'", TextView.class);
        target.mCancleTextView = Utils.findRequiredViewAsType(source, R.id.sure_cancle_edit_dialog_cancle, "field 'mCancleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SureCancleEditDialogFragment target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTextView = null;
        target.mEditText = null;
        target.mUnitTextView = null;
        target.mSureTextView = null;
        target.mCancleTextView = null;
    }
}
