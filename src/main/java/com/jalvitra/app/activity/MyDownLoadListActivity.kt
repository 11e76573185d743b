/*
 * Lists the user's downloads page by page and opens a downloaded PDF when a matching row is
 * tapped. initView binds the adapter to datalist, wires pull-to-refresh and load-more through
 * setPageView, and adds the row tap handler. initData posts mPageNo and mPageSize to
 * my/private/getMyDown, appends the returned records to datalist and redraws the list. Both
 * callbacks end the refresh and load-more animations. refresh() and loadMore() come from
 * BaseActivity.
 */
package com.jalvitra.app.activity

import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.adpter.MyDownloadListAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.DownloadBean
import com.jalvitra.app.bean.PageBean
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File

class MyDownLoadListActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_download_list
    }

    override fun initView() {
        setPageTitle("我的下载")
        mBinding.findViewById<RecyclerView>(R.id.recycler_view).layoutManager=LinearLayoutManager(this@MyDownLoadListActivity)
        adapter=MyDownloadListAdapter(R.layout.item_my_download_list,datalist)
        mBinding.findViewById<RecyclerView>(R.id.recycler_view).adapter=adapter
        setPageView()

        adapter?.setOnItemClickListener { adapter, view, position ->
            if (datalist.get(position).category.equals("3")){
                pdfName = datalist.get(position).name
                var id = datalist.get(position).objectId
                openPdf(pdfName,id)
            }

        }

        adapter?.setOnItemChildClickListener { adapter, view, position ->

        }
    }

    /**
     * Holds the name of the last tapped category-3 row and stays empty until one is tapped.
     */
    private var pdfName : String = ""

    override fun initData() {
        // mPageNo and mPageSize are read when the request is built, so the page fetched depends on
        // what BaseActivity holds at that moment.
        HttpClient.postJson("my/private/getMyDown").content(HttpClient.jsonBuilder().addParam("pageNumber",mPageNo).addParam("pageSize",mPageSize).build()).build().execute(object : NetworkCallback<PageBean<DownloadBean>>() {
            override fun onBizSuccess(result: BaseBean<PageBean<DownloadBean>>) {

                // Records are appended rather than replacing the list, so successive pages
                // accumulate. If data or records is null, nothing is added, but the animations are
                // still stopped.
                result.data?.records?.forEach {

                    datalist.add(it)
                }
                adapter.setNewInstance(datalist)
                adapter.notifyDataSetChanged()
                stopRefreshAndLoadMore(mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout))
            }
            // On a business error the list is left as it was; only the refresh and load-more
            // animations are ended.
            override fun onBizError(result: BaseBean<PageBean<DownloadBean>>?) {
                stopRefreshAndLoadMore(mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout))
            }
        })
    }

    private lateinit var adapter:MyDownloadListAdapter
    private var datalist = mutableListOf<DownloadBean>()

    private fun setPageView() {
        mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableRefresh(true)
        mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener { refreshlayout ->
            datalist.clear()
            adapter.notifyDataSetChanged()
            refresh()
        }
        mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener{
            loadMore()
        }
        // With auto load-more off, the next page loads only when the user pulls up, not
        // automatically when the list end is reached.
        mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableAutoLoadMore(false)
    }

    private fun openPdf(name: String,objectId : String) {
        // For name "abc", this resolves to <external storage>/Download/jalviTra/abc.pdf.
        val pdfPath = "jalviTra/$name.pdf"
        val file = File("${Environment.getExternalStorageDirectory().path}/${Environment.DIRECTORY_DOWNLOADS}/$pdfPath")
        // The viewer receives a FileProvider content URI with a read grant, not a raw file path.
        // getUriForFile throws if no provider under <package>.fileprovider covers this file.
        if (file.exists()) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val fileUri: Uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".fileprovider", file)
            intent.setDataAndType(fileUri, "application/pdf")
            startActivity(intent)
        } else {
            // Shown when no file exists at that path, so nothing is launched.
            ToastUtils.show("文件不存在！")
        }
    }

}
