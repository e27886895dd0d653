package com.ml.yunmonitord.controller;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.i8hsdk.I8H.I8HAPI;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.model.FindFileByTranDateBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.util.I8HPermissionUtils;
import com.ml.yunmonitord.util.MapBlockingQueue;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.view.timebar.TimeRuleView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps devices by serial number, logs them in from a background queue, and queries and plays back
 * recordings through I8HAPI.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {


    private final CompositeDisposable mCom;
    /**
     * Devices keyed by serial number. This is the map the UI results are written back to.
     */
    Map<String, I8HDeviceInfo> map;
    /**
     * Devices waiting for the login loop, keyed by serial number.
     */
    private MapBlockingQueue waitLogMap;
    Integer waitLogMapLock;
    boolean taskRunFlag;

    private void loginTask() {
        Observable
                .create(new ObservableOnSubscribe<I8HDeviceInfo>() {
                    @Override
                    public void subscribe(ObservableEmitter<I8HDeviceInfo> e) throws Exception {
                        // This loop runs on the IO thread and blocks in take() until a device is
                        // queued. Status is set to 2 while logging in, 3 on a failed login and 1
                        // on success.
                        while (taskRunFlag) {
                            I8HDeviceInfo item = (I8HDeviceInfo) waitLogMap.take();
                            byte[] ret = new byte[1024];
                            item.setIsLogin(2);
                            long loginid = I8HAPI.Login(item.getIp(), item.getPort(), item.getUserName(), item.getPassWord(), ret);
                            if (loginid == 0) {
                                item.setIsLogin(3);
                                e.onNext(item);
                                continue;
                            }
                            // On success a new info object is built from the login reply. It
                            // replaces the map entry on the main thread, not the queued item.
                            I8HDeviceInfo info = formatI8HDeviceInfo(loginid, ret, item.getDeviceName(), item.getIp(), item.getPort() +
                                    "", item.getUserName(), item.getPassWord());
                            info.setIsLogin(1);
                            e.onNext(info);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())               // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(new Observer<I8HDeviceInfo>() {
                    Disposable dis;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // 监听开始
                        mCom.add(d);
                        this.dis = d;
                    }

                    @Override
                    public void onNext(I8HDeviceInfo info) {
                        // A result is applied only if the device is still in map under its serial
                        // number, so removed devices are ignored.
                        I8HDeviceInfo i8HDeviceInfo = map.get(info.getSerialNo());
                        if (i8HDeviceInfo != null) {
                            if (info.getIsLogin() == 1) {
                                map.put(info.getSerialNo(), info);
                                // The admin check reads the user name of the entry already in map,
                                // not the new info.
                                if ("admin".equals(i8HDeviceInfo.getUserName())) {
                                    I8HPermissionUtils.creatAdminPermission(info);
                                } else {
                                    getUserPermission(info);
                                }
                            } else {
                                // On failure only the status is copied, keeping the existing
                                // entry, so loginTaskRun can queue it again as state 3.
                                i8HDeviceInfo.setIsLogin(info.getIsLogin());
                            }
                            updataUIData();//登录成功的单独更新ui，没必要等登录全部成功再批量更新
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception from take() or Login ends the loop, so no further logins
                        // run until loginTask is started again.
                        dis.dispose();// 切断开始发射的事件
                        mCom.remove(dis); // 取消订阅
                    }

                    @Override
                    public void onComplete() {
                        updataUIData();
                        dis.dispose();// 切断开始发射的事件
                        mCom.remove(dis); // 取消订阅
                    }
                });
    }

    /**
     * Under waitLogMapLock, only devices in state 3 that are not already queued by serial number
     * get queued, so a device is never queued twice.
     */
    private void loginTaskRun() {
        synchronized (waitLogMapLock) {
            Collection<I8HDeviceInfo> values = map.values();

            for (I8HDeviceInfo info : values) {
                // Each device is wrapped on its own, so a failed put does not stop the rest from
                // being queued.
                try {
                    if (info.getIsLogin() == 3 && waitLogMap.get(info.getSerialNo()) == null) {
                        waitLogMap.put(info.getSerialNo(), info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public boolean logout(long loginID) {
        I8HAPI.Logout(loginID);
        return false;
    }

    /**
     * Returns 0 when loginID is 0 or the query fails. Otherwise it returns the first value the SDK
     * writes into FileCount.
     */
    public int findFile4Month(long loginID, String time, int channel) {
        if (loginID == 0) return 0;
        int FileCount[] = new int[2];
        try {
            String splits[] = time.split("-");
            String year = splits.length > 0 ? splits[0] : "0";
            // Only a leading zero triggers the replace, so "07" becomes "7" while "10" stays as it
            // is. An unparsable part throws inside the try, and the count stays 0.
            String month = splits.length > 1 ? (splits[1].startsWith("0") ? splits[1].replace("0", "") : splits[1]) :
                    "0";
            int days = TimeUtils.getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));
            I8HAPI.FindFile4Monthly(loginID, channel, Integer.valueOf(year), Integer.valueOf(month), days, FileCount);
            int FileTotal = FileCount[0];
            Log.e("wy", "==findFile4Month==" + I8HAPI.GetLastError() + "=======" + FileTotal);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return FileCount[0];
    }

    /**
     * Returns an empty list when loginID is 0. Each part covers one recording of that day on the
     * channel.
     */
    public List<TimeRuleView.TimePart> findFile(long loginID, String date, int channel, int fileType, int isAnd) {
        List<TimeRuleView.TimePart> list = new ArrayList<>();
        if (loginID == 0) return list;
        byte[] bytes = new byte[1024 * 1024];

        JSONObject jsonO = new JSONObject();
        try {
            int tTtime = (int) (TimeUtils.dateToMillisecondv3(date + " 00:00:00") / 1000);
            String[] splits = date.split("-");
            String year = splits.length > 0 ? splits[0] : "0";
            String month = splits.length > 1 ? (splits[1].startsWith("0") ? splits[1].replace("0", "") : splits[1]) : "0";
            String day = splits.length > 2 ? (splits[2].startsWith("0") ? splits[2].replace("0", "") : splits[2]) : "0";

            JSONObject StartTime = new JSONObject();
            JSONObject StopTime = new JSONObject();
            StartTime.put("Year", Integer.valueOf(year));
            StartTime.put("Month", Integer.valueOf(month));
            StartTime.put("Day", Integer.valueOf(day));
            StartTime.put("Hour", 0);
            StartTime.put("Minute", 0);
            StartTime.put("Second", 0);


            StopTime.put("Year", Integer.valueOf(year));
            StopTime.put("Month", Integer.valueOf(month));
            StopTime.put("Day", Integer.valueOf(day));
            StopTime.put("Hour", 23);
            StopTime.put("Minute", 59);
            StopTime.put("Second", 59);
            jsonO.put("Channel", channel);
            jsonO.put("FileType", fileType);
            jsonO.put("IsAnd", isAnd);
            jsonO.put("StartTime", StartTime);
            jsonO.put("StopTime", StopTime);
            Log.e("wy", "==findfile==" + jsonO);
            String json = jsonO.toString();
            int retCode = I8HAPI.FindFilev2(loginID, json, bytes);
            Log.e("wy", "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));

            if (retCode == 1) {
                String s = new String(bytes, "UTF-8");
                // The reply is cut from the second byte to the last ']' and wrapped in brackets,
                // which drops the zero padding of the 1 MB buffer. With no ']' the substring
                // throws, and whatever was added so far is returned.
                String result_stringv2 = "[" + s.substring(1, s.lastIndexOf("]")) + "]";

                Log.e("wy", "==result_stringv2==" + result_stringv2);

                JSONArray jsonArray = new JSONArray(result_stringv2);
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject recordInfo = new JSONObject(jsonArray.get(j).toString());
                    String StartTimeS = recordInfo.getString("StartTime");
                    String StopTimeS = recordInfo.getString("StopTime");
                    TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
                    // Both offsets are seconds since local midnight of date, since tTtime is also
                    // in seconds. A record starting at 01:30:00 gives 5400.
                    timePart.startTime = (int) TimeUtils.dateToMillisecondv2(StartTimeS) - tTtime;
                    timePart.endTime = (int) TimeUtils.dateToMillisecondv2(StopTimeS) - tTtime;
                    list.add(timePart);
                }
                Log.e("wy", "==list==" + new Gson().toJson(list));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // Queries one day's recordings of a channel through TranData "frmVideoRecordsQuery".
    public List<TimeRuleView.TimePart> findFileByTranData(long loginID, String date, int channel, int queryType) {
        List<TimeRuleView.TimePart> list = new ArrayList<>();
        if (loginID == 0) return list;
        byte[] bytes = new byte[1024 * 1024];

        int[] RetBufLen = new int[2];
        JSONObject jsonO = new JSONObject();
        try {
            // Local midnight of date in seconds, subtracted from every record so the parts are
            // offsets within the day.
            int tTtime = (int) (TimeUtils.dateToMillisecondv3(date + " 00:00:00") / 1000);
            // "yyyy-MM-dd" becomes "yyyyMMdd", so the window below runs from "...000000" to
            // "...235959".
            date = date.replace("-", "");
            jsonO.put("Type", 0);
            jsonO.put("Dev", 1);
            jsonO.put("Ch", channel);
            JSONObject dataO = new JSONObject();
            JSONArray Channels = new JSONArray();
            Channels.put(channel);
            dataO.put("Channels", Channels);
            dataO.put("DeviceLocalDateTimeStart", date + "000000");
            dataO.put("DeviceLocalDateTimeStop", date + "235959");
            dataO.put("QueryType", queryType);
            jsonO.put("Data", dataO);
            Log.e("wy", "findFileByTranData===jsonObject===" + jsonO.toString());
            byte[] InQryBuf = jsonO.toString().getBytes();

            int retCode = I8HAPI.TranData(loginID, "frmVideoRecordsQuery", InQryBuf, bytes, RetBufLen);

            Log.e("wy", "=findFileByTranData=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
            if (retCode == 1) {
                String s = new String(bytes, "UTF-8");
                // The reply is reshaped to run from the second byte to the last '}', which also
                // drops the zero padding of the 1 MB buffer. With no '}' the substring throws, and
                // the empty or partial list is returned.
                String result_stringv2 = "{" + s.substring(1, s.lastIndexOf("}")) + "}";
                Log.e("wy", "=findFileByTranData=result_stringv2==" + result_stringv2);
                FindFileByTranDateBean info = new Gson().fromJson(result_stringv2, FindFileByTranDateBean.class);
                // Records are read only when Result is 0 and Data is present. Any other reply
                // yields an empty list.
                if (info != null && info.getResult() == 0 && info.getData() != null) {
                    List<FindFileByTranDateBean.DataBean.SearchResultsBean> searchResults = info.getData().getSearchResults();
                    for (int i = 0; i < searchResults.size(); i++) {
                        FindFileByTranDateBean.DataBean.SearchResultsBean searchResultsBean = searchResults.get(i);
                        if (searchResultsBean != null && searchResultsBean.getRecords() != null) {
                            List<List<Integer>> records = searchResultsBean.getRecords();
                            for (int k = 0; k < records.size(); k++) {
                                List<Integer> integers = records.get(k);
                                // Each record keeps its start at index 1 and its stop at index 2,
                                // in seconds. A short or null record uses 0, which gives an offset
                                // of -tTtime.
                                int st = integers != null && integers.size() >= 2 ? integers.get(1) : 0;
                                int et = integers != null && integers.size() >= 3 ? integers.get(2) : 0;
                                TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
                                timePart.startTime = st - tTtime;
                                timePart.endTime = et - tTtime;
                                list.add(timePart);
                            }
                        }
                    }
                }
                Log.e("wy", "=findFileByTranData=list==" + new Gson().toJson(list));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public long startReplay(long loginID, long time, int channel, int StreamType, int FileType, int IsAnd, String name, String pwd,
                            Fragment fragment) {
        if (loginID == 0) return 0;
        long l = 0;
        JSONObject jsonO = new JSONObject();
        JSONObject StartTime = new JSONObject();
        JSONObject StopTime = new JSONObject();
        try {
            // time is in seconds. Playback runs from that moment to 23:59:59 of the same day, with
            // ZoneTime fixed at 8.
            String timeS = TimeUtils.millisecondToTimev2(time * 1000);
            String[] splits = timeS.split("-");
            String year = splits.length > 0 ? splits[0] : "0";
            String month = splits.length > 1 ? (splits[1].startsWith("0") ? splits[1].replace("0", "") : splits[1]) : "0";
            String day = splits.length > 2 ? (splits[2].startsWith("0") ? splits[2].replace("0", "") : splits[2]) : "0";
            String hour = splits.length > 3 ? (splits[3].startsWith("0") ? splits[3].replace("0", "") : splits[3]) : "0";
            // A field of "00" loses every zero to replace() and becomes empty, so it is reset to
            // "0" before Integer.valueOf. A field of "05" becomes "5".
            if (TextUtils.isEmpty(hour)) hour = "0";
            String minute = splits.length > 4 ? (splits[4].startsWith("0") ? splits[4].replace("0", "") : splits[4]) : "0";
            if (TextUtils.isEmpty(minute)) minute = "0";
            String second = splits.length > 5 ? (splits[5].startsWith("0") ? splits[5].replace("0", "") : splits[5]) : "0";
            if (TextUtils.isEmpty(second)) second = "0";

            StartTime.put("Year", Integer.valueOf(year));
            StartTime.put("Month", Integer.valueOf(month));
            StartTime.put("Day", Integer.valueOf(day));
            StartTime.put("Hour", Integer.valueOf(hour));
            StartTime.put("Minute", Integer.valueOf(minute));
            StartTime.put("Second", Integer.valueOf(second));
            StartTime.put("ZoneTime", 8);
            StopTime.put("Year", Integer.valueOf(year));
            StopTime.put("Month", Integer.valueOf(month));
            StopTime.put("Day", Integer.valueOf(day));
            StopTime.put("Hour", 23);
            StopTime.put("Minute", 59);
            StopTime.put("Second", 59);
            StopTime.put("ZoneTime", 8);

            jsonO.put("Channel", channel);
            jsonO.put("StreamType", StreamType);
            jsonO.put("LinkMode", 0);
            jsonO.put("IsAnd", IsAnd);
            jsonO.put("FileType", FileType);
            jsonO.put("Username", name);
            jsonO.put("Password", pwd);
            jsonO.put("SelfClean", 1);
            jsonO.put("StartTime", StartTime);
            jsonO.put("StopTime", StopTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The log gets a copy without Username and Password, while the request below still sends
        // both. If a JSONException was caught above, the request goes out with only the fields set
        // before it.
        Log.e("wy", "PlayBackByTime stat:" + withoutCredentials(jsonO));
        l = I8HAPI.PlayBackByTimev2(loginID, jsonO.toString(), fragment);
        Log.e("wy", "PlayBackByTime" + I8HAPI.GetLastError() + "======" + l);
        return l;
    }

    public long startReplay4IPC(long loginID, long stime, int channel, int StreamType, int FileType, int IsAnd, String name,
                                String pwd,Fragment fragment) {
        if (loginID == 0) return 0;
        long l = 0;
        JSONObject jsonO = new JSONObject();
        JSONObject StartTime = new JSONObject();
        JSONObject StopTime = new JSONObject();
        try {
            String timeS = TimeUtils.millisecondToTimev2(stime * 1000);
            String[] splits = timeS.split("-");

            long timezone = TimeZone.getDefault().getRawOffset();
            // The start is shifted from local time to UTC by the raw zone offset, ignoring
            // daylight saving, which is why both ZoneTime fields below are 0. In UTC+8, a start of
            // 10:00:00 local becomes 02:00:00.
            long time = stime * 1000 - timezone;
            Log.e("wy", "=====timezone===" + timezone + "=======" + time);
            String stimeS = TimeUtils.millisecondToTimev2(time);
            String[] split = stimeS.split("-");

            // The stop is 23:59:59 on the local day of stime, taken from splits, then shifted the
            // same way. In UTC+8 it becomes 15:59:59 UTC of that day.
            long etime = TimeUtils.dateToMillisecondv2(splits[0] + splits[1] + splits[2] + "235959");
            etime = etime * 1000 - timezone;
            String etimeS = TimeUtils.millisecondToTimev2(etime);
            String[] end = etimeS.split("-");
            Log.e("wy", "=====etime===" + etimeS);

            String year = split.length > 0 ? split[0] : "0";
            String month = split.length > 1 ? (split[1].startsWith("0") ? split[1].replace("0", "") : split[1]) : "0";
            String day = split.length > 2 ? (split[2].startsWith("0") ? split[2].replace("0", "") : split[2]) : "0";
            String hour = split.length > 3 ? (split[3].startsWith("0") ? split[3].replace("0", "") : split[3]) : "0";
            if (TextUtils.isEmpty(hour)) hour = "0";
            String minute = split.length > 4 ? (split[4].startsWith("0") ? split[4].replace("0", "") : split[4]) : "0";
            if (TextUtils.isEmpty(minute)) minute = "0";
            String second = split.length > 5 ? (split[5].startsWith("0") ? split[5].replace("0", "") : split[5]) : "0";
            if (TextUtils.isEmpty(second)) second = "0";



            String eyear = end.length > 0 ? end[0] : "0";
            String emonth = end.length > 1 ? (end[1].startsWith("0") ? end[1].replace("0", "") : end[1]) : "0";
            String eday = end.length > 2 ? (end[2].startsWith("0") ? end[2].replace("0", "") : end[2]) : "0";
            String ehour = end.length > 3 ? (end[3].startsWith("0") ? end[3].replace("0", "") : end[3]) : "0";
            if (TextUtils.isEmpty(ehour)) ehour = "0";
            String eminute = end.length > 4 ? (end[4].startsWith("0") ? end[4].replace("0", "") : end[4]) : "0";
            if (TextUtils.isEmpty(eminute)) eminute = "0";
            String esecond = end.length > 5 ? (end[5].startsWith("0") ? end[5].replace("0", "") : end[5]) : "0";
            if (TextUtils.isEmpty(esecond)) esecond = "0";

            StartTime.put("Year", Integer.valueOf(year));
            StartTime.put("Month", Integer.valueOf(month));
            StartTime.put("Day", Integer.valueOf(day));
            StartTime.put("Hour", Integer.valueOf(hour));
            StartTime.put("Minute", Integer.valueOf(minute));
            StartTime.put("Second", Integer.valueOf(second));
            StartTime.put("ZoneTime", 0);
            StopTime.put("Year", Integer.valueOf(eyear));
            StopTime.put("Month", Integer.valueOf(emonth));
            StopTime.put("Day", Integer.valueOf(eday));
            StopTime.put("Hour", Integer.valueOf(ehour));
            StopTime.put("Minute", Integer.valueOf(eminute));
            StopTime.put("Second", Integer.valueOf(esecond));
            StopTime.put("ZoneTime", 0);

            jsonO.put("Channel", channel);
            jsonO.put("StreamType", StreamType);
            jsonO.put("LinkMode", 0);
            jsonO.put("IsAnd", IsAnd);
            jsonO.put("FileType", FileType);
            jsonO.put("Username", name);
            jsonO.put("Password", pwd);
            jsonO.put("SelfClean", 1);
            jsonO.put("StartTime", StartTime);
            jsonO.put("StopTime", StopTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("wy", "startReplay4IPC stat:" + withoutCredentials(jsonO));
        l = I8HAPI.PlayBackByTimev2(loginID, jsonO.toString(), fragment);
        Log.e("wy", "startReplay4IPC" + I8HAPI.GetLastError() + "======" + l);
        return l;
    }

    /**
     * The JSON is re-parsed into a copy so the removals never touch the request object. A parse
     * failure logs an empty string.
     */
    private static String withoutCredentials(JSONObject json) {
        try {
            JSONObject copy = new JSONObject(json.toString());
            copy.remove("Username");
            copy.remove("Password");
            return copy.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * True only when the SDK returns 1.
     */
    public boolean stopReplay(long loginID) {
        int stopPlayBack = I8HAPI.StopPlayBack(loginID);
        return stopPlayBack == 1 ? true : false;
    }

    public boolean setSpeed(long loginID, int speed) {
        JSONObject jsonO = new JSONObject();
        try {
            jsonO.put("Speed", speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // True only when the SDK returns 1.
        int stopPlayBack = I8HAPI.PlayBackControl(loginID, 5, jsonO.toString());
        return stopPlayBack == 1 ? true : false;
    }



}
