/*
 * Covers how the app starts. The manifest launcher is SplashActivity: on the first start it shows
 * an agreement dialog under tag "tag", whose accept button stores the choice in MMKV and starts
 * MainActivity, while decline finishes and exits the process. Later starts skip the dialog. The
 * other tests check that the four bottom tabs move the ViewPager2, that tab content still loads
 * after a recreate, and that the dialog survives a rotation.
 */
package com.jalvitra.app

import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.jalvitra.app.activity.MainActivity
import com.jalvitra.app.activity.SplashActivity
import com.jalvitra.app.dialog.AgreementDialog
import com.jalvitra.app.util.MMKVUtils
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.security.Permission

class StartTest : AppTest() {

    @Test
    fun firstStartAsksForTheAgreementOnceThenOpensTheFourTabs() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher intent resolves to the splash screen.
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = start(SplashActivity::class.java, launch)
        val dialog = splash.supportFragmentManager.findFragmentByTag("tag") as AgreementDialog
        click(dialog.mBinding.positive)
        assertTrue(MMKVUtils.getIsReadProtocol())
        assertEquals(MainActivity::class.java.name, nextStarted(splash)!!.component!!.className)
        // The splash finishes once it has handed over to the main screen.
        assertTrue(splash.isFinishing)

        val again = start(SplashActivity::class.java, launch)
        // With the agreement stored, a second start shows no dialog and goes straight on to the
        // main screen.
        assertNull(again.supportFragmentManager.findFragmentByTag("tag"))
        val toMain = nextStarted(again)!!

        val main = start(MainActivity::class.java, toMain)
        val tabs = main.findViewById<CommonTabLayout>(R.id.main_tab_layout)
        assertEquals(4, tabs.tabCount)
        click((tabs.getChildAt(0) as ViewGroup).getChildAt(3))
        // The tap on the fourth tab moves both the ViewPager2 and the tab layout to index 3.
        assertEquals(3, main.findViewById<ViewPager2>(R.id.main_viewpager).currentItem)
        assertEquals(3, tabs.currentTab)
    }

    @Test
    fun theTabsStillLoadAfterTheScreenIsRecreated() {
        MMKVUtils.saveIsReadProtocol()
        // The grade and city are stored before the activity starts, so the first tab shows the
        // stored grade.
        MMKVUtils.saveGrade("九年级")
        MMKVUtils.saveCity("广州市")
        // setup runs the activity up to resumed, and keeps the controller so recreate can be
        // called on it.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val main = screen.recreate().get() // a rotation
        val tabs = main.findViewById<CommonTabLayout>(R.id.main_tab_layout).getChildAt(0) as ViewGroup
        click(tabs.getChildAt(2))
        click(tabs.getChildAt(0))
        settle()
        // "f0" is the tag ViewPager2's FragmentStateAdapter gives the fragment of item 0. Its
        // grade field must be filled even after the recreate and the switch to another tab and
        // back.
        assertEquals("九年级", main.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<TextView>(R.id.tv_grade).text.toString())
    }

    @Test
    fun theAgreementIsAskedAgainAfterARotationAndALinkAnsweredAfterAcceptingOpensNothing() {
        val splash = recreate(start(SplashActivity::class.java))
        // After the rotation there is exactly one agreement dialog, not one per creation.
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<AgreementDialog>().single()
        val text = dialog.mBinding.tvProtocolContent
        synchronized(server) { // the server answers the link only once the agreement is accepted
            (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)[0].onClick(text)
            click(dialog.mBinding.positive)
        }
        // Settling after the lock is released lets the link's answer arrive. Acceptance still
        // holds, and the main screen is the next start.
        settle()
        assertTrue(MMKVUtils.getIsReadProtocol())
        assertEquals(MainActivity::class.java.name, nextStarted(splash)!!.component!!.className)
    }

    @Test
    fun decliningTheAgreementEndsTheApp() {
        val splash = start(SplashActivity::class.java)
        val dialog = splash.supportFragmentManager.findFragmentByTag("tag") as AgreementDialog
        val previous = System.getSecurityManager()
        // System.exit is turned into a SecurityException that carries the status. checkPermission
        // is overridden to allow everything else, including putting back the old manager.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            dialog.mBinding.negtive.performClick()
            fail("the app did not end")
        } catch (e: SecurityException) {
            // The app exits with status 0.
            assertEquals("exit 0", e.message)
        } finally {
            System.setSecurityManager(previous)
        }
        assertTrue(splash.isFinishing)
        // Declining leaves the agreement unaccepted.
        assertFalse(MMKVUtils.getIsReadProtocol())
    }
}
