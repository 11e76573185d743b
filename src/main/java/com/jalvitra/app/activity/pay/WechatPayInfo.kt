/*
 * Carries the WeChat Pay fields as strings, named like the keys callWeixinPay reads.
 */
package com.jalvitra.app.activity.pay

data class WechatPayInfo(
    val appid: String,
    val noncestr: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
