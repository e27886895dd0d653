/*
 * Holds each encode choice as raw JSON array text set through setters; initMap then turns each
 * into an ordered map from displayed text to device value. initMap must run after the setters and
 * before getMap, which returns null until then. Each call to initMap rebuilds all six maps from
 * the current text.
 */
package com.ml.yunmonitord.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The encode choices of a channel, each a JSON array text of values or [name, value] pairs.
 */
public class ChannelEcondeAbilityBean extends GsonParcelable {
    private int ResultCode;
    private String AVType;
    private String Resolution;
    private String FrameRate;
    private String BitType;
    private String BitRate;
    private String VideoEncType;
    /**
     * Keyed by the field name, for example "Resolution"; each LinkedHashMap keeps the array's
     * order, so lists built from it follow the device's order.
     */
    private Map<String, LinkedHashMap<String, Integer>> Maps;

    public static final Creator<ChannelEcondeAbilityBean> CREATOR = new JsonCreator<>(ChannelEcondeAbilityBean.class);

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setAVType(String AVType) {
        this.AVType = AVType;
    }

    public void setResolution(String Resolution) {
        this.Resolution = Resolution;
    }

    public void setFrameRate(String FrameRate) {
        this.FrameRate = FrameRate;
    }

    public void setBitType(String BitType) {
        this.BitType = BitType;
    }

    public void setBitRate(String BitRate) {
        this.BitRate = BitRate;
    }

    public void setVideoEncType(String VideoEncType) {
        this.VideoEncType = VideoEncType;
    }

    /**
     * Builds, for each choice, a map from the text shown to the device value: a [name, value]
     * entry maps name to value, a plain entry maps its text to its index.
     */
    public void initMap() {
        Maps = new HashMap<>();
        Maps.put("AVType", toMap(AVType));
        Maps.put("Resolution", toMap(Resolution));
        Maps.put("FrameRate", toMap(FrameRate));
        Maps.put("BitType", toMap(BitType));
        Maps.put("BitRate", toMap(BitRate));
        Maps.put("VideoEncType", toMap(VideoEncType));
    }

    public LinkedHashMap<String, Integer> getMap(String name) {
        return Maps == null ? null : Maps.get(name);
    }

    private static LinkedHashMap<String, Integer> toMap(String array) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // A choice that is never set, or set to empty text, gives an empty map rather than null,
        // so after initMap getMap finds a map for each of the six names.
        if (array == null || array.isEmpty()) {
            return map;
        }
        // Text that is not a JSON array makes the parse or getAsJsonArray throw, and initMap does
        // not catch it.
        JsonArray items = new JsonParser().parse(array).getAsJsonArray();
        for (int i = 0; i < items.size(); i++) {
            JsonElement item = items.get(i);
            if (item.isJsonArray()) {
                // Example: [["720P",3],["1080P",5]] maps 720P to 3 and 1080P to 5; only the first
                // two items of a pair are read, and a repeated name keeps the later value.
                map.put(item.getAsJsonArray().get(0).getAsString(), item.getAsJsonArray().get(1).getAsInt());
            } else {
                // Example: ["CBR","VBR"] maps CBR to 0 and VBR to 1, each entry's position in the
                // array.
                map.put(item.getAsString(), i);
            }
        }
        return map;
    }
}
