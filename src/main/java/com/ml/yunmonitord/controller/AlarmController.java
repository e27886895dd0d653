package com.ml.yunmonitord.controller;

import android.os.Handler;
import android.os.Message;

import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.google.gson.Gson;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The signed-in account's alarm messages from the cloud. While listening, each new alarm counts
 * in the badge preference "notice_num" and is announced to "HomePageFragment" (1048660 badge,
 * 65608 list changed).
 */
public class AlarmController extends BaseController {
    private static AlarmController mAlarmController;

    /**
     * One alarm message: the device, the alarm type, its time (epoch seconds) and its picture.
     */
    public static class AlarmInfo {
        public String iotId;
        public int type;
        public long time;
        public String picture;
    }

    public static synchronized AlarmController getInstance() {
        if (mAlarmController == null) {
            mAlarmController = new AlarmController();
        }
        return mAlarmController;
    }

    /**
     * Answers callback with GET_ALARM_MESSAGE_LIST: arg1 0 and the alarms (newest first), or
     * arg1 1 and arg2 the error code.
     */
    public void getAlarmMessageList(Handler.Callback callback) {
        IoTCloud.getInstance().alarms().query(token(), (code, data) -> {
            List<AlarmInfo> list = code == IoTCloud.CODE_SUCCESS ? new ArrayList<>(Arrays.asList(new Gson().fromJson(data, AlarmInfo[].class))) : null;
            callback.handleMessage(Message.obtain(null, EventType.GET_ALARM_MESSAGE_LIST, code == IoTCloud.CODE_SUCCESS ? 0 : 1, code, list));
        });
    }

    /**
     * Takes the pushed alarms of the signed-in account.
     */
    public void listenAlarm() {
        IoTCloud.getInstance().alarms().listen(token(), (code, data) -> {
            int count = SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num");
            SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", count + 1);
            LiveDataBusController.getInstance().sendBusMessage("HomePageFragment", Message.obtain(null, EventType.UPDATE_MESSAGES_NUMBER));
            LiveDataBusController.getInstance().sendBusMessage("HomePageFragment", Message.obtain(null, EventType.UPDATA_ALARM_MESSAGE_DATA));
        });
    }

    private static String token() {
        return UserInfoController.getInstance().getUserInfoBean().getToken();
    }
}
