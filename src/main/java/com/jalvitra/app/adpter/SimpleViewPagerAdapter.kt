/*
 * Feeds a ViewPager with a fixed list of fragments and tab titles, and keeps a position-indexed
 * map of the fragments currently instantiated so callers can reach live ones. The page count comes
 * from tabTitles, so fragmentList must have at least as many entries or getItem throws.
 * isChangeRefreshMode picks what getItemPosition reports, which decides whether
 * notifyDataSetChanged keeps pages or rebuilds them.
 */
package com.jalvitra.app.adpter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SimpleViewPagerAdapter(
    var fm: FragmentManager,
    var tabTitles: Array<String>,
    var fragmentList: List<Fragment>
) : FragmentPagerAdapter(fm) {

    var registeredFragments: SparseArray<Fragment> = SparseArray()
    var isChangeRefreshMode = false //false FragmentPagerAdapter.POSITION_UNCHANGED,允许缓存刷新 ；true  FragmentPagerAdapter.POSITION_NONE 清除缓存

    //tabItem标签
    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }

    //tabItem个数
    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return if (!isChangeRefreshMode) {
            super.getItemPosition(`object`)
        } else FragmentPagerAdapter.POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    //缓存正在显示的主fragment,返回已创建好的fragment
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The super call may hand back a fragment that the FragmentManager already holds rather
        // than calling getItem, so the map stores the returned instance.
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    //移除缓存的主fragment
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The entry is removed before the page is torn down, so the map holds only positions the
        // pager currently keeps.
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }
}
