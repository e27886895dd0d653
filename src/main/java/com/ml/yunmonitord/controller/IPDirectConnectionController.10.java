package com.ml.yunmonitord.controller;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.i8hsdk.I8H.I8HAPI;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.model.AlarmGetBean;
import com.ml.yunmonitord.model.DoorStatusBean;
import com.ml.yunmonitord.model.ElevatorStatusBean;
import com.ml.yunmonitord.model.FloorNameBean;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.MaxDistanceBean;
import com.ml.yunmonitord.model.RecordPlanBean2;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.model.VideoPersonBean;
import com.ml.yunmonitord.model.VideohideBean;
import org.json.JSONObject;

/**
 * Sends JSON commands to a directly connected device through I8HAPI.TranData and reports back on
 * the same Message. Every handler sets arg1 to 0 on success or 1 on failure, puts the error code
 * in arg2 on failure, and hands any result to the request bean through setResultData.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {

    Gson mGson;

    /**
     * Checks whether the device on the bean's channel reports an "ipc_guard" device type,
     * returning a ResultBean with code 1 or -1.
     */
    public void getAlarmSupportRes(Message message){

        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            int channel = bean.getChannel();
            ResultBean resultData = new ResultBean();
            resultData.setCode(-1);
            // Reply buffer of 2 * 1024 * 1024 = 2,097,152 bytes. The other handlers use 10 KiB, 2
            // KiB or 1 KiB depending on the command.
            byte[] bytes = new byte[2* 1024 *1024];
            int[] ints = new int[2];
            JSONObject json = new JSONObject();
            // The request body is {"Type":0,"Dev":1,"Ch":<channel>,"Data":{}}, so channel 2 sends
            // "Ch":2 with an empty Data object.
            json.put("Type",0);
            json.put("Dev",1);
            json.put("Ch",channel);
            json.put("Data",new JSONObject());
            // TranData returns 1 on success. Any other value is reported with GetLastError in
            // arg2.
            int res= I8HAPI.TranData(bean.getUserHandler(), "frmDevicePara", json.toString().getBytes(), bytes, ints);
            Log.e("wy","=getAlarmSupportRes==1111="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                // The reply buffer is larger than the reply, and the unused bytes decode as
                // trailing characters. Keeping only the text up to the last '}' drops them. For
                // example, a reply of {"Result":0} followed by zero bytes trims back to
                // {"Result":0}. If no '}' is present, lastIndexOf returns -1, substring(1, -1)
                // throws, and the catch reports a failure.
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                // substring starts at 1, so the first character is always discarded. The following
                // line restores the opening brace.
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                json = new JSONObject(context);
                // A non-zero Result, or a reply without Data, is reported as arg1 1 with the fixed
                // code -10 rather than an SDK error code.
                int result = json.getInt("Result");
                if (result == 0) {
                    if (json.has("Data")) {
                        json = json.getJSONObject("Data");
                        // Code becomes 1 only when DeviceTypeString is non-empty and contains
                        // "ipc_guard". A missing or non-matching string leaves it at -1, and both
                        // cases still count as success.
                        if(json.has("DeviceTypeString")){
                            String string = json.getString("DeviceTypeString");
                            if(!TextUtils.isEmpty(string) && string.contains("ipc_guard")){
                                resultData.setCode(1);
                            }
                        }else {
                            resultData.setCode(-1);
                        }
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
     * Reads the alarm configuration for the bean's channel. The bean is returned as an
     * AlarmGetBean only when the device's Result is 0.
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
                    // mGson must be set before any Gson-parsing handler runs. A null Gson or a
                    // reply that does not fit the target class throws, and the catch reports a
                    // failure.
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
     * Sends the caller's JSON body unchanged and returns true or false for Result == 0. A non-zero
     * Result still yields arg1 0, so callers must read the boolean.
     */
    public void setAlarmTypeRes(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[2*1024*1024];
            int[] ints = new int[2];
            int res= I8HAPI.TranData(bean.getUserHandler(), "frmGetAlarmInfo", bean.getContext().getBytes(), bytes, ints);
            Log.e("wy","=setAlarmTypeRes=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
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
     * time 1 sends frmParaSysRestore. Any other value sends frmSysConfigRestore.
     */
    public void deviceRestoreDefault(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[2*1024*1024];
            int[] ints = new int[2];
            int time = bean.getTime();
            String para="frmParaSysRestore";
            if(time ==1){
                para="frmParaSysRestore";
            }else {
                para="frmSysConfigRestore";
            }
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
                I8HAPI.TranData(bean.getUserHandler(), "frmDeviceReboot", json2.toString().getBytes(), bytes2, ints2);
            }
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                JSONObject json = new JSONObject(context);
                int result = json.getInt("Result");
                // The reported outcome reflects the restore reply only, never the reboot.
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
     * time 1 uses the dedicated command. Any other value routes the same body through
     * frmTranIPCCmd.
     */
    public void getVideohideRes(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            // Only 2 KiB here, unlike the 2 MiB buffer used by setVideohideRes.
            byte[] bytes = new byte[2*1024];
            int[] ints = new int[2];
            int time = bean.getTime();
            String str="frmVideoHidePara";
            if(time == 1){
                str="frmVideoHidePara";
            }else {
                str="frmTranIPCCmd";
            }
            int res= I8HAPI.TranData(bean.getUserHandler(), str, bean.getContext().getBytes(), bytes, ints);
            Log.e("wy","=getVideohideRes=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                // Result is not checked, so a device error reply is still passed on as a
                // VideohideBean with arg1 0.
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
     * Same command selection as getVideohideRes, but only Result == 0 is reported, as a boolean.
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


    public void getVideoPersonRes(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            // Only 1 KiB for the reply.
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
                // Result is not checked before parsing.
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
     * Same command selection as getVideoPersonRes. The outcome is a boolean for Result == 0.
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
     * time 1 sends frmDevicePara. Otherwise the body goes through frmTranIPCCmd.
     */
    public void getDeviceParam(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[2*1024* 1024];
            int[] ints = new int[2];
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
                // The caller receives the reassembled JSON text and must check Result itself,
                // because any Result value counts as success here.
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
     * No log line in this handler. time 1 sends frmElevatorStatus, otherwise frmTranIPCCmd.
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
                // Result is not checked, so the bean is delivered with arg1 0 whatever Result
                // holds.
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
     * Uses a 10 KiB reply buffer. The value of getTime is not used to choose the command.
     */
    public void getFloorNameRes(Message message){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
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
                // Result is not checked before the reply is handed on as a FloorNameBean.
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
                // Result is not checked before the reply is handed on as a MaxDistanceBean.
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
                // Result is not checked before the reply is handed on as a DoorStatusBean.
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
                // Result is not checked before the reply is handed on as a RecordPlanBean2.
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
     * Sends the caller's body under the command name given in tag, and returns true or false for
     * Result == 0. arg1 is 0 whenever a reply with a Result field arrives.
     */
    public void setCommonRes(Message message,String tag){
        try {
            I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[2*1024* 1024];
            int[] ints = new int[2];
            bean.getTime();
            int res= I8HAPI.TranData(bean.getUserHandler(), tag, bean.getContext().getBytes(), bytes, ints);
            Log.e("wy",tag+"=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
            if (res == 1) {
                String s = new String(bytes, "UTF-8");
                int i = s.lastIndexOf("}");
                String s1 = s.substring(1, i);
                String context = "{" + s1 + "}";
                JSONObject json = new JSONObject(context);
                // A reply with no Result field throws here and is reported as arg1 1.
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
     * SDK exception callbacks are accepted and ignored.
     */
    public void ExceptionCB(int errorCode, long userHandler, long nDeviceID, Object nChannel) {

    }
    enum I8HStatus {
        I8H_UNINITIALIZED, I8H_INITIALIZING, I8H_INITIALIZED
    }




}
