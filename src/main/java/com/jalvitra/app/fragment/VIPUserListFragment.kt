/*
 * Shows a paged list of VIP orders loaded from the "my/private/getMyVipOrderList" endpoint, inside
 * a pull-to-refresh layout. initViews resets the list and page, wires the refresh layout and
 * builds the adapter, and it must run before initData, which reads the tab arguments and fetches
 * the first page. Each successful response appends to dataList, the one list the adapter shows and
 * that clicks index into. An OK result from the detail screen clears everything and reloads from
 * page 1.
 */
package com.jalvitra.app.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvitra.app.R
import com.jalvitra.app.activity.MainActivity
import com.jalvitra.app.activity.VIPExchangeDetailActivity
import com.jalvitra.app.adpter.VIPUserListAdapter
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.MyOrderBean
import com.jalvitra.app.bean.PageBean
import com.jalvitra.app.databinding.FragmentVipListBinding
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.util.MMKVUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class VIPUserListFragment:BaseFragment(){

   private lateinit var mBinding: FragmentVipListBinding
   var dataList: java.util.ArrayList<MyOrderBean> = ArrayList()
   private lateinit var adapter: VIPUserListAdapter
   /**
    * One-based tab category sent with each request. With no arguments it stays 1.
    */
   var category   = 1
    private val CODE_CHOOSE = 1002
    var type   = "1"



    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentVipListBinding.inflate(inflater)
        // The fragment's fields outlive a rebuilt view, so stale rows and page numbers are dropped
        // here.
        dataList.clear()
        mPageNo = 1
        setPageView()
        setAdapterView()
        return mBinding.root
    }

    private fun setPageView() {
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing first matters because onBizSuccess appends rather than replaces.
                dataList.clear()
                adapter.notifyDataSetChanged()
                refresh()
            }
        })
        mBinding.refreshLayout.setOnLoadMoreListener{
            loadMore()
        }

        // Loading more then happens only on an explicit pull-up, not on reaching the bottom.
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
    }

    override fun initData() {
        // A "position" of 0 gives category 1 and 2 gives 3. A missing key also gives 1.
        category = if (arguments != null) arguments!!.getInt("position", 0) + 1 else 1
        // If "type" is absent, Kotlin's toString on null yields the text "null", and that is what
        // is sent.
        type = arguments?.get("type").toString()
        // The adapter was built before this value was known.
        adapter.category = category
        getMyOrder()
    }

    private fun setAdapterView() {
        // Built with the default category; initData hands the tab's category on before the rows come.
        adapter = VIPUserListAdapter(R.layout.item_vip_user_list, dataList, category)
        adapter.type = arguments?.get("type").toString()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(getActivity())
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->

            val item = dataList.get(position)
            // Category "1" opens the exchange detail; anything else goes back to the main screen
            if(item.category == "1"){
                // CODE_CHOOSE lets onActivityResult recognise this return. The order's orderNumber
                // travels as "id" along with the fragment's category.
                startActivityForResult(
                    Intent(activity, VIPExchangeDetailActivity::class.java)
                        .putExtra("id", dataList.get(position).orderNumber).putExtra("category",category)

                    , CODE_CHOOSE
                )
            }else{
                // Stores the tapped order before switching to MainActivity on its index 1.
                MMKVUtils.savePaperVipOrder(item)
                val intent = Intent(requireActivity(), MainActivity::class.java).putExtra("index",1)
                // Clears any activities stacked above an existing MainActivity.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
    }

    private fun getMyOrder() {
        // Sends the current page number, page size, category and type in a JSON body.
        var params = HttpClient.jsonBuilder()
            .addParam("pageNumber", mPageNo)
            .addParam("pageSize", mPageSize).addParam("category",category).addParam("type", type)
        HttpClient.postJson("my/private/getMyVipOrderList")
            .content(params.build())
            .build()
            .execute(object : NetworkCallback<PageBean<MyOrderBean>>() {
                override fun onBizError(baseBean: BaseBean<PageBean<MyOrderBean>>?) {
                    // On a business error the list is left untouched, and only the refresh and
                    // load indicators stop.
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                }

                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                override fun onBizSuccess(baseBean: BaseBean<PageBean<MyOrderBean>>) {

                    val gson = com.google.gson.Gson()
                    println("myorderlist:"+gson.toJson(baseBean.data?.records))
                    // Appends the page to the shared list rather than replacing it, so a refresh
                    // depends on the earlier dataList.clear() and paging depends on mPageNo having
                    // moved on. A null data or records adds nothing.
                    dataList.addAll(baseBean.data?.records ?: arrayListOf())
                    // The adapter receives the same dataList object, so both stay in step.
                    adapter.setNewInstance(dataList)
                    adapter.notifyDataSetChanged()

                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed detail screen leaves the list as it is.
        if (resultCode != Activity.RESULT_OK)
            return
        if (requestCode == CODE_CHOOSE) {
            dataList.clear()
            adapter.notifyDataSetChanged()
            // Back to page 1. initData then re-reads the arguments and calls getMyOrder.
            mPageNo = 1
            initData()
        }
    }
}
