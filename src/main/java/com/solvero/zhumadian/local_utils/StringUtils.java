package com.solvero.zhumadian.local_utils;

import android.text.TextUtils;

public class StringUtils {

    /**
     * The district when there is one, otherwise the city.
     */
    public static String extractLocation(String city, String district) {
        return TextUtils.isEmpty(district) ? city : district;
    }
}
