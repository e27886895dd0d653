package com.ml.yunmonitord.controller;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.i8hsdk.I8H.I8HAPI;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.model.DaylightSavingTimeBean;
import com.ml.yunmonitord.model.TimeSetBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps I8HAPI.TranData calls that read and write the device time, NTP and daylight saving
 * settings as JSON. Each request is an envelope with Type, Dev, Ch and Data. The set methods send
 * Type 1 and the get methods send Type 0. A zero user ID is rejected before any call.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
  Gson mGson;

  /**
   * 时间设置
   */
  public boolean setTimeConfig(long mUserID, TimeSetBean timeSetBean) {
    // Sends the NTP settings and then the device time as two separate requests. Returns true if
    // either reply carries Result 0, so a true return does not mean both were applied. Here the
    // bean's time zone is treated as a count of minutes.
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
      // Splits minutes into hours and minutes with Java truncation: 480 gives 8 and 0, and -330
      // gives -5 and -30, so both parts keep the sign.
      ntp.put("TimeOffsetHour",timeSetBean.getTimeZone()/60);
      ntp.put("TimeOffsetMinute",timeSetBean.getTimeZone()%60);

      jobj.put("Type", 1);
      jobj.put("Dev", 1);
      jobj.put("Ch", 1);
      jobj.put("Data",ntp);

      int errcode;
      Log.e("wy","=setTimeConfig=bytes=="+jobj.toString());
      errcode = I8HAPI.TranData(mUserID, "frmNetNtpPara", jobj.toString().getBytes(), bytes, bytesReturn);
      Log.e("wy","=setTimeConfig=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
      if(errcode == 1){
        String res = new String(bytes,"UTF-8");
        // Drops the first character and everything after the last closing brace, then wraps the
        // rest in braces again. This cuts off whatever fills the rest of the 1024-byte buffer. A
        // reply with no closing brace throws and lands in the catch.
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
      // Fresh buffers, so the second reply is not read past leftovers from the first.
      bytesReturn = new int[2];
      jobj = new JSONObject();
      // The time must hold at least 19 characters in the form yyyy-MM-ddTHH:mm:ss. A shorter or
      // null string throws, and the method then returns whatever the NTP step set.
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
        // A leading zero is removed, so "03" becomes "3".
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
        // "00" loses both zeros and would be empty, so it falls back to "0".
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
        // Same fallback for seconds: "00" keeps the default "0".
        if(!TextUtils.isEmpty(sec)){
          second = sec;
        }
      }
      JSONObject jsonud = new JSONObject();
      JSONArray timeArr = new JSONArray();
      // Integer.valueOf throws on a non-numeric part, which ends the method with only the NTP
      // result.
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
    return success;
  }

  /**
   * 获取时间配置
   */
  public TimeSetBean getTimeConfig4NVR(long mUserID) {
    // Reads the NTP settings, the time zone capability list and the device time, in that order.
    // The bean's time zone field is filled with the device's TimeZoneType, not a minute count.
    // Returns null when the user ID is zero or when the first two requests both fail.
    if(mUserID == 0){
      return null;
    }

    byte[] bytes = new byte[1024];
    int[] bytesReturn = new int[2];
    TimeSetBean timeSetBean = null;
    try {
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
          // TimeZoneType has to be known before the capability request, because that request looks
          // up the description for this value. If the NTP request fails it stays 0.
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
            timeSetBean = new TimeSetBean();
          }
          JSONArray TimeZoneD = json.getJSONObject("Data").getJSONArray("TimeZone");
          for (int i = 0; i < TimeZoneD.length(); i++) {
            JSONObject jsonObjectTimeZone = TimeZoneD.getJSONObject(i);
            // The first entry with a matching type wins. With no match the description stays empty
            // and the time gets no suffix.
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
          // Each element must be a JSON integer. Any other type throws ClassCastException, which
          // is caught.
          int year = (Integer) TimeZoneDArr.get(0);
          int month = (Integer) TimeZoneDArr.get(1);
          int day = (Integer) TimeZoneDArr.get(2) ;
          int hour = (Integer) TimeZoneDArr.get(3);
          int minute = (Integer) TimeZoneDArr.get(4);
          int second = (Integer) TimeZoneDArr.get(5);
          // Builds yyyy-MM-ddTHH:mm:ss with zero padding: 2024, 3, 5, 9, 7, 0 gives
          // "2024-03-05T09:07:00".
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
          // Strips "(UTC" and ")" from the description, so "(UTC+08:00)" appends "+08:00".
          time+=TimeZoneDescribe.replace("(UTC","").replace(")","");
          timeSetBean.setTime(time);
        }
      }
      Log.e("wy", "=gettimeconfignvr=mTimeSetBean==" + mGson.toJson(timeSetBean));
    } catch (Exception e) {
      e.printStackTrace();
      Log.e("wy", "=Exception===" + e.toString());
    }
    return timeSetBean;
  }

  /**
   * 时间设置
   */
  public boolean setTimeConfig4NVR(long mUserID, TimeSetBean timeSetBean) {
    // Same two requests as setTimeConfig, but the time zone goes out as a TimeZoneType value,
    // matching what getTimeConfig4NVR reads. Returns true if either request reports Result 0.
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
      // Sent unchanged as the type value; unlike setTimeConfig, it is not split into hours and
      // minutes.
      ntp.put("TimeZoneType",timeSetBean.getTimeZone());

      jobj.put("Type", 1);
      jobj.put("Dev", 1);
      jobj.put("Ch", 1);
      jobj.put("Data",ntp);

      int errcode;
      Log.e("wy","=setTimeConfig4NVR=bytes=="+jobj.toString());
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
    return success;
  }

  /**
   * 获取夏令时配置
   */
  public DaylightSavingTimeBean getDstConfig(long mUserID) {
    // Reads the daylight saving settings. Returns null on a zero ID, a failed call or a nonzero
    // Result.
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
          // The device value is 60 times the bean value: 3600 here becomes 60, and setDstConfig
          // multiplies it back.
          timeSetBean.setOffset(data.getInt("Offset")/60);
          timeSetBean.setType(data.getInt("Type"));
          DaylightSavingTimeBean.DayBean startDay = new DaylightSavingTimeBean.DayBean();
          startDay.setMonthWeekDay(data.getJSONObject("StartDay").getString("MonthWeekDay"));
          startDay.setTime(data.getJSONObject("StartDay").getString("Time"));
          DaylightSavingTimeBean.DayBean stopDay = new DaylightSavingTimeBean.DayBean();
          stopDay.setMonthWeekDay(data.getJSONObject("StopDay").getString("MonthWeekDay"));
          stopDay.setTime(data.getJSONObject("StopDay").getString("Time"));
          timeSetBean.setStartDay(startDay);
          timeSetBean.setStopDay(stopDay);

          // Both DayBean setters run before parsing, so the parse steps see the strings just read.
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
    // Writes the daylight saving settings in one request and returns true only when the reply
    // carries Result 0. The start and stop days must be non-null, or the call throws and returns
    // false.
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
      // Inverse of the division in getDstConfig: 60 goes out as 3600.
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

}
