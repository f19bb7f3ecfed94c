// Stand-in for the Tencent IM SDK V2TIMSDKConfig: holds the log level.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    int logLevel;

    public void setLogLevel(int level) {
        logLevel = level;
    }
}
