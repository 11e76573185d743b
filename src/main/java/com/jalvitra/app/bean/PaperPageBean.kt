/*
 * Wraps a generic PageBean in testPageList, which stays null until assigned.
 */
package com.jalvitra.app.bean

class PaperPageBean<T> {
    var testPageList: PageBean<T>? = null
}
