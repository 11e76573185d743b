/*
 * Holds a single shared JzvdStdSpeed player in a companion property. init must run before JZVIDEO
 * is read, because reading an unset lateinit property throws.
 */
package com.jalvitra.app.activity.video

import android.app.Activity
import android.view.ViewGroup
import com.jalvitra.app.widget.JzvdStdSpeed

class AppJzVideo{
    companion object{
        lateinit var JZVIDEO : JzvdStdSpeed
        fun init(activity: Activity){
            // Each call replaces the shared player with a new one built from the given activity.
            JZVIDEO = JzvdStdSpeed(activity)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            JZVIDEO.layoutParams = params
        }
    }
}
