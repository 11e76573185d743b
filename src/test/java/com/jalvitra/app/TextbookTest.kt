/*
 * Exercises the textbook screen, reached through search, the study records and the shelf. The
 * tests cover the catalog, video playback with study recording, picture lessons and their full
 * screen, shelf add and remove, sharing, buying, VIP redemption, the trial gate and the coupon
 * floor. Catalog checks read each row as the text of its visible TextViews joined by spaces (rows,
 * texts). row finds a row by a name it contains, so a chapter row must be clicked open before its
 * sections can be found. Changes made on the server by payment callbacks or submitted progress are
 * seen by opening the book again through fromSearch.
 */
package com.jalvitra.app

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.flyco.tablayout.SlidingTabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.jalvitra.app.activity.MainActivity
import com.jalvitra.app.activity.StudyRecordListActivity
import com.jalvitra.app.activity.TeachingBookActivity
import com.jalvitra.app.activity.TeachingBookSearchActivity
import com.jalvitra.app.activity.lesson.PicLessonAdapter
import com.jalvitra.app.activity.lesson.PicLessonFullScreenActivity
import com.jalvitra.app.activity.pay.PayActivity
import com.jalvitra.app.bean.CourseNodeBean
import com.jalvitra.app.dialog.ShareDialog
import com.jalvitra.app.fragment.BooksClassFragment
import com.jalvitra.app.fragment.SearchBooksFragment
import com.jalvitra.app.fragment.TeachingMyBooksFragment
import com.jalvitra.app.h5.H5Urls
import com.jalvitra.app.uc.UserCenter
import com.jalvitra.app.util.MMKVUtils
import com.jalvitra.app.widget.CustomDialog
import com.jalvitra.app.widget.JzvdStdSpeed
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.time.Duration

/** The textbook screen (TeachingBookActivity), reached from the bookshelf, search and study records. */
class TextbookTest : AppTest() {

    @Test
    fun detailsCatalogAndIntroduction() {
        signIn()
        // fromSearch opens the book from the first search result.
        val book = fromSearch("七年级数学上册")
        assertEquals("七年级数学上册同步精讲", text(book, R.id.tv_book_name))
        assertEquals("七年级上学期", text(book, R.id.tv_book_grade))
        assertEquals("共5讲，已更新5讲", text(book, R.id.tv_book_class))
        // realCount is the banner's own item count, 2.
        assertEquals(2, book.findViewById<Banner<*, *>>(R.id.course_banner).realCount)
        // the last studied section (1.2, a picture lesson) is open, checked and shown
        assertEquals(listOf("第一章 有理数 2/3", "视频 1.1 正数和负数 已学习 1/3 已学习100%", "图文 1.2 有理数 已学习 2/3 已学习1%",
            "视频 1.3 数轴 3/3", "第二章 整式的加减 0/2"), rows(book))
        // Chapter rows show studied over total: 第一章 reads 2/3 because 1.1 and 1.2 are studied.
        // Section rows show their place in the chapter. The current section's name is drawn in
        // colorPrimary.
        assertEquals(book.getColor(R.color.colorPrimary), row(book, "1.2").findViewById<TextView>(R.id.tv_book_class_name).currentTextColor)
        // The picture lesson panel is shown because the current section is a picture lesson.
        assertEquals(View.VISIBLE, book.findViewById<View>(R.id.include_pic_lesson).visibility)
        val tabs = book.findViewById<SlidingTabLayout>(R.id.slide_tab_layout)
        assertEquals("课程介绍", tabs.getTitleView(1).text)
        click((tabs.getChildAt(0) as ViewGroup).getChildAt(1))
        val intro = book.findViewById<ViewPager>(R.id.viewpager).findViewById<android.webkit.WebView>(R.id.course_introduce)
        // The introduction's HTML is loaded through loadDataWithBaseURL as it came.
        assertEquals("<p>按教材章节逐课精讲，视频课与图文课结合。</p>", shadowOf(intro).lastLoadDataWithBaseURL.data)

        val other = fromSearch("八年级英语")
        assertEquals("八年级下学期", text(other, R.id.tv_book_grade))
        assertEquals("共2讲，已更新2讲", text(other, R.id.tv_book_class))
        // The English book opens with its chapter folded, so only the chapter row is listed.
        assertEquals(listOf("Module 1 0/2"), rows(other))
        click(row(other, "Module 1"))
        // Clicking the chapter row unfolds its two sections.
        assertEquals(listOf("Module 1 0/2", "视频 Unit 1 Listening 1/2", "图文 Unit 2 Reading 2/2"), rows(other))
    }

    @Test
    fun videoLessonPlaysAndRecordsStudy() {
        val token = signIn()
        val records = start(StudyRecordListActivity::class.java)
        settle()
        // The list is laid out 3000 high so that every record row has a holder to search.
        val list = records.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 3000) }
        val record = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { texts(it).contains("七年级数学上册同步精讲") }
        click(record)
        // The controller is kept so the activity can later be paused, stopped and destroyed
        // through it.
        val controller = Robolectric.buildActivity(TeachingBookActivity::class.java, nextStarted(records)).setup()
        val book = controller.get()
        settle()
        assertEquals(10112, book.currentNode!!.id) // resumed at the recorded section

        click(row(book, "1.3 数轴"))
        settle()
        val player = book.findViewById<JzvdStdSpeed>(R.id.jz_video)
        assertEquals(View.VISIBLE, player.visibility)
        // The video address is built on the test server's port.
        assertEquals("http://127.0.0.1:${server.port()}/app-api/files/lesson.mp4", player.jzDataSource.currentUrl.toString())
        display(player)
        // Starting playback counts one play on the server.
        assertEquals(1, playCount(token))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // half of the 2 s lesson watched
        waitFor("the player's progress") { player.progressBar.progress >= 50 }
        val watched = player.progressBar.progress

        click(row(book, "1.1 正数和负数")) // the next section: the progress of the last one is submitted
        settle()
        // Switching sections submitted the 1.3 progress, and its row now shows the watched
        // percentage.
        assertEquals("视频 1.3 数轴 已学习 3/3 已学习$watched%", rows(book)[3])
        display(player)
        // Playing 1.1 counts a second play.
        assertEquals(2, playCount(token))

        book.startStudyTime -= 60_000 // a minute on the screen, whatever the machine's speed
        // Destroying the screen submits the study time and the last studied section.
        controller.pause().stop().destroy()
        settle()
        val detail = call("index/private/courseDetilsOne", """{"courseId":101}""", token).getAsJsonObject("data")
        val section = detail.getAsJsonArray("list")[0].asJsonObject.getAsJsonArray("list")[2].asJsonObject
        // The server kept 1.3's progress at the percentage the player reached.
        assertEquals(watched, section.get("studyBili").asInt)
        assertEquals(10111, detail.get("studyPointId").asInt)
        val seconds = call("my/private/getUserMessage", "{}", token).getAsJsonObject("data").getAsJsonObject("user").get("studyTimeCount").asInt
        // The check uses a lower bound, so any real time spent can only add to the total.
        assertTrue(seconds >= 3660)

        val again = fromSearch("七年级数学上册") // reopened at the video section studied last, which starts
        assertEquals(10111, again.currentNode!!.id)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.jz_video).visibility)
        // The reopened book starts its video, which is in STATE_PREPARING straight after opening.
        assertEquals(Jzvd.STATE_PREPARING, again.findViewById<JzvdStdSpeed>(R.id.jz_video).state)
    }

    @Test
    fun pictureLessonAndFullScreen() {
        signIn()
        val book = fromSearch("七年级数学上册")
        click(book.findViewById(R.id.pic_lesson_full_screen)) // the recorded section 1.2
        // The full screen gets the section's pictures. The check compares only their file names.
        assertEquals(listOf("page1.png", "page2.png"), pictures(nextStarted(book)!!))
        click(row(book, "第二章"))
        click(row(book, "2.2 整式的加减"))
        val thumbs = book.findViewById<RecyclerView>(R.id.pic_lesson_recyclerview).apply { measure(0, 0); layout(0, 0, 1000, 200) }
        // Taps the second thumbnail.
        click(thumbs.findViewHolderForAdapterPosition(1)!!.itemView)
        // A second layout rebinds the rows, so the tapped row shows it is selected.
        thumbs.apply { measure(0, 0); layout(0, 0, 1000, 200) }
        assertTrue(thumbs.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
        // A node with category "2" is treated as a picture lesson; with no pictures it only
        // toasts.
        book.nodeClick(CourseNodeBean().apply { id = 1; category = "2" }) // a picture lesson without pictures
        assertEquals("图片列表为空", toast())

        click(book.findViewById(R.id.pic_lesson_full_screen))
        val intent = nextStarted(book)!!
        // The full screen still gets two pictures after the empty lesson, with page2 listed first.
        assertEquals(listOf("page2.png", "page1.png"), pictures(intent))
        val full = start(PicLessonFullScreenActivity::class.java, intent).also { settle() }
        val fullThumbs = full.findViewById<RecyclerView>(R.id.pic_lesson_recyclerview)
        assertEquals(2, fullThumbs.adapter!!.itemCount)
        // laid out at the screen's density (360 x 640 dp at 1.0): the page 200 high, the thumbnails 96 wide
        assertEquals(listOf(200, 96, 96), listOf(full.findViewById<View>(R.id.pic_lesson_iv_big).height, fullThumbs.getChildAt(0).width, fullThumbs.getChildAt(1).width))
        // The full-screen button is hidden on the full screen itself.
        assertEquals(View.GONE, full.findViewById<View>(R.id.pic_lesson_full_screen).visibility)
        click(full.findViewById(R.id.back))
        assertTrue(full.isFinishing)
        // At density 1.0 the book name must fit within the 360 dp screen width.
        assertTrue(fromSearch("七年级数学上册").findViewById<View>(R.id.tv_book_name).width in 1..360)
    }

    @Test
    fun bookcaseAddAndRemoveShowOnTheShelf() {
        signIn()
        MMKVUtils.saveIsReadProtocol()
        val main = start(MainActivity::class.java)
        settle()
        val shelf = main.allFragments()
            .filterIsInstance<TeachingMyBooksFragment>().single()
        // The shelf lists course 201 before 101.
        assertEquals(listOf(201, 101), shelf.courseList.map { it.courseId })
        val grid = shelf.requireView().findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 3000) }
        // The image of item 1 opens course 101.
        click(grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.teaching_book_image))
        val book = start(TeachingBookActivity::class.java, nextStarted(main)!!)
        settle()
        // The course is on the shelf, so the button offers removal.
        assertEquals("移除书架", text(book, R.id.book_add_tv))

        click(book.findViewById(R.id.book_add_tv))
        val ignore = dialog(book)
        assertEquals("把课程从书架移除?", ignore.mBinding.title.text)
        click(ignore.mBinding.negtive)
        settle()
        // Cancelling the dialog leaves the shelf unchanged.
        assertEquals(listOf(201, 101), shelf.courseList.map { it.courseId })
        click(book.findViewById(R.id.book_add_tv))
        click(dialog(book).mBinding.positive)
        settle()
        assertEquals("已移出书架", toast())
        assertEquals("加入书架", text(book, R.id.book_add_tv))
        // Confirming removes the course, and the shelf fragment's list updates without being
        // reopened.
        assertEquals(listOf(201), shelf.courseList.map { it.courseId })

        click(book.findViewById(R.id.book_add_iv))
        val add = dialog(book)
        assertEquals("把课程添加到书架，方便下次查看", add.mBinding.title.text)
        click(add.mBinding.positive)
        settle()
        assertEquals("已加入书架", toast())
        assertEquals("移除书架", text(book, R.id.book_add_tv))
        // A course added again goes to the front of the shelf.
        assertEquals(listOf(101, 201), shelf.courseList.map { it.courseId })
    }

    @Test
    fun shareCardWechatAlbumAndCopy() {
        signIn()
        val book = fromSearch("七年级数学上册")
        // The shared link is the course URL with course id 101 appended.
        val link = H5Urls.courseUrl + "101"
        assertEquals(View.VISIBLE, book.findViewById<View>(R.id.share_iv).visibility) // getShareUrl answered
        var share = openShare(book)
        assertEquals("七年级数学上册同步精讲", share.mBinding.tvShare.text)
        val qr = (share.mBinding.ivShareQrcode.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // ZXing reads the QR bitmap. PURE_BARCODE tells it the image holds only an unrotated code,
        // so no detection step is needed.
        val read = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true))
        assertEquals(link, read.text)

        // The log is cleared so that only this share's log lines are checked.
        ShadowLog.clear()
        click(share.mBinding.wechatShare) // the real WeChat SDK gets the card; no WeChat app is on the host
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("sendReq failed for wechat app signature check failed") })
        // The sheet is closed: it either has no dialog or one that is not showing.
        assertTrue(share.dialog == null || !share.dialog!!.isShowing)

        share = openShare(book)
        val album = ByteArrayOutputStream()
        // The album write for the first MediaStore image goes into this buffer.
        shadowOf(book.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album) // the host's first picture
        click(share.mBinding.saveImage) // the sheet closes while the permission is asked
        val asked = shadowOf(book).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // A zero-filled result array means every permission is PERMISSION_GRANTED, which is 0.
        book.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        settle()
        assertEquals("已保存到相册", toast())
        // Bytes 1 to 3 of a PNG file are the ASCII letters PNG, so the saved picture is a PNG.
        assertEquals("PNG", String(album.toByteArray(), 1, 3))

        share = openShare(book)
        click(share.mBinding.copyLink)
        // The copied text is the same course link.
        assertEquals(link, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("分享内容已经复制到剪贴板", toast())

        openShare(book) // a rotation closes the sheet
        assertTrue(recreate(book).also { settle() }.supportFragmentManager.fragments.none { it is ShareDialog })
    }

    @Test
    fun buyingOpensPaymentAndOnlyThePaymentUnlocks() {
        val token = signIn("13800000003", "pass5678")
        val book = fromSearch("七年级数学上册")
        assertEquals("10元优惠券", text(book, R.id.tv_coupon_vip))
        assertEquals(" ¥29.9", text(book, R.id.tv_price))
        // The coupon price is the list price minus the coupon: 29.9 − 10 = 19.9.
        assertEquals("劵后购买（¥19.9 )", text(book, R.id.tv_last_price))
        // When a coupon is offered, the plain buy button is hidden.
        assertEquals(View.GONE, book.findViewById<View>(R.id.btn_buy).visibility)
        click(book.findViewById(R.id.btn_coupon_buy))
        settle()
        val pay = nextStarted(book)!!
        assertEquals(PayActivity::class.java.name, pay.component!!.className)
        assertEquals("19.9", pay.getStringExtra("price"))
        val payment = start(PayActivity::class.java, pay)
        assertEquals("¥19.9", payment.findViewById<TextView>(R.id.pay_tv_amount).text.toString())
        click(payment.findViewById(R.id.btn_pay)) // WeChat Pay: the order goes to WeChat, which is not on the host
        settle()
        // Opening payment alone unlocks nothing: the book still offers subscription.
        assertEquals(View.VISIBLE, fromSearch("七年级数学上册").findViewById<View>(R.id.layout_subscribe).visibility)

        // callbackTest marks the order paid, as a payment callback would.
        call("pay/public/callbackTest", """{"orderNumber":"${pay.getStringExtra("orderNumber")}"}""")
        val bought = fromSearch("七年级数学上册")
        assertTrue(bought.isBuy)
        assertEquals(View.GONE, bought.findViewById<View>(R.id.layout_subscribe).visibility)
        click(row(bought, "第一章"))
        // All four taps succeed, ending on 1.1, so the bought book has no trial gate.
        for (section in listOf("1.1", "1.2", "1.3", "1.1")) { click(row(bought, section)); settle() }
        assertEquals(10111, bought.currentNode!!.id) // past the two trial sections
        // The order is stored at the coupon price, 19.90.
        assertEquals("19.90", call("my/private/getMyOrderCourseList", "{}", token).getAsJsonObject("data")
            .getAsJsonArray("records")[0].asJsonObject.get("price").asString)

        val other = fromSearch("八年级英语")
        // A book without a coupon shows the plain buy button with its price.
        assertEquals("立即订阅(¥19.9)", text(other, R.id.btn_buy))
        click(other.findViewById(R.id.btn_buy))
        settle()
        assertEquals("19.9", nextStarted(other)!!.getStringExtra("price"))
    }

    @Test
    fun redeemingWithACourseVipPackageSpendsASlot() {
        val token = signIn("13800000003", "pass5678")
        val vip = call("order/private/createVipOrder", """{"vipId":"1"}""", token).getAsJsonObject("data").get("orderNumber").asString
        // A course VIP order of vipId 1 is bought and marked paid.
        call("pay/public/callbackTest", """{"orderNumber":"$vip"}""")
        val early = fromSearch("七年级数学上册")
        click(early.findViewById(R.id.btn_free_buy)) // the package is cached only once the 教辅 tab has loaded the user
        // With no cached package, redeeming toasts the order error.
        assertEquals("会员订单数据有误", toast())

        MMKVUtils.saveIsReadProtocol()
        start(MainActivity::class.java)
        // Opening the main screen loads the user and caches the package.
        settle()
        val book = fromSearch("七年级数学上册")
        // The button shows the slots left, 3.
        assertEquals("免费订阅(3)", text(book, R.id.btn_free_buy))
        click(book.findViewById(R.id.btn_free_buy))
        val confirm = dialog(book)
        assertEquals("是否要兑换该课程？", confirm.mBinding.title.text)
        click(confirm.mBinding.positive)
        settle()
        // showedToast checks every toast shown so far, not only the last.
        assertTrue(ShadowToast.showedToast("课程兑换成功"))
        assertTrue(book.isBuy)
        assertEquals(View.GONE, book.findViewById<View>(R.id.layout_subscribe).visibility)
        click(row(book, "第一章"))
        for (section in listOf("1.1", "1.2", "1.3")) { click(row(book, section)); settle() } // bought: past the 2 trial sections
        // The redeemed book opens 1.3, past the trial limit.
        assertEquals(10113, book.currentNode!!.id)
        // The package's slots go from 3 to 2.
        assertEquals("2", call("my/private/getMyVipOrderDetils", """{"orderNumber":"$vip"}""", token)
            .getAsJsonObject("data").getAsJsonObject("orderDetils").get("surplusAmount").asString)
    }

    @Test
    fun trialGateOpensSectionsOnlyWhileTrialsRemain() {
        signIn("13800000003", "pass5678")
        val book = fromSearch("七年级数学上册")
        // No trial used yet, out of 2.
        assertEquals("已试听0/2节，购买后解锁全部课程", text(book, R.id.btn_study_course))
        click(row(book, "第一章"))
        click(row(book, "1.2")); settle()
        click(row(book, "1.3")); settle()
        // Opening 1.2 and 1.3 used both trials.
        assertEquals("已试听2/2节，购买后解锁全部课程", text(book, R.id.btn_study_course))
        click(row(book, "1.1")); settle() // none left
        assertEquals("已达到试学次数，请订阅", toast())
        // The refused section leaves 1.3 (10113) as the current one.
        assertEquals(10113, book.currentNode!!.id)
        val toasts = ShadowToast.shownToastCount()
        click(row(book, "1.2")); settle() // a studied section stays open
        assertEquals(10112, book.currentNode!!.id)
        // Reopening a studied section shows no toast.
        assertEquals(toasts, ShadowToast.shownToastCount())
        // The private tryStudyBean is cleared by reflection, so the screen has no trial
        // information.
        TeachingBookActivity::class.java.getDeclaredField("tryStudyBean").apply { isAccessible = true }.set(book, null)
        click(row(book, "1.1")); settle() // no trial information: not gated
        assertEquals(10111, book.currentNode!!.id)
    }

    @Test
    fun couponPriceFloorsAtOneCentAndAFreeCourseCountsAsBought() {
        signIn("13800000003", "pass5678")
        val book = fromSearch("七年级数学上册")
        // The discount is larger than the price: 29.9 − 50 = −20.1.
        book.courseStudyDetailBean.coupon!!.discountAmount = "50"
        // setConponInfo recomputes the price from the changed coupon.
        book.setConponInfo()
        click(book.findViewById(R.id.btn_coupon_buy))
        settle()
        // The negative result is floored at 0.01.
        assertEquals("0.01", nextStarted(book)!!.getStringExtra("price"))

        val free = fromSearch("七年级语文")
        // A free course counts as bought.
        assertTrue(free.isBuy)
        assertEquals(View.GONE, free.findViewById<View>(R.id.layout_subscribe).visibility)
        // The VIP layout is hidden as well.
        assertEquals(View.GONE, free.findViewById<View>(R.id.vip_layout).visibility)
        click(row(free, "第一单元"))
        click(row(free, "春")); settle()
        click(row(free, "济南的冬天")); settle()
        // Both sections open without a trial gate.
        assertEquals(10212, free.currentNode!!.id)
    }

    @Test
    fun catalogCountsStudiedOverTotalAndMarksChaptersWithoutSections() {
        // A hand-made catalog. A has two studied sections of three. B has an empty list and D has
        // none. C is open, with c1 paid and c2 not paid.
        val list = """[{"id":1,"name":"A","list":[{"id":11,"parentId":1,"ifStudy":1},{"id":12,"parentId":1},{"id":13,"parentId":1,"ifStudy":1}]},
            {"id":2,"name":"B","list":[]},{"id":3,"name":"C","isOpen":true,"list":[{"id":31,"parentId":3,"name":"c1","ifPay":1,"ifStudy":1,"studyBili":100},
            {"id":32,"parentId":3,"name":"c2","ifStudy":1,"studyBili":50}]},{"id":4,"name":"D"}]"""
        val fragment = BooksClassFragment().apply { arguments = android.os.Bundle().apply { putString("list", list) } }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A plain FragmentActivity hosts the fragment, so only the catalog runs.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1000, 3000) }
        // A 2/3 counts sections 11 and 13. B and D show 未更新. c1 is paid and shows 已学习100%, while
        // c2 is a trial and shows 已试学50%.
        assertEquals(listOf("A 2/3", "B 未更新", "C 2/2", "c1 已学习 1/2 已学习100%", "c2 2/2 已试学50%", "D 未更新"),
            (0 until rv.adapter!!.itemCount).map { texts(rv.findViewHolderForAdapterPosition(it)!!.itemView) })
        // The paid row rebound for c2 shows the trial label, not the paid one.
        assertEquals("c2 2/2 已试学50%", texts(recycled(rv, 3, 4))) // the bought c1's row, recycled for the trial c2
        // Folded chapters keep their sections out of courseList.
        assertFalse(fragment.courseList.any { it.id == 11 }) // closed chapters keep their sections folded
    }

    /**
     * Searches for the word and opens the first result as a started TeachingBookActivity.
     */
    private fun fromSearch(word: String): TeachingBookActivity {
        val search = start(TeachingBookSearchActivity::class.java)
        search.findViewById<EditText>(R.id.et_search_keyword).setText(word)
        click(search.findViewById(R.id.btn_search))
        settle()
        // The result list is laid out by hand so that its first row has a holder to click.
        val list = search.supportFragmentManager.fragments.filterIsInstance<SearchBooksFragment>()[0].requireView()
            .findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val book = start(TeachingBookActivity::class.java, nextStarted(search)!!)
        settle()
        return book
    }

    /** JiaoZi plays into a TextureView surface that only a device's display creates: the test hands one over, and the host's MediaPlayer plays the 2 s file. */
    private fun display(player: JzvdStdSpeed) {
        // The host's player reports a 2000 ms file that starts rendering after 1 ms.
        ShadowMediaPlayer.setMediaInfoProvider {
            ShadowMediaPlayer.MediaInfo(2000, 0).apply { scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0) }
        }
        // Texture name 0 at 160 × 90 stands in for the display's surface.
        player.mediaInterface.onSurfaceTextureAvailable(SurfaceTexture(0), 160, 90)
        waitFor("the video playing") {
            // Each poll advances the looper 10 ms, so the shadow player moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            player.state == Jzvd.STATE_PLAYING
        }
        settle()
    }

    /**
     * The server's play count for course 101.
     */
    private fun playCount(token: String) = call("index/private/courseDetilsOne", """{"courseId":101}""", token)
        .getAsJsonObject("data").getAsJsonObject("detils").get("playCount").asInt

    /**
     * Opens the share sheet from its icon and returns the dialog found under tag "tag".
     */
    private fun openShare(book: TeachingBookActivity): ShareDialog {
        click(book.findViewById(R.id.share_iv))
        return book.supportFragmentManager.findFragmentByTag("tag") as ShareDialog
    }

    private fun dialog(book: TeachingBookActivity) = book.supportFragmentManager.findFragmentByTag("tag") as CustomDialog

    /**
     * Reduces each picture URL to its file name.
     */
    private fun pictures(intent: Intent) =
        intent.getParcelableArrayListExtra<PicLessonAdapter.PicLessonBean>("list")!!.map { it.imgUrl.substringAfterLast('/') }

    private fun text(book: TeachingBookActivity, id: Int) = book.findViewById<TextView>(id).text.toString()

    /**
     * Laid out 4000 high so that every catalog row has a holder.
     */
    private fun catalog(book: TeachingBookActivity) = book.courseListFragment.requireView()
        .findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1000, 4000) }

    private fun rows(book: TeachingBookActivity) = catalog(book).let { rv ->
        (0 until rv.adapter!!.itemCount).map { texts(rv.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    /**
     * Takes the first row that contains the name, so a short name such as "1.1" must be unique
     * among the rows.
     */
    private fun row(book: TeachingBookActivity, name: String): View {
        val i = rows(book).indexOfFirst { it.contains(name) }
        return catalog(book).findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Invisible and gone views add nothing. Empty texts are skipped, and the rest are joined by
     * single spaces.
     */
    private fun texts(v: View): String = when {
        v.visibility != View.VISIBLE -> ""
        v is TextView -> v.text.toString()
        v is ViewGroup -> (0 until v.childCount).map { texts(v.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }
}
