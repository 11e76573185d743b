/*
 * Shows one tab of the user's coupons as a paged list inside a refresh layout. initViews rebuilds
 * the binding each time the view is created. It also empties datalist, sets mPageNo back to 1 and
 * works out the category from the "position" argument. initData posts one page request with
 * mPageNo, mPageSize and category, then appends the returned records to datalist, which the
 * adapter was built with. The list is therefore emptied before page 1 is fetched, both on a
 * rebuilt view and on pull-to-refresh. Every answer, success or error, stops the refresh and
 * load-more indicators.
 */
package com.jalvitra.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvitra.app.R
import com.jalvitra.app.adpter.CouponListAdapter
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.CouponBean
import com.jalvitra.app.bean.PageBean
import com.jalvitra.app.databinding.FragmentCouponListBinding
import com.jalvitra.app.net.ApiConst
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback

/**
 * One tab of MyCouponListActivity: the user's coupons of category position + 1 (1 unused, 2 used,
 * 3 expired), paged with pull-to-refresh and load-more.
 */
class CouponListFragment : BaseFragment() {

    private lateinit var mBinding: FragmentCouponListBinding
    private lateinit var adapter: CouponListAdapter
    /**
     * Handed to the adapter at construction, and every change here is followed by
     * notifyDataSetChanged so the rows match it.
     */
    private val datalist: ArrayList<CouponBean> = ArrayList()
    /**
     * The 1-based category the server filters by; for example pager position 2 gives category 3
     * (expired).
     */
    private var category = 1

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCouponListBinding.inflate(inflater)
        // The view is rebuilt when the pager comes back to this page, and the list starts over.
        datalist.clear()
        mPageNo = 1
        // A missing argument counts as position 0, so the tab falls back to category 1.
        category = (arguments?.getInt("position", 0) ?: 0) + 1
        adapter = CouponListAdapter(R.layout.item_coupon_list, datalist, category)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.adapter = adapter

        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setOnRefreshListener {
            // Cleared before refresh() runs, so the fresh page 1 is not appended below the old
            // rows.
            datalist.clear()
            adapter.notifyDataSetChanged()
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        // More pages load only on an explicit pull-up, not automatically when the end of the list
        // scrolls into view.
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        return mBinding.root
    }

    override fun initData() {
        HttpClient.postJson(ApiConst.COUPON_LIST)
            .content(
                HttpClient.jsonBuilder()
                    .addParam("pageNumber", mPageNo)
                    .addParam("pageSize", mPageSize)
                    .addParam("category", category)
                    .build()
            )
            .build()
            .execute(object : NetworkCallback<PageBean<CouponBean>>() {
                override fun onBizError(baseBean: BaseBean<PageBean<CouponBean>>?) {
                    // Nothing is added on an error, but the indicators still stop so the layout is
                    // not left spinning.
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                }

                override fun onBizSuccess(baseBean: BaseBean<PageBean<CouponBean>>) {
                    // Pages are appended; the refresh listener and a rebuilt view clear the list before page 1.
                    baseBean.data?.records?.let { datalist.addAll(it) }
                    adapter.notifyDataSetChanged()
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                    // setNoMore is given this page's records, or null when the answer carried no
                    // data.
                    setNoMore(baseBean.data?.records, mBinding.refreshLayout)
                }
            })
    }
}
