package com.ml.yunmonitord.http;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.google.gson.JsonParser;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.util.JSONModelingUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests to the app's server. A request is the message's what and the JSON in its pool object's
 * "httpRequest"; the same message comes back to the callback on the main thread with arg1 0 and
 * the parsed reply in "success_msg", or arg1 1 and the reason in "error_msg".
 */
public class Model {
    private static Model mModel;

    public static synchronized Model peekInstance() {
        if (mModel == null) {
            mModel = new Model();
        }
        return mModel;
    }

    public ParcelablePoolObject getPoolObject() {
        return new ParcelablePoolObject();
    }

    @SuppressWarnings("unchecked")
    public void request(final Message message, final HttpResultCallBack callBack) {
        final Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        JSONObject params;
        try {
            params = new JSONObject(bundle.getString("httpRequest", "{}"));
        } catch (JSONException e) {
            params = new JSONObject();
        }
        IoTCloud.getInstance().server().request(message.what, params, (code, data) -> {
            message.arg1 = 1;
            if (code == IoTCloud.CODE_SUCCESS) {
                try {
                    Object bean = JSONModelingUtil.jsonToMpdel(message.what, new JsonParser().parse(data).getAsJsonObject());
                    if (bean instanceof List) {
                        bundle.putParcelableArrayList("success_msg", new ArrayList<>((List<Parcelable>) bean));
                    } else if (bean instanceof Parcelable) {
                        bundle.putParcelable("success_msg", (Parcelable) bean);
                    }
                    message.arg1 = 0;
                } catch (RuntimeException e) {
                    bundle.putString("error_msg", e.toString());
                }
            } else {
                bundle.putString("error_msg", data);
            }
            callBack.CallBack(message);
        });
    }
}
