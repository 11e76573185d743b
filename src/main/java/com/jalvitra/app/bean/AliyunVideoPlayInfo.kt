/*
 * Groups a play info list, a request id and base video data.
 */
package com.jalvitra.app.bean

data class AliyunVideoPlayInfo(
    val playInfoList: PlayInfoList,
    val requestId: String,
    val videoBase: VideoBase
)
