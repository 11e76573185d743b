package com.jalvitra.app.util.permissions

import android.app.Activity
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.ToastUtils

/**
 * Tells the user when a permission was refused, then passes the answer on.
 */
class PermissionInterceptor : IPermissionInterceptor {

    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback
    ) {
        // When the system will not ask again, the toast points the user to system settings.
        ToastUtils.show(if (doNotAskAgain) "权限已被拒绝，请在系统设置中开启" else "未获得所需权限")
        // The callback still hears of the denial after the toast.
        callback.onDenied(deniedPermissions, doNotAskAgain)
    }
}
