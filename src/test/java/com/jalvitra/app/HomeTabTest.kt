/*
 * Exercises the home tab of MainActivity and the book search screen against the seeded stub
 * server: the first-start grade and area prompt, the sub-tab pages, the bookshelf and recommended
 * lists, the search filters with their popup, and the VIP card's routing. Tests put the agreement,
 * grade, province and city into MMKVUtils before starting, because the home tab reads them to
 * decide whether to prompt and what to load. Fragments are found through the fragment managers and
 * their "position" argument, lists are laid out by hand to get item views, and wheels are moved by
 * synthetic taps. Each step is followed by settle, or by later, which first advances the looper
 * clock, so server answers land before the assertions.
 */
package com.jalvitra.app

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.jalvitra.app.activity.ErrorBookActivity
import com.jalvitra.app.activity.MainActivity
import com.jalvitra.app.activity.StudyRecordListActivity
import com.jalvitra.app.activity.TeachingBookActivity
import com.jalvitra.app.activity.TeachingBookSearchActivity
import com.jalvitra.app.activity.TutorialsBookActivity
import com.jalvitra.app.activity.VIPActivity
import com.jalvitra.app.activity.VIPExchangeDetailActivity
import com.jalvitra.app.adpter.FilterListAdapter2
import com.jalvitra.app.adpter.TeachingBookAdapter
import com.jalvitra.app.adpter.ViewPagerWithParamAdapter
import com.jalvitra.app.adpter.TeachingBookSearchAdapter
import com.jalvitra.app.bean.BannerBean
import com.jalvitra.app.bean.CourseBean
import com.jalvitra.app.bean.DictionaryBean
import com.jalvitra.app.dialog.AreaSelectFragment
import com.jalvitra.app.dialog.GradeAreaDialog
import com.jalvitra.app.dialog.GradeSelectFragment
import com.jalvitra.app.dialog.HomeGradeAreaDialog
import com.jalvitra.app.dialog.SearchFilterPopupWindow
import com.jalvitra.app.fragment.TeachingMaterialsFragment
import com.jalvitra.app.fragment.TeachingRecommandFragment
import com.jalvitra.app.util.MMKVUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class HomeTabTest : AppTest() {

    private fun openHome(): MainActivity {
        // Stored first, so the start does not stop at the agreement.
        MMKVUtils.saveIsReadProtocol()
        return start(MainActivity::class.java).also { settle() }
    }

    /** The live pager page at [position]. */
    private fun FragmentActivity.page(position: Int) = allFragments().first { it.arguments?.getInt("position", -1) == position && it.view != null }

    /**
     * The home tab's root view; first throws if no TeachingMaterialsFragment is attached.
     */
    private fun FragmentActivity.home() = supportFragmentManager.fragments.first { it is TeachingMaterialsFragment }.view!!

    /** The item view at [i], after laying the list out. */
    private fun RecyclerView.at(i: Int): View {
        // Measured and laid out exactly at 1080×5000 on every call, so rows changed since the last
        // call are bound again before the holder is looked up.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Course ids from whichever adapter the list has; a BaseQuickAdapter is expected to hold
     * CourseBean items, and any other adapter fails the test with its description.
     */
    private fun ids(list: RecyclerView) = when (val a = list.adapter) {
        is BaseQuickAdapter<*, *> -> a.data.map { (it as CourseBean).courseId }
        is TeachingBookAdapter -> a.dataList.map { it.courseId }
        is TeachingBookSearchAdapter -> a.dataList.map { it.courseId }
        else -> error("$a")
    }

    private fun list(page: androidx.fragment.app.Fragment) = page.view!!.findViewById<RecyclerView>(R.id.recycler_view)

    /** A tap below the middle of the wheel: the next item. */
    private fun next(wheel: WheelView) {
        // Down and up share one timestamp and x of 10, so the wheel sees a tap rather than a drag;
        // y is 2 px above its bottom edge.
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, wheel.height - 2f, 0))
        settle()
    }

    private fun tab(tabs: ViewGroup, i: Int) {
        // The tab layout's first child holds the tab views, so getChildAt(i) is the tab at index
        // i.
        click((tabs.getChildAt(0) as ViewGroup).getChildAt(i))
        settle()
    }

    /**
     * Unlike a start, this only checks the recorded intent: its class, and its "id" extra, which
     * is null when there are no extras or no id.
     */
    private fun opened(from: FragmentActivity, type: Class<*>, id: Any?) {
        val intent = nextStarted(from)!!
        assertEquals(type.name, intent.component!!.className)
        assertEquals(id, intent.extras?.get("id"))
    }

    /** Pulls the page's list up; false when the list takes no more. */
    private fun pullUp(page: androidx.fragment.app.Fragment) = page.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore().also { later() }

    private fun later() {
        // A 1 s advance runs tasks posted with a delay before settle waits for the requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
    }

    @Test
    fun bannerAndFirstGradeAreaChoiceSteerTheSubTabs() {
        val first = openHome()
        // On a first start without a stored grade, home shows HomeGradeAreaDialog under the tag
        // "tag"; tapping its grade field opens the GradeAreaDialog picker on top.
        click((first.supportFragmentManager.findFragmentByTag("tag") as HomeGradeAreaDialog).mBinding.layoutGrade)
        settle()
        val main = recreate(first).also { settle() } // a rotation with both dialogs showing: home asks again
        // After the recreation only one dialog fragment remains, the prompt shown again.
        assertEquals(1, main.supportFragmentManager.fragments.count { it is DialogFragment })
        val banner = main.home().findViewById<Banner<*, *>>(R.id.main_banner)
        // The banner shows the two images the server sends, in order.
        assertEquals(listOf("banner1.png", "banner2.png"), (0 until banner.realCount).map { (banner.adapter.getData(it) as BannerBean).bannerUrl.substringAfterLast('/') })

        val ask = main.supportFragmentManager.findFragmentByTag("tag") as HomeGradeAreaDialog
        click(ask.mBinding.btnConfirm)
        // Confirming without a grade gives this toast and keeps the prompt.
        assertEquals("请选择年级", toast())
        click(ask.mBinding.layoutGrade)
        settle()
        var pick = main.supportFragmentManager.findFragmentByTag("tag") as GradeAreaDialog
        val grades = pick.childFragmentManager.fragments.filterIsInstance<GradeSelectFragment>()[0].view!!.findViewById<RecyclerView>(R.id.recycler_view)
        // Row 2 of the grade list is 八年级, as the prompt's grade field shows after submit.
        click(grades.at(2).findViewById(R.id.tv_content))
        click(pick.mBinding.btnSubmit)
        assertEquals("八年级", ask.mBinding.tvGrade.text.toString())
        click(ask.mBinding.btnConfirm)
        assertEquals("请选择地区", toast())

        click(ask.mBinding.layoutArea)
        settle()
        pick = main.supportFragmentManager.findFragmentByTag("tag") as GradeAreaDialog
        val area = pick.childFragmentManager.fragments.filterIsInstance<AreaSelectFragment>()[0].view!!
        next(area.findViewById(R.id.wheel_province))
        // One step down the province wheel gives 浙江省 with its first city; the text starts with a
        // space.
        assertEquals(" 浙江省杭州市", area.findViewById<TextView>(R.id.tv_select_area).text.toString())
        click(pick.mBinding.btnSubmit)
        click(ask.mBinding.btnConfirm)
        settle()
        assertNull(main.supportFragmentManager.findFragmentByTag("tag"))
        // The prompt stores the grade, province and city once confirmed, and closes.
        assertEquals(listOf("八年级", "浙江省", "杭州市"), listOf(MMKVUtils.getGrade(), MMKVUtils.getProvince(), MMKVUtils.getCity()))
        assertEquals("八年级杭州市", main.home().findViewById<TextView>(R.id.tv_grade).text.toString() + main.home().findViewById<TextView>(R.id.tv_area).text)
        // Page 1 lists the courses for that grade and city.
        assertEquals(listOf(103, 202), ids(list(main.page(1))))
        // signed out, 我的教辅 hands over to 推荐
        later()
        // Still signed out, the pager has moved from page 0 to page 1.
        assertEquals(1, main.home().findViewById<ViewPager>(R.id.viewPage).currentItem)
    }

    @Test
    fun theHomeTabMadeAgainAfterTheOtherTabsShowsItsPages() {
        // A stored grade and city keep the prompt from showing.
        MMKVUtils.saveGrade("七年级"); MMKVUtils.saveCity("杭州市")
        val main = openHome()
        val home = main.supportFragmentManager.fragments.first { it is TeachingMaterialsFragment }
        val first = home.requireView()
        val tabs = main.findViewById<ViewGroup>(R.id.main_tab_layout)
        // Visits three other bottom tabs before coming back to home.
        for (i in listOf(1, 3, 2)) tab(tabs, i)
        // the tab is let go while away, and its pages with it
        assertTrue(main.allFragments().none { it is TeachingRecommandFragment })
        tab(tabs, 0)
        // Home's fragment instance is the same, but its view was made again.
        assertNotSame(first, home.requireView())
        val pager = home.requireView().findViewById<ViewPager>(R.id.viewPage)
        // The adapter's fragment for the current page sits inside the new pager, not the one let
        // go.
        assertSame(pager, (pager.adapter as ViewPagerWithParamAdapter).registeredFragments[pager.currentItem].requireView().parent)
    }

    @Test
    fun theBannerAndProfileAnsweredAfterTheAppIsLeftAreDropped() {
        MMKVUtils.saveIsReadProtocol()
        signIn() // 教辅 again asks for the profile too
        MMKVUtils.saveGrade("七年级"); MMKVUtils.saveCity("杭州市")
        // A controller is kept so the lifecycle can be driven to destroy below.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }
        val tabs = main.get().findViewById<ViewGroup>(R.id.main_tab_layout)
        tab(tabs, 1)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(0).performClick() // 教辅 again asks for the banner
        // The screen is destroyed while both requests are still out; settle then lets their
        // answers arrive.
        main.pause().stop().destroy()
        settle()
    }

    @Test
    fun aChangedAreaIsSentToTheProfileWhenSignedIn() {
        val token = signIn("13800000003", "pass5678")
        val main = openHome()
        // User 3's profile already holds a grade and area, so no prompt shows.
        assertNull(main.supportFragmentManager.findFragmentByTag("tag"))
        assertEquals(listOf(103, 202), ids(list(main.page(1))))
        click(main.home().findViewById(R.id.tv_area))
        settle()
        val pick = main.supportFragmentManager.findFragmentByTag("tag") as GradeAreaDialog
        val area = pick.childFragmentManager.fragments.filterIsInstance<AreaSelectFragment>()[0].view!!
        // The picker starts at the profile's province and city.
        assertEquals(" 浙江省杭州市", area.findViewById<TextView>(R.id.tv_select_area).text.toString())
        next(area.findViewById(R.id.wheel_city))
        click(pick.mBinding.btnSubmit)
        settle()
        val user = call("my/private/getUserMessage", "{}", token).getAsJsonObject("data").getAsJsonObject("user")
        // The server's profile now holds the new city, with the province and grade unchanged.
        assertEquals("浙江省宁波市八年级", user["province"].asString + user["city"].asString + user["grade"].asString)
        assertEquals("宁波市", MMKVUtils.getCity())
        // The recommended page reloads for the new city.
        assertEquals(listOf(202), ids(list(main.page(1))))
        // an empty bookshelf hands over to 推荐
        later()
        assertEquals(1, main.home().findViewById<ViewPager>(R.id.viewPage).currentItem)
    }

    @Test
    fun bookshelfRecommendedAndSubjectTabsOpenBooksByCategory() {
        signIn()
        val main = openHome()
        val shelf = list(main.page(0))
        // The bookshelf lists 201 before 101.
        assertEquals(listOf(201, 101), ids(shelf))
        click(shelf.at(0).findViewById(R.id.teaching_book_image))
        // Course 201 opens TutorialsBookActivity and 101 opens TeachingBookActivity, each with its
        // id.
        opened(main, TutorialsBookActivity::class.java, 201)
        click(shelf.at(1).findViewById(R.id.teaching_book_image))
        opened(main, TeachingBookActivity::class.java, 101)
        // The row after the two books is the add item, which opens the search with no id.
        click(shelf.at(2).findViewById(R.id.teaching_book_add_layout))
        opened(main, TeachingBookSearchActivity::class.java, null)

        val recommended = list(main.page(1))
        assertEquals(listOf(101, 102, 201), ids(recommended))
        click(recommended.at(2))
        opened(main, TutorialsBookActivity::class.java, 201)

        // Sub-tab 3 is the page for the second subject in the stored list, checked just below.
        tab(main.home().findViewById(R.id.slide_tab_layout), 3)
        val maths = list(main.page(3))
        assertEquals("数学", MMKVUtils.getSubjects().split(",")[1])
        assertEquals(listOf(101, 104, 201), ids(maths))
        click(maths.at(1))
        opened(main, TeachingBookActivity::class.java, 104)
        later()
        // After the delayed tasks run, the pager stays on page 3.
        assertEquals(3, main.home().findViewById<ViewPager>(R.id.viewPage).currentItem)
    }

    @Test
    fun aRecycledBookRowShowsTheNextBooksFieldsAndAFilterListsEachChildOnce() {
        signIn()
        val main = openHome()
        val search = start(TeachingBookSearchActivity::class.java).also { settle() }
        for (rows in listOf(list(main.page(0)), list(search.page(0)))) {
            // The home shelf and the search page use different adapters, both holding CourseBean
            // items.
            val books = (rows.adapter as? TeachingBookAdapter)?.dataList ?: (rows.adapter as TeachingBookSearchAdapter).dataList
            books.add(CourseBean()) // a book without subject, grade, edition, year or category
            // One holder bound first to the empty book and then to item 0, so any field the empty
            // book hid must show again.
            val row = recycled(rows, books.lastIndex, 0)
            val fields = listOf(R.id.tv_book_course, R.id.tv_book_grade, R.id.tv_book_version, R.id.tv_book_year, R.id.book_image_tag)
            assertEquals(listOf<Int>(), fields.filter { row.findViewById<View>(it)?.visibility == View.GONE })
        }

        val grade = DictionaryBean().apply { content = "七年级"; children = listOf("上学期", "下学期").map { DictionaryBean().apply { content = it } } }
        // One grade with two semester children, in a two-column staggered grid.
        val filter = RecyclerView(main).apply { layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL); adapter = FilterListAdapter2(main, mutableListOf(grade)) }
        filter.at(0)
        // Binds every row again after the first layout, so a child added per bind would show up
        // twice.
        filter.adapter!!.notifyDataSetChanged() // every row bound again
        assertEquals(listOf("七年级", "上学期", "下学期"), (0..2).map { filter.at(it).findViewById<CheckBox>(R.id.tv_content).text.toString() })
        // Three rows, not more: the rebinding added no children.
        assertEquals(3, filter.adapter!!.itemCount)
    }

    @Test
    fun searchByKeywordAndFiltersInBothTabs() {
        signIn()
        val main = openHome()
        click(main.home().findViewById(R.id.main_search_bar))
        // The search is started from the intent the search bar fired, with its extras.
        val search = start(TeachingBookSearchActivity::class.java, nextStarted(main)!!)
        settle()
        val tabs = search.findViewById<ViewGroup>(R.id.slide_tab_layout)
        fun results(i: Int): List<Int> {
            tab(tabs, i)
            return ids(list(search.page(i)))
        }
        assertEquals((101..110).toList(), results(0))
        // The first pull brings the list from 10 to 15 courses.
        assertTrue(pullUp(search.page(0)))
        assertEquals((101..115).toList(), ids(list(search.page(0))))

        search.findViewById<EditText>(R.id.et_search_keyword).setText("七年级")
        click(search.findViewById<Button>(R.id.btn_search))
        settle()
        assertEquals(listOf(101, 102, 104), results(0))
        val bought = list(search.page(0))
        // Rows 0 and 2 show the tag and row 1 hides it.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), (0..2).map { bought.at(it).findViewById<View>(R.id.teaching_book_tag).visibility })
        assertEquals(listOf(201), results(1))

        click(search.findViewById(R.id.version_filter))
        // The edition filter needs a subject first and opens nothing.
        assertEquals("先选择科目", toast())
        click(search.findViewById(R.id.subject_filter))
        settle()
        val popup = shadowOf(app).latestPopupWindow as SearchFilterPopupWindow
        // Row 2 of the subject list is 数学.
        click(popup.mBinding.filterView.findViewById<RecyclerView>(R.id.recycler_view).at(2).findViewById(R.id.tv_content))
        click(popup.mBinding.btnSubmit)
        settle()
        assertEquals("数学", search.findViewById<TextView>(R.id.subject_filter).text.toString())
        assertEquals(listOf(101, 104), results(0))
        click(list(search.page(0)).at(1))
        opened(search, TeachingBookActivity::class.java, 104)

        click(search.findViewById(R.id.version_filter))
        settle()
        // One step down the wheel gives 北师大版.
        next(popup.mBinding.filterView.findViewById(R.id.wheel_list))
        click(popup.mBinding.btnSubmit)
        settle()
        assertEquals("北师大版", search.findViewById<TextView>(R.id.version_filter).text.toString())
        assertEquals(listOf(104), results(0))
        assertEquals(listOf(201), results(1))
        click(list(search.page(1)).at(0))
        opened(search, TutorialsBookActivity::class.java, 201)

        click(search.findViewById(R.id.version_filter))
        settle()
        // Opened again, the wheel still stands on the chosen edition at position 1.
        assertEquals(1, popup.mBinding.filterView.findViewById<WheelView>(R.id.wheel_list).currentPosition)
        click(popup.mBinding.btnCancel)
        settle()
        // Cancel clears the edition: the label is back to 版本 and the list filters by keyword and
        // subject only.
        assertEquals("版本", search.findViewById<TextView>(R.id.version_filter).text.toString())
        assertEquals(listOf(101, 104), results(0))

        // an edition goes with the subject it belongs to
        click(search.findViewById(R.id.version_filter))
        settle()
        next(popup.mBinding.filterView.findViewById(R.id.wheel_list))
        click(popup.mBinding.btnSubmit)
        click(search.findViewById(R.id.subject_filter))
        settle()
        click(popup.mBinding.btnCancel)
        settle()
        assertEquals("版本", search.findViewById<TextView>(R.id.version_filter).text.toString())
        // Cancelling the subject popup also clears the edition chosen for it, leaving the keyword
        // as the only filter.
        assertEquals(listOf(101, 102, 104), results(0))
    }

    @Test
    fun shortcutsAndTheVipCardRouting() {
        // Signed out, the first three shortcuts open their screens and the VIP card opens
        // VIPActivity.
        var main = openHome()
        val shortcuts = main.home().findViewById<ViewGroup>(R.id.main_cards)
        for ((i, screen) in listOf(ErrorBookActivity::class.java, StudyRecordListActivity::class.java, VIPActivity::class.java).withIndex()) {
            click(shortcuts.getChildAt(i))
            opened(main, screen, null)
        }
        click(main.home().findViewById(R.id.btn_vip_info))
        opened(main, VIPActivity::class.java, null)
        click(shortcuts.getChildAt(3))
        // Shortcut 3 opens nothing; it moves the main pager to page 1.
        assertEquals(1, main.findViewById<ViewPager2>(R.id.main_viewpager).currentItem)

        signIn()
        main = openHome()
        click(main.home().findViewById(R.id.btn_vip_info))
        // Signed in as user 1, the VIP card opens the exchange detail for that user's order id.
        opened(main, VIPExchangeDetailActivity::class.java, "V2025010200001")

        val token = signIn("13800000003", "pass5678")
        val order = call("order/private/createVipOrder", """{"vipId":"3"}""", token).getAsJsonObject("data")["orderNumber"].asString
        // Pays the new order through the server's test callback, as the payment service would.
        call("pay/public/callbackTest", """{"orderNumber":"$order"}""")
        main = openHome()
        assertTrue(main.home().findViewById<TextView>(R.id.tv_vip_message).text.startsWith("试卷会员"))
        click(main.home().findViewById(R.id.btn_vip_info))
        // With a paper membership, the VIP card moves the main pager to page 1 instead of opening
        // a screen.
        assertEquals(1, main.findViewById<ViewPager2>(R.id.main_viewpager).currentItem)
    }

    @Test
    fun baseFragmentLoadsOnFirstShowOnlyAndSetNoMoreEndsPagingAtAShortPage() {
        MMKVUtils.saveGrade("九年级")
        MMKVUtils.saveProvince("广东省")
        MMKVUtils.saveCity("广州市")
        val main = openHome()
        assertNull(main.supportFragmentManager.findFragmentByTag("tag"))
        click(main.home().findViewById(R.id.tv_grade))
        settle()
        val pick = main.supportFragmentManager.findFragmentByTag("tag") as GradeAreaDialog
        val area = pick.childFragmentManager.fragments.filterIsInstance<AreaSelectFragment>()[0].view!!
        val chosen = area.findViewById<TextView>(R.id.tv_select_area)
        // The area text is empty until the area tab is first shown.
        assertEquals("", chosen.text.toString())
        tab(pick.mSlidingTabLayout, 1)
        // Shown, the area tab starts at the stored province and city.
        assertEquals(" 广东省广州市", chosen.text.toString())
        next(area.findViewById(R.id.wheel_province))
        tab(pick.mSlidingTabLayout, 0)
        tab(pick.mSlidingTabLayout, 1)
        // The changed province survives a switch to the grade tab and back.
        assertEquals(" 浙江省杭州市", chosen.text.toString())
        click(pick.mBinding.btnCancel)

        // the stored grade also reaches the subject tabs made once the subjects arrive
        tab(main.home().findViewById(R.id.slide_tab_layout), 3)
        val maths = main.page(3)
        // Ten courses, 106 to 115, for the stored 九年级.
        assertEquals((106..115).toList(), ids(list(maths)))
        // The first pull reports success but adds nothing, since the next page is short; setNoMore
        // then ends paging and the second pull returns false.
        assertTrue(pullUp(maths))
        assertEquals((106..115).toList(), ids(list(maths)))
        assertFalse(pullUp(maths))
    }

    @Test
    fun filterPopupScenesHandTheirChoiceToEverySearchPage() {
        val search = start(TeachingBookSearchActivity::class.java)
        settle()
        fun open(id: Int): View {
            click(search.findViewById(id))
            settle()
            return (shadowOf(app).latestPopupWindow as SearchFilterPopupWindow).mBinding.filterView
        }
        fun button(id: Int) {
            click((shadowOf(app).latestPopupWindow as SearchFilterPopupWindow).mBinding.root.findViewById(id))
            settle()
        }
        // Reads the filter arguments handed to search page 1.
        fun args(vararg keys: String) = keys.map { search.page(1).arguments!!.getString(it) }

        next(open(R.id.area_filter).findViewById(R.id.wheel_province))
        button(R.id.btn_submit)
        // Submitting the area puts the province and city into the page's arguments.
        assertEquals(listOf("浙江省", "杭州市"), args("province", "city"))
        assertEquals(1, open(R.id.area_filter).findViewById<WheelView>(R.id.wheel_province).currentPosition)
        button(R.id.btn_cancel)
        // Cancel clears both to empty strings and sets the label back to 区域.
        assertEquals(listOf("", "", "区域"), args("province", "city") + search.findViewById<TextView>(R.id.area_filter).text)

        var filter = open(R.id.grade_filter)
        click(filter.findViewById(R.id.cb_semster0))
        click(filter.findViewById(R.id.cb_semster2))
        // The semester boxes exclude each other: checking the third unchecks the first.
        assertFalse(filter.findViewById<CheckBox>(R.id.cb_semster0).isChecked)
        click(filter.findViewById<RecyclerView>(R.id.recycler_view).at(1).findViewById(R.id.tv_content))
        button(R.id.btn_submit)
        // The second semester and row 1 of the grade list, 七年级, reach page 1's arguments.
        assertEquals(listOf("2", "七年级"), args("semester", "grade"))
        tab(search.findViewById(R.id.slide_tab_layout), 0)
        // Page 0 gets the same filter and lists only 104.
        assertEquals(listOf(104), ids(list(search.page(0))))
        filter = open(R.id.grade_filter)
        assertTrue(filter.findViewById<CheckBox>(R.id.cb_semster2).isChecked)
        // Opened again, the popup shows the semester and grade chosen before.
        assertTrue(filter.findViewById<RecyclerView>(R.id.recycler_view).at(1).findViewById<CheckBox>(R.id.tv_content).isChecked)
        button(R.id.btn_cancel)

        next(open(R.id.year_filter).findViewById(R.id.wheel_list))
        button(R.id.btn_submit)
        // The year reaches page 0 too, whose position argument stays 0.
        assertEquals(listOf("2024", "0"), args("years") + search.page(0).arguments!!.getInt("position").toString())
        assertEquals(1, open(R.id.year_filter).findViewById<WheelView>(R.id.wheel_list).currentPosition)

        // the 试卷 tab's scenes: exam types made here, and grades
        val own = SearchFilterPopupWindow(search)
        var got = listOf<String>()
        // Each bean handed back is recorded as its id followed by its content.
        own.onOkListener = { got = it.map { b -> b.id + b.content } }
        own.show(listOf(search.findViewById(R.id.year_filter)), 0, SearchFilterPopupWindow.EXAM_TYPE_SELECT)
        settle()
        next(own.mBinding.filterView.findViewById(R.id.wheel_list))
        click(own.mBinding.btnSubmit)
        // One step down the exam-type wheel gives id 2, 期中.
        assertEquals(listOf("2期中"), got)
        own.show(listOf(search.findViewById(R.id.year_filter)), 0, SearchFilterPopupWindow.GRADE_SELECT, "高一")
        settle()
        click(own.mBinding.btnSubmit)
        // The preset 高一 is submitted unchanged as id 10.
        assertEquals(listOf("10高一"), got)
        // 版本, confirmed before its list arrives, then with an edition kept from another subject
        own.show(listOf(search.findViewById(R.id.year_filter)), 0, SearchFilterPopupWindow.VERSION_SELECT, "语文,北师大版")
        // Clicked without idling, before the edition list arrives: a single bean with an empty id
        // and content comes back.
        own.mBinding.btnSubmit.performClick()
        assertEquals(listOf(""), got)
        settle()
        own.show(listOf(search.findViewById(R.id.year_filter)), 0, SearchFilterPopupWindow.VERSION_SELECT, "语文,北师大版")
        settle()
        click(own.mBinding.btnSubmit)
        // The preset's 北师大版 is not kept for 语文: the submitted edition is the list's entry with id
        // 1.
        assertEquals(listOf("1部编版"), got)
    }
}
