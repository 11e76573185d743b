/*
 * Mutable holder for a shared file's id, name, sort and url strings.
 */
package com.jalvitra.app.bean

class ShareFileBean {
    var id = ""
    var name = ""
    var sort = ""
    var url = ""
}
