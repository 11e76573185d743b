/*
 * Shows a promoter's earnings summary above a paged list of invited team members, which can be
 * switched between direct and indirect invites. On start, initData puts one blank PromoterBean
 * into datalist as the first row. It then sends two requests: promoterMoney fills the summary
 * views through dataView, and promoterGetTeam appends one page of members for the current category
 * and mPageNo. Tab taps, pull-to-refresh and load-more all change the shared state (datalist,
 * category, mPageNo) before asking for the team list again. The adapter holds the same datalist
 * instance, so every change to the list is followed by a notify call.
 */
package com.jalvitra.app.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jalvitra.app.R
import com.jalvitra.app.adpter.PromoterListAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.PageBean
import com.jalvitra.app.bean.PromoterBean
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.util.DataUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

// 推广员
class PromoterActivity : BaseActivity() {

    /**
     * Created in setListView; the tab listeners use it, so it is only safe because those listeners
     * can fire only after initView has finished.
     */
    private lateinit var adapter: PromoterListAdapter
    /**
     * Stays null until promoterMoney succeeds, and is passed as the "bean" extra to
     * CashOutActivity, so a cash-out tap before then sends null.
     */
    var promoterBean: PromoterBean? = null
    /**
     * The first element is always a blank PromoterBean, added on init and on each tab switch, and
     * page records are appended after it.
     */
    private val datalist = arrayListOf<PromoterBean>()
    /**
     * Sent as the category parameter of promoterGetTeam and switched only by the two tab
     * listeners.
     */
    var category = 1 //1.直接邀请 2.间接邀请

    override fun initView() {
        setPageTitle("推广员")
        resetStatusBar()
        mBinding.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        tabLayoutView()
        setPageView()
        setListView()

    }

    /**
     * Both tabs reset the list the same way; for example, tapping the indirect tab while 3 records
     * are shown leaves one blank row, then page 1 of category 2 is appended to it.
     */
    private fun tabLayoutView() {
        mBinding.findViewById<TextView>(R.id.tvInviteDirect).setOnClickListener {
            mBinding.findViewById<ImageView>(R.id.ivInviteDirect).visibility = View.VISIBLE
            mBinding.findViewById<ImageView>(R.id.ivInviteIndirect).visibility = View.GONE
            category = 1
            datalist.clear()
            datalist.add(PromoterBean())
            adapter.notifyDataSetChanged()
            // Must be reset before getInviteInfo, which reads mPageNo as pageNumber.
            mPageNo=1
            getInviteInfo()
        }

        mBinding.findViewById<TextView>(R.id.tvInviteIndirect).setOnClickListener {
            mBinding.findViewById<ImageView>(R.id.ivInviteDirect).visibility = View.GONE
            mBinding.findViewById<ImageView>(R.id.ivInviteIndirect).visibility = View.VISIBLE
            category = 2
            datalist.clear()
            datalist.add(PromoterBean())
            adapter.notifyDataSetChanged()
            mPageNo=1
            getInviteInfo()
        }

    }

    private fun setListView() {
        (mBinding.findViewById<RecyclerView>(R.id.recycle_view)).layoutManager =
            LinearLayoutManager(this)
        // The adapter gets the same list object, so later changes to datalist show up after
        // notifyDataSetChanged.
        adapter = PromoterListAdapter(R.layout.item_promoter_list, datalist)
        mBinding.findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter

        mBinding.findViewById<TextView>(R.id.tvInviteFriend).setOnClickListener {
            startActivity(Intent(this,InviteFriendActivity::class.java))
        }
        mBinding.findViewById<TextView>(R.id.tvCashOut).setOnClickListener {
            startActivity(Intent(this,CashOutActivity::class.java).putExtra("bean",promoterBean))
        }

    }

    /**
     * The size check stops a second blank row from being added if initData runs while the list
     * already has items.
     */
    override fun initData() {
        if (datalist.size==0){
            datalist.add(PromoterBean())
        }
        getPromoterInfo()
        getInviteInfo()
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.activity_promoter
    }
    /**
     * Sends an empty JSON body; on success it stores the result and redraws the summary, and on
     * error the views keep their old values.
     */
    private fun getPromoterInfo() {

        HttpClient.postJson("promoter/private/promoterMoney")
            .content(HttpClient.jsonBuilder().build())
            .build().execute(object : NetworkCallback<PromoterBean>() {
                override fun onBizSuccess(baseBean: BaseBean<PromoterBean>) {
                    println("promoterMoney:"+Gson().toJson(baseBean.data))
                    promoterBean=baseBean.data
                    dataView()
                }

                override fun onBizError(baseBean: BaseBean<PromoterBean>?) {
                }
            })
    }
    /**
     * Success only appends to datalist and never replaces it, so rows build up page after page
     * until a tab switch or a refresh clears them; error only stops the refresh indicators.
     */
    private fun getInviteInfo() {

        HttpClient.postJson("promoter/private/promoterGetTeam")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("pageNumber", mPageNo)
                    .addParam("pageSize", mPageSize)
                    .addParam("category",category)
                    .build()
            )
            .build().execute(object : NetworkCallback<PageBean<PromoterBean>>() {
                override fun onBizError(baseBean: BaseBean<PageBean<PromoterBean>>?) {
                    stopRefreshAndLoadMore(mBinding.findViewById(R.id.refreshLayout))

                }
                override fun onBizSuccess(baseBean: BaseBean<PageBean<PromoterBean>>) {
                    println("getInviteInfo:"+Gson().toJson(baseBean.data?.records))
                    // If data or records is null, nothing is appended, but the indicators below
                    // are still stopped.
                    baseBean.data?.records?.let { datalist.addAll(it) }
                    adapter.setNewInstance(datalist)
                    adapter.notifyDataSetChanged()
                        stopRefreshAndLoadMore(mBinding.findViewById(R.id.refreshLayout))


                }
            })
    }
    /**
     * A refresh clears every row, including the blank one, before calling refresh(). Auto
     * load-more is off, so the next page loads only when the user pulls up.
     */
    private fun setPageView() {
        mBinding.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)

        mBinding.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            datalist.clear()
            adapter.notifyDataSetChanged()
                refresh()

        }

        mBinding.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            loadMore()
        }
        mBinding.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(false)
    }
/**
 * A null promoterBean or a null field shows as empty text; the two money fields are formatted by
 * DataUtil.getPriceText.
 */
fun dataView(){
    mBinding.findViewById<TextView>(R.id.tvBalance).text=
        DataUtil.getPriceText(promoterBean?.rmbBalance ?: "")
    mBinding.findViewById<TextView>(R.id.tvRmbTotal).text =
        DataUtil.getPriceText(
            promoterBean?.rmbTotal ?: ""
        )
    mBinding.findViewById<TextView>(R.id.tvInviteCount).text = promoterBean?.inviteCount ?: ""
    mBinding.findViewById<TextView>(R.id.tvTeamPayCount).text = promoterBean?.teamPayCount ?: ""
}
}
