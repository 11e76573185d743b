/*
 * Holds one membership order: the buyer, the bought system's details and counts, its coupon, order
 * number and price.
 */
package com.jalvitra.app.bean

class VipOrderBean {
    var userId = ""
    var sysVipId = ""
    var sysName = ""
    var sysSubtitle = ""
    var sysThumbnail = ""
    var sysPrice = ""
    var courseList: List<CourseBean>? = null
    var expirationTime = ""
    /**
     * 包含数量
     */
    var surplusAmount = ""
    /**
     * 系统总上线数量
     */
    var sysAmount = ""
    /**
     * category starts as the String "1", unlike VipBean's category, which is an Int starting at 0.
     */
    var category = "1"
    var sysDateCount = ""
    var couponId = ""
    var couponPrice = ""
    var orderNumber = ""
    var price = ""
    var sysPackageJson = ""
    var ifHave = 0
    var state = 0
}
