package com.ml.yunmonitord.http.httproom;

import android.os.Message;

/**
 * Receives the reply of an app server request, on the main thread: the request's what, arg1 0
 * for success, obj its ParcelablePoolObject.
 */
public interface HttpResultCallBack {
    void CallBack(Message message);
}
