/*
 * Drives the paper tab of the main screen against the test server and checks what it shows and
 * opens. The tests cover listing, paging and filtering per subject, opening a free paper as a
 * rendered PDF, a saved file or an H5 page, buying through the buy dialog, spending a paper VIP
 * slot, and rebuilding the tab. The private helpers are called in a fixed order: paperTab reaches
 * the tab, then show or page picks a subject's list, then tap, pull or filter acts on it. Each
 * helper settles the main looper after acting, so the next assertion sees the loaded state. Most
 * tests sign in before paperTab, because orders, VIP slots and downloads belong to the account and
 * change what a tap opens.
 */
package com.jalvitra.app

import android.app.DownloadManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.jalvitra.app.activity.MainActivity
import com.jalvitra.app.activity.paper.PDFPaperViewActivity
import com.jalvitra.app.activity.pay.PayActivity
import com.jalvitra.app.dialog.PaperBuyDialog
import com.jalvitra.app.dialog.SearchFilterPopupWindow
import com.jalvitra.app.fragment.PaperListFragment
import com.jalvitra.app.fragment.home.PaperFragment
import com.jalvitra.app.h5.H5Activity
import com.jalvitra.app.h5.H5Urls
import com.jalvitra.app.util.MMKVUtils
import com.jalvitra.app.util.image.ImageUploadUtils
import com.jalvitra.app.util.image.UploadImageCallback
import com.rajat.pdfviewer.PdfRendererView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.apache.pdfbox.Loader
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.Collections

class PapersTest : AppTest() {

    /** Starts the app's main screen, its agreement accepted at the first start, and opens the 试卷 tab. */
    private fun paperTab(): Pair<MainActivity, PaperFragment> {
        // The flag is saved before the activity is created, so the screen finds it already set
        // when it starts.
        MMKVUtils.saveIsReadProtocol()
        val main = start(MainActivity::class.java)
        settle()
        // The layout's first child holds the tab views, so child 1 is the second tab.
        click((main.findViewById<CommonTabLayout>(R.id.main_tab_layout).getChildAt(0) as ViewGroup).getChildAt(1))
        settle()
        // The lookup matches fragments by type, and first throws NoSuchElementException if the tab
        // has attached no PaperFragment.
        return main to main.supportFragmentManager.fragments.first { it is PaperFragment } as PaperFragment
    }

    /**
     * Moves the pager to page i and settles so the page is created and loaded before it is
     * returned.
     */
    private fun PaperFragment.show(i: Int): PaperListFragment {
        requireView().findViewById<ViewPager>(R.id.paper_view_pager).currentItem = i
        settle()
        return page(i)
    }

    /**
     * registeredFragments holds only pages the ViewPager has created. For a page not yet made, the
     * cast of the missing entry throws, which is why the later subjects are reached through show
     * first.
     */
    private fun PaperFragment.page(i: Int) = adapter.registeredFragments[i] as PaperListFragment

    /**
     * Paper ids in the order the list holds them, which is the order the assertions compare.
     */
    private fun PaperListFragment.ids() = paperList.map { it.id }

    private fun PaperListFragment.tap(id: String) {
        val rv = requireView().findViewById<RecyclerView>(R.id.paper_recyclerView)
        // indexOfFirst gives -1 for an absent id. No holder exists at -1, so the !! throws, and it
        // also throws for a row that is not laid out.
        click(rv.findViewHolderForAdapterPosition(paperList.indexOfFirst { it.id == id })!!.itemView)
        settle()
    }

    /** A pull on the list: down to refresh, up for the next page. */
    private fun PaperListFragment.pull(up: Boolean) {
        val layout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // autoLoadMore and autoRefresh only start the layout's animation. Idling two seconds of
        // looper time lets the animation reach the point where the load is asked for, and settle
        // then waits for its answer.
        if (up) layout.autoLoadMore() else layout.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settle()
    }

    /** Taps a filter label on the bar and gives back the popup it opens. */
    private fun PaperFragment.filter(label: Int): SearchFilterPopupWindow {
        click(requireView().findViewById(label))
        settle()
        // latestPopupWindow is Robolectric's record of the last popup shown in the application.
        // The cast fails if the label opened none or opened another kind.
        return shadowOf(app).latestPopupWindow as SearchFilterPopupWindow
    }

    /**
     * Dialogs are found by the fragment tag "tag". The cast throws when none is shown, so tests
     * that expect no dialog call findFragmentByTag directly instead.
     */
    private fun buyDialog(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("tag") as PaperBuyDialog

    @Test
    fun paperTabListsEachSubjectPagedAndFiltered() {
        signIn("13800000003", "pass5678")
        val (_, tab) = paperTab()
        // The four subject titles, in page order; pages 2 and 3 are 英语 and 物理.
        assertEquals(listOf("语文", "数学", "英语", "物理"), tab.adapter.tabTitles.toList())
        // Pages 0 and 1 are read without show, because the pager has already created the page next
        // to the first one.
        assertEquals(listOf("3"), tab.page(0).ids())
        assertEquals(listOf("1", "2", "5"), tab.page(1).ids())

        // exam type: one tap below the middle of the wheel moves from 月考 to 期中
        val popup = tab.filter(R.id.exam_type_filter)
        val wheel = popup.contentView.findViewById<WheelView>(R.id.wheel_list)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Both events share time 0 and the point (10, 5000), with no move between them, so the
            // wheel gets a tap and no drag.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 5000f, 0))
        // Submit applies the wheel's choice to the filter label and to the lists.
        click(popup.mBinding.btnSubmit)
        settle()
        assertEquals("期中", tab.requireView().findViewById<TextView>(R.id.exam_type_filter).text)
        assertEquals(listOf("3"), tab.page(0).ids())
        // Both subject pages reload under the filter: the 数学 papers are all dropped, not only
        // those on the page in view.
        assertEquals(listOf<String>(), tab.page(1).ids())

        // Cancelling a different popup, the year filter, puts the exam type back to its
        // placeholder and brings back the three 数学 papers.
        click(tab.filter(R.id.year_filter).mBinding.btnCancel)
        settle()
        assertEquals("考试类型", tab.requireView().findViewById<TextView>(R.id.exam_type_filter).text)
        assertEquals(listOf("1", "2", "5"), tab.page(1).ids())

        // 英语 has 11 papers: ten on the first page, the last one after a pull up
        val english = tab.show(2)
        assertEquals(10, english.paperList.size)
        english.pull(up = true)
        // The ten ids of the first page, 4 and then 6 to 14, with 15 appended by the load, give
        // eleven in all.
        assertEquals((listOf("4") + (6..15).map { "$it" }), english.ids())
        // paper 4's row (30 questions, 3 videos), recycled for paper 7 (15 questions, no video)
        val row = recycled(english.requireView().findViewById(R.id.paper_recyclerView), 0, 2)
        // The recycled holder must rebind both fields: it shows paper 7's count and hides the
        // video count with INVISIBLE. Paper 4's values must not carry over.
        assertEquals(listOf("15道题", View.INVISIBLE), listOf(row.findViewById<TextView>(R.id.tv_subject_number).text.toString(), row.findViewById<View>(R.id.tv_video_number).visibility))
    }

    @Test
    fun openingAFreePaperShowsThePdfSavesItOrOpensTheH5Page() {
        // The token is kept for the direct server calls that check the account's downloads.
        val token = signIn("13800000003", "pass5678")
        val (main, tab) = paperTab()
        val chinese = tab.page(0)
        chinese.tap("3")
        val toPdf = nextStarted(main)!!
        // The started intent is replayed into a new PDFPaperViewActivity, and its FILE_URL extra
        // is the file the screen downloads.
        val pdf = start(PDFPaperViewActivity::class.java, toPdf)
        // each page of the served PDF (two) is drawn at the list's width
        val (count, size) = Loader.loadPDF(URL(toPdf.getStringExtra(PDFPaperViewActivity.FILE_URL)).readBytes())
            .use { it.numberOfPages to it.getPage(0).mediaBox }
        assertEquals(2, count)
        val pages = pdf.findViewById<PdfRendererView>(R.id.pdfView).findViewById<RecyclerView>(R.id.recyclerView)
        // The renderer fills its adapter only once the file is fetched and opened, so the test
        // polls instead of settling once.
        waitFor("the downloaded pdf") { pages.adapter?.itemCount == count }
        for (i in 0 until count) {
            pages.scrollToPosition(i)
            settle()
            val page = (pages.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<ImageView>(R.id.pageView).drawable as BitmapDrawable).bitmap
            assertEquals(pages.width, page.width)
            // The page height must be the width times the box's height over its width, within one
            // pixel. For example, a 595 × 842 box drawn 1080 wide must be about 1528 high.
            assertEquals(page.width * size.height / size.width, page.height.toFloat(), 1f)
            val pixels = IntArray(page.width * page.height).also { page.getPixels(it, 0, page.width, 0, 0, page.width, page.height) }
            // More than one distinct pixel value shows that the page was actually drawn and is not
            // a blank bitmap.
            assertTrue(pixels.distinct().size > 1)
        }
        assertEquals(View.GONE, pdf.findViewById<View>(R.id.progress_bar).visibility)

        // as on a device, the public Download folder lies in the external storage; on SDK 35 the
        // legacy storage permission is never granted, and the download needs none
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val download = pdf.findViewById<Button>(R.id.btnDownload)
        click(download)
        // The shadow DownloadManager keeps enqueued requests in order, so request 0 belongs to the
        // first click.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // a failed download is told as well, and is no success
        val failed = shadowOf(downloads.getRequest(0)).apply { status = DownloadManager.STATUS_FAILED }
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, failed.id))
        settle()
        assertEquals("文件下载失败", toast())
        assertNull(nextStarted(pdf))
        click(download)
        val request = shadowOf(downloads.getRequest(1))
        val saved = File(Environment.getExternalStorageDirectory(), "Download/jalviTra/七年级语文期中试卷.pdf")
        // The second click enqueues request 1, with its destination under the public Download
        // folder, in jalviTra, named after the paper.
        assertEquals(saved, File(request.destination.path))
        // the download service does its work, then tells the app
        saved.parentFile!!.mkdirs()
        saved.writeBytes(URL(request.uri.toString()).readBytes())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.id))
        settle()
        val viewer = nextStarted(pdf)!!
        // The viewer gets a FileProvider content URI, under authority
        // com.jalvitra.app.fileprovider and path downloads, ending in the encoded file name. The
        // read grant flag lets the other app open it.
        assertEquals("content://com.jalvitra.app.fileprovider/downloads/" + Uri.encode(saved.name), viewer.data.toString())
        assertTrue(viewer.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The row's ifDown turns to "1" in place, with no reload of the list.
        assertEquals("1", chinese.paperList.single().ifDown)
        // The server has recorded the download as one entry in the account's download list.
        assertEquals(1, call("my/private/getMyDown", "{}", token).getAsJsonObject("data").getAsJsonArray("records").size())

        // Once paper 3 is saved, a tap opens the saved file with ACTION_VIEW on the same URI as
        // application/pdf. The PDF screen is not started again.
        chinese.tap("3")
        val saved2 = nextStarted(main)!!
        assertEquals(Intent.ACTION_VIEW, saved2.action)
        assertEquals(viewer.data, saved2.data)
        assertEquals("application/pdf", saved2.type)

        tab.show(1).tap("2")
        val toH5 = nextStarted(main)!!
        // The H5 address carries the paper id, the session token and the subject, percent-encoded.
        val url = H5Urls.pagerList + "?id=2&token=$token&subject=%E6%95%B0%E5%AD%A6"
        assertEquals(H5Activity::class.java.name, toH5.component!!.className)
        val h5 = start(H5Activity::class.java, toH5)
        assertEquals(url, shadowOf(h5.findViewById<WebView>(R.id.h5_webview)).lastLoadedUrl)

        // Paper 6 has no PDF: the app only toasts, and starts no screen.
        tab.show(2).tap("6")
        assertEquals("pdf文件不存在！", toast())
        assertNull(nextStarted(main))
    }

    @Test
    fun aFileDownloadSavesTheFileOrReportsAMissingOneAsFailed() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Synchronized, because the callbacks and the test's polling may run on different threads.
        val results = Collections.synchronizedList(mutableListOf<String?>())
        val callback = object : UploadImageCallback {
            override fun onSuccess(url: String?) { results += url }
            override fun onFailed() { results += "failed" }
            override fun onFinish() {}
        }
        // The base of the served files comes from the jalvitra.files system property.
        val files = System.getProperty("jalvitra.files") + "files/"
        ImageUploadUtils.downFile(files + "missing.pdf", callback)
        // The second download starts only after the first has reported, so the results come in a
        // known order.
        waitFor("the failed download") { results.size == 1 }
        ImageUploadUtils.downFile(files + "paper.pdf", callback)
        waitFor("the download") { results.size == 2 }
        val folder = File(Environment.getExternalStorageDirectory(), "jalvitra/file")
        // The missing file reports onFailed. The saved one reports the folder path ending in '/',
        // not the file's own path.
        assertEquals(listOf("failed", "$folder/"), results)
        // Only paper.pdf is in the folder: the failed download left no file behind.
        assertEquals(listOf("paper.pdf"), folder.list()!!.toList())
        assertArrayEquals(URL(files + "paper.pdf").readBytes(), File(folder, "paper.pdf").readBytes())
    }

    @Test
    fun buyingAPaperCreatesAPaperOrderWithTheCouponAndOpensPayment() {
        val token = signIn("13800000003", "pass5678")
        val (main, tab) = paperTab()
        tab.page(1).tap("1")
        val dialog = buyDialog(main)
        assertEquals("七年级数学上册第一次月考", dialog.mBinding.tvPaperName.text)
        // This account has no paper VIP choice, so the row is hidden.
        assertEquals(View.INVISIBLE, dialog.mBinding.layoutVipOrder.visibility)
        click(dialog.mBinding.btnConfirm)
        settle()
        val toPay = nextStarted(main)!!
        assertEquals(PayActivity::class.java.name, toPay.component!!.className)
        // Confirming creates the order and passes its price and orderNumber to PayActivity.
        assertEquals("9.9", toPay.getStringExtra("price"))
        val order = toPay.getStringExtra("orderNumber")!!
        // the paper order carries coupon c5 (3 off 9.9) and stays unpaid
        val pay = call("pay/private/initiatePay", """{"orderNumber":"$order","payType":"2"}""", token)
        // initiatePay returns the payment details, in which the coupon is applied: 9.90 − 3.00 =
        // 6.90.
        assertTrue(pay.getAsJsonObject("data").get("detils").asString.contains("total_amount=6.90"))
        tab.page(1).pull(up = false)
        // After a refresh, paper 1 is still unsubscribed, because an unpaid order does not
        // subscribe.
        assertEquals("0", tab.page(1).paperList.first { it.id == "1" }.ifSubscribe)
    }

    @Test
    fun freePaperRuleAgainstSubscribedAndPaid() {
        signIn()
        val (main, tab) = paperTab()
        val english = tab.show(2)
        english.tap("7") // "0.0" is free
        assertEquals(H5Activity::class.java.name, nextStarted(main)!!.component!!.className)
        english.tap("4") // paid, and subscribed through the paper VIP
        // The started url carries the paper as its first parameter, and no buy dialog is shown.
        assertTrue(nextStarted(main)!!.getStringExtra("url")!!.contains("?id=4&"))
        assertNull(main.supportFragmentManager.findFragmentByTag("tag"))
        tab.show(1).tap("5") // paid, not subscribed: the price is asked
        assertEquals("九年级数学中考模拟卷（浙江）", buyDialog(main).mBinding.tvPaperName.text)
        assertNull(nextStarted(main))
        assertTrue(recreate(main).also { settle() }.supportFragmentManager.fragments.none { it is PaperBuyDialog }) // a rotation closes it
    }

    @Test
    fun thePaperVipChoiceIsShownOnlyWithSlotsLeft() {
        val token = signIn()
        val (main, tab) = paperTab()
        val maths = tab.page(1)
        maths.tap("1")
        val dialog = buyDialog(main)
        // This account still has slots in its paper VIP, so the dialog offers the VIP choice.
        assertEquals(View.VISIBLE, dialog.mBinding.layoutVipOrder.visibility)
        assertEquals("任选套餐内4套", dialog.mBinding.tvVipInfo.text)
        // Picking the VIP row and confirming spends a slot instead of creating a paid order.
        click(dialog.mBinding.layoutVipOrder)
        click(dialog.mBinding.btnConfirm)
        settle()
        assertEquals("兑换成功", toast())
        // The cached VIP order goes from 4 slots to 3.
        assertEquals("3", MMKVUtils.getPaperVipOrder()!!.surplusAmount)
        maths.tap("1")
        // The redeemed paper now opens the PDF screen directly.
        assertEquals(PDFPaperViewActivity::class.java.name, nextStarted(main)!!.component!!.className)

        // The remaining three slots are spent on papers 2, 3 and 6, which leaves 0.
        call("my/private/chooseCourse", """{"orderNumber":"V2025030500001","objectIds":"2,3,6"}""", token)
        maths.pull(up = false)
        maths.tap("5")
        // With no slots left, paper 5's dialog hides the VIP choice.
        assertEquals(View.INVISIBLE, buyDialog(main).mBinding.layoutVipOrder.visibility)
    }

    @Test
    fun aRowTappedAfterAPullDownAndBeforeTheAnswerOpensNothing() {
        signIn()
        val (main, tab) = paperTab()
        val english = tab.show(2)
        val ids = english.ids()
        tapWhileReloading(english.requireView().findViewById(R.id.refreshLayout), english.requireView().findViewById(R.id.paper_recyclerView))
        settle()
        // The tap during the reload started nothing, and the list kept the ids it showed before.
        assertNull(nextStarted(main))
        assertEquals(ids, english.ids())
    }

    @Test
    fun thePaperTabMadeAgainAfterTheOtherTabsShowsItsPagesAndMarksTheOpenFilter() {
        signIn("13800000003", "pass5678")
        val (main, tab) = paperTab()
        val first = tab.requireView()
        val tabs = main.findViewById<CommonTabLayout>(R.id.main_tab_layout).getChildAt(0) as ViewGroup
        // The bottom tabs are visited in the order 3, 2, 0 and then 1, which ends back on the
        // paper tab.
        for (i in listOf(3, 2, 0, 1)) { click(tabs.getChildAt(i)); settle() }
        // The fragment instance is kept but its view is made again.
        assertNotSame(first, tab.requireView())
        // The old page fragments are reattached to the new pager, so page 0's view sits inside it
        // and shows its papers again.
        assertSame(tab.requireView().findViewById<ViewPager>(R.id.paper_view_pager), tab.page(0).requireView().parent)
        assertEquals(listOf("3"), tab.page(0).ids())
        tab.filter(R.id.grade_filter)
        // An open filter popup marks its label as selected.
        assertTrue(tab.requireView().findViewById<TextView>(R.id.grade_filter).isSelected)
    }

    @Test
    fun theEarliestExpiringPaperVipOrderIsCached() {
        val token = signIn("13800000003", "pass5678")
        // Two paper VIP orders of vipId 3 are bought. callbackTest marks each one paid without a
        // real payment.
        val bought = (1..2).map {
            if (it == 2) Thread.sleep(1100) // the later one is listed first and expires later
            val order = call("order/private/createVipOrder", """{"vipId":"3"}""", token).getAsJsonObject("data").get("orderNumber").asString
            call("pay/public/callbackTest", """{"orderNumber":"$order"}""")
            order
        }
        paperTab()
        // Opening the tab caches an order, and the cached one is the first bought, which expires
        // sooner.
        assertEquals(bought[0], MMKVUtils.getPaperVipOrder()!!.orderNumber)
    }

    @Test
    fun theFilterParamsReachEveryPageEvenOnesMadeLater() {
        signIn("13800000003", "pass5678")
        val (_, tab) = paperTab()
        val popup = tab.filter(R.id.grade_filter)
        // Ticks the first-semester box before a grade is chosen.
        click(popup.contentView.findViewById(R.id.cb_semster1))
        val grades = popup.contentView.findViewById<RecyclerView>(R.id.recycler_view)
        // The grade list is laid out by hand so that its rows get view holders.
        grades.measure(0, 0); grades.layout(0, 0, 1000, 1000)
        click(grades.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.tv_content)) // 七年级
        click(popup.mBinding.btnSubmit)
        settle()
        // The 数学 page reloads with only papers 1 and 2 under the grade and semester.
        assertEquals(listOf("1", "2"), tab.page(1).ids())
        val physics = tab.show(3)
        // Physics is created after the filter was set, yet it gets the same grade and semester in
        // its arguments, as do the other pages.
        for (i in 1..3) assertEquals("七年级", tab.page(i).requireArguments().getString("grade"))
        assertEquals("1", physics.requireArguments().getString("semester"))
        // 英语 has no paper under this filter.
        assertEquals(listOf<String>(), tab.page(2).ids())
    }
}
