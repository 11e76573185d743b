/*
 * Shows the user's messages as a paged, pull-to-refresh list and sets a tapped message's state
 * from 0 to 1 on the server. initViews builds the binding, hands the adapter the same messageList
 * instance and wires the refresh-layout listeners. initData then resets to page 1 and fetches, and
 * each load-more raises mPageNo and appends the next page. Because messageList is shared by the
 * adapter and both network callbacks, every change to it is followed by an adapter notify. A
 * contact button opens a WeChat customer-service chat.
 */
package com.jalvitra.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.jalvitra.app.R
import com.jalvitra.app.adpter.MessageListAdapter
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.MessageBean
import com.jalvitra.app.bean.PageBean
import com.jalvitra.app.databinding.FragmentMessageListBinding
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.uc.UserCenter
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MessageFragment : BaseFragment() {

    private lateinit var mBinding : FragmentMessageListBinding
    /**
     * The adapter holds this same instance, so clearing or appending here changes what it shows
     * once it is notified.
     */
    var messageList: ArrayList<MessageBean> = ArrayList()
    private lateinit var listAdapter : MessageListAdapter

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMessageListBinding.inflate(inflater)
        setAdapterView()
        setPageView()
        mBinding.linkMe.setOnClickListener {
            val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            // The request is built and sent only when the installed WeChat reports an API level of
            // at least SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT; otherwise the tap does nothing.
            if (wxApi.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                val req = WXOpenCustomerServiceChat.Req()
                // 企业ID
                req.corpId="YOUR_CORP_ID";
                req.url="https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                wxApi.sendReq(req);
            }
        }
        return mBinding.root
    }

    private fun setPageView(){
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setOnRefreshListener {
            // The list is cleared first because getListData only ever appends records.
            messageList.clear()
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // initData starts again from page 1, so the next page is fetched directly.
            mPageNo++
            getListData()
        }
        // With auto load-more off, the next page is fetched only when the user explicitly pulls
        // up.
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
    }

    private fun setAdapterView(){
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        listAdapter = MessageListAdapter(
            R.layout.item_message_list,
            messageList)
        mBinding.recyclerView.adapter = listAdapter
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = messageList[position]
            // Only items with state 0 trigger updateState; tapping an item already at state 1 does
            // nothing.
            if (bean.state == 0){
                updateState(bean, position)
            }
        }
    }

    override fun initData() {
        // This is skipped until initViews has created the adapter, because both branches below use
        // it and mBinding.
        if (this::listAdapter.isInitialized){
            messageList.clear()
            listAdapter.notifyDataSetChanged()
            mPageNo = 1
            // A signed-out user gets an empty list, and the indicator is stopped without any
            // request.
            if (UserCenter.isLogin()){
                getListData()
            }else{
                listAdapter.setNewInstance(messageList)
                listAdapter.notifyDataSetChanged()
                stopRefreshAndLoadMore(mBinding.refreshLayout)
            }

        }
    }

    /**
     * Posts mPageNo and mPageSize and appends the returned records. For example, with mPageNo 2
     * and mPageSize 10 it asks for the second block of ten and adds those rows after the first
     * page. Both outcomes stop the refresh and load-more indicator.
     */
    private fun getListData(){
        HttpClient.postJson("index/private/messageList")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("pageNumber", mPageNo)
                    .addParam("pageSize", mPageSize)
                    .build()
            )
            .build()
            .execute(object : NetworkCallback<PageBean<MessageBean>?>() {
                override fun onBizError(baseBean: BaseBean<PageBean<MessageBean>?>?) {
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                }

                override fun onBizSuccess(baseBean: BaseBean<PageBean<MessageBean>?>) {
                    println("messageList:"+Gson().toJson(baseBean.data?.records))
                    // Null data or null records append nothing, but the adapter is still notified
                    // and the indicator is still stopped.
                    messageList.addAll(baseBean.data?.records ?: arrayListOf())
                    listAdapter.setNewInstance(messageList)
                    listAdapter.notifyDataSetChanged()
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                }
            })


    }

    /**
     * Sends only the message id. Only on success is the local bean set to state 1 and just row pos
     * redrawn. On error nothing changes, so the item stays at 0 and a later tap sends the request
     * again.
     */
    private fun updateState(bean: MessageBean,pos : Int){
        HttpClient.postJson("index/private/updateMessageState")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("id", bean.id)
                    .build()
            )
            .build()
            .execute(object : NetworkCallback<Any?>() {
                override fun onBizError(baseBean: BaseBean<Any?>?) {
                }

                override fun onBizSuccess(baseBean: BaseBean<Any?>) {
                    bean.state = 1
                    listAdapter.notifyItemChanged(pos)
                }
            })
    }

}
