package com.ml.yunmonitord.ui.baseui;

import android.content.Context;

import com.ml.yunmonitord.presenter.BasePersenter;

/**
 * A screen with a presenter. mPersenter is created when the fragment attaches, before initCreat;
 * a BasePersenter sends its replies to this screen's handleMessage until it detaches.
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
        if (mPersenter instanceof BasePersenter) {
            ((BasePersenter) mPersenter).attachView(this);
        }
    }

    @Override
    public void onDetach() {
        if (mPersenter instanceof BasePersenter) {
            ((BasePersenter) mPersenter).detachView();
        }
        super.onDetach();
    }
}
