package com.solvero.zhumadian.live;

import android.content.Context;

/**
 * Live user manager; holds the application context once initContext is called.
 */
public class TCUserMgr {
    private static final TCUserMgr INSTANCE = new TCUserMgr();
    private Context context;

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
