/*
 * Shows a firmware upgrade step and its percentage in a dialog that cannot be dismissed.
 * setTransparentBg only takes effect if it is called before the view is created, because
 * onViewCreated reads it once. setTitleProgress updates nothing until the views have been found.
 */
package com.ml.yunmonitord.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

/**
 * Shows the firmware upgrade's current step and its progress in percent; it cannot be closed by
 * tapping outside.
 */
public class FirmwareUpgradeDialogFragment extends BaseDialogFragment {
    /**
     * This value is read only in onViewCreated.
     */
    private boolean mTransparentBg;
    private TextView mTitle;
    private ProgressBar mProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_firmware_upgrade_dialog_layout;
    }

    public void setTransparentBg(boolean transparentBg) {
        mTransparentBg = transparentBg;
    }

    @Override
    public void initCreat() {
        // With setCancelable(false) the back key cannot dismiss the dialog either, so it stays
        // until code closes it.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitle = view.findViewById(R.id.firmware_upgrade_dialog_title);
        mProgressBar = view.findViewById(R.id.firmware_upgrade_dialog_progress);
        // The dialog and its window are checked for null before the background is made
        // transparent.
        if (mTransparentBg && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setTitleProgress(String title, int progress) {
        // Before onViewCreated, mTitle is null, so updates sent that early are dropped, not
        // queued.
        if (mTitle != null) {
            mTitle.setText(title);
            mProgressBar.setProgress(progress);
        }
    }
}
