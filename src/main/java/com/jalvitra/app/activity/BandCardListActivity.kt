/*
 * Shows the user's bank cards fetched from the server and also works as a picker: tapping a row
 * returns that BankBean to the caller under "card" with RESULT_OK. A row's edit button and the add
 * button both open AddBandCardActivity with the same request code. When that screen finishes with
 * RESULT_OK, the list is fetched again. The adapter is created over datalist and later handed each
 * fetched list.
 */
package com.jalvitra.app.activity

import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jalvitra.app.R
import com.jalvitra.app.adpter.BandCardListAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.BankBean
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.util.view.RecyclerViewDivider

class BandCardListActivity : BaseActivity() {
    override fun layoutId() = R.layout.activity_band_card

    /**
     * Reassigned on each fetch; the click handlers index into it, so it must stay the same list
     * the adapter shows.
     */
    private var datalist = ArrayList<BankBean>()
    private lateinit var adapter: BandCardListAdapter
    /**
     * Shared by add and edit because both outcomes are handled the same way, by fetching the list
     * again.
     */
    private val requestCodeEdit = 1020
    override fun initView() {
        setPageTitle("银行卡列表")
        mBinding.findViewById<RecyclerView>(R.id.recycle_view).layoutManager = LinearLayoutManager(this)
        adapter = BandCardListAdapter(R.layout.item_band_card_list, datalist)
        mBinding.findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter
        mBinding.findViewById<RecyclerView>(R.id.recycle_view).addItemDecoration(
            RecyclerViewDivider(
                this,
                LinearLayoutManager.VERTICAL, 2, R.color.common_bg
            )
        )
        // position indexes datalist directly, which matches the rows because getBankInfo gives the
        // adapter this same list.
        adapter.setOnItemClickListener { _, _, position ->
            setResult(Activity.RESULT_OK, Intent().putExtra("card", datalist[position]))
            finish()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Passing the card opens AddBandCardActivity in edit mode.
                R.id.edit_card -> {
                    startActivityForResult(
                        Intent(
                            this@BandCardListActivity,
                            AddBandCardActivity::class.java
                        ).putExtra("card", datalist[position]), requestCodeEdit
                    )
                }
            }
        }
        mBinding.findViewById<Button>(R.id.btn_add).setOnClickListener {
            // With no card extra, the form opens empty in add mode.
            startActivityForResult(
                Intent(this@BandCardListActivity, AddBandCardActivity::class.java),
                requestCodeEdit
            )
        }
    }

    override fun initData() {
        getBankInfo()
    }

    private fun getBankInfo() {
        HttpClient.postJson("promoter/private/bankList")
            .content(HttpClient.jsonBuilder().build()).build()
            .execute(object : NetworkCallback<ArrayList<BankBean>>() {
                override fun onBizError(baseBean: BaseBean<ArrayList<BankBean>>?) {
                }

                override fun onBizSuccess(baseBean: BaseBean<ArrayList<BankBean>>) {
                    println("getBankInfo:${Gson().toJson(baseBean.data)}")
                    datalist = baseBean.data as ArrayList<BankBean>
                    // setNewInstance points the adapter at the fetched list, the one datalist now
                    // holds.
                    adapter.setNewInstance(datalist)
                    adapter.notifyDataSetChanged()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, such as pressing back, leave the list as it is.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            requestCodeEdit -> {
                getBankInfo()
            }
        }
    }
}
