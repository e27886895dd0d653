package com.ml.yunmonitord.controller;
import android.util.Log;

import com.google.gson.Gson;
import com.i8hsdk.I8H.I8HAPI;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.NetCardCollectionBean;
import com.ml.yunmonitord.model.NetCardInfoBean;
import com.ml.yunmonitord.model.TimeSetBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads network, bitrate and time settings from a device through I8HAPI.TranData. Every request
 * uses the same envelope: Type 0, Dev 1, Ch 1 and a Data object. A reply counts only when TranData
 * returns 1 and the reply's own "Result" is 0.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    Gson mGson;

    /**
     * 获取IPC网络配置数据
     *
     * @param devicePointer 设备指针
     */
    public NetCardInfoBean getNetInfo4IPC(long devicePointer) {
        // Returns null for a zero pointer, a failed call or a non-zero "Result". The bean is
        // created before its fields are read, so a missing key after that point returns a partly
        // filled bean rather than null.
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
                // The rest of the 1024-byte buffer stays as zero bytes, and cutting at the last
                // '}' drops that tail. The first character is replaced by '{' whatever it was.
                // With no '}' at all, lastIndexOf gives -1 and substring throws; the catch then
                // returns whatever was built so far.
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
                    // This reply is read with the key "RTMPPort", while getNetInfo4NVR reads
                    // "RtmpPort".
                    netCardInfoBean.setRTMPPort(mainObj.getInt("RTMPPort"));
                    // No automatic-DNS flag is read from the IPC reply, so it is always reported
                    // as 0.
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
        // Lists the network interfaces that getNetInfo4NVR takes as input. A failed call returns
        // null. An exception inside the loop returns a bean whose net card list was never set.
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
                    JSONArray jsonArray = mainObj.getJSONArray("NetInterfaceCap");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each interface entry is an array of [description, interface name]. A
                        // non-string element throws ClassCastException, which the catch absorbs.
                        JSONArray temp = jsonArray.getJSONArray(i);
                        Log.e("wy", "getNetCard4NVR===temp===" + mGson.toJson(temp));
                        NetCardCollectionBean.NetCardsBean bean = new NetCardCollectionBean.NetCardsBean();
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
        // cardinfo is sent as a string under "NetworkCardIdx", so it has to name one of the
        // interfaces from getNetCard4NVR. The null and partial-bean rules of getNetInfo4IPC apply
        // here too.
        if (devicePointer == 0) {
            return null;
        }
        byte[] bytes = new byte[1024];
        int[] size = new int[2];
        NetCardInfoBean netCardInfoBean = null;
        try {
            JSONObject jsonObjectTemp = new JSONObject();
            JSONObject jsonObject = new JSONObject();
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
                    netCardInfoBean.setRTMPPort(mainObj.getInt("RtmpPort"));
                    // Unlike the IPC path, this flag is read from the reply instead of being fixed
                    // at 0.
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
        // Returns null only for a zero pointer. Otherwise it always returns a bean, which has no
        // channel list if a request throws before the list is set. cloudType 1 reads a single
        // channel through three requests. Any other value reads every channel from one frmBitRate
        // reply.
        if (devicePointer == 0) {
            return null;
        }
        ChannelListInfoBean channelListInfoBean = new ChannelListInfoBean();
        byte[] bytes = new byte[1024];
        int[] size = new int[2];
        try {
            if (cloudType == 1) {
                List<ChannelListInfoBean.ChannelStatusBean> mChannelStatusBeanList = new ArrayList<>();
                ChannelListInfoBean.ChannelStatusBean mChannelStatusBean = new ChannelListInfoBean.ChannelStatusBean();
                JSONObject jsonObjectinfo = new JSONObject();
                JSONObject jsonObjectTemp = new JSONObject();
                jsonObjectTemp.put("AbilityType", 0);
                jsonObjectinfo.put("Type", 0);
                jsonObjectinfo.put("Dev", 1);
                jsonObjectinfo.put("Ch", 1);
                jsonObjectinfo.put("Data", jsonObjectTemp);
                // AbilityType 0 fills the main rate here, and the second request with AbilityType
                // 1 fills the sub rate.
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
                        // A set top bit makes the int negative. The remaining 31 bits are then
                        // shown directly in Kbps, so 0x80000800 masks to 2048 and reads
                        // "2048Kbps". With the bit clear, the label stays empty unless the ability
                        // table below has a matching entry.
                        if ((rate & 0x80000000) < 0) {
                            rate = rate & (0x7FFFFFFF);
                            main_f0 = rate + "Kbps";
                        }
                    }
                }
                // Each request gets its own buffer. A shared one could keep a '}' from a longer
                // earlier reply beyond the new reply's end, and the last-brace cut would then pick
                // it up.
                byte[] bytes_sub = new byte[1024];
                int[] size_sub = new int[2];
                JSONObject jsonObjectinfo_sub = new JSONObject();
                JSONObject jsonObjectTemp_sub = new JSONObject();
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
                        if ((rate_sub & 0x80000000) < 0) {
                            rate_sub = rate_sub & (0x7FFFFFFF);
                            sub_f0 = rate_sub + "Kbps";
                        }
                    }
                }
                Log.e("wy", "=getChannelInfo=main==" + rate + "=======" + rate_sub);


                // The ability table is matched against the masked rates, so an entry whose value
                // equals a masked rate replaces the "Kbps" text. A failed bitrate request leaves
                // its rate at 0, which still matches an entry of value 0.
                byte[] bytes_code = new byte[1024];
                int[] size_code = new int[2];
                JSONObject jsonObjectinfo_code = new JSONObject();
                JSONObject jsonObjectTemp_code = new JSONObject();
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
                        JSONArray rateList = mainObj10.getJSONArray("Bitrate");
                        Map<String, String> mRateMap = new HashMap<>();
                        // each entry is [name, value]; the name replaces the raw rate when the value matches
                        for (int i = 0; i < rateList.length(); i++) {
                            JSONArray rate_temp = rateList.getJSONArray(i);
                            if (rate == (int) (rate_temp.get(1))) {
                                main_f0 = (String) rate_temp.get(0);
                            }
                            if (rate_sub == (int) (rate_temp.get(1))) {
                                sub_f0 = (String) rate_temp.get(0);
                            }
                        }
                        // Channel 1 is fixed here, and these fields are set only when the ability
                        // request succeeds.
                        mChannelStatusBean.setStatus(1);
                        mChannelStatusBean.setChannel(1);
                        mChannelStatusBean.setChannelName("CH01");
                        mChannelStatusBean.setMainRate(main_f0);
                        mChannelStatusBean.setSubRate(sub_f0);
                    }
                }
                // The bean is added even when the ability request failed, so the list then holds
                // one bean with unset fields.
                mChannelStatusBeanList.add(mChannelStatusBean);
                channelListInfoBean.setChannelStatus(mChannelStatusBeanList);
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Type", 0);
                jsonObject.put("Dev", 1);
                jsonObject.put("Ch", 1);
                jsonObject.put("Data", new JSONObject());
                Log.e("wy", "getChannelInfo===jsonObject===" + jsonObject.toString());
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
                            int t = i + 1;
                            // Channel numbers start at 1 and are padded to two digits. Index 0
                            // gives "CH01" and index 11 gives "CH12". From 100 on no padding
                            // applies, e.g. "CH100".
                            String cname = t < 10 ? ("CH0" + t) : ("CH" + t);
                            mChannelStatusBean.setStatus(1);
                            mChannelStatusBean.setChannel(t);
                            mChannelStatusBean.setChannelName(cname);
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
        // Returns null only for a zero pointer. The first request (frmNetNtpPara) reads NTP and
        // the UTC offset, and the second (frmDeviceTimeCtrl) reads the clock. hour and minute sit
        // outside both so the second step can append the offset from the first. If the first
        // fails, the offset prints as "+00:00".
        if (devicePointer == 0) {
            return null;
        }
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
                    // The offset is stored in minutes, so 5 hours 30 minutes gives 330.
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
            int result10 = I8HAPI.TranData(devicePointer, "frmDeviceTimeCtrl", jsonObject10.toString().getBytes(), bytes10, size10);
            Log.e("wy", "=getChannelInfo=bytes10==" + I8HAPI.GetLastError() + "=======" + new String(bytes10));
            if (result10 == 1) {
                String jsonInfo10 = new String(bytes10, "UTF-8");
                jsonInfo10 = "{" + jsonInfo10.substring(1, jsonInfo10.lastIndexOf("}")) + "}";
                JSONObject jsonObjectInfo10 = new JSONObject(jsonInfo10);
                int ret10 = jsonObjectInfo10.getInt("Result");
                if (ret10 == 0) {
                    JSONObject mainObj10 = jsonObjectInfo10.getJSONObject("Data");
                    JSONArray jsonArray = mainObj10.getJSONArray("Time");
                    // The Time array is [year, month, day, hour, minute, second]. A non-integer
                    // element fails the cast, and the catch keeps whatever was already set.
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

                    // Each part is zero-padded only when below 10. Month 3, day 7, 9:05:02 with
                    // offset 8:00 gives "<year>-03-07T09:05:02+08:00". The sign is always '+', so
                    // a negative hour or minute is written as it stands after it.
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


}
