package com.aliyun.iot.aep.sdk.cloud;

import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.framework.AApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The sign-in part of the cloud stand-in. Any account with a non-empty password signs in; the
 * first sign-in creates the account with that password, later ones must give the password it
 * keeps.
 */
public class CloudAccounts {
    public static final int CODE_EMPTY_FIELD = 1001;
    public static final int CODE_WRONG_PASSWORD = 1002;

    public static class Account {
        public String account;
        public String password;
        public String userId;
        public String nick;
        public String token;
    }

    private final IoTCloud mCloud;
    private final Map<String, Account> mAccounts = new HashMap<>();
    private final Map<String, Account> mTokens = new HashMap<>();

    CloudAccounts(IoTCloud cloud) {
        mCloud = cloud;
    }

    /**
     * Replies {"userId","userNick","token","account"}.
     */
    public synchronized void login(String account, String password, IoTCloud.Callback callback) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            mCloud.reply(callback, CODE_EMPTY_FIELD, "account and password are required");
            return;
        }
        Account a = mAccounts.get(account);
        if (a == null) {
            a = create(account);
            a.password = password;
        } else if (a.password == null) {
            a.password = password;
        } else if (!a.password.equals(password)) {
            mCloud.reply(callback, CODE_WRONG_PASSWORD, "wrong password");
            return;
        }
        if (a.token != null) {
            mTokens.remove(a.token);
        }
        a.token = UUID.randomUUID().toString();
        mTokens.put(a.token, a);
        mCloud.reply(callback, IoTCloud.CODE_SUCCESS, toJson(a));
    }

    /**
     * Takes up the session of a user the app remembers from an earlier start. After a restart
     * the stand-in has forgotten the account, so it is opened again without a password; the next
     * password sign-in sets it.
     */
    public synchronized void resumeSession(String account, String userId, String nick, String token) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return;
        }
        Account a = mAccounts.get(account);
        if (a == null) {
            a = create(account);
            if (userId != null) {
                a.userId = userId;
            }
            if (nick != null) {
                a.nick = nick;
            }
        }
        if (a.token != null) {
            mTokens.remove(a.token);
        }
        a.token = token;
        mTokens.put(token, a);
    }

    public synchronized void logout(String token) {
        Account a = mTokens.remove(token);
        if (a != null) {
            a.token = null;
        }
    }

    /**
     * The account a token belongs to; null (and the SDK's token listener is told) when the token
     * is unknown.
     */
    public synchronized Account checkToken(String token) {
        Account a = token == null ? null : mTokens.get(token);
        if (a == null) {
            IoTCredentialManageImpl.getInstance(AApplication.getInstance()).notifyTokenInvalid();
        }
        return a;
    }

    private Account create(String account) {
        Account a = new Account();
        a.account = account;
        a.userId = "u" + Math.abs(account.hashCode());
        a.nick = account;
        mAccounts.put(account, a);
        return a;
    }

    static String toJson(Account a) {
        try {
            return new JSONObject().put("userId", a.userId).put("userNick", a.nick)
                    .put("token", a.token).put("account", a.account).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
