/*
 * Runs the VIP screens end to end: it signs in, opens MainActivity's tab 3 and its VIP card, and
 * then follows each started intent by starting that activity itself through start and nextStarted,
 * calling settle after clicks and starts. Purchases go through PayActivity. Its WeChat API is
 * swapped for a recording one, and WeChat's answer is delivered as an intent to
 * WXPayEntryActivity. The server is then asked directly through call to confirm orders and
 * redeemed courses. Other tests check price formatting, Parcel round trips and the two separate
 * order slots in MMKVUtils.
 */
package com.jalvitra.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.jalvitra.app.activity.MainActivity
import com.jalvitra.app.activity.VIPActivity
import com.jalvitra.app.activity.VIPDetailActivity
import com.jalvitra.app.activity.VIPExchangeDetailActivity
import com.jalvitra.app.activity.VIPUserActivity
import com.jalvitra.app.activity.pay.PayActivity
import com.jalvitra.app.adpter.VIPUserListAdapter
import com.jalvitra.app.adpter.VipExchangeUsedListAdapter
import com.jalvitra.app.bean.CourseBean
import com.jalvitra.app.bean.MyCourseBean
import com.jalvitra.app.bean.MyOrderBean
import com.jalvitra.app.bean.VideoBean
import com.jalvitra.app.bean.VipOrderBean
import com.jalvitra.app.fragment.VIPListFragment
import com.jalvitra.app.fragment.VIPUserListFragment
import com.jalvitra.app.util.DataUtil
import com.jalvitra.app.util.MMKVUtils
import com.jalvitra.app.util.Utils
import com.jalvitra.app.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.a.a as WxMessage
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** VIP packages and their purchase, the payment screen, my VIP packages and redeeming them. */
class VipPayTest : AppTest() {

    @Test
    fun vipPackagesByCategoryShowTheirDetailAndBuyingOpensPayment() {
        // The token is kept because call needs it for the private endpoint checked at the end of
        // this test.
        val token = signIn("13800000003", "pass5678")
        val vip = vipScreen()
        // Page 0 lists packages 1 and 2. Page 1 must be shown first so that its fragment exists
        // for page to find, and it holds only package 3.
        assertEquals(listOf("1", "2"), vip.page<VIPListFragment>(0).dataList.map { it.vipId })
        val papers = vip.show<VIPListFragment>(1)
        assertEquals(listOf("3"), papers.dataList.map { it.vipId })
        val paperVip = start(VIPDetailActivity::class.java, tapRow(vip, papers, 0))
        settle()
        assertEquals("试卷会员", paperVip.text(R.id.tv_vip_name))
        // A package from page 1 shows no course list, unlike package 1 below, whose detail lists
        // four courses.
        assertEquals(View.GONE, paperVip.findViewById<View>(R.id.layout_course_list).visibility)
        click(vip.mTvTitleRight) // 我的购买 on the 试卷会员 tab
        assertEquals(2, nextStarted(vip)!!.getIntExtra("type", 0))

        val detail = start(VIPDetailActivity::class.java, tapRow(vip, vip.show<VIPListFragment>(0), 0))
        settle()
        // The nine texts are read in the order of the id list below and compared with package 1's
        // details.
        assertEquals(listOf("课程会员年卡", "¥99/", "3套", "购买之日起365天内有效", "可选3套，永久入库", "¥99", "任选套餐内课程，永久入库",
            "购买后365天内有效，虚拟商品不支持退款", "在兑换详情中勾选课程后点击立即兑换"),
            listOf(R.id.tv_vip_name, R.id.tv_vip_price, R.id.tv_vip_price2, R.id.tv_vip_date, R.id.tv_select_amount, R.id.tv_price,
                R.id.tv_equities, R.id.tv_buy_inform, R.id.tv_use_inform).map { detail.text(it) })
        assertEquals(listOf(101, 103, 104, 201), detail.courseList.map { it.objectId })
        click(detail.findViewById(R.id.btn_buy))
        settle()
        val toPay = nextStarted(detail)!!
        // Buying starts PayActivity with the package price and a new order number beginning with
        // V, like the numbers of the bought packages in later tests.
        assertEquals(PayActivity::class.java.name, toPay.component!!.className)
        assertEquals("99", toPay.getStringExtra("price"))
        assertTrue(toPay.getStringExtra("orderNumber")!!.startsWith("V"))
        // the VIP order stays unpaid, so none is listed as the user's
        assertEquals(0, call("my/private/getMyVipOrderList", "{}", token).getAsJsonObject("data").getAsJsonArray("records").size())
    }

    @Test
    fun pricesAndAmountsShowAsTheyAreWithoutTrailingZeros() {
        // getPriceText drops trailing zeros from a Double or a String, so 39.90 gives 39.9 and
        // 29.00 gives 29, and 免费 gives an empty string. formatMoney does the same with a ¥ in
        // front and keeps an empty input empty.
        assertEquals(listOf("39.9", "29", "12.25", ""), listOf(DataUtil.getPriceText(39.90), DataUtil.getPriceText("29.00"), DataUtil.getPriceText("12.25"), DataUtil.getPriceText("免费")))
        assertEquals(listOf("¥150.25", "¥29", ""), listOf(Utils.formatMoney("150.25"), Utils.formatMoney("29.00"), Utils.formatMoney("")))
    }

    @Test
    fun wechatPayGetsThePayReqAndItsAnswerReachesTheCallerWhileOnlyTheCallbackPays() {
        signIn("13800000003", "pass5678")
        // payScreen(1) buys the package in row 1 of page 0, priced at ¥49.
        val (pay, order) = payScreen(1)
        assertEquals("¥49", pay.text(R.id.pay_tv_amount))
        // The recorder goes in after the screen starts and before the pay click, so the request
        // sent by that click is noted.
        val sent = recordWechat(pay)
        click(pay.findViewById(R.id.btn_pay))
        settle()
        // single fails unless the click sent exactly one request, and the cast fails unless that
        // request is a PayReq.
        val req = sent.single() as PayReq
        assertEquals(listOf("YOUR_WECHAT_APP_ID", "1900000109", "Sign=WXPay"), listOf(req.appId, req.partnerId, req.packageValue))
        // The prepay id is tied to this order: it begins with wx followed by the order number, and
        // checkArgs accepts the request's fields.
        assertTrue(req.prepayId.startsWith("wx$order") && req.checkArgs())
        // Here the SDK logs a failed signature check, yet the request was still recorded above.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.contains("signature check failed") })

        // A cancel answer, delivered through WXPayEntryActivity, toasts a failure and leaves the
        // pay screen open.
        wechatPayAnswers(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("支付失败！", toast())
        assertFalse(pay.isFinishing)
        // Only the success answer finishes the pay screen.
        wechatPayAnswers(BaseResp.ErrCode.ERR_OK)
        assertEquals("支付成功！", toast())
        assertTrue(pay.isFinishing)

        // Each userTab call builds a fresh MainActivity. One built before the callback stores no
        // VIP order, so the client's success answer alone does not make the order the user's.
        userTab()
        assertNull(MMKVUtils.getVipOrder())
        // After the callbackTest call for this order, a newly built user tab stores it as the VIP
        // order and shows it on its card.
        call("pay/public/callbackTest", """{"orderNumber":"$order"}""")
        val main = userTab()
        assertEquals(order, MMKVUtils.getVipOrder()!!.orderNumber)
        assertEquals("课程会员季卡，已免费订阅课程0/2", main.text(R.id.tv_vip_message))
    }

    @Test
    fun thePaymentChoicesExcludeEachOtherAndTheAlipayChoiceSkipsWechat() {
        signIn("13800000003", "pass5678")
        val (pay, _) = payScreen(0)
        val wechat = pay.findViewById<CheckBox>(R.id.pay_wechat_cb)
        val alipay = pay.findViewById<CheckBox>(R.id.pay_alipay_cb)
        // WeChat starts checked, and each click on one box unchecks the other, so exactly one of
        // the two stays checked.
        assertEquals(true to false, wechat.isChecked to alipay.isChecked)
        click(alipay)
        assertEquals(false to true, wechat.isChecked to alipay.isChecked)
        click(wechat)
        assertEquals(true to false, wechat.isChecked to alipay.isChecked)
        click(alipay)
        // Recording here shows that, with Alipay chosen, no WeChat request is sent at all.
        val sent = recordWechat(pay)
        // Alipay's SDK refuses a call within 3 s of the last (5000); the test clock starts near 0, a device's is past that
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        click(pay.findViewById(R.id.btn_pay))
        // Alipay's answer comes back later, so the test waits for its toast instead of settling
        // once.
        waitFor("Alipay's answer, without the Alipay app") { toast() != null }
        assertEquals("支付失败", toast())
        assertTrue(sent.isEmpty())
        assertFalse(pay.isFinishing)
    }

    @Test
    fun aRowTappedAfterAPullDownAndBeforeTheAnswerOpensNothing() {
        signIn()
        val vip = vipScreen()
        val packages = vip.page<VIPListFragment>(0)
        // The same check runs on both lists that reload on a pull-down: the packages page here and
        // the first page of 我的购买 below.
        tapWhileReloading(packages.requireView().findViewById(R.id.refreshLayout), packages.requireView().findViewById(R.id.recyclerView))
        settle()
        assertNull(nextStarted(vip))
        click(vip.mTvTitleRight)
        val mine = start(VIPUserActivity::class.java, nextStarted(vip)!!)
        settle()
        val toUse = mine.page<VIPUserListFragment>(0)
        tapWhileReloading(toUse.requireView().findViewById(R.id.refreshLayout), toUse.requireView().findViewById(R.id.recyclerView))
        settle()
        assertNull(nextStarted(mine))
        // After the reload, the one order is listed once, not doubled by the earlier load.
        assertEquals(listOf("V2025010200001"), toUse.dataList.map { it.orderNumber })
    }

    @Test
    fun myPackagesByStateRedeemCoursesIntoTheBookcaseAndAPaperPackageOpensThePaperTab() {
        val token = signIn()
        // The main controller is kept for the newIntent at the end, which needs the running
        // MainActivity.
        val (main, vip) = vipScreenFromUserTab()
        click(vip.mTvTitleRight)
        val mine = start(VIPUserActivity::class.java, nextStarted(vip)!!)
        settle()
        val toUse = mine.page<VIPUserListFragment>(0)
        assertEquals(listOf("V2025010200001"), toUse.dataList.map { it.orderNumber })
        // Package V2025010200001 has 3 course slots with 1 used, and the button shows used over
        // total.
        assertEquals("立即使用1/3", rowText(toUse, 0, R.id.tv_vip_pay))
        val used = mine.show<VIPUserListFragment>(1)
        assertEquals(listOf("V2025020400001"), used.dataList.map { it.orderNumber })
        assertEquals("兑换详情", rowText(used, 0, R.id.tv_vip_pay))
        // Each of the three pages holds one order in a different state, and the expired row hides
        // its button.
        val expired = mine.show<VIPUserListFragment>(2)
        assertEquals(listOf("V2024010300001"), expired.dataList.map { it.orderNumber })
        // INVISIBLE hides the button while keeping its space in the row.
        assertEquals(View.INVISIBLE, row(expired, 0).findViewById<View>(R.id.tv_vip_pay).visibility)

        // show(2) left page 2 current, so page 0 is brought back before its row is tapped.
        mine.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        settle()
        val toRedeem = tapRow(mine, toUse, 0)
        val redeem = start(VIPExchangeDetailActivity::class.java, toRedeem)
        settle()
        // 3 slots less the 1 used gives the 2 left that the save button reads.
        assertEquals("立即兑换 剩余2次", redeem.text(R.id.btn_save))
        assertEquals(listOf(101, 103, 201), redeem.unused().data.map { it.objectId })
        // Row 2 holds course 201, the course that the shelf check below finds first.
        click(row(redeem.findViewById(R.id.unused_recyclerView), 2))
        click(redeem.findViewById(R.id.btn_save))
        settle()
        assertEquals("兑换成功", toast())
        assertTrue(redeem.isFinishing)
        // The server now lists course 201 first among the user's courses, asked for page 1 with 10
        // per page.
        val shelf = call("index/private/getMyCourse", """{"pageNumber":1,"pageSize":10}""", token).getAsJsonObject("data").getAsJsonArray("records")
        assertEquals(201, shelf[0].asJsonObject.get("objectId").asInt)
        // The redeem screen was started apart from mine, so its result is handed back by hand. On
        // RESULT_OK the list reloads and shows 2 of 3 used.
        shadowOf(mine).receiveResult(toRedeem, Activity.RESULT_OK, null)
        settle()
        assertEquals("立即使用2/3", rowText(toUse, 0, R.id.tv_vip_pay))

        // the paper package, from 我的购买 on the 试卷会员 tab
        vip.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        // From page 1, 我的购买 opens the paper packages, with V2025030500001 on their page 0.
        click(vip.mTvTitleRight)
        val papers = start(VIPUserActivity::class.java, nextStarted(vip)!!)
        settle()
        val paperVip = papers.page<VIPUserListFragment>(0)
        assertEquals(listOf("V2025030500001"), paperVip.dataList.map { it.orderNumber })
        val toPapers = tapRow(papers, paperVip, 0)
        // A paper package row starts MainActivity and saves itself as the paper VIP order, instead
        // of opening a redeem screen.
        assertEquals(MainActivity::class.java.name, toPapers.component!!.className)
        assertEquals("V2025030500001", MMKVUtils.getPaperVipOrder()!!.orderNumber)
        // the intent goes to the running MainActivity, which is not recreated (launch mode singleTop)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.packageManager.getActivityInfo(ComponentName(app, MainActivity::class.java), 0).launchMode)
        // Delivered to the running activity, the intent moves its main pager to page 1.
        main.newIntent(toPapers)
        assertEquals(1, main.get().findViewById<ViewPager2>(R.id.main_viewpager).currentItem)
    }

    @Test
    fun redeemingIsLimitedToTheSlotsLeftAndAnExpiredPackageCannotRedeem() {
        val mine = myPackages()
        // Package V2025010200001 has 2 slots left, so the third choice below is refused.
        val redeem = start(VIPExchangeDetailActivity::class.java, tapRow(mine, mine.page<VIPUserListFragment>(0), 0))
        settle()
        // Saving with no course checked is refused with a toast.
        click(redeem.findViewById(R.id.btn_save))
        assertEquals("请选择课程", toast())
        val list = redeem.findViewById<RecyclerView>(R.id.unused_recyclerView)
        // Three taps for 2 slots left: the first two check their courses and the third is refused,
        // as both the adapter data and the rows' boxes then show.
        for (i in 0..2) click(row(list, i))
        assertEquals("超过可兑换数量", toast())
        assertEquals(listOf(true, true, false), redeem.unused().data.map { it.isChecked })
        assertEquals(listOf(true, true, false), (0..2).map { row(list, it).findViewById<CheckBox>(R.id.cb_check).isChecked })

        // The expired package on page 2 opens a redeem screen with no save button, and tapping its
        // rows checks nothing.
        val expired = start(VIPExchangeDetailActivity::class.java, tapRow(mine, mine.show<VIPUserListFragment>(2), 0))
        settle()
        assertEquals(View.GONE, expired.findViewById<View>(R.id.btn_save).visibility)
        click(row(expired.findViewById(R.id.unused_recyclerView), 0))
        assertFalse(expired.unused().data[0].isChecked)
    }

    @Test
    fun rowsReboundToAnotherPackageOrCourseShowThatOne() {
        val mine = myPackages()
        val toUse = mine.page<VIPUserListFragment>(0)
        val packages = toUse.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        (packages.adapter as VIPUserListAdapter).addData(MyOrderBean()) // a package without its amounts
        // A package with no amounts counts 0 used and shows nothing after the slash.
        assertEquals("立即使用0/", recycled(packages, 0, 1).findViewById<TextView>(R.id.tv_vip_pay).text.toString())

        val redeem = start(VIPExchangeDetailActivity::class.java, tapRow(mine, toUse, 0))
        settle()
        redeem.unused().addData(CourseBean()) // a course without edition or year
        val course = recycled(redeem.findViewById(R.id.unused_recyclerView), 3, 0)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.tv_book_version, R.id.tv_book_year).map { course.findViewById<View>(it).visibility })
        val used = redeem.findViewById<RecyclerView>(R.id.used_recyclerView)
        (used.adapter as VipExchangeUsedListAdapter).addData(MyCourseBean().apply { objectJson = "{}" }) // of no known category
        assertEquals(View.VISIBLE, recycled(used, 1, 0).findViewById<View>(R.id.book_image_tag).visibility)
    }

    @Test
    fun anOrderAndItsCourseKeepTheirFieldsThroughAParcel() {
        val course = CourseBean().apply { courseId = 101; name = "七年级数学上册同步精讲"; video = VideoBean().apply { viodeUrl = "lesson.mp4" } }
        val parcel = Parcel.obtain()
        // The course is written twice, once inside the order and once on its own, so both beans'
        // Parcelable code is read back.
        parcel.writeParcelable(MyOrderBean().apply { orderNumber = "V1"; price = "99"; this.course = course }, 0)
        parcel.writeParcelable(course, 0)
        // Reading must start again at position 0; otherwise the reads would begin after the
        // written data.
        parcel.setDataPosition(0)
        // Reads come back in the order they were written, and the app's class loader finds the
        // bean classes.
        val order = parcel.readParcelable<MyOrderBean>(app.classLoader)!!
        val read = parcel.readParcelable<CourseBean>(app.classLoader)!!
        assertEquals(listOf("V1", "99", "七年级数学上册同步精讲"), listOf(order.orderNumber, order.price, order.course!!.name))
        assertEquals(listOf(101, "七年级数学上册同步精讲", "lesson.mp4"), listOf(read.courseId, read.name, read.video!!.viodeUrl))
    }

    @Test
    fun theVipAndPaperVipOrdersAreKeptApartAndANullClearsEach() {
        // The two kinds of order are saved from different bean types, and each get returns its
        // own.
        MMKVUtils.saveVipOrder(VipOrderBean().apply { orderNumber = "V1"; surplusAmount = "2" })
        MMKVUtils.savePaperVipOrder(MyOrderBean().apply { orderNumber = "V2"; surplusAmount = "4" })
        assertEquals("V1" to "2", MMKVUtils.getVipOrder()!!.let { it.orderNumber to it.surplusAmount })
        assertEquals("V2" to "4", MMKVUtils.getPaperVipOrder()!!.let { it.orderNumber to it.surplusAmount })
        // A null save clears only its own kind, and the other order stays.
        MMKVUtils.saveVipOrder(null)
        assertNull(MMKVUtils.getVipOrder())
        assertEquals("V2", MMKVUtils.getPaperVipOrder()!!.orderNumber)
        MMKVUtils.savePaperVipOrder(null)
        assertNull(MMKVUtils.getPaperVipOrder())
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun VIPExchangeDetailActivity.unused() =
        findViewById<RecyclerView>(R.id.unused_recyclerView).adapter as com.jalvitra.app.adpter.VipExchangeListAdapter

    /**
     * Builds a new MainActivity through setup and clicks tab i in the first child of its tab
     * layout. Each call makes a fresh activity, so the tab loads anew.
     */
    private fun mainTab(i: Int): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        click((main.get().findViewById<CommonTabLayout>(R.id.main_tab_layout).getChildAt(0) as ViewGroup).getChildAt(i))
        settle()
        return main
    }

    private fun userTab(): MainActivity = mainTab(3).get()

    /** VIPActivity as the 我的 tab's VIP card opens it. */
    private fun vipScreen(): VIPActivity = vipScreenFromUserTab().second

    /**
     * Returns the main controller too, for tests that later send it a new intent.
     */
    private fun vipScreenFromUserTab(): Pair<ActivityController<MainActivity>, VIPActivity> {
        val main = mainTab(3)
        click(main.get().findViewById(R.id.layout_vip_card))
        val vip = start(VIPActivity::class.java, nextStarted(main.get())!!)
        settle()
        return main to vip
    }

    /** 我的购买 of user 1, as the VIP screen opens it. */
    private fun myPackages(): VIPUserActivity {
        signIn()
        val vip = vipScreen()
        click(vip.mTvTitleRight)
        // settle runs after start so the started screen has settled before the caller reads it.
        return start(VIPUserActivity::class.java, nextStarted(vip)!!).also { settle() }
    }

    /** The payment screen as buying the course package in row [row] opens it, and the order number. */
    private fun payScreen(row: Int): Pair<PayActivity, String> {
        val vip = vipScreen()
        // Opens the detail of that row on page 0 and buys it. The pay intent carries the order
        // number, which is returned together with the started screen.
        val detail = start(VIPDetailActivity::class.java, tapRow(vip, vip.page<VIPListFragment>(0), row))
        settle()
        click(detail.findViewById(R.id.btn_buy))
        settle()
        val intent = nextStarted(detail)!!
        return start(PayActivity::class.java, intent) to intent.getStringExtra("orderNumber")!!
    }

    private inline fun <reified T : Fragment> FragmentActivity.page(i: Int): T =
        supportFragmentManager.fragments.filterIsInstance<T>().first { it.requireArguments().getInt("position") == i }

    private inline fun <reified T : Fragment> FragmentActivity.show(i: Int): T {
        // Setting the current item and settling makes that page's fragment exist before page looks
        // it up.
        findViewById<ViewPager>(R.id.viewPager).currentItem = i
        settle()
        return page(i)
    }

    private fun row(list: RecyclerView, i: Int): View {
        // A measure with 0 specs, which is unspecified, and a 1000 by 3000 layout make the
        // RecyclerView bind its rows. Without them the holder lookup can give null, and a row
        // lying beyond 3000 pixels also gives null, which the !! turns into a failure.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun row(page: Fragment, i: Int) = row(page.requireView().findViewById<RecyclerView>(R.id.recyclerView), i)

    private fun rowText(page: Fragment, i: Int, id: Int) = row(page, i).findViewById<TextView>(id).text.toString()

    /** Taps row [i] of a list page and gives back the screen it starts. */
    private fun tapRow(host: Activity, page: Fragment, i: Int): Intent {
        // Clicks, settles, then takes the intent the host started, failing at the !! if the tap
        // started nothing.
        click(row(page, i))
        settle()
        return nextStarted(host)!!
    }

    /** Notes each request that the payment screen hands to the WeChat SDK, which still gets it. */
    private fun recordWechat(pay: PayActivity): List<BaseReq> {
        val sent = mutableListOf<BaseReq>()
        // The field is replaced, so only requests made after this call are noted, and sent fills
        // up as the screen sends them.
        pay.weixinApi = recordingWechat(pay.weixinApi, sent)
        return sent
    }

    /** WeChat Pay's answer as the WeChat app delivers it to the app's WXPayEntryActivity. */
    private fun wechatPayAnswers(errCode: Int) {
        // PayResp.toBundle writes errCode and the other response fields into the extras that the
        // entry activity reads.
        val extras = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
        val content = "weixin://sendresp"
        val version = 0x28000000
        val sender = "com.tencent.mm"
        // The extras carry the keys of WeChat's message intent, so the entry activity takes this
        // intent as WeChat's answer. The checksum extra is WxMessage.a of the same content,
        // version and package.
        start(WXPayEntryActivity::class.java, Intent(app, WXPayEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", version).putExtra("_mmessage_appPackage", sender)
            .putExtra("_mmessage_checksum", WxMessage.a(content, version, sender)))
    }
}
