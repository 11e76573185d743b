/*
 * Shows one VIP exchange order and lets the user redeem courses from it. The order number goes to
 * the order-detail endpoint, and the order's package JSON is parsed into a course list. One of
 * three views (unused, used or expired) is then chosen from the order state and the used-course
 * list. initView builds both lists and their adapters, which these views later refill. Because the
 * adapters are lateinit, initView must run before the detail reply reaches setCourseView. Row taps
 * toggle selection up to the remaining count, and the save button submits the checked course ids.
 */
package com.jalvitra.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.adpter.VipExchangeListAdapter
import com.jalvitra.app.adpter.VipExchangeUsedListAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.CourseBean
import com.jalvitra.app.bean.MyCourseBean
import com.jalvitra.app.bean.MyVipOrderBean
import com.jalvitra.app.bean.VipOrderBean
import com.jalvitra.app.event.LoginUserEvent
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback

@SuppressLint("SetTextI18n")
class VIPExchangeDetailActivity : BaseActivity() {
    private lateinit var adapter: VipExchangeListAdapter
    private lateinit var usedAdapter: VipExchangeUsedListAdapter
    var orderId: String = ""
    /**
     * Starts from the intent extra, but setCourseView overwrites it from the reply; the click
     * listener reads it to ignore taps on expired orders.
     */
    var category: Int = 1
    private var orderDetails: VipOrderBean? = null
    /**
     * Courses already redeemed, taken from the reply's objectList and shown in the horizontal
     * list.
     */
    private var userdList = ArrayList<MyCourseBean>()
    private var orderCourseList = ArrayList<CourseBean>()
    /**
     * Backs the vertical selectable list; the click listener indexes it by adapter position and
     * the save button filters it, so it must hold exactly the rows the adapter shows.
     */
    private var noUsedList = ArrayList<CourseBean>()
    override fun layoutId(): Int {
        return R.layout.activity_vip_exchange_detail
    }


    override fun initData() {
        orderId = intent.getStringExtra("id").orEmpty()
        category = intent.getIntExtra("category", 1)
        setPageTitle("兑换详情")
        getInfo()
    }

    private fun getInfo() {
        val body = HttpClient.jsonBuilder()
            .addParam("orderNumber", orderId)
            .build()
        HttpClient.postJson("my/private/getMyVipOrderDetils")
            .content(body)
            .build()
            .execute(object : NetworkCallback<MyVipOrderBean>() {
                // Only a non-null payload is rendered; business errors are ignored and the page
                // stays empty.
                override fun onBizSuccess(baseBean: BaseBean<MyVipOrderBean>) {
                    println("vipinfo  ${Gson().toJson(baseBean.data)}")
                    baseBean.data?.let { setCourseView(it) }
                }

                override fun onBizError(baseBean: BaseBean<MyVipOrderBean>?) {}
            })
    }

    private fun setCourseView(orderData: MyVipOrderBean) {
        orderDetails = orderData.orderDetils;
        if (orderData.orderDetils != null) {
            // Without package JSON, orderCourseList keeps its earlier contents, so the unused list
            // has nothing new to show.
            if (orderData.orderDetils!!.sysPackageJson != null) {
                val gson = Gson()
                orderCourseList = gson.fromJson(
                    orderData.orderDetils!!.sysPackageJson,
                    object : TypeToken<List<CourseBean>>() {}.type
                )
            }
        }
        // A null objectList counts as no used courses.
        if (orderData.objectList?.isNotEmpty() == true) {
            userdList = orderData.objectList as ArrayList<MyCourseBean>;
        }
        // The expired state takes precedence: state 3 goes to historyView even when used courses
        // exist; otherwise any used course selects the used view.
        if (orderData.orderDetils?.state == 3) category = 3
        else if (orderData.objectList?.isNotEmpty() == true) category = 2
        else category = 1

        when (category) {
            1 -> { //未使用
                noUsedView()
            }
            2 -> { //已使用
                usedView()
            }
            3 -> { //已过期
                historyView()
            }
        }

    }

    /**
     * 未使用
     */
    private fun noUsedView() {
        // After this, noUsedList and orderCourseList are the same list object, so selection flags
        // set through either name are shared.
        noUsedList = orderCourseList;
        adapter.setNewInstance(noUsedList)
        adapter.notifyDataSetChanged()
        mBinding.findViewById<Button>(R.id.btn_save).text =
            "立即兑换 剩余" + orderDetails?.surplusAmount + "次";
    }

    /**
     * 已使用
     */
    private fun usedView() {
        if (userdList.isNotEmpty()) { //已使用课程
            mBinding.findViewById<TextView>(R.id.tv_used).visibility = View.VISIBLE;
            usedAdapter.setNewInstance(userdList)
            usedAdapter.notifyDataSetChanged()
        }
        //未使用课程筛选
        for (item in orderCourseList) {
            var isContain = false;
            for (item2 in userdList) {
                if (item.objectId == item2.objectId) {
                    isContain = true;
                    item2.category = item.category //ID相同的，给重新赋值分类
                }
            }
            if (!isContain) {
                noUsedList.add(item) //未使用课程
            }
        }
        if (noUsedList.isNotEmpty()) {
            mBinding.findViewById<TextView>(R.id.tv_unused).visibility = View.VISIBLE;
            adapter.setNewInstance(noUsedList)
            adapter.notifyDataSetChanged()
        }
        mBinding.findViewById<Button>(R.id.btn_save).text =
            "立即兑换 剩余" + orderDetails?.surplusAmount + "次";
    }

    /**
     * 已过期
     */
    private fun historyView() {
        noUsedList = orderCourseList;
        // Used courses are flagged as checked so the expired view can mark them; these flags are
        // not selections, because taps are ignored when category is 3.
        for (item in orderCourseList) {
            var isContain = false;
            for (item2 in userdList) {
                if (item.objectId == item2.objectId) {
                    isContain = true;
                }
            }
            if (isContain) {
                item.isChecked = true
            }
        }
        adapter.setNewInstance(noUsedList)
        adapter.notifyDataSetChanged()
        // Hidden because an expired order cannot be redeemed.
        mBinding.findViewById<Button>(R.id.btn_save).visibility = View.GONE;
    }


    override fun initView() {
        changeStatusBarBg(R.drawable.shape_vip_combo_background)
        // Used courses scroll horizontally; the unused list below uses the default vertical
        // layout.
        mBinding.findViewById<RecyclerView>(R.id.used_recyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        usedAdapter = VipExchangeUsedListAdapter(R.layout.item_vip_exchange_used, userdList)
        mBinding.findViewById<RecyclerView>(R.id.used_recyclerView).adapter = usedAdapter

        mBinding.findViewById<RecyclerView>(R.id.unused_recyclerView).layoutManager =
            LinearLayoutManager(this)
        adapter = VipExchangeListAdapter(R.layout.item_vip_exchange_list, noUsedList)
        mBinding.findViewById<RecyclerView>(R.id.unused_recyclerView).adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            if (category != 3) {
                // Toggle first, then count; if the new total exceeds the remaining amount, the
                // toggle is undone.
                noUsedList[position].isChecked = !noUsedList[position].isChecked
                // For example, with surplusAmount 2 and two rows already checked, checking a third
                // gives 3 > 2, so the row is unchecked again and a toast is shown; unchecking is
                // always within the limit.
                if (noUsedList.filter { it.isChecked }.size <= orderDetails?.surplusAmount?.toInt()!!) {
                    mBinding.findViewById<Button>(R.id.btn_save).text =
                        "立即兑换 剩余" + orderDetails?.surplusAmount + "次";
                } else {
                    noUsedList[position].isChecked = !noUsedList[position].isChecked
                    ToastUtils.show("超过可兑换数量")

                }
                // Only the tapped row is redrawn, in both the accepted and the reverted case.
                adapter.notifyItemChanged(position)
            }

        }
        mBinding.findViewById<Button>(R.id.btn_save).setOnClickListener {
            // Submission uses the checked flags on noUsedList, so only rows the listener accepted
            // within the limit are sent.
            val selectList = noUsedList.filter { it.isChecked }
            if (selectList.isNotEmpty()) {
                chooseBook(selectList)
            } else {
                ToastUtils.show("请选择课程")
            }

        }
    }

    private fun chooseBook(selectList: List<CourseBean>) {
        // Ids are sent as one comma-joined string, e.g. [4, 9] becomes "4,9".
        val selectIds = selectList.map { it.objectId }
        val body = HttpClient.jsonBuilder()
            .addParam("orderNumber", orderId)
            .addParam("objectIds", selectIds.joinToString(","))
            .build()
        HttpClient.postJson("my/private/chooseCourse")
            .content(body)
            .build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    // Only code "200" counts as success; any other code leaves the page open with
                    // no message.
                    if (baseBean.code == "200") {
                        // One bookcase request is fired per chosen id without waiting for its
                        // result, so these requests are still running when the activity finishes.
                        for (objectId in selectIds) {
                            addBookRequest(objectId)
                        }
                        // Posts LoginUserEvent 3 and then 2 on the default EventBus so subscribers
                        // elsewhere can react to the exchange.
                        org.greenrobot.eventbus.EventBus.getDefault().post(LoginUserEvent(3))
                        org.greenrobot.eventbus.EventBus.getDefault().post(LoginUserEvent(2))
                        ToastUtils.show(baseBean.msg)
                        // RESULT_OK tells the caller that the exchange went through.
                        setResult(Activity.RESULT_OK)
                        this@VIPExchangeDetailActivity.finish()
                    }
                }

                override fun onBizError(baseBean: BaseBean<Any>?) {
                }
            })
    }

    /**
     * 添加到书架
     */
    fun addBookRequest(courseId: Int) {
        val body = HttpClient.jsonBuilder()
            .addParam("courseId", courseId)
            .build()
        HttpClient.postJson("index/private/addBookcase")
            .content(body)
            .build()
            .execute(object : NetworkCallback<Any>() {
                // The result is ignored, so a failed bookcase add does not stop or change the
                // exchange.
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    //添加成功回调，暂无作为
                }

                override fun onBizError(baseBean: BaseBean<Any>?) {
                }
            })
    }

}
