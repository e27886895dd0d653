package com.ml.yunmonitord.controller;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.i8hsdk.I8H.I8HAPI;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HInitBean;
import com.ml.yunmonitord.model.I8HSNReplayRequestBean;
import com.ml.yunmonitord.model.IPConnnectionSearchBean;
import com.ml.yunmonitord.model.ParameterVerifyBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.util.EncryptionUtil;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.MapBlockingQueue;
import com.ml.yunmonitord.util.Utils;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//实现http接口
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {

    enum I8HStatus {
        I8H_UNINITIALIZED,
        I8H_INITIALIZING,
        I8H_INITIALIZED,
    }
    private static IPDirectConnectionController mIPDirectConnectionController;
    private final String TAG = "IPDirectController";
    I8HAPI mI8HAPI = new I8HAPI();

    boolean taskRunFlag;

    private I8HStatus nowI8HStatus;

    private void setTaskRunFlag(boolean taskRunFlag) {
        this.taskRunFlag = taskRunFlag;
    }
    public ArrayList<I8HDeviceInfo> getDeviceList() {
        // Returns a new list of the values; changing it does not change map.
        ArrayList<I8HDeviceInfo> list = new ArrayList<I8HDeviceInfo>(map.values());
        return list;
    }
    public I8HDeviceInfo getDeviceInfo(String serialNo) {
        I8HDeviceInfo deviceInfo = map.get(serialNo);
        return deviceInfo;
    }
    public boolean searchDevice() {
        // Only queues the request, so it always returns true.
        Message message = Message.obtain(null, 20481, this);
        addTask(message);
        return true;
    }
    /**
     * Clears the device map and all queued tasks together under lock.
     */
    public void clean() {
        synchronized (lock) {
            map.clear();
            taskPerformed.clear();
        }
    }
    public boolean searchDeviceStop() {
        Message message = Message.obtain(null, 20482, this);
        addTask(message);
        return true;
    }
    void sendLiveDataMessage(String name, Message message) {
        LiveDataBusController.getInstance().sendBusMessage(name, message);
    }
    void sendLiveDataMessageS(List<String> nameList, Message message) {
        LiveDataBusController.getInstance().sendBusMessage(nameList, message);
    }

    //添加任务
    public void addTask(Message msg) {
        taskPerformed.add(msg);
    }

    //设备等待登录队列
    private MapBlockingQueue waitLogMap = new MapBlockingQueue(128);
    Integer waitLogMapLock = 0;

    //锁
    Integer lock = 1;
    /**
     * Same object as lock, so holding either one shuts out holders of the other; addMap changes
     * are serialized with map changes.
     */
    Integer addMapLock = lock;
    private Map<String, I8HDeviceInfo> addMap = new HashMap<>();
    //任务缓冲队列
    LinkedBlockingDeque<Message> taskPerformed = new LinkedBlockingDeque<>();
    Gson mGson = new Gson();
    private final CompositeDisposable mCom = new CompositeDisposable();

    public void getUserPermission(I8HDeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            boolean decide = false;
            // IPC devices are queued as 20555, all others as 20554; the state becomes
            // GETING_PERMISSION only when the request was queued.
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
        Message message = Message.obtain(null, 20554, request);
        addTask(message);
        return true;
    }
    //获取ipc的权限
    Boolean getUserPermissionForIPC(I8HDeviceInfo deviceInfo) {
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
        Message message = Message.obtain(null, 20555, request);
        addTask(message);
        return true;
    }
    //设备扫描回调
    public void DiscoveryCB(final String cb, Object arg) {
        try {
            Log.i(TAG, cb);
            Gson gson = new Gson();
            // An empty or malformed payload ends in the catch block; results with an empty serial
            // or one rejected by checkIsSerialNo are dropped.
            IPConnnectionSearchBean iPConnnectionSearchBean = gson.fromJson(cb, IPConnnectionSearchBean.class);
            if (!TextUtils.isEmpty(iPConnnectionSearchBean.getSerialNo())) {
                if (checkIsSerialNo(iPConnnectionSearchBean.getSerialNo())) {
                    LiveDataBusController.getInstance().sendBusMessage("IPConnectionSearchFragment", Message.obtain(null, 65703, iPConnnectionSearchBean));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public I8HAPI getI8HApi() {
        return mI8HAPI;
    }
    @Override
    public void CallBack (Message message) {
        ParcelablePoolObject poolObject = (ParcelablePoolObject)message.obj;
        Bundle bundle = poolObject.getData();
        switch (message.what) {
            case 20487: {
                String userId = bundle.getString("uid");
                if (message.arg1 == 0) {
                    synchronized (lock) {
                        // The server list is merged into the database first (compareDeviceList
                        // also uploads local-only devices), then the database is read again so map
                        // sees those writes.
                        Map<String, I8HDeviceInfo> mapSql = DB.getInstance().queryI8HDeviceInfo(userId);
                        compareDeviceList(mapSql, bundle.getParcelableArrayList("success_msg"));
                        Map<String, I8HDeviceInfo> dataSource = DB.getInstance().queryI8HDeviceInfo(userId);
                        // New serials are added; an existing entry is replaced only when user
                        // name, password or device name differ, so an unchanged entry keeps its
                        // in-memory object.
                        for (Map.Entry<String, I8HDeviceInfo>  deviceInfo : dataSource.entrySet()) {
                            I8HDeviceInfo dst = map.get(deviceInfo.getKey());
                            if (dst == null) {
                                map.put(deviceInfo.getKey(), deviceInfo.getValue());
                            } else {
                                //用户名，密码，设备昵称不相同的更新
                                if (!(dst.getUserName().equals(deviceInfo.getValue().getUserName()) &&
                                        dst.getPassWord().equals(deviceInfo.getValue().getPassWord()) &&
                                        dst.getDeviceName().equals(deviceInfo.getValue().getDeviceName()))) {
                                    map.put(deviceInfo.getKey(), deviceInfo.getValue());
                                }
                            }
                        }
                    }
                } else {
                    //本地已经保存的设备插入进来,报文失败不可能改动本地
                    synchronized (lock) {
                        // Only missing serials are added; entries already in map are never
                        // replaced on this path.
                        Map<String, I8HDeviceInfo> dataSource = DB.getInstance().queryI8HDeviceInfo(userId);
                        for (Map.Entry<String, I8HDeviceInfo> deviceInfo : dataSource.entrySet()) {
                            I8HDeviceInfo dst = map.get(deviceInfo.getKey());
                            if (dst == null) {
                                map.put(deviceInfo.getKey(), deviceInfo.getValue());
                            }
                        }
                    }
                }
                // Runs on both success and failure, after map has been filled.
                loginTaskRun();
                updataUIData();
                break;
            }

            case 20489:
                if (message.arg1 == 0) {
                    synchronized (lock) {
                        String uid = bundle.getString("userId");
                        // These bundle values are put there by deletI8hDeivce; serialNos is a JSON
                        // array string.
                        String serialNosS = bundle.getString("serialNos");
                        //删除本地的
                        try {
                            JSONArray serialNos = new JSONArray(serialNosS);
                            for (int i = 0; i < serialNos.length(); i++) {
                                String sn = serialNos.getString(i);
                                deleteSql(uid, sn);
                                // Database row and map entry go together, one serial at a time; a
                                // parse failure stops the loop, but the UI refresh and fragment
                                // message still follow.
                                map.remove(sn);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        updataUIData();
                        sendLiveDataMessage("DeviceSet4DirectFragment", message);
                    }
                } else {
                    sendLiveDataMessage("DeviceSet4DirectFragment", message);
                }
                break;

            case 20488:
                synchronized (addMapLock) {
                    I8HDeviceInfo deviceInfo = bundle.getParcelable("Parcelable");
                    if (deviceInfo != null) {
                        addMap.remove(deviceInfo.getSerialNo());
                    }
                }
                break;

            case 20490:
                if (message.arg1 == 0) {
                    synchronized (lock) {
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
                            int dvrType = object.getInt("type");
                            DB.getInstance().updataI8HDeviceInfo(userId, serialNo, ip, Integer.parseInt(port), userName, password, nickName, dvrType);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sendLiveDataMessage("I8HDeviceFragment", message);
                        sendLiveDataMessage("DeviceSet4DirectFragment", message);
                        // This break leaves the switch from inside the synchronized block; the
                        // outer break is reached only on the failure branch.
                        break;
                    }
                } else {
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
        // The map parameter is the database snapshot, not the field of the same name.
        for (I8HDeviceInfo serverDevice : servieList) {
            I8HDeviceInfo dst = map.get(serverDevice.getSerialNo());
            if (dst == null) {
                //增加
                DB.getInstance().insterOrUpdataI8HDeviceInfo(UserInfoController.getInstance().getUserInfoBean().getUserId(),
                        serverDevice.getSerialNo(), serverDevice.getIp(), serverDevice.getPort(), serverDevice.getUserName(),
                        serverDevice.getPassWord(), serverDevice.getDeviceName(), serverDevice.getDVRType());
            } else {
                //用户名，密码，设备昵称不相同的更新
                if (!(dst.getUserName().equals(serverDevice.getUserName()) && dst.getPassWord().equals(serverDevice.getPassWord()) &&
                        dst.getDeviceName().equals(serverDevice.getDeviceName()))) {
                    DB.getInstance().updataI8HDeviceInfo(UserInfoController.getInstance().getUserInfoBean().getUserId(),
                            serverDevice.getSerialNo(), serverDevice.getIp(), serverDevice.getPort(), serverDevice.getUserName(),
                            serverDevice.getPassWord(), serverDevice.getDeviceName(), serverDevice.getDVRType());
                }
            }
        }
        // Local devices absent from the server list are uploaded; with n local and m server
        // devices this takes up to n×m comparisons.
        for (Map.Entry<String, I8HDeviceInfo> entry: map.entrySet()) {
            boolean isCriticality = false;
            for (I8HDeviceInfo serverDevice: servieList) {
                if (serverDevice.getSerialNo().equals(entry.getKey())) {
                    isCriticality = true;
                    break;
                }
            }
            if (!isCriticality) {
                addI8hDeviceToService(entry.getValue());
            }
        }
    }
    //设备列表
    Map<String, I8HDeviceInfo> map = new HashMap<>();
    /**
     * Returns the shared map itself, not a copy; the lock is held only while the reference is
     * read.
     */
    public Map<String, I8HDeviceInfo>getDeviceMap() {
        synchronized (lock){
            return map;
        }
    }
    public void updataDeviceListForLocal() {

        // Without a logged-in user, "0" is the user id for local storage.
        String usId;
        if (UserInfoController.getInstance().getUserInfoBean() == null) {
            usId = "0";
        } else {
            usId = UserInfoController.getInstance().getUserInfoBean().getUserId();
        }
        Map<String, I8HDeviceInfo> mapList = DB.getInstance().queryI8HDeviceInfo(usId);
        synchronized (lock) {
            // Every serial in the database must already be a key of map, since dIdeviceInfo is
            // used without a null check. Only the device name is copied over.
            for (I8HDeviceInfo deviceInfo : mapList.values()) {
                I8HDeviceInfo dIdeviceInfo = map.get(deviceInfo.getSerialNo());
                if (!dIdeviceInfo.getDeviceName().equals(deviceInfo.getDeviceName())) {
                    dIdeviceInfo.setDeviceName(deviceInfo.getDeviceName());
                }
            }
        }
        updataUIData();
    }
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
     * Initialization runs first so nowI8HStatus is settled, and the run flag is set to true before
     * taskRun() and loginTask() are called.
     */
    public IPDirectConnectionController() {
        super();
        setNowI8HStatus(I8HStatus.I8H_UNINITIALIZED);
        initI8H();
        setTaskRunFlag(true);
        taskRun();
        loginTask();
    }
    public void initI8H() {
        I8HInitBean i8HInitBean = new I8HInitBean();
        String path = FileUtils.getFileStoragePath() + "self.pem";
        File file = new File(path);
        // The certificate is created once and then filled from assets; if the copy fails the empty
        // file is removed, so a later start tries the copy again instead of keeping an empty file.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!Utils.copyAssets("self.pem", path)) {
                file.delete();
            }
        }
        i8HInitBean.init(path);
        String initJson = new Gson().toJson(i8HInitBean);
        // Status is INITIALIZING only while Initv2 runs; any return other than 1 puts it back to
        // UNINITIALIZED.
        setNowI8HStatus(I8HStatus.I8H_INITIALIZING);
        if (1 == I8HAPI.Initv2(initJson)) {
            setNowI8HStatus(I8HStatus.I8H_INITIALIZED);
        } else {
            setNowI8HStatus(I8HStatus.I8H_UNINITIALIZED);
        }
        getI8HApi();
        // The exception callback is registered whatever Initv2 returned.
        I8HAPI.SetExceptionCB(this);
    }
    void updataI8HDevice(I8HDeviceInfo i8hDeviceInfo) {
        synchronized (lock) {
            map.put(i8hDeviceInfo.getSerialNo(), i8hDeviceInfo);
            // The UI refresh is sent while lock is still held; updataI8HDeviceNoUi skips it.
            updataUIData();
        }
    }
    void updataI8HDeviceNoUi(I8HDeviceInfo i8hDeviceInfo) {
        synchronized (lock) {
            map.put(i8hDeviceInfo.getSerialNo(), i8hDeviceInfo);
        }
    }
    void updataUIData() {
        ArrayList<String> nameList = new ArrayList<String>();
        nameList.add("I8HDeviceFragment");
        sendLiveDataMessage(nameList, Message.obtain(null, 65701));
    }
    void sendLiveDataMessage(List<String> nameList, Message message) {
        LiveDataBusController.getInstance().sendBusMessage(nameList, message);
    }
    public void deletI8hDeivce(I8HDeviceInfo i8hDeviceInfo){
        try {
            UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
            // Without a user the device is deleted locally and the fragment gets a 20489 with arg1
            // 0, the same shape as a successful server reply.
            if (userInfoBean == null) {
                synchronized (lock) {
                    deleteSql("0", i8hDeviceInfo.getSerialNo());
                    map.remove(i8hDeviceInfo.getSerialNo());
                }
                updataUIData();
                sendLiveDataMessage("DeviceSet4DirectFragment", Message.obtain(null, 20489, 0, 0));
            } else {
                ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                Bundle bundle = poolObject.getData();
                JSONObject object = new JSONObject();
                JSONArray array = new JSONArray();
                array.put(i8hDeviceInfo.getSerialNo());
                // Values enter the MD5 check in this order: user id, token, serial array, vendor.
                ArrayList<String> list = new ArrayList<String>();
                list.add(userInfoBean.getUserId());
                list.add(userInfoBean.getToken());
                list.add(array.toString());
                list.add(MyApplication.getMyApplication().getString(R.string.app_vendor));
                ParameterVerifyBean parameterVerifyBean = EncryptionUtil.httParameterMd5(list);
                object.put("userId", userInfoBean.getUserId());
                object.put("vendor", MyApplication.getMyApplication().getString(R.string.app_vendor));
                object.put("token", userInfoBean.getToken());
                object.put("state",parameterVerifyBean.randomIndexString);
                object.put("encode", parameterVerifyBean.md5VerifyString);
                object.put("serialNos", array);
                // userId and serialNos are read back in CallBack case 20489 to delete locally once
                // the server succeeds.
                bundle.putString("userId", userInfoBean.getUserId());
                bundle.putString("serialNos", array.toString());
                bundle.putString("httpRequest", object.toString());
                Message message = Message.obtain(null, 20489, 1, 0, poolObject);
                Model.peekInstance().request(message, this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean loginDevice(final String ip, final String port, final String deviceName, final String userName, final String password) {
        if (checkI8HStatus()) {
            I8HDeviceInfo deviceInfo = new I8HDeviceInfo();
            deviceInfo.setIp(ip);
            // A non-numeric port throws NumberFormatException here, before anything is queued.
            deviceInfo.setPort(Integer.parseInt(port));
            deviceInfo.setDeviceName(deviceName);
            deviceInfo.setUserName(userName);
            deviceInfo.setPassWord(password);
            deviceInfo.setIsLogin(3);
            addTask(Message.obtain(null, 20483, deviceInfo));
            return true;
        }
        return false;
    }
    public boolean loginDevice(I8HDeviceInfo iptask) {
        if (checkI8HStatus()) {
            // Login fills buf with the device reply; a returned handle of 0 means the login
            // failed.
            byte buf[] = new byte[1024];
            long login = I8HAPI.Login(iptask.getIp(), iptask.getPort(), iptask.getUserName(), iptask.getPassWord(), buf);
            Log.e("wy", "loginDevice=======" + new String(buf));
            if (login == 0) {
                return false;
            } else {
                I8HDeviceInfo deviceInfo = formatI8HDeviceInfo(login, buf, iptask);
                // Only devices already in map are refreshed; a login never adds a new entry, and
                // no UI message is sent.
                if (map.get(deviceInfo.getSerialNo()) != null) {
                    updataI8HDeviceNoUi(deviceInfo);
                }

                return true;
            }
        } else {
            return false;
        }
    }

    private boolean addSql(I8HDeviceInfo deviceInfo) {
        String userId;
        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
        if (userInfoBean != null) {
            userId = userInfoBean.getUserId();
        } else {
            userId = "0";
        }
        if (DB.getInstance().queryI8HDeviceInfoExist(userId, deviceInfo.getSerialNo())) {
            DB.getInstance().updataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(),
                    deviceInfo.getPort(), deviceInfo.getUserName(),
                    deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
        }else {
            DB.getInstance().insterOrUpdataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(),
                    deviceInfo.getPort(), deviceInfo.getUserName(),
                    deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
        }
        // Devices are sent to the server only for a logged-in user, never for the local "0" id.
        if (!"0".equals(userId)) {
            addI8hDeviceToService(deviceInfo);
        }
        return true;
    }
    private boolean deleteSql(String userId, String serialNo) {
        DB.getInstance().deletI8HDeviceInfo(userId, serialNo);
        return true;
    }
}
