/*
 * Handles two kinds of device command for the live view through two paths. Preset reads and writes
 * go through DeviceListController.aliyunService with this presenter as the receiver, under the
 * reply codes passed there. Light reads and writes call the cloud SDK directly through transData,
 * which unwraps the device reply and hands a result code and the Data text to a callback. Both
 * paths wrap their request with command(), which nests a Payload holding Type, Dev 1, the channel
 * and Data.
 */
package com.ml.yunmonitord.presenter;

import android.os.Message;

import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.google.gson.Gson;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.LightConfigResultBean;
import com.ml.yunmonitord.model.PTZ2Bean;
import com.ml.yunmonitord.util.EventType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Presenter of the live-view screen: a cloud device's preset points (PRESET_GET / PRESET_SET)
 * and its light settings (LIGHT_CONFIG / LIGHT_CONFIG_SET), sent as device commands; replies
 * reach the screen's handleMessage with arg1 0 on success.
 */
public class MediaPlayFragmentPersenter extends BasePersenter {
    public enum RequestAbilityStatus {
        REQUESTING, REQUEST_SUCCESS, REQUEST_FAIL
    }

    /**
     * Shared by the preset read (Type 0) and write (Type 1).
     */
    static final String PRESET_COMMAND = "frmPresetPara";

    public void getPresetPorint(String devId, int ch) {
        // 1048722 is the code under which this read's reply returns to the screen; the Data object
        // is empty for a read.
        DeviceListController.getInstance().aliyunService(1048722, devId, "TransControlv2", command(PRESET_COMMAND, 0, ch, new JSONObject()), this);
    }

    public void setPresetPorint(String devId, int ch, List<PTZ2Bean.PresetBean> presets) {
        try {
            // Gson turns the presets into JSON text, which is then parsed into a JSONArray so
            // PresetList nests as an array, not as a string.
            JSONObject data = new JSONObject().put("PresetList", new org.json.JSONArray(new Gson().toJson(presets)));
            DeviceListController.getInstance().aliyunService(1048724, devId, "TransControlv2", command(PRESET_COMMAND, 1, ch, data), this);
        } catch (JSONException e) {
            // A build failure is reported under the same code as the write, with arg1 1 and arg2
            // -10, the same -10 the light calls use for unreadable JSON.
            MessageToView(Message.obtain(null, 1048724, 1, -10));
        }
    }

    /**
     * Reads the supported lights (frmImageCapability), then the light settings (frmVideoParaEx);
     * answers 65641 with a LightConfigResultBean of both.
     */
    public void getLightConfig(String devId, int ch) {
        // The settings request is sent only from inside this callback, so it runs only after the
        // capability read succeeds; any failure stops the chain and reports arg1 1 with the
        // failing code in arg2.
        transData(devId, command("frmImageCapability", 0, ch, new JSONObject()), (code, capability) -> {
            if (code != 0) {
                MessageToView(Message.obtain(null, EventType.LIGHT_CONFIG, 1, code));
                return;
            }
            transData(devId, command("frmVideoParaEx", 0, ch, new JSONObject()), (code2, settings) -> {
                if (code2 != 0) {
                    MessageToView(Message.obtain(null, EventType.LIGHT_CONFIG, 1, code2));
                    return;
                }
                try {
                    JSONObject data = new JSONObject(settings);
                    JSONObject ability = new JSONObject(capability);
                    // The capability fields are copied into the settings object so one bean
                    // carries both; a missing SupportTWDR becomes 0.
                    data.put("SupportLights", ability.opt("SupportLights")).put("SupportTWDR", ability.optInt("SupportTWDR"));
                    // Success is arg1 0, arg2 0, with the bean as obj.
                    MessageToView(Message.obtain(null, EventType.LIGHT_CONFIG, 0, 0, new Gson().fromJson(data.toString(), LightConfigResultBean.class)));
                } catch (JSONException e) {
                    MessageToView(Message.obtain(null, EventType.LIGHT_CONFIG, 1, -10));
                }
            });
        });
    }

    /**
     * Stores the light type and day/night mode; answers 65648.
     */
    public void setLightConfig(String devId, int ch, LightConfigResultBean bean) {
        try {
            // Only the light type and day/night mode are written; the rest of the bean is not
            // sent.
            JSONObject data = new JSONObject().put("LightType", bean.getLightType())
                    .put("DayNightMode", new JSONObject(new Gson().toJson(bean.getDayNightMode())));
            // The callback's code becomes arg1 as is: 0 on success, otherwise the device's Result
            // or the cloud's error code.
            transData(devId, command("frmVideoParaEx", 1, ch, data), (code, reply) -> MessageToView(Message.obtain(null, EventType.LIGHT_CONFIG_SET, code, 0)));
        } catch (JSONException e) {
            MessageToView(Message.obtain(null, EventType.LIGHT_CONFIG_SET, 1, -10));
        }
    }

    private static JSONObject command(String cmd, int type, int ch, JSONObject data) {
        try {
            // Payload is stored as a string, not a nested object, so the device receives JSON text
            // inside JSON, and transData parses it back in two steps.
            return new JSONObject().put("Command", cmd)
                    .put("Payload", new JSONObject().put("Type", type).put("Dev", 1).put("Ch", ch).put("Data", data).toString());
        } catch (JSONException e) {
            // With an empty object Command and Payload are both missing.
            return new JSONObject();
        }
    }

    /**
     * A device command through the cloud; answers the device's Result (or the cloud's error
     * code) and its Data as text.
     */
    private void transData(String devId, JSONObject params, IoTCloud.Callback callback) {
        IoTCloud.getInstance().devices().invokeService(UserInfoController.getInstance().getUserInfoBean().getToken(), devId, "TransControlv2", params, (code, data) -> {
            // A cloud-level failure passes the cloud's own code with null data, so callers must
            // check the code before reading the text.
            if (code != IoTCloud.CODE_SUCCESS) {
                callback.onResponse(code, null);
                return;
            }
            try {
                JSONObject reply = new JSONObject(new JSONObject(data).getString("Payload"));
                // A missing Result reads as 0 and a missing Data as "{}", so getLightConfig can
                // always parse the settings text of a successful reply.
                callback.onResponse(reply.optInt("Result"), reply.optJSONObject("Data") == null ? "{}" : reply.getJSONObject("Data").toString());
            } catch (JSONException e) {
                // A reply without a readable Payload is reported as -10.
                callback.onResponse(-10, null);
            }
        });
    }
}
