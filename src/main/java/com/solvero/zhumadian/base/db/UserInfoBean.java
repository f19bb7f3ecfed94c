package com.solvero.zhumadian.base.db;

/**
 * The signed-in user as the user table keeps it; user id 0 means nobody is signed in.
 */
public class UserInfoBean {
    private long userId;
    private String account;
    private String token;

    public UserInfoBean() {
    }

    UserInfoBean(long userId, String account, String token) {
        this.userId = userId;
        this.account = account;
        this.token = token;
    }

    public long getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
