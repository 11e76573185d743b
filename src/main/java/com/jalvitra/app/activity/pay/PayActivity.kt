/*
 * Shows an order amount, lets the user choose Alipay or WeChat Pay, asks the server to initiate
 * payment, and hands the reply to the chosen payment SDK. Order number, category, price and the
 * result callback live in companion fields that launch2 fills before starting the activity, so the
 * pay button and the WeChat result handler read shared static state. The pay button calls
 * payOrder, and its success handler routes to callAlipay or callWeixinPay by pay type. Alipay
 * reports back on a worker thread that posts to the UI thread, while WeChat reports through
 * WXPayEntryActivity.weixinCallback, which callWeixinPay sets before sending the request.
 */
package com.jalvitra.app.activity.pay

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonParser
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.util.PayResult
import com.jalvitra.app.util.PaymentUtils
import com.jalvitra.app.util.Utils
import com.jalvitra.app.wxapi.WXPayEntryActivity
import com.jalvitra.app.wxapi.WeixinCallback
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class PayActivity : BaseActivity() {
    companion object {

        /**
         * Kept in the companion so the WeChat result handler built in callWeixinPay can report to
         * whoever started the payment.
         */
        private var payCallback: PaymentUtils.PayCallback? = null

        /**
         * Read when the pay button is tapped, so it must be assigned first or the lateinit access
         * throws.
         */
        lateinit var orderNumber: String

        lateinit var orderPrice: String

        lateinit var category: String



        fun getPayCallback(): PaymentUtils.PayCallback? {
            return payCallback
        }

        fun setPayCallback(callback: PaymentUtils.PayCallback?) {
            payCallback = callback
        }

        fun launch(ordernum: String, activity: Activity) {
            val intent = Intent(activity, PayActivity::class.java)
            activity.startActivity(intent)

        }

        /**
         * Fills the companion fields before starting the activity so they are ready when initView
         * wires the pay button; the price also travels as an extra for display.
         */
        fun launch2(
            ordernum: String, price: String,category1:String, activity: Activity,
            callback: PaymentUtils.PayCallback
        ) {
            orderNumber = ordernum
            setPayCallback(callback)
            category=category1
            orderPrice = price
            val intent = Intent(activity, PayActivity::class.java)
            intent.putExtra("price", price)
            intent.putExtra("orderNumber", ordernum)
            activity.startActivity(intent)
        }

    }

    lateinit var weixinApi: IWXAPI


    override fun layoutId(): Int {
        return R.layout.activity_pay_layout
    }

    override fun initView() {
        setPageTitle("订单支付")
        weixinApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        weixinApi.registerApp("YOUR_WECHAT_APP_ID")

        mBinding.findViewById<TextView>(R.id.btn_pay).setOnClickListener {

        }
        // The shown amount comes from the "price" extra rather than from orderPrice.
        val price = intent?.getStringExtra("price")

        mBinding.findViewById<TextView>(R.id.pay_tv_amount).text = Utils.formatMoney(price)
        // Together with the WeChat listener this keeps at most one box checked: checking one
        // unchecks the other, but unchecking the checked box leaves both unchecked.
        mBinding.findViewById<CheckBox>(R.id.pay_alipay_cb)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    mBinding.findViewById<CheckBox>(R.id.pay_wechat_cb).isChecked = false
                }
            }

        mBinding.findViewById<CheckBox>(R.id.pay_wechat_cb)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    mBinding.findViewById<CheckBox>(R.id.pay_alipay_cb).isChecked = false
                }
            }

        // Set after both listeners exist, so the Alipay box is cleared through its listener.
        mBinding.findViewById<CheckBox>(R.id.pay_wechat_cb).isChecked = true
        mBinding.findViewById<TextView>(R.id.btn_pay).setOnClickListener {

            // "2" is Alipay, "1" is WeChat Pay
            val payType =
                if (mBinding.findViewById<CheckBox>(R.id.pay_alipay_cb).isChecked)
                    "2"
                else
                    "1"

            payOrder(orderNumber,category, payType)
        }

    }

    override fun initData() {


    }

    data class  PayBean(val detils:Any)
    private fun payOrder(ordernum: String,category:String, payType: String) {

        HttpClient.postJson("/pay/private/initiatePay")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("orderNumber", ordernum)
                    .addParam("category", category)
                    .addParam("payType", payType)
                    .build()
            )
            .build()
            .execute(object : NetworkCallback<PayBean>() {
                override fun onBizSuccess(baseBean: BaseBean<PayBean>) {
                    // WeChat Pay gets the pay fields, Alipay the signed order string.
                    if (payType == "1") {
                        println("微信支付==" + baseBean.data)
                        callWeixinPay(baseBean.data)
                    } else {
                        println("支付包==" + baseBean.data)
                        // A null data or detils becomes the string "null" through toString.
                        callAlipay(baseBean.data?.detils.toString())
                    }

                }

                override fun onBizError(baseBean: BaseBean<PayBean>?) {

                }
            })
    }

    private fun callAlipay(orderInfo: String) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result is
        // handled through runOnUiThread because toasts and finish touch the UI.
        val aliPayTask = Thread(Runnable {
            val alipay = PayTask(this)
            val result = alipay.payV2(orderInfo, true)


            runOnUiThread {
                val payResult = PayResult(result)

                val resultStatus = payResult.resultStatus
                // Only status "9000" counts as success; every other status shows the failure toast
                // and keeps the screen open.
                if (TextUtils.equals(resultStatus, "9000")) {
                    val jsonParser = JsonParser()
                    val jsonObject = jsonParser.parse(payResult.result).asJsonObject
                    val out_trade_no =
                        jsonObject["alipay_trade_app_pay_response"].asJsonObject["out_trade_no"].asString
                    ToastUtils.show("支付成功")
                    finish()
                } else {
                    ToastUtils.show("支付失败")
                }
            }
        })
        aliPayTask.start()

    }


    fun callWeixinPay(data: PayBean?) {
        if (data == null) {
            ToastUtils.show("参数异常请稍后重试！")
            return
        }
        try {
            // Gson turns an Any field holding a JSON object into a map. Each value is then cast to
            // String, so a missing key or a non-string value throws. For example, a numeric
            // timestamp arrives as a Double. The catch below turns that into a toast.
            val map = data.detils as Map<*, *>
            val request = PayReq()

            request.appId = map["appid"] as String
            request.partnerId = map["partnerid"] as String
            request.prepayId = map["prepayid"] as String
            request.packageValue = map["package"] as String
            request.nonceStr = map["noncestr"] as String
            request.timeStamp = map["timestamp"] as String
            request.sign = map["sign"] as String



            // Installed before sendReq so WXPayEntryActivity already holds it when WeChat returns.
            // Success notifies payCallback and closes this screen, while failure leaves it open
            // for another try.
            WXPayEntryActivity.weixinCallback = object : WeixinCallback() {
                override fun success() {
                    ToastUtils.show("恭喜，支付成功！")
                    payCallback?.onSuccess()
                    finish()
                }

                override fun failed(msg: String) {
                    ToastUtils.show("支付失败")
                    payCallback?.onFailed()
                }
            }

            weixinApi.sendReq(request)
        } catch (e: Exception) {
            ToastUtils.show(e.toString())
        }
    }

}
