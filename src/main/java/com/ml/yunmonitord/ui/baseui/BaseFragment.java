/*
 * Shared base of the fragment screens: onCreateView inflates getLayoutId(), binds views with
 * ButterKnife and runs initCreat, and onDestroyView unbinds. ClickTimer splits clicks into
 * onSingleClick and onFastClick. The add, replace and remove helpers work on the child fragment
 * manager, so nested screens live inside this one and reach it through getMyParentFragment().
 */
package com.ml.yunmonitord.ui.baseui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.view.TitleView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. P is the type of the fragment that added this one (its parent). The view
 * is inflated from getLayoutId(), bound by its _ViewBinding, and then initCreat() runs. Bus
 * replies arrive in handleMessage.
 */
public abstract class BaseFragment<P> extends Fragment implements View.OnClickListener, TitleView.TitleClick, Handler.Callback {
    /**
     * Set in onAttach, null after onDetach.
     */
    protected Activity mActivity;
    private Unbinder mUnbinder;
    private final ClickTimer mClickTimer = new ClickTimer();
    /**
     * 0 means no back tap yet, so the first tap is never a repeat.
     */
    private long lastLeftClickTime = 0;

    public int getLayoutId() {
        return 0;
    }

    public abstract void initCreat();

    /**
     * Returning false leaves the message unconsumed; subclasses override this to handle their
     * events.
     */
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * True means the back press was handled here.
     */
    public boolean onBackPressed() {
        return false;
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
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // initCreat runs after binding, so bound views are usable, but before the view is
        // returned, so getView() is still null.
        initCreat();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EMPTY means nothing was bound; unbinding clears the bound views.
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

    /**
     * True when the title's back arrow was tapped again right after the previous tap; the caller
     * then stays where it is.
     */
    public boolean flagLeftClick() {
        long now = SystemClock.elapsedRealtime();
        // With CLICK_INTERVAL 500, taps at 1000 and 1300 ms give true, and a third tap at 2000
        // gives false.
        boolean repeat = lastLeftClickTime != 0 && now - lastLeftClickTime < ClickTimer.CLICK_INTERVAL;
        // The time is updated on repeats too, so taps every 400 ms keep returning true.
        lastLeftClickTime = now;
        return repeat;
    }

    @Override
    public void leftClick() {
    }

    @Override
    public void rigthClick() {
    }

    @SuppressWarnings("unchecked")
    public P getMyParentFragment() {
        // Unchecked: if the parent is not a P, the ClassCastException shows up where the caller
        // uses the result.
        return (P) getParentFragment();
    }

    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    public void addFragment(Fragment fragment, int containerId, String tag) {
        // commitAllowingStateLoss lets this run after state is saved, though such a change can be
        // lost on restore.
        getChildFragmentManager().beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public void replaceFragment(Fragment fragment, int containerId, String tag) {
        getChildFragmentManager().beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public void removeFragment(int containerId) {
        // Does nothing when the container is empty.
        Fragment fragment = getFragment(containerId);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    public Fragment getFragment(int containerId) {
        return getChildFragmentManager().findFragmentById(containerId);
    }
}
