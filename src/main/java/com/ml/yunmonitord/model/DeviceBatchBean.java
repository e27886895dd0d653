package com.ml.yunmonitord.model;

import java.util.HashMap;

/**
 * Serial number prefixes known to the app server, each mapped to "0".
 */
public class DeviceBatchBean extends GsonParcelable {
    private HashMap<String, String> Map;

    public static final Creator<DeviceBatchBean> CREATOR = new JsonCreator<>(DeviceBatchBean.class);

    public HashMap<String, String> getMap() {
        return Map;
    }

    public void setMap(HashMap<String, String> Map) {
        this.Map = Map;
    }
}
