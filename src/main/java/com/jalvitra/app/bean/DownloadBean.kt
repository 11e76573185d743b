/*
 * Holds one download record, with every field a string that defaults to empty, and supports Java
 * serialization.
 */
package com.jalvitra.app.bean

import java.io.Serializable

class DownloadBean : Serializable {
    var id = ""
    var createTime = ""
    var category = ""
    var userId = ""
    var downType =
        ""
    var objectId =
        ""
    var name = ""
    var amount =
        ""
}
