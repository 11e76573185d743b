/*
 * Data holder pairing a play auth string with its video metadata.
 */
package com.jalvitra.app.bean

data class AliyunVideo(
    val playAuth: String,
    val videoMeta: AliyunVideoMeta
)
