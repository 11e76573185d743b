/*
 * Initializes app-wide libraries once per process, keeping the Application instance in a companion
 * field so other code can reach it globally.
 */
package com.jalvitra.app

import android.app.Application
import com.hjq.toast.ToastUtils
import com.jalvitra.app.wxapi.WxLogin
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

class App : Application() {

    companion object {
        lateinit var application: Application
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before initSDK, which passes this field to each library it sets up.
        application = this
        initSDK()
    }

    private fun initSDK() {
        MMKV.initialize(application)

        ToastUtils.init(application)

        WxLogin.initWx(application)

        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }

}
