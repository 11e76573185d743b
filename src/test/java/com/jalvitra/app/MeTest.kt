/*
 * Robolectric tests that drive the messages tab and the 我的 tab of MainActivity, and the screens
 * those tabs open, through clicks, synthesized touches and activity results, the way a user would.
 * They then check the shown views, the intents each action starts, the toasts, and the server
 * state read back through call(). The helpers build on each other. mainAt builds the main activity
 * and selects a tab, tabView finds that tab's fragment view, and fromMe signs in and builds the
 * target activity from the intent its entry started. row, count and pull work on whichever list
 * and refresh layout a screen uses. Signed-in content appears only when signIn runs before mainAt
 * builds the activity, so each test signs in first where it needs a user.
 */
package com.jalvitra.app

import android.app.Activity
import android.content.Intent
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.SlidingTabLayout
import com.huantansheng.easyphotos.ui.EasyPhotosActivity
import com.jalvitra.app.activity.*
import com.jalvitra.app.adpter.StudyRecordListAdapter
import com.jalvitra.app.adpter.ViewPagerAdapter
import com.jalvitra.app.bean.StudyRecordBean
import com.jalvitra.app.dialog.TakePhotoDialog
import com.jalvitra.app.wxapi.WXEntryActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import stubserver.ApiServer
import java.io.File
import java.time.Duration

/**
 * Every test builds its own activities and reaches each screen through the intent the previous
 * screen started, so extras travel exactly as in the app.
 */
class MeTest : AppTest() {

    /**
     * Advances the main looper's clock by the given seconds, running every posted or delayed task
     * that falls due inside that window. The default of one second is enough for a scroll or a
     * layout pass to complete.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * setup() runs create, start and resume before the tab is clicked. The tests use index 2 for
     * the messages tab and 3 for 我的.
     */
    private fun mainAt(tab: Int): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The tab layout's first child holds one view per tab, so getChildAt(tab) is the tab's own
        // button and clicking it switches pages as a touch would.
        click((main.get().findViewById<CommonTabLayout>(R.id.main_tab_layout).getChildAt(0) as ViewGroup).getChildAt(tab))
        settle()
        return main
    }

    /**
     * Tab fragments are looked up by the tag "f" plus their index. The !! and requireView throw if
     * the fragment is not yet added, so call this only after mainAt has selected and settled that
     * tab.
     */
    private fun tabView(main: FragmentActivity, tab: Int): View = main.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView()

    /** Opens an entry of the 我的 tab (signed in as user 1) and starts the screen it asks for. */
    private fun <T : Activity> fromMe(entry: Int, type: Class<T>): ActivityController<T> {
        // Signing in comes before mainAt, so the tab loads the user's profile instead of the
        // sign-in prompt.
        signIn()
        val main = mainAt(3).get()
        click(tabView(main, 3).findViewById(entry))
        // The target is built from the intent the click started, so any extras the entry adds
        // reach it. settle() runs before returning so callers see the screen after its startup
        // work.
        return Robolectric.buildActivity(type, nextStarted(main)).setup().also { settle() }
    }

    private fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    /**
     * Layouts name their list either recycler_view or recyclerView, so the second is tried when
     * the first is absent. If neither exists, the non-null return fails at runtime.
     */
    private fun list(root: View): RecyclerView = root.findViewById(R.id.recycler_view) ?: root.findViewById(R.id.recyclerView)

    /**
     * findViewHolderForAdapterPosition returns null for positions that are not laid out. The list
     * is therefore scrolled to the position first and given idle() for the layout pass. For
     * example, row(root, 11) works on a 12-item list even though the row starts off screen.
     */
    private fun row(root: View, i: Int): View {
        list(root).scrollToPosition(i)
        idle()
        return list(root).findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Reads the adapter's item count, not the number of child views, so rows that are not laid out
     * are counted too.
     */
    private fun count(root: View) = list(root).adapter!!.itemCount

    /** The view showing this text, found anywhere under root. */
    private fun withText(root: View, t: String): View? {
        // Requires the full text to be equal, not just to contain t.
        if (root is TextView && root.text.toString() == t) return root
        // Searches depth-first in child order and returns the first match, or null when no view
        // under root shows the text.
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), t)?.let { return it }
        return null
    }

    /**
     * Taps at the horizontal center at height y. The down and up events are 50 ms apart, so the
     * view sees a short tap and not a long press.
     */
    private fun tap(view: View, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width / 2f, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.width / 2f, y, 0))
        idle()
    }

    /** Pulls the list up (at its end) or down (at its top) as the user does, then lets the request finish. */
    private fun pull(root: View, up: Boolean) {
        val refresh = root.findViewById<SmartRefreshLayout>(R.id.refresh_layout) ?: root.findViewById(R.id.refreshLayout)
        // Moves to the last row for a pull up, or to the first row for a pull down, since the
        // refresh layout only starts that gesture when the list is already at that edge.
        list(root).scrollToPosition(if (up) count(root) - 1 else 0)
        idle()
        val x = refresh.width / 2f
        // Pulling up drags from 90% to 10% of the layout's height, and pulling down goes the other
        // way. With a height of 1000, pulling up goes from y=900 to y=100.
        val (from, to) = if (up) refresh.height * 0.9f to refresh.height * 0.1f else refresh.height * 0.1f to refresh.height * 0.9f
        val t = SystemClock.uptimeMillis()
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0))
        // Sends ten move events, 10 ms apart, each covering a tenth of the distance. With the
        // numbers above, the first lands at 900 + (100 − 900) × 1 / 10 = 820 and the tenth at 100.
        for (i in 1..10) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0))
        // The up event comes at t+110, 10 ms after the last move at t+100, so the timestamps keep
        // increasing.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0))
        // Three seconds covers the refresh layout's animation and the load it triggers before
        // settle() runs.
        idle(3)
        settle()
    }

    /** Pulls the list down, then scrolls it back before the reload answers, as a user may. */
    private fun scrollWhileRefreshing(root: View) {
        // Only works on screens whose refresh layout has the id refresh_layout. The scroll that
        // follows moves the list up by one full list height.
        pullUntilCleared(root.findViewById(R.id.refresh_layout), list(root))
        list(root).scrollBy(0, -list(root).height)
        settle()
    }

    /** The device's WeChat app (not on the host): installed, and taking the SDK's requests through its provider. */
    private fun weChatApp(): MutableList<String> {
        // Gets the last path segment of each provider query, followed by its selection args, in
        // the order the SDK asks.
        val asked = mutableListOf<String>()
        // The expected signature is read by reflection from the SDK's own constant, so the
        // installed package's signature matches whatever that SDK build checks.
        val sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(sign as String))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                // The SDK reads this metadata entry from the installed package's application info,
                // so the entry has to be on applicationInfo itself.
                metaData = Bundle().apply { putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 671090490) }
            }
        })
        // Registers a provider under the authority the SDK queries. query() records the request
        // and returns no cursor, while insert, update and delete do nothing.
        ShadowContentResolver.registerProviderInternal("com.tencent.mm.sdk.comm.provider", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, args: Array<String>?, o: String?): Cursor? {
                asked += uri.lastPathSegment!!
                asked += args.orEmpty()
                return null
            }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, s: String?, args: Array<String>?) = 0
        })
        // The list is returned empty and fills up later as the SDK queries, so read it only after
        // the action that should reach WeChat.
        return asked
    }

    @Test
    fun messagesArePagedAndAnUnreadOneIsMarkedReadOnTap() {
        // The token is kept so the test can read the stored message state from the server
        // afterwards.
        val token = signIn()
        val main = mainAt(2).get()
        val root = tabView(main, 2)
        assertEquals(10, count(root))
        // The first page holds 10 messages. Pulling up at the end loads the rest, bringing the
        // total to 12, and the oldest message (the payment notice) ends up at index 11.
        pull(root, up = true)
        assertEquals(12, count(root))
        assertEquals("您的订单O2025010100001已支付成功", text(row(root, 11), R.id.tv_msg_content))
        val newest = row(root, 0)
        assertEquals("八年级英语下册同步课已更新", text(newest, R.id.tv_msg_content))
        assertEquals(View.VISIBLE, newest.findViewById<View>(R.id.iv_unread).visibility)
        click(newest)
        settle()
        assertNotEquals(View.VISIBLE, row(root, 0).findViewById<View>(R.id.iv_unread).visibility)
        // Asks for one record of page 1, which is expected to be the same message as row 0. A
        // state of 1 shows the tap was saved on the server and not only hidden in the row.
        val stored = call("index/private/messageList", """{"pageNumber":1,"pageSize":1}""", token)
            .getAsJsonObject("data").getAsJsonArray("records")[0].asJsonObject
        assertEquals(1, stored.get("state").asInt)
        // customer service: the WeChat SDK hands the request to the WeChat app
        val weChat = weChatApp()
        click(root.findViewById(R.id.link_me))
        assertEquals("openCustomerServiceChat", weChat[0])
        assertTrue(weChat.containsAll(listOf("YOUR_CORP_ID", "https://work.weixin.qq.com/kfid/YOUR_KF_ID")))
    }

    @Test
    fun meTabShowsTheProfileOrTheSignInPromptAndOpensEachEntry() {
        // Built before signIn, so the tab shows the signed-out state: an empty name, and a
        // user_info click that leads to LoginActivity.
        val out = mainAt(3).get()
        assertEquals("", text(tabView(out, 3), R.id.tv_name))
        click(tabView(out, 3).findViewById(R.id.user_info))
        assertEquals(LoginActivity::class.java.name, nextStarted(out)!!.component!!.className)

        signIn()
        // A fresh MainActivity is built after signIn so the tab loads the profile from the start.
        val main = mainAt(3).get()
        val root = tabView(main, 3)
        assertEquals("小明", text(root, R.id.tv_name))
        assertEquals("七年级  广东省  广州市", text(root, R.id.tv_grade_area))
        assertEquals("累计学习时长：60 分钟", text(root, R.id.tv_study_time_count))
        assertEquals("课程会员年卡，已免费订阅课程1/3", text(root, R.id.tv_vip_message))
        // Each pair gives an entry view and the screen it must open. Both protocol entries open
        // ProtocolsActivity.
        val entries = listOf(R.id.user_info to UserInfoActivity::class.java, R.id.layout_my_order to MyOrderListActivity::class.java,
            R.id.layout_study_record to StudyRecordListActivity::class.java, R.id.layout_my_coupon to MyCouponListActivity::class.java,
            R.id.layout_my_download to MyDownLoadListActivity::class.java, R.id.layout_my_course to MyCourseActivity::class.java,
            R.id.layout_promoter to PromoterActivity::class.java, R.id.layout_vip_card to VIPActivity::class.java,
            R.id.user_vip_card to VIPExchangeDetailActivity::class.java, R.id.layout_protocol_one to ProtocolsActivity::class.java,
            R.id.layout_protocol_two to ProtocolsActivity::class.java)
        // The started intent is checked right after each click, which pairs every entry with the
        // screen it opens.
        for ((id, type) in entries) {
            click(root.findViewById(id))
            settle()
            assertEquals(type.name, nextStarted(main)!!.component!!.className)
        }
    }

    @Test
    fun vipLineCountsTheCoursesTakenFromThePackageOnReturn() {
        val token = signIn()
        val main = mainAt(3)
        assertEquals("课程会员年卡，已免费订阅课程1/3", text(tabView(main.get(), 3), R.id.tv_vip_message))
        // Takes one more course (201) out of the package order V2025010200001, changing the count
        // on the server only.
        call("my/private/chooseCourse", """{"orderNumber":"V2025010200001","objectIds":"201"}""", token)
        // Going through pause, stop, restart and resume stands in for leaving the tab and coming
        // back, which is when the line must re-read the count. The expected text moves from 1/3 to
        // 2/3.
        main.pause().stop().restart().resume()
        settle()
        assertEquals("课程会员年卡，已免费订阅课程2/3", text(tabView(main.get(), 3), R.id.tv_vip_message))
    }

    @Test
    fun profileEditSavesNameSchoolGradeAreaAndAnUploadedOrWeChatAvatar() {
        val info = fromMe(R.id.user_info, UserInfoActivity::class.java)
        // The info screen shows province and city joined with no separator.
        assertEquals("广东省广州市", text(info.get().mBinding, R.id.tv_area))
        click(info.get().findViewById(R.id.layout_my_info))
        val toEdit = nextStarted(info.get())!!
        val editor = Robolectric.buildActivity(UserInfoEditActivity::class.java, toEdit).setup()
        val edit = editor.get()
        val name = edit.findViewById<EditText>(R.id.tv_name)
        assertEquals("小明", name.text.toString())

        // WeChat profile import: WeChat is in front, then WXEntryActivity gets its answer
        name.setText("")
        click(edit.findViewById(R.id.btn_wx))
        // The editor is paused and stopped while WeChat is in front. WXEntryActivity then gets a
        // response with errCode 0 (the SDK's success code) carrying the auth code.
        editor.pause().stop()
        start(WXEntryActivity::class.java).onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-openid-1" })
        settle()
        editor.restart().resume()
        assertEquals("小明", name.text.toString())

        // avatar from the camera, after the permission is granted
        click(edit.findViewById(R.id.layout_head_image))
        // Clicking the avatar asks for a permission. The test grants it and passes a result array
        // of zeros, each equal to PERMISSION_GRANTED, so the photo choice dialog (tagged "tag")
        // opens.
        val asked = shadowOf(edit).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        idle()
        click((edit.supportFragmentManager.findFragmentByTag("tag") as TakePhotoDialog).mBinding.tvTakePhoto)
        val toPhotos = nextStarted(edit)!!
        assertEquals(EasyPhotosActivity::class.java.name, toPhotos.component!!.className)
        // Building EasyPhotosActivity from the captured intent makes it start the camera at once,
        // which the next intent shows.
        val photos = Robolectric.buildActivity(EasyPhotosActivity::class.java, toPhotos).setup().get()
        val camera = nextStarted(photos)!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // the device's camera writes its picture to the output it was given and answers OK
        val photo = File("stubs/stubserver/files/avatar.png")
        // Acts as the camera app by writing the avatar bytes to the output URI the capture intent
        // carried.
        app.contentResolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!)!!.use { it.write(photo.readBytes()) }
        // The camera's OK goes to EasyPhotosActivity, and the result EasyPhotosActivity then sets
        // goes back to the editor under its own request intent.
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null)
        shadowOf(edit).receiveResult(toPhotos, shadowOf(photos).resultCode, shadowOf(photos).resultIntent)
        settle()

        // grade, then area, in GradeAreaDialog
        click(edit.findViewById(R.id.layout_select_grade))
        settle()
        // The grade and area dialogs share the tag "tag", so the view is looked up again for each
        // one.
        var dialog = (edit.supportFragmentManager.findFragmentByTag("tag") as DialogFragment).requireView()
        click(withText(dialog, "八年级")!!)
        click(dialog.findViewById(R.id.btn_submit))
        click(edit.findViewById(R.id.layout_select_area))
        settle()
        dialog = (edit.supportFragmentManager.findFragmentByTag("tag") as DialogFragment).requireView()
        val province = dialog.findViewById<View>(R.id.wheel_province)
        // Taps two pixels above the province wheel's bottom edge, choosing the province drawn
        // there. The area expected later is 浙江省杭州市.
        tap(province, province.height - 2f)
        click(dialog.findViewById(R.id.btn_submit))
        name.setText("明明")
        edit.findViewById<EditText>(R.id.tv_school).setText("杭州市第一中学")
        click(edit.findViewById(R.id.btn_save))
        settle()
        assertEquals("修改成功", toast())
        // Saving sets RESULT_OK on the editor, which the info screen receives next under toEdit.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

        // Delivering the editor's result to the info screen under its original intent makes it
        // reload and show the saved fields.
        shadowOf(info.get()).receiveResult(toEdit, Activity.RESULT_OK, null)
        settle()
        val shown = info.get().mBinding
        assertEquals(listOf("明明", "浙江省杭州市", "八年级", "杭州市第一中学"),
            listOf(R.id.tv_name, R.id.tv_area, R.id.tv_grade, R.id.tv_school).map { text(shown, it) })
        // A fresh MainActivity confirms the new name also reaches the 我的 tab.
        assertEquals("明明", text(tabView(mainAt(3).get(), 3), R.id.tv_name))
        val avatar = call("my/private/getUserMessage", "{}", signIn()).getAsJsonObject("data").getAsJsonObject("user").get("headimage").asString
        // Downloads the stored avatar URL and compares it byte for byte with the file the camera
        // wrote, proving the upload kept the image unchanged.
        assertTrue(avatar, java.net.URL(avatar).readBytes().contentEquals(photo.readBytes()))
    }

    @Test
    fun thePhotoChoiceClosesThroughARotation() {
        signIn()
        val edit = start(UserInfoEditActivity::class.java)
        click(edit.findViewById(R.id.layout_head_image))
        val asked = shadowOf(edit).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        idle()
        assertTrue(edit.supportFragmentManager.findFragmentByTag("tag") is TakePhotoDialog)
        // After recreate the photo choice dialog must be gone, meaning it is not restored with the
        // activity.
        assertNull(recreate(edit).also { settle() }.supportFragmentManager.findFragmentByTag("tag"))
    }

    @Test
    fun phoneIsChangedWithTheCodeSentToIt() {
        val info = fromMe(R.id.user_info, UserInfoActivity::class.java)
        click(info.get().findViewById(R.id.layout_bind_phone))
        val toEdit = nextStarted(info.get())!!
        val edit = start(UserEditPhoneActivity::class.java, toEdit)
        assertEquals("13800000001", text(edit.mBinding, R.id.tv_old_phone))
        edit.findViewById<EditText>(R.id.et_new_phone).setText("13900000009")
        edit.findViewById<EditText>(R.id.et_new_phone_too).setText("13900000008")
        click(edit.findViewById(R.id.btn_save))
        // The two new numbers differ, so saving is refused before any code is requested.
        assertEquals("新号码不一致", toast())
        edit.findViewById<EditText>(R.id.et_new_phone_too).setText("13900000009")
        click(edit.findViewById(R.id.tv_get_code))
        settle()
        // The code is sent to the old number, 13800000001, and ApiServer.lastCode reads the latest
        // one sent there.
        edit.findViewById<EditText>(R.id.et_code).setText(ApiServer.lastCode("13800000001"))
        click(edit.findViewById(R.id.btn_save))
        settle()
        assertEquals("手机号修改成功", toast())
        // The edit screen's OK result makes the info screen show the new number.
        shadowOf(info.get()).receiveResult(toEdit, Activity.RESULT_OK, null)
        settle()
        assertEquals("13900000009", text(info.get().mBinding, R.id.tv_phone))
    }

    @Test
    fun ordersShowTheCourseParsedFromEachOrder() {
        val root = fromMe(R.id.layout_my_order, MyOrderListActivity::class.java).get().mBinding
        assertEquals(5, count(root))
        // Row 1 is an order taken through the member package, so the source column reads "免费/会员选购"
        // and a year is shown.
        assertEquals(listOf("八年级物理上册实验课", "物理", "人教版", "2024", "免费/会员选购"),
            listOf(R.id.tv_book_name, R.id.tv_book_course, R.id.tv_book_version, R.id.tv_book_year, R.id.tv_order_source).map { text(row(root, 1), it) })
        val paid = row(root, 4)
        // Row 4 is a paid order, so the source column shows its price instead.
        assertEquals(listOf("八年级英语下册同步课", "英语", "外研版", "￥19.9"),
            listOf(R.id.tv_book_name, R.id.tv_book_course, R.id.tv_book_version, R.id.tv_order_source).map { text(paid, it) })
        scrollWhileRefreshing(root)
        // Scrolling back during a reload must leave the same five rows, with none lost or
        // duplicated.
        assertEquals(5, count(root))
    }

    @Test
    fun couponTabsListTheCouponsByState() {
        val coupons = fromMe(R.id.layout_my_coupon, MyCouponListActivity::class.java).get()
        val tabs = coupons.findViewById<SlidingTabLayout>(R.id.tablayout)
        val pages = (coupons.findViewById<ViewPager>(R.id.viewPager).adapter as ViewPagerAdapter).fragmentList
        val names = listOf("练习册精解10元券", "试卷5元券", "同步精讲8元券")
        // Tab i matches fragmentList[i], and each page lists one coupon. The final 0 checks that
        // the first page, rebuilt after switching away, still loads its coupon.
        for (i in listOf(0, 1, 2, 0)) { // back on the first tab, its page's view is rebuilt
            click((tabs.getChildAt(0) as ViewGroup).getChildAt(i))
            settle()
            val root = pages[i].requireView()
            assertEquals(1, count(root))
            assertEquals(names[i], text(row(root, 0), R.id.tv_course_name))
        }
    }

    @Test
    fun downloadsListAndAMissingFileIsTold() {
        val root = fromMe(R.id.layout_my_download, MyDownLoadListActivity::class.java).get().mBinding
        assertEquals(2, count(root))
        assertEquals(listOf("七年级语文期中试卷", "仅题目"), listOf(R.id.tv_down_name, R.id.tv_down_type).map { text(row(root, 0), it) })
        assertEquals("题目加答案", text(row(root, 1), R.id.tv_down_type))
        click(row(root, 0))
        // With no file saved on the device, tapping the row shows the missing-file toast and opens
        // nothing.
        assertEquals("文件不存在！", toast())
    }

    @Test
    fun aSavedPdfOpensInAViewerThroughTheFileProvider() {
        // Places the PDF at the path the list looks for, named after the paper, so the row finds a
        // file and opens it.
        val pdf = File(Environment.getExternalStorageDirectory(), "Download/jalviTra/七年级语文期中试卷.pdf").apply { parentFile!!.mkdirs() }
        File("stubs/stubserver/files/paper.pdf").copyTo(pdf, true)
        val downloads = fromMe(R.id.layout_my_download, MyDownLoadListActivity::class.java).get()
        click(row(downloads.mBinding, 0))
        val view = nextStarted(downloads)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The read grant flag lets the viewer open the content URI, which comes from the app's
        // fileprovider authority under the "downloads" path.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("com.jalvitra.app.fileprovider", view.data!!.authority)
        assertEquals(listOf("downloads", "七年级语文期中试卷.pdf"), view.data!!.pathSegments)
    }

    @Test
    fun listsOfBaseActivityLoadTheNextPageAndRefreshFromTheFirst() {
        val token = signIn()
        // Ten more downloads on top of the two present make 12. The first page shows 10, and
        // pulling up loads the last 2, the oldest of which has id d1 at index 11.
        repeat(10) { call("paper/private/downTestPaper", """{"objectId":"3","downType":"1"}""", token) }
        val root = fromMe(R.id.layout_my_download, MyDownLoadListActivity::class.java).get().mBinding
        assertEquals(10, count(root))
        pull(root, up = true)
        assertEquals(12, count(root))
        assertEquals("d1", (list(root).adapter as com.jalvitra.app.adpter.MyDownloadListAdapter).data[11].id)
        scrollWhileRefreshing(root)
        // A reload started by a pull reloads from page 1, so the list drops back to 10 rows. A
        // pull down later does the same.
        assertEquals(10, count(root))
        pull(root, up = false)
        assertEquals(10, count(root))
    }

    @Test
    fun myCoursesHaveOneTabPerSubjectAndOpenTheirBook() {
        val courses = fromMe(R.id.layout_my_course, MyCourseActivity::class.java).get()
        val tabs = courses.findViewById<SlidingTabLayout>(R.id.tablayout)
        // One tab per subject, in the order shown. Tab 1 is mathematics, with two books.
        assertEquals(listOf("语文", "数学", "英语", "物理"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        click((tabs.getChildAt(0) as ViewGroup).getChildAt(1))
        settle()
        val root = (courses.findViewById<ViewPager>(R.id.viewPager).adapter as ViewPagerAdapter).fragmentList[1].requireView()
        assertEquals(2, count(root))
        assertEquals("七年级数学上册同步精讲", text(row(root, 0), R.id.tv_book_name))
        assertEquals("七年级数学下册同步精讲", text(row(root, 1), R.id.tv_book_name))
        click(row(root, 0))
        val book = nextStarted(courses)!!
        assertEquals(TeachingBookActivity::class.java.name, book.component!!.className)
        // The row passes its book id as the int extra "id".
        assertEquals(101, book.getIntExtra("id", 0))
        for (i in listOf(2, 3, 1)) { // away and back: the page's view is rebuilt
            click((tabs.getChildAt(0) as ViewGroup).getChildAt(i))
            settle()
        }
        // The page's view is rebuilt after switching tabs away and back, so it is fetched again
        // and not taken from the earlier root.
        val page = (courses.findViewById<ViewPager>(R.id.viewPager).adapter as ViewPagerAdapter).fragmentList[1].requireView()
        assertEquals(2, count(page))
        tapWhileReloading(page.findViewById(R.id.refreshLayout), list(page)) // a row tapped before the reload's answer opens nothing
        settle()
        // A tap that lands before the reload answers opens no book and leaves the two rows in
        // place.
        assertNull(nextStarted(courses))
        assertEquals(2, count(page))
    }

    @Test
    fun studyRecordsOpenTheBookAtTheRecordedPointAndRefreshOnReturn() {
        val records = fromMe(R.id.layout_study_record, StudyRecordListActivity::class.java)
        val root = records.get().mBinding
        assertEquals(2, count(root))
        assertEquals("已学习: 1.1 正数和负数  第2题", text(row(root, 0), R.id.tv_learn_record))
        click(row(root, 0))
        var book = nextStarted(records.get())!!
        // Row 0 opens TutorialsBookActivity and row 1 opens TeachingBookActivity. Each passes its
        // course id as "id" and the recorded point as "pointId".
        assertEquals(listOf(TutorialsBookActivity::class.java.name, 201, 201112),
            listOf(book.component!!.className, book.getIntExtra("id", 0), book.getIntExtra("pointId", 0)))
        click(row(root, 1))
        book = nextStarted(records.get())!!
        assertEquals(listOf(TeachingBookActivity::class.java.name, 101, 10112),
            listOf(book.component!!.className, book.getIntExtra("id", 0), book.getIntExtra("pointId", 0)))
        // studied further in the book, then back
        call("index/private/addStudyRecord", """{"courseId":101,"pointId":10113}""", com.jalvitra.app.uc.UserCenter.getToken())
        // Returning to the screen reloads the records. The count stays at 2, so studying course
        // 101 further updates its record, which now heads the list with the new point.
        records.pause().stop().restart().resume()
        settle()
        assertEquals(2, count(root))
        assertEquals("已学习: 第一章 有理数  1.3 数轴", text(row(root, 0), R.id.tv_learn_record))
    }

    @Test
    fun aStudyRecordRowReboundToAnotherRecordShowsItsEditionAndYear() {
        val root = fromMe(R.id.layout_study_record, StudyRecordListActivity::class.java).get().mBinding
        (list(root).adapter as StudyRecordListAdapter).addData(StudyRecordBean()) // a record without edition or year
        val row = recycled(list(root), 2, 0)
        // The row returned by recycled must show both the version and the year as VISIBLE.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.tv_book_version, R.id.tv_book_year).map { row.findViewById<View>(it).visibility })
    }
}
