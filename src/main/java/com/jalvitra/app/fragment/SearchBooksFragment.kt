/*
 * Shows course search results as a paged, pull-to-refresh list, fetched by POSTing the filter
 * strings from the fragment's arguments as JSON. initViews builds the view, ties the adapter to
 * courseList and hooks the refresh and load-more gestures to the inherited refresh() and
 * loadMore(). initData sends one request for the page in mPageNo. Page 1 replaces the adapter's
 * content and later pages append to it. Success and error both stop the refresh layout's
 * indicators.
 */
package com.jalvitra.app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.jalvitra.app.adpter.TeachingBookSearchAdapter
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.CourseBean
import com.jalvitra.app.bean.PageBean
import com.jalvitra.app.databinding.FragmentTeachingBooksSearchBinding
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback

class SearchBooksFragment : BaseFragment() {

    private lateinit var mBinding: FragmentTeachingBooksSearchBinding
    /**
     * This list is handed to the adapter when it is built, and it is cleared before each
     * pull-to-refresh.
     */
    public var courseList = ArrayList<CourseBean>()
    private lateinit var teachingBookAdapter: TeachingBookSearchAdapter
    /**
     * Holds the "position" argument plus one, so position 0 gives category 1. The value is sent as
     * the request's category and set as the adapter's flag.
     */
    private var category = 1;
    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mBinding = FragmentTeachingBooksSearchBinding.inflate(inflater)
        // If arguments is null, this throws. If only the "position" key is missing, getInt gives
        // 0, so category becomes 1.
        category = arguments?.getInt("position")!!+1;
        // A newly created view always starts again from the first page with an empty list.
        mPageNo = 1
        courseList.clear()
        teachingBookAdapter = TeachingBookSearchAdapter(activity as Context, courseList)
        teachingBookAdapter.flag = category
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.adapter = teachingBookAdapter
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setOnRefreshListener {
            courseList.clear()
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        // Loading more happens only on an explicit pull-up, not on reaching the end by scrolling.
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)

        return mBinding.root
    }

    override fun initData() {
        // Any filter argument that is missing is sent as an empty string rather than left out.
        HttpClient.postJson("index/public/searchCourse")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("pageNumber", mPageNo)
                    .addParam("pageSize", mPageSize)
                    .addParam("searchValue", arguments?.getString("key") ?: "")
                    .addParam("province", arguments?.getString("province") ?: "")
                    .addParam("city", arguments?.getString("city") ?: "")
                    .addParam("grade", arguments?.getString("grade") ?: "")
                    .addParam("suject", arguments?.getString("suject") ?: "")
                    .addParam("semester", arguments?.getString("semester") ?: "")
                    .addParam("years", arguments?.getString("years") ?: "")
                    .addParam("edition", arguments?.getString("edition") ?: "")
                    .addParam("category", category)
                    .build()
            )
            .build()
            .execute(object : NetworkCallback<PageBean<CourseBean>>() {
                override fun onBizSuccess(baseBean: BaseBean<PageBean<CourseBean>>) {
                    println("course:" + Gson().toJson(baseBean.data))
                    // A response without data or list adds nothing.
                    val list = baseBean.data?.list ?: arrayListOf()
                    // map is used only for its side effect of copying name into courseName on each
                    // item; the list it returns is discarded.
                    list.map {
                        it.courseName = it.name
                        Unit
                    }
                    // Page 1 replaces what the adapter shows; any later page is appended.
                    if (mPageNo == 1) {
                        teachingBookAdapter.refresh(list)
                    } else {
                        teachingBookAdapter.loadMore(list)
                    }
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                }

                // A business error leaves the list as it is and only ends the refresh or load-more
                // animation.
                override fun onBizError(baseBean: BaseBean<PageBean<CourseBean>>?) {
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                }
            })
    }
}
