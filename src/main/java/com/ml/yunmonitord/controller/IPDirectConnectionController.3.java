package com.ml.yunmonitord.controller;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.ParameterVerifyBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.util.EncryptionUtil;
import com.ml.yunmonitord.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import org.json.JSONException;
import org.json.JSONObject;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {

	public void editDeviceName(I8HDeviceInfo deviceInfo, String dName){
		UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
		String dIsCloudUserId=null;
		if (userInfoBean!=null) {
			dIsCloudUserId=userInfoBean.getUserId();
		}else {
			dIsCloudUserId="0";
		}
		// A user id of "0", also used when no user is signed in, keeps the rename local; any other
		// id sends it to the server.
		if ("0".equals(dIsCloudUserId)) {
			synchronized (lock) {
				DB.getInstance().updataI8HDeviceInfo(dIsCloudUserId,deviceInfo.getSerialNo(),deviceInfo.getIp(),deviceInfo.getPort(),deviceInfo.getUserName(),deviceInfo.getPassWord(),dName,deviceInfo.getDVRType());
				// The serial number must already be a key in map, or this throws.
				map.get(deviceInfo.getSerialNo()).setDeviceName(dName);
			}
			updataUIData();
			// The same what code 20490 is used for the server request, with arg1 1 instead of 0.
			sendLiveDataMessage("I8HDeviceFragment",Message.obtain(null, 20490, 0, 0));
			sendLiveDataMessage("DeviceSet4DirectFragment",Message.obtain(null, 20490, 0, 0));
		}else {
			editI8hDeviceToService(deviceInfo,dName);
		}
	}

	private void editI8hDeviceToService(I8HDeviceInfo deviceInfo, String dName){
		try{
			// Only reached for a non-"0" user id, so a signed-in user exists here.
			UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
			ParcelablePoolObject pobject=Model.peekInstance().getPoolObject();

			Bundle bundle=pobject.getData();
			JSONObject requestJsonObj = new JSONObject();

			// This list feeds the digest sent as "encode", so keep its values and order in step
			// with the fields below. The port goes in as text, for example 8000 becomes "8000".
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
			ParameterVerifyBean parameterVerifyBean = EncryptionUtil.httParameterMd5(argumentsList);

			requestJsonObj.put("userId", userInfoBean.getUserId());
			requestJsonObj.put("vendor", MyApplication.getMyApplication().getString(R.string.app_vendor));
			requestJsonObj.put("token", userInfoBean.getToken());
			requestJsonObj.put("state", parameterVerifyBean.randomIndexString);
			requestJsonObj.put("encode", parameterVerifyBean.md5VerifyString);

			requestJsonObj.put("serialNo", deviceInfo.getSerialNo());
			requestJsonObj.put("ip", deviceInfo.getIp());
			requestJsonObj.put("port", deviceInfo.getPort());
			requestJsonObj.put("nickName", dName);
			requestJsonObj.put("userName", deviceInfo.getUserName());
			requestJsonObj.put("password", deviceInfo.getPassWord());
			requestJsonObj.put("type",deviceInfo.getDVRType());
			bundle.putString("httpRequest", requestJsonObj.toString());

			Message message=Message.obtain(null, 20490, 1, 0, pobject);
			Model.peekInstance().request(message, this);
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private I8HDeviceInfo formatI8HDeviceInfo(long operator,byte[] data,String dName, String dLocalIp, String dLocalPort, String dusername, String dpassword){
		I8HDeviceInfo i8HDeviceInfo=null;
		try {
			String resultStr = new String(data,"UTF-8");
			// Drops anything after the last '}'. With no '}' at all the text becomes empty.
			resultStr = resultStr.substring(0,resultStr.lastIndexOf("}")+1);

			Gson gson = new Gson();
			Log.e("IPDirectController","formatI8HDeviceInfo="+resultStr);
			i8HDeviceInfo = gson.fromJson(resultStr, I8HDeviceInfo.class);
			i8HDeviceInfo.setDeviceName(dName);
			i8HDeviceInfo.setOperator(operator);
			i8HDeviceInfo.setIp(dLocalIp);
			// A non-numeric port throws NumberFormatException, which the catch below does not
			// handle.
			i8HDeviceInfo.setPort(Integer.parseInt(dLocalPort));
			i8HDeviceInfo.setUserName(dusername);
			i8HDeviceInfo.setPassWord(dpassword);
			i8HDeviceInfo.setIsLogin(1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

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
	 * Same parsing, but the name and local connection fields are copied from an existing record.
	 */
	private I8HDeviceInfo formatI8HDeviceInfo(long operator, byte[] data, I8HDeviceInfo i8HDeviceInfo){
		I8HDeviceInfo mI8HDeviceInfo=null;
		try {
			String resultStr = new String(data,"UTF-8");
			resultStr = resultStr.substring(0,resultStr.lastIndexOf("}")+1);
			Gson gson = new Gson();
			mI8HDeviceInfo = gson.fromJson(resultStr, I8HDeviceInfo.class);
			mI8HDeviceInfo.setDeviceName(i8HDeviceInfo.getDeviceName());
			mI8HDeviceInfo.setOperator(operator);
			mI8HDeviceInfo.setIp(i8HDeviceInfo.getIp());
			mI8HDeviceInfo.setPort(i8HDeviceInfo.getPort());
			mI8HDeviceInfo.setUserName(i8HDeviceInfo.getUserName());
			mI8HDeviceInfo.setPassWord(i8HDeviceInfo.getPassWord());
			mI8HDeviceInfo.setIsLogin(1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return mI8HDeviceInfo;
	}

	enum I8HStatus {
		I8H_UNINITIALIZED,  //未进行初始化
		I8H_INITIALIZING,//正在初始化
		I8H_INITIALIZED//初始化完成
	}
	/**
	 * Returns true only when initialized. If uninitialized, this starts initialization and returns
	 * false, so the caller has to try again later.
	 */
	public boolean checkI8HStatus(){
		if (getNowI8HStatus()==I8HStatus.I8H_INITIALIZED) {
			return true;
        }else if (getNowI8HStatus()==I8HStatus.I8H_INITIALIZING) {
			ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getInstance().getResources().getString(R.string.i8h_initializing));
		}else if (getNowI8HStatus()==I8HStatus.I8H_UNINITIALIZED) {
			initI8H();
			ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getInstance().getResources().getString(R.string.i8h_initializing));
		}
        return false;
	}

	Map<String, I8HDeviceInfo> map ;
	Integer lock;
	/** 待执行的本地任务队列 */
	LinkedBlockingDeque<Message> taskPerformed;
	boolean taskRunFlag;
	// 执行本地任务 （同一时间只能一个本地任务在执行）
	private void taskRun(){
		CompositeDisposable mCom = new CompositeDisposable();
		Observable.create(new ObservableOnSubscribe<Message>() {
			@Override
			public void subscribe(ObservableEmitter<Message> e) throws Exception {
				while (taskRunFlag){
					Message message = taskPerformed.take();
					// Holds the same lock as editDeviceName, so a local task never interleaves
					// with a local rename's database and map update.
					synchronized (lock) {
					 e.onNext(takeRunMessage(message));
					}
				}
			}
		}).subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Observer<Message>() {
			Disposable dis;
			@Override
			public void onSubscribe(Disposable d) {
				mCom.add(d);
				dis = d;
			}

			@Override
			public void onNext(Message value) {
				handleMessage(value);
			}

			@Override
			public void onError(Throwable e) {
				// After an error or completion the worker loop is gone, and queued tasks wait
				// until taskRun is called again.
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

}
