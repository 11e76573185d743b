/*
 * Holds a promoter's commission totals and one money change record, with every field a string that
 * defaults to empty.
 */
package com.jalvitra.app.bean

import java.io.Serializable

/**
 * No serialVersionUID is declared, so serialization derives one from the class shape, and adding
 * or removing fields changes it.
 */
class PromoterBean : Serializable {
    /** 累计佣金  */
    var rmbTotal = ""
    /** 可提现佣金  */
    var rmbBalance = ""
    /** 有效邀请数额  */
    var inviteCount = ""
    /** 团队月付款数额  */
    var teamPayCount = ""

    var changeMoney = ""
    var createTime = ""
    var withdrawState = ""
    /** 1提现  */
    var changeReason = ""
    var payUserName = ""
    var payUserPhone = ""
    var payUserHeadimage = ""
    var superUserSplitMoney = ""
}
