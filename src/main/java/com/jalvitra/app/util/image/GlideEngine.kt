package com.jalvitra.app.util.image

import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * The image engine handed to EasyPhotos for its album. The album here is the system picker, which
 * draws its own thumbnails, so EasyPhotos calls no loading member on it.
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * One shared engine. The private constructor keeps it the only instance.
         */
        private val instance = GlideEngine()

        fun getInstance(): GlideEngine {
            return instance
        }
    }
}
