/*
 * Shows a coupon screen with three tabs, one CouponListFragment per tab, paged by a ViewPager
 * linked to a SlidingTabLayout. The tabs are built synchronously in initView; initData does
 * nothing.
 */
package com.jalvitra.app.activity

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.jalvitra.app.R
import com.jalvitra.app.adpter.ViewPagerAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.fragment.CouponListFragment

/**
 * 我的优惠券列表页面
 */
class MyCouponListActivity : BaseActivity() {

    private val slidingTabTitles = arrayOf("待使用", "已使用", "已过期")
    private val fragmentList = ArrayList<CouponListFragment>()
    private lateinit var adapter: ViewPagerAdapter

    override fun layoutId(): Int {
        return R.layout.activity_my_coupon
    }

    override fun initView() {
        setPageTitle("优惠券")
        tabLayoutView()
    }

    override fun initData() {

    }

    private fun tabLayoutView() {
        // One fragment is created per title, so the adapter's indexes line up with the three
        // titles; all fragments are created without arguments.
        for (i in 0 until slidingTabTitles.size) {
            fragmentList.add(CouponListFragment())
        }
        adapter = ViewPagerAdapter(supportFragmentManager, slidingTabTitles, fragmentList)
        mBinding.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        // The tab layout builds its tabs from the pager's adapter, so the adapter is set first.
        mBinding.findViewById<SlidingTabLayout>(R.id.tablayout)
            .setViewPager(mBinding.findViewById<ViewPager>(R.id.viewPager))
    }
}
