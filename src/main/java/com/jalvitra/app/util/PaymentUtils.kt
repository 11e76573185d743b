/*
 * Creates a course order on the server and hands the result to the payment screen, and separately
 * runs an Alipay payment. createOrder posts a JSON request; on business success with data, it
 * opens PayActivity through launchPayActivity with the caller's price and PayCallback.
 * launchAlipay waits for the SDK on a worker thread and then reports on the UI thread through
 * toasts and the two lambdas.
 */
package com.jalvitra.app.util

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.hjq.toast.ToastUtils
import com.jalvitra.app.activity.pay.PayActivity
import com.jalvitra.app.bean.MyOrderBean
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback

object PaymentUtils {

    val PAY_ORDER_TYPE_VIP = "1"
    /**
     * createOrder always passes this value to PayActivity, whatever category it sent to the
     * server.
     */
    val PAY_ORDER_TYPE_OTHER = "2"

    val CREATE_ORDER_COURSE = "1"
    val CREATE_ORDER_PAPER = "2"

    fun createOrder(
        activity: Activity,
        courseId: String?,
        couponId: String?,
        orderPrice: String,
        payCallback: PayCallback,
        category: String
    ) {

        // A null or empty id stops before any request is made and only shows a toast.
        if (courseId.isNullOrEmpty()) {
            ToastUtils.show("缺少必要参数：课程id")
            return
        }
        val jb = HttpClient.jsonBuilder()
        // Only null skips couponId, so an empty string is still sent.
        if (couponId != null) {
            jb.addParam("couponId", couponId)
        }
        val client = HttpClient.postJson("order/private/createCourseOrder")
            .content(
                jb
                    .addParam("objectId", courseId)
                    .addParam("category", category)
                    .build()
            )
            .build()
        client.execute(object : NetworkCallback<MyOrderBean>() {
            override fun onBizError(baseBean: BaseBean<MyOrderBean>?) {
                // baseBean may be null here, and then the template shows the text null.
                ToastUtils.show("订单创建失败：${baseBean?.msg}")
            }

            override fun onBizSuccess(baseBean: BaseBean<MyOrderBean>) {
                println("createOrder  " + Gson().toJson(baseBean.data))
                // With null data nothing follows: no payment screen opens and no toast is shown.
                baseBean.data?.let {
                    launchPayActivity(it.orderNumber, orderPrice, PAY_ORDER_TYPE_OTHER, activity, payCallback)
                }

            }

        })
    }

    private fun launchPayActivity(
        orderNumber: String?,
        price: String,
        category: String,
        activity: Activity,
        callback: PayCallback
    ) {
        // A null order number becomes an empty string, so the launch still goes ahead.
        PayActivity.launch2(orderNumber ?: "", price, category, activity, callback)
    }

    interface PayCallback {
        fun onSuccess()
        fun onFailed()
    }

    fun launchAlipay(
        orderNo: String,
        orderPrice: String,
        activity: Activity,
        successCallback: () -> Unit,
        errorCallback: () -> Unit
    ) {
        // payV2 returns its result only when the SDK flow ends, so the call runs off the main
        // thread, and runOnUiThread brings the result back for the toasts and callbacks.
        Thread {
            val alipay = PayTask(activity)
            val payV2 = alipay.payV2(orderNo, true)
            activity.runOnUiThread {
                val payResult = PayResult(payV2)
                val resultStatus = payResult.getResultStatus()

                // Only status "9000" takes the success branch; any other status, including null,
                // shows the failure toast and calls errorCallback.
                if (TextUtils.equals(resultStatus, "9000")) {
                    val parser = JsonParser()
                    val parse = parser.parse(payResult.result)
                    // If the result has no such object or no out_trade_no field, this chain throws
                    // and successCallback is not reached.
                    val aliPayResultJson = parse.asJsonObject.get("alipay_trade_app_pay_response").asJsonObject
                    val out_trade_no = aliPayResultJson.get("out_trade_no").asString
                    ToastUtils.show("支付成功")
                    successCallback()
                } else {
                    ToastUtils.show("支付失败")
                    errorCallback()
                }
            }
        }.start()
    }
}
