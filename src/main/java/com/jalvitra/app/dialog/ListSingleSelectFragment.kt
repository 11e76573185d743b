/*
 * Defines a fragment for a selection list. initViews inflates the list layout binding. initData
 * then reads the optional "grade" argument, prints it, and posts a JSON body with category "9" to
 * login/public/getSys.
 */
package com.jalvitra.app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvitra.app.adpter.PaperListAdapter
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.DictionaryBean
import com.jalvitra.app.bean.TDataBean
import com.jalvitra.app.databinding.LayoutSelectListBinding
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback

class ListSingleSelectFragment : BaseFragment() {

    private lateinit var mBinding: LayoutSelectListBinding

    private var paperListAdapter: PaperListAdapter? =null

    /**
     * Starts with four default-constructed TDataBean entries.
     */
    var dataBeanList: MutableList<TDataBean> = arrayListOf(
        TDataBean(),
        TDataBean(),
        TDataBean(),
        TDataBean()
    )
    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = LayoutSelectListBinding.inflate(inflater)
        return mBinding.root
    }

    override fun initData() {

        // When arguments is null, grade is null and the log line prints the text "null".
        val grade = arguments?.get("grade")
        println("selectId grade : $grade ")

        HttpClient.postJson("login/public/getSys")
            .content(HttpClient.jsonBuilder().addParam("category", "9").build())
            .build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizError(baseBean: BaseBean<Any>?) {
                }

                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                }
            })

    }



    /**
     * Builds a new DictionaryBean on each call.
     */
    fun getSelectData(): DictionaryBean {
        return DictionaryBean()
    }
}
