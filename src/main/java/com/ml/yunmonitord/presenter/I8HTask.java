package com.ml.yunmonitord.presenter;

import android.os.Message;

import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;

/**
 * Queues a LAN device request on the task thread (IPDirectConnectionController.addTask): the
 * request bean with the login handle, channel, number, request JSON and the data a set writes;
 * the reply comes back with the same code.
 */
public final class I8HTask {

    private I8HTask() {
    }

    public static void queue(int code, long operator, int channel, int time, String context, Object data) {
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
        bean.setUserHandler(operator);
        bean.setChannel(channel);
        bean.setTime(time);
        bean.setContext(context);
        bean.setResultData(data);
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, code, bean));
    }
}
