package com.aliyun.iot.aep.sdk.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the face libraries a recorder keeps (its firmware, reached through the cloud's
 * device services "GetFaceLib" and "AddFaceLib"): each library has an id, a name and a type (1
 * allow list, 2 block list, 4 other). Names are unique on a device.
 */
class CloudFaceLibs {
    static final int CODE_NAME_EXISTS = 31;
    static final int CODE_NO_NAME = 1;

    private final List<JSONObject> mLibs = new ArrayList<>();
    private int mNextId = 1;

    /**
     * {"Start","Count"} gives {"ResultCode":0,"EngineItems":[{"Id","Name","Type"}…]} of those
     * libraries.
     */
    String list(JSONObject args) throws JSONException {
        JSONArray items = new JSONArray();
        int start = Math.max(0, args.optInt("Start"));
        for (int i = start; i < mLibs.size() && i < start + args.optInt("Count", mLibs.size()); i++) {
            items.put(mLibs.get(i));
        }
        return new JSONObject().put("ResultCode", 0).put("EngineItems", items).toString();
    }

    /**
     * {"Name","Type"} adds a library; replies {"ResultCode"}: 0 added, CODE_NAME_EXISTS when a
     * library has that name, CODE_NO_NAME for an empty name.
     */
    String add(JSONObject args) throws JSONException {
        String name = args.optString("Name").trim();
        int code = name.isEmpty() ? CODE_NO_NAME : 0;
        for (JSONObject lib : mLibs) {
            code = lib.getString("Name").equals(name) ? CODE_NAME_EXISTS : code;
        }
        if (code == 0) {
            mLibs.add(new JSONObject().put("Id", mNextId++).put("Name", name).put("Type", args.optInt("Type", 1)));
        }
        return new JSONObject().put("ResultCode", code).toString();
    }
}
