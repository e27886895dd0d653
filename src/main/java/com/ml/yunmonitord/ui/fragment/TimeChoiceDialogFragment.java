/*
 * Sets up a time-picker dialog from values given before it is shown. setFromType and setHourMinute
 * must be called before the view is created, because onViewCreated copies the stored hour and
 * minute into the picker. The picker is found by id rather than through a binding class, and Sure
 * reads the picker's current values, not the stored ones.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TimePicker;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

/**
 * Picks an hour and minute (24-hour); OK hands them to the parent's setChioseTime with the row
 * the dialog was opened for.
 */
public class TimeChoiceDialogFragment extends BaseDialogFragment {
    /**
     * An opaque row code that is only passed back to setChioseTime.
     */
    private int mFromType;
    /**
     * Defaults to 0, so the picker opens at 00:00 if setHourMinute was never called.
     */
    private int mHour;
    private int mMinute;
    private TimePicker mTimePicker;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_time_choice_dialog_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies the style only if it is set before the dialog is created, which
        // is why this runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    public void setFromType(int fromType) {
        mFromType = fromType;
    }

    public void setHourMinute(int hour, int minute) {
        mHour = hour;
        mMinute = minute;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTimePicker = view.findViewById(R.id.time_choice_dialog_picker);
        mTimePicker.setIs24HourView(true);
        mTimePicker.setHour(mHour);
        mTimePicker.setMinute(mMinute);
        view.findViewById(R.id.time_choice_dialog_sure).setOnClickListener(this);
        view.findViewById(R.id.time_choice_dialog_cancle).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        // Any parent other than ChannelVideoSetFragment gets nothing, but the dialog still closes.
        if (v.getId() == R.id.time_choice_dialog_sure && getParentFragment() instanceof ChannelVideoSetFragment) {
            ((ChannelVideoSetFragment) getParentFragment()).setChioseTime(mFromType, mTimePicker.getHour(), mTimePicker.getMinute());
        }
        dismissAllowingStateLoss();
    }
}
