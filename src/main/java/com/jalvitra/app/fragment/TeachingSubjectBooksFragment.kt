/*
 * Shows one tab of course books in a three-column grid and pages them in from the
 * "index/public/searchCourse" endpoint. initViews builds the list and adapter and wires item
 * clicks and pull-to-refresh, then initData picks a subject for this tab and sends the first
 * request. getSearchCourse appends each returned page to courseList, the one list that the adapter
 * and the click handler both read. Paging state (mPageNo, mPageSize) and the refresh helpers are
 * inherited from BaseFragment.
 */
package com.jalvitra.app.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.activity.TeachingBookActivity
import com.jalvitra.app.activity.TutorialsBookActivity
import com.jalvitra.app.adpter.MainBookListAdapter
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.CourseBean
import com.jalvitra.app.bean.PageBean
import com.jalvitra.app.databinding.FragmentTeachingTabBooksBinding
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.util.MMKVUtils

class TeachingSubjectBooksFragment : BaseFragment() {

    private lateinit var mBinding: FragmentTeachingTabBooksBinding
    private lateinit var bookAdapter: MainBookListAdapter
    /**
     * Single backing list shared by the adapter and the click handler; pages are appended, and it
     * is emptied only when the view is rebuilt or on pull-to-refresh.
     */
    var courseList = arrayListOf<CourseBean>()
    /**
     * Request body; initData replaces it, and the pageNumber inside keeps the mPageNo value from
     * the time it was built.
     */
    var jsonBuilder = HttpClient.jsonBuilder()
    var tabIndex = 0

    override fun initViews(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Resetting here keeps a recreated view from appending new results to the previous view's
        // list.
        courseList.clear()
        mPageNo = 1

        mBinding = FragmentTeachingTabBooksBinding.inflate(inflater)
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        bookAdapter = MainBookListAdapter(R.layout.item_teaching_book,courseList)
        mBinding.recyclerView.adapter = bookAdapter


        // The course category picks the screen: "1" opens TeachingBookActivity, "2" opens
        // TutorialsBookActivity, and any other value only shows a toast.
        bookAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = courseList[position]
            if (bean.category == "1") {
                val intent = Intent(context, TeachingBookActivity::class.java)
                intent.putExtra("id", bean.courseId)
                activity?.startActivity(intent)
            } else if (bean.category == "2") {
                val intent = Intent(context, TutorialsBookActivity::class.java)
                intent.putExtra("id", bean.courseId)
                activity?.startActivity(intent)
            } else {
                ToastUtils.show("课程类型有误")
            }

        }

        setPageView()
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)

        return mBinding.root
    }

    override fun initData() {
        var bundle = getArguments()
        // With no arguments the tab index defaults to 0.
        tabIndex = if (bundle == null) 0 else bundle.getInt("position")

        jsonBuilder = HttpClient.jsonBuilder()
            .addParam("pageNumber", mPageNo)
            .addParam("pageSize", mPageSize)
            .addParam("grade", bundle?.getString("grade") ?: "")


        var subject = ""
        // The stored subjects string is split on commas, and each tab's subject is found by its
        // position in that list.
        val subjects = MMKVUtils.getSubjects().split(",")
        try {
            if (subjects.isNotEmpty()) {
                // The first two tabs have no subject entry, so tab 3 reads subjects[1]; tabs 0 and
                // 1 give a negative index, which throws and is caught below.
                subject = subjects[tabIndex - 2]
            }
        } catch (e: Exception) {
            // tabs without a matching subject entry keep the empty subject
        }

        // The request key is spelled "suject" and is sent even when the subject is empty.
        jsonBuilder.addParam("suject", subject)
        getSearchCourse(subject)
    }

    private fun getSearchCourse(subject: String) {
        System.out.println("Item --  " + Gson().toJson(jsonBuilder.build()))
        HttpClient.postJson("index/public/searchCourse")
            .content(jsonBuilder.build())
            .build()
            .execute(object : NetworkCallback<PageBean<CourseBean>>() {
                override fun onBizSuccess(baseBean: BaseBean<PageBean<CourseBean>>) {
                    System.out.println("course:" + Gson().toJson(baseBean.data))
                    val list = baseBean.data?.list ?: arrayListOf()
                    // map is used only for its side effects: each item gets courseName copied from
                    // name and the subject passed to this call.
                    list.map {
                        it.courseName = it.name
                        it.suject = subject
                    }
                    courseList.addAll(list)

                    // The adapter is handed the same accumulated list, so it shows every page
                    // loaded so far.
                    bookAdapter.setNewInstance(courseList)
                    bookAdapter.notifyDataSetChanged()
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                    // setNoMore receives only this page's list, not the accumulated one.
                    setNoMore(baseBean.data?.list, mBinding.refreshLayout)
                }

                override fun onBizError(baseBean: BaseBean<PageBean<CourseBean>>?) {
                    // On error the list is left unchanged and only the refresh or load-more
                    // indicators are stopped.
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                }
            })
    }

    private fun setPageView() {

        //下拉刷新
        mBinding.refreshLayout.setEnableRefresh(true)
        // Clears the list and notifies the adapter before resetting the page to 1, so the reloaded
        // first page does not appear after stale items.
        mBinding.refreshLayout.setOnRefreshListener {
            courseList.clear()
            bookAdapter.notifyDataSetChanged()
            mPageNo = 1
            refresh()
        }
        //加载更多
        mBinding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        // Load-more runs only when the user pulls up, not automatically on reaching the end.
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
    }

}
