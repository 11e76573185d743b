/*
 * Analysis file record that works as an OpenImageUrl: the image, video and cover URLs all return
 * fileUrl, and its type is always image.
 */
package com.jalvitra.app.bean

import com.flyjingfish.openimagelib.beans.OpenImageUrl
import com.flyjingfish.openimagelib.enums.MediaType

class AnalyseBean:OpenImageUrl{
    var id=0
    var courseId=0
    var hasTag=false
    var name=""
    var fileUrl=""
    override fun getImageUrl(): String {
        return fileUrl
    }

    override fun getVideoUrl(): String {
       return fileUrl
    }

    override fun getCoverImageUrl(): String {
       return fileUrl
    }

    override fun getType(): MediaType {
       return MediaType.IMAGE
    }

}
