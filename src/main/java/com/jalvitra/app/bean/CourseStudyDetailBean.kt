/*
 * Holds a course's study details as mutable properties with no logic; the coupon and trial-study
 * beans stay null until assigned, and other fields start empty or zero.
 */
package com.jalvitra.app.bean

class CourseStudyDetailBean {
    var coupon: CourseCouponBase? = null
    var studyRecord =
        ""
    var ifBuy = 0//是否购买了课程，1：已购买，0：未购买
    var ifVipOrder = 0 //是否是vip，0：不是，1：是
    var vipOrderCount = "" //剩余次数
    var isBookAdded = 0
    var tryStudyBean: CourseTryStudyBean? = null

    /**
     * Coupon amounts and dates are kept as strings that default to empty, not as numbers or dates.
     */
    class CourseCouponBase {
        var createBy = ""
        var createTime = ""
        var updateBy = ""
        var updateTime = ""
        var remark = ""
        var couponId = ""
        var objectId = ""
        var objectName = ""
        var discountAmount = ""
        var explain = ""
        var disuseDate = ""
        var userPhones = ""
        var state = ""
        var name = ""
        var category = ""
        var content = ""
        var createUid = ""
        var updateUid = ""
        var searchValue = ""
    }
}
