/*
 * Activity that WeChat opens with its answer to a sign-in request. handleIntent passes the intent
 * to onReq or onResp. Only a successful SendAuth response goes on to loginByCode; every other
 * outcome just finishes the activity. loginByCode posts the code to OPENID_LOGIN and, on success,
 * branches on the static flag. Flag 1 posts a WechatEvent carrying the parsed WxUserBean.
 * Otherwise a non-empty token is saved and MainActivity starts in a fresh task, and an empty token
 * opens UserBindPhoneActivity with the raw JSON. The flag lives in the companion and keeps its
 * last value, so whoever starts a sign-in has to set it first.
 */
package com.jalvitra.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.JsonObject
import com.jalvitra.app.activity.MainActivity
import com.jalvitra.app.activity.UserBindPhoneActivity
import com.jalvitra.app.bean.WxUserBean
import com.jalvitra.app.event.WechatEvent
import com.jalvitra.app.net.ApiConst
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.GsonUtils
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.uc.UserCenter
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Receives WeChat's sign-in answer. The code goes to appLoginByOpneid, which answers the WeChat
 * user (WxUserBean fields) and, when that user has an account, its token. Flag 0 signs in (or
 * asks for a phone to bind first); flag 1 hands the WeChat user to the profile editor.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        /**
         * Starts at 0 in each process; nothing resets it after an answer.
         */
        private var flag = 0

        fun setFlag(flag: Int) {
            this.flag = flag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // False means the intent was not a WeChat message, and the activity has nothing to show.
        if (!WxLogin.api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent current when an existing instance receives the new answer.
        setIntent(intent)
        WxLogin.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            loginByCode(resp.code)
        } else {
            finish()
        }
    }

    private fun loginByCode(code: String) {
        HttpClient.postJson(ApiConst.OPENID_LOGIN)
            .content(HttpClient.jsonBuilder().addParam("code", code).build())
            .build()
            .execute(object : NetworkCallback<JsonObject?>() {
                override fun onBizError(baseBean: BaseBean<JsonObject?>?) {
                    // A rejected code ends the flow without starting any screen.
                    finish()
                }

                override fun onBizSuccess(baseBean: BaseBean<JsonObject?>) {
                    // A null data becomes "{}". With flag 0 the token lookup then gives "", so the
                    // bind-phone screen opens with "{}". With flag 1 Gson yields an empty
                    // WxUserBean.
                    val info = baseBean.data?.toString() ?: "{}"
                    if (flag == 1) {
                        EventBus.getDefault().post(WechatEvent(GsonUtils.gson.fromJson(info, WxUserBean::class.java)))
                    } else {
                        val token = JSONObject(info).optString("token")
                        if (token.isNotEmpty()) {
                            UserCenter.saveToken(token)
                            startActivity(Intent(this@WXEntryActivity, MainActivity::class.java).apply {
                                // CLEAR_TASK together with NEW_TASK removes the sign-in screens
                                // underneath, so Back does not return to them.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            })
                        } else {
                            // No account yet: UserBindPhoneActivity reads the WeChat user from "info".
                            startActivity(Intent(this@WXEntryActivity, UserBindPhoneActivity::class.java).putExtra("info", info))
                        }
                    }
                    // Reached on every success branch, after the next screen or the event has been
                    // started.
                    finish()
                }
            })
    }
}
