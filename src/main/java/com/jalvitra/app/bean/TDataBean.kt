/*
 * Mutable item with two values, a url and two flags, whose getters build lists of default items.
 */
package com.jalvitra.app.bean

class TDataBean {
    var value1 = ""
    var value2 = ""
    var url = ""
    var isAdd = false
    var isCheck = false
    /**
     * Each read builds a new list of four default items, so changes made to it are not kept.
     */
    val dataList: ArrayList<TDataBean>
        get() {
            return arrayListOf(
                TDataBean(),
                TDataBean(),
                TDataBean(),
                TDataBean()
            )
        }
    /**
     * Works like dataList but holds twelve default items, and it is also rebuilt on every read.
     */
    val dataList2: ArrayList<TDataBean>
        get() {
            return arrayListOf(
                TDataBean(),
                TDataBean(),
                TDataBean(),
                TDataBean(),
                TDataBean(),
                TDataBean(),
                TDataBean(),
                TDataBean(),
                TDataBean(),
                TDataBean(),
                TDataBean(),
                TDataBean()
            )
        }
}
