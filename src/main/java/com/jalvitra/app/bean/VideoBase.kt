/*
 * Immutable video record with non-null fields, and danMuURL accepts a value of any type.
 */
package com.jalvitra.app.bean

data class VideoBase(
    val coverURL: String,
    val creationTime: String,
    val danMuURL: Any,
    val duration: String,
    val mediaType: String,
    val status: String,
    val title: String,
    val videoId: String
)
