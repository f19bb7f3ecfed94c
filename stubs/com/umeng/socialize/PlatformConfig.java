// Stand-in for UMeng share PlatformConfig: stores each platform's keys.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    /** Platform name -> {appKey, secret[, redirectUrl]}. */
    static final Map<String, String[]> KEYS = new HashMap<>();

    public static void setWeixin(String appId, String secret) {
        KEYS.put("WEIXIN", new String[]{appId, secret});
    }

    public static void setSinaWeibo(String appKey, String secret, String redirectUrl) {
        KEYS.put("SINA", new String[]{appKey, secret, redirectUrl});
    }

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("QQ", new String[]{appId, appKey});
    }
}
