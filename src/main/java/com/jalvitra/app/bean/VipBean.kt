/*
 * Holds one membership package's display text, price, validity, rights and notices, plus the name,
 * images and counts of its bound course or Blu-ray course system.
 */
package com.jalvitra.app.bean

class VipBean {
    /**
     * 会员id
     */
    var vipId = ""
    /**
     * 首页显示图
     */
    var thumbnail = ""
    /**
     * 套餐名称
     */
    var name = ""
    /**
     * 副标题
     */
    var subtitle = ""
    /**
     * 套餐价格
     */
    var price = ""
    /**
     * 套餐包含json
     */
    var packageJson = ""
    /**
     * 有效期限
     */
    var dateCount = ""
    /**
     * 上线总套餐数量
     */
    var amount = ""
    /**
     * 会员权益
     */
    var equities = ""
    /**
     * 购买须知
     */
    var buyInform = ""
    /**
     * 使用指导
     */
    var useInform = ""
    var orderNumber = ""
    /**
     * ifBuy and category are Ints starting at 0, while every other scalar, even price and counts,
     * is a String.
     */
    var ifBuy = 0
    var category = 0
    /**
     * 绑定的课程/蓝光课系统名称
     */
    var sysName = ""
    /**
     * 绑定的课程/蓝光课系统副标题
     */
    var sysSubtitle = ""
    /**
     * 绑定的课程/蓝光课系统首页显示图
     */
    var sysThumbnail = ""
    /**
     * 过期时间
     */
    var expirationTime = ""
    /**
     * 已激活数量
     */
    var surplusAmount = ""
    /**
     * 绑定的课程/蓝光课系统总上架数量
     */
    var sysAmount = ""
    /**
     * 绑定的课程/蓝光课系统套餐名称
     */
    var sysPackageJson = ""

    /**
     * Both lists start as null, not empty, so callers must null-check them before iterating.
     */
    var photoList: List<String>? = null
    var courseList: List<CourseBean>? = null
}
