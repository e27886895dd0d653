/*
 * Backs the light settings screen for one channel of a LAN device by overriding getLightConfig and
 * setLightConfig from MediaLightConfigFragment. Both wrap their payload in a JSON envelope in task
 * and queue it through I8HTask for the device and channel given by setDevice. Replies come back on
 * this screen's tag and are unwrapped from I8HReplayRequsetBean before the parent's handleMessage
 * sees them.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;

import com.google.gson.Gson;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.presenter.I8HTask;
import com.ml.yunmonitord.util.EventType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Light settings of a LAN device's channel, read and stored through IPDirectConnectionController
 * (20600 / 20601, answered on this screen's tag).
 */
public class I8HMediaLightConfigFragment extends MediaLightConfigFragment {
    public static final String TAG = "I8HMediaLightConfigFragment";
    private I8HDeviceInfo mDevice;
    private int mChannel;

    /**
     * Must run before any request is made; task reads mDevice, so without it the first request
     * fails with a NullPointerException.
     */
    public void setDevice(I8HDeviceInfo device, int channel) {
        mDevice = device;
        mChannel = channel;
    }

    @Override
    public void initCreat() {
        // Registered before super.initCreat so the tag is already listening if creation sends a
        // request.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        super.initCreat();
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    void getLightConfig() {
        task(EventType.I8H_LIGHT_GET, new JSONObject());
    }

    @Override
    void setLightConfig() {
        try {
            // Sends the four fields of mBean; DayNightMode goes through Gson to JSON text and back
            // into a JSONObject so it nests as an object rather than a string. A JSONException is
            // only logged and nothing is queued.
            task(EventType.I8H_LIGHT_SET, new JSONObject().put("LightType", mBean.getLightType()).put("IcrLightMode", mBean.getIcrLightMode())
                    .put("IcrLightAue", mBean.getIcrLightAue()).put("DayNightMode", new JSONObject(new Gson().toJson(mBean.getDayNightMode()))));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void task(int what, JSONObject data) {
        String context = null;
        try {
            // Type is 0 for a read and 1 for anything else, so setLightConfig sends 1. If building
            // fails, context stays null and the task is still queued with it.
            context = new JSONObject().put("Type", what == EventType.I8H_LIGHT_GET ? 0 : 1).put("Dev", 1).put("Ch", mChannel).put("Data", data).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        I8HTask.queue(what, mDevice.getOperator(), mChannel, mDevice.getChanNum(), context, null);
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Rebuilds the message with the bean's result data as obj, keeping what, arg1 and arg2, so
        // the parent handles the plain result; any other obj is ignored and reported unhandled.
        if (msg.obj instanceof I8HReplayRequsetBean) {
            return super.handleMessage(Message.obtain(null, msg.what, msg.arg1, msg.arg2, ((I8HReplayRequsetBean) msg.obj).getResultData()));
        }
        return false;
    }
}
