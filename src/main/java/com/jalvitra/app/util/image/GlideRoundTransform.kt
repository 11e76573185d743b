/*
 * Glide bitmap transformation that first center-crops the image to the requested size and then
 * rounds its corners. The radius is converted from dp to px once, at construction. equals,
 * hashCode and the disk cache key all derive from that pixel radius, so Glide treats two instances
 * with the same radius as one transformation and can reuse their cached results.
 */
package com.jalvitra.app.util.image

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops the image to the view (center crop) and rounds its corners by radiusDp.
 */
class GlideRoundTransform(context: Context, radiusDp: Int) : BitmapTransformation() {

    /**
     * dp to px, truncated toward zero; for example radiusDp 4 at density 2.75 gives 11 px.
     */
    private val radius = (context.resources.displayMetrics.density * radiusDp).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return TransformationUtils.roundedCorners(pool, cropped, radius)
    }

    override fun equals(other: Any?): Boolean {
        return other is GlideRoundTransform && other.radius == radius
    }

    override fun hashCode(): Int {
        return ID.hashCode() + radius
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key has to change with the radius, or a cached bitmap rounded with another radius
        // would be served.
        messageDigest.update("$ID$radius".toByteArray())
    }

    companion object {
        private const val ID = "com.jalvitra.app.util.image.GlideRoundTransform"
    }
}
