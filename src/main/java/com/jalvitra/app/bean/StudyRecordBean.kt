package com.jalvitra.app.bean

/**
 * userId, courseId and pointId are Ints defaulting to 0, while grade, semester and subject stay
 * Strings.
 */
class StudyRecordBean {
    /** 用户ID  */
    var userId = 0
    /** 任务ID（课程ID）  */
    var courseId = 0
    /** 封面主图  */
    var thumbnail: String = ""
    /** 证书任务名称  */
    var name = ""
    /** 科目  */
    var suject = ""
    /** 年级  */
    var grade = ""
    /** 学期  */
    var semester = ""
    /** 教材版本  */
    var edition: String = ""
    /** 年份  */
    var years: String = ""
    /** 学习记录任务名称  */
    var studyName = ""
    /** 学习记录目录名称  */
    var directoryName: String = ""
    /** 知识点  */
    var pointId = 0
    /** 学习 1 错题 2  */
    var category = 0
}
