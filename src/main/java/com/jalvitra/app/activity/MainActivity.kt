/*
 * The home container with four tabs: a ViewPager2 with swiping turned off, driven by a
 * CommonTabLayout. Titles, icons and fragments are parallel lists that share indexes 0 to 3.
 * initTab builds them and wires the tab listener and the adapter. Selecting a tab restyles the
 * system bars, moves the pager without animation and refreshes pages 0 and 2. onNewIntent with an
 * "index" extra switches tabs from outside. The activity registers itself with ActivityManager in
 * onCreate and removes itself in onDestroy.
 */
package com.jalvitra.app.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.jalvitra.app.R
import com.jalvitra.app.TabEntity
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.fragment.MessageFragment
import com.jalvitra.app.fragment.TeachingMaterialsFragment
import com.jalvitra.app.fragment.home.PaperFragment
import com.jalvitra.app.fragment.home.UserFragment
import com.jalvitra.app.util.ActivityManager

class MainActivity : AppCompatActivity() {

    /**
     * The title and icon lists must stay index-aligned: initTab loops over mTitles' indices and
     * reads both icon lists by the same index, so a shorter icon list throws
     * IndexOutOfBoundsException.
     */
    private val mTitles: ArrayList<String> = arrayListOf("教辅", "试卷", "消息", "我的")
    private val mIconUnSelected: ArrayList<Int> =
        arrayListOf(R.mipmap.icon_home,
            R.mipmap.icon_paper,
            R.mipmap.icon_message,
            R.mipmap.icon_me)
    private val mIcons: ArrayList<Int> = arrayListOf(R.mipmap.icon_home_selected,
        R.mipmap.icon_paper_selected,
        R.mipmap.icon_message_selected,
        R.mipmap.icon_me_selected)
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    /**
     * Filled once in initTab and passed by reference to HomePageAdapter, which hands out these
     * exact instances.
     */
    private val mFragments: ArrayList<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Paired with ActivityManager.remove in onDestroy.
        ActivityManager.addToStack(this)
        initTab()
    }

    /**
     * Positions 0 and 1 give an opaque white status bar with fitsSystemWindows, so content starts
     * below the bar. Positions 2 and 3 make the bar transparent without it, so the page draws
     * underneath. Any other position changes nothing.
     */
    private fun changeStatusBarStyle(position: Int) {
        when (position) {
            0 -> {
                ImmersionBar.with(this)
                    .reset()
                    .statusBarColor("#FFFFFF")
                    .navigationBarColor("#ffffff")
                    .navigationBarDarkIcon(true)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init()
            }
            1 -> {
                ImmersionBar.with(this)
                    .reset()
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .navigationBarColor("#ffffff")
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true)
                    .init()
            }
            2 -> {
                ImmersionBar.with(this)
                    .reset()
                    .statusBarAlpha(0f)
                    .statusBarDarkFont(true)
                    .navigationBarColor("#ffffff")
                    .navigationBarDarkIcon(true)
                    .init()
            }
            3 -> {
                ImmersionBar.with(this)
                    .reset()
                    .statusBarAlpha(0f)
                    .statusBarDarkFont(true)
                    .navigationBarColor("#ffffff")
                    .navigationBarDarkIcon(true)
                    .init()
            }
        }
    }

    //切换Tab
    fun switchTab(index: Int) {
        // Out-of-range indexes are ignored. The pager and the tab strip are both set so the
        // highlighted tab matches the page shown.
        if (index in 0..3) {
            findViewById<ViewPager2>(R.id.main_viewpager).setCurrentItem(index, false)
            findViewById<CommonTabLayout>(R.id.main_tab_layout).currentTab = index
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The hasExtra check makes sure an intent without "index" leaves the current tab alone,
        // rather than getInt's default of 0 jumping to the first tab.
        if (intent != null && intent.hasExtra("index")) {
            intent.extras?.let { switchTab(it.getInt("index")) }
        }
    }

    private fun initTab() {
        // For example, i = 1 builds a tab from title "试卷" with the selected icon
        // icon_paper_selected and the unselected icon icon_paper.
        for (i in mTitles.indices) {
            val entity = TabEntity(mTitles[i], mIcons[i], mIconUnSelected[i])
            mTabEntities.add(entity)
        }
        // After a recreation the pager shows the pages restored under the tags "f0" to "f3".
        mFragments.add(supportFragmentManager.findFragmentByTag("f0") ?: TeachingMaterialsFragment())
        mFragments.add(supportFragmentManager.findFragmentByTag("f1") ?: PaperFragment())
        mFragments.add(supportFragmentManager.findFragmentByTag("f2") ?: MessageFragment())
        mFragments.add(supportFragmentManager.findFragmentByTag("f3") ?: UserFragment())
        // Swiping is disabled, so pages change only through the tab listener or switchTab.
        findViewById<ViewPager2>(R.id.main_viewpager).isUserInputEnabled = false
        findViewById<CommonTabLayout>(R.id.main_tab_layout).setTabData(mTabEntities)
        findViewById<CommonTabLayout>(R.id.main_tab_layout).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeStatusBarStyle(position)
                findViewById<ViewPager2>(R.id.main_viewpager).setCurrentItem(position, false)
                // Only pages 0 and 2 are refreshed on selection, and only when the fragment is a
                // BaseFragment.
                if ((position == 0 || position == 2) && mFragments[position] is BaseFragment) (mFragments[position] as BaseFragment).refreshPage()
            }

            override fun onTabReselect(position: Int) {}
        })
        findViewById<ViewPager2>(R.id.main_viewpager).adapter = HomePageAdapter(this, mTitles, mFragments)
        // Applies the style for page 0, since the pager starts on the first page and onTabSelect
        // has not fired yet.
        changeStatusBarStyle(0)
    }

    /**
     * The page count comes from titles, so titles and fragments must have the same length or
     * createFragment goes out of bounds.
     */
    class HomePageAdapter(
        fm: FragmentActivity,
        private val titles: ArrayList<String>,
        private val fragments: ArrayList<Fragment>,
    ) :
        FragmentStateAdapter(fm) {

        override fun getItemCount(): Int {
            return titles.size
        }

        override fun createFragment(position: Int): Fragment {
            // This returns the pre-built instance instead of creating a new one. After a
            // recreation the list holds the pages the fragment manager restored, as the pager does.
            return fragments[position]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the entry added in onCreate.
        ActivityManager.remove(this)
    }
}
