/*
 * Shows recommended courses in a three-column grid and opens a book screen for the tapped course.
 * initData builds a JSON body from the province, city and grade arguments, and getCourses posts it
 * to the recommend endpoint. A successful reply replaces courseList and the adapter's data. The
 * builder instance works as a request token: getCourses captures it, and a reply is used only if
 * initData has not replaced it since. Pull-to-refresh empties the list and calls refresh; loading
 * more is switched off.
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
import com.jalvitra.app.databinding.FragmentTeachingTabBooksBinding
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback

class TeachingRecommandFragment : BaseFragment() {

    private lateinit var mBinding: FragmentTeachingTabBooksBinding
    private lateinit var bookAdapter: MainBookListAdapter
    var courseList: ArrayList<CourseBean> = arrayListOf()
    var jsonBuilder: HttpClient.JsonBuilder = HttpClient.jsonBuilder()

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTeachingTabBooksBinding.inflate(inflater)
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        bookAdapter = MainBookListAdapter(R.layout.item_teaching_book, courseList)
        mBinding.recyclerView.adapter = bookAdapter
        // Reads courseList by position, so it always uses the latest list. Category "1" opens
        // TeachingBookActivity and "2" opens TutorialsBookActivity, both with courseId under "id".
        // Any other value, including null, only shows a toast.
        bookAdapter.setOnItemClickListener { adapter, view, position ->
            var bean = courseList[position]
            if (bean.category == "1") {
                var intent = Intent(context, TeachingBookActivity::class.java)
                intent.putExtra("id", bean.courseId)
                activity?.startActivity(intent)
            } else if (bean.category == "2") {
                var intent = Intent(context, TutorialsBookActivity::class.java)
                intent.putExtra("id", bean.courseId)
                activity?.startActivity(intent)
            } else {
                ToastUtils.show("课程类型有误")
            }
        }
        // The request built in initData carries no page number or size, so this value does not
        // reach the server in getCourses.
        mPageSize = 100
        setPageView()
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)

        return mBinding.root
    }


    override fun initData() {
        // Each call makes a new instance. For example, if the request sent with builder A is still
        // pending when initData installs builder B, A's reply fails the identity check and is
        // dropped.
        jsonBuilder = HttpClient.jsonBuilder()
        // Missing arguments become empty strings, so all three keys are always sent.
        jsonBuilder.addParam("province", arguments?.getString("province") ?: "")
            .addParam("city", arguments?.getString("city") ?: "")
            .addParam("grade", arguments?.getString("grade") ?: "")
        getCourses()
    }


    private fun getCourses() {
        // Holds the builder as it was at send time, for comparison when the reply arrives.
        val sent = jsonBuilder
        HttpClient
            .postJson("index/public/getRecommend")
            .content(jsonBuilder.build())
            .build()
            .execute(object : NetworkCallback<ArrayList<CourseBean>>() {
                override fun onBizSuccess(baseBean: BaseBean<ArrayList<CourseBean>>) {
                    println("course:" + Gson().toJson(baseBean.data))
                    // An answer to an earlier initData (sent before the grade and area came) is outdated.
                    if (sent !== jsonBuilder) return
                    // The response data is parsed as a list of CourseBean.
                    // The field is replaced, so the click listener and the refresh listener read
                    // this new list, not the one passed to the adapter at creation.
                    courseList = baseBean.data as ArrayList<CourseBean>
                    bookAdapter.setNewInstance(courseList)
                    bookAdapter.notifyDataSetChanged()
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                    setNoMore(courseList, mBinding.refreshLayout)
                }

                // Leaves the current list and adapter unchanged; only the refresh layout is reset.
                override fun onBizError(baseBean: BaseBean<ArrayList<CourseBean>>?) {
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                }
            })
    }

    private fun setPageView() {
        //禁用上拉加载更多
        mBinding.refreshLayout.setEnableRefresh(true)
        // After a successful reply, courseList is the adapter's own list, so clearing it empties
        // the grid before refresh runs.
        mBinding.refreshLayout.setOnRefreshListener {
            courseList.clear()
            bookAdapter.notifyDataSetChanged()
            mPageNo = 1
            refresh()
        }
        // The empty listener and the disabled load-more leave pull-to-refresh as the only way to
        // reload.
        mBinding.refreshLayout.setOnLoadMoreListener {
        }
        mBinding.refreshLayout.setEnableLoadMore(
            false
        )
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
    }


}
