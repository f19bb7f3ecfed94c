// Stand-in for the Tencent IM SDK V2TIMManager (the real one needs native libraries): records the init call.
package com.tencent.imsdk.v2;

import android.content.Context;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    int sdkAppId;
    V2TIMSDKConfig config;
    V2TIMSDKListener listener;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the app id, config and listener; always succeeds. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        this.sdkAppId = sdkAppID;
        this.config = config;
        this.listener = listener;
        return true;
    }
}
