/*
 * Gates the first launch on the agreement: if MMKV has no read flag, AgreementDialog is shown,
 * where declining ends the process and accepting saves the flag and goes to MainActivity. When the
 * flag is already set, the app goes straight to MainActivity.
 */
package com.jalvitra.app.activity

import android.content.Intent
import com.jalvitra.app.R
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.dialog.AgreementDialog
import com.jalvitra.app.util.MMKVUtils
import kotlin.system.exitProcess

class SplashActivity : BaseActivity() {

    override fun initData() {
        if(!MMKVUtils.getIsReadProtocol()){
            // finish() alone would leave the process running, and exitProcess(0) ends it at once.
            AgreementDialog.showDialog(supportFragmentManager,{finish();exitProcess(0)},{
                MMKVUtils.saveIsReadProtocol()
                toHome()
            })
        }else{
            toHome()
        }

    }

    private fun toHome(){
        startActivity(Intent(this,MainActivity::class.java))
        finish()
    }

    private fun toLogin(){
        startActivity(Intent(this,LoginActivity::class.java))
        finish()
    }

    override fun initView() {

    }

    override fun layoutId(): Int {
       return  R.layout.activity_splash
    }
    override fun hasTitleBar(): Boolean {
        return false
    }
}
