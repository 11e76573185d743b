/*
 * Tells the OpenImage library that, for every item and position, the source image view is
 * R.id.pdf_image.
 */
package com.jalvitra.app.activity.paper

import com.flyjingfish.openimagelib.beans.OpenImageUrl
import com.flyjingfish.openimagelib.listener.SourceImageViewIdGet
import com.jalvitra.app.R

object PdfImageViewIdGet:SourceImageViewIdGet<OpenImageUrl> {
    override fun getImageViewId(data: OpenImageUrl, position: Int): Int {
        return R.id.pdf_image
    }
}
