/*
 * Holds one course's detail as plain mutable fields: three counts, the course record in detils,
 * and the node tree in list, whose CourseNodeBean items can nest further. Nothing is computed
 * here, so each value keeps its default (zero, empty text or null) until assigned.
 */
package com.jalvitra.app.bean

class CourseDetailBean{
    var pointCount: Int = 0
    var studyPointId: Int = 0
    var updatePointCount: Int = 0
    var detils: CourseDetailBase? =null
    var list: List<CourseNodeBean>? =null
    /**
     * Declared without inner, so each instance holds no reference to an enclosing CourseDetailBean
     * and can be built on its own.
     */
    class CourseDetailBase{
        var courseId = 0
        var banner: String = ""//banner
        var thumbnail: String = ""//缩略图  课程
        var video: VideoBean? = null//视频 课程
        var videoUrl: String = ""//视频
        var name: String = ""//课程名称
        var suject: String = ""//学科
        var grade: String = ""//适配年级
        var semester: String = ""//适配学期
        var edition: String = ""//适配版本
        var years: String = ""//适配时间
        var region: String = ""//适配地区id逗号分隔
        var content: String = ""//课程详细/课程介绍/直播课程大纲
        var price: String = ""//配置价格
        var salesTrue: String = ""//真人老师试听
        var salesFalse: String = ""//真人老师无试听
        var state: String = ""//开放状态0启用1禁用
        var subscribeCount: String = ""//订阅数
        var category: Int = 0
        var createUid: String = ""
        var updateUid: String = ""
        var ifShare: Int = 0
        var shareFile: String = ""
        var studyCount: Int = 0
        var tryStudyCount: Int = 0
    }
}
