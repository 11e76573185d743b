/*
 * Shows a download detail screen: initView sets the page title and a re-download label on the
 * title bar's right side, then binds a MyDownloadListAdapter with the item_my_download_detail row
 * layout to recycler_view, backed by datalist.
 */
package com.jalvitra.app.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvitra.app.R
import com.jalvitra.app.adpter.MyDownloadListAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.DownloadBean

class MyDownLoadDetailActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_download_detail
    }

    override fun initView() {
        setPageTitle("下载")
        setTitleBarRight("重新下载")
        mBinding.findViewById<RecyclerView>(R.id.recycler_view).layoutManager=LinearLayoutManager(this@MyDownLoadDetailActivity)
        // The same adapter class serves the download list screen, which passes
        // item_my_download_list as its row layout instead.
        adapter=MyDownloadListAdapter(R.layout.item_my_download_detail,datalist)
        mBinding.findViewById<RecyclerView>(R.id.recycler_view).adapter=adapter
        adapter?.setOnItemChildClickListener { adapter, view, position ->

        }
    }

    override fun initData() {

    }

    private lateinit var adapter:MyDownloadListAdapter
    private var datalist = mutableListOf<DownloadBean>()

}
