/*
 * Keeps the cloud recordings of one device in mList, shared by listing and deleting. Both list
 * calls go through query, which clears the list for a first-page request and appends for a more
 * request, then tells the view whether another page exists. A delete that succeeds removes the
 * matching entries from the same list and sends it back; a download writes the file under the
 * app's storage path, named by the record id.
 */
package com.ml.yunmonitord.presenter;

import android.os.Message;

import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.google.gson.Gson;
import com.ml.yunmonitord.model.CloudFileBean;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.EventType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A cloud device's cloud-storage recordings: lists them by time ("yyyy-MM-dd HH:mm:ss"; page by
 * page, kept in getList()), deletes and downloads them (into the app's storage path). Replies:
 * 1048690 / 1048692 (arg2 1 while more pages follow), 1048693 and 1048695 (obj the saved file),
 * arg1 0 on success.
 */
public class MediaPlayVideo4CloudFragmentPersenter extends BasePersenter {
    /**
     * Each query asks for at most this many records per page.
     */
    static final int PAGE_SIZE = 50;
    private final List<CloudFileBean> mList = new ArrayList<>();

    public void getCloudRecordList(String devId, String startTime, String endTime, int page) {
        query(EventType.CLOUD_QUERY_FILE, devId, startTime, endTime, page);
    }

    public void getMoreCloudRecordList(String devId, String startTime, String endTime, int page) {
        query(EventType.CLOUD_QUERY_FILE_MORE, devId, startTime, endTime, page);
    }

    private void query(int what, String devId, String startTime, String endTime, int page) {
        // The text times are turned into milliseconds and divided by 1000, so the cloud gets whole
        // seconds and any milliseconds are dropped.
        IoTCloud.getInstance().records().query(devId, TimeUtils.dateToMillisecondv3(startTime) / 1000, TimeUtils.dateToMillisecondv3(endTime) / 1000,
                page, PAGE_SIZE, (code, data) -> {
                    boolean more = false;
                    if (code == IoTCloud.CODE_SUCCESS) {
                        try {
                            JSONObject reply = new JSONObject(data);
                            if (what == EventType.CLOUD_QUERY_FILE) {
                                // Only a first-page request starts over; a more request appends to
                                // what is already held.
                                mList.clear();
                            }
                            mList.addAll(Arrays.asList(new Gson().fromJson(reply.getJSONArray("recordFileList").toString(), CloudFileBean[].class)));
                            // A reply without nextValid counts as the last page, so arg2 is 0.
                            more = reply.optBoolean("nextValid");
                        } catch (JSONException e) {
                            // The first-page clear has already run by then, so a first-page reply
                            // that cannot be read leaves the list empty.
                            code = -10;
                        }
                    }
                    // Sent in every case, including cloud failure, with that failure's code as
                    // arg1.
                    MessageToView(Message.obtain(null, what, code, more ? 1 : 0));
                });
    }

    public List<CloudFileBean> getList() {
        // The live list is returned, so later query or delete replies change what the caller
        // holds.
        return mList;
    }

    public void deleteCloudRecordList(String devId, List<String> sources) {
        IoTCloud.getInstance().records().delete(devId, sources, (code, data) -> {
            if (code == IoTCloud.CODE_SUCCESS) {
                // Iterating over a copy lets entries be removed from mList without a
                // ConcurrentModificationException.
                for (CloudFileBean bean : new ArrayList<>(mList)) {
                    // Records are matched by file name, so sources must hold file names.
                    if (sources.contains(bean.getFileName())) {
                        mList.remove(bean);
                    }
                }
            }
            // The list is sent even when the delete fails, then unchanged.
            MessageToView(Message.obtain(null, EventType.CLOUD_DELETE_FILE, code, 0, mList));
        });
    }

    public void downCloudRecord(String devId, String id) {
        // The id is appended directly to the storage path, so the file takes the record id as its
        // name; obj carries the callback data.
        IoTCloud.getInstance().records().download(devId, id, FileUtils.getFileStoragePath() + id, (code, data) ->
                MessageToView(Message.obtain(null, EventType.CLOUD_DOWN_FILE, code, 0, data)));
    }
}
