/*
 * Generic response envelope that holds a string status code, a message and a typed payload parsed
 * from JSON.
 */
package com.jalvitra.app.net

open class BaseBean<T>(
    var msg: String? = "",
    var code: String? = "",
    var data: T
)
