/*
 * Immutable video metadata whose fields, including duration and status, are all strings.
 */
package com.jalvitra.app.bean

data class AliyunVideoMeta(
    val coverURL: String,
    val duration: String,
    val status: String,
    val title: String,
    val videoId: String
)
