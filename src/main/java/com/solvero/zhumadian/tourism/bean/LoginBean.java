package com.solvero.zhumadian.tourism.bean;

import com.solvero.zhumadian.base.db.UserInfoBean;

/**
 * Answer to a sign-in (LoginActivity): code 200 with the user, else a message.
 */
public class LoginBean {
    private int code;
    private String msg;
    private UserInfoBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserInfoBean getData() {
        return data;
    }
}
