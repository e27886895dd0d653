/*
 * Keeps the app's list of directly connected IPC and NVR devices and does all device work for them
 * through the I8H SDK. A lazily created singleton holds the devices in a serial-number map guarded
 * by lock, fills it from the local database and, for a signed-in user, from the account server,
 * and logs each device in. Callers queue Messages on taskPerformed; one RxJava loop on an io
 * thread takes them one at a time, runs the blocking SDK exchange in takeRunMessage and hands the
 * filled-in Message to handleMessage on the main thread, which posts it to screens by tag. A
 * second loop drains waitLogMap for background logins and then starts a fetch of the user's
 * rights. Server requests to list, add, edit and delete devices go out through Model and come back
 * in CallBack, which updates the database and the map; the constructor must finish initI8H before
 * either loop starts.
 */
package com.ml.yunmonitord.controller;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.i8hsdk.I8H.I8HAPI;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AlarmGetBean;
import com.ml.yunmonitord.model.AliyunChannelEncodeBean;
import com.ml.yunmonitord.model.AudioBean;
import com.ml.yunmonitord.model.ChannelEcondeAbilityBean;
import com.ml.yunmonitord.model.ChannelEncodeBean;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.DaylightSavingTimeBean;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.DoorStatusBean;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.ElevatorStatusBean;
import com.ml.yunmonitord.model.FindFileByTranDateBean;
import com.ml.yunmonitord.model.FloorNameBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HDevicePermissionBean;
import com.ml.yunmonitord.model.I8HInitBean;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.I8HSNReplayRequestBean;
import com.ml.yunmonitord.model.IPConnnectionSearchBean;
import com.ml.yunmonitord.model.LightConfigResultBean;
import com.ml.yunmonitord.model.MaxDistanceBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.model.MirrorFlipbean;
import com.ml.yunmonitord.model.NVRChildDeviceInfoBean;
import com.ml.yunmonitord.model.NetCardCollectionBean;
import com.ml.yunmonitord.model.NetCardInfoBean;
import com.ml.yunmonitord.model.OSDBean;
import com.ml.yunmonitord.model.ParameterVerifyBean;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.RecordPlanBean2;
import com.ml.yunmonitord.model.RecordPlanBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.model.VoiceConfigBean;
import com.ml.yunmonitord.model.VoiceLinkTimeBean;
import com.ml.yunmonitord.model.VoiceListBean;
import com.ml.yunmonitord.model.VideoPersonBean;
import com.ml.yunmonitord.model.VideohideBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.util.EncryptionUtil;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.I8HPermissionUtils;
import com.ml.yunmonitord.util.MapBlockingQueue;
import com.ml.yunmonitord.util.NetWorkUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.timebar.TimeRuleView;
import com.ml.yunmonitord.util.EventType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//实现http接口
/**
 * Routes direct-connection device messages to fragments by their tag, and keeps devices keyed by
 * serial number.
 * <p>
 * Keeps devices by serial number, logs them in from a background queue, and queries and plays back
 * recordings through I8HAPI.
 * <p>
 * Wraps the I8HAPI device SDK for a directly connected device. Every config call has the same
 * shape: send a JSON request over TranData, receive the reply into a 1024-byte buffer, and
 * re-parse it. Any failure is reported through the method's default return value, never through an
 * exception.
 * <p>
 * Reads network, bitrate and time settings from a device through I8HAPI.TranData. Every request
 * uses the same envelope: Type 0, Dev 1, Ch 1 and a Data object. A reply counts only when TranData
 * returns 1 and the reply's own "Result" is 0.
 * <p>
 * Wraps I8HAPI.TranData calls that read and write the device time, NTP and daylight saving
 * settings as JSON. Each request is an envelope with Type, Dev, Ch and Data. The set methods send
 * Type 1 and the get methods send Type 0. A zero user ID is rejected before any call.
 * <p>
 * Wraps I8HAPI.TranData JSON exchanges with a directly connected device; every call here is
 * synchronous and blocks until the SDK returns.
 * <p>
 * 此类是通过直连IP，用于与设备进行交互的方法,监听接口类型
 * <p>
 * Every handler reports through the Message it receives instead of a return value. arg1 is 0
 * when the exchange went through and 1 otherwise. arg2 holds the SDK code from GetLastError,
 * or -10 when the device answered with a non-zero Result or without usable Data. Any parsed
 * value is stored on the request bean via setResultData.
 * <p>
 * Sends JSON commands to a directly connected device through I8HAPI.TranData and reports back on
 * the same Message. Every handler sets arg1 to 0 on success or 1 on failure, puts the error code
 * in arg2 on failure, and hands any result to the request bean through setResultData.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {

    /**
     * SDK start-up state. The constructor starts at I8H_UNINITIALIZED; initI8H sets
     * I8H_INITIALIZING for the length of the Initv2 call, then I8H_INITIALIZED when Initv2 returns
     * 1 or back to I8H_UNINITIALIZED otherwise. checkI8HStatus lets logins through only in the
     * initialised state.
     */
    enum I8HStatus {
        I8H_UNINITIALIZED,
        I8H_INITIALIZING,
        I8H_INITIALIZED,
    }
    /**
     * The one shared controller, created by getInstance on first use; every screen and background
     * loop talks to this same object and its device map.
     */
    private static IPDirectConnectionController mIPDirectConnectionController;
    private final String TAG = "IPDirectController";
    /**
     * The SDK calls in this class all go through I8HAPI's static methods; this instance is only
     * handed out by getI8HApi.
     */
    I8HAPI mI8HAPI = new I8HAPI();

    /**
     * Both background loops test this flag before each blocking take, so it has to be true before
     * taskRun and loginTask start; the constructor sets it first for that reason.
     */
    boolean taskRunFlag;

    /**
     * Current SDK start-up state; written by the constructor and initI8H, read by checkI8HStatus
     * before every login.
     */
    private I8HStatus nowI8HStatus;

    private void setTaskRunFlag(boolean taskRunFlag) {
        this.taskRunFlag = taskRunFlag;
    }
    /**
     * Returns a copy taken under lock, so a caller can iterate it while the task and login loops
     * keep changing the map; later changes to the map do not show in the copy.
     */
    public ArrayList<I8HDeviceInfo> getDeviceList() {
        synchronized (lock) {
            return new ArrayList<I8HDeviceInfo>(map.values());
        }
    }
    /**
     * Reads the map without taking lock; answers null for a serial that is not listed.
     */
    public I8HDeviceInfo getDeviceInfo(String serialNo) {
        return map.get(serialNo);
    }
    /**
     * Only queues the start request; the return value is always true, and whether discovery
     * started arrives later as arg1 of the same message, which handleMessage passes to
     * IPConnectionSearchFragment. Results of the search come in through DiscoveryCB.
     */
    public boolean searchDevice() {
        Message message = Message.obtain(null, EventType.I8H_TASK_SEARCH_START, this);
        addTask(message);
        return true;
    }
    /**
     * Empties the device map and drops every task not yet taken from the queue. A task already
     * running on the task thread still finishes and still reaches handleMessage.
     */
    public void clean() {
        synchronized (lock) {
            map.clear();
            taskPerformed.clear();
        }
    }
    /**
     * Queued behind any earlier task, so a stop never overtakes a start still waiting in the
     * queue; the outcome goes to IPConnectionSearchFragment like the start.
     */
    public boolean searchDeviceStop() {
        Message message = Message.obtain(null, EventType.I8H_TASK_SEARCH_STOP, this);
        addTask(message);
        return true;
    }
    /**
     * Posts one message to the screen registered under name on the app's bus; the bus decides the
     * thread the screen receives it on.
     */
    void sendLiveDataMessage(String name, Message message) {
        LiveDataBusController.getInstance().sendBusMessage(name, message);
    }
    /**
     * Same as sendLiveDataMessage with a list, posting one message to every named screen.
     */
    void sendLiveDataMessageS(List<String> nameList, Message message) {
        LiveDataBusController.getInstance().sendBusMessage(nameList, message);
    }

    //添加任务
    public void addTask(Message msg) {
        // The deque is unbounded, so adding never blocks the caller; tasks run in the order they
        // were added, one at a time on the task thread.
        taskPerformed.add(msg);
    }

    //设备等待登录队列
    private MapBlockingQueue waitLogMap = new MapBlockingQueue(128);
    /**
     * Guards loginTaskRun's scan that fills waitLogMap, the queue of devices waiting for a
     * background login keyed by serial; the queue is created with capacity 128 and loginTask's
     * loop takes from it.
     */
    Integer waitLogMapLock = 0;

    //锁
    Integer lock = 1;
    /**
     * The same object as lock, so holding addMapLock also shuts out every block that guards the
     * device map, and the other way round.
     */
    Integer addMapLock = lock;
    /**
     * Devices whose add request to the server is still in flight, keyed by serial;
     * addI8hDeviceToService puts an entry before sending and CallBack's I8H_ADD_DEVICE branch
     * removes it, so one device is never sent twice at once.
     */
    private Map<String, I8HDeviceInfo> addMap = new HashMap<>();
    //任务缓冲队列
    LinkedBlockingDeque<Message> taskPerformed = new LinkedBlockingDeque<>();
    /**
     * One Gson shared by the parsing helpers below; it holds no per-call state.
     */
    Gson mGson = new Gson();
    /**
     * Holds the subscription of the background login loop; taskRun keeps its own local container
     * instead of this one.
     */
    private final CompositeDisposable mCom = new CompositeDisposable();

    /**
     * Picks the IPC or NVR request by device type and marks the device GETING_PERMISSION once the
     * request is queued. A null device is ignored; the reply is handled in handleMessage, which
     * sets OK_PERMISSION or NONE_PERMISSION.
     */
    public void getUserPermission(I8HDeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            // Stays false only if building the request JSON threw, in which case the permission
            // state is left as it was.
            boolean decide = false;
            if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                decide = getUserPermissionForIPC(deviceInfo);
                if (decide) {
                    deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.GETING_PERMISSION);
                }
            } else {
                decide = getUserPermissionForNVR(deviceInfo);
                if (decide) {
                    deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.GETING_PERMISSION);
                }
            }
        }
    }
    //获取nvr的权限
    Boolean getUserPermissionForNVR(I8HDeviceInfo deviceInfo) {
        // Builds the rights query for the device's login user: the envelope Type 0, Dev 1, Ch 1
        // with Data holding UserName, sent later by getUserPermissionRes over the device's login
        // handle. Returns false only when the JSON cannot be built; otherwise the task is queued
        // and true comes back.
        JSONObject object = new JSONObject();
        try {
            JSONObject object1 = new JSONObject();
            object1.put("UserName", deviceInfo.getUserName());
            object.put("Type", 0);
            object.put("Dev", 1); //dev id
            object.put("Ch", 1); //ch
            object.put("Data", object1);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // The request bean carries the serial number so that handleMessage can find the device in
        // the map again when the reply comes back on the main thread.
        I8HSNReplayRequestBean request = new I8HSNReplayRequestBean();
        request.setUserHandler(deviceInfo.getOperator());
        request.setContext(object.toString());
        request.setSerialNo(deviceInfo.getSerialNo());
        Message message = Message.obtain(null, EventType.I8H_GET_USER_PERMISSION_NVR, request);
        addTask(message);
        return true;
    }
    //获取ipc的权限
    Boolean getUserPermissionForIPC(I8HDeviceInfo deviceInfo) {
        // Builds exactly the same request as the NVR version; only the event type differs, and
        // takeRunMessage and handleMessage treat the two types alike.
        JSONObject object = new JSONObject();
        try {
            JSONObject object1 = new JSONObject();
            object1.put("UserName", deviceInfo.getUserName());
            object.put("Type", 0);
            object.put("Dev", 1); //dev id
            object.put("Ch", 1); //ch
            object.put("Data", object1);
        } catch (Exception e) {
            e.printStackTrace();
            return false;

        }
        I8HSNReplayRequestBean request = new I8HSNReplayRequestBean();
        request.setUserHandler(deviceInfo.getOperator());
        request.setContext(object.toString());
        request.setSerialNo(deviceInfo.getSerialNo());
        Message message = Message.obtain(null, EventType.I8H_GET_USER_PERMISSION_IPC, request);
        addTask(message);
        return true;
    }
    //设备扫描回调
    public void DiscoveryCB(final String cb, Object arg) {
        // Takes one discovery result as JSON text. Any exception, such as malformed JSON or a null
        // bean from empty text, is printed and the result is dropped.
        try {
            Log.i(TAG, cb);
            Gson gson = new Gson();
            IPConnnectionSearchBean iPConnnectionSearchBean = gson.fromJson(cb, IPConnnectionSearchBean.class);
            // A result without a serial number is not posted to the search screen.
            if (!TextUtils.isEmpty(iPConnnectionSearchBean.getSerialNo())) {
                if (checkIsSerialNo(iPConnnectionSearchBean.getSerialNo())) {
                    // Posts from the thread that delivered the callback; the bus carries the
                    // parsed bean to IPConnectionSearchFragment as UPDATE_SEARCH_DATA.
                    LiveDataBusController.getInstance().sendBusMessage("IPConnectionSearchFragment", Message.obtain(null, EventType.UPDATE_SEARCH_DATA, iPConnnectionSearchBean));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public I8HAPI getI8HApi() {
        return mI8HAPI;
    }
    /**
     * Handles replies to the server requests this class sends through Model. message.obj is the
     * pooled object whose Bundle holds both the fields the sender put in and the reply; what picks
     * the branch and arg1 0 is read as success.
     */
    @Override
    public void CallBack (Message message) {
        ParcelablePoolObject poolObject = (ParcelablePoolObject)message.obj;
        Bundle bundle = poolObject.getData();
        switch (message.what) {
            // Merges the server's device list with the database and the in-memory map, then starts
            // background logins and refreshes the list screen. Both the online reply and the
            // offline path from querySqlI8HDeviceInfo end here.
            case EventType.I8H_GET_QUERY_DEVICE_LIST: {
                // The user id stored by queryI8HDeviceInfo or querySqlI8HDeviceInfo; all database
                // reads below use it.
                String userId = bundle.getString("uid");
                if (message.arg1 == 0) {
                    synchronized (lock) {
                        // The first read is the before-state that compareDeviceList compares the
                        // server list against; compareDeviceList writes inserts and updates to the
                        // database, which is why the database is read a second time below.
                        Map<String, I8HDeviceInfo> mapSql = DB.getInstance().queryI8HDeviceInfo(userId);
                        compareDeviceList(mapSql, bundle.getParcelableArrayList("success_msg"));
                        Map<String, I8HDeviceInfo> dataSource = DB.getInstance().queryI8HDeviceInfo(userId);
                        // A serial not yet in the map is added. An existing entry is replaced only
                        // when user name, password or device name differ, so a device that is
                        // already logged in with the same credentials keeps its login handle and
                        // state.
                        for (Map.Entry<String, I8HDeviceInfo>  deviceInfo : dataSource.entrySet()) {
                            I8HDeviceInfo dst = map.get(deviceInfo.getKey());
                            if (dst == null) {
                                map.put(deviceInfo.getKey(), deviceInfo.getValue());
                            } else {
                                //用户名，密码，设备昵称不相同的更新
                                if (!(dst.getUserName().equals(deviceInfo.getValue().getUserName()) &&
                                        dst.getPassWord().equals(deviceInfo.getValue().getPassWord()) &&
                                        dst.getDeviceName().equals(deviceInfo.getValue().getDeviceName()))) {
                                    // The replacing entry comes from the database and carries no
                                    // login handle; the next loginTaskRun decides whether it is
                                    // queued for login.
                                    map.put(deviceInfo.getKey(), deviceInfo.getValue());
                                }
                            }
                        }
                    }
                } else {
                    //本地已经保存的设备插入进来,报文失败不可能改动本地
                    synchronized (lock) {
                        // Failure path: only serials missing from the map are added from the
                        // database; existing entries are never replaced here.
                        Map<String, I8HDeviceInfo> dataSource = DB.getInstance().queryI8HDeviceInfo(userId);
                        for (Map.Entry<String, I8HDeviceInfo> deviceInfo : dataSource.entrySet()) {
                            I8HDeviceInfo dst = map.get(deviceInfo.getKey());
                            if (dst == null) {
                                map.put(deviceInfo.getKey(), deviceInfo.getValue());
                            }
                        }
                    }
                }
                // Queues every listed device still waiting for login, then tells the list screen
                // to reload.
                loginTaskRun();
                updataUIData();
                break;
            }

            // Removes the deleted devices locally only after the server confirmed them. serialNos
            // is the JSON array text that deletI8hDeivce put in the Bundle.
            case EventType.I8H_DELET_DEVICE:
                if (message.arg1 == 0) {
                    synchronized (lock) {
                        String uid = bundle.getString("userId");
                        String serialNosS = bundle.getString("serialNos");
                        //删除本地的
                        try {
                            // Each serial is removed from both the database and the map. If the
                            // array text fails to parse, no device is removed, but the screens are
                            // still refreshed and notified below.
                            JSONArray serialNos = new JSONArray(serialNosS);
                            for (int i = 0; i < serialNos.length(); i++) {
                                String sn = serialNos.getString(i);
                                deleteSql(uid, sn);
                                map.remove(sn);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The list screen reloads and the settings screen gets the original
                        // message, arg1 included.
                        updataUIData();
                        sendLiveDataMessage("DeviceSet4DirectFragment", message);
                    }
                } else {
                    // On failure nothing local changes; the settings screen still gets the message
                    // so it can report the outcome.
                    sendLiveDataMessage("DeviceSet4DirectFragment", message);
                }
                break;

            // Clears the in-flight marker whatever arg1 says, so a failed upload can be sent again
            // by a later addI8hDeviceToService call; the database row is not touched here.
            case EventType.I8H_ADD_DEVICE:
                synchronized (addMapLock) {
                    I8HDeviceInfo deviceInfo = bundle.getParcelable("Parcelable");
                    if (deviceInfo != null) {
                        // The device came back in the Bundle under "Parcelable", put there by
                        // addI8hDeviceToService.
                        addMap.remove(deviceInfo.getSerialNo());
                    }
                }
                break;

            // Writes the edit to the database from the request JSON the client sent, not from the
            // reply, and only when arg1 is 0. The map entry is not changed here.
            case EventType.I8H_EDIT_DEVICE:
                if (message.arg1 == 0) {
                    synchronized (lock) {
                        // The same text editI8hDeviceToService built; its port and type were put
                        // as numbers, and getString below returns them as text.
                        String truestring = bundle.getString("httpRequest");
                        try {
                            JSONObject object = new JSONObject(truestring);
                            String serialNo = object.getString("serialNo");
                            String userId = object.getString("userId");
                            String ip = object.getString("ip");
                            String port = object.getString("port");
                            String userName = object.getString("userName");
                            String password = object.getString("password");
                            String nickName = object.getString("nickName");
                            // type is read with getInt and port with getString plus parseInt; a
                            // missing or non-numeric field throws and skips the database update,
                            // while the screens are still notified.
                            int dvrType = object.getInt("type");
                            // The device name is taken from nickName, the value the user typed, so
                            // the database row shows the new name even while the map entry still
                            // holds the old one.
                            DB.getInstance().updataI8HDeviceInfo(userId, serialNo, ip, Integer.parseInt(port), userName, password, nickName, dvrType);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Both the list screen and the settings screen receive the same message.
                        sendLiveDataMessage("I8HDeviceFragment", message);
                        sendLiveDataMessage("DeviceSet4DirectFragment", message);
                        // Leaves the switch from inside the synchronized block; the monitor is
                        // released as the block exits.
                        break;
                    }
                } else {
                    // On failure the database stays as it was and both screens are told.
                    sendLiveDataMessage("I8HDeviceFragment", message);
                    sendLiveDataMessage("DeviceSet4DirectFragment", message);
                }
                break;

            default:
                break;
        }
    }

    //比较本地设备列表与服务器列表，则更新本地列表，
    private void compareDeviceList(Map<String, I8HDeviceInfo> map,ArrayList<I8HDeviceInfo> servieList) {
        // First pass, server to database: a serial the database lacks is inserted, and one whose
        // user name, password or name differs is updated. Example: database has A and B, server
        // has B and C, so C is inserted and B is updated only if a credential or the name differs.
        for (I8HDeviceInfo serverDevice : servieList) {
            I8HDeviceInfo dst = map.get(serverDevice.getSerialNo());
            // The user id comes from the signed-in account; this path runs only for a server
            // reply, and the server list is requested only for a signed-in user.
            if (dst == null) {
                //增加
                DB.getInstance().insterOrUpdataI8HDeviceInfo(UserInfoController.getInstance().getUserInfoBean().getUserId(),
                        serverDevice.getSerialNo(), serverDevice.getIp(), serverDevice.getPort(), serverDevice.getUserName(),
                        serverDevice.getPassWord(), serverDevice.getDeviceName(), serverDevice.getDVRType());
            } else {
                //用户名，密码，设备昵称不相同的更新
                if (!(dst.getUserName().equals(serverDevice.getUserName()) && dst.getPassWord().equals(serverDevice.getPassWord()) &&
                        dst.getDeviceName().equals(serverDevice.getDeviceName()))) {
                    // The stored entry is rewritten from the server copy, ip, port and device type
                    // included.
                    DB.getInstance().updataI8HDeviceInfo(UserInfoController.getInstance().getUserInfoBean().getUserId(),
                            serverDevice.getSerialNo(), serverDevice.getIp(), serverDevice.getPort(), serverDevice.getUserName(),
                            serverDevice.getPassWord(), serverDevice.getDeviceName(), serverDevice.getDVRType());
                }
            }
        }
        // Second pass, database to server: in the example above A exists only locally and is
        // uploaded. The check scans the whole server list for each local row, so the cost grows
        // with the product of both sizes.
        for (Map.Entry<String, I8HDeviceInfo> entry: map.entrySet()) {
            boolean isCriticality = false;
            for (I8HDeviceInfo serverDevice: servieList) {
                if (serverDevice.getSerialNo().equals(entry.getKey())) {
                    isCriticality = true;
                    break;
                }
            }
            if (!isCriticality) {
                // addMap keeps a device already being uploaded from being sent a second time.
                addI8hDeviceToService(entry.getValue());
            }
        }
    }
    //设备列表
    Map<String, I8HDeviceInfo> map = new HashMap<>();
    /**
     * Hands out the live map itself; the lock covers only reading the field, so a caller that
     * iterates or changes the returned map does so outside the lock.
     */
    public Map<String, I8HDeviceInfo>getDeviceMap() {
        synchronized (lock){
            return map;
        }
    }
    /**
     * Copies device names from the database onto the map entries with the same serial, keeping
     * each entry's login state. Every database row's serial must already be in the map, since its
     * entry is dereferenced without a null check.
     */
    public void updataDeviceListForLocal() {

        String usId;
        // A signed-out user keeps devices under the id "0", the same key addSql and deletI8hDeivce
        // use.
        if (UserInfoController.getInstance().getUserInfoBean() == null) {
            usId = "0";
        } else {
            usId = UserInfoController.getInstance().getUserInfoBean().getUserId();
        }
        // The database is read before the lock is taken; only the name copy runs under lock.
        Map<String, I8HDeviceInfo> mapList = DB.getInstance().queryI8HDeviceInfo(usId);
        synchronized (lock) {
            for (I8HDeviceInfo deviceInfo : mapList.values()) {
                I8HDeviceInfo dIdeviceInfo = map.get(deviceInfo.getSerialNo());
                // Only a name that differs is written; the entry keeps its login handle and
                // permissions.
                if (!dIdeviceInfo.getDeviceName().equals(deviceInfo.getDeviceName())) {
                    dIdeviceInfo.setDeviceName(deviceInfo.getDeviceName());
                }
            }
        }
        // Refreshes the list screen even when no name changed.
        updataUIData();
    }
    /**
     * Double-checked creation on the class monitor; the first call runs the constructor, which
     * starts the SDK and both background loops.
     */
    public static IPDirectConnectionController getInstance() {
        if (mIPDirectConnectionController == null) {
            synchronized (IPDirectConnectionController.class) {
                if (mIPDirectConnectionController == null) {
                    mIPDirectConnectionController = new IPDirectConnectionController();
                }
            }
        }
        return mIPDirectConnectionController;
    }
    public I8HStatus getNowI8HStatus() {
        return nowI8HStatus;
    }
    public void setNowI8HStatus(I8HStatus nowI8HStatus) {
        this.nowI8HStatus = nowI8HStatus;
    }
    /**
     * The order matters: state first, then SDK start-up, then the flag, then the two loops that
     * read the flag and need the SDK.
     */
    public IPDirectConnectionController() {
        super();
        // Set before initI8H so that checkI8HStatus sees a defined state even if start-up fails.
        setNowI8HStatus(I8HStatus.I8H_UNINITIALIZED);
        // Runs synchronously on the thread that first calls getInstance.
        initI8H();
        // Must be true before the loops start; each loop exits when it reads false.
        setTaskRunFlag(true);
        // Starts the single task loop on an io thread; tasks queued earlier by other code wait in
        // taskPerformed until this runs.
        taskRun();
        // Starts the background login loop that serves waitLogMap.
        loginTask();
    }
    /**
     * Prepares the certificate file, starts the SDK with its path and registers this object for
     * the SDK's exception callback. It can run again later from checkI8HStatus when the first
     * attempt failed.
     */
    public void initI8H() {
        I8HInitBean i8HInitBean = new I8HInitBean();
        // The certificate lives in the app's file storage path under the name self.pem.
        String path = FileUtils.getFileStoragePath() + "self.pem";
        File file = new File(path);
        // Created only when missing; an existing file is never overwritten by the asset copy.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A failed copy deletes the empty file so that the next start-up tries the copy again
            // instead of finding a file that exists but is empty.
            if (!Utils.copyAssets("self.pem", path)) {
                file.delete();
            }
        }
        // The path is handed to the init bean even if the copy failed and the file was deleted.
        i8HInitBean.init(path);
        String initJson = new Gson().toJson(i8HInitBean);
        // Initv2 is synchronous, so this state is visible only to other threads during the call.
        setNowI8HStatus(I8HStatus.I8H_INITIALIZING);
        // Initv2 answers 1 on success; any other value leaves the SDK uninitialised and a later
        // checkI8HStatus will start it again.
        if (1 == I8HAPI.Initv2(initJson)) {
            setNowI8HStatus(I8HStatus.I8H_INITIALIZED);
        } else {
            setNowI8HStatus(I8HStatus.I8H_UNINITIALIZED);
        }
        getI8HApi();
        // Registered on every start-up attempt, whether or not Initv2 succeeded.
        I8HAPI.SetExceptionCB(this);
    }
    /**
     * Puts the device and refreshes the list screen, both under lock.
     */
    void updataI8HDevice(I8HDeviceInfo i8hDeviceInfo) {
        synchronized (lock) {
            map.put(i8hDeviceInfo.getSerialNo(), i8hDeviceInfo);
            updataUIData();
        }
    }
    /**
     * Puts the device without notifying the screen; the task thread uses it so that the refresh
     * happens later on the main thread through handleMessage.
     */
    void updataI8HDeviceNoUi(I8HDeviceInfo i8hDeviceInfo) {
        synchronized (lock) {
            map.put(i8hDeviceInfo.getSerialNo(), i8hDeviceInfo);
        }
    }
    /**
     * Posts UPDATE_I8HLIST with no data; the receiving screen has to read the list itself.
     */
    void updataUIData() {
        ArrayList<String> nameList = new ArrayList<String>();
        nameList.add("I8HDeviceFragment");
        // Uses the list overload so more screens could be added to nameList.
        sendLiveDataMessage(nameList, Message.obtain(null, EventType.UPDATE_I8HLIST));
    }
    /**
     * Same as sendLiveDataMessageS; both hand the list and message straight to the bus.
     */
    void sendLiveDataMessage(List<String> nameList, Message message) {
        LiveDataBusController.getInstance().sendBusMessage(nameList, message);
    }
    /**
     * A signed-out user's device is deleted locally at once; a signed-in user's is deleted on the
     * server first, and CallBack removes it locally when the reply is a success.
     */
    public void deletI8hDeivce(I8HDeviceInfo i8hDeviceInfo){
        try {
            // A null account means signed out; a JSONException while building the server request
            // is printed and nothing is sent.
            UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
            if (userInfoBean == null) {
                synchronized (lock) {
                    deleteSql("0", i8hDeviceInfo.getSerialNo());
                    map.remove(i8hDeviceInfo.getSerialNo());
                }
                updataUIData();
                // arg1 0, arg2 0 lets the settings screen treat a local delete like a confirmed
                // server delete.
                sendLiveDataMessage("DeviceSet4DirectFragment", Message.obtain(null, EventType.I8H_DELET_DEVICE, 0, 0));
            } else {
                // The pooled object carries the request JSON to Model and brings userId and
                // serialNos back to CallBack in the same Bundle.
                ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                Bundle bundle = poolObject.getData();
                JSONObject object = new JSONObject();
                JSONArray array = new JSONArray();
                array.put(i8hDeviceInfo.getSerialNo());
                ArrayList<String> list = new ArrayList<String>();
                list.add(userInfoBean.getUserId());
                list.add(userInfoBean.getToken());
                list.add(array.toString());
                list.add(MyApplication.getMyApplication().getString(R.string.app_vendor));
                // The signature covers userId, token, the serial array's JSON text and vendor in
                // that order; changing the order or the values changes state and encode.
                ParameterVerifyBean parameterVerifyBean = EncryptionUtil.httParameterMd5(list);
                object.put("userId", userInfoBean.getUserId());
                object.put("vendor", MyApplication.getMyApplication().getString(R.string.app_vendor));
                object.put("token", userInfoBean.getToken());
                // state and encode come from the signature helper and go with every signed request
                // in this class.
                object.put("state",parameterVerifyBean.randomIndexString);
                object.put("encode", parameterVerifyBean.md5VerifyString);
                object.put("serialNos", array);
                bundle.putString("userId", userInfoBean.getUserId());
                bundle.putString("serialNos", array.toString());
                bundle.putString("httpRequest", object.toString());
                // arg1 starts as 1 on the request; CallBack treats only arg1 0 in the reply as
                // success.
                Message message = Message.obtain(null, EventType.I8H_DELET_DEVICE, 1, 0, poolObject);
                // Sent with this controller as the callback, so the reply arrives in CallBack's
                // I8H_DELET_DEVICE branch.
                Model.peekInstance().request(message, this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a login for an address the user typed in; the serial is not known yet and comes from
     * the login reply. Returns true once queued, and the outcome reaches the IP and search screens
     * through handleMessage.
     */
    public boolean loginDevice(final String ip, final String port, final String deviceName, final String userName, final String password) {
        // While the SDK is not ready nothing is queued and false is returned; checkI8HStatus shows
        // a toast and may restart the SDK.
        if (checkI8HStatus()) {
            I8HDeviceInfo deviceInfo = new I8HDeviceInfo();
            deviceInfo.setIp(ip);
            // A port that is not a number throws NumberFormatException to the caller before
            // anything is queued.
            deviceInfo.setPort(Integer.parseInt(port));
            deviceInfo.setDeviceName(deviceName);
            deviceInfo.setUserName(userName);
            deviceInfo.setPassWord(password);
            // Marks the device as not logged in, the same value a failed background login leaves.
            deviceInfo.setIsLogin(3);
            // takeRunMessage sends this type to loginNewDevice on the task thread.
            addTask(Message.obtain(null, EventType.I8H_TASK_LOGIN_DEVICE, deviceInfo));
            return true;
        }
        return false;
    }
    /**
     * Logs in on the caller's thread and blocks until the SDK answers. The map entry is replaced
     * only when the serial is already listed, with the new handle and login flag; true means the
     * SDK returned a non-zero handle.
     */
    public boolean loginDevice(I8HDeviceInfo iptask) {
        if (checkI8HStatus()) {
            // The login reply is JSON text written into this buffer and read by
            // formatI8HDeviceInfo.
            byte buf[] = new byte[1024];
            long login = I8HAPI.Login(iptask.getIp(), iptask.getPort(), iptask.getUserName(), iptask.getPassWord(), buf);
            Log.e("wy", "loginDevice=======" + new String(buf));
            // A zero handle means the login failed.
            if (login == 0) {
                return false;
            } else {
                I8HDeviceInfo deviceInfo = formatI8HDeviceInfo(login, buf, iptask);
                // The entry is replaced without a UI refresh; the caller has to refresh the screen
                // if it needs one.
                if (map.get(deviceInfo.getSerialNo()) != null) {
                    updataI8HDeviceNoUi(deviceInfo);
                }

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Writes the device for the current account, or for "0" when signed out: an existing row is
     * updated, otherwise a row is inserted. A signed-in user's device is also uploaded to the
     * server. Always returns true.
     */
    private boolean addSql(I8HDeviceInfo deviceInfo) {
        String userId;
        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
        if (userInfoBean != null) {
            userId = userInfoBean.getUserId();
        } else {
            userId = "0";
        }
        // The existence check decides update or insert, so adding the same serial twice keeps one
        // row.
        if (DB.getInstance().queryI8HDeviceInfoExist(userId, deviceInfo.getSerialNo())) {
            DB.getInstance().updataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(),
                    deviceInfo.getPort(), deviceInfo.getUserName(),
                    deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
        }else {
            DB.getInstance().insterOrUpdataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(),
                    deviceInfo.getPort(), deviceInfo.getUserName(),
                    deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
        }
        // Signed-out devices stay local only; "0" is never sent to the server.
        if (!"0".equals(userId)) {
            addI8hDeviceToService(deviceInfo);
        }
        return true;
    }
    /**
     * Deletes one row for the given account and serial; always returns true.
     */
    private boolean deleteSql(String userId, String serialNo) {
        DB.getInstance().deletI8HDeviceInfo(userId, serialNo);
        return true;
    }

    /**
     * Runs on the main thread with each message the task loop finished and posts it to the screens
     * that show that kind of result. A few types also change device state first: a new login, an
     * add and permission replies. Returns true for every type.
     */
    public boolean handleMessage(Message msg) {
        boolean result = false;
        switch (msg.what) {
            // Discovery start and stop results go to the search screen; arg1 0 means the SDK
            // accepted the call.
            case EventType.I8H_TASK_SEARCH_START:
            case EventType.I8H_TASK_SEARCH_STOP:
                sendLiveDataMessage("IPConnectionSearchFragment", msg);
                result = true;
                break;
            case EventType.I8H_TASK_LOGIN_DEVICE: {
                // On success the devices kept for the account are merged into the map, then the
                // new device gets its rights fetched; loginNewDevice has already put it in the
                // map.
                if (msg.arg1 == 0) {
                    // The account's id, or "0" when signed out; for a signed-in user online this
                    // only sends a server request and the merge happens later in CallBack.
                    querySqlI8HDeviceInfo(UserInfoController.getInstance().getUserInfoBean() != null ? UserInfoController.getInstance().getUserInfoBean().getUserId() : "0");
                    updataUIData();
                    //先搜索列表中的设备
                    I8HDeviceInfo i8HDeviceInfo = null;
                    // On success loginNewDevice made obj the new I8HDeviceInfo; the string case
                    // looks a device up by serial instead.
                    if (msg.obj instanceof I8HDeviceInfo) {
                        i8HDeviceInfo = map.get(((I8HDeviceInfo) msg.obj).getSerialNo());
                    } else {
                        i8HDeviceInfo = map.get((String) msg.obj);
                    }
                    //马上处理此设备权限
                    if (i8HDeviceInfo != null) {
                        // The admin user gets full rights built locally; any other user name
                        // triggers a rights query to the device.
                        if ("admin".equals(i8HDeviceInfo.getUserName())) {
                            //如果是admin
                            I8HPermissionUtils.creatAdminPermission(i8HDeviceInfo);
                        } else {
                            //先获取权限
                            getUserPermission(i8HDeviceInfo);
                        }
                    }
                } else if (msg.arg1 == 1 && msg.arg2 == 9) {
                    //如果是密码错误
                    String str = MyApplication.getInstance().getResources().getString(R.string.operation_failed);
                    // obj becomes the operation_failed text followed by the code, so with arg2 9
                    // the screen shows that text ending in 9.
                    msg.obj = str + msg.arg2;
                } else if (msg.arg1 == 1 && msg.arg2 == 2457) {
                    //对于添加过的设备再次添加
                    msg.obj = MyApplication.getInstance().getResources().getString(R.string.device_added);

                } else if (msg.arg1 == 1) {
                    switch (msg.arg2) {
                    }
                }
                // Both the IP screen and the search screen get every login outcome, success or
                // failure.
                sendLiveDataMessage("IPConnectionIPFragment", msg);
                sendLiveDataMessage("IPConnectionSearchFragment", msg);
                result = true;
                break;
            }
            // Colour, preset and voice talk results all go to the live-view screen.
            case EventType.I8H_TASK_GET_COLOR_INFO:
            case EventType.I8H_TASK_SET_COLOR_INFO:
            case EventType.ADD_PTZPRESET:
                sendLiveDataMessage("I8HMediaPlayFragment", msg);
                result = true;
                break;
            // Recording search, playback start and stop and playback snapshot results go to the
            // playback screen.
            case EventType.I8H_REPLAY_FINDFILE_MONTH:
            case EventType.I8H_REPLAY_FINDFILE_NVR:
            case EventType.I8H_REPLAY_FINDFILE_IPC:
            case EventType.I8H_REPLAY_STOP:
            case EventType.I8H_REPLAY_SCREE_SHOT:
            case EventType.I8H_REPLAY_START_IPC:
            case EventType.I8H_REPLAY_START_NVR:
                sendLiveDataMessage("PlayVideo4Direct", msg);
                result = true;
                break;
            // Smart-ability results go to all three AI screens that need them; each gets the same
            // message object.
            case EventType.I8H_AI_GET_SMART_ABILITY:
                sendLiveDataMessage("DeviceAI4DirectFragment", msg);
                sendLiveDataMessage("AIEbikeSet4DirectFragment", msg);
                sendLiveDataMessage("AIPersonSet4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_AI_GET_EBIKE_CFG:
                sendLiveDataMessage("AIEbikeSet4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_AI_SET_EBIKE_CFG:
                sendLiveDataMessage("AIEbikeSet4DirectFragment", msg);
                sendLiveDataMessage("AIEbikeZonesetting4DirectFragment", msg);
                result = true;
                break;
            // The link settings reply goes to five screens, the set reply below to one more, each
            // with the same message object.
            case EventType.I8H_AI_GET_LINK_PARA:
                sendLiveDataMessage("AIEbikeSet4DirectFragment", msg);
                sendLiveDataMessage("AIEbikeTheirTime4DirectFragment", msg);
                sendLiveDataMessage("AIPersonSet4DirectFragment", msg);
                sendLiveDataMessage("AIPersonTheirTime4DirectFragment", msg);
                sendLiveDataMessage("AIVideoPerson4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_AI_SET_LINK_PARA:
                sendLiveDataMessage("AIEbikeSet4DirectFragment", msg);
                sendLiveDataMessage("AIEbikeTheirTime4DirectFragment", msg);
                sendLiveDataMessage("AIPersonSet4DirectFragment", msg);
                sendLiveDataMessage("AIPersonTheirTime4DirectFragment", msg);
                sendLiveDataMessage("AIVideoPerson4DirectFragment", msg);
                sendLiveDataMessage("AIVideoPersonTheirTime4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_AI_GET_AUDIO_PARA:
            case EventType.I8H_AI_SET_AUDIO_PARA:
                sendLiveDataMessage("AIEbikeSet4DirectFragment", msg);
                sendLiveDataMessage("AIPersonSet4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_AI_GET_PERSON_CFG:
                sendLiveDataMessage("AIPersonSet4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_AI_SET_PERSON_CFG:
                sendLiveDataMessage("AIPersonSet4DirectFragment", msg);
                sendLiveDataMessage("AIPersonZonesetting4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_DEVICE_SET_BASEINFO:
                sendLiveDataMessage("DeviceBaseInfo4DirectFragment", msg);
                result = true;
                break;
            // Network results for IPC, NVR and network cards share two screens.
            case EventType.I8H_DEVICE_SET_NETINFO_IPC:
            case EventType.I8H_DEVICE_SET_NETINFO_CARD:
            case EventType.I8H_DEVICE_SET_NETINFO_NVR:
                sendLiveDataMessage("NetWorkInfo4DirectFragment", msg);
                sendLiveDataMessage("DeviceBaseInfoOption4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_DEVICE_SET_CHANNEL_INFO:
                sendLiveDataMessage("ChannelInfo4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_DEVICE_SET_DISK_INFO:
                sendLiveDataMessage("DeviceBaseInfoOption4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_DEVICE_SET_DISK_FORMAT:
                sendLiveDataMessage("DiskInfo4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_DEVICE_SET_DISK_PROGRESS:
                sendLiveDataMessage("DiskInfo4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_DEVICE_SET_DEVICE_REBOOT:
            case EventType.I8H_DEVICE_SET_DEVICE_RESTORE:
                sendLiveDataMessage("DeviceSet4DirectFragment", msg);
                result = true;
                break;
            // All six time get and set types share the time screen; the screen tells them apart by
            // what.
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_IPC:
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_NVR:
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_IPC_SET:
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_NVR_SET:
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_IPC_SET2:
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_NVR_SET2:
                sendLiveDataMessage("DeviceTimeSet4DirectFragment", msg);
                result = true;
                break;
            // Daylight-saving get and set types share one screen.
            case EventType.I8H_DEVICE_SET_DEVICE_DST_IPC:
            case EventType.I8H_DEVICE_SET_DEVICE_DST_NVR:
            case EventType.I8H_DEVICE_SET_DEVICE_DST_IPC_SET:
            case EventType.I8H_DEVICE_SET_DEVICE_DST_NVR_SET:
                sendLiveDataMessage("DaylignhSavingTime4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_START_VOICECOM:
            case EventType.I8H_STOP_VOICECOM:
            case EventType.CALL_PTZPRESET:
                sendLiveDataMessage("I8HMediaPlayFragment", msg);
                result = true;
                break;
            // Handles an add that arrives after a login. A signed-in user with arg1 0 gets the
            // device uploaded and the screens are not told; a signed-out user gets the device
            // written to the database, whatever arg1 says, and the screens are told.
            case EventType.I8H_TASK_LOGIN_DEVICE_TO_ADD: {
                // obj must be an I8HDeviceInfo; it is read without a type check.
                I8HDeviceInfo deviceInfo = (I8HDeviceInfo) msg.obj;
                UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                String userId = userInfoBean != null ? userInfoBean.getUserId() : "0";
                if (!"0".equals(userId)) {
                    // A signed-in user with arg1 not 0 skips both the upload and the database
                    // write and goes straight to the screen notice below.
                    if (msg.arg1 == 0) {
                        //已登录用户，将设备同步到服务器
                        addI8hDeviceToService(deviceInfo);
                        result = true;
                        // Leaves before the screens are told; the server reply later reaches
                        // CallBack's I8H_ADD_DEVICE branch.
                        break;
                    }
                } else if (DB.getInstance().queryI8HDeviceInfoExist(userId, deviceInfo.getSerialNo())) {
                    //未登录用户，保存到本地数据库
                    DB.getInstance().updataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(),
                            deviceInfo.getPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(),
                            deviceInfo.getDeviceName(), deviceInfo.getDVRType());
                } else {
                    // Inserted when the database has no row for this account and serial, otherwise
                    // updated in the branch above.
                    DB.getInstance().insterOrUpdataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(),
                            deviceInfo.getPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(),
                            deviceInfo.getDeviceName(), deviceInfo.getDVRType());
                }
                // Code 9 from the login becomes the password_error text on obj.
                if (msg.arg1 == 1 && msg.arg2 == 9) {
                    msg.obj = MyApplication.getInstance().getResources().getString(R.string.password_error);
                }
                // Both screens get the message, with the text when one was set.
                sendLiveDataMessage("IPConnectionIPFragment", msg);
                sendLiveDataMessage("IPConnectionSearchFragment", msg);
                result = true;
                break;
            }
            // Stores the rights the device reported. For an NVR it also lists the channels the
            // user may preview; on failure the device is marked NONE_PERMISSION.
            case EventType.I8H_GET_USER_PERMISSION_NVR:
            case EventType.I8H_GET_USER_PERMISSION_IPC: {
                //设备权限查询结果
                if (msg.arg1 == 0) {
                    // On success getUserPermissionRes put an I8HDevicePermissionBean into the
                    // request bean's result data.
                    I8HSNReplayRequestBean replayBean = (I8HSNReplayRequestBean) msg.obj;
                    String serialNo = replayBean.getSerialNo();
                    I8HDevicePermissionBean permissionBean = (I8HDevicePermissionBean) replayBean.getResultData();
                    I8HDeviceInfo deviceInfo = map.get(serialNo);
                    if (deviceInfo != null) {
                        deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.OK_PERMISSION);
                        deviceInfo.setPermissionBean(permissionBean);
                        // Only NVR devices build a channel list; an IPC keeps whatever list it
                        // had.
                        if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                            //有预览权限的通道加入通道列表
                            for (int i = 0; i < permissionBean.getPreviewPermission().size(); i++) {
                                // The list is created on first use and later channels are appended
                                // to it, so a list from an earlier fetch is kept and extended.
                                if (deviceInfo.getChannelList() == null) {
                                    deviceInfo.setChannelList(new ArrayList<>());
                                }
                                // Preview flag i stands for channel i + 1: flags [true, false,
                                // true] add channels 1 and 3.
                                if (permissionBean.getPreviewPermission().get(i)) {
                                    deviceInfo.getChannelList().add(Integer.valueOf(i + 1));
                                }
                            }
                        }
                    }
                } else {
                    // A device removed from the map in the meantime is skipped without error.
                    String serialNo = ((I8HSNReplayRequestBean) msg.obj).getSerialNo();
                    I8HDeviceInfo deviceInfo = map.get(serialNo);
                    if (deviceInfo != null) {
                        deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.NONE_PERMISSION);
                    }
                }
                result = true;
                break;
            }
            // Voice, ability and alarm-link results go to five AI screens; each receives the same
            // message object.
            case EventType.I8H_DEVICE_SET_AI_VOICE_CONFIG:
            case EventType.I8H_DEVICE_SET_SMART_ABILITY:
            case EventType.I8H_DEVICE_SET_ALARM_LINK:
            case EventType.I8H_DEVICE_SET_ALARM_LINK_SET:
                sendLiveDataMessage("AIVoiceAlarmOutput4DirectFragment", msg);
                sendLiveDataMessage("AIEbikeSet4DirectFragment", msg);
                sendLiveDataMessage("AIPersonSet4DirectFragment", msg);
                sendLiveDataMessage("AIVideoHide4DirectFragment", msg);
                sendLiveDataMessage("AIVideoPerson4DirectFragment", msg);
                result = true;
                break;
            // The voice list set result goes to both voice record screens.
            case EventType.I8H_DEVICE_SET_AI_VOICE_CONFIG_SET:
                sendLiveDataMessage("AIVoiceRecord4DirectFragment", msg);
                sendLiveDataMessage("AIVoiceRecord4DirectAIFragment", msg);
                result = true;
                break;
            case EventType.I8H_DEVICE_SET_AI_VOICE_TIME:
            case EventType.I8H_DEVICE_SET_AI_VOICE_TIME_SET:
                sendLiveDataMessage("AIVoiceTime4DirectFragment", msg);
                result = true;
                break;
            // Encode ability and config replies, main and sub stream alike, go to the encode
            // settings screen.
            case EventType.I8H_CHANNEL_SET_ECONDE_ABILITY_MAIN:
            case EventType.I8H_CHANNEL_SET_ECONDE_ABILITY_SUB:
            case EventType.I8H_CHANNEL_SET_ECONDE_CONFIG_MAIN:
            case EventType.I8H_CHANNEL_SET_ECONDE_CONFIG_SUB:
            case EventType.I8H_CHANNEL_SET_ECONDE_CONFIG_SET:
                sendLiveDataMessage("ChannelEncodeSet4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_CHANNEL_SET_RECORD_PLAN:
                sendLiveDataMessage("ChannelVideoSet4DirectFragment", msg);
                sendLiveDataMessage("ChannelSet4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_CHANNEL_SET_RECORD_PLAN_SET:
                sendLiveDataMessage("ChannelVideoSet4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_CHANNEL_SET_NVR_CHILD:
                sendLiveDataMessage("ChannelChildInfoNVR4DirectFragment", msg);
                result = true;
                break;
            // OSD, light and mirror results go to their camera settings screens; mirror results
            // also reach the live view.
            case EventType.I8H_OSD_GET:
            case EventType.I8H_OSD_SET:
                sendLiveDataMessage("I8HMediaPlayShowControlFragment", msg);
                result = true;
                break;
            case EventType.I8H_LIGHT_GET:
            case EventType.I8H_LIGHT_SET:
                sendLiveDataMessage("I8HMediaLightConfigFragment", msg);
                result = true;
                break;
            case EventType.I8H_MINOR_GET:
            case EventType.I8H_MINOR_SET:
                sendLiveDataMessage("I8HMediaPlayPictureFlipFragment", msg);
                sendLiveDataMessage("I8HMediaPlayFragment", msg);
                result = true;
                break;
            // Alarm and cruise results go to the live-view screen.
            case EventType.I8H_GET_ALARM_SUPPORT:
            case EventType.I8H_GET_ALARM_TYPE:
            case EventType.I8H_SET_ALARM_ON:
            case EventType.I8H_SET_ALARM_OFF:
            case EventType.GET_CRUISE:
            case EventType.DELET_CRUISE:
            case EventType.ADD_CRUISE:
            case EventType.USE_CRUISE:
                sendLiveDataMessage("I8HMediaPlayFragment", msg);
                result = true;
                break;
            // The raw device parameter text goes to the AI screen and the settings screen.
            case EventType.I8H_GET_DEVICE_PARAM:
                sendLiveDataMessage("DeviceAI4DirectFragment", msg);
                sendLiveDataMessage("DeviceSetFragment2", msg);
                result = true;
                break;
            case EventType.I8H_GET_ELEVATOR_STATUS:
                sendLiveDataMessage("DeviceAI4DirectFragment", msg);
                sendLiveDataMessage("AIElevatorStatus4DirectFragment", msg);
                result = true;
                break;
            // Has no break, so a floor name read reaches the elevator status screen and then the
            // floor name screen below as well.
            case EventType.I8H_GET_FLOOR_NAME:
                sendLiveDataMessage("AIElevatorStatus4DirectFragment", msg);
            // A floor name set reaches only the floor name screen.
            case EventType.I8H_SET_FLOOR_NAME:
                sendLiveDataMessage("AIFloorName4DirectFragment", msg);
                result = true;
                break;
            case EventType.I8H_GET_MAX_DISTANCE:
            case EventType.I8H_SET_MAX_DISTANCE:
            case EventType.I8H_SET_SYNC_FLOOR:
                sendLiveDataMessage("AIElevatorStatus4DirectFragment", msg);
                result = true;
                break;
            // The record plan types handled by getRecordPlan and setRecordPlanRes go to the video
            // settings screen.
            case EventType.GET_RECORD_PLAN:
            case EventType.SET_RECORD_PLAN:
                sendLiveDataMessage("ChannelVideoSetFragment", msg);
                result = true;
                break;
            case EventType.GET_VOLUME_CONFIG:
                sendLiveDataMessage("DeviceSoundSet4DirectFragment", msg);
                result = true;
                break;
            case EventType.SET_VOLUME_CONFIG:
                sendLiveDataMessage("DeviceSoundSet4DirectFragment", msg);
                result = true;
                break;
            // The test sound result goes to the sound settings screen like the volume results.
            case EventType.AUDITION:
                sendLiveDataMessage("DeviceSoundSet4DirectFragment", msg);
                result = true;
                break;
            // Privacy mask results go to three screens and person detection results to two.
            case EventType.GET_VIDEO_HIDE:
            case EventType.SET_VIDEO_HIDE:
                sendLiveDataMessage("AIVideoHide4DirectFragment", msg);
                sendLiveDataMessage("AIVideohideTheirTime4DirectFragment", msg);
                sendLiveDataMessage("AIVideohideZonesetting4DirectFragment", msg);
                result = true;
                break;
            case EventType.GET_VIDEO_PERSON:
            case EventType.SET_VIDEO_PERSON:
                sendLiveDataMessage("AIVideoPerson4DirectFragment", msg);
                sendLiveDataMessage("AIVideoPersonZonesetting4DirectFragment", msg);
                result = true;
                break;
            // Types without a branch are taken as handled and reach no screen.
            default:
                result = true;
                break;
        }
        // Every branch above sets true, so handleMessage answers true for every message.
        return result;
    }

    /**
     * 获得数据库中的离线数据
     *
     * @param uid
     */
    public void querySqlI8HDeviceInfo(String uid) {
        // A signed-out user's devices come only from the database, missing serials are added and
        // background logins start. A signed-in user's list is asked from the server when the
        // network is usable, and otherwise the offline branch of CallBack runs right away.
        if ("0".equals(uid)) {
            synchronized (lock) {
                Map<String, I8HDeviceInfo> s = DB.getInstance().queryI8HDeviceInfo(uid);
                for (Map.Entry<String, I8HDeviceInfo> entry : s.entrySet()) {
                    I8HDeviceInfo info = map.get(entry.getKey());
                    if (info == null) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            loginTaskRun();
            updataUIData();
        } else {
            if (NetWorkUtils.isNetSystemUsable(MyApplication.getInstance())) {
                queryI8HDeviceInfo(uid);
            } else {
                ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                poolObject.getData().putString("uid", uid);
                // arg1 1 makes CallBack take its failure branch, which only adds database rows
                // missing from the map; the call runs synchronously on this thread.
                Message message = android.os.Message.obtain(null, EventType.I8H_GET_QUERY_DEVICE_LIST, 1, 0, poolObject);
                CallBack(message);
            }
        }

    }

    /**
     * 离线设备增加到服务器
     */
    private void addI8hDeviceToService(I8HDeviceInfo info) {
        // Uploads one locally kept device to the signed-in account. Needs a signed-in user, since
        // the account bean is used without a null check; a JSONException is printed and nothing is
        // sent, and the addMap entry then stays in place.
        try {
            synchronized (addMapLock) {
                // A device already being uploaded is skipped; the check and the put happen under
                // one lock so two callers cannot both send it.
                if (addMap.get(info.getSerialNo()) != null) {
                    return;
                }
                // Marked before the request is built; CallBack's I8H_ADD_DEVICE branch clears it
                // when the reply comes.
                addMap.put(info.getSerialNo(), info);
            }
            UserInfoBean userBean = UserInfoController.getInstance().getUserInfoBean();
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            //参数
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> arrayList = new ArrayList<>();
            // The signature list order is userId, token, serial, ip, port, user name, password,
            // device name, type, vendor; it differs from the edit request, where vendor comes
            // before type.
            arrayList.add(userBean.getUserId());
            arrayList.add(userBean.getToken());
            arrayList.add(info.getSerialNo());
            arrayList.add(info.getIp());
            arrayList.add(info.getPort() + "");
            arrayList.add(info.getUserName());
            arrayList.add(info.getPassWord());
            arrayList.add(info.getDeviceName());
            arrayList.add(info.getDVRType() + "");
            arrayList.add(MyApplication.getMyApplication().getString(R.string.app_vendor));
            // The helper turns the ordered values into state and encode, which go with the
            // request.
            ParameterVerifyBean pa = EncryptionUtil.httParameterMd5(arrayList);

            jsonObject.put("userId", userBean.getUserId());
            jsonObject.put("vendor", MyApplication.getMyApplication().getString(R.string.app_vendor));
            jsonObject.put("token", userBean.getToken());
            // Port and type are sent as text here, while the edit request sends them as numbers.
            jsonObject.put("state", pa.randomIndexString);
            jsonObject.put("encode", pa.md5VerifyString);
            jsonObject.put("serialNo", info.getSerialNo());
            jsonObject.put("ip", info.getIp());
            jsonObject.put("port", info.getPort() + "");
            jsonObject.put("nickName", info.getDeviceName());

            jsonObject.put("userName", info.getUserName());
            jsonObject.put("password", info.getPassWord());
            jsonObject.put("type", info.getDVRType() + "");
            bundle.putString("httpRequest", jsonObject.toString());
            // The device rides along in the Bundle so CallBack can find which addMap entry to
            // clear.
            bundle.putParcelable("Parcelable", info);
            // arg1 starts at 1; the reply arrives in CallBack's I8H_ADD_DEVICE branch.
            Message message = Message.obtain(null, EventType.I8H_ADD_DEVICE, 1, 0, poolObject);
            Model.peekInstance().request(message, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询离线数据在服务器端的设备
     */
    private void queryI8HDeviceInfo(String uid) {
        // Asks the server for the account's device list; the reply reaches CallBack's
        // I8H_GET_QUERY_DEVICE_LIST branch. Needs a signed-in user, whose token is read without a
        // null check.
        try {
            UserInfoBean userBean = UserInfoController.getInstance().getUserInfoBean();
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            //参数
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(uid);
            arrayList.add(userBean.getToken());
            arrayList.add(MyApplication.getMyApplication().getString(R.string.app_vendor));
            // The signature covers uid, token and vendor in that order.
            ParameterVerifyBean pa = EncryptionUtil.httParameterMd5(arrayList);
            jsonObject.put("userId", uid);
            jsonObject.put("vendor", MyApplication.getMyApplication().getString(R.string.app_vendor));
            jsonObject.put("token", userBean.getToken());
            jsonObject.put("state", pa.randomIndexString);
            jsonObject.put("encode", pa.md5VerifyString);
            // Stored so CallBack reads the database for the same account.
            bundle.putString("uid", uid);
            bundle.putString("httpRequest", jsonObject.toString());
            // arg1 starts at 1; a reply with arg1 0 takes CallBack's merge path.
            Message message = Message.obtain(null, EventType.I8H_GET_QUERY_DEVICE_LIST, 1, 0, poolObject);
            Model.peekInstance().request(message, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Renames a device. A signed-out user's name changes at once in the database and the map and
	 * both screens are told; a signed-in user's change goes to the server and only the database is
	 * updated when the reply is a success.
	 */
	public void editDeviceName(I8HDeviceInfo deviceInfo, String dName){
		UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
		String dIsCloudUserId=null;
		if (userInfoBean!=null) {
			dIsCloudUserId=userInfoBean.getUserId();
		}else {
			dIsCloudUserId="0";
		}
		// "0" marks a signed-out user, the same key used for locally kept devices.
		if ("0".equals(dIsCloudUserId)) {
			synchronized (lock) {
				// Every other field is rewritten with the device's current values, so only the
				// name changes.
				DB.getInstance().updataI8HDeviceInfo(dIsCloudUserId,deviceInfo.getSerialNo(),deviceInfo.getIp(),deviceInfo.getPort(),deviceInfo.getUserName(),deviceInfo.getPassWord(),dName,deviceInfo.getDVRType());
				// The serial must be in the map, since the entry is dereferenced without a null
				// check.
				map.get(deviceInfo.getSerialNo()).setDeviceName(dName);
			}
			updataUIData();
			// arg1 0, arg2 0 lets both screens treat a local rename like a confirmed server edit.
			sendLiveDataMessage("I8HDeviceFragment",Message.obtain(null, EventType.I8H_EDIT_DEVICE, 0, 0));
			sendLiveDataMessage("DeviceSet4DirectFragment",Message.obtain(null, EventType.I8H_EDIT_DEVICE, 0, 0));
		}else {
			// On this path the map entry keeps its old name even after a successful reply;
			// updataDeviceListForLocal copies names from the database later.
			editI8hDeviceToService(deviceInfo,dName);
		}
	}

	/**
	 * Sends a rename to the server with all other device fields unchanged; the reply reaches
	 * CallBack's I8H_EDIT_DEVICE branch, which writes the database from this request text.
	 */
	private void editI8hDeviceToService(I8HDeviceInfo deviceInfo, String dName){
		try{
			UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
			ParcelablePoolObject pobject=Model.peekInstance().getPoolObject();

			Bundle bundle=pobject.getData();
			JSONObject requestJsonObj = new JSONObject();

			// The signature order is userId, token, serial, ip, port, user name, password, new
			// name, vendor, type; vendor comes before type here, the other way round from the add
			// request.
			List<String> argumentsList = new ArrayList<>();
			argumentsList.add(userInfoBean.getUserId());
			argumentsList.add(userInfoBean.getToken());
			argumentsList.add(deviceInfo.getSerialNo());
			argumentsList.add(deviceInfo.getIp());
			argumentsList.add(""+deviceInfo.getPort());
			argumentsList.add(deviceInfo.getUserName());
			argumentsList.add(deviceInfo.getPassWord());
			argumentsList.add(dName);
			argumentsList.add(MyApplication.getMyApplication().getString(R.string.app_vendor));
			argumentsList.add(""+deviceInfo.getDVRType());
			// state and encode are computed from that ordered list.
			ParameterVerifyBean parameterVerifyBean = EncryptionUtil.httParameterMd5(argumentsList);

			requestJsonObj.put("userId", userInfoBean.getUserId());
			requestJsonObj.put("vendor", MyApplication.getMyApplication().getString(R.string.app_vendor));
			requestJsonObj.put("token", userInfoBean.getToken());
			requestJsonObj.put("state", parameterVerifyBean.randomIndexString);
			requestJsonObj.put("encode", parameterVerifyBean.md5VerifyString);

			requestJsonObj.put("serialNo", deviceInfo.getSerialNo());
			requestJsonObj.put("ip", deviceInfo.getIp());
			// Port and type go into the JSON as numbers; CallBack reads port back with getString,
			// which returns a number as text.
			requestJsonObj.put("port", deviceInfo.getPort());
			requestJsonObj.put("nickName", dName);
			requestJsonObj.put("userName", deviceInfo.getUserName());
			requestJsonObj.put("password", deviceInfo.getPassWord());
			requestJsonObj.put("type",deviceInfo.getDVRType());
			bundle.putString("httpRequest", requestJsonObj.toString());

			// arg1 starts at 1; CallBack treats only 0 in the reply as success.
			Message message=Message.obtain(null, EventType.I8H_EDIT_DEVICE, 1, 0, pobject);
			Model.peekInstance().request(message, this);
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a device from a login reply: the reply's fields come from the buffer, then name,
	 * address, port and credentials are overwritten with the ones the caller logged in with, plus
	 * the handle. Only UnsupportedEncodingException is caught, so a bad reply or port text throws
	 * to the caller.
	 */
	private I8HDeviceInfo formatI8HDeviceInfo(long operator,byte[] data,String dName, String dLocalIp, String dLocalPort, String dusername, String dpassword){
		I8HDeviceInfo i8HDeviceInfo=null;
		try {
			// The buffer is fixed-size and padded after the reply text.
			String resultStr = new String(data,"UTF-8");
			// Cuts after the last closing brace, so a buffer holding {"SerialNo":…} followed by
			// zero bytes becomes just the JSON text.
			resultStr = resultStr.substring(0,resultStr.lastIndexOf("}")+1);

			Gson gson = new Gson();
			Log.e("IPDirectController","formatI8HDeviceInfo="+resultStr);
			// Gson fills the reply's own fields, such as serial number and device type; a reply
			// that Gson cannot parse throws here.
			i8HDeviceInfo = gson.fromJson(resultStr, I8HDeviceInfo.class);
			i8HDeviceInfo.setDeviceName(dName);
			i8HDeviceInfo.setOperator(operator);
			i8HDeviceInfo.setIp(dLocalIp);
			i8HDeviceInfo.setPort(Integer.parseInt(dLocalPort));
			i8HDeviceInfo.setUserName(dusername);
			i8HDeviceInfo.setPassWord(dpassword);
			// 1 is the value the rest of the class reads as logged in.
			i8HDeviceInfo.setIsLogin(1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Returns null only if decoding failed, which leaves the device unset.
		return i8HDeviceInfo;

	}

	public static boolean checkIsSerialNo(String serialNo){
		try{
			SystemController.getInstance().getmDeviceBatchBean().getMap().get(serialNo.substring(0,4));
		}catch (Exception e) {
		}
		return true;
	}

	/**
	 * Same as the overload above, but takes name, address, port and credentials from the device
	 * the caller logged in with; used by loginDevice for an already listed device.
	 */
	private I8HDeviceInfo formatI8HDeviceInfo(long operator, byte[] data, I8HDeviceInfo i8HDeviceInfo){
		I8HDeviceInfo mI8HDeviceInfo=null;
		try {
			String resultStr = new String(data,"UTF-8");
			resultStr = resultStr.substring(0,resultStr.lastIndexOf("}")+1);
			Gson gson = new Gson();
			mI8HDeviceInfo = gson.fromJson(resultStr, I8HDeviceInfo.class);
			// The caller's name wins over any name in the reply, so a name set by the user
			// survives a new login.
			mI8HDeviceInfo.setDeviceName(i8HDeviceInfo.getDeviceName());
			mI8HDeviceInfo.setOperator(operator);
			mI8HDeviceInfo.setIp(i8HDeviceInfo.getIp());
			mI8HDeviceInfo.setPort(i8HDeviceInfo.getPort());
			mI8HDeviceInfo.setUserName(i8HDeviceInfo.getUserName());
			mI8HDeviceInfo.setPassWord(i8HDeviceInfo.getPassWord());
			// Marks the new object as logged in; the old map entry is replaced by it.
			mI8HDeviceInfo.setIsLogin(1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return mI8HDeviceInfo;
	}

	/**
	 * Answers true only in the initialised state. While starting it shows a toast; when
	 * uninitialised it starts the SDK again and shows the same toast, but still answers false, so
	 * the caller has to retry.
	 */
	public boolean checkI8HStatus(){
		if (getNowI8HStatus()==I8HStatus.I8H_INITIALIZED) {
			return true;
        }else if (getNowI8HStatus()==I8HStatus.I8H_INITIALIZING) {
			ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getInstance().getResources().getString(R.string.i8h_initializing));
		}else if (getNowI8HStatus()==I8HStatus.I8H_UNINITIALIZED) {
			// A synchronous retry on the caller's thread; its outcome is not checked here.
			initI8H();
			ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getInstance().getResources().getString(R.string.i8h_initializing));
		}
        return false;
	}

	// 执行本地任务 （同一时间只能一个本地任务在执行）
	private void taskRun(){
		// This container is separate from the mCom field and is only used to collect and drop this
		// loop's subscription.
		CompositeDisposable mCom = new CompositeDisposable();
		// One emitter loop produces every task result, so tasks run strictly one after another and
		// never in parallel.
		Observable.create(new ObservableOnSubscribe<Message>() {
			@Override
			public void subscribe(ObservableEmitter<Message> e) throws Exception {
				// The flag is read before each take; a loop blocked in take keeps waiting even if
				// the flag changes.
				while (taskRunFlag){
					// Blocks the io thread while the queue is empty; addTask wakes it.
					Message message = taskPerformed.take();
					// The device exchange runs without lock; a task takes lock itself only where
					// it reads or changes map.
					e.onNext(takeRunMessage(message));
				}
			}
		}).subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Observer<Message>() {
			// Kept so that onError and onComplete can drop this subscription.
			Disposable dis;
			@Override
			public void onSubscribe(Disposable d) {
				// Adds the subscription to the local container only.
				mCom.add(d);
				dis = d;
			}

			@Override
			public void onNext(Message value) {
				// Runs on the main thread, so handleMessage and the screen posts never run in
				// parallel with each other.
				handleMessage(value);
			}

			@Override
			public void onError(Throwable e) {
				// Ends the subscription; after this no queued task is taken any more.
				dis.dispose();
				mCom.remove(dis);
			}

			@Override
			public void onComplete() {
				dis.dispose();
				mCom.remove(dis);
			}
		});
	}

    /**
     * Runs one queued task on the task thread and returns its message for handleMessage to route:
     * arg1 0 on success, else 1 with the reason in arg2 (the SDK's GetLastError, 2457 for a device
     * already in the list, -10 when the device refused). Except for 20481–20483, obj is an
     * I8HReplayRequsetBean: getUserHandler() the login handle (the replay handle for 20536),
     * getChannel() the channel (the disk for 20515/20516), getTime() the number the worker takes
     * besides them (IPC 1 or NVR, channel count, link type, file or query type, start second of a
     * replay), getContext() the request JSON, or the date "yyyy-MM-dd" of a recording search, the
     * month "yyyy-MM" for 20491, the file for 20546, the network card for 20512; getResultData()
     * holds what a set writes (its DataBean or bean, the disk type for 20515, the replay's
     * fragment). The outcome replaces it, and setResult gets arg1.
     */
    private Message takeRunMessage(Message msg) {
        // Any exception from a worker is caught below and reported as arg1 1, arg2 -10.
        try {
            switch (msg.what) {
                case EventType.I8H_TASK_SEARCH_START:
                    // obj is the controller itself, passed by searchDevice; the SDK answers 1 when
                    // discovery started.
                    msg.arg1 = I8HAPI.StartDiscovery(msg.obj) == 1 ? 0 : 1;
                    return msg;
                case EventType.I8H_TASK_SEARCH_STOP:
                    // Stop takes no argument and answers 1 on success.
                    msg.arg1 = I8HAPI.StopDiscovery() == 1 ? 0 : 1;
                    return msg;
                case EventType.I8H_TASK_LOGIN_DEVICE:
                    // Returns the same message with obj replaced by the logged-in device on
                    // success.
                    return loginNewDevice(msg);
                case EventType.I8H_GET_USER_PERMISSION_NVR:
                case EventType.I8H_GET_USER_PERMISSION_IPC:
                    // The permission request bean is an I8HSNReplayRequestBean, not the replay
                    // bean the other types use.
                    getUserPermissionRes(msg);
                    return msg;
                case EventType.I8H_DEVICE_SET_DEVICE_REBOOT:
                    // Through setCommonRes arg1 is 0 whenever the reply parsed, and the device's
                    // own verdict is only the Boolean in the result data.
                    setCommonRes(msg, "frmDeviceReboot");
                    return msg;
                case EventType.I8H_CHANNEL_SET_ECONDE_ABILITY_MAIN:
                case EventType.I8H_CHANNEL_SET_ECONDE_ABILITY_SUB:
                    // One worker for main and sub stream; the request JSON in context already
                    // names the stream.
                    getChannelEcondeAbilityRes(msg);
                    return msg;
                case EventType.I8H_CHANNEL_SET_ECONDE_CONFIG_MAIN:
                case EventType.I8H_CHANNEL_SET_ECONDE_CONFIG_SUB:
                    // Reads the channel's encode settings into a ChannelEncodeBean.
                    getChannelEcondeConfigRes(msg);
                    return msg;
                case EventType.I8H_CHANNEL_SET_ECONDE_CONFIG_SET:
                    // Result data becomes a Boolean of the device's Result.
                    setChannelEcondeConfigRes(msg);
                    return msg;
                case EventType.I8H_CHANNEL_SET_RECORD_PLAN:
                    getRecordPlanRes(msg);
                    return msg;
                case EventType.I8H_CHANNEL_SET_RECORD_PLAN_SET:
                // Both record plan set types share the same command.
                case EventType.SET_RECORD_PLAN:
                    setRecordPlanRes(msg);
                    return msg;
                case EventType.I8H_CHANNEL_SET_NVR_CHILD:
                    getNVRChildDeviceInfoRes(msg);
                    return msg;
                case EventType.I8H_OSD_GET:
                    getOSDInfoRes(msg);
                    return msg;
                case EventType.I8H_OSD_SET:
                    setOSDInfoRes(msg);
                    return msg;
                case EventType.I8H_LIGHT_GET:
                    getLightConfigRes(msg);
                    return msg;
                case EventType.I8H_LIGHT_SET:
                    setLightConfigRes(msg);
                    return msg;
                case EventType.I8H_MINOR_GET:
                    getMirrorFlipRes(msg);
                    return msg;
                case EventType.I8H_MINOR_SET:
                    setMirrorFlipRes(msg);
                    return msg;
                case EventType.I8H_GET_ALARM_SUPPORT:
                    getAlarmSupportRes(msg);
                    return msg;
                case EventType.I8H_GET_ALARM_TYPE:
                    getAlarmTypeRes(msg);
                    return msg;
                case EventType.I8H_SET_ALARM_ON:
                case EventType.I8H_SET_ALARM_OFF:
                    setAlarmTypeRes(msg);
                    return msg;
                case EventType.I8H_DEVICE_SET_DEVICE_RESTORE:
                    deviceRestoreDefault(msg);
                    return msg;
                case EventType.I8H_GET_DEVICE_PARAM:
                    getDeviceParam(msg);
                    return msg;
                case EventType.I8H_GET_ELEVATOR_STATUS:
                    getElevatorStatus(msg);
                    return msg;
                case EventType.I8H_GET_FLOOR_NAME:
                    getFloorNameRes(msg);
                    return msg;
                case EventType.I8H_SET_FLOOR_NAME:
                    setCommonRes(msg, "frmElevatorFloorNameCfg");
                    // A Result other than 0 becomes arg1 1 with arg2 -10, since the floor name
                    // screen reads only arg1.
                    return refusedAsFailure(msg);
                case EventType.I8H_GET_MAX_DISTANCE:
                    getMaxDistance(msg);
                    return msg;
                case EventType.I8H_SET_MAX_DISTANCE:
                case EventType.I8H_SET_SYNC_FLOOR:
                    setCommonRes(msg, "frmElevatorMaxDisCfg");
                    // Maximum distance and floor sync both use the distance command; a refusal
                    // becomes arg1 1 with arg2 -10.
                    return refusedAsFailure(msg);
                case EventType.GET_RECORD_PLAN:
                    getRecordPlan(msg);
                    return msg;
                case EventType.GET_VIDEO_HIDE:
                    getVideohideRes(msg);
                    return msg;
                case EventType.SET_VIDEO_HIDE:
                    setVideohideRes(msg);
                    // Only when the exchange went through, arg2 becomes 0 when the device answered
                    // Result 0 and 1 otherwise; for example a reply with Result 3 ends as arg1 0,
                    // arg2 1.
                    if (msg.arg1 == 0) {
                        msg.arg2 = Boolean.TRUE.equals(((I8HReplayRequsetBean) msg.obj).getResultData()) ? 0 : 1;
                    }
                    return msg;
                case EventType.GET_VIDEO_PERSON:
                    getVideoPersonRes(msg);
                    return msg;
                case EventType.SET_VIDEO_PERSON:
                    setVideoPersonRes(msg);
                    return msg;
                default:
                    // Every other type is one of the value tasks.
                    return runValueTask(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Covers, for example, an obj of the wrong type or a worker throwing; the screen sees
            // arg1 1, arg2 -10.
            msg.arg1 = 1;
            msg.arg2 = -10;
            return msg;
        }
    }

    /**
     * For the sets whose screens read arg1 alone: a device answer other than Result 0 becomes arg1
     * 1, arg2 -10.
     */
    private Message refusedAsFailure(Message msg) {
        // Only a completed exchange whose result data is exactly Boolean.FALSE is turned into a
        // failure; an earlier failure keeps its own arg2.
        if (msg.arg1 == 0 && Boolean.FALSE.equals(((I8HReplayRequsetBean) msg.obj).getResultData())) {
            msg.arg1 = 1;
            msg.arg2 = -10;
        }
        return msg;
    }

    /**
     * The workers that answer a value: it becomes the bean's result data.
     */
    private Message runValueTask(Message msg) {
        // Unpacks the request once; what each field means differs by task and is listed in
        // takeRunMessage's description.
        I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;
        long h = bean.getUserHandler();
        int ch = bean.getChannel();
        int time = bean.getTime();
        String context = bean.getContext();
        // For set tasks this is the bean to write; for playback start it is the fragment; it is
        // replaced by the task's answer below.
        Object in = bean.getResultData();
        Object value;
        boolean ok;
        switch (msg.what) {
            case EventType.I8H_REPLAY_FINDFILE_MONTH:
                // A month count of 0 is still a success, as is an empty day list below.
                value = findFile4Month(h, context, ch);
                ok = true;
                break;
            case EventType.I8H_REPLAY_FINDFILE_NVR:
                // fileType comes from the time field, and isAnd is always 0.
                value = findFile(h, context, ch, time, 0);
                ok = true;
                break;
            case EventType.I8H_REPLAY_FINDFILE_IPC:
                // The time field carries the query type here.
                value = findFileByTranData(h, context, ch, time);
                ok = true;
                break;
            case EventType.I8H_REPLAY_START_IPC:
            case EventType.I8H_REPLAY_START_NVR:
                // The device is found by its login handle, for the credentials that playback
                // needs; an unknown handle gives an empty device.
                I8HDeviceInfo device = deviceOf(h);
                // The IPC variant converts the start time to UTC first; both start at the second
                // in time and stream type, file type and IsAnd are 0.
                value = msg.what == EventType.I8H_REPLAY_START_IPC
                        ? startReplay4IPC(h, time, ch, 0, 0, 0, device.getUserName(), device.getPassWord(), (Fragment) in)
                        : startReplay(h, time, ch, 0, 0, 0, device.getUserName(), device.getPassWord(), (Fragment) in);
                // A playback handle of 0 means playback did not start.
                ok = (Long) value != 0;
                break;
            case EventType.I8H_REPLAY_STOP:
                value = stopReplay(h);
                ok = (Boolean) value;
                break;
            case EventType.I8H_REPLAY_SCREE_SHOT:
                // context holds the path of the file the snapshot is written to.
                value = screenShot(new File(context), h, ch);
                ok = (Boolean) value;
                break;
            case EventType.I8H_AI_GET_SMART_ABILITY:
            case EventType.I8H_DEVICE_SET_SMART_ABILITY:
                // Success even when the list is empty, so a failed query and a device without
                // abilities look the same.
                value = getSmartAbility(h, ch);
                ok = true;
                break;
            case EventType.I8H_AI_GET_EBIKE_CFG:
                value = getEbikeCfg(h, ch);
                // Get tasks succeed when the worker returned an object; a null answer puts
                // GetLastError into arg2 below.
                ok = value != null;
                break;
            case EventType.I8H_AI_SET_EBIKE_CFG:
                value = setEbikeCfg(h, ch, (EbikeParam.DataBean) in);
                // Set workers answer the device's Result, or -1 when they could not ask; only 0
                // counts as success.
                ok = (Integer) value == 0;
                break;
            case EventType.I8H_AI_GET_LINK_PARA:
            case EventType.I8H_DEVICE_SET_ALARM_LINK:
                // The time field carries the detect link type that goes into the request.
                value = getDetectLinkPara(h, ch, time);
                ok = value != null;
                break;
            case EventType.I8H_AI_SET_LINK_PARA:
            case EventType.I8H_DEVICE_SET_ALARM_LINK_SET:
                // The set uses the same command as the get, so it serves both the AI screens and
                // the alarm link screen.
                value = setEbikeLinkPara(h, ch, (PersonLinkBean.DataBean) in);
                ok = (Integer) value == 0;
                break;
            case EventType.I8H_AI_GET_AUDIO_PARA:
                value = getAudioPara(h, ch);
                ok = value != null;
                break;
            case EventType.I8H_AI_SET_AUDIO_PARA:
                value = setAudioPara(h, ch, (AudioBean.DataBean) in);
                ok = (Integer) value == 0;
                break;
            case EventType.I8H_AI_GET_PERSON_CFG:
                value = getPersonCfg(h, ch);
                ok = value != null;
                break;
            case EventType.I8H_AI_SET_PERSON_CFG:
                value = setPersonCfg(h, ch, (PersonBean.DataBean) in);
                ok = (Integer) value == 0;
                break;
            case EventType.I8H_DEVICE_SET_BASEINFO:
                // The time field picks which reply fields are used; see getDeviceBaseInfo.
                value = getDeviceBaseInfo(h, time);
                ok = true;
                break;
            case EventType.I8H_DEVICE_SET_NETINFO_IPC:
                // IPC network settings; an NVR asks for its cards first and then for one card.
                value = getNetInfo4IPC(h);
                ok = value != null;
                break;
            case EventType.I8H_DEVICE_SET_NETINFO_CARD:
                value = getNetCard4NVR(h);
                ok = value != null;
                break;
            case EventType.I8H_DEVICE_SET_NETINFO_NVR:
                value = getNetInfo4NVR(h, context);
                ok = value != null;
                break;
            case EventType.I8H_DEVICE_SET_CHANNEL_INFO:
                // The time field picks IPC or NVR handling; see getChannelInfo.
                value = getChannelInfo(h, time);
                ok = value != null;
                break;
            case EventType.I8H_DEVICE_SET_DISK_INFO:
                // Success even when no disk is listed.
                value = getDiskInfo(h);
                ok = true;
                break;
            case EventType.I8H_DEVICE_SET_DISK_FORMAT:
                // ch is the disk number, the result data the disk type, and the time field picks
                // the request layout.
                value = setDiskFormat(h, ch, (Integer) in, time);
                ok = (Boolean) value;
                break;
            case EventType.I8H_DEVICE_SET_DISK_PROGRESS:
                // ch is the disk number and the time field the format flag that picks how progress
                // is read.
                value = getDiskProgress(h, ch, time);
                ok = true;
                break;
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_IPC:
                value = getTimeConfig(h);
                ok = value != null;
                break;
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_NVR:
                value = getTimeConfig4NVR(h);
                ok = value != null;
                break;
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_IPC_SET:
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_IPC_SET2:
                // Both IPC time set types use the same worker; the bean holds NTP and clock values
                // together.
                value = setTimeConfig(h, (TimeSetBean) in);
                ok = (Boolean) value;
                break;
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_NVR_SET:
            case EventType.I8H_DEVICE_SET_DEVICE_TIME_NVR_SET2:
                value = setTimeConfig4NVR(h, (TimeSetBean) in);
                ok = (Boolean) value;
                break;
            case EventType.I8H_DEVICE_SET_DEVICE_DST_IPC:
                value = getDstConfig(h);
                ok = value != null;
                break;
            case EventType.I8H_DEVICE_SET_DEVICE_DST_NVR:
                value = getDstConfig4NVR(h);
                ok = value != null;
                break;
            case EventType.I8H_DEVICE_SET_DEVICE_DST_IPC_SET:
                value = setDstConfig(h, (DaylightSavingTimeBean) in);
                ok = (Boolean) value;
                break;
            case EventType.I8H_DEVICE_SET_DEVICE_DST_NVR_SET:
                value = setDstConfig4NVR(h, (DaylightSavingTimeBean) in);
                ok = (Boolean) value;
                break;
            case EventType.I8H_DEVICE_SET_AI_VOICE_CONFIG:
                value = getAIVoiceConfig(h);
                ok = value != null;
                break;
            case EventType.I8H_DEVICE_SET_AI_VOICE_CONFIG_SET:
                // The list is the whole set of alarm voices; the device gets it in one request.
                value = setAIVoiceConfig(h, (List<VoiceListBean>) in);
                ok = (Integer) value == 0;
                break;
            case EventType.I8H_DEVICE_SET_AI_VOICE_TIME:
                value = getAIVoiceTime(h);
                ok = value != null;
                break;
            case EventType.I8H_DEVICE_SET_AI_VOICE_TIME_SET:
                value = setAIVoiceTime(h, (VoiceLinkTimeBean.DataBean) in);
                ok = (Integer) value == 0;
                break;
            case EventType.GET_VOLUME_CONFIG:
                value = getSoundConfig(h);
                ok = value != null;
                break;
            case EventType.SET_VOLUME_CONFIG:
                value = setSoundConfig(h, (MicrophoneVolumeBean) in);
                ok = (Integer) value == 0;
                break;
            case EventType.AUDITION:
                value = setAudition(h);
                ok = (Integer) value == 0;
                break;
            default:
                // An unknown type is a failure; result data stays as the caller set it.
                msg.arg1 = 1;
                msg.arg2 = -10;
                bean.setResult(msg.arg1);
                return msg;
        }
        // The answer replaces what the caller put in, so a set task's input bean is gone
        // afterwards.
        bean.setResultData(value);
        msg.arg1 = ok ? 0 : 1;
        // Success gives arg2 0; a null answer gives the SDK's last error; any other failure gives
        // -10. For example getEbikeCfg returning null takes GetLastError, while setEbikeCfg
        // returning -1 gives -10.
        msg.arg2 = ok ? 0 : value == null ? I8HAPI.GetLastError() : -10;
        bean.setResult(msg.arg1);
        return msg;
    }

    /**
     * 20483: logs in the device the user gave; on success it is kept (SQLite, and the server for a
     * signed-in user), put in the list, and becomes obj.
     */
    private Message loginNewDevice(Message msg) {
        // obj is the device built by loginDevice from what the user typed; its serial is unknown
        // until the reply.
        I8HDeviceInfo task = (I8HDeviceInfo) msg.obj;
        byte[] buf = new byte[1024];
        long login = I8HAPI.Login(task.getIp(), task.getPort(), task.getUserName(), task.getPassWord(), buf);
        // A failed login reports the SDK's error code in arg2.
        if (login == 0) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            return msg;
        }
        // The name, address and credentials the user typed overwrite those in the reply; a reply
        // that cannot be parsed throws into takeRunMessage's catch.
        I8HDeviceInfo info = formatI8HDeviceInfo(login, buf, task.getDeviceName(), task.getIp(), task.getPort() + "",
                task.getUserName(), task.getPassWord());
        boolean listed;
        // Only the lookup is locked; tasks run one at a time, so no other login task can add the
        // same serial between this check and the put below.
        synchronized (lock) {
            listed = map.get(info.getSerialNo()) != null;
        }
        if (listed) {
            // The second session to an already listed device is closed at once, and 2457 tells the
            // screens the device was added before.
            I8HAPI.Logout(login);
            msg.arg1 = 1;
            msg.arg2 = 2457;
            return msg;
        }
        // A device added without a name is shown by its serial number.
        if (TextUtils.isEmpty(info.getDeviceName())) {
            info.setDeviceName(info.getSerialNo());
        }
        // Stored before it enters the map; for a signed-in user this also uploads it to the
        // server.
        addSql(info);
        // No UI refresh here; handleMessage refreshes the list on the main thread.
        updataI8HDeviceNoUi(info);
        msg.arg1 = 0;
        // handleMessage reads the serial from this object to find the device and start its rights
        // fetch.
        msg.obj = info;
        return msg;
    }

    /**
     * The listed device logged in with this handle.
     */
    private I8HDeviceInfo deviceOf(long operator) {
        // A linear scan under lock; the first device whose login handle equals operator wins.
        synchronized (lock) {
            for (I8HDeviceInfo info : map.values()) {
                if (info.getOperator() == operator) {
                    return info;
                }
            }
        }
        // An empty device instead of null, so callers reading the user name or password of an
        // unknown handle get its empty fields rather than a crash.
        return new I8HDeviceInfo();
    }

    /**
     * Logs in devices taken from waitLogMap one at a time on an io thread and hands each outcome
     * to the main thread, where the map is updated and a rights fetch starts. The isLogin value is
     * 2 while a login runs, 3 after a failure and 1 after success.
     */
    private void loginTask() {
        Observable
                .create(new ObservableOnSubscribe<I8HDeviceInfo>() {
                    @Override
                    public void subscribe(ObservableEmitter<I8HDeviceInfo> e) throws Exception {
                        // Checked before each take, like the task loop.
                        while (taskRunFlag) {
                            // Blocks while no device is waiting; the object taken is the same one
                            // held in the map, as loginTaskRun queued map values.
                            I8HDeviceInfo item = (I8HDeviceInfo) waitLogMap.take();
                            byte[] ret = new byte[1024];
                            // Because the same object is in the map, the list can show 2 while the
                            // login runs.
                            item.setIsLogin(2);
                            // Runs on this background thread, not the task thread, so a background
                            // login can overlap a queued task.
                            long loginid = I8HAPI.Login(item.getIp(), item.getPort(), item.getUserName(), item.getPassWord(), ret);
                            if (loginid == 0) {
                                // 3 makes the next loginTaskRun queue the device again; the
                                // failure is still handed on so the screen refreshes.
                                item.setIsLogin(3);
                                e.onNext(item);
                                continue;
                            }
                            // A new object is built from the reply with the stored name and
                            // credentials; it replaces the map entry on the main thread.
                            I8HDeviceInfo info = formatI8HDeviceInfo(loginid, ret, item.getDeviceName(), item.getIp(), item.getPort() +
                                    "", item.getUserName(), item.getPassWord());
                            // Set again after the helper already set 1, so success always shows as
                            // 1 here.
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
                        // Runs on the main thread under lock; a device removed from the map while
                        // its login ran is ignored.
                        synchronized (lock) {
                            I8HDeviceInfo i8HDeviceInfo = map.get(info.getSerialNo());
                            if (i8HDeviceInfo != null) {
                                // Success replaces the whole entry with the new object and its
                                // handle; a failure only copies the login state onto the existing
                                // entry.
                                if (info.getIsLogin() == 1) {
                                    map.put(info.getSerialNo(), info);
                                    // The user name is read from the old entry, which is the user
                                    // name the login was made with.
                                    if ("admin".equals(i8HDeviceInfo.getUserName())) {
                                        I8HPermissionUtils.creatAdminPermission(info);
                                    } else {
                                        getUserPermission(info);
                                    }
                                } else {
                                    // The existing entry keeps everything except its login state.
                                    i8HDeviceInfo.setIsLogin(info.getIsLogin());
                                }
                                updataUIData();//登录成功的单独更新ui，没必要等登录全部成功再批量更新
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dis.dispose();// 切断开始发射的事件
                        mCom.remove(dis); // 取消订阅
                    }

                    @Override
                    public void onComplete() {
                        // Refreshes the list once more before the subscription is dropped.
                        updataUIData();
                        dis.dispose();// 切断开始发射的事件
                        mCom.remove(dis); // 取消订阅
                    }
                });
    }

    /**
     * Queues every listed device whose login state is 3 and that is not already waiting. The
     * waitLogMapLock is taken before lock, and any other code taking both should take them in the
     * same order.
     */
    private void loginTaskRun() {
        // Keeps two scans from both deciding to queue the same device.
        synchronized (waitLogMapLock) {
            synchronized (lock) {
                Collection<I8HDeviceInfo> values = map.values();

                for (I8HDeviceInfo info : values) {
                    try {
                        // A device already waiting is skipped, so a device is never queued twice;
                        // any exception for one device is printed and the scan goes on with the
                        // next.
                        if (info.getIsLogin() == 3 && waitLogMap.get(info.getSerialNo()) == null) {
                            waitLogMap.put(info.getSerialNo(), info);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    public boolean logout(long loginID) {
        I8HAPI.Logout(loginID);
        return false;
    }

    /**
     * Counts a month's recordings on a channel. time is "yyyy-MM"; the month text loses its
     * leading zero, so "07" becomes 7 and "10" stays 10. Answers 0 for handle 0 or any exception.
     */
    public int findFile4Month(long loginID, String time, int channel) {
        // Handle 0 means not logged in; no SDK call is made.
        if (loginID == 0) return 0;
        int FileCount[] = new int[2];
        try {
            // Text without a dash gives month "0", which the day count and the SDK receive as
            // month 0.
            String splits[] = time.split("-");
            String year = splits.length > 0 ? splits[0] : "0";
            String month = splits.length > 1 ? (splits[1].startsWith("0") ? splits[1].replace("0", "") : splits[1]) :
                    "0";
            // The day count for that month sets the search range passed to the SDK.
            int days = TimeUtils.getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));
            // The SDK writes the total into FileCount[0]; the second slot is not read.
            I8HAPI.FindFile4Monthly(loginID, channel, Integer.valueOf(year), Integer.valueOf(month), days, FileCount);
            int FileTotal = FileCount[0];
            Log.e("wy", "==findFile4Month==" + I8HAPI.GetLastError() + "=======" + FileTotal);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The count written by the SDK, or 0 if the call failed before writing.
        return FileCount[0];
    }

    /**
     * Lists one day's recordings of a channel as parts of a time ruler. date is "yyyy-MM-dd"; each
     * part holds start and stop as seconds after local midnight of that day. An empty list comes
     * back for handle 0, an SDK failure or any parse error.
     */
    public List<TimeRuleView.TimePart> findFile(long loginID, String date, int channel, int fileType, int isAnd) {
        List<TimeRuleView.TimePart> list = new ArrayList<>();
        if (loginID == 0) return list;
        // A 1 MiB buffer for the SDK's JSON reply.
        byte[] bytes = new byte[1024 * 1024];

        JSONObject jsonO = new JSONObject();
        try {
            // Local midnight of the requested day in seconds; every result time is taken relative
            // to it.
            int tTtime = (int) (TimeUtils.dateToMillisecondv3(date + " 00:00:00") / 1000);
            String[] splits = date.split("-");
            String year = splits.length > 0 ? splits[0] : "0";
            String month = splits.length > 1 ? (splits[1].startsWith("0") ? splits[1].replace("0", "") : splits[1]) : "0";
            // A leading zero is dropped only when the text starts with one: "05" becomes "5" and
            // "20" stays "20".
            String day = splits.length > 2 ? (splits[2].startsWith("0") ? splits[2].replace("0", "") : splits[2]) : "0";

            // The window runs from 00:00:00 to 23:59:59 of the same day.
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
            // The SDK answers 1 when the query ran; the reply is a JSON array written into the
            // buffer.
            int retCode = I8HAPI.FindFilev2(loginID, json, bytes);
            Log.e("wy", "==bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));

            // Any other return leaves the list empty.
            if (retCode == 1) {
                String s = new String(bytes, "UTF-8");
                // Rebuilds the array text from the second character to the last closing bracket,
                // which drops the zero padding after the reply.
                String result_stringv2 = "[" + s.substring(1, s.lastIndexOf("]")) + "]";

                Log.e("wy", "==result_stringv2==" + result_stringv2);

                JSONArray jsonArray = new JSONArray(result_stringv2);
                for (int j = 0; j < jsonArray.length(); j++) {
                    // Each entry is an object holding StartTime and StopTime as date text.
                    JSONObject recordInfo = new JSONObject(jsonArray.get(j).toString());
                    String StartTimeS = recordInfo.getString("StartTime");
                    String StopTimeS = recordInfo.getString("StopTime");
                    TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
                    // The conversion result is used as seconds: a recording from 01:00:00 to
                    // 01:30:00 gives 3600 and 5400.
                    timePart.startTime = (int) TimeUtils.dateToMillisecondv2(StartTimeS) - tTtime;
                    timePart.endTime = (int) TimeUtils.dateToMillisecondv2(StopTimeS) - tTtime;
                    list.add(timePart);
                }
                Log.e("wy", "==list==" + new Gson().toJson(list));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse error part-way keeps the parts already added.
        return list;
    }

    // Queries one day's recordings of a channel through TranData "frmVideoRecordsQuery".
    public List<TimeRuleView.TimePart> findFileByTranData(long loginID, String date, int channel, int queryType) {
        // Returns the day's recordings of one channel as seconds after local midnight; empty for
        // handle 0, an SDK failure, a non-zero Result or any parse error.
        List<TimeRuleView.TimePart> list = new ArrayList<>();
        if (loginID == 0) return list;
        // A 1 MiB buffer for the reply.
        byte[] bytes = new byte[1024 * 1024];

        int[] RetBufLen = new int[2];
        JSONObject jsonO = new JSONObject();
        try {
            // Local midnight in seconds, computed before the date is reshaped below.
            int tTtime = (int) (TimeUtils.dateToMillisecondv3(date + " 00:00:00") / 1000);
            // "yyyy-MM-dd" becomes "yyyyMMdd", and the request spans 000000 to 235959 of that day.
            date = date.replace("-", "");
            jsonO.put("Type", 0);
            jsonO.put("Dev", 1);
            jsonO.put("Ch", channel);
            JSONObject dataO = new JSONObject();
            JSONArray Channels = new JSONArray();
            Channels.put(channel);
            dataO.put("Channels", Channels);
            // The device reads the window as device-local date and time.
            dataO.put("DeviceLocalDateTimeStart", date + "000000");
            dataO.put("DeviceLocalDateTimeStop", date + "235959");
            dataO.put("QueryType", queryType);
            jsonO.put("Data", dataO);
            Log.e("wy", "findFileByTranData===jsonObject===" + jsonO.toString());
            byte[] InQryBuf = jsonO.toString().getBytes();

            // The search goes through the generic TranData command rather than a search call.
            int retCode = I8HAPI.TranData(loginID, "frmVideoRecordsQuery", InQryBuf, bytes, RetBufLen);

            Log.e("wy", "=findFileByTranData=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
            if (retCode == 1) {
                String s = new String(bytes, "UTF-8");
                // Rebuilds the object text from the second character to the last closing brace,
                // which drops the zero padding.
                String result_stringv2 = "{" + s.substring(1, s.lastIndexOf("}")) + "}";
                Log.e("wy", "=findFileByTranData=result_stringv2==" + result_stringv2);
                FindFileByTranDateBean info = new Gson().fromJson(result_stringv2, FindFileByTranDateBean.class);
                // Results are read only when Result is 0 and Data is present.
                if (info != null && info.getResult() == 0 && info.getData() != null) {
                    List<FindFileByTranDateBean.DataBean.SearchResultsBean> searchResults = info.getData().getSearchResults();
                    for (int i = 0; i < searchResults.size(); i++) {
                        FindFileByTranDateBean.DataBean.SearchResultsBean searchResultsBean = searchResults.get(i);
                        if (searchResultsBean != null && searchResultsBean.getRecords() != null) {
                            List<List<Integer>> records = searchResultsBean.getRecords();
                            for (int k = 0; k < records.size(); k++) {
                                List<Integer> integers = records.get(k);
                                // Each record is a list of numbers whose second and third entries
                                // are start and stop; a missing entry becomes 0.
                                int st = integers != null && integers.size() >= 2 ? integers.get(1) : 0;
                                int et = integers != null && integers.size() >= 3 ? integers.get(2) : 0;
                                TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
                                // A record missing its start therefore gives a start of minus the
                                // midnight value.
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
        // Handle 0 means not logged in; no SDK call is made and 0 is returned.
        if (loginID == 0) return 0;
        long l = 0;
        JSONObject jsonO = new JSONObject();
        JSONObject StartTime = new JSONObject();
        JSONObject StopTime = new JSONObject();
        try {
            // time is in seconds. Playback runs from that moment to 23:59:59 of the same day, in
            // local time, with ZoneTime the phone's offset from UTC in hours at that moment.
            int zoneTime = TimeZone.getDefault().getOffset(time * 1000) / 3600000;
            // The time text is split on dashes into year, month, day, hour, minute and second,
            // read in that order.
            String timeS = TimeUtils.millisecondToTimev2(time * 1000);
            String[] splits = timeS.split("-");
            String year = splits.length > 0 ? splits[0] : "0";
            String month = splits.length > 1 ? (splits[1].startsWith("0") ? splits[1].replace("0", "") : splits[1]) : "0";
            String day = splits.length > 2 ? (splits[2].startsWith("0") ? splits[2].replace("0", "") : splits[2]) : "0";
            // "09" becomes "9"; "00" becomes empty text and is set back to "0" on the next line.
            String hour = splits.length > 3 ? (splits[3].startsWith("0") ? splits[3].replace("0", "") : splits[3]) : "0";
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
            // The same phone offset goes into both start and stop.
            StartTime.put("ZoneTime", zoneTime);
            StopTime.put("Year", Integer.valueOf(year));
            StopTime.put("Month", Integer.valueOf(month));
            StopTime.put("Day", Integer.valueOf(day));
            // Playback is asked to run to the end of that day.
            StopTime.put("Hour", 23);
            StopTime.put("Minute", 59);
            StopTime.put("Second", 59);
            StopTime.put("ZoneTime", zoneTime);

            jsonO.put("Channel", channel);
            jsonO.put("StreamType", StreamType);
            jsonO.put("LinkMode", 0);
            jsonO.put("IsAnd", IsAnd);
            jsonO.put("FileType", FileType);
            jsonO.put("Username", name);
            jsonO.put("Password", pwd);
            // LinkMode 0 and SelfClean 1 are sent unchanged on every playback request.
            jsonO.put("SelfClean", 1);
            jsonO.put("StartTime", StartTime);
            jsonO.put("StopTime", StopTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The log line leaves out user name and password.
        Log.e("wy", "PlayBackByTime stat:" + withoutCredentials(jsonO));
        // Returns the playback handle from the SDK, which stopReplay and the playback controls
        // later take; a JSON error above still sends whatever was built.
        l = I8HAPI.PlayBackByTimev2(loginID, jsonO.toString(), fragment);
        Log.e("wy", "PlayBackByTime" + I8HAPI.GetLastError() + "======" + l);
        return l;
    }

    /**
     * Starts playback from second stime to the end of the same phone-local day, sending both ends
     * shifted to UTC with ZoneTime 0. Returns the playback handle, or 0 for handle 0.
     */
    public long startReplay4IPC(long loginID, long stime, int channel, int StreamType, int FileType, int IsAnd, String name,
                                String pwd,Fragment fragment) {
        if (loginID == 0) return 0;
        long l = 0;
        JSONObject jsonO = new JSONObject();
        JSONObject StartTime = new JSONObject();
        JSONObject StopTime = new JSONObject();
        try {
            // The unshifted local text, used only to find which day the stop time is on.
            String timeS = TimeUtils.millisecondToTimev2(stime * 1000);
            String[] splits = timeS.split("-");

            // The raw offset leaves daylight saving out, so the shift is the standard offset even
            // during summer time.
            long timezone = TimeZone.getDefault().getRawOffset();
            // With a +8 h offset (28 800 000 ms), a local start of 10:00:00 is sent as 02:00:00.
            long time = stime * 1000 - timezone;
            Log.e("wy", "=====timezone===" + timezone + "=======" + time);
            // The shifted start is split into fields the same way as in startReplay.
            String stimeS = TimeUtils.millisecondToTimev2(time);
            String[] split = stimeS.split("-");

            // 23:59:59 of the local day, in seconds, turned into milliseconds and shifted the same
            // way; with +8 h it is sent as 15:59:59.
            long etime = TimeUtils.dateToMillisecondv2(splits[0] + splits[1] + splits[2] + "235959");
            etime = etime * 1000 - timezone;
            String etimeS = TimeUtils.millisecondToTimev2(etime);
            String[] end = etimeS.split("-");
            Log.e("wy", "=====etime===" + etimeS);

            // Leading zeros are dropped as in startReplay; empty hour, minute or second text
            // becomes "0".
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
            // Zero tells the device the times are already in UTC.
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
     * Used only for log lines: works on a parsed copy, so the request that is sent keeps its
     * credentials.
     */
    private static String withoutCredentials(JSONObject json) {
        try {
            // A round trip through the text gives an independent copy; if it cannot be parsed the
            // log gets empty text.
            JSONObject copy = new JSONObject(json.toString());
            copy.remove("Username");
            copy.remove("Password");
            return copy.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Takes the handle returned by a playback start, not a login handle; true when the SDK answers
     * 1.
     */
    public boolean stopReplay(long loginID) {
        int stopPlayBack = I8HAPI.StopPlayBack(loginID);
        return stopPlayBack == 1 ? true : false;
    }

    /**
     * Sets playback speed through control code 5 with a Speed value; true when the SDK answers 1.
     * If the JSON cannot be built, an empty object is sent.
     */
    public boolean setSpeed(long loginID, int speed) {
        JSONObject jsonO = new JSONObject();
        try {
            jsonO.put("Speed", speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Control code 5 is passed as is; the meaning of the speed value is the SDK's.
        int stopPlayBack = I8HAPI.PlayBackControl(loginID, 5, jsonO.toString());
        return stopPlayBack == 1 ? true : false;
    }

    /**
     * Sends control code i with an array of one object naming channel, stream and audio flag; true
     * when the SDK answers 1.
     */
    public boolean   setVoice(long userhandle,int i,int channel,int stream,int audioFlag)
    {
        JSONArray jarr = null;

        jarr = new JSONArray();
        try {
            JSONObject jo = new JSONObject();
            jo.put("Channel", channel);
            jo.put("StreamType", stream);
            jo.put("AudioFlag", audioFlag);

            jarr.put(jo);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String ds = jarr.toString();
        // Takes the playback handle; the code i is chosen by the caller.
        int i1 = I8HAPI.PlayBackControl(userhandle, i, ds);
        Log.e("wy", "setVoice" + I8HAPI.GetLastError() + "=======" + i1+"======"+ds);
        return i1==1;


    }
    /**
     * Sends control code i with an empty object; the caller picks the code.
     */
    public boolean   setPause(long userhandle,int i)
    {
        JSONObject jo = new JSONObject();

        // True only when the SDK answers 1.
        int i1 = I8HAPI.PlayBackControl(userhandle, i, jo.toString());
        Log.e("wy", "setPause" + "=========" + I8HAPI.GetLastError() + "=====" + i1+"");
        return i1==1;


    }

    /**
     * Captures one JPEG from the channel into file. Returns false when the capture or the file
     * write fails.
     */
    public boolean   screenShot(File file, long user, int channel)
    {

        // Up to 1 MiB of JPEG data; the SDK writes the real length into buffer_size[0].
        byte[] jpeg = new byte[1048576];
        int[] buffer_size = new int[2];

        // The SDK answers 1 when it captured a picture.
        int icapjpeg = I8HAPI.CaptureJPEGPicture(user, channel, jpeg, buffer_size);
        if (icapjpeg == 1) {

            // Only the bytes the SDK reported are written: a length of 53 000 keeps the first 53
            // 000 bytes of the buffer.
            byte[] jpegs = Arrays.copyOfRange(jpeg, 0, buffer_size[0]);

            Log.e("wy", "click JPEG ssssss==" + buffer_size[0]);

            // 创建文件流 FileOutputStream
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                // 写入数据
                fileOutputStream.write(jpegs,0,jpegs.length);
                fileOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reached only when the file was written.
            return true;

        } else {
            Log.e("wy", "click JPEG failed==" + I8HAPI.GetLastError());
            return false;
        }

    }

    /**
     * Lists the smart functions a channel supports by name, "EBike" and "DetectPerson". Answers an
     * empty list for handle 0, any failure or a Result other than 0, so a failure looks like a
     * device without these functions.
     */
    public  List<String>   getSmartAbility(long user, int channel)
    {
        List<String> list= new ArrayList<>();
        // Handle 0 means not logged in; no request is sent.
        if (user==0L){
            return list;
        }
        byte[] bytes = new byte[1024];

        int[] bytes_size = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channel);
            jsonObject.put("Data", new JSONObject());
            Log.e("wy", "getSmartAbility===jsonObject===" + jsonObject.toString());
            int ret = I8HAPI.TranData(user, "frmGetSmartAbility", jsonObject.toString().getBytes(), bytes, bytes_size);
            Log.e("wy", "=getSmartAbility=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
            // Only an SDK return of 1 leads to parsing.
            if (1 ==ret){
                String result = new String(bytes, "UTF-8");
                // Cuts off the first character and everything after the last closing brace, then
                // re-adds both braces; this removes the zero padding after the reply.
                result = result.substring(1, result.lastIndexOf("}"));
                String json="{"+result+"}";
                JSONObject jo = new JSONObject(json);
                // optInt reads a missing Result as 0, which is treated as success.
                int result_int=jo.optInt("Result");
                if (result_int==0){
                    JSONArray data=  jo.getJSONObject("Data").getJSONArray("List");
                    // Each entry of Data.List is checked for the two keys; a name is added once
                    // per entry that has it, so two matching entries give a duplicate.
                    for (int i=0;i<data.length();i++){
                        JSONObject ditem=data.getJSONObject(i);
                        if (ditem.has("EBike")){

                            list.add("EBike");
                        }

                        if (ditem.has("DetectPerson")){

                            list.add("DetectPerson");
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }


    /**
     * Reads the e-bike detection settings of a channel. Answers null for handle 0, an SDK failure
     * or a parse error; the device's Result is not checked, so a refused read still comes back as
     * a bean.
     */
    public  EbikeParam getEbikeCfg(long user, int channel)
    {
        EbikeParam ebikeParam=null;
        if (user==0L){
            return ebikeParam;
        }
        byte[] bytes = new byte[1024];

        int[] bytes_size = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channel);
            jsonObject.put("Data", new JSONObject());
            Log.e("wy", "getEbikeCfg===jsonObject===" + jsonObject.toString());
            int ret = I8HAPI.TranData(user, "frmEBikeCfg", jsonObject.toString().getBytes(), bytes, bytes_size);
            Log.e("wy", "=getEbikeCfg=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
            // The reply is trimmed of its padding the same way as the other readers.
            if (1 ==ret){
                String result = new String(bytes, "UTF-8");
                result = result.substring(1, result.lastIndexOf("}"));
                String json="{"+result+"}";
                // The whole reply, Result included, is parsed into EbikeParam.
                ebikeParam = mGson.fromJson(json,EbikeParam.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ebikeParam;
    }


    /**
     * Writes the e-bike settings: envelope Type 1, Dev 1, the channel and the bean as Data.
     * Answers the device's Result, or -1 for handle 0, an SDK failure or a parse error.
     */
    public  int   setEbikeCfg(long user, int channel,EbikeParam.DataBean  dataBean)
    {

        // -1 is kept for every case where the device did not answer.
        int ret_=-1;
        if (user==0L){
            return ret_;
        }
        byte[] bytes = new byte[1024];

        int[] bytes_size = new int[2];
        Map map=new HashMap();
        try {

            // A raw map lets Gson write the bean with its own field names as Data.
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Data", dataBean);
          // Gson writes map values by their runtime type, so the bean's fields appear under Data.
          String jsonObject=   mGson.toJson(map);
            Log.e("wy", "setEbikeCfg===jsonObject===" + jsonObject.toString());
            int ret = I8HAPI.TranData(user, "frmEBikeCfg", jsonObject.toString().getBytes(), bytes, bytes_size);
            Log.e("wy", "=setEbikeCfg=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));

            if (1 ==ret){
                String result = new String(bytes, "UTF-8");
                result = result.substring(1, result.lastIndexOf("}"));
                String json="{"+result+"}";
                // getInt throws when Result is missing; the catch then leaves -1.
                ret_=new JSONObject(json).getInt("Result");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret_;
    }

    /**
     * Reads alarm linkage settings for one detect type on a channel; detectLinkType comes from the
     * caller and AlarmTimeType is always 1. Answers null for handle 0 or any failure; the device's
     * Result is not checked.
     */
    public  PersonLinkBean   getDetectLinkPara(long user, int channel,int detectLinkType)
    {
        PersonLinkBean mode=null;
        if (user==0L){
            return mode;
        }
        byte[] bytes = new byte[1024];

        int[] bytes_size = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject outer=new JSONObject();
            // The detect type selects which detector's linkage the device returns.
            outer.put("DetectLinkType", detectLinkType);
            // Fixed at 1 in every linkage read.
            outer.put("AlarmTimeType", 1);
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channel);
            jsonObject.put("Data", outer);
            Log.e("wy", "getDetectLinkPara===jsonObject===" + jsonObject.toString());
            int ret = I8HAPI.TranData(user, "frmDetectLinkPara", jsonObject.toString().getBytes(), bytes, bytes_size);
            Log.e("wy", "=getDetectLinkPara=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));

            if (1 ==ret){
                String result = new String(bytes, "UTF-8");
                result = result.substring(1, result.lastIndexOf("}"));
                String json="{"+result+"}";
                mode = mGson.fromJson(json,PersonLinkBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mode;
    }


    /**
     * Writes alarm linkage settings with the same command as the read. Answers the device's
     * Result, or -1 for handle 0 or any failure.
     */
    public  int   setEbikeLinkPara(long user, int channel,PersonLinkBean.DataBean  dataBean)
    {

        int ret_=-1;
        if (user==0L){
            return ret_;
        }
        byte[] bytes = new byte[1024];

        int[] bytes_size = new int[2];
        Map map=new HashMap();
        try {

            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Data", dataBean);
            String jsonObject=   mGson.toJson(map);
            Log.e("wy", "setEbikeLinkPara===jsonObject===" + jsonObject.toString());
            // The bean itself carries which detector the settings belong to.
            int ret = I8HAPI.TranData(user, "frmDetectLinkPara", jsonObject.toString().getBytes(), bytes, bytes_size);
            Log.e("wy", "=setEbikeLinkPara=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));

            if (1 ==ret){
                String result = new String(bytes, "UTF-8");
                result = result.substring(1, result.lastIndexOf("}"));
                String json="{"+result+"}";
                ret_=new JSONObject(json).getInt("Result");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret_;
    }

    /**
     * Reads a channel's audio settings into AudioBean. Answers null for handle 0 or any failure;
     * the device's Result is not checked.
     */
    public  AudioBean   getAudioPara(long user, int channel)
    {
        AudioBean  audioBean=null;
        if (user==0L){
            return audioBean;
        }
        byte[] bytes = new byte[1024];

        int[] bytes_size = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channel);
            jsonObject.put("Data", new JSONObject());
            Log.e("wy", "getAudioPara===jsonObject===" + jsonObject.toString());
            int ret = I8HAPI.TranData(user, "frmAudioPara", jsonObject.toString().getBytes(), bytes, bytes_size);
            Log.e("wy", "=getAudioPara=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));

            if (1 ==ret){
                String result = new String(bytes, "UTF-8");
                result = result.substring(1, result.lastIndexOf("}"));
                String json="{"+result+"}";


               audioBean = mGson.fromJson(json,AudioBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return audioBean;
    }

    /**
     * Writes a channel's audio settings. Answers the device's Result, or -1 for handle 0 or any
     * failure.
     */
    public  int  setAudioPara(long user, int channel,AudioBean.DataBean  dataBean)
    {

        int ret_=-1;
        if (user==0L){
            return ret_;
        }
        byte[] bytes = new byte[1024];

        int[] bytes_size = new int[2];
        Map map=new HashMap();
        try {

            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Data", dataBean);
            String jsonObject=   mGson.toJson(map);
            Log.e("wy", "setAudioPara===jsonObject===" + jsonObject.toString());
            int ret = I8HAPI.TranData(user, "frmAudioPara", jsonObject.toString().getBytes(), bytes, bytes_size);
            Log.e("wy", "=setAudioPara=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));

            if (1 ==ret){
                String result = new String(bytes, "UTF-8");
                result = result.substring(1, result.lastIndexOf("}"));
                String json="{"+result+"}";
                ret_=new JSONObject(json).getInt("Result");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret_;
    }

    //===起播函数
    public long   startRealPlay(long UserHandle,String device,String parm,int channel, Fragment paragraph)
    {


        // Starts live view on a channel and returns the SDK's handle; -1 is the starting value and
        // stays only if the call throws. For channel 2 the parameters read {"Channel":
        // 2,"LinkMode":0}.
        long rea =-1;
        // Built by joining text, so channel has to be a plain number.
        String para_="{\"Channel\": "+channel+",\"LinkMode\":"+0+"}";

        Log.i("wy", "realplay begin(" + para_+ ")-------"+UserHandle);
        // device and parm go to the SDK unchanged; the fragment is passed with them.
        rea=I8HAPI.RealPlay(UserHandle,device,parm,para_,paragraph);
        Log.i("wy", "realplay end(" + para_+ ")"+rea+":"+I8HAPI.GetLastError());
        return rea;
    }

    //===停止播放函数
    public void   stopRealPlay(long realplayhandler)
    {
        // A zero handle means nothing is playing; no SDK call is made.
        if (realplayhandler ==0){
            return;
        }
        int  i=I8HAPI.StopRealPlay(realplayhandler) ;
        Log.i("wy", "realplay end(" + i+ ")"+realplayhandler+":"+I8HAPI.GetLastError());
    }
    /**
     * Reads a channel's person detection settings into PersonBean. Answers null for handle 0 or
     * any failure; the device's Result is not checked.
     */
    public  PersonBean   getPersonCfg(long user, int channel)
    {
        PersonBean personBean=null;
        if (user==0L){
            return personBean;
        }
        byte[] bytes = new byte[1024];

        int[] bytes_size = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channel);
            jsonObject.put("Data", new JSONObject());
            Log.e("wy", "getPersonCfg===jsonObject===" + jsonObject.toString());
            int ret = I8HAPI.TranData(user, "frmVideoPersonPara", jsonObject.toString().getBytes(), bytes, bytes_size);
            Log.e("wy", "=getPersonCfg=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));

            if (1 ==ret){
                String result = new String(bytes, "UTF-8");
                result = result.substring(1, result.lastIndexOf("}"));
                String json="{"+result+"}";

                personBean = mGson.fromJson(json,PersonBean.class);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return personBean;
    }


    /**
     * Writes a channel's person detection settings. Answers the device's Result, or -1 for handle
     * 0 or any failure.
     */
    public  int   setPersonCfg(long user, int channel,PersonBean.DataBean  dataBean)
    {

        int ret_=-1;
        if (user==0L){
            return ret_;
        }
        byte[] bytes = new byte[1024];

        int[] bytes_size = new int[2];
        Map map=new HashMap();
        try {

            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Data", dataBean);
            String jsonObject=   mGson.toJson(map);
            Log.e("wy", "setPersonCfg===jsonObject===" + jsonObject.toString());
            int ret = I8HAPI.TranData(user, "frmVideoPersonPara", jsonObject.toString().getBytes(), bytes, bytes_size);
            Log.e("wy", "=setPersonCfg=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));

            if (1 ==ret){
                String result = new String(bytes, "UTF-8");
                result = result.substring(1, result.lastIndexOf("}"));
                String json="{"+result+"}";
                ret_=new JSONObject(json).getInt("Result");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret_;
    }

    /**
     * Sends one command to channel 1 and answers the reply, or null on handle 0 or any failure.
     */
    private JSONObject tranData(long user, String command, int type, Object data) {
        if (user == 0L) {
            return null;
        }
        byte[] bytes = new byte[1024];
        int[] bytes_size = new int[2];
        Map map = new HashMap();
        try {
            map.put("Type", type);
            map.put("Dev", 1);
            // Always addresses channel 1, so only channel-less settings use this helper.
            map.put("Ch", 1);
            map.put("Data", data);
            int ret = I8HAPI.TranData(user, command, mGson.toJson(map).getBytes(), bytes, bytes_size);
            Log.e("wy", command + "=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
            if (1 == ret) {
                String result = new String(bytes, "UTF-8");
                // The reply is cut after its last closing brace and its first character replaced,
                // which removes the zero padding.
                result = result.substring(1, result.lastIndexOf("}"));
                return new JSONObject("{" + result + "}");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the microphone and speaker volume from frmAudioPara. Returns null on handle 0, any
     * failure or a Result other than 0.
     */
    public MicrophoneVolumeBean getSoundConfig(long user) {
        // An empty map makes Gson write an empty Data object.
        JSONObject jo = tranData(user, "frmAudioPara", 0, new HashMap());
        // A missing or non-zero Result, or no Data, gives null.
        if (jo == null || jo.optInt("Result", -1) != 0 || !jo.has("Data")) {
            return null;
        }
        // Only the Data part becomes the bean.
        return mGson.fromJson(jo.optJSONObject("Data").toString(), MicrophoneVolumeBean.class);
    }

    /**
     * Writes the volume to frmAudioPara. Returns Result, or -1 on handle 0 or failure.
     */
    public int setSoundConfig(long user, MicrophoneVolumeBean bean) {
        // The bean is written as Data as is.
        JSONObject jo = tranData(user, "frmAudioPara", 1, bean);
        return jo == null ? -1 : jo.optInt("Result", -1);
    }

    /**
     * Has the device play a test sound at its speaker volume. Returns Result, or -1 on handle 0
     * or failure.
     */
    public int setAudition(long user) {
        // Sent as a set with an empty Data.
        JSONObject jo = tranData(user, "frmAudioAudition", 1, new HashMap());
        return jo == null ? -1 : jo.optInt("Result", -1);
    }

    /**
     * Reads the device's alarm voices (frmAlarmAudioList) as ResultCode and ResList, the JSON text
     * of [{"Id","Name"}]. Returns null on handle 0 or any failure.
     */
    public VoiceConfigBean getAIVoiceConfig(long user) {
        // A non-zero Result still builds a bean; ResultCode tells the caller.
        JSONObject jo = tranData(user, "frmAlarmAudioList", 0, new HashMap());
        if (jo == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        // A missing Result reads as -1.
        map.put("ResultCode", jo.optInt("Result", -1));
        JSONObject data = jo.optJSONObject("Data");
        // No list gives empty text rather than null.
        map.put("ResList", data != null && data.has("List") ? data.optJSONArray("List").toString() : "");
        // Gson maps the two-key map onto the bean's fields.
        return mGson.fromJson(mGson.toJson(map), VoiceConfigBean.class);
    }

    /**
     * Writes the alarm voices. Returns Result, or -1 on handle 0 or failure.
     */
    public int setAIVoiceConfig(long user, List<VoiceListBean> list) {
        // Data holds the whole list under List.
        Map<String, Object> data = new HashMap<>();
        data.put("List", list);
        JSONObject jo = tranData(user, "frmAlarmAudioList", 1, data);
        return jo == null ? -1 : jo.optInt("Result", -1);
    }

    /**
     * Reads the alarm voice's time plan (frmActionAlarmTimePara, ActionType 1). Returns null on
     * handle 0 or any failure.
     */
    public VoiceLinkTimeBean getAIVoiceTime(long user) {
        // ActionType 1 selects the alarm voice plan.
        VoiceLinkTimeBean.DataBean data = new VoiceLinkTimeBean.DataBean();
        data.setActionType(1);
        JSONObject jo = tranData(user, "frmActionAlarmTimePara", 0, data);
        // The whole reply, Result included, becomes the bean; Result is not checked.
        return jo == null ? null : mGson.fromJson(jo.toString(), VoiceLinkTimeBean.class);
    }

    /**
     * Writes the alarm voice's time plan. Returns Result, or -1 on handle 0 or failure.
     */
    public int setAIVoiceTime(long user, VoiceLinkTimeBean.DataBean dataBean) {
        // The bean holds ActionType and the plan together.
        JSONObject jo = tranData(user, "frmActionAlarmTimePara", 1, dataBean);
        return jo == null ? -1 : jo.optInt("Result", -1);
    }
    /**
     * Answers {version, name}. With ret_val 1 both come from frmDevicePara; otherwise the name
     * comes from there and the version from GetFactoryInfo with a "V" in front. Both stay empty
     * for handle 0 or any failure.
     */
    public String[] getDeviceBaseInfo( long user, int ret_val){

        // Empty text rather than null, so callers can show the fields directly.
        String[] result={"",""};
        if (user==0L){
            return result;
        }
        byte[] bytes = new byte[1024];

        int[] bytes_size = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());
            Log.e("wy", "getDeviceBaseInfo===jsonObject===" + jsonObject.toString());
            int ret = I8HAPI.TranData(user, "frmDevicePara", jsonObject.toString().getBytes(), bytes, bytes_size);
            Log.e("wy", "=getDeviceBaseInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));

            if (1 ==ret){

                String result_codes = new String(bytes, "UTF-8");
                result_codes = result_codes.substring(1, result_codes.lastIndexOf("}"));
                String json="{"+result_codes+"}";
                JSONObject jo = new JSONObject(json);

                int RC=jo.getInt("Result");
                if (RC==0) {
                    JSONObject Data =jo.getJSONObject("Data") ;

                    // ret_val comes from the task's time field.
                    if (ret_val==1){
                        result[0] = Data.getString("SoftwareVersion") ;
                        result[1] = Data.getString("DVRName") ;
                    }else {


                        // The name is kept even if the second query below fails.
                        result[1] = Data.getString("DVRName") ;

                        byte[] b = new byte[1024];

                        int[] b_size = new int[2];
                        JSONObject _jsonObject = new JSONObject();


                        _jsonObject.put("Type", 0);
                        _jsonObject.put("Dev", 1);
                        _jsonObject.put("Ch", 1);
                        _jsonObject.put("Data", new JSONObject());
                        // A second request for the version; it runs only when the first reply was
                        // a success.
                        int _ret = I8HAPI.TranData(user, "GetFactoryInfo", _jsonObject.toString().getBytes(), b, b_size);
                        Log.e("wy", "=getDeviceBaseInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(b));

                        if (1 ==_ret){

                            String result_code = new String(b, "UTF-8");
                            result_code = result_code.substring(1, result_code.lastIndexOf("}"));
                            String _json="{"+result_code+"}";
                            JSONObject  _jo = new JSONObject(_json);

                            int _RC=_jo.getInt("Result");
                            if (_RC==0) {
                                JSONObject _Data =_jo.getJSONObject("Data") ;
                                // "1.2.3" becomes "V1.2.3".
                                result[0] = "V"+ _Data.getString("SoftwareVersion");
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return result;
    }
    /**
     * Lists the disks of a device with their number, type, capacity and free space. Disks with a
     * capacity of 0 are left out; an empty list comes back for handle 0 or any failure.
     */
    public List<DiskParam.DataBean.HDInfoListBean>   getDiskInfo( long user)
    {
        // Empty rather than null, so callers can loop over it at once.
        List<DiskParam.DataBean.HDInfoListBean> hdInfoListBeans=new ArrayList<>();

        if (user==0L){
            return hdInfoListBeans;
        }
        byte[] bytes = new byte[1024];

        int[] bytes_size = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());
            Log.e("wy", "getDiskInfo===jsonObject===" + jsonObject.toString());
            int ret = I8HAPI.TranData(user, "frmGetHDInfo", jsonObject.toString().getBytes(), bytes, bytes_size);
            Log.e("wy", "=getDiskInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));

            if (1 ==ret){
                String result = new String(bytes, "UTF-8");
                result = result.substring(1, result.lastIndexOf("}"));
                String json="{"+result+"}";
                JSONObject jo = new JSONObject(json);
                int RC=jo.getInt("Result");
                if (RC==0){
                    JSONArray result_js =jo.getJSONObject("Data").getJSONArray("HDInfoList");

                    // A parse error part-way keeps the disks already added.
                    for (int i=0;i<result_js.length();i++){
                        JSONObject hditem= result_js.getJSONObject(i);
                        DiskParam.DataBean.HDInfoListBean hdInfoListBean=new DiskParam.DataBean.HDInfoListBean();
                        // Both keys write the same field; when a reply has both, DiskType wins
                        // because it is read second.
                        if (hditem.has("HDType")){

                            hdInfoListBean.setHDType(hditem.getInt("HDType"));
                        }
                        // DiskType overwrites the HDType value set above.
                        if (hditem.has("DiskType")){
                            hdInfoListBean.setHDType( hditem.getInt("DiskType"));

                        }
                        int Capacity=hditem.getInt("Capacity");
                        hdInfoListBean.setHDNo( hditem.getInt("HDNo"));
                        hdInfoListBean.setCapacity( Capacity);
                        hdInfoListBean.setFreeSpace(hditem.getInt("FreeSpace"));
                        // A slot reporting no capacity is not listed.
                        if (Capacity>0) {
                            hdInfoListBeans.add(hdInfoListBean);
                        }
                    }





                }



            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hdInfoListBeans;
    }

    /**
     * Asks the device to format one disk; true when the device answered Result 0. diskid picks the
     * request layout: 1 sends FormatList [diskNo]; anything else sends [{DiskType, DiskId}] with
     * FormatNum 1.
     */
    public boolean setDiskFormat(long user, int diskNo, int diskType, int diskid)
        {


            if (user==0L){
                return false;
            }
            byte[] bytes = new byte[1024];

            int[] bytes_size = new int[2];
            JSONObject jsonObject = new JSONObject();
            try {


                // diskid comes from the task's time field and diskType from the result data.
                if (diskid==1) {
                    JSONObject formatData = new JSONObject();


                    JSONArray ja = new JSONArray();
                    ja.put(diskNo);
                    formatData.put("FormatList", ja);

                    jsonObject.put("Type", 0);
                    jsonObject.put("Dev", 1);
                    jsonObject.put("Ch", 1);
                    jsonObject.put("Data", formatData);

                }else {
                    // The second layout names the disk by type and id.
                    JSONObject formatData = new JSONObject();


                    JSONArray ja = new JSONArray();
                    JSONObject _j = new JSONObject();
                    _j.put("DiskType",diskType);
                    _j.put("DiskId",diskNo);

                    ja.put(_j);



                    formatData.put("FormatList", ja);
                    // Always one disk per request.
                    formatData.put("FormatNum", 1);

                    jsonObject.put("Type", 0);
                    jsonObject.put("Dev", 1);
                    jsonObject.put("Ch", 1);
                    jsonObject.put("Data", formatData);
                }
                Log.e("wy", "setDiskFormat===jsonObject===" + jsonObject.toString());
                // The request uses envelope Type 0 in both layouts.
                int ret = I8HAPI.TranData(user, "frmHDFormat", jsonObject.toString().getBytes(), bytes, bytes_size);
                Log.e("wy", "=setDiskFormat=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));

                if (1 ==ret){
                    String result = new String(bytes, "UTF-8");
                    result = result.substring(1, result.lastIndexOf("}"));
                    String json="{"+result+"}";
                    JSONObject jo = new JSONObject(json);
                    int RC=jo.getInt("Result");
                    // Any other Result, an SDK failure or a parse error gives false.
                    if (RC==0){

                       return true;

                    }



                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        return false;
    }

    /**
     * Answers a disk's format progress, or 0 for handle 0 or any failure. With format not 1 it
     * answers CurFormatDiskProgress; with 1 it looks the disk up by number in ProgressList.
     */
    public  int getDiskProgress(long user, int diskNo, int format){

        // 0 also stands for no progress, so a failure and an unstarted format look the same.
        int action=0;
        if (user==0L){
            return action;
        }
        byte[] bytes = new byte[1024];

        int[] bytes_size = new int[2];
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());
            Log.e("wy", "getDiskProgress===jsonObject===" + jsonObject.toString());
            int ret = I8HAPI.TranData(user, "frmGetHDFormatProgress", jsonObject.toString().getBytes(), bytes, bytes_size);
            Log.e("wy", "=getDiskProgress=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));

            if (1 ==ret){
                String result = new String(bytes, "UTF-8");
                result = result.substring(1, result.lastIndexOf("}"));
                String json="{"+result+"}";
                JSONObject jo = new JSONObject(json);
                int RC=jo.getInt("Result");
                if (RC==0){
                    JSONObject result_js =jo.getJSONObject("Data");

                    // format comes from the task's time field.
                    if (format !=1) {
                      // diskNo is not used on this path.
                      return   result_js.getInt("CurFormatDiskProgress");
                    }else {
                        // A disk that is not in the list leaves 0.
                        JSONArray ja=  result_js.getJSONArray("ProgressList");
                        // the last matching entry wins; on a parse error the progress found so far is returned
                        for (int i=0;i<ja.length();i++){
                            JSONObject item_j=ja.getJSONObject(i);
                           int DiskNo= item_j.getInt("DiskNo");
                            if (DiskNo==diskNo){
                                action = item_j.getInt("DiskProgress");
                            }
                        }
                        return action;

                    }



                }



            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return action;
    }

    /**
     * 获取IPC网络配置数据
     *
     * @param devicePointer 设备指针
     */
    public NetCardInfoBean getNetInfo4IPC(long devicePointer) {
        // A zero pointer means not logged in; no request is sent.
        if (devicePointer == 0) {
            return null;
        }
        byte[] bytes = new byte[1024];
        int[] size = new int[2];
        NetCardInfoBean netCardInfoBean = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());
            Log.e("wy", "getNetInfo4IPC===jsonObject===" + jsonObject.toString());
            int result = I8HAPI.TranData(devicePointer, "frmNetworkSettings", jsonObject.toString().getBytes(), bytes, size);
            Log.e("wy", "=getNetInfo4IPC=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
            if (result == 1) {
                String jsonInfo = new String(bytes, "UTF-8");
                // The reply is trimmed of its padding and re-wrapped in braces.
                jsonInfo = "{" + jsonInfo.substring(1, jsonInfo.lastIndexOf("}")) + "}";
                JSONObject jsonObjectInfo = new JSONObject(jsonInfo);
                int ret = jsonObjectInfo.getInt("Result");
                if (ret == 0) {
                    netCardInfoBean = new NetCardInfoBean();
                    JSONObject mainObj = jsonObjectInfo.getJSONObject("Data");
                    netCardInfoBean.setDefaultRoute(mainObj.getString("DefaultRoute"));
                    netCardInfoBean.setIP(mainObj.getString("DVRIP"));
                    // Any missing key throws, and the catch makes the whole answer null.
                    netCardInfoBean.setDHCP(mainObj.getInt("UseDhcp"));
                    netCardInfoBean.setNetmask(mainObj.getString("DVRIPMask"));
                    netCardInfoBean.setMacAddress(mainObj.getString("MACAddr"));
                    netCardInfoBean.setHTTPPort(mainObj.getInt("HttpPortNo"));
                    netCardInfoBean.setRTSPPort(mainObj.getInt("RtspPort"));
                    // The IPC reply spells the key RTMPPort, while the NVR reply spells it
                    // RtmpPort.
                    netCardInfoBean.setRTMPPort(mainObj.getInt("RTMPPort"));
                    // The IPC reply has no automatic DNS field, so it is always 0.
                    netCardInfoBean.setAutoDNS(0);
                    netCardInfoBean.setMainDNS(mainObj.getString("DnsServer1IpAddr"));
                    netCardInfoBean.setSubDNS(mainObj.getString("DnsServer2IpAddr"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netCardInfoBean;
    }

    /**
     * 获取网卡信息  获取NVR网络配置数据，必须先获取网卡信息
     *
     * @param devicePointer 设备指针
     */
    public NetCardCollectionBean getNetCard4NVR(long devicePointer) {
        // A zero pointer means not logged in; no request is sent.
        if (devicePointer == 0) {
            return null;
        }
        byte[] bytes = new byte[1024];
        int[] size = new int[2];
        NetCardCollectionBean mNetCardCollectionBean = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());
            Log.e("wy", "getNetCard4NVR===jsonObject===" + jsonObject.toString());
            int result = I8HAPI.TranData(devicePointer, "frmNetWorkCap", jsonObject.toString().getBytes(), bytes, size);
            Log.e("wy", "=getNetCard4NVR=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
            if (result == 1) {
                String jsonInfo = new String(bytes, "UTF-8");
                jsonInfo = "{" + jsonInfo.substring(1, jsonInfo.lastIndexOf("}")) + "}";
                JSONObject jsonObjectInfo = new JSONObject(jsonInfo);
                int ret = jsonObjectInfo.getInt("Result");
                if (ret == 0) {
                    mNetCardCollectionBean = new NetCardCollectionBean();
                    List<NetCardCollectionBean.NetCardsBean> netCardsBeans = new ArrayList<>();
                    JSONObject mainObj = jsonObjectInfo.getJSONObject("Data");
                    // Each entry is a two-item array: the card's description first, its interface
                    // name second.
                    JSONArray jsonArray = mainObj.getJSONArray("NetInterfaceCap");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONArray temp = jsonArray.getJSONArray(i);
                        Log.e("wy", "getNetCard4NVR===temp===" + mGson.toJson(temp));
                        NetCardCollectionBean.NetCardsBean bean = new NetCardCollectionBean.NetCardsBean();
                        // An item that is not text throws, and the catch leaves the answer null or
                        // with no cards set.
                        bean.setDescribe((String) (temp.get(0)));
                        bean.setIfName((String) (temp.get(1)));
                        netCardsBeans.add(bean);
                    }
                    mNetCardCollectionBean.setNetCards(netCardsBeans);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("wy", "getNetCard4NVR===mNetCardCollectionBean===" + mGson.toJson(mNetCardCollectionBean));
        return mNetCardCollectionBean;
    }

    /**
     * 获取NVR网络配置数据
     *
     * @param devicePointer 设备指针
     * @param cardinfo      网卡信息
     */
    public NetCardInfoBean getNetInfo4NVR(long devicePointer, String cardinfo) {
        // A zero pointer means not logged in; no request is sent.
        if (devicePointer == 0) {
            return null;
        }
        byte[] bytes = new byte[1024];
        int[] size = new int[2];
        NetCardInfoBean netCardInfoBean = null;
        try {
            JSONObject jsonObjectTemp = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            // cardinfo is passed as text and names which card's settings to read.
            jsonObjectTemp.put("NetworkCardIdx", cardinfo);
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", jsonObjectTemp);
            Log.e("wy", "getNetInfo4NVR===jsonObject===" + jsonObject.toString());
            int result = I8HAPI.TranData(devicePointer, "frmNetSetting_multi", jsonObject.toString().getBytes(), bytes, size);
            Log.e("wy", "=getNetInfo4NVR=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
            if (result == 1) {
                String jsonInfo = new String(bytes, "UTF-8");
                jsonInfo = "{" + jsonInfo.substring(1, jsonInfo.lastIndexOf("}")) + "}";
                JSONObject jsonObjectInfo = new JSONObject(jsonInfo);
                int ret = jsonObjectInfo.getInt("Result");
                if (ret == 0) {
                    netCardInfoBean = new NetCardInfoBean();
                    JSONObject mainObj = jsonObjectInfo.getJSONObject("Data");
                    netCardInfoBean.setDefaultRoute(mainObj.getString("DefaultRoute"));
                    netCardInfoBean.setIP(mainObj.getString("DVRIP"));
                    netCardInfoBean.setDHCP(mainObj.getInt("UseDhcp"));
                    netCardInfoBean.setNetmask(mainObj.getString("DVRIPMask"));
                    netCardInfoBean.setMacAddress(mainObj.getString("MACAddr"));
                    netCardInfoBean.setHTTPPort(mainObj.getInt("HttpPortNo"));
                    netCardInfoBean.setRTSPPort(mainObj.getInt("RtspPort"));
                    // The NVR reply spells the key RtmpPort.
                    netCardInfoBean.setRTMPPort(mainObj.getInt("RtmpPort"));
                    // Unlike the IPC reply, the NVR reply carries AutoGetDnsAddr.
                    netCardInfoBean.setAutoDNS(mainObj.getInt("AutoGetDnsAddr"));
                    netCardInfoBean.setMainDNS(mainObj.getString("DnsServer1IpAddr"));
                    netCardInfoBean.setSubDNS(mainObj.getString("DnsServer2IpAddr"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netCardInfoBean;
    }


    /**
     * 获取通道信息(码率信息)
     *
     * @param devicePointer 设备指针
     * @param cloudType     设备类型
     */
    public ChannelListInfoBean getChannelInfo(long devicePointer, int cloudType) {
        // A zero pointer means not logged in; no request is sent.
        if (devicePointer == 0) {
            return null;
        }
        // Never null from here on: every failure below leaves this bean with no status list or a
        // default entry.
        ChannelListInfoBean channelListInfoBean = new ChannelListInfoBean();
        byte[] bytes = new byte[1024];
        int[] size = new int[2];
        try {
            // cloudType 1 reads one channel from three requests: the main stream's bitrate, the
            // sub stream's bitrate and the bitrate names. Any other value reads every channel from
            // one frmBitRate reply.
            if (cloudType == 1) {
                List<ChannelListInfoBean.ChannelStatusBean> mChannelStatusBeanList = new ArrayList<>();
                ChannelListInfoBean.ChannelStatusBean mChannelStatusBean = new ChannelListInfoBean.ChannelStatusBean();
                JSONObject jsonObjectinfo = new JSONObject();
                JSONObject jsonObjectTemp = new JSONObject();
                // AbilityType 0 selects the main stream.
                jsonObjectTemp.put("AbilityType", 0);
                jsonObjectinfo.put("Type", 0);
                jsonObjectinfo.put("Dev", 1);
                jsonObjectinfo.put("Ch", 1);
                jsonObjectinfo.put("Data", jsonObjectTemp);
                int result10 = I8HAPI.TranData(devicePointer, "frmVideoIPCSetPara", jsonObjectinfo.toString().getBytes(), bytes, size);
                Log.e("wy", "=getChannelInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
                int rate = 0;
                int rate_sub = 0;
                String main_f0 = "";
                String sub_f0 = "";
                if (result10 == 1) {
                    String jsonInfo10 = new String(bytes, "UTF-8");
                    jsonInfo10 = "{" + jsonInfo10.substring(1, jsonInfo10.lastIndexOf("}")) + "}";
                    JSONObject jsonObjectInfo10 = new JSONObject(jsonInfo10);
                    int ret10 = jsonObjectInfo10.getInt("Result");
                    if (ret10 == 0) {
                        JSONObject mainObj10 = jsonObjectInfo10.getJSONObject("Data");
                        rate = mainObj10.getInt("VideoBitrate");
                        // With the top bit set the low 31 bits are the rate in Kbps: 0x80000800
                        // gives "2048Kbps".
                        if ((rate & 0x80000000) < 0) {
                            // The masked rate is also what the name lookup below compares against.
                            rate = rate & (0x7FFFFFFF);
                            main_f0 = rate + "Kbps";
                        }
                    }
                }
                byte[] bytes_sub = new byte[1024];
                int[] size_sub = new int[2];
                JSONObject jsonObjectinfo_sub = new JSONObject();
                JSONObject jsonObjectTemp_sub = new JSONObject();
                // AbilityType 1 selects the sub stream.
                jsonObjectTemp_sub.put("AbilityType", 1);
                jsonObjectinfo_sub.put("Type", 0);
                jsonObjectinfo_sub.put("Dev", 1);
                jsonObjectinfo_sub.put("Ch", 1);
                jsonObjectinfo_sub.put("Data", jsonObjectTemp_sub);
                int result10_sub = I8HAPI.TranData(devicePointer, "frmVideoIPCSetPara", jsonObjectinfo_sub.toString().getBytes(), bytes_sub, size_sub);
                Log.e("wy", "=getChannelInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes_sub));
                if (result10_sub == 1) {
                    String jsonInfo10 = new String(bytes_sub, "UTF-8");
                    jsonInfo10 = "{" + jsonInfo10.substring(1, jsonInfo10.lastIndexOf("}")) + "}";
                    JSONObject jsonObjectInfo10 = new JSONObject(jsonInfo10);
                    int ret10 = jsonObjectInfo10.getInt("Result");
                    if (ret10 == 0) {
                        JSONObject mainObj10 = jsonObjectInfo10.getJSONObject("Data");
                        rate_sub = mainObj10.getInt("VideoBitrate");
                        // Same test as for the main stream.
                        if ((rate_sub & 0x80000000) < 0) {
                            rate_sub = rate_sub & (0x7FFFFFFF);
                            sub_f0 = rate_sub + "Kbps";
                        }
                    }
                }
                Log.e("wy", "=getChannelInfo=main==" + rate + "=======" + rate_sub);


                byte[] bytes_code = new byte[1024];
                int[] size_code = new int[2];
                JSONObject jsonObjectinfo_code = new JSONObject();
                JSONObject jsonObjectTemp_code = new JSONObject();
                // Ability type 0 is asked; its Bitrate list names both streams' rates.
                jsonObjectTemp_code.put("AbilityType", 0);
                jsonObjectinfo_code.put("Type", 0);
                jsonObjectinfo_code.put("Dev", 1);
                jsonObjectinfo_code.put("Ch", 1);
                jsonObjectinfo_code.put("Data", jsonObjectTemp_code);
                int result_code = I8HAPI.TranData(devicePointer, "frmVideoCompressAbility", jsonObjectinfo_code.toString().getBytes(), bytes_code, size_code);
                Log.e("wy", "=getChannelInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes_code));
                if (result_code == 1) {
                    String jsonInfo10 = new String(bytes_code, "UTF-8");
                    jsonInfo10 = "{" + jsonInfo10.substring(1, jsonInfo10.lastIndexOf("}")) + "}";
                    JSONObject jsonObjectInfo10 = new JSONObject(jsonInfo10);
                    int ret10 = jsonObjectInfo10.getInt("Result");
                    if (ret10 == 0) {
                        JSONObject mainObj10 = jsonObjectInfo10.getJSONObject("Data");
                        // Each entry pairs a display name with its bitrate value.
                        JSONArray rateList = mainObj10.getJSONArray("Bitrate");
                        Map<String, String> mRateMap = new HashMap<>();
                        // each entry is [name, value]; the name replaces the raw rate when the value matches
                        for (int i = 0; i < rateList.length(); i++) {
                            JSONArray rate_temp = rateList.getJSONArray(i);
                            // The entry's value must be an Integer; anything else throws and the
                            // catch keeps the bean as built so far.
                            if (rate == (int) (rate_temp.get(1))) {
                                main_f0 = (String) rate_temp.get(0);
                            }
                            if (rate_sub == (int) (rate_temp.get(1))) {
                                sub_f0 = (String) rate_temp.get(0);
                            }
                        }
                        // Status, number and name are set only when the ability reply succeeded.
                        mChannelStatusBean.setStatus(1);
                        mChannelStatusBean.setChannel(1);
                        mChannelStatusBean.setChannelName("CH01");
                        mChannelStatusBean.setMainRate(main_f0);
                        mChannelStatusBean.setSubRate(sub_f0);
                    }
                }
                // The entry is added even when the ability reply failed, with its default fields.
                mChannelStatusBeanList.add(mChannelStatusBean);
                channelListInfoBean.setChannelStatus(mChannelStatusBeanList);
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                jsonObject.put("Data", new JSONObject());
                Log.e("wy", "getChannelInfo===jsonObject===" + jsonObject.toString());
                // One request returns the rates of every channel.
                int result = I8HAPI.TranData(devicePointer, "frmBitRate", jsonObject.toString().getBytes(), bytes, size);
                Log.e("wy", "=getChannelInfo=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
                if (result == 1) {
                    String jsonInfo = new String(bytes, "UTF-8");
                    jsonInfo = "{" + jsonInfo.substring(1, jsonInfo.lastIndexOf("}")) + "}";
                    JSONObject jsonObjectInfo = new JSONObject(jsonInfo);
                    int ret = jsonObjectInfo.getInt("Result");
                    if (ret == 0) {
                        JSONObject mainObj = jsonObjectInfo.getJSONObject("Data");
                        JSONArray jsonArray = mainObj.getJSONArray("BitrateInfo");
                        List<ChannelListInfoBean.ChannelStatusBean> mChannelStatusBeanList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ChannelListInfoBean.ChannelStatusBean mChannelStatusBean = new ChannelListInfoBean.ChannelStatusBean();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // Channels are numbered from their position in the array, starting at
                            // 1.
                            int t = i + 1;
                            // Channel 3 is named "CH03", channel 12 "CH12".
                            String cname = t < 10 ? ("CH0" + t) : ("CH" + t);
                            mChannelStatusBean.setStatus(1);
                            mChannelStatusBean.setChannel(t);
                            mChannelStatusBean.setChannelName(cname);
                            // Rates come with the unit "Kbs" here and "Kbps" in the IPC branch.
                            mChannelStatusBean.setMainRate(jsonObject1.getInt("MainRate_kb") + "Kbs");
                            mChannelStatusBean.setSubRate(jsonObject1.getInt("AuxRate_kb") + "Kbs");
                            mChannelStatusBeanList.add(mChannelStatusBean);
                        }
                        channelListInfoBean.setChannelStatus(mChannelStatusBeanList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("wy", "=Exception===" + e.toString());
        }
        return channelListInfoBean;
    }


    /**
     * 获取时间设置
     *
     * @param devicePointer 设备指针
     */
    public TimeSetBean getTimeConfig(long devicePointer) {
        // A zero pointer means not logged in; no request is sent.
        if (devicePointer == 0) {
            return null;
        }
        // Never null from here on; a failed query leaves its fields at their defaults.
        TimeSetBean mTimeSetBean = new TimeSetBean();
        byte[] bytes = new byte[1024];
        int[] size = new int[2];
        try {
            int hour = 0;
            int minute = 0;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", new JSONObject());
            // The NTP reply carries the time zone as an hour and a minute offset.
            int result = I8HAPI.TranData(devicePointer, "frmNetNtpPara", jsonObject.toString().getBytes(), bytes, size);
            Log.e("wy", "=getTimeConfig=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
            if (result == 1) {
                String jsonInfo = new String(bytes, "UTF-8");
                jsonInfo = "{" + jsonInfo.substring(1, jsonInfo.lastIndexOf("}")) + "}";
                JSONObject jsonObjectInfo = new JSONObject(jsonInfo);
                int ret = jsonObjectInfo.getInt("Result");
                if (ret == 0) {
                    JSONObject mainObj = jsonObjectInfo.getJSONObject("Data");
                    hour = mainObj.getInt("TimeOffsetHour");
                    minute = mainObj.getInt("TimeOffsetMinute");
                    mTimeSetBean.setEnableNTP(mainObj.getInt("EnableNTP"));
                    mTimeSetBean.setNTPServer(mainObj.getString("NTPServer"));
                    mTimeSetBean.setTimeInterval(mainObj.getInt("TimeInterval"));
                    // Stored as minutes: 8 and 0 give 480, 5 and 30 give 330.
                    int minute_all = hour * 60 + minute;
                    mTimeSetBean.setTimeZone(minute_all);
                }
            }
            byte[] bytes10 = new byte[1024];
            int[] size10 = new int[2];
            JSONObject jsonObject10 = new JSONObject();
            jsonObject10.put("Type", 0);
            jsonObject10.put("Dev", 1);
            jsonObject10.put("Ch", 1);
            jsonObject10.put("Data", new JSONObject());
            // The second request reads the device clock; it runs even if the first failed.
            int result10 = I8HAPI.TranData(devicePointer, "frmDeviceTimeCtrl", jsonObject10.toString().getBytes(), bytes10, size10);
            Log.e("wy", "=getChannelInfo=bytes10==" + I8HAPI.GetLastError() + "=======" + new String(bytes10));
            if (result10 == 1) {
                String jsonInfo10 = new String(bytes10, "UTF-8");
                jsonInfo10 = "{" + jsonInfo10.substring(1, jsonInfo10.lastIndexOf("}")) + "}";
                JSONObject jsonObjectInfo10 = new JSONObject(jsonInfo10);
                int ret10 = jsonObjectInfo10.getInt("Result");
                if (ret10 == 0) {
                    JSONObject mainObj10 = jsonObjectInfo10.getJSONObject("Data");
                    // Time is a six-number array: year, month, day, hour, minute, second.
                    JSONArray jsonArray = mainObj10.getJSONArray("Time");
                    // Each entry must be an Integer; anything else throws into the catch.
                    int year = (int) (jsonArray.get(0));
                    int month = (int) (jsonArray.get(1));
                    int day = (int) (jsonArray.get(2));
                    int hour1 = (int) (jsonArray.get(3));
                    int minute1 = (int) (jsonArray.get(4));
                    int second = (int) (jsonArray.get(5));
                    String data_time = "";
                    String data_time1;
                    String data_time2;
                    String data_time3;
                    String data_time4;
                    String data_time5;
                    String data_time6;
                    String data_time7;
                    // Each part below is padded to two digits.
                    if (month < 10) {
                        data_time1 = "0" + month;
                    } else {
                        data_time1 = month + "";
                    }
                    if (day < 10) {
                        data_time2 = "0" + day;
                    } else {
                        data_time2 = day + "";
                    }
                    if (hour1 < 10) {
                        data_time3 = "0" + hour1;
                    } else {
                        data_time3 = hour1 + "";
                    }
                    if (minute1 < 10) {
                        data_time4 = "0" + minute1;
                    } else {
                        data_time4 = minute1 + "";
                    }
                    if (second < 10) {
                        data_time5 = "0" + second;
                    } else {
                        data_time5 = second + "";
                    }
                    if (hour < 10) {
                        data_time6 = "0" + hour;
                    } else {
                        data_time6 = hour + "";
                    }
                    if (minute < 10) {
                        data_time7 = "0" + minute;
                    } else {
                        data_time7 = minute + "";
                    }

                    // The offset uses the values from the first reply: hour 8, minute 0 give a
                    // text ending in "+08:00"; if the first reply failed it ends in "+00:00".
                    data_time = year + "-" + data_time1 + "-" + data_time2 + "T" +
                            data_time3 + ":" + data_time4 + ":" +
                            data_time5 + "+" + data_time6 + ":" +
                            data_time7;
                    mTimeSetBean.setTime(data_time);
                }
            }
            Log.e("wy", "=getChannelInfo=mTimeSetBean==" + mGson.toJson(mTimeSetBean));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("wy", "=Exception===" + e.toString());
        }
        return mTimeSetBean;
    }

  /**
   * 时间设置
   */
  public boolean setTimeConfig(long mUserID, TimeSetBean timeSetBean) {
    // A zero user id means not logged in; nothing is sent.
    if(mUserID == 0){
      return false;
    }

    // A null bean sends nothing.
    if (timeSetBean == null){
      return false;
    }

    byte[] bytes = new byte[1024];
    int[] bytesReturn = new int[2];
    boolean success = false;
    JSONObject jobj = null;
    try {
      //=============================NTP设置==================================
      jobj = new JSONObject();
      JSONObject ntp = new JSONObject();
      ntp.put("EnableNTP",timeSetBean.getEnableNTP());
      ntp.put("NTPServer",timeSetBean.getNTPServer());
      ntp.put("TimeInterval",timeSetBean.getTimeInterval());
      // Minutes are split back: 330 gives 5 and 30, 480 gives 8 and 0.
      ntp.put("TimeOffsetHour",timeSetBean.getTimeZone()/60);
      ntp.put("TimeOffsetMinute",timeSetBean.getTimeZone()%60);

      jobj.put("Type", 1);
      jobj.put("Dev", 1);
      jobj.put("Ch", 1);
      jobj.put("Data",ntp);

      int errcode;
      Log.e("wy","=setTimeConfig=bytes=="+jobj.toString());
      // NTP settings go first; the clock is set even if this fails.
      errcode = I8HAPI.TranData(mUserID, "frmNetNtpPara", jobj.toString().getBytes(), bytes, bytesReturn);
      Log.e("wy","=setTimeConfig=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
      // success becomes true when either reply has Result 0, and nothing sets it back to false.
      if(errcode == 1){
        String res = new String(bytes,"UTF-8");
        String res2 = res.substring(1, res.lastIndexOf("}"));
        String jsonStr = "{"+res2+"}";
        JSONObject json = new JSONObject(jsonStr);
        int result = json.getInt("Result");
        if(result == 0){
          success = true;
        }
      }

      //=============================设备时间设置==================================
      bytes = new byte[1024];
      bytesReturn = new int[2];
      jobj = new JSONObject();
      // The time text must be at least 19 characters long; a shorter text throws and the answer so
      // far is returned.
      String time = timeSetBean.getTime();// yyyy-MM-ddTHH:mm:ss
      // Characters 0–9 are the date and 11–18 the time; character 10 is skipped.
      String ymd = time.substring(0, 10);//yyyy-MM-dd
      // "08:05:00" gives hour 8, minute 5, second 0 below.
      String hms = time.substring(11,19);//HH:mm:ss

      String[] ymdArr = ymd.split("-");
      String[] hmsArr = hms.split(":");

      String year = "0";
      if(ymdArr.length > 0){
        year = ymdArr[0];
      }

      String month = "0";
      if(ymdArr.length > 1){
        // A leading zero is dropped only when the text starts with one: "07" gives "7", "12" stays
        // "12".
        if(ymdArr[1].startsWith("0")){
          month = ymdArr[1].replace("0","");
        }else{
          month = ymdArr[1];
        }
      }

      String day = "0";
      if(ymdArr.length > 2){
        if(ymdArr[2].startsWith("0")){
          day = ymdArr[2].replace("0","");
        }else{
          day = ymdArr[2];
        }
      }

      String hour = "0";
      if(hmsArr.length > 0){
        if(hmsArr[0].startsWith("0")){
          hour = hmsArr[0].replace("0","");
        }else{
          hour = hmsArr[0];
        }
        // "00" becomes empty text, which is set back to "0".
        if(TextUtils.isEmpty(hour)){
          hour = "0";
        }
      }

      String minute = "0";
      if(hmsArr.length > 1){
        if(hmsArr[1].startsWith("0")){
          minute = hmsArr[1].replace("0","");
        }else{
          minute = hmsArr[1];
        }
        if(TextUtils.isEmpty(minute)){
          minute = "0";
        }
      }

      String second = "0";
      if(hmsArr.length > 2){
        String sec;
        if(hmsArr[2].startsWith("0")){
          sec = hmsArr[2].replace("0","");
        }else{
          sec = hmsArr[2];
        }
        // Empty text after dropping zeros keeps the default "0".
        if(!TextUtils.isEmpty(sec)){
          second = sec;
        }
      }
      // The clock is sent as a six-number array in the same order it is read.
      JSONObject jsonud = new JSONObject();
      JSONArray timeArr = new JSONArray();
      timeArr.put(Integer.valueOf(year));
      timeArr.put(Integer.valueOf(month));
      timeArr.put(Integer.valueOf(day));
      timeArr.put(Integer.valueOf(hour));
      timeArr.put(Integer.valueOf(minute));
      timeArr.put(Integer.valueOf(second));
      jsonud.put("Time",timeArr);

      jobj.put("Type", 1);
      jobj.put("Dev", 1);
      jobj.put("Ch", 1);
      jobj.put("Data",jsonud);

      Log.e("wy","=setTimeConfig=bytes10=="+jobj.toString());
      // Writes the device clock.
      errcode = I8HAPI.TranData(mUserID, "frmDeviceTimeCtrl", jobj.toString().getBytes(), bytes, bytesReturn);
      Log.e("wy","=setTimeConfig=bytes10=="+I8HAPI.GetLastError()+"======="+new String(bytes));
      if(errcode == 1){
        String res = new String(bytes,"UTF-8");
        String res2 = res.substring(1, res.lastIndexOf("}"));
        String jsonStr = "{"+res2+"}";
        JSONObject json = new JSONObject(jsonStr);
        int result = json.getInt("Result");
        if(result == 0){
          success = true;
        }
      }
    }catch (Exception e){
      e.printStackTrace();
      Log.e("wy","=Exception==="+e.toString());
    }
    // True if either of the two writes was accepted.
    return success;
  }

  /**
   * 获取时间配置
   */
  public TimeSetBean getTimeConfig4NVR(long mUserID) {
    // A zero user id means not logged in; no request is sent.
    if(mUserID == 0){
      return null;
    }

    byte[] bytes = new byte[1024];
    int[] bytesReturn = new int[2];
    TimeSetBean timeSetBean = null;
    try {
      // Stays 0 if the NTP read fails, so the zone lookup below looks for type 0.
      int TimeZoneType = 0;
      JSONObject jobj = new JSONObject();
      jobj.put("Type", 0);
      jobj.put("Dev", 1);
      jobj.put("Ch", 1);
      jobj.put("Data", new JSONObject());

      int errcode = I8HAPI.TranData(mUserID,
              "frmNetNtpPara", jobj.toString().getBytes(), bytes, bytesReturn);

      Log.e("wy", "=getTimeConfig=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
      if (errcode == 1) {
        String res = new String(bytes, "UTF-8");
        String res2 = res.substring(1, res.lastIndexOf("}"));
        String jsonStr = "{" + res2 + "}";
        JSONObject json = new JSONObject(jsonStr);
        int result = json.getInt("Result");
        if (result == 0) {
          timeSetBean = new TimeSetBean();
          // The NVR stores a zone type number, not an offset; it goes into the bean's time zone
          // field as is.
          TimeZoneType = json.getJSONObject("Data").getInt("TimeZoneType");
          timeSetBean.setTimeZone(TimeZoneType);
          timeSetBean.setEnableNTP(json.getJSONObject("Data").getInt("EnableNTP"));
          timeSetBean.setNTPServer(json.getJSONObject("Data").getString("NTPServer"));
          timeSetBean.setTimeInterval(json.getJSONObject("Data").getInt("TimeInterval"));
        }
      }
      String TimeZoneDescribe = "";
      bytes = new byte[1024];
      bytesReturn = new int[2];
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("Type", 0);
      jsonObject.put("Dev", 1);
      jsonObject.put("Ch", 1);
      jsonObject.put("Data", new JSONObject());
      // The zone list is read to find the text of the zone type read above.
      int b = I8HAPI.TranData(mUserID,
              "frmGetTimeZoneCap", jsonObject.toString().getBytes(), bytes, bytesReturn);
      Log.e("wy", "=getTimeConfig=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
      if (b == 1) {
        String res = new String(bytes, "UTF-8");
        String res2 = res.substring(1, res.lastIndexOf("}"));
        String jsonStr = "{" + res2 + "}";
        JSONObject json = new JSONObject(jsonStr);
        int result = json.getInt("Result");
        if (result == 0) {
          // keep the NTP values read above
          if (timeSetBean == null) {
            // A bean is made here when the NTP read failed but the zone list came back.
            timeSetBean = new TimeSetBean();
          }
          JSONArray TimeZoneD = json.getJSONObject("Data").getJSONArray("TimeZone");
          for (int i = 0; i < TimeZoneD.length(); i++) {
            JSONObject jsonObjectTimeZone = TimeZoneD.getJSONObject(i);
            // The first entry with the same type wins.
            if (jsonObjectTimeZone.getInt("TimeZoneType") == TimeZoneType) {
              TimeZoneDescribe = jsonObjectTimeZone.getString("TimeZoneDescribe");
              break;
            }
          }
        }

      }
      bytes = new byte[1024];
      bytesReturn = new int[2];
      jobj = new JSONObject();
      jobj.put("Type", 0);
      jobj.put("Dev", 1);
      jobj.put("Ch", 1);
      jobj.put("Data", new JSONObject());
      // The device clock is read last.
      int errcode1 = I8HAPI.TranData(mUserID,
              "frmDeviceTimeCtrl", jobj.toString().getBytes(), bytes, bytesReturn);
      Log.e("wy", "=getTimeConfig=bytes10==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
      if (errcode1 == 1) {
        String res = new String(bytes, "UTF-8");
        String res2 = res.substring(1, res.lastIndexOf("}"));
        String jsonStr = "{" + res2 + "}";
        JSONObject json = new JSONObject(jsonStr);
        int result = json.getInt("Result");
        if (result == 0) {
          JSONArray TimeZoneDArr = json.getJSONObject("Data").getJSONArray("Time");
          // Each entry must be an Integer; anything else throws into the catch.
          int year = (Integer) TimeZoneDArr.get(0);
          int month = (Integer) TimeZoneDArr.get(1);
          int day = (Integer) TimeZoneDArr.get(2) ;
          int hour = (Integer) TimeZoneDArr.get(3);
          int minute = (Integer) TimeZoneDArr.get(4);
          int second = (Integer) TimeZoneDArr.get(5);
          String time = "";
          time+=year;
          time+="-";
          if (month<10)
            time+="0";
          time+=month;
          time+="-";
          if (day <10)
            time+="0";
          time+=day;
          time+="T";
          if (hour < 10)
            time+="0";
          time+=hour;
          time+=":";
          if (minute < 10)
            time+="0";
          time+=minute;
          time+=":";
          if (second < 10)
            time+="0";
          time+=second;
          // The zone text is added after the time with "(UTC" and ")" removed: "(UTC+08:00)" adds
          // "+08:00".
          time+=TimeZoneDescribe.replace("(UTC","").replace(")","");
          // When neither earlier reply made a bean this throws, and the catch returns null.
          timeSetBean.setTime(time);
        }
      }
      Log.e("wy", "=gettimeconfignvr=mTimeSetBean==" + mGson.toJson(timeSetBean));
    } catch (Exception e) {
      e.printStackTrace();
      Log.e("wy", "=Exception===" + e.toString());
    }
    // Null for handle 0 or when neither the NTP read nor the zone list made a bean.
    return timeSetBean;
  }

  /**
   * 时间设置
   */
  public boolean setTimeConfig4NVR(long mUserID, TimeSetBean timeSetBean) {
    // A zero user id means not logged in; nothing is sent.
    if(mUserID == 0){
      return false;
    }

    if (timeSetBean == null){
      return false;
    }

    byte[] bytes = new byte[1024];
    int[] bytesReturn = new int[2];
    boolean success = false;
    JSONObject jobj = null;
    try {
      //=============================NTP设置==================================
      jobj = new JSONObject();
      JSONObject ntp = new JSONObject();
      ntp.put("EnableNTP",timeSetBean.getEnableNTP());
      ntp.put("NTPServer",timeSetBean.getNTPServer());
      ntp.put("TimeInterval",timeSetBean.getTimeInterval());
      // The NVR gets the zone type number held in the time zone field, not an hour and minute
      // offset.
      ntp.put("TimeZoneType",timeSetBean.getTimeZone());

      jobj.put("Type", 1);
      jobj.put("Dev", 1);
      jobj.put("Ch", 1);
      jobj.put("Data",ntp);

      int errcode;
      Log.e("wy","=setTimeConfig4NVR=bytes=="+jobj.toString());
      // NTP settings go first; the clock is set even if this fails.
      errcode = I8HAPI.TranData(mUserID, "frmNetNtpPara", jobj.toString().getBytes(), bytes, bytesReturn);
      Log.e("wy","=setTimeConfig4NVR=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
      if(errcode == 1){
        String res = new String(bytes,"UTF-8");
        String res2 = res.substring(1, res.lastIndexOf("}"));
        String jsonStr = "{"+res2+"}";
        JSONObject json = new JSONObject(jsonStr);
        int result = json.getInt("Result");
        if(result == 0){
          success = true;
        }
      }

      //=============================设备时间设置==================================
      bytes = new byte[1024];
      bytesReturn = new int[2];
      jobj = new JSONObject();
      // The time text must be at least 19 characters long; a shorter text throws and the answer so
      // far is returned.
      String time = timeSetBean.getTime();// yyyy-MM-ddTHH:mm:ss
      String ymd = time.substring(0, 10);//yyyy-MM-dd
      String hms = time.substring(11,19);//HH:mm:ss

      String[] ymdArr = ymd.split("-");
      String[] hmsArr = hms.split(":");

      String year = "0";
      if(ymdArr.length > 0){
        year = ymdArr[0];
      }

      String month = "0";
      if(ymdArr.length > 1){
        if(ymdArr[1].startsWith("0")){
          month = ymdArr[1].replace("0","");
        }else{
          month = ymdArr[1];
        }
      }

      String day = "0";
      if(ymdArr.length > 2){
        if(ymdArr[2].startsWith("0")){
          day = ymdArr[2].replace("0","");
        }else{
          day = ymdArr[2];
        }
      }

      String hour = "0";
      if(hmsArr.length > 0){
        if(hmsArr[0].startsWith("0")){
          hour = hmsArr[0].replace("0","");
        }else{
          hour = hmsArr[0];
        }
        if(TextUtils.isEmpty(hour)){
          hour = "0";
        }
      }

      String minute = "0";
      if(hmsArr.length > 1){
        if(hmsArr[1].startsWith("0")){
          minute = hmsArr[1].replace("0","");
        }else{
          minute = hmsArr[1];
        }
        if(TextUtils.isEmpty(minute)){
          minute = "0";
        }
      }

      String second = "0";
      if(hmsArr.length > 2){
        String sec;
        if(hmsArr[2].startsWith("0")){
          sec = hmsArr[2].replace("0","");
        }else{
          sec = hmsArr[2];
        }
        if(!TextUtils.isEmpty(sec)){
          second = sec;
        }
      }
      JSONObject jsonud = new JSONObject();
      JSONArray timeArr = new JSONArray();
      timeArr.put(Integer.valueOf(year));
      timeArr.put(Integer.valueOf(month));
      timeArr.put(Integer.valueOf(day));
      timeArr.put(Integer.valueOf(hour));
      timeArr.put(Integer.valueOf(minute));
      timeArr.put(Integer.valueOf(second));
      jsonud.put("Time",timeArr);

      jobj.put("Type", 1);
      jobj.put("Dev", 1);
      jobj.put("Ch", 1);
      jobj.put("Data",jsonud);

      Log.e("wy","=setTimeConfig=bytes10=="+jobj.toString());
      // Writes the device clock with the six numbers parsed above.
      errcode = I8HAPI.TranData(mUserID, "frmDeviceTimeCtrl", jobj.toString().getBytes(), bytes, bytesReturn);
      Log.e("wy","=setTimeConfig=bytes10=="+I8HAPI.GetLastError()+"======="+new String(bytes));
      if(errcode == 1){
        String res = new String(bytes,"UTF-8");
        String res2 = res.substring(1, res.lastIndexOf("}"));
        String jsonStr = "{"+res2+"}";
        JSONObject json = new JSONObject(jsonStr);
        int result = json.getInt("Result");
        if(result == 0){
          success = true;
        }
      }
    }catch (Exception e){
      e.printStackTrace();
      Log.e("wy","=Exception==="+e.toString());
    }
    // True if either of the two writes was accepted.
    return success;
  }

  /**
   * 获取夏令时配置
   */
  public DaylightSavingTimeBean getDstConfig(long mUserID) {
    // A zero user id means not logged in; no request is sent.
    if(mUserID == 0){
      return null;
    }

    byte[] bytes = new byte[1024];
    int[] bytesReturn = new int[2];
    DaylightSavingTimeBean timeSetBean = null;
    try {
      JSONObject jobj = new JSONObject();
      jobj.put("Type", 0);
      jobj.put("Dev", 1);
      jobj.put("Ch", 1);
      jobj.put("Data", new JSONObject());

      // The IPC daylight-saving command reads the start and stop day as text.
      int errcode = I8HAPI.TranData(mUserID,
              "frmDstPara", jobj.toString().getBytes(), bytes, bytesReturn);

      Log.e("wy","=getDstConfig=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
      if(errcode == 1){
        String res = new String(bytes,"UTF-8");
        String res2 = res.substring(1, res.lastIndexOf("}"));
        String jsonStr = "{"+res2+"}";
        JSONObject json = new JSONObject(jsonStr);
        int result = json.getInt("Result");
        if(result == 0){
          timeSetBean = new DaylightSavingTimeBean();
          JSONObject data= json.getJSONObject("Data");
          timeSetBean.setEnable(data.getInt("Enable"));
          // The device's offset is divided by 60: 60 is stored as 1.
          timeSetBean.setOffset(data.getInt("Offset")/60);
          timeSetBean.setType(data.getInt("Type"));
          DaylightSavingTimeBean.DayBean startDay = new DaylightSavingTimeBean.DayBean();
          // Both the start and stop texts must be set before the parse calls below.
          startDay.setMonthWeekDay(data.getJSONObject("StartDay").getString("MonthWeekDay"));
          startDay.setTime(data.getJSONObject("StartDay").getString("Time"));
          DaylightSavingTimeBean.DayBean stopDay = new DaylightSavingTimeBean.DayBean();
          stopDay.setMonthWeekDay(data.getJSONObject("StopDay").getString("MonthWeekDay"));
          stopDay.setTime(data.getJSONObject("StopDay").getString("Time"));
          timeSetBean.setStartDay(startDay);
          timeSetBean.setStopDay(stopDay);

          // The parse calls run after the texts are set, on the same bean that is returned.
          timeSetBean.getStartDay().parseMonthWeekDay();
          timeSetBean.getStartDay().parseTime();

          timeSetBean.getStopDay().parseMonthWeekDay();
          timeSetBean.getStopDay().parseTime();
        }
      }
      Log.e("wy","=getDstConfig=mTimeSetBean=="+mGson.toJson(timeSetBean));
    }catch (Exception e){
      e.printStackTrace();
      Log.e("wy","=Exception==="+e.toString());
    }
    return timeSetBean;
  }

  /**
   * 夏令时设置
   */
  public boolean setDstConfig(long mUserID, DaylightSavingTimeBean timeSetBean) {
    // A zero user id means not logged in; nothing is sent.
    if(mUserID == 0){
      return false;
    }

    if (timeSetBean == null){
      return false;
    }

    byte[] bytes = new byte[1024];
    int[] bytesReturn = new int[2];
    boolean success = false;
    JSONObject jobj = null;
    try {
      jobj = new JSONObject();
      JSONObject dstPara = new JSONObject();
      JSONObject StartDay = new JSONObject();
      JSONObject StopDay = new JSONObject();

      StartDay.put("MonthWeekDay", timeSetBean.getStartDay().getMonthWeekDay());
      StartDay.put("Time", timeSetBean.getStartDay().getTime());

      StopDay.put("MonthWeekDay", timeSetBean.getStopDay().getMonthWeekDay());
      StopDay.put("Time", timeSetBean.getStopDay().getTime());

      dstPara.put("Enable",timeSetBean.getEnable());
      // The offset is multiplied back by 60: 1 is sent as 60, the reverse of getDstConfig.
      dstPara.put("Offset",timeSetBean.getOffset()*60);
      dstPara.put("Type",timeSetBean.getType());
      dstPara.put("StartDay",StartDay);
      dstPara.put("StopDay",StopDay);

      jobj.put("Type", 1);
      jobj.put("Dev", 1);
      jobj.put("Ch", 1);
      jobj.put("Data",dstPara);

      int errcode;
      Log.e("wy", "=setDstConfig===" + jobj.toString());
      // Envelope Type 1 writes the settings; true only when the device answers Result 0.
      errcode = I8HAPI.TranData(mUserID,
              "frmDstPara", jobj.toString().getBytes(), bytes, bytesReturn);
      Log.e("wy","=setDstConfig=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
      if(errcode == 1){
        String res = new String(bytes,"UTF-8");
        String res2 = res.substring(1, res.lastIndexOf("}"));
        String jsonStr = "{"+res2+"}";
        JSONObject json = new JSONObject(jsonStr);
        int result = json.getInt("Result");
        if(result == 0){
          success = true;
        }
      }

    }catch (Exception e){
      e.printStackTrace();
      Log.e("wy","=Exception==="+e.toString());
    }
    return success;
  }

	/**
	 * Reads NVR daylight-saving settings from frmDDSTPara and turns the start and end points into
	 * the same day texts the IPC reply uses. Null for handle 0 or any failure.
	 */
	public DaylightSavingTimeBean getDstConfig4NVR(long mSessionHandler) {
		if(mSessionHandler == 0) return null;
		
		DaylightSavingTimeBean mDaylightSavingTimeBean = null;
		byte[] bytes = new byte[1024];
		int[] length = new int[2];
		
		try{
			JSONObject mJsonObject = new JSONObject();
			mJsonObject.put("Type", 0);
			mJsonObject.put("Dev", 1);
			mJsonObject.put("Ch", 1);
			mJsonObject.put("Data", new JSONObject());
			
			// The NVR command returns numbers for month, week, weekday, hour and minute.
			int result = I8HAPI.TranData(mSessionHandler, "frmDDSTPara", mJsonObject.toString().getBytes(), bytes, length);
			Log.e("wy", "=getDstConfig4NVR=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
			if(result == 1){
				String resultJson = new String(bytes, "UTF-8");
				resultJson = resultJson.substring(1, resultJson.lastIndexOf("}"));
				resultJson = "{"+resultJson+"}";
				JSONObject mJsonObject2 = new JSONObject(resultJson);
				if(mJsonObject2.getInt("Result") == 0){
					mDaylightSavingTimeBean = new DaylightSavingTimeBean();
					
					JSONObject mJsonObject3 = mJsonObject2.getJSONObject("Data");
					mDaylightSavingTimeBean.setEnable(mJsonObject3.getInt("EnableDST"));
					// DSTBias is stored as is, with no division by 60 as for the IPC.
					mDaylightSavingTimeBean.setOffset(mJsonObject3.getInt("DSTBias"));
					mDaylightSavingTimeBean.setType(mJsonObject3.getInt("DSTMode"));
					
					DaylightSavingTimeBean.DayBean mStartDay = new DaylightSavingTimeBean.DayBean();
					JSONObject mBeginPoint = mJsonObject3.getJSONObject("BeginPoint");
					
					int Month = mBeginPoint.getInt("Month");
					int WeekNo = mBeginPoint.getInt("WeekNo");
					int WeekDate = mBeginPoint.getInt("WeekDate");
					int Hour = mBeginPoint.getInt("Hour");
					int Min = mBeginPoint.getInt("Min");
					
					// Each number is padded to two digits below.
					String szMonth = Month+"", szWeekNo = WeekNo+"", szWeekDate = WeekDate+"", szHour = Hour+"", szMin = Min+"";
					if(Month < 10){
						szMonth = "0"+Month;
					}
					if(WeekNo < 10){
						szWeekNo = "0"+WeekNo;
					}
					if(WeekDate < 10){
						szWeekDate = "0"+WeekDate;
					}
					if(Hour < 10){
						szHour = "0"+Hour;
					}
					if(Min < 10){
						szMin = "0"+Min;
					}
					
					// Month 3, week 2, weekday 0 give "030200".
					mStartDay.setMonthWeekDay(szMonth+szWeekNo+szWeekDate);
					// Hour 2, minute 0 give "020000"; seconds are always "00".
					mStartDay.setTime(szHour+szMin+"00");
					
					DaylightSavingTimeBean.DayBean mStopDay = new DaylightSavingTimeBean.DayBean();
					JSONObject mEndPoint = mJsonObject3.getJSONObject("EndPoint");
					
					Month = mEndPoint.getInt("Month");
					WeekNo = mEndPoint.getInt("WeekNo");
					WeekDate = mEndPoint.getInt("WeekDate");
					Hour = mEndPoint.getInt("Hour");
					Min = mEndPoint.getInt("Min");
					
					szMonth = Month+"";
					szWeekNo = WeekNo+"";
					szWeekDate = WeekDate+"";
					szHour = Hour+"";
					szMin = Min+"";
					if(Month < 10){
						szMonth = "0"+Month;
					}
					if(WeekNo < 10){
						szWeekNo = "0"+WeekNo;
					}
					if(WeekDate < 10){
						szWeekDate = "0"+WeekDate;
					}
					if(Hour < 10){
						szHour = "0"+Hour;
					}
					if(Min < 10){
						szMin = "0"+Min;
					}
					
					mStopDay.setMonthWeekDay(szMonth+szWeekNo+szWeekDate);
					mStopDay.setTime(szHour+szMin+"00");
					
					// Both days are set before the parse calls, which read them back.
					mDaylightSavingTimeBean.setStartDay(mStartDay);
					mDaylightSavingTimeBean.setStopDay(mStopDay);
					// The parse calls fill month, week, day, hour and minute from the texts;
					// setDstConfig4NVR later reads those values.
					mDaylightSavingTimeBean.getStartDay().parseMonthWeekDay();
					mDaylightSavingTimeBean.getStartDay().parseTime();
					
					mDaylightSavingTimeBean.getStopDay().parseMonthWeekDay();
					mDaylightSavingTimeBean.getStopDay().parseTime();
				}
			}
			Log.e("wy", "=getDstConfig4NVR==="+mGson.toJson(mDaylightSavingTimeBean));
		} catch(Exception e) {
			e.printStackTrace();
			Log.e("wy", "=Exception==="+e.toString());
		}
		
		return mDaylightSavingTimeBean;
	}
	
	/**
	 * Writes NVR daylight-saving settings from the parsed day values of the bean; true only when
	 * the device answers Result 0. Handle 0 or a null bean sends nothing.
	 */
	public boolean setDstConfig4NVR(long mSessionHandler, DaylightSavingTimeBean mDaylightSavingTimeBean) {
		boolean isRes = false;
		if(mSessionHandler == 0) return isRes;
		if(mDaylightSavingTimeBean == null) return isRes;
		
		byte[] bytes = new byte[1024];
		int[] length = new int[2];
		
		try{
			JSONObject mJsonObject = new JSONObject();
			JSONObject mJsonObject2 = new JSONObject();
			JSONObject mBeginPoint = new JSONObject();
			JSONObject mEndPoint = new JSONObject();
			
			// The values come from the parsed getters, not from the day texts.
			mBeginPoint.put("Month", mDaylightSavingTimeBean.getStartDay().getMonth());
			mBeginPoint.put("WeekNo", mDaylightSavingTimeBean.getStartDay().getWeek());
			mBeginPoint.put("WeekDate", mDaylightSavingTimeBean.getStartDay().getDay());
			mBeginPoint.put("Hour", mDaylightSavingTimeBean.getStartDay().getHour());
			mBeginPoint.put("Min", mDaylightSavingTimeBean.getStartDay().getMinute());
			
			mEndPoint.put("Month", mDaylightSavingTimeBean.getStopDay().getMonth());
			mEndPoint.put("WeekNo", mDaylightSavingTimeBean.getStopDay().getWeek());
			mEndPoint.put("WeekDate", mDaylightSavingTimeBean.getStopDay().getDay());
			mEndPoint.put("Hour", mDaylightSavingTimeBean.getStopDay().getHour());
			mEndPoint.put("Min", mDaylightSavingTimeBean.getStopDay().getMinute());
			
			mJsonObject2.put("EnableDST", mDaylightSavingTimeBean.getEnable());
			// The offset is sent as stored, with no multiplication by 60.
			mJsonObject2.put("DSTBias", mDaylightSavingTimeBean.getOffset());
			mJsonObject2.put("DSTMode", mDaylightSavingTimeBean.getType());
			mJsonObject2.put("BeginPoint", mBeginPoint);
			mJsonObject2.put("EndPoint", mEndPoint);
			
			mJsonObject.put("Type", 1);
			mJsonObject.put("Dev", 1);
			mJsonObject.put("Ch", 1);
			mJsonObject.put("Data", mJsonObject2);
			Log.e("wy", "=setDstConfig4NVR==="+mJsonObject.toString());
			
			// Envelope Type 1 writes the settings.
			int result = I8HAPI.TranData(mSessionHandler, "frmDDSTPara", mJsonObject.toString().getBytes(), bytes, length);
			Log.e("wy", "=setDstConfig4NVR=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
			if(result == 1){
				String resultJson = new String(bytes, "UTF-8");
				resultJson = resultJson.substring(1, resultJson.lastIndexOf("}"));
				resultJson = "{"+resultJson+"}";
				
				JSONObject mJsonObject3 = new JSONObject(resultJson);
				if(mJsonObject3.getInt("Result") == 0){
					isRes = true;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
			Log.e("wy", "=Exception==="+e.toString());
		}
		
		return isRes;
	}
	
	/**
	 * Reads a stream's encode abilities, sending the request JSON the caller put in context. The
	 * time field picks the layout: 1 reads the lists straight from Data, anything else reads them
	 * from Data.CompressAbility, where a missing list becomes empty text.
	 */
	public void getChannelEcondeAbilityRes(Message msg) {
		try{
			I8HReplayRequsetBean mI8HReplayRequsetBean = (I8HReplayRequsetBean)msg.obj;
			// A 2 MiB buffer for the reply.
			byte[] bytes = new byte[2*1024*1024];
			int []length = new int[2];
			
			// The request, stream choice included, is built by the caller.
			int result = I8HAPI.TranData(mI8HReplayRequsetBean.getUserHandler(), "frmVideoCompressAbility", mI8HReplayRequsetBean.getContext().getBytes(), bytes, length);
			Log.e("wy", "=getChannelEcondeAbilityRes=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
			if(result == 1){
				String resultJson = new String(bytes, "UTF-8");
				resultJson = resultJson.substring(1, resultJson.lastIndexOf("}"));
				resultJson = "{"+resultJson+"}";
				
				JSONObject mJsonObject3 = new JSONObject(resultJson);
				if(mJsonObject3.getInt("Result") == 0){
					ChannelEcondeAbilityBean mChannelEcondeAbilityBean = new ChannelEcondeAbilityBean();
					// A success without Data is still a failure, with -10.
					if(!mJsonObject3.has("Data")){
						msg.arg1 = 1;
						msg.arg2 = -10;
						return;
					}
					
					JSONObject mJsonObject4 = mJsonObject3.getJSONObject("Data");
					// time 1 needs all six lists; a missing one throws and arg2 takes the SDK's
					// last error.
					if(mI8HReplayRequsetBean.getTime() == 1){
						mChannelEcondeAbilityBean.setResultCode(0);
						mChannelEcondeAbilityBean.setAVType(mJsonObject4.getJSONArray("BaudRate").toString());
						mChannelEcondeAbilityBean.setResolution(mJsonObject4.getJSONArray("Resolution").toString());
						mChannelEcondeAbilityBean.setFrameRate(mJsonObject4.getJSONArray("FrameRate").toString());
						mChannelEcondeAbilityBean.setBitType(mJsonObject4.getJSONArray("BitrateType").toString());
						mChannelEcondeAbilityBean.setBitRate(mJsonObject4.getJSONArray("Bitrate").toString());
						mChannelEcondeAbilityBean.setVideoEncType(mJsonObject4.getJSONArray("VideoEncType").toString());
					}else{
						// A missing CompressAbility object throws into the catch.
						JSONObject mJsonObject5 = mJsonObject4.getJSONObject("CompressAbility");
						mChannelEcondeAbilityBean.setResultCode(0);
						// Each list is kept as its JSON text.
						if(mJsonObject5.has("BaudRate"))
							mChannelEcondeAbilityBean.setAVType(mJsonObject5.getJSONArray("BaudRate").toString());
						else
							mChannelEcondeAbilityBean.setAVType("");
						if(mJsonObject5.has("Resolution"))
							mChannelEcondeAbilityBean.setResolution(mJsonObject5.getJSONArray("Resolution").toString());
						else
							mChannelEcondeAbilityBean.setResolution("");
						if(mJsonObject5.has("FrameRate"))
							mChannelEcondeAbilityBean.setFrameRate(mJsonObject5.getJSONArray("FrameRate").toString());
						else
							mChannelEcondeAbilityBean.setFrameRate("");
						if(mJsonObject5.has("BitrateType"))
							mChannelEcondeAbilityBean.setBitType(mJsonObject5.getJSONArray("BitrateType").toString());
						else
							mChannelEcondeAbilityBean.setBitType("");
						if(mJsonObject5.has("Bitrate"))
							mChannelEcondeAbilityBean.setBitRate(mJsonObject5.getJSONArray("Bitrate").toString());
						else
							mChannelEcondeAbilityBean.setBitRate("");
						if(mJsonObject5.has("VideoEncType"))
							mChannelEcondeAbilityBean.setVideoEncType(mJsonObject5.getJSONArray("VideoEncType").toString());
						else
							mChannelEcondeAbilityBean.setVideoEncType("");
					}
					
					// The bean holds ResultCode 0 and the lists as text.
					msg.arg1 = 0;
					mI8HReplayRequsetBean.setResultData(mChannelEcondeAbilityBean);
				}else{
					msg.arg1 = 1;
					msg.arg2 = -10;
				}
			}else{
				// An SDK failure puts the SDK's error code into arg2.
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		}catch(Exception e){
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();
			Log.e("wy", "==e====="+e.toString());
		}
	}
	
	/**
	 * Reads a channel's encode settings into a ChannelEncodeBean. The time field picks the command
	 * and layout: 1 reads Data with frmVideoIPCSetPara, anything else reads Data.CompressPara with
	 * frmVideoCompressPara. A reply whose Result is not 0 still ends as arg1 0, with null as
	 * result data.
	 */
	public void getChannelEcondeConfigRes(Message msg) {
		try{
			I8HReplayRequsetBean mI8HReplayRequsetBean = (I8HReplayRequsetBean)msg.obj;
			byte[] bytes = new byte[2*1024*1024];
			int []length = new int[2];
			int time = mI8HReplayRequsetBean.getTime();
			int ch = mI8HReplayRequsetBean.getChannel();
			String funName = "";
			// The time field names the device kind through the command it picks.
			if(time == 1){
				funName = "frmVideoIPCSetPara";
			}else{
				funName = "frmVideoCompressPara";
			}
			
			int result = I8HAPI.TranData(mI8HReplayRequsetBean.getUserHandler(), funName, mI8HReplayRequsetBean.getContext().getBytes(), bytes, length);
			Log.e("wy", "=getChannelEcondeConfigRes=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
			if(result == 1){
				String resultJson = new String(bytes, "UTF-8");
				resultJson = resultJson.substring(1, resultJson.lastIndexOf("}"));
				resultJson = "{"+resultJson+"}";
				
				JSONObject mJsonObject3 = new JSONObject(resultJson);
				// Stays null when Result is not 0, and is still stored as result data below.
				ChannelEncodeBean mChannelEncodeBean = null;
				if(mJsonObject3.getInt("Result") == 0){
					mChannelEncodeBean = new ChannelEncodeBean();
					AliyunChannelEncodeBean mAliyunChannelEncodeBean = new AliyunChannelEncodeBean();
					if(!mJsonObject3.has("Data")){
						msg.arg1 = 1;
						msg.arg2 = -10;
						return;
					}
					
					JSONObject mJsonObject4 = mJsonObject3.getJSONObject("Data");
					// Every key is read with getInt, so a missing one throws and arg2 takes the
					// SDK's last error.
					if(time == 1){
						mAliyunChannelEncodeBean.setStreamType(mJsonObject4.getInt("AbilityType"));
						mAliyunChannelEncodeBean.setAVType(mJsonObject4.getInt("StreamType"));
						mAliyunChannelEncodeBean.setResolution(mJsonObject4.getInt("Resolution"));
						mAliyunChannelEncodeBean.setBitType(mJsonObject4.getInt("BitrateType"));
						mAliyunChannelEncodeBean.setBitrate(mJsonObject4.getInt("VideoBitrate"));
						mAliyunChannelEncodeBean.setVideoEncType(mJsonObject4.getInt("VideoEncType"));
						mAliyunChannelEncodeBean.setFrameRate(mJsonObject4.getInt("VideoFrameRate"));
						mAliyunChannelEncodeBean.setPicQuality(mJsonObject4.getInt("PicQuality"));
						mAliyunChannelEncodeBean.setIFrameInterval(mJsonObject4.getInt("IFrameInterval"));
						mAliyunChannelEncodeBean.setH264Profile(mJsonObject4.getInt("VideoH264Profile"));
						
						// The channel number is stored as text in the iotid field.
						mChannelEncodeBean.setIotid(ch+"");
						// With time 1 the name is always "CH01".
						mChannelEncodeBean.setChannelName("CH"+"01");
						mChannelEncodeBean.setmAliyunChannelEncodeBean(mAliyunChannelEncodeBean);
					}else{
						// The NVR layout nests the settings one level deeper.
						JSONObject mJsonObject5 = mJsonObject4.getJSONObject("CompressPara");
						mAliyunChannelEncodeBean.setStreamType(mJsonObject5.getInt("AbilityType"));
						mAliyunChannelEncodeBean.setAVType(mJsonObject5.getInt("StreamType"));
						mAliyunChannelEncodeBean.setResolution(mJsonObject5.getInt("Resolution"));
						mAliyunChannelEncodeBean.setBitType(mJsonObject5.getInt("BitrateType"));
						mAliyunChannelEncodeBean.setBitrate(mJsonObject5.getInt("VideoBitrate"));
						mAliyunChannelEncodeBean.setVideoEncType(mJsonObject5.getInt("VideoEncType"));
						mAliyunChannelEncodeBean.setFrameRate(mJsonObject5.getInt("VideoFrameRate"));
						mAliyunChannelEncodeBean.setPicQuality(mJsonObject5.getInt("PicQuality"));
						mAliyunChannelEncodeBean.setIFrameInterval(mJsonObject5.getInt("IFrameInterval"));
						mAliyunChannelEncodeBean.setH264Profile(mJsonObject5.getInt("VideoH264Profile"));
						// InBit is read only when present.
						if(mJsonObject5.has("InBit")){
							mAliyunChannelEncodeBean.setInBit(mJsonObject5.getInt("InBit"));
						}
						
						mChannelEncodeBean.setIotid(ch+"");
						// Channel 3 becomes "CH03", channel 12 "CH12".
						mChannelEncodeBean.setChannelName(ch < 10 ? "CH0"+ch : "CH"+ch);
						mChannelEncodeBean.setmAliyunChannelEncodeBean(mAliyunChannelEncodeBean);
					}
				}
				
				// arg1 0 means the exchange went through; the screen has to check for a null bean.
				msg.arg1 = 0;
				mI8HReplayRequsetBean.setResultData(mChannelEncodeBean);
			}else{
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		}catch(Exception e){
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();
			Log.e("wy", "==e====="+e.toString());
		}
	}

	/**
	 * Writes encode settings with the caller's request JSON, using the same command choice as the
	 * read. arg1 0 when the reply came back; the device's verdict is the Boolean result data.
	 */
	public void setChannelEcondeConfigRes(Message msg) {
		try{
			I8HReplayRequsetBean mI8HReplayRequsetBean = (I8HReplayRequsetBean)msg.obj;
			byte[] bytes = new byte[2*1024*1024];
			int []length = new int[2];
			String funName = "";
			// time 1 uses frmVideoIPCSetPara, anything else frmVideoCompressPara.
			if(mI8HReplayRequsetBean.getTime() == 1){
				funName = "frmVideoIPCSetPara";
			}else{
				funName = "frmVideoCompressPara";
			}
			
			int result = I8HAPI.TranData(mI8HReplayRequsetBean.getUserHandler(), funName, mI8HReplayRequsetBean.getContext().getBytes(), bytes, length);
			Log.e("wy", "=setChannelEcondeConfigRes=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
			if(result == 1){
				String resultJson = new String(bytes, "UTF-8");
				resultJson = resultJson.substring(1, resultJson.lastIndexOf("}"));
				resultJson = "{"+resultJson+"}";
				
				JSONObject mJsonObject3 = new JSONObject(resultJson);
				// True only for Result 0; a missing Result throws into the catch.
				boolean isRes = false;
				if(mJsonObject3.getInt("Result") == 0){
					isRes = true;
				}
				
				// arg1 is 0 even when the device refused; a refusal shows only as false result
				// data.
				msg.arg1 = 0;
				mI8HReplayRequsetBean.setResultData(isRes);
			}else{
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		}catch(Exception e){
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();
			Log.e("wy", "==e====="+e.toString());
		}
	}
	
	/**
	 * Reads a channel's record plan into a RecordPlanBean with the caller's request JSON. Both
	 * layouts read the same optional keys from Data. A reply whose Result is not 0 still ends as
	 * arg1 0, with null as result data.
	 */
	public void getRecordPlanRes(Message msg) {
		try{
			I8HReplayRequsetBean mI8HReplayRequsetBean = (I8HReplayRequsetBean)msg.obj;
			byte[] bytes = new byte[2*1024*1024];
			int []length = new int[2];
			// The plan command is the same for IPC and NVR.
			String funName = "frmVideoPlanPara";
			int time = mI8HReplayRequsetBean.getTime();
			mI8HReplayRequsetBean.getChannel();
			
			int result = I8HAPI.TranData(mI8HReplayRequsetBean.getUserHandler(), funName, mI8HReplayRequsetBean.getContext().getBytes(), bytes, length);
			Log.e("wy", "=getRecordPlanRes=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
			if(result == 1){
				String resultJson = new String(bytes, "UTF-8");
				resultJson = resultJson.substring(1, resultJson.lastIndexOf("}"));
				resultJson = "{"+resultJson+"}";
				
				JSONObject mJsonObject3 = new JSONObject(resultJson);
				// Stays null when Result is not 0.
				RecordPlanBean mRecordPlanBean = null;
				// A success without Data is a failure with -10.
				if(mJsonObject3.getInt("Result") == 0){
					if(!mJsonObject3.has("Data")){
						msg.arg1 = 1;
						msg.arg2 = -10;
						return;
					}
					
					JSONObject mJsonObject4 = mJsonObject3.getJSONObject("Data");
					// Both branches do the same work; the time field makes no difference here.
					if(time == 1){
						mRecordPlanBean = new RecordPlanBean();
						if(mJsonObject4.has("RecordTime"))
							mRecordPlanBean.setRecordTime(mJsonObject4.getInt("RecordTime"));
						if(mJsonObject4.has("PreRecordTime"))
							mRecordPlanBean.setPreRecordTime(mJsonObject4.getInt("PreRecordTime"));
						if(mJsonObject4.has("RecordMode"))
							mRecordPlanBean.setRecordMode(mJsonObject4.getInt("RecordMode"));
						if(mJsonObject4.has("RecordSched"))
							mRecordPlanBean.setRecordSched(mJsonObject4.getJSONArray("RecordSched").toString());
					}else{
						mRecordPlanBean = new RecordPlanBean();
						if(mJsonObject4.has("RecordTime"))
							mRecordPlanBean.setRecordTime(mJsonObject4.getInt("RecordTime"));
						if(mJsonObject4.has("PreRecordTime"))
							mRecordPlanBean.setPreRecordTime(mJsonObject4.getInt("PreRecordTime"));
						if(mJsonObject4.has("RecordMode"))
							mRecordPlanBean.setRecordMode(mJsonObject4.getInt("RecordMode"));
						if(mJsonObject4.has("RecordSched"))
							mRecordPlanBean.setRecordSched(mJsonObject4.getJSONArray("RecordSched").toString());
					}
				}
				
				// arg1 0 means the exchange went through; the screen has to check for a null bean.
				msg.arg1 = 0;
				mI8HReplayRequsetBean.setResultData(mRecordPlanBean);
			}else{
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		}catch(Exception e){
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();
			Log.e("wy", "==e====="+e.toString());
		}
	}

    /**********************************************************************
     *******************************************************records bagin *********
     **********************************************************************/

    //TODO 设置录像计划
    public void setRecordPlanRes(Message msg) {

        // Writes a record plan with the caller's request JSON; serves both record plan set types.
        // arg1 0 when the reply came back; the device's verdict is the Boolean result data.
        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            replayRequsetBean.getTime();
            // The caller's JSON already holds envelope Type 1 and the plan.
            int fun = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmVideoPlanPara", replayRequsetBean.getContext().getBytes(), ext, extlength);
            Log.e("wy", "=setRecordPlanRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(ext));
            if (fun == 1) {
                String result = new String(ext, "UTF-8");
                String result1 = "{" + result.substring(1, result.lastIndexOf("}")) + "}";
                JSONObject resultObject = new JSONObject(result1);
                // True only for Result 0; a missing Result throws into the catch.
                boolean status = resultObject.getInt("Result") == 0;
                msg.arg1 = 0;
                replayRequsetBean.setResultData(status);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            Log.e("wy", "==e=====" + e.toString());
        }
    }


    /**********************************************************************
     ******************************************************* nvr  ************
     **********************************************************************/
    //TODO 获取nvr设备下挂摄像头信息
    public void getNVRChildDeviceInfoRes(Message msg) {

        // Reads the cameras attached to an NVR by passing the caller's JSON through frmTranIPCCmd.
        // The reply's Data becomes an NVRChildDeviceInfoBean; a non-zero Result or no Data is a
        // failure with -10.
        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            // frmTranIPCCmd carries a request meant for attached cameras; the caller builds that
            // request.
            int fun = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmTranIPCCmd", replayRequsetBean.getContext().getBytes(), ext, extlength);
            Log.e("wy", "=getNVRChildDeviceInfoRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(ext));
            if (fun == 1) {
                String result = new String(ext, "UTF-8");
                String result1 = "{" + result.substring(1, result.lastIndexOf("}")) + "}";
                JSONObject resultObject = new JSONObject(result1);
                if (resultObject.getInt("Result") == 0) {
                    if (resultObject.has("Data")) {
                        JSONObject dataObj = resultObject.getJSONObject("Data");
                        // Gson maps Data onto the bean; fields the bean lacks are ignored.
                        NVRChildDeviceInfoBean bean = mGson.fromJson(dataObj.toString(), NVRChildDeviceInfoBean.class);
                        msg.arg1 = 0;
                        replayRequsetBean.setResultData(bean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            Log.e("wy", "==e=====" + e.toString());
        }
    }

    /**********************************************************************
     ******************************************************* display  ************
     **********************************************************************/


    //TODO 显示时间设置查询
    public void getOSDInfoRes(Message msg) {

        // Reads the single-line OSD settings with the caller's JSON; the bean comes from Data.OSD.
        // A non-zero Result or no Data is a failure with -10.
        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            // The same command serves read and write; the envelope Type in the caller's JSON
            // decides.
            int fun = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmSingleLineOSD", replayRequsetBean.getContext().getBytes(), ext, extlength);
            Log.e("wy", "=getOSDInfoRes===" + I8HAPI.GetLastError() + "=======" + new String(ext));
            if (fun == 1) {
                String result = new String(ext, "UTF-8");
                String result1 = "{" + result.substring(1, result.lastIndexOf("}")) + "}";
                JSONObject resultObject = new JSONObject(result1);
                if (resultObject.getInt("Result") == 0) {
                    if (resultObject.has("Data")) {
                        JSONObject dataObj = resultObject.getJSONObject("Data");
                        // A reply without an OSD object throws into the catch.
                        OSDBean bean = mGson.fromJson(dataObj.getJSONObject("OSD").toString(), OSDBean.class);
                        msg.arg1 = 0;
                        replayRequsetBean.setResultData(bean);
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            Log.e("wy", "==e=====" + e.toString());
        }
    }


    //TODO 显示时间设置，设置
    public void setOSDInfoRes(Message msg) {

        // Writes OSD settings with the caller's JSON. arg1 0 when the reply came back; the
        // device's verdict is the Boolean result data.
        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            // The caller's JSON holds envelope Type 1 and the OSD values.
            int fun = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmSingleLineOSD", replayRequsetBean.getContext().getBytes(), ext, extlength);
            Log.e("wy", "=setOSDInfoRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(ext));
            if (fun == 1) {
                String result = new String(ext, "UTF-8");
                String result1 = "{" + result.substring(1, result.lastIndexOf("}")) + "}";
                JSONObject resultObject = new JSONObject(result1);
                boolean status = resultObject.getInt("Result") == 0;
                msg.arg1 = 0;
                replayRequsetBean.setResultData(status);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            Log.e("wy", "==e=====" + e.toString());
        }
    }


    /**********************************************************************
     ******************************************************* camera setting ************
     **********************************************************************/

    //TODO 获取该设备支持的灯光配置和当前灯光设置的参数
    public void getLightConfigRes(Message msg) {
        // Reads light settings in two steps: what the camera supports through frmImageCapability
        // with the caller's JSON, then the current values through frmVideoParaEx for the channel.
        // Both must succeed; an empty supported light list is a failure with -10.
        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            int chs = replayRequsetBean.getChannel();
            int pdu = replayRequsetBean.getTime();

            // Filled from both replies and stored only when both succeeded.
            LightConfigResultBean resultBean = new LightConfigResultBean();
            //第一步
            int fun = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmImageCapability", replayRequsetBean.getContext().getBytes(), ext, extlength);
            Log.e("wy", "=getLightConfigRes==111=" + I8HAPI.GetLastError() + "=======" + new String(ext));
            if (fun == 1) {
                String result = new String(ext, "UTF-8");
                String result1 = "{" + result.substring(1, result.lastIndexOf("}")) + "}";
                JSONObject resultObject = new JSONObject(result1);
                if (resultObject.getInt("Result") == 0) {
                    if (resultObject.has("Data")) {
                        JSONObject dataObj = resultObject.getJSONObject("Data");
                        // A missing key means not supported and is stored as 0.
                        if (dataObj.has("SupportTWDR")) {
                            resultBean.setSupportTWDR(dataObj.getInt("SupportTWDR"));
                        } else {
                            resultBean.setSupportTWDR(0);
                        }

                        // Missing SupportLights gives an empty list, but a present empty array
                        // fails the whole read.
                        if (dataObj.has("SupportLights")) {
                            JSONArray light_arr = dataObj.getJSONArray("SupportLights");
                            // Each item must be text; anything else throws into the catch.
                            if (light_arr.length() > 0) {
                                List<String> mLights = new ArrayList<>();
                                for (int i = 0; i < light_arr.length(); i++) {
                                    mLights.add((String) light_arr.get(i));
                                }
                                resultBean.setSupportLights(mLights);
                            } else {
                                msg.arg1 = 1;
                                msg.arg2 = -10;
                                return;
                            }

                        } else {
                            resultBean.setSupportLights(new ArrayList<String>());
                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                    return;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            }
            //第二步
            byte[] ext1 = new byte[2 * 1024 * 1024];
            // The second request is always built here, with the channel from the task.
            int[] extlength1 = new int[2];
            JSONObject fCgCmdPara = new JSONObject();
            fCgCmdPara.put("Type", 0);
            fCgCmdPara.put("Dev", 1);
            fCgCmdPara.put("Ch", chs);
            fCgCmdPara.put("Data", new JSONObject());
            // Reads the current image and light values of the channel.
            int fun1 = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmVideoParaEx", fCgCmdPara.toString().getBytes(), ext1, extlength1);
            Log.e("wy", "=getLightConfigRes==2222=" + I8HAPI.GetLastError() + "=======" + new String(ext1));
            if (fun1 == 1) {
                String result3 = new String(ext1, "UTF-8");
                String result4 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";
                JSONObject resultObject3 = new JSONObject(result4);
                if (resultObject3.getInt("Result") == 0) {
                    if (resultObject3.has("Data")) {
                        JSONObject dataObj = resultObject3.getJSONObject("Data");

                        if (dataObj.has("LightType")) {
                            resultBean.setLightType(dataObj.getString("LightType"));
                        } else {
                            resultBean.setLightType("");
                        }
                        if (dataObj.has("IcrLightMode")) {
                            resultBean.setIcrLightMode(dataObj.getInt("IcrLightMode"));
                        } else {
                            resultBean.setIcrLightMode(0);
                        }
                        if (dataObj.has("IcrLightAue")) {
                            resultBean.setIcrLightAue(dataObj.getInt("IcrLightAue"));
                        } else {
                            resultBean.setIcrLightAue(0);
                        }
                        if (dataObj.has("DayNightMode")) {
                            JSONObject dayNightModeObj = dataObj.getJSONObject("DayNightMode");
                            LightConfigResultBean.DayNightMode dayNightMode = new LightConfigResultBean.DayNightMode();
                            if (dayNightModeObj.has("DayNightMode")) {
                                dayNightMode.setDayNightMode(dayNightModeObj.getInt("DayNightMode"));
                            } else {
                                dayNightMode.setDayNightMode(0);
                            }
                            if (dayNightModeObj.has("Delay")) {
                                dayNightMode.setDelay(dayNightModeObj.getInt("Delay"));
                            } else {
                                dayNightMode.setDelay(0);
                            }

                            // The time field picks the key spelling: 1 reads NightToDayThreshold
                            // and DayToNightThreshold, anything else NighttoDayThreshold and
                            // DaytoNightThreshold.
                            if (pdu == 1) {
                                if (dayNightModeObj.has("NightToDayThreshold")) {
                                    dayNightMode.setNightToDayThreshold(dayNightModeObj.getInt("NightToDayThreshold"));
                                } else {
                                    dayNightMode.setNightToDayThreshold(0);
                                }
                                if (dayNightModeObj.has("DayToNightThreshold")) {
                                    dayNightMode.setDayToNightThreshold(dayNightModeObj.getInt("DayToNightThreshold"));
                                } else {
                                    dayNightMode.setDayToNightThreshold(0);
                                }
                            } else {
                                // Missing thresholds are stored as 0.
                                if (dayNightModeObj.has("NighttoDayThreshold")) {
                                    dayNightMode.setNightToDayThreshold(dayNightModeObj.getInt("NighttoDayThreshold"));
                                } else {
                                    dayNightMode.setNightToDayThreshold(0);
                                }
                                if (dayNightModeObj.has("DaytoNightThreshold")) {
                                    dayNightMode.setDayToNightThreshold(dayNightModeObj.getInt("DaytoNightThreshold"));
                                } else {
                                    dayNightMode.setDayToNightThreshold(0);
                                }
                            }
                            resultBean.setDayNightMode(dayNightMode);
                        }

                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                    return;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            }

            // Reached only when both replies succeeded.
            msg.arg1 = 0;
            replayRequsetBean.setResultData(resultBean);
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            Log.e("wy", "==e=====" + e.toString());
        }
    }

    //TODO 保存灯光配置设置
    public void setLightConfigRes(Message msg) {

        // Writes light settings. With the time field above 1 it reads the channel's current
        // frmVideoParaEx values, puts the four light fields from the caller's Data into them and
        // sends the merged object with Type 1; otherwise it sends the caller's JSON as is.
        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            //第一步
            int chs = replayRequsetBean.getChannel();
            // The time field is the device kind flag passed by the caller.
            int pdu = replayRequsetBean.getTime();
            // The caller's JSON has to parse, and on the merge path its Data must hold all four
            // light fields.
            JSONObject dataObject = new JSONObject(replayRequsetBean.getContext());
            if (pdu > 1) {//pdu大于1时先查询当前参数，再在本地重新封装设置命令
                byte[] ext1 = new byte[2 * 1024 * 1024];
                int[] extlength1 = new int[2];
                JSONObject fCgCmdPara = new JSONObject();
                fCgCmdPara.put("Type", 0);
                fCgCmdPara.put("Dev", 1);
                fCgCmdPara.put("Ch", replayRequsetBean.getChannel());
                fCgCmdPara.put("Data", new JSONObject());

                // Reads the current values so that fields the caller did not send are written back
                // unchanged.
                int fun1 = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmVideoParaEx", fCgCmdPara.toString().getBytes(), ext1, extlength1);
                Log.e("wy", "=getLightConfigRes==2222=" + I8HAPI.GetLastError() + "=======" + new String(ext1));
                if (fun1 == 1) {
                    String result3 = new String(ext1, "UTF-8");
                    String result4 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";
                    JSONObject resultObject3 = new JSONObject(result4);
                    if (resultObject3.getInt("Result") == 0) {
                        // A read success without Data keeps the caller's JSON as the request.
                        if (resultObject3.has("Data")) {
                            JSONObject dataObj = resultObject3.getJSONObject("Data");
                            // Only these four fields come from the caller; every other value comes
                            // from the device.
                            dataObj.put("LightType", dataObject.getJSONObject("Data").getString("LightType"));
                            dataObj.put("IcrLightMode", dataObject.getJSONObject("Data").getInt("IcrLightMode"));
                            dataObj.put("IcrLightAue", dataObject.getJSONObject("Data").getInt("IcrLightAue"));
                            dataObj.put("DayNightMode", dataObject.getJSONObject("Data").getJSONObject("DayNightMode"));
                            JSONObject send_data = new JSONObject();
                            send_data.put("Type", 1);
                            send_data.put("Dev", 1);
                            send_data.put("Ch", chs);
                            send_data.put("Data", dataObj);
                            Log.e("wy", "==setLightConfig=nvrrr=" + send_data.toString());
                            // The merged request replaces the bean's context and is sent below.
                            replayRequsetBean.setContext(send_data.toString());
                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = I8HAPI.GetLastError();
                    return;
                }
            }
            // One write with whatever request context now holds.
            int fun = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmVideoParaEx", replayRequsetBean.getContext().getBytes(), ext, extlength);
            Log.e("wy", "=setLightConfigRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(ext));
            if (fun == 1) {
                String result = new String(ext, "UTF-8");
                String result1 = "{" + result.substring(1, result.lastIndexOf("}")) + "}";
                JSONObject resultObject = new JSONObject(result1);
                boolean status = resultObject.getInt("Result") == 0;
                msg.arg1 = 0;
                replayRequsetBean.setResultData(status);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            Log.e("wy", "==e=====" + e.toString());
        }
    }

    //TODO 获取镜像翻转设置
    public void getMirrorFlipRes(Message msg) {
        // Reads a channel's mirror and flip mode from frmVideoParaEx. A reply without MinorMode
        // stores -1; a non-zero Result or no Data is a failure with -10.
        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            int chs = replayRequsetBean.getChannel();
            replayRequsetBean.getTime();
            MirrorFlipbean resultBean = new MirrorFlipbean();
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            //发送普通命令查询
            JSONObject fCgCmdPara = new JSONObject();
            // The request is built here; the caller's context is not used.
            fCgCmdPara.put("Type", 0);
            fCgCmdPara.put("Dev", 1);
            fCgCmdPara.put("Ch", chs);
            fCgCmdPara.put("Data", new JSONObject());

            int fun = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmVideoParaEx", fCgCmdPara.toString().getBytes(), ext, extlength);
            Log.e("wy", "=getMirrorFlipRes==1111=" + I8HAPI.GetLastError() + "=======" + new String(ext));
            if (fun == 1) {
                String result = new String(ext, "UTF-8");
                String result1 = "{" + result.substring(1, result.lastIndexOf("}")) + "}";
                JSONObject resultObject = new JSONObject(result1);
                if (resultObject.getInt("Result") == 0) {
                    if (resultObject.has("Data")) {
                        JSONObject dataObj = resultObject.getJSONObject("Data");
                        // -1 tells the screen the device reports no mode.
                        if (dataObj.has("MinorMode")) {
                            resultBean.setMinorMode(dataObj.getInt("MinorMode"));
                        } else {
                            resultBean.setMinorMode(-1);
                        }
                    } else {
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                    return;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            }

            msg.arg1 = 0;
            replayRequsetBean.setResultData(resultBean);
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            Log.e("wy", "==e=====" + e.toString());
        }
    }

    //TODO 保存翻转镜像设置
    public void setMirrorFlipRes(Message msg) {

        // Writes the mirror and flip mode. It always reads the channel's current frmVideoParaEx
        // values first, sets MinorMode from the caller's Data and writes the whole object back
        // with Type 1.
        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            //第一步
            int chs = replayRequsetBean.getChannel();
            replayRequsetBean.getTime();
            //查询当前参数后本地封装命令
            JSONObject dataObject = new JSONObject(replayRequsetBean.getContext());
            // The read step always runs, unlike the light write, which reads only for NVRs.
            byte[] ext1 = new byte[2 * 1024 * 1024];
            int[] extlength1 = new int[2];
            JSONObject fCgCmdPara = new JSONObject();
            fCgCmdPara.put("Type", 0);
            fCgCmdPara.put("Dev", 1);
            fCgCmdPara.put("Ch", replayRequsetBean.getChannel());
            fCgCmdPara.put("Data", new JSONObject());

            // Reads the current values so that all other image settings are written back
            // unchanged.
            int fun1 = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmVideoParaEx", fCgCmdPara.toString().getBytes(), ext1, extlength1);
            Log.e("wy", "=setMirrorFlipRes==111=" + I8HAPI.GetLastError() + "=======" + new String(ext1));
            if (fun1 == 1) {
                String result3 = new String(ext1, "UTF-8");
                String result4 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";
                JSONObject resultObject3 = new JSONObject(result4);
                if (resultObject3.getInt("Result") == 0) {
                    if (resultObject3.has("Data")) {
                        JSONObject dataObj = resultObject3.getJSONObject("Data");
                        // The caller's Data must hold MinorMode; otherwise getInt throws into the
                        // catch.
                        dataObj.put("MinorMode", dataObject.getJSONObject("Data").getInt("MinorMode"));
                        JSONObject send_data = new JSONObject();
                        send_data.put("Type", 1);
                        send_data.put("Dev", 1);
                        send_data.put("Ch", chs);
                        send_data.put("Data", dataObj);
                        Log.e("wy", "==setMirrorFlipRes=nvrrr=" + send_data.toString());
                        replayRequsetBean.setContext(send_data.toString());
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                    return;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            }
            // Sends the merged request, or the caller's original JSON when the read reply had no
            // Data.
            int fun = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmVideoParaEx", replayRequsetBean.getContext().getBytes(), ext, extlength);
            Log.e("wy", "=setMirrorFlipRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(ext));
            if (fun == 1) {
                String result = new String(ext, "UTF-8");
                String result1 = "{" + result.substring(1, result.lastIndexOf("}")) + "}";
                JSONObject resultObject = new JSONObject(result1);
                boolean status = resultObject.getInt("Result") == 0;
                msg.arg1 = 0;
                replayRequsetBean.setResultData(status);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            Log.e("wy", "==e=====" + e.toString());
        }
    }

    /**
     * Asks frmDevicePara whether the device supports alarm control. Result data code becomes 1
     * when DeviceTypeString contains "ipc_guard", otherwise -1; a non-zero Result or no Data is a
     * failure with -10.
     */
    public void getAlarmSupportRes(Message message){

        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            int channel = bean.getChannel();
            ResultBean resultData = new ResultBean();
            // -1 is the answer unless the type text matches.
            resultData.setCode(-1);
            byte[] bytes = new byte[2* 1024 *1024];
            int[] ints = new int[2];
            JSONObject json = new JSONObject();
            json.put("Type",0);
            json.put("Dev",1);
            json.put("Ch",channel);
            json.put("Data",new JSONObject());
            int res= I8HAPI.TranData(bean.getUserHandler(), "frmDevicePara", json.toString().getBytes(), bytes, ints);
            Log.e("wy","=getAlarmSupportRes==1111="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                json = new JSONObject(context);
                int result = json.getInt("Result");
                if (result == 0) {
                    if (json.has("Data")) {
                        json = json.getJSONObject("Data");
                        if(json.has("DeviceTypeString")){
                            String string = json.getString("DeviceTypeString");
                            // A simple contains test; empty text counts as no match.
                            if(!TextUtils.isEmpty(string) && string.contains("ipc_guard")){
                                resultData.setCode(1);
                            }
                        }else {
                            resultData.setCode(-1);
                        }
                        // arg1 0 whenever Data was present, matched or not.
                        message.arg1 = 0;
                        bean.setResultData(resultData);
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Log.e("wy","==e====="+e.toString());
        }

    }


    /**
     * Reads the alarm state of a channel with frmGetAlarmInfo and Type 0. The whole reply becomes
     * an AlarmGetBean when Result is 0; otherwise it is a failure with -10.
     */
    public void getAlarmTypeRes(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            int channel = bean.getChannel();
            byte[] bytes = new byte[2*1024*1024];
            int[] ints = new int[2];
            JSONObject json = new JSONObject();
            json.put("Type",0);
            json.put("Dev",1);
            json.put("Ch",channel);
            json.put("Data",new JSONObject());
            int res= I8HAPI.TranData(bean.getUserHandler(), "frmGetAlarmInfo", json.toString().getBytes(), bytes, ints);
            Log.e("wy","=getAlarmTypeRes==1111="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                json = new JSONObject(context);
                int result = json.getInt("Result");
                if (result == 0) {
                    // The reply text that was already checked is parsed again by Gson into the
                    // bean.
                    AlarmGetBean alarmGetBean = mGson.fromJson(context, AlarmGetBean.class);
                    message.arg1 = 0;
                    bean.setResultData(alarmGetBean);
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();

            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Log.e("wy","==e====="+e.toString());
        }

    }


    /**
     * Turns the alarm on or off by sending the caller's JSON to frmGetAlarmInfo; the envelope Type
     * inside the JSON decides that it writes. arg1 0 when the reply came back; the verdict is the
     * Boolean result data.
     */
    public void setAlarmTypeRes(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[2*1024*1024];
            int[] ints = new int[2];
            // The same command as the read; the caller's request selects the write.
            int res= I8HAPI.TranData(bean.getUserHandler(), "frmGetAlarmInfo", bean.getContext().getBytes(), bytes, ints);
            Log.e("wy","=setAlarmTypeRes=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                JSONObject json = new JSONObject(context);
                int result = json.getInt("Result");
                // True only for Result 0.
                boolean b = result == 0;
                message.arg1 = 0;
                bean.setResultData(b);
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();

            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Log.e("wy","==e====="+e.toString());
        }
    }




    /**
     * Restores defaults. The time field picks the command: 1 uses frmParaSysRestore, anything else
     * frmSysConfigRestore. The outcome reported is that of the restore reply only.
     */
    public void deviceRestoreDefault(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[2*1024*1024];
            int[] ints = new int[2];
            int time = bean.getTime();
            String para="frmParaSysRestore";
            // The first assignment above is the value time 1 keeps.
            if(time ==1){
                para="frmParaSysRestore";
            }else {
                para="frmSysConfigRestore";
            }
            // Sent with the caller's JSON.
            int res= I8HAPI.TranData(bean.getUserHandler(), para, bean.getContext().getBytes(), bytes, ints);
            Log.e("wy","=deviceRestoreDefault==="+I8HAPI.GetLastError()+"======="+new String(bytes));
            // a full configuration restore is followed by a device reboot
            if(time>1){
                byte[] bytes2 = new byte[2*1024*1024];
                int[] ints2 = new int[2];
                JSONObject json2 = new JSONObject();
                json2.put("Type",0);
                json2.put("Dev",1);
                json2.put("Ch",1);
                json2.put("Data",new JSONObject());
                // The reboot reply is not read, and it is sent whether or not the restore
                // succeeded.
                I8HAPI.TranData(bean.getUserHandler(), "frmDeviceReboot", json2.toString().getBytes(), bytes2, ints2);
            }
            // arg1 and the result data describe the restore, not the reboot.
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                JSONObject json = new JSONObject(context);
                int result = json.getInt("Result");
                boolean b = result == 0;
                message.arg1 = 0;
                bean.setResultData(b);
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();

            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Log.e("wy","==e====="+e.toString());
        }
    }




    /**
     * Reads privacy mask settings with the caller's JSON: time 1 uses frmVideoHidePara, anything
     * else frmTranIPCCmd. The whole reply becomes a VideohideBean; Result is not checked.
     */
    public void getVideohideRes(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            // Only 2 KiB here, while the write uses 2 MiB.
            byte[] bytes = new byte[2*1024];
            int[] ints = new int[2];
            int time = bean.getTime();
            String str="frmVideoHidePara";
            // frmTranIPCCmd passes the caller's request on to an attached camera.
            if(time == 1){
                str="frmVideoHidePara";
            }else {
                str="frmTranIPCCmd";
            }
            // Only an SDK return of 1 counts.
            int res= I8HAPI.TranData(bean.getUserHandler(), str, bean.getContext().getBytes(), bytes, ints);
            Log.e("wy","=getVideohideRes=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                // A refused read still ends as arg1 0; the bean holds the device's Result.
                VideohideBean videohideBean = mGson.fromJson(context, VideohideBean.class);
                message.arg1 = 0;
                bean.setResultData(videohideBean);
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();

            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Log.e("wy","==e====="+e.toString());
        }
    }


    /**
     * Writes privacy mask settings with the same command choice as the read. arg1 0 when the reply
     * came back; the verdict is the Boolean result data, which takeRunMessage copies into arg2.
     */
    public void setVideohideRes(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[2*1024* 1024];
            int[] ints = new int[2];
            int time = bean.getTime();
            String str="frmVideoHidePara";
            if(time == 1){
                str="frmVideoHidePara";
            }else {
                str="frmTranIPCCmd";
            }
            // The caller's JSON carries the envelope Type that makes this a write.
            int res= I8HAPI.TranData(bean.getUserHandler(), str, bean.getContext().getBytes(), bytes, ints);
            Log.e("wy","=setVideohideRes=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                JSONObject json = new JSONObject(context);
                int result = json.getInt("Result");
                boolean b = result == 0;
                message.arg1 = 0;
                bean.setResultData(b);
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();

            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Log.e("wy","==e====="+e.toString());
        }
    }


    /**
     * Reads person detection settings with the caller's JSON: time 1 uses frmHumanoidPara,
     * anything else frmTranIPCCmd. The whole reply becomes a VideoPersonBean; Result is not
     * checked.
     */
    public void getVideoPersonRes(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            // A 1 KiB buffer, while the write uses 2 MiB.
            byte[] bytes = new byte[1024];
            int[] ints = new int[2];
            int time = bean.getTime();
            String str="frmHumanoidPara";
            if(time == 1){
                str="frmHumanoidPara";
            }else {
                str="frmTranIPCCmd";
            }
            int res= I8HAPI.TranData(bean.getUserHandler(), str, bean.getContext().getBytes(), bytes, ints);
            Log.e("wy","=getVideoPersonRes=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                // A refused read still ends as arg1 0; the bean holds the device's Result.
                VideoPersonBean videoPersonBean = mGson.fromJson(context, VideoPersonBean.class);
                message.arg1 = 0;
                bean.setResultData(videoPersonBean);
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();

            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Log.e("wy","==e====="+e.toString());
        }
    }


    /**
     * Writes person detection settings with the same command choice as the read. arg1 0 when the
     * reply came back; the verdict is the Boolean result data.
     */
    public void setVideoPersonRes(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[2*1024* 1024];
            int[] ints = new int[2];
            int time = bean.getTime();
            String str="frmHumanoidPara";
            if(time == 1){
                str="frmHumanoidPara";
            }else {
                str="frmTranIPCCmd";
            }
            int res= I8HAPI.TranData(bean.getUserHandler(), str, bean.getContext().getBytes(), bytes, ints);
            Log.e("wy","=setVideoPersonRes=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                JSONObject json = new JSONObject(context);
                int result = json.getInt("Result");
                boolean b = result == 0;
                message.arg1 = 0;
                bean.setResultData(b);
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();

            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Log.e("wy","==e====="+e.toString());
        }
    }


    /**
     * Reads device parameters with the caller's JSON: time 1 uses frmDevicePara, anything else
     * frmTranIPCCmd. The result data is the reply's JSON text, left for the screen to parse.
     */
    public void getDeviceParam(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[2*1024* 1024];
            int[] ints = new int[2];
            // The time field only picks the command.
            int time = bean.getTime();
            String  str="frmDevicePara";
            if(time == 1){
                str="frmDevicePara";
            }else {
                str="frmTranIPCCmd";
            }
            int res= I8HAPI.TranData(bean.getUserHandler(), str, bean.getContext().getBytes(), bytes, ints);
            Log.e("wy","=setVideoPersonRes=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                JSONObject json = new JSONObject(context);
                // throws if the reply carries no Result field
                json.getInt("Result");
                message.arg1 = 0;
                // The text is stored whatever Result says; only a reply without Result fails.
                bean.setResultData(context);
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();

            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Log.e("wy","==e====="+e.toString());
        }
    }



    /**
     * Reads the elevator state with the caller's JSON: time 1 uses frmElevatorStatus, anything
     * else frmTranIPCCmd. The whole reply becomes an ElevatorStatusBean; Result is not checked.
     */
    public void getElevatorStatus(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[2*1024* 1024];
            int[] ints = new int[2];
            int time = bean.getTime();
            String str= "frmElevatorStatus";
            if(time == 1){
                str="frmElevatorStatus";
            }else {
                str="frmTranIPCCmd";
            }
            int res= I8HAPI.TranData(bean.getUserHandler(), str, bean.getContext().getBytes(), bytes, ints);
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                // A refused read still ends as arg1 0; the bean holds the device's Result.
                ElevatorStatusBean resultData = mGson.fromJson(context, ElevatorStatusBean.class);
                message.arg1 = 0;
                bean.setResultData(resultData);
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();

            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Log.e("wy","==e====="+e.toString());
        }
    }



    /**
     * Reads floor names with the caller's JSON through frmElevatorFloorNameCfg. The whole reply
     * becomes a FloorNameBean; Result is not checked.
     */
    public void getFloorNameRes(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            // A 10 KiB buffer for the names.
            byte[] bytes = new byte[1024* 10];
            int[] ints = new int[2];
            bean.getTime();
            int res= I8HAPI.TranData(bean.getUserHandler(), "frmElevatorFloorNameCfg", bean.getContext().getBytes(), bytes, ints);
            Log.e("wy","=frmElevatorFloorNameCfg=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                // A refused read still ends as arg1 0; handleMessage sends the result to both
                // elevator screens.
                FloorNameBean resultData = mGson.fromJson(context, FloorNameBean.class);
                message.arg1 = 0;
                bean.setResultData(resultData);
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();

            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Log.e("wy","==e====="+e.toString());
        }
    }


    /**
     * The rights of the user a device is logged in with (20554 NVR, 20555 IPC), as the device
     * answers frmUserRight for the request's UserName.
     */
    public void getUserPermissionRes(Message message) {
        // A Result field is not checked; a reply without Data throws and ends as a failure with
        // the SDK's last error.
        try {
            I8HSNReplayRequestBean bean = (I8HSNReplayRequestBean) message.obj;
            byte[] bytes = new byte[1024 * 10];
            int[] ints = new int[2];
            int res = I8HAPI.TranData(bean.getUserHandler(), "frmUserRight", bean.getContext().getBytes(), bytes, ints);
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                // Unlike the other readers, this keeps the first character and cuts only after the
                // last closing brace, so the reply must begin with the opening brace.
                JSONObject reply = new JSONObject(s.substring(0, s.lastIndexOf("}") + 1));
                // Only Data becomes the rights bean; handleMessage reads its preview flags for NVR
                // channels.
                bean.setResultData(mGson.fromJson(reply.getJSONObject("Data").toString(), I8HDevicePermissionBean.class));
                message.arg1 = 0;
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
        }
    }

    /**
     * Reads the elevator maximum distance with the caller's JSON. The whole reply becomes a
     * MaxDistanceBean; Result is not checked.
     */
    public void getMaxDistance(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[1024* 10];
            int[] ints = new int[2];
            bean.getTime();
            int res= I8HAPI.TranData(bean.getUserHandler(), "frmElevatorMaxDisCfg", bean.getContext().getBytes(), bytes, ints);
            Log.e("wy","=frmElevatorMaxDisCfg=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                // A refused read still ends as arg1 0; the bean holds the device's Result.
                MaxDistanceBean resultData = mGson.fromJson(context, MaxDistanceBean.class);
                message.arg1 = 0;
                bean.setResultData(resultData);
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();

            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Log.e("wy","==e====="+e.toString());
        }
    }



    public void getDoorStatus(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[1024* 10];
            int[] ints = new int[2];
            bean.getTime();
            int res= I8HAPI.TranData(bean.getUserHandler(), "frmElevatorDoorStatusDetect", bean.getContext().getBytes(), bytes, ints);
            Log.e("wy","=frmElevatorDoorStatusDetect=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                DoorStatusBean resultData = mGson.fromJson(context, DoorStatusBean.class);
                message.arg1 = 0;
                bean.setResultData(resultData);
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();

            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Log.e("wy","==e====="+e.toString());
        }
    }


    /**
     * Reads a record plan with the caller's JSON into RecordPlanBean2, the layout the
     * ChannelVideoSetFragment path uses. Result is not checked.
     */
    public void getRecordPlan(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[1024* 10];
            int[] ints = new int[2];
            bean.getTime();
            int res= I8HAPI.TranData(bean.getUserHandler(), "frmVideoPlanPara", bean.getContext().getBytes(), bytes, ints);
            Log.e("wy","=frmVideoPlanPara=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                // The whole reply, Result included, is parsed into the bean.
                RecordPlanBean2 resultData = mGson.fromJson(context, RecordPlanBean2.class);
                message.arg1 = 0;
                bean.setResultData(resultData);
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();

            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Log.e("wy","==e====="+e.toString());
        }
    }



    /**
     * Sends the caller's JSON to the command named by tag and stores a Boolean of Result 0 as
     * result data. arg1 is 0 whenever the reply parsed, so a refusal shows only in the result data
     * unless refusedAsFailure runs afterwards.
     */
    public void setCommonRes(Message message,String tag){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[2*1024* 1024];
            int[] ints = new int[2];
            bean.getTime();
            // tag is the command name, for example frmDeviceReboot or frmElevatorMaxDisCfg.
            int res= I8HAPI.TranData(bean.getUserHandler(), tag, bean.getContext().getBytes(), bytes, ints);
            Log.e("wy",tag+"=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                JSONObject json = new JSONObject(context);
                int result = json.getInt("Result");
                boolean b = result == 0;
                // A missing Result throws and ends as arg1 1 with the SDK's last error.
                message.arg1 = 0;
                bean.setResultData(b);
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Log.e("wy","==e====="+e.toString());
        }
    }

    public void ExceptionCB(int errorCode, long userHandler, long nDeviceID, Object nChannel) {

    }
}
