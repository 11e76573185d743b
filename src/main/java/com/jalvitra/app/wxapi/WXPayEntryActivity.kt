/*
 * Activity that WeChat opens with the result of a payment. It forwards a PayResp to the static
 * weixinCallback and then closes. The paying screen has to set weixinCallback before starting the
 * payment; if it is null, the result is dropped.
 */
package com.jalvitra.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * Receives WeChat Pay's answer and hands it to the callback that the paying screen set.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        /**
         * Replaced by each paying screen and not cleared once a result arrives.
         */
        var weixinCallback: WeixinCallback? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!WxLogin.api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WxLogin.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is PayResp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                weixinCallback?.success()
            } else {
                // Any non-OK code, a user cancel included, ends up here; a null errStr becomes an
                // empty string.
                weixinCallback?.failed(resp.errStr ?: "")
            }
        }
        // Responses that are not payments are ignored but still close the activity.
        finish()
    }
}
