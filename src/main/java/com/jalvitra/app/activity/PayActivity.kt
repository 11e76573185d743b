/*
 * Shows a payment screen whose pay button only displays a toast. payOrder posts a JSON request to
 * the initiatePay endpoint with the order number, category 1 and pay type "2". On business success
 * it hands the returned payment details to PaymentUtils.launchAlipay. Success shows a toast and
 * posts LoginUserEvent(2) on EventBus; failure shows a failure toast.
 */
package com.jalvitra.app.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.event.LoginUserEvent
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.util.PaymentUtils
import org.greenrobot.eventbus.EventBus

class PayActivity : BaseActivity() {
    companion object{
        fun launch(ordernum:String,activity:Activity){
            Intent(activity, PayActivity::class.java).run {
                activity.startActivity(this)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_pay_layout
    }

    override fun initData() {

    }

    override fun initView() {
        // Clicking pay shows a toast here instead of calling payOrder.
        mBinding.findViewById<TextView>(R.id.btn_pay).setOnClickListener {
            ToastUtils.show("后台暂不支持")
        }
    }


    private fun payOrder(ordernum:String) {
        HttpClient.postJson("/pay/private/initiatePay")
            .content(HttpClient.jsonBuilder()
                .addParam("orderNumber",ordernum)
                .addParam("category",1)
                .addParam("payType","2")
                .build())
            .build()
            .execute(object : NetworkCallback<VIPDetailActivity.PaymentBean>(){
                override fun onBizSuccess(baseBean: BaseBean<VIPDetailActivity.PaymentBean>) {
                    // The safe calls mean that when data or its detils field is null, no payment
                    // is launched and nothing is shown.
                    baseBean.data?.detils?.run {
                        PaymentUtils.launchAlipay(this, "", this@PayActivity, {
                            ToastUtils.show("支付成功")
                            // Posting on the default EventBus lets subscribers elsewhere react
                            // once the payment has succeeded.
                            EventBus.getDefault().post(LoginUserEvent(2))
                        },{
                            ToastUtils.show("支付失败！")
                        })
                    }
                }

                override fun onBizError(baseBean: BaseBean<VIPDetailActivity.PaymentBean>?) {
                }

            })
    }
}
