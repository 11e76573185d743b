/*
 * Holds one question or paper record as flat mutable string properties; each starts as an empty
 * string, so reads need no null check except for the three nullable fields at the end.
 */
package com.jalvitra.app.bean

class PaperBean {
    var id: String = ""//试题id
    var questionId: String = ""//试题id
    var subscribeCount: String = ""
    var number: String = ""
    var sort: String = ""
    var exerciseBook: String = ""
    var knowledgeValue: String = ""
    var questionType: String = ""
    var difficulty: String = ""
    var topic: String = ""
    var stem: String = ""
    var optionsAnswer: String = ""
    var correctAnswer: String = ""
    var parse: String = ""
    var thumbnail: String = ""
    var videoUrl: String = ""
    var courseName: String = ""
    var name: String = ""
    var category: String = ""
    var suject: String = ""
    var grade: String = ""
    var semester: String = ""
    var edition: String = ""
    var years: String = ""
    var province: String = ""//省
    var city: String = ""//市
    var region: String = ""//区
    var paperType: String = ""
    var examType: String = ""//考卷类型
    var price: String = ""
    var ifDown: String = ""
    var ifSubscribe: String = ""
    var subjectNumber: String = ""
    /**
     * fileUrl, numberQuestions and numberVideo are the only nullable properties, so callers must
     * handle null here even though each starts as an empty string.
     */
    var fileUrl: String? = ""
    var numberQuestions: String? = ""
    var numberVideo: String? = ""
}
