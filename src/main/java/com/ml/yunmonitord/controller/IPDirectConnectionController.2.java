package com.ml.yunmonitord.controller;

import android.os.Bundle;
import android.os.Message;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HDevicePermissionBean;
import com.ml.yunmonitord.model.I8HSNReplayRequestBean;
import com.ml.yunmonitord.model.ParameterVerifyBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.util.EncryptionUtil;
import com.ml.yunmonitord.util.I8HPermissionUtils;
import com.ml.yunmonitord.util.NetWorkUtils;
import java.util.ArrayList;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes direct-connection device messages to fragments by their tag, and keeps devices keyed by
 * serial number.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    /**
     * Held while querySqlI8HDeviceInfo merges database rows into map.
     */
    Integer lock;
    /**
     * Devices keyed by serial number; the permission and login results look up entries here.
     */
    Map<String, I8HDeviceInfo> map;
    /**
     * Guards the check-then-put on addMap so one serial is sent only once.
     */
    Integer addMapLock;
    private Map<String, I8HDeviceInfo> addMap;

    /**
     * Every case, including default, sets result to true, so each message is reported as handled.
     */
    public boolean handleMessage(Message msg) {
        boolean result = false;
        switch (msg.what) {
            case 20481:
            case 20482:
                sendLiveDataMessage("IPConnectionSearchFragment", msg);
                result = true;
                break;
            case 20483: {
                if (msg.arg1 == 0) {
                    // When no user is logged in, the id is "0", which makes querySqlI8HDeviceInfo
                    // read the local database instead of the server.
                    querySqlI8HDeviceInfo(UserInfoController.getInstance().getUserInfoBean() != null ? UserInfoController.getInstance().getUserInfoBean().getUserId() : "0");
                    updataUIData();
                    //先搜索列表中的设备
                    I8HDeviceInfo i8HDeviceInfo = null;
                    // msg.obj carries either an I8HDeviceInfo or its serial number as a String.
                    // The device is looked up in map after the reload above, so the map entry is
                    // used rather than msg.obj itself.
                    if (msg.obj instanceof I8HDeviceInfo) {
                        i8HDeviceInfo = map.get(((I8HDeviceInfo) msg.obj).getSerialNo());
                    } else {
                        i8HDeviceInfo = map.get((String) msg.obj);
                    }
                    //马上处理此设备权限
                    if (i8HDeviceInfo != null) {
                        // An admin user gets its permissions built locally. Any other user is
                        // queried, and the answer comes back as 20554/20555.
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
                    // The error code is appended to the text. For example, a failure with arg2 9
                    // shows the "operation failed" string followed by "9".
                    msg.obj = str + msg.arg2;
                } else if (msg.arg1 == 1 && msg.arg2 == 2457) {
                    //对于添加过的设备再次添加
                    msg.obj = MyApplication.getInstance().getResources().getString(R.string.device_added);

                } else if (msg.arg1 == 1) {
                    switch (msg.arg2) {
                    }
                }
                // Both fragments receive the message after msg.obj may have been replaced by the
                // text above.
                sendLiveDataMessage("IPConnectionIPFragment", msg);
                sendLiveDataMessage("IPConnectionSearchFragment", msg);
                result = true;
                break;
            }
            case 20484:
            case 20485:
            case 20486:
                sendLiveDataMessage("I8HMediaPlayFragment", msg);
                result = true;
                break;
            case 20491:
            case 20492:
            case 20493:
            case 20536:
            case 20546:
            case 20547:
            case 20548:
                sendLiveDataMessage("PlayVideo4Direct", msg);
                result = true;
                break;
            case 20494:
                sendLiveDataMessage("DeviceAI4DirectFragment", msg);
                sendLiveDataMessage("AIEbikeSet4DirectFragment", msg);
                sendLiveDataMessage("AIPersonSet4DirectFragment", msg);
                result = true;
                break;
            case 20495:
                sendLiveDataMessage("AIEbikeSet4DirectFragment", msg);
                result = true;
                break;
            case 20496:
                sendLiveDataMessage("AIEbikeSet4DirectFragment", msg);
                sendLiveDataMessage("AIEbikeZonesetting4DirectFragment", msg);
                result = true;
                break;
            case 20497:
                sendLiveDataMessage("AIEbikeSet4DirectFragment", msg);
                sendLiveDataMessage("AIEbikeTheirTime4DirectFragment", msg);
                sendLiveDataMessage("AIPersonSet4DirectFragment", msg);
                sendLiveDataMessage("AIPersonTheirTime4DirectFragment", msg);
                sendLiveDataMessage("AIVideoPerson4DirectFragment", msg);
                result = true;
                break;
            case 20498:
                sendLiveDataMessage("AIEbikeSet4DirectFragment", msg);
                sendLiveDataMessage("AIEbikeTheirTime4DirectFragment", msg);
                sendLiveDataMessage("AIPersonSet4DirectFragment", msg);
                sendLiveDataMessage("AIPersonTheirTime4DirectFragment", msg);
                sendLiveDataMessage("AIVideoPerson4DirectFragment", msg);
                sendLiveDataMessage("AIVideoPersonTheirTime4DirectFragment", msg);
                result = true;
                break;
            case 20499:
            case 20500:
                sendLiveDataMessage("AIEbikeSet4DirectFragment", msg);
                sendLiveDataMessage("AIPersonSet4DirectFragment", msg);
                result = true;
                break;
            case 20501:
                sendLiveDataMessage("AIPersonSet4DirectFragment", msg);
                result = true;
                break;
            case 20502:
                sendLiveDataMessage("AIPersonSet4DirectFragment", msg);
                sendLiveDataMessage("AIPersonZonesetting4DirectFragment", msg);
                result = true;
                break;
            case 20503:
                sendLiveDataMessage("DeviceBaseInfo4DirectFragment", msg);
                result = true;
                break;
            case 20504:
            case 20505:
            case 20512:
                sendLiveDataMessage("NetWorkInfo4DirectFragment", msg);
                result = true;
                break;
            case 20513:
                sendLiveDataMessage("ChannelInfo4DirectFragment", msg);
                result = true;
                break;
            case 20514:
                sendLiveDataMessage("DeviceBaseInfoOption4DirectFragment", msg);
                result = true;
                break;
            case 20515:
                sendLiveDataMessage("DiskInfo4DirectFragment", msg);
                result = true;
                break;
            case 20516:
                sendLiveDataMessage("DiskInfo4DirectFragment", msg);
                result = true;
                break;
            case 20517:
            case 20614:
                sendLiveDataMessage("DeviceSet4DirectFragment", msg);
                result = true;
                break;
            case 20518:
            case 20519:
            case 20520:
            case 20521:
            case 20558:
            case 20559:
                sendLiveDataMessage("DeviceTimeSet4DirectFragment", msg);
                result = true;
                break;
            case 20528:
            case 20529:
            case 20530:
            case 20531:
                sendLiveDataMessage("DaylignhSavingTime4DirectFragment", msg);
                result = true;
                break;
            case 20532:
            case 20533:
            case 20549:
                sendLiveDataMessage("I8HMediaPlayFragment", msg);
                result = true;
                break;
            case 20550: {
                // msg.obj must be an I8HDeviceInfo here; it is cast without a check.
                I8HDeviceInfo deviceInfo = (I8HDeviceInfo) msg.obj;
                UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                String userId = userInfoBean != null ? userInfoBean.getUserId() : "0";
                // A logged-in user is one whose id is not "0". For that user only arg1 == 0 pushes
                // the device to the server and leaves early. Any other arg1 skips the database
                // branches and goes straight to the password check and the fragment notification
                // below.
                if (!"0".equals(userId)) {
                    if (msg.arg1 == 0) {
                        //已登录用户，将设备同步到服务器
                        addI8hDeviceToService(deviceInfo);
                        result = true;
                        // This break returns before the fragments at 217–218 are told anything, so
                        // a logged-in success reaches no UI from this case.
                        break;
                    }
                } else if (DB.getInstance().queryI8HDeviceInfoExist(userId, deviceInfo.getSerialNo())) {
                    //未登录用户，保存到本地数据库
                    DB.getInstance().updataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(),
                            deviceInfo.getPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(),
                            deviceInfo.getDeviceName(), deviceInfo.getDVRType());
                } else {
                    DB.getInstance().insterOrUpdataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(),
                            deviceInfo.getPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(),
                            deviceInfo.getDeviceName(), deviceInfo.getDVRType());
                }
                // This runs for logged-out users and for logged-in users whose arg1 is not 0,
                // replacing msg.obj with the text.
                if (msg.arg1 == 1 && msg.arg2 == 9) {
                    msg.obj = MyApplication.getInstance().getResources().getString(R.string.password_error);
                }
                sendLiveDataMessage("IPConnectionIPFragment", msg);
                sendLiveDataMessage("IPConnectionSearchFragment", msg);
                result = true;
                break;
            }
            case 20554:
            case 20555: {
                //设备权限查询结果
                if (msg.arg1 == 0) {
                    // Permission results only update map and are sent to no fragment. A serial
                    // that is no longer in map is ignored.
                    I8HSNReplayRequestBean replayBean = (I8HSNReplayRequestBean) msg.obj;
                    String serialNo = replayBean.getSerialNo();
                    I8HDevicePermissionBean permissionBean = (I8HDevicePermissionBean) replayBean.getResultData();
                    I8HDeviceInfo deviceInfo = map.get(serialNo);
                    if (deviceInfo != null) {
                        deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.OK_PERMISSION);
                        deviceInfo.setPermissionBean(permissionBean);
                        if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                            //有预览权限的通道加入通道列表
                            for (int i = 0; i < permissionBean.getPreviewPermission().size(); i++) {
                                if (deviceInfo.getChannelList() == null) {
                                    deviceInfo.setChannelList(new ArrayList<>());
                                }
                                if ((Boolean) permissionBean.getPreviewPermission().get(i)) {
                                    deviceInfo.getChannelList().add(Integer.valueOf(i + 1));
                                }
                            }
                        }
                    }
                } else {
                    // Even on failure, msg.obj is cast to I8HSNReplayRequestBean to read the
                    // serial number.
                    String serialNo = ((I8HSNReplayRequestBean) msg.obj).getSerialNo();
                    I8HDeviceInfo deviceInfo = map.get(serialNo);
                    if (deviceInfo != null) {
                        deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.NONE_PERMISSION);
                    }
                }
                result = true;
                break;
            }
            case 20576:
            case 20580:
            case 20581:
            case 20582:
                sendLiveDataMessage("AIVoiceAlarmOutput4DirectFragment", msg);
                sendLiveDataMessage("AIEbikeSet4DirectFragment", msg);
                sendLiveDataMessage("AIPersonSet4DirectFragment", msg);
                sendLiveDataMessage("AIVideoHide4DirectFragment", msg);
                sendLiveDataMessage("AIVideoPerson4DirectFragment", msg);
                result = true;
                break;
            case 20577:
                sendLiveDataMessage("AIVoiceRecord4DirectFragment", msg);
                sendLiveDataMessage("AIVoiceRecord4DirectAIFragment", msg);
                result = true;
                break;
            case 20578:
            case 20579:
                sendLiveDataMessage("AIVoiceTime4DirectFragment", msg);
                result = true;
                break;
            case 20584:
            case 20585:
            case 20592:
            case 20593:
            case 20594:
                sendLiveDataMessage("ChannelEncodeSet4DirectFragment", msg);
                result = true;
                break;
            case 20595:
                sendLiveDataMessage("ChannelVideoSet4DirectFragment", msg);
                sendLiveDataMessage("ChannelSet4DirectFragment", msg);
                result = true;
                break;
            case 20596:
                sendLiveDataMessage("ChannelVideoSet4DirectFragment", msg);
                result = true;
                break;
            case 20597:
                sendLiveDataMessage("ChannelChildInfoNVR4DirectFragment", msg);
                result = true;
                break;
            case 20598:
            case 20599:
                sendLiveDataMessage("I8HMediaPlayShowControlFragment", msg);
                result = true;
                break;
            case 20600:
            case 20601:
                sendLiveDataMessage("I8HMediaLightConfigFragment", msg);
                result = true;
                break;
            case 20608:
            case 20609:
                sendLiveDataMessage("I8HMediaPlayPictureFlipFragment", msg);
                sendLiveDataMessage("I8HMediaPlayFragment", msg);
                result = true;
                break;
            case 20610:
            case 20611:
            case 20612:
            case 20613:
            case 65689:
            case 65690:
            case 65692:
            case 65693:
                sendLiveDataMessage("I8HMediaPlayFragment", msg);
                result = true;
                break;
            case 20615:
                sendLiveDataMessage("DeviceAI4DirectFragment", msg);
                sendLiveDataMessage("DeviceSetFragment2", msg);
                result = true;
                break;
            case 20616:
                sendLiveDataMessage("DeviceAI4DirectFragment", msg);
                sendLiveDataMessage("AIElevatorStatus4DirectFragment", msg);
                result = true;
                break;
            case 20617:
                sendLiveDataMessage("AIElevatorStatus4DirectFragment", msg);
            // Case 20617 has no break, so it reaches AIElevatorStatus4DirectFragment and then also
            // AIFloorName4DirectFragment, which 20618 alone reaches.
            case 20618:
                sendLiveDataMessage("AIFloorName4DirectFragment", msg);
                result = true;
                break;
            case 20619:
            case 20620:
            case 20621:
                sendLiveDataMessage("AIElevatorStatus4DirectFragment", msg);
                result = true;
                break;
            case 66311:
            case 66312:
                sendLiveDataMessage("ChannelVideoSetFragment", msg);
                result = true;
                break;
            case 69889:
                sendLiveDataMessage("DeviceSoundSet4DirectFragment", msg);
                result = true;
                break;
            case 69890:
                sendLiveDataMessage("DeviceSoundSet4DirectFragment", msg);
                result = true;
                break;
            case 69891:
                sendLiveDataMessage("DeviceSoundSet4DirectFragment", msg);
                result = true;
                break;
            case 1048849:
            case 1048850:
                sendLiveDataMessage("AIVideoHide4DirectFragment", msg);
                sendLiveDataMessage("AIVideohideTheirTime4DirectFragment", msg);
                sendLiveDataMessage("AIVideohideZonesetting4DirectFragment", msg);
                result = true;
                break;
            case 1048851:
            case 1048852:
                sendLiveDataMessage("AIVideoPerson4DirectFragment", msg);
                sendLiveDataMessage("AIVideoPersonZonesetting4DirectFragment", msg);
                result = true;
                break;
            // Codes not listed here are dropped, yet still reported as handled.
            default:
                result = true;
                break;
        }
        return result;
    }

    /**
     * 获得数据库中的离线数据
     *
     * @param uid
     */
    public void querySqlI8HDeviceInfo(String uid) {
        // "0" is the id used when no user is logged in. In that case only the local database is
        // read, and it is merged so that devices already in map keep their current objects.
        if ("0".equals(uid)) {
            synchronized (lock) {
                Map<String, I8HDeviceInfo> s = DB.getInstance().queryI8HDeviceInfo(uid);
                for (Map.Entry<String, I8HDeviceInfo> entry : s.entrySet()) {
                    I8HDeviceInfo info = map.get(entry.getKey());
                    // A serial already in map keeps its current entry; rows from the database only
                    // fill serials that are missing.
                    if (info == null) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            // These run after the lock is released, so they are not done while map is held.
            loginTaskRun();
            updataUIData();
        } else {
            // With no usable network, a 20487 message is built locally instead of querying the
            // server.
            if (NetWorkUtils.isNetSystemUsable(MyApplication.getInstance())) {
                queryI8HDeviceInfo(uid);
            } else {
                ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                poolObject.getData().putString("uid", uid);
                // Same what code (20487) and arguments as the server query at 487, with the uid in
                // the bundle. It is handed straight to CallBack instead of Model.request, so the
                // result path runs without any network request being made.
                Message message = android.os.Message.obtain(null, 20487, 1, 0, poolObject);
                CallBack(message);
            }
        }

    }

    /**
     * 离线设备增加到服务器
     */
    private void addI8hDeviceToService(I8HDeviceInfo info) {
        try {
            // addMap holds serials already sent to the server. This method never removes an entry,
            // so a second call for the same serial returns here without sending another request.
            synchronized (addMapLock) {
                if (addMap.get(info.getSerialNo()) != null) {
                    return;
                }
                addMap.put(info.getSerialNo(), info);
            }
            // The caller only gets here for a non-"0" user id, which requires a non-null
            // UserInfoBean.
            UserInfoBean userBean = UserInfoController.getInstance().getUserInfoBean();
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            //参数
            JSONObject jsonObject = new JSONObject();
            // The MD5 check value covers these values in exactly this order, and it differs from
            // the order of the JSON keys below. Reordering, adding or dropping an item changes
            // "encode".
            ArrayList<String> arrayList = new ArrayList<>();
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
            ParameterVerifyBean pa = EncryptionUtil.httParameterMd5(arrayList);

            jsonObject.put("userId", userBean.getUserId());
            jsonObject.put("vendor", MyApplication.getMyApplication().getString(R.string.app_vendor));
            jsonObject.put("token", userBean.getToken());
            // "state" and "encode" both come from the same ParameterVerifyBean and must be sent
            // together.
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
            // The device object travels with the request so the 20488 result can be tied back to
            // it.
            bundle.putParcelable("Parcelable", info);
            Message message = Message.obtain(null, 20488, 1, 0, poolObject);
            Model.peekInstance().request(message, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询离线数据在服务器端的设备
     */
    private void queryI8HDeviceInfo(String uid) {
        try {
            UserInfoBean userBean = UserInfoController.getInstance().getUserInfoBean();
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            //参数
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> arrayList = new ArrayList<>();
            // The check value covers uid, token and vendor in this order.
            arrayList.add(uid);
            arrayList.add(userBean.getToken());
            arrayList.add(MyApplication.getMyApplication().getString(R.string.app_vendor));
            ParameterVerifyBean pa = EncryptionUtil.httParameterMd5(arrayList);
            jsonObject.put("userId", uid);
            jsonObject.put("vendor", MyApplication.getMyApplication().getString(R.string.app_vendor));
            jsonObject.put("token", userBean.getToken());
            jsonObject.put("state", pa.randomIndexString);
            jsonObject.put("encode", pa.md5VerifyString);
            // The uid goes in the bundle as well as in the JSON, as in the locally built 20487
            // message, so both carry it the same way.
            bundle.putString("uid", uid);
            bundle.putString("httpRequest", jsonObject.toString());
            Message message = Message.obtain(null, 20487, 1, 0, poolObject);
            Model.peekInstance().request(message, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
