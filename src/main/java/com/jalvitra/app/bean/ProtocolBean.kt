/*
 * Mutable holder for a protocol entry with a numeric id, a category and content text.
 */
package com.jalvitra.app.bean

class ProtocolBean {
    var id = 0
    var category: String = ""
    var content: String = ""
}
