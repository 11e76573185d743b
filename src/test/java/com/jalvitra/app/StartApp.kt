package com.jalvitra.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.flyco.tablayout.CommonTabLayout
import com.jalvitra.app.activity.SplashActivity
import com.jalvitra.app.dialog.AgreementDialog
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): runs the app as its host does, from the manifest's launcher, against
 * the replacement server; accepts the first-start agreement, shows the four tabs and saves a PNG of
 * each screen it reaches under target/screens. Not part of `mvn test`: run it with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    /**
     * The view must be laid out already: createBitmap throws on a zero width or height.
     */
    private fun snap(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Creates target/screens on the first save.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }

    @Test
    fun start() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = start(SplashActivity::class.java, launch)
        // On a first start the agreement dialog is up under the tag "tag".
        val agreement = splash.supportFragmentManager.findFragmentByTag("tag") as AgreementDialog
        snap(agreement.dialog!!.window!!.decorView, "1-agreement")
        click(agreement.mBinding.positive)
        // Starts whatever class the splash asked for, so the run follows the app's own path.
        val main = start(Class.forName(nextStarted(splash)!!.component!!.className) as Class<android.app.Activity>)
        val tabs = main.findViewById<CommonTabLayout>(R.id.main_tab_layout)
        for (i in 0 until tabs.tabCount) {
            // Child 0 of the tab layout holds the tab views, in title order.
            click((tabs.getChildAt(0) as ViewGroup).getChildAt(i))
            settle()
            // Screens are numbered from 2 because 1 is the agreement.
            snap(main.window.decorView, "${i + 2}-tab-${tabs.getTitleView(i).text}")
            (main as androidx.fragment.app.FragmentActivity).allFragments()
                .filterIsInstance<DialogFragment>().forEach { snap(it.dialog!!.window!!.decorView, "${i + 2}-tab-dialog") }
        }
    }
}
