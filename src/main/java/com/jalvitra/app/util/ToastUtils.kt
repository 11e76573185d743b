/*
 * Shows a short Toast using App.application as the context and skips null messages.
 */
package com.jalvitra.app.util

import android.widget.Toast
import com.jalvitra.app.App

object ToastUtils {

    fun showToast(msg: String?) {
        if (msg != null) {
            Toast.makeText(App.application, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
