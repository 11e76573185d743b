/*
 * Holds two trial-study counts as mutable integers, both starting at zero.
 */
package com.jalvitra.app.bean

class CourseTryStudyBean {
    var courseTryCount: Int = 0
    var userTryCount: Int = 0
}
