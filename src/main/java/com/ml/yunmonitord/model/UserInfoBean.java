/*
 * Holds the signed-in user's id, nickname, account name and token as plain fields. Each field has
 * a getter and a setter, and nothing here checks or transforms the values.
 */
package com.ml.yunmonitord.model;

/**
 * The signed-in user.
 */
public class UserInfoBean {
    private String userId;
    private String userNick;
    private String token;
    private String account;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    /**
     * Returns the token as last stored; it is null until setToken has been called.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
