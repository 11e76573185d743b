/*
 * Writes debug log lines prefixed with the current thread's name.
 */
package com.jalvitra.app.util

import android.util.Log

object LogUtils {

    fun logD(tag: String? = "LogUtils", msg: String) {
        Log.d(tag, "线程：${Thread.currentThread().name} === $msg")
    }
}
