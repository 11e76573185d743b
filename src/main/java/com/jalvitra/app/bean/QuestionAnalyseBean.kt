package com.jalvitra.app.bean

/**
 * Every field, including id, number, years and difficulty, is a String defaulting to empty, so
 * numeric values must be parsed before comparing or adding them.
 */
class QuestionAnalyseBean {
    var id = ""
    /** 编号  */
    var number = ""
    /** 科目  */
    var suject = ""
    /** 年级  */
    var grade = ""
    /** 题干所属位置，是那种那种类型  */
    var source = ""
    /** 考试年份  */
    var years = ""
    /** 练习册  */
    var exerciseBook = ""
    /** 知识点外键  */
    var knowledgeValue = ""
    /** 题目类型外键  */
    var questionType = ""
    /** 难易程度  */
    var difficulty = ""
    /** 类型或者题目名称  */
    var topic = ""
    /** 定义题干或者讲解内容  */
    var stem = ""
    /** 定义选择答案  */
    var optionsAnswer = ""
    /** 定义正确的答案  */
    var correctAnswer = ""
    /** 题目解析  */
    var parse = ""
    /** 对应名称和id  */
    var videoId = ""
    var videoUrl = ""
    /** 校园讲堂用来播放哪一部分  */
    var videoNumber = ""
    var videoName = ""
    /** 上学期下学期  */
    var semester = ""
}
