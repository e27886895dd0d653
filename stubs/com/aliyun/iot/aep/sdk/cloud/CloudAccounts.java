package com.aliyun.iot.aep.sdk.cloud;

import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.framework.AApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The sign-in part of the cloud stand-in. Any account with a non-empty password signs in; the
 * first sign-in creates the account with that password, later ones must give the password it
 * keeps. A signed-in user changes the nickname, or the password by giving the one it keeps; a
 * forgotten password is reset with a verification code the stand-in sends to the account (kept
 * in its outbox).
 */
public class CloudAccounts {
    public static final int CODE_EMPTY_FIELD = 1001;
    public static final int CODE_WRONG_PASSWORD = 1002;
    public static final int CODE_NO_ACCOUNT = 1003;
    public static final int CODE_WRONG_CODE = 1004;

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
    /**
     * The last verification code sent to each account.
     */
    private final Map<String, String> mSentCodes = new HashMap<>();
    private final Random mRandom = new Random();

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
     * Replies the user as login does, with the new nickname.
     */
    public synchronized void setNick(String token, String nick, IoTCloud.Callback callback) {
        Account a = signedIn(token, callback);
        if (a == null) {
            return;
        }
        if (TextUtils.isEmpty(nick)) {
            mCloud.reply(callback, CODE_EMPTY_FIELD, "nickname is required");
            return;
        }
        a.nick = nick;
        mCloud.reply(callback, IoTCloud.CODE_SUCCESS, toJson(a));
    }

    public synchronized void setPassword(String token, String oldPassword, String password, IoTCloud.Callback callback) {
        Account a = signedIn(token, callback);
        if (a == null) {
            return;
        }
        if (a.password != null && !a.password.equals(oldPassword)) {
            mCloud.reply(callback, CODE_WRONG_PASSWORD, "wrong password");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mCloud.reply(callback, CODE_EMPTY_FIELD, "password is required");
            return;
        }
        a.password = password;
        mCloud.reply(callback, IoTCloud.CODE_SUCCESS, "{}");
    }

    /**
     * Sends a new six-digit code to a known account; it replaces any code sent before.
     */
    public synchronized void sendCode(String account, IoTCloud.Callback callback) {
        if (!mAccounts.containsKey(account)) {
            mCloud.reply(callback, CODE_NO_ACCOUNT, "no such account");
            return;
        }
        mSentCodes.put(account, String.format("%06d", mRandom.nextInt(1000000)));
        mCloud.reply(callback, IoTCloud.CODE_SUCCESS, "{}");
    }

    /**
     * The code last sent to the account (what its owner receives), or null.
     */
    public synchronized String sentCode(String account) {
        return mSentCodes.get(account);
    }

    /**
     * Sets a new password when the code is the one last sent; the code is then used up.
     */
    public synchronized void resetPassword(String account, String code, String password, IoTCloud.Callback callback) {
        if (TextUtils.isEmpty(password)) {
            mCloud.reply(callback, CODE_EMPTY_FIELD, "password is required");
            return;
        }
        String sent = mSentCodes.get(account);
        if (sent == null || !sent.equals(code)) {
            mCloud.reply(callback, CODE_WRONG_CODE, "wrong verification code");
            return;
        }
        mSentCodes.remove(account);
        mAccounts.get(account).password = password;
        mCloud.reply(callback, IoTCloud.CODE_SUCCESS, "{}");
    }

    /**
     * The account with this userId, or null.
     */
    synchronized Account byUserId(String userId) {
        for (Account a : mAccounts.values()) {
            if (a.userId.equals(userId)) {
                return a;
            }
        }
        return null;
    }

    private Account signedIn(String token, IoTCloud.Callback callback) {
        Account a = checkToken(token);
        if (a == null) {
            mCloud.reply(callback, IoTCloud.CODE_TOKEN_INVALID, "token invalid");
        }
        return a;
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
