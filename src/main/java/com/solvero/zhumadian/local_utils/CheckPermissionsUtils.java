/*
 * Finds which of the given permissions the app still lacks and asks for only those through a
 * fragment. The caller's listener is kept in one shared field until the result comes back. Because
 * the singleton holds a single pending listener, a second request made before the first is
 * answered replaces it, and the first listener is never called.
 */
package com.solvero.zhumadian.local_utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for missing runtime permissions through a fragment. The fragment must pass its
 * onRequestPermissionsResult on to {@link #onRequestPermissionsResult}, which answers the
 * listener of the latest request.
 */
public class CheckPermissionsUtils {
    /**
     * Matched in onRequestPermissionsResult so that results of other requests the fragment makes
     * are ignored.
     */
    private static final int REQUEST_CODE = 100;
    private static final CheckPermissionsUtils INSTANCE = new CheckPermissionsUtils();
    /**
     * The fine and coarse location pair, a ready-made permissions argument for
     * requestPermissionsFragment.
     */
    public String[] neededPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private CheckPermissionsListener listener;

    public static CheckPermissionsUtils getInstance() {
        return INSTANCE;
    }

    public void requestPermissionsFragment(Activity activity, Fragment fragment, String[] permissions, CheckPermissionsListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When nothing is missing, the listener is answered at once, without being stored and
        // without a system prompt.
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        this.listener = listener;
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * An interrupted request (no results) counts as refused.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // Cleared before the callback, so a repeated or late result is dropped. The listener may
        // also start a new request from inside its own callback without that request being wiped.
        CheckPermissionsListener current = listener;
        listener = null;
        // Example: results [GRANTED, DENIED] for fine and coarse location give onDenied([coarse]).
        // An empty results array gives onDenied with an empty list.
        if (grantResults.length > 0 && denied.isEmpty()) {
            current.onGranted();
        } else {
            current.onDenied(denied);
        }
    }
}
