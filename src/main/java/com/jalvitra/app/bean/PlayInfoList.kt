/*
 * Wraps a list of PlayInfo values in one immutable data class.
 */
package com.jalvitra.app.bean

data class PlayInfoList(val playInfo: List<PlayInfo>)
