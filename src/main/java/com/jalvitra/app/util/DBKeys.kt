/*
 * Holds two fixed read-only string values, "homeStore" and "phone".
 */
package com.jalvitra.app.util

object DBKeys {

    val KEY_STORE = "homeStore"
    val KEY_PHONE = "phone"
}
