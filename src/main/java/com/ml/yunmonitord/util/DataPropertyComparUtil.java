package com.ml.yunmonitord.util;

import com.google.gson.Gson;

/**
 * Copies and compares beans field by field through their JSON form.
 */
public class DataPropertyComparUtil {
    private static final Gson mGson = new Gson();

    /**
     * A deep copy of the bean as the given class; null for null.
     */
    public static <T> T copyData(Object data, Class<T> cls) {
        if (data == null) {
            return null;
        }
        return mGson.fromJson(mGson.toJson(data), cls);
    }

    /**
     * True when the two beans differ in any field.
     */
    public static boolean moreConsistent(Object edited, Object snapshot) {
        if (edited == null || snapshot == null) {
            return edited != snapshot;
        }
        return !mGson.toJsonTree(edited).equals(mGson.toJsonTree(snapshot));
    }
}
