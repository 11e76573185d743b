package com.jalvitra.app.wxapi

/**
 * Told by WXPayEntryActivity how a WeChat payment ended.
 */
abstract class WeixinCallback {
    abstract fun success()
    /**
     * msg is never null. It is empty when WeChat sends no text.
     */
    abstract fun failed(msg: String)
}
