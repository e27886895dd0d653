package com.ml.yunmonitord.ui.baseui;

import android.content.Context;

import com.ml.yunmonitord.presenter.BasePresenter;

/**
 * A screen with a presenter. mPersenter is created when the fragment attaches, before initCreat,
 * and a BasePresenter gets the screen as its view.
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
        if (mPersenter instanceof BasePresenter) {
            ((BasePresenter) mPersenter).attachView(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mPersenter instanceof BasePresenter) {
            ((BasePresenter) mPersenter).detachView();
        }
    }
}
