package com.ml.yunmonitord.util;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

public class FragmentCheckUtil {
    /**
     * True when the fragment is not null and is added to an activity.
     */
    public static boolean fragmentIsAdd(Fragment fragment) {
        return fragment != null && fragment.isAdded();
    }

    /**
     * True when the dialog fragment is added and its dialog is showing.
     */
    public static boolean dialogFragmentIsShow(DialogFragment fragment) {
        return fragment != null && fragment.isAdded() && fragment.getDialog() != null && fragment.getDialog().isShowing();
    }
}
