/*
 * Describes one node of a course tree as plain mutable fields, with parentId and rootNode placing
 * it and two nullable child lists letting nodes nest to any depth.
 */
package com.jalvitra.app.bean

class CourseNodeBean {
    var courseId: Int = 0
    var directoryId: Int = 0
    var isOpen: Boolean = false
    var id: Int = 0
    var rootNode: Boolean = false
    /**
     * Both list and children start null, so walking the tree needs a null check at every level.
     */
    var list: List<CourseNodeBean>? =null
    var children: List<CourseNodeBean>? =null
    var parentId: Int = 0
    var ifPay: Int = 0
    var ifStudy: Int = 0
    var studyBili: Int = 0
    var nodeLevel: String = ""
    var name: String = ""
    var sort: String = ""
    var courseCategory: String = ""
    var directoryName: String = ""
    var category: String = ""
    var videoId: String = ""
    var videoName: String = ""
    var questionId: String = ""
    var number: String = ""
    var videoUrl: String = ""
    var scanCount: String = ""
    var aliyunVideoId: String = ""
    var nodeNumber: String = ""
    var parentName: String = ""
    var isChecked: Boolean = false
}
