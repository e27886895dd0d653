package com.ml.yunmonitord.controller;

import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.cloud.CloudAccounts;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.EventType;
import com.ml.yunmonitord.util.SharedPreferencesUtils;

import java.util.Arrays;

/**
 * Keeps the signed-in user. A signed-in user is remembered in the preferences, so the next start
 * needs no sign-in. Account changes answer on the bus with the request's code: arg1 0, or arg1 1
 * with the error text in obj.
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

    /**
     * Changes the nickname; answers "UserInfoFragment" and "MyFragment" as EDIT_ALIYUN_USERINFO.
     */
    public void editUserNick(String nick) {
        IoTCloud.getInstance().accounts().setNick(mUserInfoBean.getToken(), nick, (code, data) -> {
            if (code == IoTCloud.CODE_SUCCESS && mUserInfoBean != null) {
                mUserInfoBean.setUserNick(nick);
                setUserInfoBean(mUserInfoBean);
            }
            sendReply(EventType.EDIT_ALIYUN_USERINFO, code, "UserInfoFragment", "MyFragment");
        });
    }

    /**
     * Changes the password when oldPassword is the current one; answers "UserInfoFragment" as
     * EDIT_USER_PASSWORD.
     */
    public void editUserPassword(String oldPassword, String password) {
        IoTCloud.getInstance().accounts().setPassword(mUserInfoBean.getToken(), oldPassword, password,
                (code, data) -> sendReply(EventType.EDIT_USER_PASSWORD, code, "UserInfoFragment"));
    }

    /**
     * Has a verification code sent to the account; answers "ForgetPasswordFragment" as
     * GET_VERIFICATION_CODE_FOR_RESET_PASSWORD.
     */
    public void getResetPasswordCode(String account) {
        IoTCloud.getInstance().accounts().sendCode(account,
                (code, data) -> sendReply(EventType.GET_VERIFICATION_CODE_FOR_RESET_PASSWORD, code, "ForgetPasswordFragment"));
    }

    /**
     * Sets a new password with the code sent; answers "ForgetPasswordFragment" as
     * USER_RESET_PASSWORD.
     */
    public void resetPassword(String account, String verificationCode, String password) {
        IoTCloud.getInstance().accounts().resetPassword(account, verificationCode, password,
                (code, data) -> sendReply(EventType.USER_RESET_PASSWORD, code, "ForgetPasswordFragment"));
    }

    private static void sendReply(int what, int code, String... tags) {
        Message message = Message.obtain(null, what);
        message.arg1 = code == IoTCloud.CODE_SUCCESS ? 0 : 1;
        message.arg2 = code;
        if (code == CloudAccounts.CODE_WRONG_CODE) {
            message.obj = MyApplication.getInstance().getString(R.string.i_verification_code_error);
        } else if (code == CloudAccounts.CODE_WRONG_PASSWORD) {
            message.obj = MyApplication.getInstance().getString(R.string.password_error);
        } else if (code == CloudAccounts.CODE_NO_ACCOUNT) {
            message.obj = MyApplication.getInstance().getString(R.string.i_account_not_exist);
        } else if (code == IoTCloud.CODE_TOKEN_INVALID) {
            message.obj = MyApplication.getInstance().getString(R.string.aliyun_401_error);
        } else if (code != IoTCloud.CODE_SUCCESS) {
            message.obj = MyApplication.getInstance().getString(R.string.operation_failed) + code;
        }
        LiveDataBusController.getInstance().sendBusMessage(Arrays.asList(tags), message);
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
