package com.jalvitra.app.bean

/**
 * One page of a paged list. Most lists arrive in records; the papers list (inside PaperPageBean)
 * arrives in list.
 */
class PageBean<T> {
    var records: ArrayList<T> = ArrayList()
    /**
     * Null unless the answer carries list; records is never null on a fresh page.
     */
    var list: ArrayList<T>? = null
}
