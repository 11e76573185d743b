/*
 * Wraps one mutable WxUserBean so it can be passed around as a single object.
 */
package com.jalvitra.app.event

import com.jalvitra.app.bean.WxUserBean

class WechatEvent(
    var user: WxUserBean
)
