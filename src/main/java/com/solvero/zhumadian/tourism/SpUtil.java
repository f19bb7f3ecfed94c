/*
 * Reads and writes single values in one private preferences file, "zhumadian", through the
 * application context, so any screen can use it statically. The runtime type of the default (on
 * read) or of the value (on write) picks the typed accessor, with String as the fallback.
 */
package com.solvero.zhumadian.tourism;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvero.zhumadian.base.BaseApplication;

/**
 * Settings kept in the app's SharedPreferences; the default's type picks the stored type.
 */
public class SpUtil {
    private static SharedPreferences sp() {
        return BaseApplication.getAppContext().getSharedPreferences("zhumadian", Context.MODE_PRIVATE);
    }

    /**
     * Example: getParam("k", 0) calls getInt and returns an Integer. A null or String default
     * falls through to getString. Reading a key stored under another type makes SharedPreferences
     * throw ClassCastException.
     */
    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other type, null included, is stored as its String.valueOf text; for example, a
            // Double 1.5 becomes "1.5" and must be read back with a String default.
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk in the background, but the new value is readable from memory at
        // once.
        editor.apply();
    }
}
