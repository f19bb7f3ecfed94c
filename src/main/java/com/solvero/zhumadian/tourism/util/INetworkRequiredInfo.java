package com.solvero.zhumadian.tourism.util;

import android.app.Application;

/**
 * What the network layer needs to know about the app.
 */
public interface INetworkRequiredInfo {
    Application getApplicationContext();

    boolean isDebug();

    String getAppVersionName();

    String getAppVersionCode();
}
