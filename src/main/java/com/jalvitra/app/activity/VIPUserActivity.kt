/*
 * Shows the user's VIP orders in three tabs, one per title in slidingTabTitles. Each tab is a
 * VIPUserListFragment held in a ViewPager, and the ViewPager is linked to a sliding tab strip. The
 * intent's "type" extra (default 0) is passed to the adapter's params as a string.
 */
package com.jalvitra.app.activity

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.jalvitra.app.R
import com.jalvitra.app.adpter.ViewPagerAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.fragment.VIPUserListFragment

class VIPUserActivity : BaseActivity() {

    private var slidingTabTitles = arrayOf("待使用", "已使用", "已过期")
    private var fragmentList = ArrayList<VIPUserListFragment>()
    private lateinit var adapter: ViewPagerAdapter
    override fun layoutId(): Int {
        return R.layout.activity_vip_user
    }


    override fun initData() {

    }


    override fun initView() {
        changeStatusBarBg(R.drawable.shape_vip_combo_background)
        setPageTitle("我的会员")
        tabLayoutView()
    }

    private fun tabLayoutView() {
        // Adds one fragment per title, so the fragment count always matches the number of tabs
        // given to the adapter.
        for (item in slidingTabTitles.indices) {
            fragmentList.add(VIPUserListFragment())
        }

        adapter = ViewPagerAdapter(supportFragmentManager, slidingTabTitles, fragmentList)
        mBinding.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        val slidingTabLayout: SlidingTabLayout = mBinding.findViewById(R.id.tablayout)
        slidingTabLayout.setViewPager(mBinding.findViewById(R.id.viewPager))
        val type = intent.getIntExtra("type", 0);
        // The value is stored as a string inside a single-entry map under the key "type".
        adapter.params = (
            mapOf(
                "type" to type.toString(),
            )
        )

    }
}
