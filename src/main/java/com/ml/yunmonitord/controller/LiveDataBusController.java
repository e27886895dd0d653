package com.ml.yunmonitord.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message bus between controllers and screens. A receiver registers under a tag (usually its
 * class name); a message sent to that tag is handed to every receiver registered under it, always
 * on the main thread, whatever thread sent it.
 */
public class LiveDataBusController {
    private static volatile LiveDataBusController mLiveDataBusController;
    private final Map<String, List<Handler.Callback>> mRegisterMap = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static LiveDataBusController getInstance() {
        if (mLiveDataBusController == null) {
            synchronized (LiveDataBusController.class) {
                if (mLiveDataBusController == null) {
                    mLiveDataBusController = new LiveDataBusController();
                }
            }
        }
        return mLiveDataBusController;
    }

    /**
     * @param owner the lifecycle owner of the receiver; null keeps it until removeRegister
     */
    public void addRegister(String tag, Handler.Callback callback, Object owner) {
        synchronized (mRegisterMap) {
            List<Handler.Callback> list = mRegisterMap.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                mRegisterMap.put(tag, list);
            }
            if (!list.contains(callback)) {
                list.add(callback);
            }
        }
    }

    public void removeRegister(String tag, Handler.Callback callback, Object owner) {
        synchronized (mRegisterMap) {
            List<Handler.Callback> list = mRegisterMap.get(tag);
            if (list != null) {
                list.remove(callback);
                if (list.isEmpty()) {
                    mRegisterMap.remove(tag);
                }
            }
        }
    }

    public void sendBusMessage(final String tag, final Message message) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<Handler.Callback> receivers;
                synchronized (mRegisterMap) {
                    List<Handler.Callback> list = mRegisterMap.get(tag);
                    if (list == null) {
                        return;
                    }
                    receivers = new ArrayList<>(list);
                }
                for (Handler.Callback callback : receivers) {
                    callback.handleMessage(message);
                }
            }
        });
    }

    public void sendBusMessage(List<String> tags, Message message) {
        for (String tag : tags) {
            sendBusMessage(tag, message);
        }
    }
}
