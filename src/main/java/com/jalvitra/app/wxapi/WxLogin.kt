package com.jalvitra.app.wxapi

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The app's link to WeChat: sign-in (answered in WXEntryActivity) and image sharing.
 */
object WxLogin {

    const val APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * Registered by initWx at start; the entry activities hand WeChat's answers to it.
     */
    lateinit var api: IWXAPI

    /**
     * Must run before any other use of api, or the lateinit read throws.
     */
    fun initWx(application: Application) {
        api = WXAPIFactory.createWXAPI(application, APP_ID, true)
        api.registerApp(APP_ID)
    }

    /**
     * Asks WeChat for a sign-in code; WXEntryActivity.setFlag decides what the answer is used for.
     */
    fun loginWx(activity: Activity) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Sent with the request; WeChat returns it in the answer.
        req.state = activity.packageName
        api.sendReq(req)
    }

    /**
     * Shares the bitmap as an image; scene is SendMessageToWX.Req.WXSceneSession (0) or another
     * scene.
     */
    fun sharePic(bitmap: Bitmap, scene: Int) {
        val message = WXMediaMessage(WXImageObject(bitmap))
        // The width is fixed at 150 and the aspect is kept, so 600x400 gives a 150x100 thumbnail.
        // A width of 0 would divide by zero.
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.height / bitmap.width, true))
        val req = SendMessageToWX.Req()
        // The current time makes each share's transaction distinct.
        req.transaction = "img" + System.currentTimeMillis()
        req.message = message
        req.scene = scene
        api.sendReq(req)
    }

    private const val THUMB_SIZE = 150
}
