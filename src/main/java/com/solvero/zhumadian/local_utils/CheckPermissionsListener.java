/*
 * Receives the outcome of a runtime permission request from CheckPermissionsUtils.
 */
package com.solvero.zhumadian.local_utils;

import java.util.List;

public interface CheckPermissionsListener {
    void onGranted();

    void onDenied(List<String> deniedList);
}
