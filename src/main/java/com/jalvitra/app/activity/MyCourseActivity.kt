/*
 * Shows a course list whose tab titles come from the server. initData posts category "8" to
 * login/public/getSys, and on success each DictionaryBean's content becomes a tab title. The
 * joined titles are saved through MMKVUtils, and setSlidingTabView then builds one
 * MyCourseListFragment per title. No adapter is attached until that response arrives.
 */
package com.jalvitra.app.activity

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.jalvitra.app.R
import com.jalvitra.app.adpter.ViewPagerAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.DictionaryBean
import com.jalvitra.app.fragment.MyCourseListFragment
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.util.MMKVUtils

/**
 * 课堂 列表页面
 */
class MyCourseActivity : BaseActivity() {

    /**
     * Filled only in getBaseData's success callback, where titles are appended to this list.
     */
    private var slidingTabTitles: MutableList<String> = mutableListOf()//动态 标题返回
    private var subjectDictionary = arrayListOf<DictionaryBean>()
    private val fragmentList = ArrayList<MyCourseListFragment>()
    private lateinit var adapter: ViewPagerAdapter

    override fun layoutId(): Int {
        return R.layout.activity_my_course
    }

    override fun initView() {
        setPageTitle("我的课堂")
    }

    override fun initData() {
        getBaseData()
    }


    private fun setSlidingTabView() {
        // Cleared before rebuilding so the fragment count matches the current number of titles.
        fragmentList.clear()
        for (i in 0 until slidingTabTitles.size) {
            fragmentList.add(MyCourseListFragment())
        }
        adapter = ViewPagerAdapter(
            supportFragmentManager,
            slidingTabTitles.toTypedArray(),
            fragmentList
        )
        mBinding.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        mBinding.findViewById<SlidingTabLayout>(R.id.tablayout)
            .setViewPager(mBinding.findViewById<ViewPager>(R.id.viewPager))
    }

    private fun getBaseData() {
        val requestParams = HttpClient.jsonBuilder()
            .addParam("category", "8")
            .build()
        HttpClient.postJson("login/public/getSys")
            .content(requestParams).build()
            .execute(object : NetworkCallback<ArrayList<DictionaryBean>?>() {
                override fun onBizSuccess(baseBean: BaseBean<ArrayList<DictionaryBean>?>) {
                    // The response data is parsed as a list of DictionaryBean.
                    subjectDictionary = baseBean.data as java.util.ArrayList<DictionaryBean>
                    subjectDictionary.forEach {
                        slidingTabTitles.add(it.content)
                    }
                    // For example, contents "A" and "B" are saved as "A,B", before the tabs are
                    // built.
                    MMKVUtils.saveSubjects(slidingTabTitles.joinToString(","))
                    setSlidingTabView()
                }

                override fun onBizError(baseBean: BaseBean<ArrayList<DictionaryBean>?>?) {

                }
            })
    }

}
