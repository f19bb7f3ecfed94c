package com.solvero.zhumadian.live.liteav;

import android.content.Context;

/**
 * The live room singleton, created with the application context on first use.
 */
public class MLVBLiveRoomImpl {
    private static MLVBLiveRoomImpl instance;
    private final Context context;

    private MLVBLiveRoomImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MLVBLiveRoomImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new MLVBLiveRoomImpl(context);
        }
        return instance;
    }
}
