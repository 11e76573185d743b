/*
 * Lists the VIP options for one tab category, fetched in a single request from
 * "my/private/sysVipList" with no paging. Tapping a row opens VIPDetailActivity with that row's
 * vipId, and pull-to-refresh clears the list before calling the inherited refresh().
 */
package com.jalvitra.app.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.jalvitra.app.R
import com.jalvitra.app.activity.VIPDetailActivity
import com.jalvitra.app.adpter.VIPListAdapter
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.VipBean
import com.jalvitra.app.databinding.FragmentVipListBinding
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback

class VIPListFragment : BaseFragment() {

    /**
     * Starts empty and is replaced wholesale by each successful response; the click handler always
     * reads whichever list this field currently holds.
     */
    var dataList: ArrayList<VipBean>
    private lateinit var mBinding: FragmentVipListBinding
    private lateinit var adapter : VIPListAdapter

    init {
        dataList = arrayListOf()
    }

    override fun initViews(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentVipListBinding.inflate(inflater)

        // The adapter first holds the initial empty list and is switched to each response list in
        // onBizSuccess.
        adapter = VIPListAdapter(R.layout.item_vip_list, dataList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, VIPDetailActivity::class.java)
            // position indexes dataList, which is the same list the adapter was last given.
            intent.putExtra("id",dataList.get(position).vipId)
            startActivity(intent)
        }

        mBinding.refreshLayout.setEnableRefresh(true)
        //下拉刷新
        mBinding.refreshLayout.setOnRefreshListener {
            dataList.clear()
            adapter.notifyDataSetChanged()
            refresh()
        }
        // Load-more is turned off because the endpoint returns the whole list at once.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        return mBinding.root
    }

    override fun initData() {
        getVipList()
    }

    fun getVipList(){
        var bundle = getArguments()
        // Tab position defaults to 0 when there are no arguments or no "position" key.
        var cat = bundle?.getInt("position",0) ?: 0
        // The category sent is the tab position plus one, so tab 0 requests category 1.
        HttpClient.postJson("my/private/sysVipList")
            .content(HttpClient.jsonBuilder().addParam("category",cat + 1).build())
            .build()
            .execute(object : NetworkCallback<ArrayList<VipBean>>() {
                override fun onBizSuccess(baseBean: BaseBean<ArrayList<VipBean>>) {

                    System.out.println("viplist:" + Gson().toJson(baseBean.data))
                    // The field is given the new list rather than filled in place, so
                    // setNewInstance must follow to point the adapter at the same list.
                    dataList = baseBean.data as ArrayList<VipBean>

                    adapter.setNewInstance(dataList)
                    adapter.notifyDataSetChanged()
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                }

                // On error the current list stays as it is and only the refresh indicator is
                // stopped.
                override fun onBizError(baseBean: BaseBean<ArrayList<VipBean>>?) {
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                }
            })
    }

}
