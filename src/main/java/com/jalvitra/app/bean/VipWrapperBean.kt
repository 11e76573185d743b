/*
 * Wraps a nullable VipBean with counts kept as Ints, not Strings.
 */
package com.jalvitra.app.bean

class VipWrapperBean {
    var detils: VipBean? = null
    var ifBuy = 0
    var sysAmount = 0
    var surplusAmount = 0
}
