package com.jalvitra.app.bean

/**
 * All fields default to "" and are kept as strings, amounts and dates included.
 */
class CouponBean{
    var category=""//卡券类型
    var couponId=""//优惠券id
    var name=""//优惠券名称
    var discountAmount=""//满赠金额
    var disuseDate=""//失效时间
    var explains=""//使用说明
    var objectId=""//对象id
}
