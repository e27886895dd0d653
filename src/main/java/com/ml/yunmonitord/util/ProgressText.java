package com.ml.yunmonitord.util;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Shows a seek bar's progress in a text view as it moves.
 */
public class ProgressText implements SeekBar.OnSeekBarChangeListener {
    private final TextView mText;

    public ProgressText(TextView text) {
        mText = text;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        mText.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
