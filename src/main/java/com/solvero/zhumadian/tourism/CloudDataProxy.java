package com.solvero.zhumadian.tourism;

import com.solvero.zhumadian.base.BaseApplication;
import com.solvero.zhumadian.base.db.UserDBManager;

public class CloudDataProxy {
    /**
     * The signed-in user's token from the user table; null when nobody is signed in.
     */
    public static String getToken() {
        return UserDBManager.getInstance(BaseApplication.getAppContext()).getUser().getToken();
    }
}
