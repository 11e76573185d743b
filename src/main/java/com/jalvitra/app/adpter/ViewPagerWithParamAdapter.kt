/*
 * A fragment pager built with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page
 * reaches RESUMED. It keeps the live page fragments in registeredFragments, keyed by position:
 * instantiateItem adds them and destroyItem removes them. Setting isChangeRefreshMode before
 * notifyDataSetChanged makes the pager rebuild every page. Arguments hold the position and params
 * and are set both in getItem and in instantiateItem.
 */
package com.jalvitra.app.adpter

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

class ViewPagerWithParamAdapter(
    var fm: FragmentManager,
    var tabTitles: Array<String>,
    var fragmentList: List<Fragment>,
    var params: Map<String, String>? = null
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Holds only the fragments the pager currently has instantiated, so a lookup for a destroyed
     * position returns null.
     */
    var registeredFragments: SparseArray<Fragment> = SparseArray()

    var isChangeRefreshMode=false

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged.
        // Otherwise the default POSITION_UNCHANGED keeps the existing pages.
        return if (isChangeRefreshMode) {
            PagerAdapter.POSITION_NONE
        }else{
            super.getItemPosition(`object`)
        }

    }


    override fun getItem(position: Int): Fragment {

        println("pager getItem position -- $position ")
        val fragment = fragmentList[position]
        val bundle = Bundle()
        bundle.putInt("position", position)
        params?.let {
            it.forEach {
                bundle.putString(it.key, it.value)
            }
        }
        fragment.arguments = bundle
        return fragment
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        println("pager instantiateItem position -- $position ")
       // super returns the fragment the manager already holds for this page if there is one, and
       // calls getItem only when there is not. Setting the arguments again below covers that
       // reused case.
       val fragment = super.instantiateItem(container, position) as Fragment
       registeredFragments.put(position, fragment)

        val bundle = Bundle()
        bundle.putInt("position", position)
        params?.let {
            it.forEach {
                bundle.putString(it.key,it.value)
            }
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The entry is removed before super detaches the fragment, so the map never points at a
        // page the pager has let go.
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }


}
