/*
 * Holds one tree node; children nests further nodes of this type and starts null.
 */
package com.jalvitra.app.bean

class DictionaryBean {
    var id = ""
    var parentId = ""
    var category = ""
    var content = ""
    var children: List<DictionaryBean>? = null
    var courseId = 0
    var nodeLevel = ""
    var name = ""
    var sort = ""
    var isChecked = false
    var rootNode = true
    var parentName = ""
}
