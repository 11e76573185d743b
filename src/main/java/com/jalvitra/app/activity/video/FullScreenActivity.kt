/*
 * Shows the shared AppJzVideo player full screen. onCreate adds it to this activity's root frame,
 * starts playback and switches it to full-screen mode. Back press and destroy both detach it, so
 * the shared view can be added to another parent.
 */
package com.jalvitra.app.activity.video

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.jalvitra.app.R

class FullScreenActivity : AppCompatActivity() {
    lateinit var fullScreenRoot: FrameLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.full_screen_video_activity)
        fullScreenRoot = findViewById<FrameLayout>(R.id.full_screen_root)
        // addView throws IllegalStateException if JZVIDEO still has a parent, so it must already
        // be detached from any earlier container.
        fullScreenRoot.addView(AppJzVideo.JZVIDEO)
        AppJzVideo.JZVIDEO.startVideo()
        AppJzVideo.JZVIDEO.setScreenFullscreen()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        fullScreenRoot.removeAllViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        fullScreenRoot.removeAllViews()
    }
}
