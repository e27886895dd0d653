package com.ml.yunmonitord.presenter;

import android.os.Handler;
import android.os.Message;

/**
 * Base of the presenters. The screen that owns the presenter is attached while it is attached to
 * its activity; replies of the controllers (which answer the presenter as a Handler.Callback) and
 * MessageToView reach that screen's handleMessage, and are dropped once it is gone.
 */
public class BasePersenter implements Handler.Callback {
    private Handler.Callback mView;

    public void attachView(Handler.Callback view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public void MessageToView(Message msg) {
        if (mView != null) {
            mView.handleMessage(msg);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        MessageToView(msg);
        return true;
    }
}
