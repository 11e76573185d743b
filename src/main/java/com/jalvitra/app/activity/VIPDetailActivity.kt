/*
 * Shows a VIP membership detail screen and starts its purchase. initData reads the "id" extra and
 * posts it to the detail endpoint. The reply fills the text views, sets a rounded background image
 * and, for category 1, parses a JSON course list into a three-column grid. The buy button posts
 * the same id to the order endpoint and passes the returned order number and the stored price to
 * PayActivity. orderPrice holds whatever the detail reply last set, starting at "0".
 */
package com.jalvitra.app.activity

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.activity.pay.PayActivity
import com.jalvitra.app.adpter.VipBookListAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.CourseBean
import com.jalvitra.app.bean.MyOrderBean
import com.jalvitra.app.bean.VipWrapperBean
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.util.DataUtil
import com.jalvitra.app.util.PaymentUtils
import com.jalvitra.app.util.image.GlideRoundTransform

class VIPDetailActivity : BaseActivity() {
    /**
     * The adapter is built around this list. A category 1 reply replaces it with the parsed list.
     */
    var courseList = ArrayList<CourseBean>()
    private lateinit var bookAdapter: VipBookListAdapter
    /**
     * Stays empty when the intent carries no "id" extra, and is sent unchanged to both endpoints.
     */
    var vipid = ""
    /**
     * Copied from the detail reply's price. It later overwrites the order bean's price and is
     * passed to payment.
     */
    var orderPrice = "0"
    override fun layoutId(): Int {
        return R.layout.activity_vip_detail
    }

    /**
     * The adapter is built here, before initData issues the request, so the detail reply always
     * finds bookAdapter initialized.
     */
    override fun initView() {
        changeStatusBarBg(R.drawable.shape_vip_combo_background)
        setPageTitle("会员详情")
        initBooksView()
        mBinding.findViewById<Button>(R.id.btn_buy).setOnClickListener { createOrder() }
    }

    private fun initBooksView() {
        // Three columns, so for example 7 courses lay out as rows of 3, 3 and 1.
        mBinding.findViewById<RecyclerView>(R.id.course_recycleView).layoutManager =
            GridLayoutManager(this, 3)

        bookAdapter = VipBookListAdapter(R.layout.item_vip_book, courseList)

        mBinding.findViewById<RecyclerView>(R.id.course_recycleView).adapter = bookAdapter
    }

    override fun initData() {
        vipid = intent.getStringExtra("id") ?: ""
        getInfo()
    }

    private fun getInfo() {
        val param = HttpClient.jsonBuilder()
            .addParam("vipId", vipid)
            .build()
        HttpClient.postJson("my/private/sysVipDetilsNow")
            .content(param)
            .build()
            .execute(object : NetworkCallback<VipWrapperBean>() {
                override fun onBizSuccess(baseBean: BaseBean<VipWrapperBean>) {
                    println("vipinfo  " + Gson().toJson(baseBean.data))
                    // If data or detils is null the whole block is skipped. The views keep their
                    // layout defaults and orderPrice stays "0".
                    baseBean.data?.detils?.apply {
                        mBinding.findViewById<TextView>(R.id.tv_vip_name).text = name
                        mBinding.findViewById<TextView>(R.id.tv_vip_info).text = subtitle
                        mBinding.findViewById<TextView>(R.id.tv_vip_price).text =
                            "¥" + DataUtil.getPriceText(price) + "/"
                        mBinding.findViewById<TextView>(R.id.tv_vip_price2).text =
                            amount.toString() + "套"
                        mBinding.findViewById<TextView>(R.id.tv_vip_date).text =
                            "购买之日起" + dateCount.toString() + "天内有效"
                        mBinding.findViewById<TextView>(R.id.tv_select_amount).text =
                            "可选" + amount.toString() + "套，永久入库"
                        orderPrice = price
                        mBinding.findViewById<TextView>(R.id.tv_price).text =
                            "¥" + DataUtil.getPriceText(price)
                        mBinding.findViewById<TextView>(R.id.tv_equities).text = equities
                        mBinding.findViewById<TextView>(R.id.tv_buy_inform).text = buyInform
                        mBinding.findViewById<TextView>(R.id.tv_use_inform).text = useInform
                        // A custom target sets the rounded image as the LinearLayout's background,
                        // because the container is not an ImageView. The placeholder shows until
                        // the load finishes.
                        Glide.with(this@VIPDetailActivity)
                            .load(thumbnail)
                            .placeholder(R.mipmap.bg_vip)
                            .transform(GlideRoundTransform(this@VIPDetailActivity, 10))
                            .into(object : SimpleTarget<Drawable?>() {
                                override fun onResourceReady(
                                    resource: Drawable, transition: Transition<in Drawable?>?
                                ) {
                                    mBinding.findViewById<LinearLayout>(R.id.layout_course_vip).background =
                                        resource
                                }
                            })
                        // Only category 1 fills the grid, from packageJson. Category 2 hides the
                        // whole list section, and any other value leaves the grid with its current
                        // list.
                        if (category == 1) {
                            val itemsObj: ArrayList<CourseBean> = Gson().fromJson(
                                packageJson,
                                object : TypeToken<java.util.ArrayList<CourseBean?>?>() {}.getType()
                            )
                            // Reassigning the field alone would not reach the adapter, which still
                            // holds the old list, so the new list is passed through setList.
                            courseList = itemsObj
                            bookAdapter.setList(courseList)
                            bookAdapter.notifyDataSetChanged()
                        }

                        if (category == 2) {
                            mBinding.findViewById<LinearLayout>(R.id.layout_course_list).visibility = View.GONE
                        }
                    }

                }

                // Failures are ignored, so the screen keeps whatever it showed before.
                override fun onBizError(baseBean: BaseBean<VipWrapperBean>?) {

                }
            })
    }

    /**
     * Each tap sends a fresh order request for vipid.
     */
    private fun createOrder() {
        val param = HttpClient.jsonBuilder()
            .addParam("vipId", vipid)
            .build()
        HttpClient.postJson("order/private/createVipOrder")
            .content(param)
            .build()
            .execute(object : NetworkCallback<MyOrderBean>() {
                override fun onBizSuccess(baseBean: BaseBean<MyOrderBean>) {
                    println("createOrder  " + Gson().toJson(baseBean.data))
                    baseBean.data?.apply {
                        // The order reply's price is replaced by the price shown on this screen,
                        // and that same value goes to payment.
                        price = orderPrice
                        PayActivity.launch2(
                            this.orderNumber,
                            orderPrice,
                            PaymentUtils.PAY_ORDER_TYPE_VIP,
                            this@VIPDetailActivity,
                            object : PaymentUtils.PayCallback {
                                override fun onFailed() = ToastUtils.show("支付失败！")

                                override fun onSuccess() = ToastUtils.show("支付成功！")
                            })
                    }
                }

                override fun onBizError(baseBean: BaseBean<MyOrderBean>?) {

                }
            })
    }

    data class PaymentBean(
        val detils:String
    )
}
