/*
 * Lets the user withdraw balance to a bank card and browse paged money records in two tabs.
 * initData reads the PromoterBean passed under "bean" to show the available balance, then loads
 * the first page of records for the current category. Tab taps reset category, list and page
 * number before reloading, and each successful response appends its records to datalist and pushes
 * the whole list into the adapter with the current category. A card is picked in
 * BandCardListActivity, started for result with selectCardCode; onActivityResult stores it and
 * shows its name and last four digits. Submit posts a withdrawal only once an amount and a card
 * are both present.
 */
package com.jalvitra.app.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.adpter.CashOutRecordListAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.BankBean
import com.jalvitra.app.bean.PageBean
import com.jalvitra.app.bean.PromoterBean
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.util.DataUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CashOutActivity : BaseActivity() {

    /**
     * Shared backing list: tab switches and pull-to-refresh clear it, each successful record
     * response appends to it, and the adapter is handed this same list.
     */
    private var datalist = ArrayList<PromoterBean>()
    /**
     * Assigned in setListView during initView, so record callbacks that touch it rely on initView
     * having run first.
     */
    private lateinit var adapter: CashOutRecordListAdapter
    private var promoterBean: PromoterBean? = null
    /**
     * Sent as the request's category and copied to the adapter on every successful load, so rows
     * render for the tab that fetched them.
     */
    var category = 1//1：佣金明细 2：提现记录
    var card: BankBean? = null
    /**
     * Request code matched in onActivityResult to recognise the card picker's result.
     */
    val selectCardCode = 111

    override fun initView() {
        setPageTitle("提现")
        tabLayoutView()
        setPageView()
        setListView()
        mBinding.findViewById<LinearLayout>(R.id.layout_add_band_card).setOnClickListener {
            startActivityForResult(
                Intent(
                    this@CashOutActivity,
                    BandCardListActivity::class.java
                ), selectCardCode
            )
        }
        mBinding.findViewById<Button>(R.id.btn_submit).setOnClickListener {
            // An empty amount shows the field's own hint as the toast and sends nothing; the
            // amount's format is not checked here.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_amount).text)) {
                ToastUtils.show(findViewById<EditText>(R.id.et_amount).hint)
                return@setOnClickListener
            }
            // card only becomes non-null after an OK result from the picker.
            if (card == null) {
                ToastUtils.show("点击添加银行卡")
                return@setOnClickListener
            }
            getCashOut()
        }
    }

    private fun setListView() {
        mBinding.findViewById<RecyclerView>(R.id.recycle_view).layoutManager =
            LinearLayoutManager(this@CashOutActivity)
        // The adapter starts with the initial category 1; getMoneyInfo overwrites it on each
        // successful load.
        adapter = CashOutRecordListAdapter(R.layout.item_cash_out_list, datalist, category)
        mBinding.findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter
    }

    private fun tabLayoutView() {
        mBinding.findViewById<TextView>(R.id.tv_bill_detail).setOnClickListener {
            mBinding.findViewById<ImageView>(R.id.iv_bill_detail).visibility = View.VISIBLE
            mBinding.findViewById<ImageView>(R.id.iv_cash_out_record).visibility = View.GONE
            category = 1
            // Clearing the list and resetting mPageNo to 1 keeps the new tab's first page from
            // being appended after the previous tab's rows.
            datalist.clear()
            mPageNo = 1
            getMoneyInfo()
        }
        mBinding.findViewById<TextView>(R.id.tv_cash_out_record).setOnClickListener {
            mBinding.findViewById<ImageView>(R.id.iv_bill_detail).visibility = View.GONE
            mBinding.findViewById<ImageView>(R.id.iv_cash_out_record).visibility = View.VISIBLE
            category = 2
            datalist.clear()
            mPageNo = 1
            getMoneyInfo()
        }
    }

    private fun setPageView() {
        mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableRefresh(true)
        mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener {
                // Refresh empties the list before reloading, while load-more leaves it so the next
                // page is appended.
                datalist.clear()
                refresh()
            }
        mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
            .setOnLoadMoreListener {
                loadMore()
            }
        // With auto load-more off, further pages load only when the user pulls up.
        mBinding.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
            .setEnableAutoLoadMore(false)//关闭自动加载更多
    }

    override fun initData() {
        // The cast needs the starting Intent to carry a PromoterBean under "bean"; without it the
        // cast fails.
        promoterBean = intent.getSerializableExtra("bean") as PromoterBean
        setDataView()
        getMoneyInfo()
    }

    fun setDataView() {
        promoterBean?.apply {
            mBinding.findViewById<TextView>(R.id.tv_avaliable_amount).text =
                "可提现金额" + DataUtil.getPriceText(rmbBalance) + "元"
        }
    }

    /**
     * 查询资金记录
     * */
    private fun getMoneyInfo() {
        // Body is pageNumber=mPageNo, pageSize=mPageSize and category; for example, tapping the
        // second tab sends pageNumber 1 and category 2.
        HttpClient.postJson("promoter/private/moneyRecord")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("pageNumber", mPageNo)
                    .addParam("pageSize", mPageSize)
                    .addParam("category", category)
                    .build()
            )
            .build()
            .execute(object : NetworkCallback<PageBean<PromoterBean>>() {
                override fun onBizSuccess(baseBean: BaseBean<PageBean<PromoterBean>>) {
                    println("getMoneyInfo:" + Gson().toJson(baseBean.data?.records))
                    val list = baseBean.data?.records
                    // Records are appended rather than replacing the list, which is how load-more
                    // accumulates pages.
                    datalist.addAll(list!!)
                    adapter.category = category
                    adapter.setNewInstance(datalist)
                    adapter.notifyDataSetChanged()
                    //关闭刷新加载
                    stopRefreshAndLoadMore(mBinding.findViewById(R.id.refresh_layout))
                }

                // On a business error the list stays as it was, but the refresh and load
                // indicators are still stopped.
                override fun onBizError(baseBean: BaseBean<PageBean<PromoterBean>>?) {
                    //关闭刷新加载
                    stopRefreshAndLoadMore(mBinding.findViewById(R.id.refresh_layout))
                }
            })
    }

    private fun getCashOut() {

        // Sends the card id, or an empty string when there is none, and the raw amount text as
        // money; success only logs the returned data.
        HttpClient.postJson("promoter/private/applyTixian")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("id", card?.id?:"")
                    .addParam("money", mBinding.findViewById<EditText>(R.id.et_amount).text.toString())
                    .build()
            )
            .build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    println("getCashOut:" + Gson().toJson(baseBean.data))
                }

                override fun onBizError(baseBean: BaseBean<Any>?) {
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picker results are ignored, leaving any earlier card selected.
        if (resultCode != RESULT_OK) {
            return
        }
        //当前账户的银行卡信息
        if (requestCode == selectCardCode) {
            // Expects the picker to put a BankBean under "card".
            card = data?.getSerializableExtra("card") as BankBean
            setBankView()
        }
    }

    private fun setBankView() {
        if (card != null) {
            var accountTail = card!!.account
            // An account shorter than four characters is shown whole; otherwise "6222001234"
            // becomes "1234", shown as "bankName  ( **** 1234 )".
            if (card!!.account.length >= 4) {
                accountTail = card!!.account.substring(
                    card!!.account.length - 4
                )
            }
            mBinding.findViewById<TextView>(R.id.tv_card_name).text =
                card!!.bankName + "  ( **** " + accountTail + " )"
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_cash_out
    }
}
