/*
 * Application subclass that keeps the application context in a static field for code that has no
 * context of its own.
 */
package com.solvero.zhumadian.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // getAppContext returns null until this line has run.
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
