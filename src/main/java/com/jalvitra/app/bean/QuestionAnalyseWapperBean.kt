/*
 * Pairs a nullable question with a favourite counter and a video id.
 */
package com.jalvitra.app.bean

class QuestionAnalyseWapperBean {
    var question: QuestionAnalyseBean? = null
    /** 是否收藏，大于0即已收藏  */
    var ifErrorBook = 0
    /** 视频  */
    var aliyunVideoId = ""
}
