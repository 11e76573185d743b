/*
 * Shows a paged list of test papers, filtered by the fragment's arguments, and lets the user open,
 * buy or redeem each one. initData fetches one page into paperList, which the adapter displays,
 * and also caches the user's earliest-expiring paper package order. A tap either opens the paper
 * as a PDF or web page, or asks for its price and shows a purchase dialog. That dialog leads to a
 * paid order or a package redemption, and each success clears the list, resets the page to 1 and
 * calls initData again. The price step reads the cached package order, so it reflects whichever
 * getMyPaperOrder response was saved last.
 */
package com.jalvitra.app.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.activity.paper.PDFPaperViewActivity
import com.jalvitra.app.adpter.PaperListAdapter
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.MyOrderBean
import com.jalvitra.app.bean.PageBean
import com.jalvitra.app.bean.PaperBean
import com.jalvitra.app.bean.PaperPageBean
import com.jalvitra.app.bean.PaperPriceBean
import com.jalvitra.app.databinding.FragmentPaperListBinding
import com.jalvitra.app.dialog.PaperBuyDialog
import com.jalvitra.app.event.LoginUserEvent
import com.jalvitra.app.h5.H5Activity
import com.jalvitra.app.h5.H5Urls
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.uc.UserCenter
import com.jalvitra.app.util.MMKVUtils
import com.jalvitra.app.util.PaymentUtils
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.net.URLEncoder

class PaperListFragment : BaseFragment() {
    private lateinit var paperListAdapter: PaperListAdapter
    private lateinit var mBinding: FragmentPaperListBinding
    /**
     * The adapter is built over this same list, so clearing it and calling notifyDataSetChanged
     * empties the view, and pages fetched later are appended to it.
     */
    var paperList = ArrayList<PaperBean>()
    /**
     * Set when a PDF paper is opened and passed straight on to openPdf; a null fileUrl becomes an
     * empty string, which openPdf answers with a toast instead of opening anything.
     */
    private var pdf:String = ""
    private var pdfName:String = ""

    /**
     * Each new view starts at page 1 with an empty list, so a recreated view does not append to
     * pages loaded before.
     */
    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentPaperListBinding.inflate(inflater)
        paperList.clear()
        mPageNo=1
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        setAdapter()
        setPagerView()
        return mBinding.root
    }

    private fun setAdapter() {
        mBinding.paperRecyclerView.layoutManager = LinearLayoutManager(activity)
        paperListAdapter = PaperListAdapter(R.layout.item_paper_list, paperList)
        mBinding.paperRecyclerView.adapter = paperListAdapter
        // Prices "0" and "0.0" count as free and open at once, and a paid paper opens only when
        // ifSubscribe is "1". For example, price "9.9" with ifSubscribe "0" requests the price
        // info, which then shows the purchase dialog.
        paperListAdapter.setOnItemClickListener { adapter, view, position ->
            val paperBean = paperList[position]
            if (paperBean.price != "0" && paperBean.price !="0.0") {
                if (paperBean.ifSubscribe == "1"){
                    openPaper(paperBean)
                }else{
                    getPaperPriceInfo(paperBean)
                }
            } else {
                openPaper(paperBean)
            }
        }
    }

    private fun openPaper(paperBean: PaperBean) {
        // Type "2" is handled as a PDF; every other type opens the web page in H5Activity,
        // carrying the paper id, the login token and the subject.
        if (paperBean.paperType == "2") {
            pdf = paperBean.fileUrl ?: ""
            pdfName = paperBean.name
            val id = paperBean.id
            openPdf(pdf, pdfName,id)
        } else {
            // The subject is URL-encoded as UTF-8 so that spaces and non-ASCII text survive in the
            // query string; for example "a b" becomes "a+b".
            val subject = URLEncoder.encode(paperBean.suject, "UTF-8")
            val url = H5Urls.pagerList + "?id=" + paperBean.id + "&token=" + UserCenter.getToken() + "&subject=" + subject
            H5Activity.launch(paperBean.id, url, requireActivity())
        }
    }

    private fun openPdf(url: String, name: String, id: String) {
        if (!TextUtils.isEmpty(url)){
            // A copy already saved under Downloads/jalviTra/<name>.pdf is opened in an external
            // viewer through the FileProvider. Otherwise the in-app viewer downloads it, and its
            // callback reloads the list from page 1.
            val filePath = "jalviTra/$name.pdf"
            val myFile = File(Environment.getExternalStorageDirectory().path + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + filePath)
            if (myFile.exists()) {
                val target = Intent()
                target.setAction(Intent.ACTION_VIEW)
                target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The read grant lets the external viewer open the content URI without storage
                // access of its own. The authority must match the provider declared as packageName
                // + ".fileprovider", or getUriForFile throws.
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val contentUri = FileProvider.getUriForFile(
                    requireActivity(),
                    requireActivity().applicationContext.packageName + ".fileprovider",
                    myFile
                )
                target.setDataAndType(contentUri, "application/pdf")
                startActivity(target)
            }else{
                val intent =
                    PDFPaperViewActivity.launchPdfFromUrl(requireActivity(), url, name, id, enableDownload = true){
                        paperList.clear()
                        paperListAdapter.notifyDataSetChanged()
                        mPageNo=1
                        initData()
                    }
                startActivity(intent)
            }
        }else{
            ToastUtils.show("pdf文件不存在！")
        }
    }

    /**
     * Checks each listed permission, requests only the missing ones through the activity with
     * request code 123, and returns false when any was missing. The user's answer arrives later
     * through the activity's permission result, not through this return value. An empty array
     * returns true without any request.
     */
    private fun checkAndRequestPermission(requiredPermissionList: Array<String>): Boolean {
        var requiredPermissionFlag = true
        val ungrantedPermission = arrayListOf<String>()
        requiredPermissionList.forEach {
            if (ContextCompat.checkSelfPermission(requireActivity(), it) != PackageManager.PERMISSION_GRANTED) {
                ungrantedPermission.add(it)
                requiredPermissionFlag = false
            }
        }
        if (!requiredPermissionFlag) {
            // 如果有权限未授予，请求权限
            ActivityCompat.requestPermissions(
                requireActivity(),
                ungrantedPermission.toTypedArray(),
                123 // 任意请求码
            )
            return requiredPermissionFlag
        }
        return true
    }

    private fun setPagerView() {
        mBinding.refreshLayout.setEnableRefresh(true)
        // Pull-to-refresh empties the shown list before refresh runs, so the next fetch does not
        // append to stale rows.
        mBinding.refreshLayout.setOnRefreshListener {
            paperList.clear()
            paperListAdapter.notifyDataSetChanged()
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        mBinding.refreshLayout.setEnableAutoLoadMore(false);//关闭自动加载功能
    }

    override fun initData() {
        // position picks one entry of the comma-separated subject list stored by MMKVUtils; for
        // example "math,physics" with position 1 gives "physics".
        val position = arguments?.getInt("position", 0) ?: 0
        val subjects = MMKVUtils.getSubjects().split(",")
        var sub = ""
        if (subjects.isNotEmpty()){
            sub = subjects[position]
        }
        // Only a logged-in user fetches papers; otherwise the adapter is rebound to the current
        // list and the refresh indicators stop. The package order request below is sent in both
        // cases.
        if (UserCenter.isLogin()){
            getPaperListData(sub)
        }else{
            paperListAdapter.setNewInstance(paperList)
            paperListAdapter.notifyDataSetChanged()
            stopRefreshAndLoadMore(mBinding.refreshLayout)
        }
        getMyPaperOrder()
    }

    private fun getPaperListData(subject: String) {
        // Sends the current page number and size plus the filters from the arguments, and a
        // missing filter is sent as an empty string. The "suject" key is kept as the request
        // spells it.
        HttpClient.postJson("paper/private/getPaperList")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("pageNumber", mPageNo)
                    .addParam("pageSize", mPageSize)
                    .addParam("province", arguments?.getString("province") ?: "")
                    .addParam("city", arguments?.getString("city") ?: "")
                    .addParam("grade", arguments?.getString("grade") ?: "")
                    .addParam("suject", subject)
                    .addParam("semester", arguments?.getString("semester") ?: "")
                    .addParam("years", arguments?.getString("years") ?: "")
                    .addParam("examType", arguments?.getString("examType") ?: "")
                    .build()
            ).build()
            .execute(object : NetworkCallback<PaperPageBean<PaperBean>>() {

                // Stopping the indicators on error keeps the refresh or load-more spinner from
                // staying visible when no page arrives.
                override fun onBizError(baseBean: BaseBean<PaperPageBean<PaperBean>>?) {
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                }

                override fun onBizSuccess(baseBean: BaseBean<PaperPageBean<PaperBean>>) {
                    println("PaperBean:${Gson().toJson(baseBean.data)}")
                    // A response without data, testPageList or list adds nothing.
                    val list = baseBean.data?.testPageList?.list ?: arrayListOf()
                    // addData appends, so page 2 follows page 1; setNoMore receives only this
                    // page's list to decide the footer state.
                    paperListAdapter.addData(list)
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                    setNoMore(list, mBinding.refreshLayout)
                }
            })
    }

    private fun getPaperPriceInfo(paper: PaperBean) {
        HttpClient.postJson("paper/private/getTestPaperPrice")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("paperId", paper.id)
                    .build()
            ).build()
            .execute(object : NetworkCallback<PaperPriceBean>() {

                // An error response shows nothing and opens no dialog.
                override fun onBizError(baseBean: BaseBean<PaperPriceBean>?) {

                }

                override fun onBizSuccess(baseBean: BaseBean<PaperPriceBean>) {
                    println("getPaperPriceInfo:${Gson().toJson(baseBean.data)}")
                    // A response without data shows no dialog. The labelled receiver lets the
                    // inner block write to the price bean while it reads fields of the cached
                    // order.
                    baseBean.data?.apply priceInfo@{
                        this.paperName = paper.name
                        this.paperPrice = paper.price
                        this.paperId = paper.id
                        // The cached package order is applied only when its surplusAmount compares
                        // greater than "0" as text. The dialog then gets that order's number,
                        // price, name and remaining count, and ifVipOrder becomes "1".
                        val paperVipOrder = MMKVUtils.getPaperVipOrder()
                        paperVipOrder?.apply {
                            if (this.surplusAmount?.compareTo("0")!! > 0) {
                                this@priceInfo.vipId = this.orderNumber
                                this@priceInfo.vipPrice = this.price
                                this@priceInfo.vipInfo =
                                    "任选套餐内${this.surplusAmount}套"
                                this@priceInfo.vipName = this.sysName.toString()
                                this@priceInfo.ifVipOrder = "1"
                            }
                        }
                        buyPaperDialog(this)
                    }
                }

            })
    }

    private fun buyPaperDialog(paper: PaperPriceBean) {
        PaperBuyDialog.showDialog(activity?.supportFragmentManager, paper){
            // isCheckedPaper means buying this paper alone. With a coupon, the order uses the
            // coupon's objectId and couponId; without one, it uses the paper id and an empty
            // coupon id, in both cases at paperPrice. Otherwise the paper is redeemed from the
            // package order whose number is held in vipId.
            if (it.isCheckedPaper) {
                if (paper.coupon != null) {
                    paper.coupon?.apply {
                        createPaperOrder(this.objectId,this.couponId,paper.paperPrice)
                    }
                } else {
                    createPaperOrder(paper.paperId,"",paper.paperPrice)
                }
            } else {
                chooseBook(paper.vipId,paper.paperId)
            }
        }
    }

    /**
     * On payment success the list reloads from page 1 so the paper's subscription state updates; a
     * failure only shows a toast.
     */
    private fun createPaperOrder(objectId: String,couponId: String,vipPrice: String) {
        PaymentUtils.createOrder(requireActivity(),objectId, couponId,
            vipPrice,
            object : PaymentUtils.PayCallback {
                override fun onSuccess() {
                    ToastUtils.show("支付成功")
                    paperList.clear()
                    paperListAdapter.notifyDataSetChanged()
                    mPageNo=1
                    initData()
                }
                override fun onFailed() {
                    ToastUtils.show("支付失败")
                }

            },PaymentUtils.CREATE_ORDER_PAPER)

    }

    private fun chooseBook(orderNum: String,paperId: String) {
        val content = HttpClient.jsonBuilder()
            .addParam("orderNumber", orderNum)
            .addParam("objectIds", paperId)
            .build()
        // Redeems the paper against the package order. On success, events 2 and 3 go to other
        // EventBus subscribers before the list reloads from page 1; an error response does
        // nothing.
        HttpClient.postJson("my/private/chooseCourse")
            .content(content).build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    EventBus.getDefault().post(LoginUserEvent(2))
                    EventBus.getDefault().post(LoginUserEvent(3))
                    ToastUtils.show("兑换成功")
                    paperList.clear()
                    paperListAdapter.notifyDataSetChanged()
                    mPageNo=1
                    initData()
                }

                override fun onBizError(baseBean: BaseBean<Any>?) {

                }
            })

    }

    private fun getMyPaperOrder() {
        // Asks for the first page of package orders with category 1 and type 2, then caches one of
        // them for getPaperPriceInfo.
        HttpClient.postJson("my/private/getMyVipOrderList")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("pageNumber", 1)
                    .addParam("pageSize", mPageSize)
                    .addParam("category", 1)
                    .addParam("type", 2)
                    .build()
            ).build()
            .execute(object : NetworkCallback<PageBean<MyOrderBean>>() {

                override fun onBizError(baseBean: BaseBean<PageBean<MyOrderBean>>?) {
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                }

                override fun onBizSuccess(baseBean: BaseBean<PageBean<MyOrderBean>>) {
                    // Sorting ascending by expirationTime puts the order that expires first at
                    // index 0, and that order is cached. An empty result clears the cache, while
                    // an error response only stops the refresh indicators and leaves the cache as
                    // it was.
                    val records = baseBean.data?.records ?: arrayListOf()
                    records.apply {
                        if (this.size > 1) {
                            this.apply {
                                this.sortBy {
                                    it.expirationTime
                                }
                            }
                        }
                        if (this.isNotEmpty()) {
                            MMKVUtils.savePaperVipOrder(this[0])
                        } else {
                            MMKVUtils.savePaperVipOrder(null)
                        }
                    }
                }
            })
    }

}
