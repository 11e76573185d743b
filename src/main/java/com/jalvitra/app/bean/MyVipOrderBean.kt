/*
 * Pairs a VIP order's details with its course list; both start null.
 */
package com.jalvitra.app.bean

class MyVipOrderBean {
    var objectList: List<MyCourseBean>? = null
    var orderDetils: VipOrderBean? = null
}
