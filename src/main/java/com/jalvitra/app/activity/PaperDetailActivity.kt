/*
 * Shows a paper's questions. initView sets the page title and binds a PaperQuestionListAdapter,
 * using the item_paper_question_answer_select row layout and the dataList of a newly built
 * TDataBean, to recycleView. initData requests paper/private/getPaperDetils with id "2", and on
 * success prints the returned data to standard output as JSON. The error callback does nothing.
 */
package com.jalvitra.app.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jalvitra.app.R
import com.jalvitra.app.adpter.PaperQuestionListAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.TDataBean
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback

class PaperDetailActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_paper_detail
    }

    override fun initView() {
        setPageTitle("语文试卷")
        mBinding.findViewById<RecyclerView>(R.id.recycleView).layoutManager=
            LinearLayoutManager(this@PaperDetailActivity)
        paperAdapter=PaperQuestionListAdapter(R.layout.item_paper_question_answer_select,
            TDataBean().dataList)
        mBinding.findViewById<RecyclerView>(R.id.recycleView).adapter=paperAdapter
        // The click handler branches on the tapped child view's id, and no branches are defined,
        // so child clicks currently do nothing.
        paperAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){

            }
        }
    }

    override fun initData() {

        HttpClient.postJson("paper/private/getPaperDetils").content(HttpClient.jsonBuilder()
            .addParam("id","2").build()).build().execute(object :NetworkCallback<Any>(){
            override fun onBizSuccess(baseBean: BaseBean<Any>) {
                // Because the response type is Any, Gson serializes whatever structure the network
                // layer produced for data, without mapping it to a typed bean.
                println("PaperBean:"+Gson().toJson(baseBean.data))
            }

            override fun onBizError(baseBean: BaseBean<Any>?) {

            }

        })
    }

    private lateinit var paperAdapter:PaperQuestionListAdapter
}
