/*
 * Shows the user's course orders page by page. initView binds MyOrderListAdapter to datalist.
 * initData sets up pull-to-refresh and manual load-more on refresh_layout and then fetches the
 * first page through getMyOrder. getMyOrder posts mPageNo and mPageSize to
 * my/private/getMyOrderCourseList, parses each record's objectJson string into a CourseBean stored
 * on the record's course field, and appends the record. Both callbacks stop the refresh and
 * load-more animations.
 */
package com.jalvitra.app.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvitra.app.R
import com.jalvitra.app.adpter.MyOrderListAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.CourseBean
import com.jalvitra.app.bean.MyOrderBean
import com.jalvitra.app.bean.PageBean
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MyOrderListActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_order_list
    }

    override fun initView() {
        setPageTitle("我的订单")
        mBinding.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(
            this@MyOrderListActivity
        )
        orderAdapter = MyOrderListAdapter(R.layout.item_my_order_list, datalist)

        mBinding.findViewById<RecyclerView>(R.id.recyclerView).adapter = orderAdapter
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->

        }
    }

    override fun initData() {
        mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableRefresh(true)
        // Clearing and notifying before refresh() keeps the newly fetched first page from being
        // appended after the stale rows.
        mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener { refreshlayout ->
                datalist.clear()
                orderAdapter.notifyDataSetChanged()
                refresh()
            }
        mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            loadMore()
        }
        // Load-more is triggered only by an explicit pull-up, not on reaching the end of the list.
        mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableAutoLoadMore(false)
        getMyOrder()
    }

    private fun getMyOrder() {
        HttpClient.postJson("my/private/getMyOrderCourseList").content(
            HttpClient.jsonBuilder().addParam("pageNumber", mPageNo)
                .addParam("pageSize", mPageSize).build()
        ).build().execute(object : NetworkCallback<PageBean<MyOrderBean>>() {
            override fun onBizSuccess(baseBean: BaseBean<PageBean<MyOrderBean>>) {
                // A null data or records value adds nothing, but the animations below are still
                // stopped.
                baseBean.data?.records?.forEach {
                    // Each order carries its course as a JSON string. It is parsed here so the
                    // adapter can read typed course fields from course; a new Gson instance is
                    // created for each record.
                    val courseBean: CourseBean =
                        Gson().fromJson(it.objectJson,
                            object : TypeToken<CourseBean>() {}.type
                        )
                    it.course = courseBean

                    datalist.add(it)
                }
                // The adapter is handed datalist again and every row is redrawn, because records
                // are appended to the existing list.
                orderAdapter.setNewInstance(datalist)
                orderAdapter.notifyDataSetChanged()
                stopRefreshAndLoadMore(mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout))
            }

            // On error the list is kept as it is; only the animations are ended.
            override fun onBizError(baseBean: BaseBean<PageBean<MyOrderBean>>?) {
                stopRefreshAndLoadMore(mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout))
            }
        })
    }

    private lateinit var orderAdapter: MyOrderListAdapter
    private var datalist = mutableListOf<MyOrderBean>()
}
