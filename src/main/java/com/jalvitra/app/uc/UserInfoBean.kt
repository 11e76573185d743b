package com.jalvitra.app.uc

/**
 * The signed-in user as the server sends it; every field is a string. Sign-in answers fill token.
 */
class UserInfoBean {
    /**
     * Empty unless the answer fills it.
     */
    var token = ""
    var userId = ""
    var phone = ""
    var headimage = ""
    var nickName = ""
    var province = ""
    var city = ""
    var grade = ""
    var school = ""
    var studyTimeCount = ""
}
