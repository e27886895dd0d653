package com.ml.yunmonitord.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bounded queue whose entries have keys: take() hands out the oldest entry and waits while the
 * queue is empty; put waits while it is full.
 */
public class MapBlockingQueue {
    private final LinkedHashMap<String, Object> mMap = new LinkedHashMap<>();
    private final int mCapacity;

    public MapBlockingQueue(int capacity) {
        mCapacity = capacity;
    }

    public synchronized void put(String key, Object value) throws InterruptedException {
        while (mMap.size() >= mCapacity) {
            wait();
        }
        mMap.put(key, value);
        notifyAll();
    }

    public synchronized Object get(String key) {
        return mMap.get(key);
    }

    public synchronized Object take() throws InterruptedException {
        while (mMap.isEmpty()) {
            wait();
        }
        Iterator<Map.Entry<String, Object>> iterator = mMap.entrySet().iterator();
        Object value = iterator.next().getValue();
        iterator.remove();
        notifyAll();
        return value;
    }
}
