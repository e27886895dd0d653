/*
 * A reusable confirm dialog. The caller stores the text and a type with initContent, and
 * optionally the size with setInts, before showing it, because initCreat and getDialogWH read
 * them. The answer goes back through a cast on getParentFragment, so the dialog must be shown from
 * the child fragment manager of one of the four screens that have selectSure.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

/**
 * Asks the user to confirm. Sure calls the parent screen's selectSure(int) with the type given to
 * initContent; Cancel only closes. setInts gives the window size {w, h} in px.
 */
public class SureCancleDialogFragment<T> extends BaseDialogFragment {
    TextView sureCancleDialogLayoutContent;
    TextView sureCancleDialogLayoutSure;
    TextView sureCancleDialogLayoutCancle;

    /**
     * Public so the caller can read which question was asked; it is passed back to selectSure
     * unchanged.
     */
    public int type;
    private String content;
    private int[] ints;

    public void initContent(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sure_cancle_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        // Returns whatever setInts stored, or null if setInts was never called.
        return ints;
    }

    @Override
    public void initCreat() {
        sureCancleDialogLayoutContent.setText(content);
        sureCancleDialogLayoutSure.setOnClickListener(this);
        sureCancleDialogLayoutCancle.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.sure_cancle_dialog_layout_sure) {
            Fragment parent = getParentFragment();
            // Any other parent, or none, makes Sure behave like Cancel.
            if (parent != null) {
                if (parent instanceof DeviceSetFragment2) {
                    ((DeviceSetFragment2) parent).selectSure(type);
                } else if (parent instanceof DeviceSet4DirectFragment) {
                    ((DeviceSet4DirectFragment) parent).selectSure(type);
                } else if (parent instanceof ChannelVideoSetFragment) {
                    ((ChannelVideoSetFragment) parent).selectSure(type);
                } else if (parent instanceof DiskInfo4DirectFragment) {
                    ((DiskInfo4DirectFragment) parent).selectSure(type);
                }
            }
        }
        // Both buttons close the dialog; allowing state loss lets this run even after the host has
        // saved its state.
        dismissAllowingStateLoss();
    }
}
