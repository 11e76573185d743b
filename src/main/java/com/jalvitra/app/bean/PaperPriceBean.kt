/*
 * Mutable price summary that pairs a paper with a VIP item and an optional coupon.
 */
package com.jalvitra.app.bean

class PaperPriceBean {
    var price: String = ""
    var ifVipOrder: String = "" // vip条目合并订单
    var coupon: CouponBean? = null // 优惠券
    var paperPrice: String = "" // 试题包价格
    var paperName: String = "" // 试题包名称
    var paperId: String = "" // 试题包ID
    var vipName: String = "" // vip名称
    var vipInfo: String = ""
    var vipPrice: String = "" // vip价格
    var vipId: String = ""
    /**
     * Defaults to true, while the other properties default to empty or null.
     */
    var isCheckedPaper: Boolean = true
}
