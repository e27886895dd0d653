package com.ml.yunmonitord.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Base of the screens' presenters: the screen that created it is attached as its view, and
 * MessageToView hands a message to that screen's handleMessage on the main thread.
 */
public class BasePresenter {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private Handler.Callback mView;

    public void attachView(Handler.Callback view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public void MessageToView(final Message msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.handleMessage(msg);
                }
            }
        });
    }
}
