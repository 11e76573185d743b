// Stand-in for XXPermissions (com.hjq.permissions): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions granted; allGranted is true when every asked permission was granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions refused; doNotAskAgain is true when Android will not ask the user again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
