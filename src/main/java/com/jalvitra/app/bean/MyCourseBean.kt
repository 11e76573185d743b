/*
 * Holds one course entry; ifPay and objectId are integers that default to zero.
 */
package com.jalvitra.app.bean

class MyCourseBean {
    var ifPay = 0
    var objectId = 0
    var thumbnail = ""
    var objectName = ""
    var objectJson = ""
    var category = ""
}
