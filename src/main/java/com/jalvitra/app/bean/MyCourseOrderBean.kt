/*
 * Holds one course order; the nested course stays null until assigned, and price is a string.
 */
package com.jalvitra.app.bean

class MyCourseOrderBean {
    var course: CourseBean? = null
    var objectId = 0
    var orderNumber = ""
    var category = ""
    var thumbnail = ""
    var objectName = ""
    var objectJson = ""
    var source = ""
    var price = ""
    var createTime = ""
}
