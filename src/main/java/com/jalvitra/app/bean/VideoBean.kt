/*
 * Mutable holder for a video url and a cover image, both empty by default.
 */
package com.jalvitra.app.bean

class VideoBean {
    var viodeUrl = ""
    var coverImage = ""
}
