/*
 * Holds one shared Gson instance, reused by JsonBuilder for serializing and by NetworkCallback for
 * parsing.
 */
package com.jalvitra.app.net

import com.google.gson.Gson

object GsonUtils {
    val gson = Gson()
}
