/*
 * Holds fixed addresses of in-app web pages. The first three constants are complete page routes,
 * while courseUrl and helpCourseUrl end in "objectId=", so callers append an id to them.
 */
package com.jalvitra.app.h5

object H5Urls {

    //testpaper页面
    val pagerList: String = "https://app.studyhub.example/apph5/index.html#/pages/textpaper/paperDetail"

    //错题本页面
    val cuotiPage: String = "https://app.studyhub.example/apph5/index.html#/pages/error-book/error-detail"

    //下载中心页面
    val downalodPage: String = "https://app.studyhub.example/apph5/index.html#/pages/error-book/down-error"

    //课程详情页面
    val courseUrl: String = "https://app.studyhub.example/shareweb/index.html#/?objectId="

    //帮助中心，课程详情页面
    val helpCourseUrl: String = "https://app.studyhub.example/shareweb/index.html#/pages/course/jfCourseDetaiil?objectId="


}
