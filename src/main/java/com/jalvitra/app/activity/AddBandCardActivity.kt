/*
 * Handles adding or editing one bank card: a BankBean passed under "card" prefills the form and
 * puts the screen in edit mode. Save posts the four form fields as JSON, and delete posts the
 * card's id. On business success, either request finishes the screen with RESULT_OK.
 */
package com.jalvitra.app.activity

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import com.google.gson.Gson
import com.jalvitra.app.R
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.BankBean
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback

class AddBandCardActivity : BaseActivity() {
    /**
     * Replaced by the intent's card in initData; without one, this empty bean stays, and its
     * account and id decide between add and edit.
     */
    private var card: BankBean? = BankBean()

    override fun layoutId() = R.layout.activity_band_card_add
    override fun initView() {
        mBinding.findViewById<EditText>(R.id.et_select_card).setOnClickListener {

        }
        mBinding.findViewById<Button>(R.id.btn_delete).setOnClickListener { deleteBank() }
        mBinding.findViewById<Button>(R.id.btn_save).setOnClickListener { saveBank() }
    }

    override fun initData() {
        if (intent.hasExtra("card")) {
            // The extra must be a BankBean, or this cast throws.
            card = intent.getSerializableExtra("card") as BankBean
            mBinding.findViewById<EditText>(R.id.et_select_card).setText(card?.bankName)
            mBinding.findViewById<EditText>(R.id.et_card).setText(card?.account)
            mBinding.findViewById<EditText>(R.id.et_name).setText(card?.userName)
            mBinding.findViewById<EditText>(R.id.et_phone).setText(card?.phone)
        }
        // The title depends on whether the account is blank; saveBank separately picks add or
        // update from the id.
        if (null == card || card!!.account.isBlank()) {
            setPageTitle("新增银行卡")
        } else {
            setPageTitle("修改银行卡")
        }
    }

    private fun saveBank() {
        val builder = HttpClient.jsonBuilder()
            .addParam("bankName", mBinding.findViewById<EditText>(R.id.et_select_card).text.toString())
            .addParam("userName", mBinding.findViewById<EditText>(R.id.et_name).text.toString())
            .addParam("account", mBinding.findViewById<EditText>(R.id.et_card).text.toString())
            .addParam("phone", mBinding.findViewById<EditText>(R.id.et_phone).text.toString())
        var url = "promoter/private/addBank"
        // A non-blank id means the card already exists on the server: an id of "7" sends the
        // request to updateBank with id 7 added, while a blank id keeps addBank.
        if (null != card && card!!.id.isNotBlank()) {
            url = "promoter/private/updateBank"
            builder.addParam("id", card!!.id)
        }
        HttpClient.postJson(url).content(builder.build()).build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizError(baseBean: BaseBean<Any>?) {
                }

                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    println("saveBank:${Gson().toJson(baseBean.data)}")
                    // RESULT_OK makes BandCardListActivity's onActivityResult fetch the list
                    // again.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
    }

    private fun deleteBank() {
        // Sends only the id of the card received in the intent.
        HttpClient.postJson("promoter/private/deleteBank")
            .content(HttpClient.jsonBuilder().addParam("id", card!!.id).build()).build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizError(baseBean: BaseBean<Any>?) {
                }

                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    println("deleteBank:${Gson().toJson(baseBean.data)}")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
    }
}
