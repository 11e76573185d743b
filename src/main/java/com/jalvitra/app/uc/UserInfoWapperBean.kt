package com.jalvitra.app.uc

import com.jalvitra.app.bean.VipOrderBean

/**
 * Answer of my/private/getUserMessage: the user and the current VIP order, if any.
 */
class UserInfoWapperBean {
    var user: UserInfoBean? = null
    /**
     * Null when the user has no current VIP order.
     */
    var vipOrder: VipOrderBean? = null
}
