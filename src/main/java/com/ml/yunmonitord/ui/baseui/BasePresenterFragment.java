package com.ml.yunmonitord.ui.baseui;

import android.content.Context;

/**
 * A screen with a presenter. mPersenter is created when the fragment attaches, before initCreat.
 */
public abstract class BasePresenterFragment<T> extends BaseFragment {
    public T mPersenter;

    public abstract T creatPersenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mPersenter == null) {
            mPersenter = creatPersenter();
        }
    }
}
