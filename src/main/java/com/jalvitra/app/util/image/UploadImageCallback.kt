/*
 * Receives the outcome of an image upload: a URL on success, a failure signal, and a finishing
 * call.
 */
package com.jalvitra.app.util.image

interface UploadImageCallback {
    fun onSuccess(url: String?)
    fun onFailed()
    fun onFinish()
}
