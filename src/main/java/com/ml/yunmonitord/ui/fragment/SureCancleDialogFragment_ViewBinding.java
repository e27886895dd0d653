/*
 * Butter Knife binding for the confirm dialog: the constructor looks up the message text and the
 * Sure and Cancel views and assigns them to the dialog's fields, which initCreat then uses; unbind
 * clears them so the dialog keeps no views after teardown.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the confirm dialog's text and its two buttons; subclasses' bindings extend this one.
 */
public class SureCancleDialogFragment_ViewBinding implements Unbinder {
    private SureCancleDialogFragment target;

    public SureCancleDialogFragment_ViewBinding(SureCancleDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view is not a TextView, naming the field
        // in the message.
        target.sureCancleDialogLayoutContent = Utils.findRequiredViewAsType(source, R.id.sure_cancle_dialog_layout_content, "field 'sureCancleDialogLayoutContent'", TextView.class);
        target.sureCancleDialogLayoutSure = Utils.findRequiredViewAsType(source, R.id.sure_cancle_dialog_layout_sure, "field 'sureCancleDialogLayoutSure'", TextView.class);
        target.sureCancleDialogLayoutCancle = Utils.findRequiredViewAsType(source, R.id.sure_cancle_dialog_layout_cancle, "field 'sureCancleDialogLayoutCancle'", TextView.class);
    }

    @Override
    public void unbind() {
        SureCancleDialogFragment target = this.target;
        // A second unbind is rejected here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sureCancleDialogLayoutContent = null;
        target.sureCancleDialogLayoutSure = null;
        target.sureCancleDialogLayoutCancle = null;
    }
}
