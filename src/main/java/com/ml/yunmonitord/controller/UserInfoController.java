package com.ml.yunmonitord.controller;

import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.EventType;
import com.ml.yunmonitord.util.SharedPreferencesUtils;

/**
 * Keeps the signed-in user. A signed-in user is remembered in the preferences, so the next start
 * needs no sign-in.
 */
public class UserInfoController extends BaseController {
    private static final String KEY_USER = "user_info";
    private static UserInfoController mUserInfoController;
    private UserInfoBean mUserInfoBean;
    private final Gson mGson = new Gson();

    public static synchronized UserInfoController getInstance() {
        if (mUserInfoController == null) {
            mUserInfoController = new UserInfoController();
        }
        return mUserInfoController;
    }

    private UserInfoController() {
        String json = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, KEY_USER, null);
        if (!TextUtils.isEmpty(json)) {
            mUserInfoBean = mGson.fromJson(json, UserInfoBean.class);
            IoTCloud.getInstance().accounts().resumeSession(mUserInfoBean.getAccount(), mUserInfoBean.getUserId(),
                    mUserInfoBean.getUserNick(), mUserInfoBean.getToken());
        }
    }

    /**
     * The signed-in user, or null.
     */
    public UserInfoBean getUserInfoBean() {
        return mUserInfoBean;
    }

    /**
     * Signs in through the cloud. The reply goes to the bus tag "StartActivity" as
     * USER_LOGIN_FOR_PASSWORD: arg1 0 with the user, or arg1 1 with the error text.
     */
    public void loginForPassword(String account, String password) {
        IoTCloud.getInstance().accounts().login(account, password, (code, data) -> {
            Message message = Message.obtain(null, EventType.USER_LOGIN_FOR_PASSWORD);
            if (code == IoTCloud.CODE_SUCCESS) {
                setUserInfoBean(mGson.fromJson(data, UserInfoBean.class));
                message.arg1 = 0;
                message.obj = mUserInfoBean;
            } else {
                message.arg1 = 1;
                message.arg2 = code;
                message.obj = MyApplication.getInstance().getString(R.string.password_error);
            }
            LiveDataBusController.getInstance().sendBusMessage("StartActivity", message);
        });
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        mUserInfoBean = userInfoBean;
        SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, KEY_USER,
                userInfoBean == null ? null : mGson.toJson(userInfoBean));
    }

    /**
     * Signs out and forgets the user.
     */
    public void logout() {
        if (mUserInfoBean != null) {
            IoTCloud.getInstance().accounts().logout(mUserInfoBean.getToken());
        }
        setUserInfoBean(null);
    }
}
