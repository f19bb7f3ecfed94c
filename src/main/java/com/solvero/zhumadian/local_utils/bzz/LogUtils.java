/*
 * Singleton that writes debug messages to Android's Log under the fixed tag "LogUtils".
 */
package com.solvero.zhumadian.local_utils.bzz;

import android.util.Log;

public class LogUtils {
    private static final LogUtils INSTANCE = new LogUtils();

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public void d(String msg) {
        Log.d("LogUtils", msg);
    }
}
