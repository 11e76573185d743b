/*
 * Immutable data class describing one stream; equality, copy and destructuring come from its
 * constructor properties.
 */
package com.jalvitra.app.bean

data class PlayInfo(
    val HDRType: Any,
    val bitDepth: Any,
    val bitrate: String,
    val creationTime: String,
    val definition: String,
    val duration: String,
    val encrypt: Int,
    val encryptType: Any,
    val format: String,
    val fps: String,
    val hdrtype: Any,
    val height: Int,
    val jobId: String,
    val modificationTime: String,
    val narrowBandType: String,
    val playURL: String,
    val size: Int,
    val specification: String,
    val status: String,
    val streamType: String,
    val watermarkId: Any,
    val width: Int
)
