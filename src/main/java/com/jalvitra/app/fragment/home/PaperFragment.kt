/*
 * Shows a tab pager with one PaperListFragment per subject read from MMKVUtils, plus four filter
 * labels (area, grade, year, exam type) that share one SearchFilterPopupWindow. Each label click
 * records the active filter in selectItem before opening the popup. The popup's ok, two-value ok
 * and cancel callbacks write the chosen values into the string fields, then redraw the labels and
 * pass a fresh parameter map to the pager adapter. initViews calls setSlidingTabView before
 * popupWindowView, so the adapter already exists by the time any callback runs.
 */
package com.jalvitra.app.fragment.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.jalvitra.app.adpter.ViewPagerWithParamAdapter
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.DictionaryBean
import com.jalvitra.app.databinding.FragmentPaperBinding
import com.jalvitra.app.dialog.SearchFilterPopupWindow
import com.jalvitra.app.fragment.PaperListFragment
import com.jalvitra.app.util.MMKVUtils

class PaperFragment : BaseFragment() {

    private lateinit var mBinding: FragmentPaperBinding

    private lateinit var popupWindow: SearchFilterPopupWindow

    /**
     * Index of the last clicked filter: 0 area, 1 grade, 2 year, 3 exam type. It matches the order
     * of filterTextViews and decides which fields the ok callback fills.
     */
    private var selectItem = 0
    private val fragmentList = ArrayList<PaperListFragment>()
    private val slidingTabTitles: List<String> = ArrayList()
    private val subjectDictionary = ArrayList<DictionaryBean>()

    private val filterTextViews = ArrayList<TextView>()

    private var province = ""
    private var city = ""
    private var grade = ""
    private var semester = ""
    private var examType = ""
    private var examTypeStr = ""
    private var year = ""
    lateinit var adapter: ViewPagerWithParamAdapter

    override fun initData() {

    }

    private fun setSlidingTabView() {
        fragmentList.clear()
        // A stored value of "A,B" gives two tabs; an empty string still gives one tab with an
        // empty title, because split returns a single empty element.
        val subjects = MMKVUtils.getSubjects().split(",")
        for (index in subjects.indices) {
            fragmentList.add(PaperListFragment())
        }
        adapter = ViewPagerWithParamAdapter(childFragmentManager, subjects.toTypedArray(), fragmentList)
        mBinding.paperViewPager.adapter = adapter
        adapter.isChangeRefreshMode = true
        mBinding.slideTabLayout.setViewPager(mBinding.paperViewPager)
    }

    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentPaperBinding.inflate(inflater)
        setSlidingTabView()
        popupWindowView()
        return mBinding.root
    }

    private fun popupWindowView(){
        popupWindow = SearchFilterPopupWindow(requireActivity())
        // Clears all seven filter fields, so every label falls back to its placeholder and the map
        // carries empty strings.
        popupWindow.onCancelListener = {
            province = ""
            city = ""
            grade = ""
            year = ""
            semester = ""
            examType = ""
            examTypeStr = ""
            setFilterTextView()
            setFilterList()
        }
        popupWindow.onOkListener = {
            for (bean in it){
                println("onOkListener  --- >  ${Gson().toJson(bean)}")
                when(selectItem){
                    0 -> {
                        province = bean.parentName
                        city = bean.content
                    }
                    1 -> grade = bean.content
                    3 -> {
                        // The id goes into the query map, while the content is kept only for the
                        // label text.
                        examType = bean.id
                        examTypeStr = bean.content
                    }
                    2 -> year  = bean.content
                }
            }
            setFilterTextView()
            setFilterList()
        }
        // The lambda parameters shadow the fields, hence the explicit this. The values are applied
        // only while the grade filter is active; otherwise the views are just refreshed.
        popupWindow.onOkTwoListener = { semester, grade ->
            if (selectItem == 1){
                this.semester = semester
                this.grade = grade
            }
            setFilterTextView()
            setFilterList()
        }
        // The order here must follow the selectItem indices.
        filterTextViews.clear()
        filterTextViews.add(mBinding.areaFilter)
        filterTextViews.add(mBinding.gradeFilter)
        filterTextViews.add(mBinding.yearFilter)
        filterTextViews.add(mBinding.examTypeFilter)

        mBinding.areaFilter.setOnClickListener {
            // Dismissing first lets the shared popup reopen for the newly clicked filter.
            if (popupWindow.isShowing) popupWindow.dismiss()
            selectItem = 0
            popupWindow.show(filterTextViews, selectItem,selectItem,city)
        }
        mBinding.gradeFilter.setOnClickListener {
            if (popupWindow.isShowing) popupWindow.dismiss()
            selectItem = 1
            // The current value is sent as "semester,grade"; with nothing chosen yet it is just
            // ",".
            popupWindow.show(filterTextViews, selectItem,selectItem,"$semester,$grade")
        }
        mBinding.yearFilter.setOnClickListener {
            if (popupWindow.isShowing) popupWindow.dismiss()
            selectItem = 2
            popupWindow.show(filterTextViews, selectItem,3,year)
        }
        mBinding.examTypeFilter.setOnClickListener {
            if (popupWindow.isShowing) popupWindow.dismiss()
            selectItem = 3
            popupWindow.show(filterTextViews, selectItem,SearchFilterPopupWindow.EXAM_TYPE_SELECT,examType)
        }
    }

    private fun setFilterTextView(){
        // Each label shows its current selection, or its placeholder when the value is empty.
        mBinding.areaFilter.text = if (!TextUtils.isEmpty(city)) city else "区域"
        mBinding.gradeFilter.text = if (!TextUtils.isEmpty(grade)) grade else "年级"
        mBinding.yearFilter.text = if (!TextUtils.isEmpty(year)) year else "年份"
        mBinding.examTypeFilter.text = if (!TextUtils.isEmpty(examTypeStr)) examTypeStr else "考试类型"
    }
    private fun setFilterList(){
        // The year is sent under the key "years"; empty values stay in the map as empty strings.
        val map = mapOf(
                "grade" to grade,
                "province" to province,
                "city" to city,
                "years" to year,
                "semester" to semester,
                "examType" to examType
            )
        // The whole map is replaced, and the adapter is then notified so its pages can pick up the
        // new parameters.
        adapter.params = map
        adapter.notifyDataSetChanged()
    }
}
