package com.aliyun.iot.aep.sdk.cloud;

import android.graphics.Bitmap;

import com.aliyun.iot.aep.sdk.framework.AApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The alarms part of the cloud stand-in: the alarm messages devices raise (type, time and the
 * picture taken), kept in memory, and their push to the app. An account sees and is pushed the
 * alarms of the devices it owns or has shared.
 */
public class CloudAlarms {
    private final IoTCloud mCloud;
    private final List<JSONObject> mAlarms = new ArrayList<>();
    /**
     * userId of each listening account → its push channel.
     */
    private final Map<String, IoTCloud.Callback> mPush = new HashMap<>();
    private int mNext;

    CloudAlarms(IoTCloud cloud) {
        mCloud = cloud;
    }

    /**
     * The device raises an alarm of type at time (epoch seconds) with a picture; it is pushed to
     * each listening account that may use the device, as {"id","iotId","type","time","picture"}.
     */
    public synchronized String raise(String iotId, int type, long time) throws JSONException {
        String id = "a" + (++mNext);
        JSONObject alarm = new JSONObject().put("id", id).put("iotId", iotId).put("type", type).put("time", time)
                .put("picture", picture(id));
        mAlarms.add(alarm);
        for (Map.Entry<String, IoTCloud.Callback> push : mPush.entrySet()) {
            if (mCloud.devices().canUse(push.getKey(), iotId)) {
                mCloud.reply(push.getValue(), IoTCloud.CODE_SUCCESS, alarm.toString());
            }
        }
        return id;
    }

    /**
     * The push channel of the signed-in account; a null callback closes it.
     */
    public synchronized void listen(String token, IoTCloud.Callback callback) {
        CloudAccounts.Account account = mCloud.accounts().checkToken(token);
        if (account == null) {
            return;
        }
        if (callback == null) {
            mPush.remove(account.userId);
        } else {
            mPush.put(account.userId, callback);
        }
    }

    /**
     * Replies the account's alarms, newest first, as a JSON array.
     */
    public synchronized void query(String token, IoTCloud.Callback callback) {
        CloudAccounts.Account account = mCloud.accounts().checkToken(token);
        if (account == null) {
            mCloud.reply(callback, IoTCloud.CODE_TOKEN_INVALID, "token invalid");
            return;
        }
        JSONArray list = new JSONArray();
        for (int i = mAlarms.size() - 1; i >= 0; i--) {
            if (mCloud.devices().canUse(account.userId, mAlarms.get(i).optString("iotId"))) {
                list.put(mAlarms.get(i));
            }
        }
        mCloud.reply(callback, IoTCloud.CODE_SUCCESS, list.toString());
    }

    /**
     * The picture the camera took, as a file; "" when it cannot be written.
     */
    private static String picture(String id) {
        File file = new File(AApplication.getInstance().getCacheDir(), "alarm_" + id + ".jpg");
        Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF808080);
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
