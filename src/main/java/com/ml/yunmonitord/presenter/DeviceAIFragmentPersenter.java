package com.ml.yunmonitord.presenter;

import android.os.Message;

import com.google.gson.Gson;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.FaceLibLinkBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Presenter of a cloud device's smart (AI) list (DeviceAIFragment) and the face library screens it
 * opens: the device's face libraries are read (service "GetFaceLib", answered with a FaceLibBean)
 * and added ("AddFaceLib", answered with a ResultBean of the device's result code) through the
 * cloud. A failed call answers with arg1 1 and no obj.
 */
public class DeviceAIFragmentPersenter extends BasePersenter {

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.arg1 != 0) {
            msg.obj = null;
        }
        return super.handleMessage(msg);
    }

    public void getAIFaceLib(String deviceId, int what, int start, int count) {
        try {
            DeviceListController.getInstance().aliyunService(what, deviceId, "GetFaceLib", new JSONObject().put("Start", start).put("Count", count), this);
        } catch (JSONException e) {
            MessageToView(Message.obtain(null, what, 1, 0));
        }
    }

    public void addAIFaceLib(String deviceId, int what, String name, int type, int num, List<FaceLibLinkBean> list) {
        try {
            JSONObject params = new JSONObject().put("Name", name).put("Type", type).put("Num", num)
                    .put("LinkList", new JSONArray(new Gson().toJson(list)));
            DeviceListController.getInstance().aliyunService(what, deviceId, "AddFaceLib", params, this);
        } catch (JSONException e) {
            MessageToView(Message.obtain(null, what, 1, 0));
        }
    }
}
