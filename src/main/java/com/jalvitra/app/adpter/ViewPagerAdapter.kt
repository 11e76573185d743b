/*
 * Pages a fixed list of fragments and uses tabTitles as the page titles. The page count comes from
 * tabTitles, so fragmentList must hold at least that many entries. Each getItem call replaces the
 * fragment's arguments with its position plus every params entry, all stored as strings.
 */
package com.jalvitra.app.adpter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(var fm: FragmentManager, var tabTitles: Array<String>, var fragmentList: List<Fragment>,var params: Map<String, String>?=null
) : FragmentPagerAdapter(fm) {

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)


    }


    override fun getItem(position: Int): Fragment {
        val fragment = fragmentList[position]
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



}
