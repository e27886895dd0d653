package com.ml.yunmonitord.controller;

import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.i8hsdk.I8H.I8HAPI;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.LightConfigResultBean;
import com.ml.yunmonitord.model.MirrorFlipbean;
import com.ml.yunmonitord.model.NVRChildDeviceInfoBean;
import com.ml.yunmonitord.model.OSDBean;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 此类是通过直连IP，用于与设备进行交互的方法,监听接口类型
 */

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    /**
     * Every handler reports through the Message it receives instead of a return value. arg1 is 0
     * when the exchange went through and 1 otherwise. arg2 holds the SDK code from GetLastError,
     * or -10 when the device answered with a non-zero Result or without usable Data. Any parsed
     * value is stored on the request bean via setResultData.
     */
    Gson mGson;


    /**********************************************************************
     *******************************************************records bagin *********
     **********************************************************************/

    //TODO 设置录像计划
    public void setRecordPlanRes(Message msg) {

        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            replayRequsetBean.getTime();
            int fun = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmVideoPlanPara", replayRequsetBean.getContext().getBytes(), ext, extlength);
            Log.e("wy", "=setRecordPlanRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(ext));
            if (fun == 1) {
                String result = new String(ext, "UTF-8");
                // The reply lands in a 2 MB zero-filled buffer, so the decoded string ends in NUL
                // padding. Keeping the text between the first character and the last '}', then
                // rewrapping it in braces, drops that padding. For {"Result":0} followed by zeros
                // this gives {"Result":0} again. The reply must start with its opening brace at
                // index 0. With no '}' at all, substring throws and the catch reports failure.
                String result1 = "{" + result.substring(1, result.lastIndexOf("}")) + "}";
                JSONObject resultObject = new JSONObject(result1);
                // arg1 is 0 whenever the device replied, even with a non-zero Result. Callers must
                // read the boolean on the bean to learn whether the plan was accepted.
                boolean status = resultObject.getInt("Result") == 0;
                msg.arg1 = 0;
                replayRequsetBean.setResultData(status);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            // Any exception lands here, including malformed JSON, a missing key or a failed cast.
            // arg2 then carries whatever GetLastError reports for the last SDK call, not a code
            // for the exception itself. The same holds for every handler below.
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

        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            int fun = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmTranIPCCmd", replayRequsetBean.getContext().getBytes(), ext, extlength);
            Log.e("wy", "=getNVRChildDeviceInfoRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(ext));
            if (fun == 1) {
                String result = new String(ext, "UTF-8");
                String result1 = "{" + result.substring(1, result.lastIndexOf("}")) + "}";
                JSONObject resultObject = new JSONObject(result1);
                // A non-zero Result and a missing Data both report -10, so callers cannot tell
                // them apart.
                if (resultObject.getInt("Result") == 0) {
                    if (resultObject.has("Data")) {
                        JSONObject dataObj = resultObject.getJSONObject("Data");
                        // The whole Data object is mapped onto NVRChildDeviceInfoBean.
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

        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            int fun = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmSingleLineOSD", replayRequsetBean.getContext().getBytes(), ext, extlength);
            Log.e("wy", "=getOSDInfoRes===" + I8HAPI.GetLastError() + "=======" + new String(ext));
            if (fun == 1) {
                String result = new String(ext, "UTF-8");
                String result1 = "{" + result.substring(1, result.lastIndexOf("}")) + "}";
                JSONObject resultObject = new JSONObject(result1);
                if (resultObject.getInt("Result") == 0) {
                    if (resultObject.has("Data")) {
                        JSONObject dataObj = resultObject.getJSONObject("Data");
                        // Data must hold an "OSD" object. If it is absent, getJSONObject throws,
                        // so the failure arrives through the catch with an SDK code instead of
                        // -10.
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

        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            // Uses the same command name as getOSDInfoRes; only the caller's context differs.
            int fun = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmSingleLineOSD", replayRequsetBean.getContext().getBytes(), ext, extlength);
            Log.e("wy", "=setOSDInfoRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(ext));
            if (fun == 1) {
                String result = new String(ext, "UTF-8");
                String result1 = "{" + result.substring(1, result.lastIndexOf("}")) + "}";
                JSONObject resultObject = new JSONObject(result1);
                // arg1 is 0 even when Result is non-zero; the boolean on the bean carries the
                // device's verdict.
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
        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            // chs picks the channel for step two. pdu, taken from getTime, picks which key
            // spelling the thresholds are read under.
            int chs = replayRequsetBean.getChannel();
            int pdu = replayRequsetBean.getTime();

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
                        if (dataObj.has("SupportTWDR")) {
                            resultBean.setSupportTWDR(dataObj.getInt("SupportTWDR"));
                        } else {
                            resultBean.setSupportTWDR(0);
                        }

                        if (dataObj.has("SupportLights")) {
                            JSONArray light_arr = dataObj.getJSONArray("SupportLights");
                            // A missing SupportLights key yields an empty list. A present but
                            // empty array is instead treated as failure with -10 and ends the call
                            // before step two.
                            if (light_arr.length() > 0) {
                                List<String> mLights = new ArrayList<>();
                                for (int i = 0; i < light_arr.length(); i++) {
                                    // Each element is cast to String. A non-string entry throws
                                    // ClassCastException and ends in the catch.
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
            int[] extlength1 = new int[2];
            JSONObject fCgCmdPara = new JSONObject();
            // Type 0 with an empty Data object reads the channel's current video parameters. The
            // set paths resend the same structure with Type 1 and the merged Data. Dev is always
            // 1.
            fCgCmdPara.put("Type", 0);
            fCgCmdPara.put("Dev", 1);
            fCgCmdPara.put("Ch", chs);
            fCgCmdPara.put("Data", new JSONObject());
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
                        // Without a DayNightMode object the bean's day/night field is left unset
                        // rather than defaulted.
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

                            // pdu 1 reads "NightToDayThreshold" and "DayToNightThreshold". Any
                            // other pdu reads the lowercase-t spellings "NighttoDayThreshold" and
                            // "DaytoNightThreshold". Both spellings fill the same bean fields, and
                            // a missing key gives 0.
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

            // Reached only when both queries succeeded.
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

        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            //第一步
            int chs = replayRequsetBean.getChannel();
            int pdu = replayRequsetBean.getTime();
            // The context is parsed as a JSON object for every pdu, so a context that is not a
            // JSON object fails here even when no query follows.
            JSONObject dataObject = new JSONObject(replayRequsetBean.getContext());
            // Only the four light fields from the caller's Data overwrite the queried values.
            // Every other field the device returned is sent back unchanged. The caller's Data must
            // contain LightType, IcrLightMode, IcrLightAue and DayNightMode, or a getter throws.
            if (pdu > 1) {//pdu大于1时先查询当前参数，再在本地重新封装设置命令
                byte[] ext1 = new byte[2 * 1024 * 1024];
                int[] extlength1 = new int[2];
                JSONObject fCgCmdPara = new JSONObject();
                fCgCmdPara.put("Type", 0);
                fCgCmdPara.put("Dev", 1);
                fCgCmdPara.put("Ch", replayRequsetBean.getChannel());
                fCgCmdPara.put("Data", new JSONObject());

                int fun1 = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmVideoParaEx", fCgCmdPara.toString().getBytes(), ext1, extlength1);
                Log.e("wy", "=getLightConfigRes==2222=" + I8HAPI.GetLastError() + "=======" + new String(ext1));
                if (fun1 == 1) {
                    String result3 = new String(ext1, "UTF-8");
                    String result4 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";
                    JSONObject resultObject3 = new JSONObject(result4);
                    if (resultObject3.getInt("Result") == 0) {
                        // If the query succeeds but carries no Data, the context is not rewritten
                        // and the caller's original context is sent below.
                        if (resultObject3.has("Data")) {
                            JSONObject dataObj = resultObject3.getJSONObject("Data");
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
            // For pdu of 1 or less the caller's context is sent as-is, so it must already be a
            // complete set command.
            int fun = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmVideoParaEx", replayRequsetBean.getContext().getBytes(), ext, extlength);
            Log.e("wy", "=setLightConfigRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(ext));
            if (fun == 1) {
                String result = new String(ext, "UTF-8");
                String result1 = "{" + result.substring(1, result.lastIndexOf("}")) + "}";
                JSONObject resultObject = new JSONObject(result1);
                // As with the other setters, arg1 0 only means the device replied; the stored
                // boolean says whether Result was 0.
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
        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            int chs = replayRequsetBean.getChannel();
            replayRequsetBean.getTime();
            MirrorFlipbean resultBean = new MirrorFlipbean();
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            //发送普通命令查询
            JSONObject fCgCmdPara = new JSONObject();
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
                        if (dataObj.has("MinorMode")) {
                            resultBean.setMinorMode(dataObj.getInt("MinorMode"));
                        } else {
                            // -1 marks a reply without MinorMode, kept apart from any value the
                            // device reports.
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

            // Reached only when the query returned Result 0 with Data.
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

        try {
            I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) msg.obj;
            byte[] ext = new byte[2 * 1024 * 1024];
            int[] extlength = new int[2];
            //第一步
            int chs = replayRequsetBean.getChannel();
            replayRequsetBean.getTime();
            //查询当前参数后本地封装命令
            JSONObject dataObject = new JSONObject(replayRequsetBean.getContext());
            byte[] ext1 = new byte[2 * 1024 * 1024];
            int[] extlength1 = new int[2];
            JSONObject fCgCmdPara = new JSONObject();
            fCgCmdPara.put("Type", 0);
            fCgCmdPara.put("Dev", 1);
            fCgCmdPara.put("Ch", replayRequsetBean.getChannel());
            fCgCmdPara.put("Data", new JSONObject());

            // Here the read-then-merge runs for every pdu. Only MinorMode is replaced from the
            // caller's Data, which must contain it, or getInt throws.
            int fun1 = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmVideoParaEx", fCgCmdPara.toString().getBytes(), ext1, extlength1);
            Log.e("wy", "=setMirrorFlipRes==111=" + I8HAPI.GetLastError() + "=======" + new String(ext1));
            if (fun1 == 1) {
                String result3 = new String(ext1, "UTF-8");
                String result4 = "{" + result3.substring(1, result3.lastIndexOf("}")) + "}";
                JSONObject resultObject3 = new JSONObject(result4);
                if (resultObject3.getInt("Result") == 0) {
                    // If the query succeeds without Data, the caller's original context is sent
                    // unchanged.
                    if (resultObject3.has("Data")) {
                        JSONObject dataObj = resultObject3.getJSONObject("Data");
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
            // Sends either the merged Type 1 command or, when no Data came back, the caller's
            // context.
            int fun = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmVideoParaEx", replayRequsetBean.getContext().getBytes(), ext, extlength);
            Log.e("wy", "=setMirrorFlipRes=bytes==" + I8HAPI.GetLastError() + "=======" + new String(ext));
            if (fun == 1) {
                String result = new String(ext, "UTF-8");
                String result1 = "{" + result.substring(1, result.lastIndexOf("}")) + "}";
                JSONObject resultObject = new JSONObject(result1);
                // arg1 0 only means the device replied; the boolean records whether Result was 0.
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

}
