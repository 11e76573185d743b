/*
 * Shows two tabs of SearchBooksFragment under a sliding tab bar, plus a row of five filter labels
 * (area, grade, subject, year, edition) that all open one shared SearchFilterPopupWindow. Tapping
 * a label stores its column in selectItem and opens the popup with that column's current value.
 * The popup's OK, two-value OK and cancel callbacks write into the string fields for that column.
 * After each change the labels are redrawn, and every filter plus the typed keyword is pushed as
 * one params map into the pager adapter, which is then refreshed.
 */
package com.jalvitra.app.activity

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.adpter.ViewPagerWithParamAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.DictionaryBean
import com.jalvitra.app.dialog.SearchFilterPopupWindow
import com.jalvitra.app.fragment.SearchBooksFragment

/*教材搜索*/
class TeachingBookSearchActivity :BaseActivity(){
    private lateinit var adapter: ViewPagerWithParamAdapter
    private lateinit var popupWindow: SearchFilterPopupWindow

    /**
     * Index of the filter column whose popup was last opened: 0 area, 1 grade, 2 subject, 3 year,
     * 4 edition. The popup callbacks branch on it, so it must be set before show is called.
     */
    private var selectItem = 0
    /**
     * One fragment is created per title, so the number of tabs follows the size of this array.
     */
    private var slidingTabTitles = arrayOf("教材课程", "教辅课程")
    private var fragmentList = ArrayList<SearchBooksFragment>()
    /**
     * Filled in the same order as the selectItem indices, so position n is the label for column n.
     */
    private var filterTextViews = ArrayList<TextView>()

    /**
     * Filter values. An empty string means no filter for that field and makes its label fall back
     * to the placeholder text.
     */
    private var province = ""
    private var city = ""
    private var grade = ""
    private var subject = ""
    private var semester = ""
    private var year = ""
    private var edition = ""
    private var key = ""
    override fun layoutId(): Int = R.layout.activity_teaching_book_search

    override fun hasTitleBar(): Boolean =false

    override fun initData() {

    }

    override fun initView() {

        mBinding.findViewById<View>(R.id.search_bar).findViewById<ImageView>(R.id.widget_titlebar_btn_back).setOnClickListener {
            finish()
        }

        mBinding.findViewById<View>(R.id.search_bar).findViewById<Button>(R.id.btn_search).setOnClickListener {
            // The keyword is read only when the search button is tapped, so typing alone does not
            // change the query.
            key = mBinding.findViewById<View>(R.id.search_bar).findViewById<EditText>(R.id.et_search_keyword).text.toString()
            setFilterList()
        }
        // The adapter is created here, and it must exist before any popup callback or search tap
        // reaches setFilterList.
        tabLayoutView()
        popupWindowView()
    }

    private fun tabLayoutView(){

        for (i in slidingTabTitles.indices) {
            fragmentList.add(SearchBooksFragment())
        }
        adapter = ViewPagerWithParamAdapter(supportFragmentManager, slidingTabTitles, fragmentList)
        mBinding.findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        adapter.isChangeRefreshMode = true
        mBinding.findViewById<SlidingTabLayout>(R.id.slide_tab_layout).setViewPager(mBinding.findViewById<ViewPager>(R.id.viewpager))
        mBinding.findViewById<SlidingTabLayout>(R.id.slide_tab_layout).setTabSpaceEqual(true)
    }

    private fun popupWindowView(){
        popupWindow = SearchFilterPopupWindow(this)
        popupWindow.onCancelListener = {
            // Cancel clears only the fields of the open column; area clears province and city
            // together, grade clears grade and semester, subject clears the edition that belongs
            // to it.
            when(selectItem){
                0 -> {
                    province = ""
                    city = ""
                }
                1 -> {
                    grade = ""
                    semester = ""
                }
                2 -> {
                    subject = ""
                    edition = ""
                }
                3 -> year = ""
                4 -> edition = ""
            }
            setFilterTextView()
            setFilterList()
        }
        popupWindow.onOkListener = {
            for(item in it) {
                println("onOkListener  --- >  " + Gson().toJson(item))
                when (selectItem) {
                    0 -> {
                        // For the area column a single item carries the province in parentName and
                        // the city in content, so one pick fills both fields.
                        province = item.parentName
                        city = item.content

                    }
                    1 -> {
                        grade = item.content
                    }
                    2 -> {
                        // Choosing a different subject drops the edition, because an edition is
                        // picked for a given subject. Picking the same subject again keeps it.
                        if (subject != item.content) edition = ""
                        subject = item.content
                    }
                    3 -> year = item.content
                    4 -> edition = item.content
                }
            }
            setFilterTextView()
            setFilterList()

        }

        // The grade picker returns semester and grade together. Only column 1 stores them; for any
        // other column this callback just refreshes.
        popupWindow.onOkTwoListener = {semesterSelect, gradeSelect ->
            when(selectItem){
                1 ->{
                    semester = semesterSelect
                    grade = gradeSelect

                }
            }
            setFilterTextView()
            setFilterList()
        }
        filterTextViews.add(mBinding.findViewById<TextView>(R.id.area_filter))
        filterTextViews.add(mBinding.findViewById<TextView>(R.id.grade_filter))
        filterTextViews.add(mBinding.findViewById<TextView>(R.id.subject_filter))
        filterTextViews.add(mBinding.findViewById<TextView>(R.id.year_filter))
        filterTextViews.add(mBinding.findViewById<TextView>(R.id.version_filter))
        mBinding.findViewById<TextView>(R.id.area_filter).setOnClickListener {
            selectItem = 0
            // The column index is passed twice. The last argument carries the current value for
            // that column.
            popupWindow.show(filterTextViews,selectItem,selectItem,city)
        }
        mBinding.findViewById<TextView>(R.id.grade_filter).setOnClickListener {
            selectItem = 1
            // Two values are joined with a comma. With no semester and no grade chosen, the popup
            // receives ",".
            popupWindow.show(filterTextViews,selectItem,selectItem,"$semester,$grade")
        }
        mBinding.findViewById<TextView>(R.id.subject_filter).setOnClickListener {
            selectItem = 2
            popupWindow.show(filterTextViews,selectItem,selectItem,subject)
        }
        mBinding.findViewById<TextView>(R.id.year_filter).setOnClickListener {
            selectItem = 3
            popupWindow.show(filterTextViews,selectItem,selectItem,year)
        }
        mBinding.findViewById<TextView>(R.id.version_filter).setOnClickListener {
            // Edition needs a subject first. Without one a toast is shown and selectItem is left
            // unchanged.
            if (TextUtils.isEmpty(subject)){
                ToastUtils.show("先选择科目")
            }else{
                selectItem = 4
                popupWindow.show(filterTextViews,selectItem,selectItem,"$subject,$edition")
            }
        }


    }

    private fun setFilterTextView(){
        // Each label shows its chosen value, or its placeholder word when the value is empty.
        mBinding.findViewById<TextView>(R.id.area_filter).text = if (!TextUtils.isEmpty(city)) city else "区域"
        mBinding.findViewById<TextView>(R.id.grade_filter).text = if (!TextUtils.isEmpty(grade)) grade else "年级"
        mBinding.findViewById<TextView>(R.id.subject_filter).text = if (!TextUtils.isEmpty(subject)) subject else "科目"
        mBinding.findViewById<TextView>(R.id.year_filter).text = if (!TextUtils.isEmpty(year)) year else "年份"
        mBinding.findViewById<TextView>(R.id.version_filter).text = if (!TextUtils.isEmpty(edition)) edition else "版本"

    }

    private fun setFilterList(){
        // All eight values are sent every time, empty ones included, so clearing a filter sends an
        // empty string instead of dropping the key.
        val filterParams = mapOf<String, String>(Pair("grade",grade), Pair("province",province), Pair("city",city)
            , Pair("suject",subject), Pair("semester",semester), Pair("key",key), Pair("years",year), Pair("edition",edition))
        // The params are replaced before the notify call, so the refresh uses the new map.
        adapter.params = filterParams
        adapter.notifyDataSetChanged()
    }

}
