package com.jalvitra.app.bean

/**
 * A message of the message list; state 0 is unread, 1 read.
 */
class MessageBean {
    /**
     * Every field has a non-null default, so a fresh bean reads as empty strings and 0.
     */
    var id = ""
    var category = 0
    var state = 0
    var message = ""
    var createTime = ""
}
