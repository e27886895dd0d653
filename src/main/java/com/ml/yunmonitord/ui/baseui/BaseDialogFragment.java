/*
 * Gives dialog fragments a shared lifecycle. onAttach keeps the activity, and onCreateView strips
 * the dialog title, makes this fragment the key listener, inflates getLayoutId(), binds
 * ButterKnife and calls initCreat. onStart sizes the window from getDialogWH(), and onDestroyView
 * unbinds. Clicks pass through ClickTimer to onSingleClick or onFastClick.
 */
package com.ml.yunmonitord.ui.baseui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ml.yunmonitord.view.TitleView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the dialogs: the same view setup as BaseFragment, the dialog's key listener is this
 * fragment, and getDialogWH() gives the window size in px.
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener, TitleView.TitleClick {
    protected Activity mActivity;
    private Unbinder mUnbinder;
    private final ClickTimer mClickTimer = new ClickTimer();

    /**
     * Subclasses must return a real layout; 0 cannot be inflated.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * Runs after binding, so bound views are set, but before onCreateView returns, so getView() is
     * still null.
     */
    public abstract void initCreat();

    /**
     * {width, height} of the window in px, or null to wrap the content.
     */
    public int[] getDialogWH() {
        return null;
    }

    public void onSingleClick(View v) {
    }

    public void onFastClick(View v) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is used as a plain fragment, and the dialog setup
        // is then skipped.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setOnKeyListener(this);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initCreat();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        int[] wh = getDialogWH();
        if (wh != null && getDialog() != null && getDialog().getWindow() != null) {
            // Applied on every start, once the dialog's window exists; for example {MATCH_PARENT,
            // WRAP_CONTENT} gives a full-width window.
            getDialog().getWindow().setLayout(wh[0], wh[1]);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EMPTY is returned when nothing was bound, and unbinding clears the bound views.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onClick(View v) {
        if (mClickTimer.isFast(v)) {
            onFastClick(v);
        } else {
            onSingleClick(v);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves every key, Back included, to the dialog's default handling.
        return false;
    }

    @Override
    public void leftClick() {
    }

    @Override
    public void rigthClick() {
    }
}
