/*
 * Builds a device command by wrapping the given OSD values under "OSD" inside "Data", beside fixed
 * Type, Dev and Ch entries, and storing that map as a JSON string in the bean's payload.
 */
package com.ml.yunmonitord.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.model.TransControlV2Bean;

import java.util.HashMap;
import java.util.Map;

public class OSDUtil {
    /**
     * The TransControlv2 command that sets the given OSD (on-screen text) values of channel 1.
     */
    public static TransControlV2Bean creatTransControlV2Bean(JsonObject osd) {
        JsonObject data = new JsonObject();
        data.add("OSD", osd);
        // This is a HashMap, so the order of keys in the payload JSON is not fixed.
        Map<String, Object> map = new HashMap<>();
        map.put("Type", 1);
        map.put("Dev", 1);
        map.put("Ch", 1);
        map.put("Data", data);
        TransControlV2Bean bean = new TransControlV2Bean();
        bean.setCommand("frmSingleLineOSD");
        bean.setPayload(new Gson().toJson(map));
        return bean;
    }
}
