/*
 * Mutable holder for a single url string, which is empty by default.
 */
package com.jalvitra.app.bean

class QRCodeBean {
    var url = ""
}
