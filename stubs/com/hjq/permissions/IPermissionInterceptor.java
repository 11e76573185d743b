// Stand-in for XXPermissions (com.hjq.permissions): lets the app step in when a request ends, e.g.
// to tell the user why a refused permission is needed. By default the result goes straight to the
// callback.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    default void grantedPermissionRequest(Activity activity, List<String> allPermissions,
            List<String> grantedPermissions, boolean allGranted, OnPermissionCallback callback) {
        callback.onGranted(grantedPermissions, allGranted);
    }

    default void deniedPermissionRequest(Activity activity, List<String> allPermissions,
            List<String> deniedPermissions, boolean doNotAskAgain, OnPermissionCallback callback) {
        callback.onDenied(deniedPermissions, doNotAskAgain);
    }
}
