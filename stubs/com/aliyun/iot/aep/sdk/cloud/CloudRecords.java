package com.aliyun.iot.aep.sdk.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cloud-storage part of the cloud stand-in: the recordings each device uploaded, kept in
 * memory (what a device keeps on its own card is its DeviceStore's). The device side adds them as
 * it uploads; the app lists them by time, deletes and downloads them, and the player reads their
 * length.
 */
public class CloudRecords {
    public static final int CODE_NOT_FOUND = 404;

    static class Record {
        String fileName;
        long beginTime;
        long endTime;
    }

    private final IoTCloud mCloud;
    private final Map<String, List<Record>> mRecords = new HashMap<>();
    private int mNext;

    CloudRecords(IoTCloud cloud) {
        mCloud = cloud;
    }

    /**
     * The device uploaded its recording from beginTime to endTime (epoch seconds); returns the
     * file's name.
     */
    public synchronized String add(String iotId, long beginTime, long endTime) {
        Record r = new Record();
        r.fileName = iotId + "_" + beginTime + "_" + (++mNext) + ".mp4";
        r.beginTime = beginTime;
        r.endTime = endTime;
        list(iotId).add(r);
        return r.fileName;
    }

    /**
     * Replies {"recordFileList":[{"fileName","beginTime","endTime","fileSize"}],"nextValid"} with
     * the device's recordings overlapping beginTime..endTime, oldest first, page (from 0) of
     * pageSize.
     */
    public synchronized void query(String iotId, long beginTime, long endTime, int page, int pageSize, IoTCloud.Callback callback) {
        List<Record> found = new ArrayList<>();
        for (Record r : list(iotId)) {
            if (r.endTime > beginTime && r.beginTime < endTime) {
                found.add(r);
            }
        }
        found.sort((a, b) -> Long.compare(a.beginTime, b.beginTime));
        try {
            JSONArray files = new JSONArray();
            for (int i = page * pageSize; i < Math.min(found.size(), (page + 1) * pageSize); i++) {
                Record r = found.get(i);
                files.put(new JSONObject().put("fileName", r.fileName).put("beginTime", r.beginTime)
                        .put("endTime", r.endTime).put("fileSize", size(r)));
            }
            mCloud.reply(callback, IoTCloud.CODE_SUCCESS, new JSONObject().put("recordFileList", files)
                    .put("nextValid", found.size() > (page + 1) * pageSize).toString());
        } catch (JSONException e) {
            mCloud.reply(callback, CODE_NOT_FOUND, e.getMessage());
        }
    }

    /**
     * Deletes the named recordings; replies {"deleted":n}.
     */
    public synchronized void delete(String iotId, List<String> fileNames, IoTCloud.Callback callback) {
        int n = 0;
        for (Record r : new ArrayList<>(list(iotId))) {
            if (fileNames.contains(r.fileName)) {
                list(iotId).remove(r);
                n++;
            }
        }
        mCloud.reply(callback, IoTCloud.CODE_SUCCESS, "{\"deleted\":" + n + "}");
    }

    /**
     * Writes the named recording to path; replies the path, or CODE_NOT_FOUND.
     */
    public synchronized void download(String iotId, String fileName, String path, IoTCloud.Callback callback) {
        Record r = find(iotId, fileName);
        if (r == null) {
            mCloud.reply(callback, CODE_NOT_FOUND, fileName);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[(int) Math.min(size(r), 64 * 1024)]);
            mCloud.reply(callback, IoTCloud.CODE_SUCCESS, path);
        } catch (IOException e) {
            mCloud.reply(callback, CODE_NOT_FOUND, e.getMessage());
        }
    }

    /**
     * Length of a recording in ms; 0 when there is no such recording.
     */
    public synchronized long durationMs(String iotId, String fileName) {
        Record r = find(iotId, fileName);
        return r == null ? 0 : (r.endTime - r.beginTime) * 1000;
    }

    private Record find(String iotId, String fileName) {
        for (Record r : list(iotId)) {
            if (r.fileName.equals(fileName)) {
                return r;
            }
        }
        return null;
    }

    private static long size(Record r) {
        return (r.endTime - r.beginTime) * 64 * 1024;
    }

    private List<Record> list(String iotId) {
        List<Record> list = mRecords.get(iotId);
        if (list == null) {
            list = new ArrayList<>();
            mRecords.put(iotId, list);
        }
        return list;
    }
}
