/*
 * Robolectric shadow for the AMap location client that stops it from starting any real location
 * work: the constructor and setLocationOption do nothing, setLocationListener keeps the registered
 * listener, and startLocation only counts its calls. Tests in this package read listener and
 * starts directly, and can call the listener themselves to hand a location fix to the code under
 * test.
 */
package com.solvero.zhumadian.home;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Keeps the AMap client off the network in tests; a test delivers the fix to its listener.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    /**
     * Static, because the test reaches the listener through the class and not through the shadowed
     * client; reset clears it and the counter before each test.
     */
    static AMapLocationListener listener;
    static int starts;

    @Resetter
    public static void reset() {
        listener = null;
        starts = 0;
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener locationListener) {
        listener = locationListener;
    }

    @Implementation
    protected void startLocation() {
        starts++;
    }
}
