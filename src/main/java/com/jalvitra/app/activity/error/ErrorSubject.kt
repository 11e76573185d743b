package com.jalvitra.app.activity.error

/**
 * 科目错题
 */
data class ErrorSubject(val suject:String?,var sujectCount:String?)
