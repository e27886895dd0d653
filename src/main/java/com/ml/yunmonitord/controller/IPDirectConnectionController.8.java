package com.ml.yunmonitord.controller;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.i8hsdk.I8H.I8HAPI;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.model.AliyunChannelEncodeBean;
import com.ml.yunmonitord.model.ChannelEcondeAbilityBean;
import com.ml.yunmonitord.model.ChannelEncodeBean;
import com.ml.yunmonitord.model.DaylightSavingTimeBean;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.RecordPlanBean;
import org.json.JSONObject;

/**
 * Wraps I8HAPI.TranData JSON exchanges with a directly connected device; every call here is
 * synchronous and blocks until the SDK returns.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack{
	
	Gson mGson;
	
	/**
	 * Returns null for a zero handle, a failed transfer or a nonzero Result. Once the bean is
	 * created, a later missing key still returns the partly filled bean.
	 */
	public DaylightSavingTimeBean getDstConfig4NVR(long mSessionHandler) {
		if(mSessionHandler == 0) return null;
		
		DaylightSavingTimeBean mDaylightSavingTimeBean = null;
		byte[] bytes = new byte[1024];
		int[] length = new int[2];
		
		try{
			JSONObject mJsonObject = new JSONObject();
			// Type 0 here and Type 1 in setDstConfig4NVR are the only difference between reading
			// and writing frmDDSTPara.
			mJsonObject.put("Type", 0);
			mJsonObject.put("Dev", 1);
			mJsonObject.put("Ch", 1);
			mJsonObject.put("Data", new JSONObject());
			
			// TranData returns 1 on success; the reply is written into the zero-filled buffer and
			// must fit in 1024 bytes.
			int result = I8HAPI.TranData(mSessionHandler, "frmDDSTPara", mJsonObject.toString().getBytes(), bytes, length);
			Log.e("wy", "=getDstConfig4NVR=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
			if(result == 1){
				String resultJson = new String(bytes, "UTF-8");
				// Keeps only the text between the first byte and the last closing brace, dropping
				// the trailing zero bytes, then wraps it in braces again. A reply with no closing
				// brace makes substring throw, which the catch below absorbs.
				resultJson = resultJson.substring(1, resultJson.lastIndexOf("}"));
				resultJson = "{"+resultJson+"}";
				JSONObject mJsonObject2 = new JSONObject(resultJson);
				if(mJsonObject2.getInt("Result") == 0){
					mDaylightSavingTimeBean = new DaylightSavingTimeBean();
					
					JSONObject mJsonObject3 = mJsonObject2.getJSONObject("Data");
					mDaylightSavingTimeBean.setEnable(mJsonObject3.getInt("EnableDST"));
					mDaylightSavingTimeBean.setOffset(mJsonObject3.getInt("DSTBias"));
					mDaylightSavingTimeBean.setType(mJsonObject3.getInt("DSTMode"));
					
					DaylightSavingTimeBean.DayBean mStartDay = new DaylightSavingTimeBean.DayBean();
					JSONObject mBeginPoint = mJsonObject3.getJSONObject("BeginPoint");
					
					int Month = mBeginPoint.getInt("Month");
					int WeekNo = mBeginPoint.getInt("WeekNo");
					int WeekDate = mBeginPoint.getInt("WeekDate");
					int Hour = mBeginPoint.getInt("Hour");
					int Min = mBeginPoint.getInt("Min");
					
					// Each field is zero padded to two digits, so Month 3, WeekNo 2, WeekDate 0,
					// Hour 2, Min 5 give "030200" and "020500" for the parse calls below.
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
					
					mStartDay.setMonthWeekDay(szMonth+szWeekNo+szWeekDate);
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
					
					// Both days must be set before parsing, because the parse calls reach them
					// through the getters.
					mDaylightSavingTimeBean.setStartDay(mStartDay);
					mDaylightSavingTimeBean.setStopDay(mStopDay);
					mDaylightSavingTimeBean.getStartDay().parseMonthWeekDay();
					mDaylightSavingTimeBean.getStartDay().parseTime();
					
					mDaylightSavingTimeBean.getStopDay().parseMonthWeekDay();
					mDaylightSavingTimeBean.getStopDay().parseTime();
				}
			}
			// This log sits inside the try, so an exception from it is caught and the already
			// built bean is still returned.
			Log.e("wy", "=getDstConfig4NVR==="+mGson.toJson(mDaylightSavingTimeBean));
		} catch(Exception e) {
			e.printStackTrace();
			Log.e("wy", "=Exception==="+e.toString());
		}
		
		return mDaylightSavingTimeBean;
	}
	
	/**
	 * Returns true only when the device answers with Result 0. A bean without start or stop day
	 * throws inside the try and yields false.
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
			mJsonObject2.put("DSTBias", mDaylightSavingTimeBean.getOffset());
			mJsonObject2.put("DSTMode", mDaylightSavingTimeBean.getType());
			mJsonObject2.put("BeginPoint", mBeginPoint);
			mJsonObject2.put("EndPoint", mEndPoint);
			
			mJsonObject.put("Type", 1);
			mJsonObject.put("Dev", 1);
			mJsonObject.put("Ch", 1);
			mJsonObject.put("Data", mJsonObject2);
			Log.e("wy", "=setDstConfig4NVR==="+mJsonObject.toString());
			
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
	 * Reports through msg: arg1 0 with the ability bean as result data on success, otherwise arg1
	 * 1 and arg2 either the SDK error code or -10 when the device rejects the request or sends no
	 * Data.
	 */
	public void getChannelEcondeAbilityRes(Message msg) {
		try{
			// A msg.obj of another type throws here; the catch then reports the SDK's last error,
			// which does not describe the cast.
			I8HReplayRequsetBean mI8HReplayRequsetBean = (I8HReplayRequsetBean)msg.obj;
			byte[] bytes = new byte[2*1024*1024];
			int []length = new int[2];
			
			int result = I8HAPI.TranData(mI8HReplayRequsetBean.getUserHandler(), "frmVideoCompressAbility", mI8HReplayRequsetBean.getContext().getBytes(), bytes, length);
			Log.e("wy", "=getChannelEcondeAbilityRes=bytes=="+I8HAPI.GetLastError()+"======="+new String(bytes));
			if(result == 1){
				String resultJson = new String(bytes, "UTF-8");
				resultJson = resultJson.substring(1, resultJson.lastIndexOf("}"));
				resultJson = "{"+resultJson+"}";
				
				JSONObject mJsonObject3 = new JSONObject(resultJson);
				if(mJsonObject3.getInt("Result") == 0){
					ChannelEcondeAbilityBean mChannelEcondeAbilityBean = new ChannelEcondeAbilityBean();
					if(!mJsonObject3.has("Data")){
						msg.arg1 = 1;
						msg.arg2 = -10;
						return;
					}
					
					JSONObject mJsonObject4 = mJsonObject3.getJSONObject("Data");
					// Time 1 reads a flat Data object whose six arrays are all required. Any other
					// value reads the nested CompressAbility object, where a missing array becomes
					// an empty string.
					if(mI8HReplayRequsetBean.getTime() == 1){
						mChannelEcondeAbilityBean.setResultCode(0);
						mChannelEcondeAbilityBean.setAVType(mJsonObject4.getJSONArray("BaudRate").toString());
						mChannelEcondeAbilityBean.setResolution(mJsonObject4.getJSONArray("Resolution").toString());
						mChannelEcondeAbilityBean.setFrameRate(mJsonObject4.getJSONArray("FrameRate").toString());
						mChannelEcondeAbilityBean.setBitType(mJsonObject4.getJSONArray("BitrateType").toString());
						mChannelEcondeAbilityBean.setBitRate(mJsonObject4.getJSONArray("Bitrate").toString());
						mChannelEcondeAbilityBean.setVideoEncType(mJsonObject4.getJSONArray("VideoEncType").toString());
					}else{
						JSONObject mJsonObject5 = mJsonObject4.getJSONObject("CompressAbility");
						mChannelEcondeAbilityBean.setResultCode(0);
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
					
					msg.arg1 = 0;
					mI8HReplayRequsetBean.setResultData(mChannelEcondeAbilityBean);
				}else{
					msg.arg1 = 1;
					msg.arg2 = -10;
				}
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
	 * Time 1 uses frmVideoIPCSetPara with a flat Data object. Any other value uses
	 * frmVideoCompressPara with the values nested under CompressPara.
	 */
	public void getChannelEcondeConfigRes(Message msg) {
		try{
			I8HReplayRequsetBean mI8HReplayRequsetBean = (I8HReplayRequsetBean)msg.obj;
			byte[] bytes = new byte[2*1024*1024];
			int []length = new int[2];
			int time = mI8HReplayRequsetBean.getTime();
			int ch = mI8HReplayRequsetBean.getChannel();
			String funName = "";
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
				ChannelEncodeBean mChannelEncodeBean = null;
				// Unlike getChannelEcondeAbilityRes, a nonzero Result still ends with arg1 0 and
				// null result data.
				if(mJsonObject3.getInt("Result") == 0){
					mChannelEncodeBean = new ChannelEncodeBean();
					AliyunChannelEncodeBean mAliyunChannelEncodeBean = new AliyunChannelEncodeBean();
					if(!mJsonObject3.has("Data")){
						msg.arg1 = 1;
						msg.arg2 = -10;
						return;
					}
					
					JSONObject mJsonObject4 = mJsonObject3.getJSONObject("Data");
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
						
						mChannelEncodeBean.setIotid(ch+"");
						// The flat reply is always named CH01, whatever the requested channel.
						mChannelEncodeBean.setChannelName("CH"+"01");
						mChannelEncodeBean.setmAliyunChannelEncodeBean(mAliyunChannelEncodeBean);
					}else{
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
						// InBit is optional; without it the bean keeps its default.
						if(mJsonObject5.has("InBit")){
							mAliyunChannelEncodeBean.setInBit(mJsonObject5.getInt("InBit"));
						}
						
						mChannelEncodeBean.setIotid(ch+"");
						// Pads single-digit channels, so channel 3 gives "CH03" and channel 12
						// gives "CH12".
						mChannelEncodeBean.setChannelName(ch < 10 ? "CH0"+ch : "CH"+ch);
						mChannelEncodeBean.setmAliyunChannelEncodeBean(mAliyunChannelEncodeBean);
					}
				}
				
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
	 * arg1 0 only means the transfer succeeded; whether the device accepted the settings is the
	 * boolean result data, true only for Result 0.
	 */
	public void setChannelEcondeConfigRes(Message msg) {
		try{
			I8HReplayRequsetBean mI8HReplayRequsetBean = (I8HReplayRequsetBean)msg.obj;
			byte[] bytes = new byte[2*1024*1024];
			int []length = new int[2];
			String funName = "";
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
				boolean isRes = false;
				if(mJsonObject3.getInt("Result") == 0){
					isRes = true;
				}
				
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
	 * Reports arg1 0 with a RecordPlanBean on Result 0, arg1 0 with null data on a nonzero Result,
	 * and arg1 1 with -10 when Data is absent.
	 */
	public void getRecordPlanRes(Message msg) {
		try{
			I8HReplayRequsetBean mI8HReplayRequsetBean = (I8HReplayRequsetBean)msg.obj;
			byte[] bytes = new byte[2*1024*1024];
			int []length = new int[2];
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
				RecordPlanBean mRecordPlanBean = null;
				if(mJsonObject3.getInt("Result") == 0){
					if(!mJsonObject3.has("Data")){
						msg.arg1 = 1;
						msg.arg2 = -10;
						return;
					}
					
					JSONObject mJsonObject4 = mJsonObject3.getJSONObject("Data");
					// Both branches copy the same keys; a key missing from Data leaves the bean's
					// default value.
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
}
