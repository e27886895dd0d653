package com.ml.yunmonitord.controller;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.google.gson.Gson;
import com.i8hsdk.I8H.I8HAPI;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.model.AudioBean;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PersonLinkBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the I8HAPI device SDK for a directly connected device. Every config call has the same
 * shape: send a JSON request over TranData, receive the reply into a 1024-byte buffer, and
 * re-parse it. Any failure is reported through the method's default return value, never through an
 * exception.
 */
public class IPDirectConnectionController  extends BaseController implements HttpResultCallBack {


   Map<String, I8HDeviceInfo> map;
/**
 * Must be set before any getXxx/setXxx call that uses it. Otherwise the NullPointerException is
 * caught below and looks like an ordinary failed request.
 */
Gson mGson;

    /**
     * The command code i is passed straight to PlayBackControl. The parameters go out as a
     * one-element JSON array, e.g. [{"Channel":1,"StreamType":0,"AudioFlag":1}].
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

            // If put throws, the array stays empty and "[]" is still sent.
            jarr.put(jo);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String ds = jarr.toString();
        int i1 = I8HAPI.PlayBackControl(userhandle, i, ds);
        Log.e("wy", "setVoice" + I8HAPI.GetLastError() + "=======" + i1+"======"+ds);
        // PlayBackControl reports success as 1; every other value is treated as failure.
        return i1==1;


    }
    /**
     * Sends the command code with an empty "{}" parameter object.
     */
    public boolean   setPause(long userhandle,int i)
    {
        JSONObject jo = new JSONObject();

        int i1 = I8HAPI.PlayBackControl(userhandle, i, jo.toString());
        Log.e("wy", "setPause" + "=========" + I8HAPI.GetLastError() + "=====" + i1+"");
        return i1==1;


    }

    /**
     * Captures one JPEG from the channel into file. Returns false only when the capture itself
     * fails.
     */
    public boolean   screenShot(File file, long user, int channel)
    {

        // 1048576 bytes (1024 * 1024) is the largest image this call can receive. The SDK writes
        // the real length to buffer_size[0].
        byte[] jpeg = new byte[1048576];
        int[] buffer_size = new int[2];

        int icapjpeg = I8HAPI.CaptureJPEGPicture(user, channel, jpeg, buffer_size);
        if (icapjpeg == 1) {

            // Only the first buffer_size[0] bytes are image data, e.g. 53211 of the 1048576.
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
            }

            // The result depends only on the capture. An exception while writing the file is
            // printed and still returns true.
            return true;

        } else {
            Log.e("wy", "click JPEG failed==" + I8HAPI.GetLastError());
            return false;
        }

    }

    /**
     * Lists the smart features the device reports for a channel. The list is empty on handle 0, on
     * any failure, or when Result is non-zero.
     */
    public  List<String>   getSmartAbility(long user, int channel)
    {
        List<String> list= new ArrayList<>();
        // Handle 0 means no login session, so no request is sent. Every TranData method below has
        // the same guard.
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
            // The reply is read only up to the buffer's 1024 bytes; bytes_size is not consulted
            // when decoding.
            int ret = I8HAPI.TranData(user, "frmGetSmartAbility", jsonObject.toString().getBytes(), bytes, bytes_size);
            Log.e("wy", "=getSmartAbility=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
            if (1 ==ret){
                String result = new String(bytes, "UTF-8");
                // The fixed buffer is zero-padded after the reply. Cutting from index 1 up to the
                // last "}" and re-adding braces removes that padding. Example: {"Result":0}\0\0...
                // becomes "Result":0 and then {"Result":0}. With no "}", lastIndexOf gives -1,
                // substring throws, and the caught exception leaves the default return value.
                result = result.substring(1, result.lastIndexOf("}"));
                String json="{"+result+"}";
                JSONObject jo = new JSONObject(json);
                // optInt yields 0 when "Result" is absent, so a reply without it counts as success
                // here.
                int result_int=jo.optInt("Result");
                if (result_int==0){
                    JSONArray data=  jo.getJSONObject("Data").getJSONArray("List");
                    for (int i=0;i<data.length();i++){
                        JSONObject ditem=data.getJSONObject(i);
                        // One item can add both names, and repeated items add them again, so the
                        // list may hold duplicates.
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
     * Returns the parsed frmEBikeCfg reply, or null on handle 0 or any failure. It does not check
     * Result.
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

            // Reads send Type 0 with an empty Data object. The matching setter sends Type 1 with
            // the same command name.
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", channel);
            jsonObject.put("Data", new JSONObject());
            Log.e("wy", "getEbikeCfg===jsonObject===" + jsonObject.toString());
            int ret = I8HAPI.TranData(user, "frmEBikeCfg", jsonObject.toString().getBytes(), bytes, bytes_size);
            Log.e("wy", "=getEbikeCfg=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));
            if (1 ==ret){
                String result = new String(bytes, "UTF-8");
                result = result.substring(1, result.lastIndexOf("}"));
                String json="{"+result+"}";
                ebikeParam = mGson.fromJson(json,EbikeParam.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ebikeParam;
    }


    /**
     * Returns the device's Result value. Returns -1 on handle 0, on failure, or when the reply has
     * no Result.
     */
    public  int   setEbikeCfg(long user, int channel,EbikeParam.DataBean  dataBean)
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
          // Gson drops null map values by default, so a null dataBean sends the request without a
          // "Data" key.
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
     * Reads frmDetectLinkPara for the given link type. Returns null on handle 0 or any failure.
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
            outer.put("DetectLinkType", detectLinkType);
            // The read always asks for AlarmTimeType 1.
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
     * Writes frmDetectLinkPara, the same command getDetectLinkPara reads. Returns Result, or -1 as
     * in setEbikeCfg.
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
     * Reads frmAudioPara into an AudioBean. Returns null on handle 0 or any failure.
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
     * Writes frmAudioPara. Returns Result, or -1 on handle 0 or failure.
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


        long rea =-1;
        // Channel 2 gives {"Channel": 2,"LinkMode":0}. LinkMode is always 0 here.
        String para_="{\"Channel\": "+channel+",\"LinkMode\":"+0+"}";

        Log.i("wy", "realplay begin(" + para_+ ")-------"+UserHandle);
        // The handle RealPlay returns is what stopRealPlay expects. The -1 set above is always
        // replaced by this value.
        rea=I8HAPI.RealPlay(UserHandle,device,parm,para_,paragraph);
        Log.i("wy", "realplay end(" + para_+ ")"+rea+":"+I8HAPI.GetLastError());
        return rea;
    }

    //===停止播放函数
    public void   stopRealPlay(long realplayhandler)
    {
        // Handle 0 is skipped without calling the SDK.
        if (realplayhandler ==0){
            return;
        }
        int  i=I8HAPI.StopRealPlay(realplayhandler) ;
        Log.i("wy", "realplay end(" + i+ ")"+realplayhandler+":"+I8HAPI.GetLastError());
    }
    /**
     * Reads frmVideoPersonPara into a PersonBean. Returns null on handle 0 or any failure.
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
     * Writes frmVideoPersonPara. Returns Result, or -1 on handle 0 or failure.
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
     * Returns {version, name}. Each entry stays "" when it could not be read. Fields filled before
     * an exception are kept.
     */
    public String[] getDeviceBaseInfo( long user, int ret_val){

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
            // Device-wide queries always use channel 1.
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

                    // With ret_val 1 both fields come from frmDevicePara. Otherwise only the name
                    // does, and the version comes from a second GetFactoryInfo request.
                    if (ret_val==1){
                        result[0] = Data.getString("SoftwareVersion") ;
                        result[1] = Data.getString("DVRName") ;
                    }else {


                        result[1] = Data.getString("DVRName") ;

                        byte[] b = new byte[1024];

                        int[] b_size = new int[2];
                        JSONObject _jsonObject = new JSONObject();


                        _jsonObject.put("Type", 0);
                        _jsonObject.put("Dev", 1);
                        _jsonObject.put("Ch", 1);
                        _jsonObject.put("Data", new JSONObject());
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
                                // A version "1.2.3" is stored as "V1.2.3". The ret_val 1 branch
                                // keeps the device's text unprefixed.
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
     * Lists the disks from frmGetHDInfo. Disks read before a parse error are still returned.
     */
    public List<DiskParam.DataBean.HDInfoListBean>   getDiskInfo( long user)
    {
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

                    for (int i=0;i<result_js.length();i++){
                        JSONObject hditem= result_js.getJSONObject(i);
                        DiskParam.DataBean.HDInfoListBean hdInfoListBean=new DiskParam.DataBean.HDInfoListBean();
                        if (hditem.has("HDType")){

                            hdInfoListBean.setHDType(hditem.getInt("HDType"));
                        }
                        if (hditem.has("DiskType")){
                            // When both keys are present, DiskType overwrites HDType, because both
                            // go through setHDType.
                            hdInfoListBean.setHDType( hditem.getInt("DiskType"));

                        }
                        // getInt throws if Capacity, HDNo or FreeSpace is missing; the catch then
                        // ends the scan.
                        int Capacity=hditem.getInt("Capacity");
                        hdInfoListBean.setHDNo( hditem.getInt("HDNo"));
                        hdInfoListBean.setCapacity( Capacity);
                        hdInfoListBean.setFreeSpace(hditem.getInt("FreeSpace"));
                        // Disks with zero or negative capacity are left out of the result.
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
     * Starts formatting one disk. Returns true only when the device answers Result 0.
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


                // diskid 1 sends FormatList as plain disk numbers, e.g. [3]. Any other value sends
                // objects, e.g. [{"DiskType":0,"DiskId":3}], together with FormatNum.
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
                    JSONObject formatData = new JSONObject();


                    JSONArray ja = new JSONArray();
                    JSONObject _j = new JSONObject();
                    _j.put("DiskType",diskType);
                    _j.put("DiskId",diskNo);

                    ja.put(_j);



                    formatData.put("FormatList", ja);
                    // FormatNum matches the single entry put in FormatList.
                    formatData.put("FormatNum", 1);

                    jsonObject.put("Type", 0);
                    jsonObject.put("Dev", 1);
                    jsonObject.put("Ch", 1);
                    jsonObject.put("Data", formatData);
                }
                Log.e("wy", "setDiskFormat===jsonObject===" + jsonObject.toString());
                int ret = I8HAPI.TranData(user, "frmHDFormat", jsonObject.toString().getBytes(), bytes, bytes_size);
                Log.e("wy", "=setDiskFormat=bytes==" + I8HAPI.GetLastError() + "=======" + new String(bytes));

                if (1 ==ret){
                    String result = new String(bytes, "UTF-8");
                    result = result.substring(1, result.lastIndexOf("}"));
                    String json="{"+result+"}";
                    JSONObject jo = new JSONObject(json);
                    int RC=jo.getInt("Result");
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
     * Reads format progress from frmGetHDFormatProgress. Returns 0 on handle 0 or any failure.
     */
    public  int getDiskProgress(long user, int diskNo, int format){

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

                    // With format other than 1, diskNo is ignored and the device's current-disk
                    // progress is returned.
                    if (format !=1) {
                      return   result_js.getInt("CurFormatDiskProgress");
                    }else {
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

        // 0 is also the result when no entry matches diskNo, so it cannot be told apart from a
        // failed request.
        return action;
    }



}
