/*
 * Membership-package screen with two tabs, each a VIPListFragment in a ViewPager linked to a
 * SlidingTabLayout. The title-bar action opens VIPUserActivity for the tab currently shown.
 */
package com.jalvitra.app.activity

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.jalvitra.app.R
import com.jalvitra.app.adpter.ViewPagerAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.fragment.VIPListFragment

class VIPActivity : BaseActivity() {

    private lateinit var adapter : ViewPagerAdapter
    /**
     * The number of titles decides how many fragments tabLayoutView creates.
     */
    private var slidingTabTitles = arrayOf("课程会员","试卷会员")
    private var fragmentList = arrayListOf<VIPListFragment>()

    override fun initView() {
        changeStatusBarBg(R.drawable.shape_vip_combo_background)
        setPageTitle("会员套餐")
        setTitleBarRight("我的购买")
        mTvTitleRight.setOnClickListener{
            // The page index is 0-based and type is 1-based, so the second tab (index 1) sends
            // type 2.
            val index = mBinding.findViewById<ViewPager>(R.id.viewPager).currentItem + 1
            startActivity(Intent(this, VIPUserActivity::class.java).putExtra("type",index))
        }
        tabLayoutView()
    }

    private fun tabLayoutView() {
        // Each call appends one fragment per title, so this must run only once or the list will
        // outgrow the titles.
        for (item in slidingTabTitles.indices) {
            fragmentList.add(VIPListFragment())
        }
        adapter = ViewPagerAdapter(supportFragmentManager, slidingTabTitles, fragmentList)
        mBinding.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        mBinding.findViewById<SlidingTabLayout>(R.id.tablayout).setViewPager(mBinding.findViewById<ViewPager>(R.id.viewPager))
    }

    override fun initData() {

    }

    override fun layoutId() = R.layout.activity_vip_combo
}
